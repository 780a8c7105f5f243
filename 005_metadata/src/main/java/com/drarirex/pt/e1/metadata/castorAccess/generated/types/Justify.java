/*
 * Four alignment constants, each holding a string equal to its name, with a static map for the
 * reverse lookup in fromValue. toString and value return the stored string, so a constant survives
 * the trip to text and back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration Justify.
 */
public enum Justify {

    /**
     * Constant DEFAULT
     */
    DEFAULT("DEFAULT"),
    /**
     * Constant LEFT
     */
    LEFT("LEFT"),
    /**
     * Constant RIGHT
     */
    RIGHT("RIGHT"),
    /**
     * Constant CENTER
     */
    CENTER("CENTER");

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
    private static final java.util.Map<java.lang.String, Justify> enumConstants = new java.util.HashMap<java.lang.String, Justify>();


    static {
        // Runs once after the constants and the map field exist, storing each constant under its
        // string.
        for (Justify c: Justify.values()) {
            Justify.enumConstants.put(c.value, c);
        }

    }

    private Justify(final java.lang.String value) {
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
    public static Justify fromValue(
            final java.lang.String value) {
        // "CENTER" returns CENTER. Spellings such as "Center" or "CENTRE" get null.
        Justify c = Justify.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // No fallback to DEFAULT happens: a missed lookup, null included, throws with the input as
        // the message.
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
