/*
 * Converts between the SortOrderType constants and the one-letter codes that stand for them in
 * XML. The static map keys each constant by its code, fromValue looks codes up in it, and toString
 * and value return the code.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration SortOrderType.
 */
public enum SortOrderType {

    /**
     * Constant ASCENDING
     */
    ASCENDING("A"),
    /**
     * Constant DESCENDING
     */
    DESCENDING("D");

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
    private static final java.util.Map<java.lang.String, SortOrderType> enumConstants = new java.util.HashMap<java.lang.String, SortOrderType>();


    static {
        // Keys are the codes, not the constant names, so fromValue("A") gives ASCENDING while
        // fromValue("ASCENDING") throws. The built-in valueOf does the opposite.
        for (SortOrderType c: SortOrderType.values()) {
            SortOrderType.enumConstants.put(c.value, c);
        }

    }

    private SortOrderType(final java.lang.String value) {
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
    public static SortOrderType fromValue(
            final java.lang.String value) {
        // Lookup is exact, so "a", " A" or null finds nothing and reaches the throw below.
        SortOrderType c = SortOrderType.enumConstants.get(value);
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
        // Printing or concatenating a constant therefore yields "D" for DESCENDING, not its name.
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
