/*
 * Converts between the TCColumnCDriverTypeType constants and their XML text, which for every
 * constant equals its name. The static block indexes the seven constants by text once, at class
 * initialisation. fromValue resolves text through that index and throws for anything else.
 * toString and value return the text, so a constant written out and read back with fromValue gives
 * the same constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration TCColumnCDriverTypeType.
 */
public enum TCColumnCDriverTypeType {

    /**
     * Constant CHAR
     */
    CHAR("CHAR"),
    /**
     * Constant STRING
     */
    STRING("STRING"),
    /**
     * Constant SHORT
     */
    SHORT("SHORT"),
    /**
     * Constant LONG
     */
    LONG("LONG"),
    /**
     * Constant MATH_NUMERIC
     */
    MATH_NUMERIC("MATH_NUMERIC"),
    /**
     * Constant JDEDATE
     */
    JDEDATE("JDEDATE"),
    /**
     * Constant BLOB
     */
    BLOB("BLOB");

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
    private static final java.util.Map<java.lang.String, TCColumnCDriverTypeType> enumConstants = new java.util.HashMap<java.lang.String, TCColumnCDriverTypeType>();


    static {
        // Enum constants are constructed before this static block runs, so values() yields all
        // seven here.
        for (TCColumnCDriverTypeType c: TCColumnCDriverTypeType.values()) {
            TCColumnCDriverTypeType.enumConstants.put(c.value, c);
        }

    }

    private TCColumnCDriverTypeType(final java.lang.String value) {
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
    public static TCColumnCDriverTypeType fromValue(
            final java.lang.String value) {
        // Matching is exact and case-sensitive: "JDEDATE" gives JDEDATE, while "JdeDate", "" or
        // null throws below.
        TCColumnCDriverTypeType c = TCColumnCDriverTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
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
