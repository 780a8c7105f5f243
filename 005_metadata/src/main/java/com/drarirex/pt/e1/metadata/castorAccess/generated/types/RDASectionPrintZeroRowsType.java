/*
 * Two constants, NO and YES, each carrying a string equal to its name, with a static map that
 * fromValue uses for the reverse lookup. toString and value return the stored string, so the
 * mapping is reversible.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDASectionPrintZeroRowsType.
 */
public enum RDASectionPrintZeroRowsType {

    /**
     * Constant NO
     */
    NO("NO"),
    /**
     * Constant YES
     */
    YES("YES");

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
    private static final java.util.Map<java.lang.String, RDASectionPrintZeroRowsType> enumConstants = new java.util.HashMap<java.lang.String, RDASectionPrintZeroRowsType>();


    static {
        // Runs once at class initialization, after the map's initializer above, so both entries
        // are in place before fromValue is used.
        for (RDASectionPrintZeroRowsType c: RDASectionPrintZeroRowsType.values()) {
            RDASectionPrintZeroRowsType.enumConstants.put(c.value, c);
        }

    }

    private RDASectionPrintZeroRowsType(final java.lang.String value) {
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
    public static RDASectionPrintZeroRowsType fromValue(
            final java.lang.String value) {
        // Only the exact strings "NO" and "YES" match. "true", "1" or "yes" get null, since no
        // boolean-style parsing is done.
        RDASectionPrintZeroRowsType c = RDASectionPrintZeroRowsType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Any miss, null included, is rejected here with the input as the message.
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
