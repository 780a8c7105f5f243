/*
 * Lists six comparison styles, each paired with a string equal to its name. The static map, filled
 * once at load, answers fromValue, and toString and value return the stored string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration CompareStyleType.
 */
public enum CompareStyleType {

    /**
     * Constant EQUAL
     */
    EQUAL("EQUAL"),
    /**
     * Constant NOT_EQUAL
     */
    NOT_EQUAL("NOT_EQUAL"),
    /**
     * Constant LESS
     */
    LESS("LESS"),
    /**
     * Constant LESS_EQUAL
     */
    LESS_EQUAL("LESS_EQUAL"),
    /**
     * Constant GREATER
     */
    GREATER("GREATER"),
    /**
     * Constant GREATER_EQUAL
     */
    GREATER_EQUAL("GREATER_EQUAL");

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
    private static final java.util.Map<java.lang.String, CompareStyleType> enumConstants = new java.util.HashMap<java.lang.String, CompareStyleType>();


    static {
        // Builds the reverse lookup after all six constants are built. Putting this in the
        // constructor would hit the map field before it is assigned.
        for (CompareStyleType c: CompareStyleType.values()) {
            CompareStyleType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Keeps the declared string, which is final and the same for the life of the program.
     */
    private CompareStyleType(final java.lang.String value) {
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
    public static CompareStyleType fromValue(
            final java.lang.String value) {
        // Case-sensitive lookup: "LESS_EQUAL" returns LESS_EQUAL, while "less_equal" or "<=" finds
        // nothing and leads to the exception.
        CompareStyleType c = CompareStyleType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // The exception message carries the unmatched input, which may be null.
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
        // Returns the stored string rather than relying on the default name() output, even though
        // the two agree here.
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
