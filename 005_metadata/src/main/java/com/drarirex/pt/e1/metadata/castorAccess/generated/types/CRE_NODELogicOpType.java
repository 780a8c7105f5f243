/*
 * Holds the two constants AND and OR, each paired with a string equal to its name. A map filled at
 * class load serves fromValue, and toString and value return the string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration CRE_NODELogicOpType.
 */
public enum CRE_NODELogicOpType {

    /**
     * Constant AND
     */
    AND("AND"),
    /**
     * Constant OR
     */
    OR("OR");

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field value.
     */
    private final java.lang.String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<java.lang.String, CRE_NODELogicOpType> enumConstants = new java.util.HashMap<java.lang.String, CRE_NODELogicOpType>();


    static {
        // The map is filled here rather than in the constructor, since the map field is still null
        // while the constants are being created.
        for (CRE_NODELogicOpType c: CRE_NODELogicOpType.values()) {
            CRE_NODELogicOpType.enumConstants.put(c.value, c);
        }

    }

    private CRE_NODELogicOpType(final java.lang.String value) {
        this.value = value;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method fromValue.
     *
     * @param value
     * @return the constant for this value
     */
    public static CRE_NODELogicOpType fromValue(
            final java.lang.String value) {
        // Exact match only: "OR" returns OR, while " OR" with a leading space or "or" gives null
        // and falls through.
        CRE_NODELogicOpType c = CRE_NODELogicOpType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Rejects any string other than the two keys, including null.
        throw new IllegalArgumentException(value);
    }

    /**
     *
     *
     * @param value
     */
    public void setValue(
            final java.lang.String value) {
    }

    /**
     * Method toString.
     *
     * @return the value of this constant
     */
    public java.lang.String toString(
    ) {
        // Yields "AND" or "OR", the same text fromValue accepts.
        return this.value;
    }

    /**
     * Method value.
     *
     * @return the value of this constant
     */
    public java.lang.String value(
    ) {
        return this.value;
    }

}
