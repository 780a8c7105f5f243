/*
 * Converts between SystemVariableIDs constants and the digit strings that identify them in XML,
 * from "0" for SV_DATE through "4" for SV_PROGRAM. A static map, built when the class initialises,
 * keys each constant by its string. fromValue reads that map, and toString and value return the
 * string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration SystemVariableIDs.
 */
public enum SystemVariableIDs {

    /**
     * Constant SV_DATE
     */
    SV_DATE("0"),
    /**
     * Constant SV_TIME
     */
    SV_TIME("1"),
    /**
     * Constant SV_USER
     */
    SV_USER("2"),
    /**
     * Constant SV_ENVIRONMENT
     */
    SV_ENVIRONMENT("3"),
    /**
     * Constant SV_PROGRAM
     */
    SV_PROGRAM("4");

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
    private static final java.util.Map<java.lang.String, SystemVariableIDs> enumConstants = new java.util.HashMap<java.lang.String, SystemVariableIDs>();


    static {
        // Keys are strings, so the lookup compares text, not numbers.
        for (SystemVariableIDs c: SystemVariableIDs.values()) {
            SystemVariableIDs.enumConstants.put(c.value, c);
        }

    }

    private SystemVariableIDs(final java.lang.String value) {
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
    public static SystemVariableIDs fromValue(
            final java.lang.String value) {
        // fromValue("2") returns SV_USER. "02", "5" or null finds no entry and throws below, and
        // the built-in valueOf("2") also throws, because valueOf matches constant names.
        SystemVariableIDs c = SystemVariableIDs.enumConstants.get(value);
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
        // toString gives the digit string, so a printed SV_TIME shows "1".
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
