/*
 * Eight report-object-type constants, each holding a string equal to its name. A static map built
 * once at class initialization lets fromValue turn the string back into the constant, and toString
 * and value hand the stored string out again, so the mapping round-trips.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDAObjectObjectTypeType.
 */
public enum RDAObjectObjectTypeType {

    /**
     * Constant VARIABLE
     */
    VARIABLE("VARIABLE"),
    /**
     * Constant CONSTANT
     */
    CONSTANT("CONSTANT"),
    /**
     * Constant ALPHA
     */
    ALPHA("ALPHA"),
    /**
     * Constant NUMERIC
     */
    NUMERIC("NUMERIC"),
    /**
     * Constant DATE
     */
    DATE("DATE"),
    /**
     * Constant BITMAP
     */
    BITMAP("BITMAP"),
    /**
     * Constant LINE
     */
    LINE("LINE"),
    /**
     * Constant BOX
     */
    BOX("BOX");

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
    private static final java.util.Map<java.lang.String, RDAObjectObjectTypeType> enumConstants = new java.util.HashMap<java.lang.String, RDAObjectObjectTypeType>();


    static {
        // Runs after the constants and the map field exist. It stores the eight constants under
        // their own strings.
        for (RDAObjectObjectTypeType c: RDAObjectObjectTypeType.values()) {
            RDAObjectObjectTypeType.enumConstants.put(c.value, c);
        }

    }

    private RDAObjectObjectTypeType(final java.lang.String value) {
        // Assigned once and final. Because this string becomes the map key, it must stay unique
        // for fromValue to reach each constant.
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
    public static RDAObjectObjectTypeType fromValue(
            final java.lang.String value) {
        // "BITMAP" returns BITMAP; "Bitmap" returns null.
        RDAObjectObjectTypeType c = RDAObjectObjectTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown on any miss, null included, with the input as the message.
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
