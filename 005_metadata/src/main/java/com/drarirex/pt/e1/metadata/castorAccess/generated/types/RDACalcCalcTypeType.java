/*
 * Three calculation-type constants, each holding a string equal to its name. A static map filled
 * once at class initialization lets fromValue map that string back, and toString and value return
 * the stored string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDACalcCalcTypeType.
 */
public enum RDACalcCalcTypeType {

    /**
     * Constant REGULAR
     */
    REGULAR("REGULAR"),
    /**
     * Constant ROW
     */
    ROW("ROW"),
    /**
     * Constant CELL
     */
    CELL("CELL");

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
    private static final java.util.Map<java.lang.String, RDACalcCalcTypeType> enumConstants = new java.util.HashMap<java.lang.String, RDACalcCalcTypeType>();


    static {
        // The map field's initializer runs before this block and the constants already exist, so
        // the loop stores all three entries.
        for (RDACalcCalcTypeType c: RDACalcCalcTypeType.values()) {
            RDACalcCalcTypeType.enumConstants.put(c.value, c);
        }

    }

    private RDACalcCalcTypeType(final java.lang.String value) {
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
    public static RDACalcCalcTypeType fromValue(
            final java.lang.String value) {
        // "ROW" returns ROW; "row" or "ROWS" yields null.
        RDACalcCalcTypeType c = RDACalcCalcTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown for any string without an entry, null included; no default such as REGULAR is
        // used.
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
