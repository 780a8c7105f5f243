/*
 * Enumerates four constants, each holding a fixed digit string from "0" to "3". A map built once
 * when the class loads lets fromValue turn such a string back into its constant, while toString
 * and value hand the string out again.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration BSFNCSibflocnType.
 */
public enum BSFNCSibflocnType {

    /**
     * Constant NONE
     */
    NONE("0"),
    /**
     * Constant CLIENT
     */
    CLIENT("1"),
    /**
     * Constant SERVER
     */
    SERVER("2"),
    /**
     * Constant CLIENT_SERVER
     */
    CLIENT_SERVER("3");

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
    private static final java.util.Map<java.lang.String, BSFNCSibflocnType> enumConstants = new java.util.HashMap<java.lang.String, BSFNCSibflocnType>();


    static {
        // Runs after all constants and the empty map exist. The constructor cannot fill the map
        // itself, because the map field is initialised only after the constants are built.
        for (BSFNCSibflocnType c: BSFNCSibflocnType.values()) {
            BSFNCSibflocnType.enumConstants.put(c.value, c);
        }

    }

    private BSFNCSibflocnType(final java.lang.String value) {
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
    public static BSFNCSibflocnType fromValue(
            final java.lang.String value) {
        // The keys are the digit strings, not the constant names, so fromValue("2") yields SERVER
        // while fromValue("SERVER") finds nothing.
        BSFNCSibflocnType c = BSFNCSibflocnType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Reached for any unmatched text, including null, since the map holds no null key.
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
        // Returns the digit, so printing CLIENT shows "1", and valueOf on that output would fail.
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
