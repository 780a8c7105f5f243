/*
 * Converts between the three TCTableTypeType constants and their XML text, which equals each
 * constant's name. A static map, filled at class initialisation, keys the constants by text.
 * fromValue reads the map, and toString and value return the text.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration TCTableTypeType.
 */
public enum TCTableTypeType {

    /**
     * Constant INPUT
     */
    INPUT("INPUT"),
    /**
     * Constant OUTPUT
     */
    OUTPUT("OUTPUT"),
    /**
     * Constant INPUT_OUTPUT
     */
    INPUT_OUTPUT("INPUT_OUTPUT");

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
    private static final java.util.Map<java.lang.String, TCTableTypeType> enumConstants = new java.util.HashMap<java.lang.String, TCTableTypeType>();


    static {
        // Each text is its own key, so "INPUT" and "INPUT_OUTPUT" never collide; a lookup of
        // "INPUT" returns INPUT, not INPUT_OUTPUT.
        for (TCTableTypeType c: TCTableTypeType.values()) {
            TCTableTypeType.enumConstants.put(c.value, c);
        }

    }

    private TCTableTypeType(final java.lang.String value) {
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
    public static TCTableTypeType fromValue(
            final java.lang.String value) {
        // Text with other case or spacing, or null, gets no entry and leads to the throw below.
        TCTableTypeType c = TCTableTypeType.enumConstants.get(value);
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
