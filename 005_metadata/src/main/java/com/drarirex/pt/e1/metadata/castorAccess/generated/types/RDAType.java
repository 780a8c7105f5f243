/*
 * Maps each RDAType constant to the text that stands for it in XML and back again. A static map,
 * filled once when the enum class is initialised, keys every constant by that text. fromValue
 * looks a text up in the map, and toString and value give the text back. Here the text matches
 * each constant's name, so fromValue("NUMERIC") returns NUMERIC.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDAType.
 */
public enum RDAType {

    /**
     * Constant TEXT
     */
    TEXT("TEXT"),
    /**
     * Constant NUMERIC
     */
    NUMERIC("NUMERIC"),
    /**
     * Constant DATE
     */
    DATE("DATE"),
    /**
     * Constant CHARACTER
     */
    CHARACTER("CHARACTER"),
    /**
     * Constant STRING
     */
    STRING("STRING");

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
    private static final java.util.Map<java.lang.String, RDAType> enumConstants = new java.util.HashMap<java.lang.String, RDAType>();


    static {
        // Enum static initialisers run after all constants exist, so values() is complete here.
        // Keys are case-sensitive, so "numeric" finds no entry.
        for (RDAType c: RDAType.values()) {
            RDAType.enumConstants.put(c.value, c);
        }

    }

    private RDAType(final java.lang.String value) {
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
    public static RDAType fromValue(
            final java.lang.String value) {
        RDAType c = RDAType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Unknown text, or null, ends here, with the given text as the exception message.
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
