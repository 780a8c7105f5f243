/*
 * Four criterion-type constants, each holding a string equal to its name, with a static map that
 * gives fromValue the reverse lookup. toString and value return that string, so it round-trips
 * through fromValue.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration GBRCRITTypeType.
 */
public enum GBRCRITTypeType {

    /**
     * Constant IF
     */
    IF("IF"),
    /**
     * Constant WHILE
     */
    WHILE("WHILE"),
    /**
     * Constant ELSEIF
     */
    ELSEIF("ELSEIF"),
    /**
     * Constant ELSE_IF
     */
    ELSE_IF("ELSE_IF");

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
    private static final java.util.Map<java.lang.String, GBRCRITTypeType> enumConstants = new java.util.HashMap<java.lang.String, GBRCRITTypeType>();


    static {
        // Runs after the constants and the map field are initialized. All four constants are
        // stored under their own strings.
        for (GBRCRITTypeType c: GBRCRITTypeType.values()) {
            GBRCRITTypeType.enumConstants.put(c.value, c);
        }

    }

    private GBRCRITTypeType(final java.lang.String value) {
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
    public static GBRCRITTypeType fromValue(
            final java.lang.String value) {
        // "ELSEIF" and "ELSE_IF" are separate keys, so each returns its own constant; fromValue
        // never treats the two as the same.
        GBRCRITTypeType c = GBRCRITTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Unknown or null input is rejected here, with the input as the message.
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
