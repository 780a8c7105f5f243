/*
 * Converts between TotalType constants, NONE through MAXIMUM, and their XML text, which equals
 * each constant's name. The static map is filled once when the class initialises and only read
 * after that; it keys the constants by text. fromValue looks text up there and throws when none
 * matches, and toString and value return the text.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration TotalType.
 */
public enum TotalType {

    /**
     * Constant NONE
     */
    NONE("NONE"),
    /**
     * Constant SUM
     */
    SUM("SUM"),
    /**
     * Constant AVERAGE
     */
    AVERAGE("AVERAGE"),
    /**
     * Constant COUNT
     */
    COUNT("COUNT"),
    /**
     * Constant MINIMUM
     */
    MINIMUM("MINIMUM"),
    /**
     * Constant MAXIMUM
     */
    MAXIMUM("MAXIMUM");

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
    private static final java.util.Map<java.lang.String, TotalType> enumConstants = new java.util.HashMap<java.lang.String, TotalType>();


    static {
        // Runs after all six constants are constructed, so every one of them is indexed.
        for (TotalType c: TotalType.values()) {
            TotalType.enumConstants.put(c.value, c);
        }

    }

    private TotalType(final java.lang.String value) {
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
    public static TotalType fromValue(
            final java.lang.String value) {
        // For example, "AVERAGE" returns AVERAGE, while "Average", "AVG" or null finds nothing and
        // reaches the throw below, with that text as its message.
        TotalType c = TotalType.enumConstants.get(value);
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
