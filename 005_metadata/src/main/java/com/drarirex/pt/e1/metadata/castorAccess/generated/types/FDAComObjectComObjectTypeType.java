/*
 * Holds two constants, ACTIVEX and AUTOMATION, whose strings equal their names. A static map
 * filled at class load resolves strings in fromValue, and toString and value return the stored
 * string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration FDAComObjectComObjectTypeType.
 */
public enum FDAComObjectComObjectTypeType {

    /**
     * Constant ACTIVEX
     */
    ACTIVEX("ACTIVEX"),
    /**
     * Constant AUTOMATION
     */
    AUTOMATION("AUTOMATION");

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
    private static final java.util.Map<java.lang.String, FDAComObjectComObjectTypeType> enumConstants = new java.util.HashMap<java.lang.String, FDAComObjectComObjectTypeType>();


    static {
        // Builds the map once both constants exist. It cannot be done in the constructor, because
        // the map field is still null during constant creation.
        for (FDAComObjectComObjectTypeType c: FDAComObjectComObjectTypeType.values()) {
            FDAComObjectComObjectTypeType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Stores the declared string, which never changes after construction.
     */
    private FDAComObjectComObjectTypeType(final java.lang.String value) {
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
    public static FDAComObjectComObjectTypeType fromValue(
            final java.lang.String value) {
        // Exact match: "AUTOMATION" returns AUTOMATION, while "ActiveX" finds no key.
        FDAComObjectComObjectTypeType c = FDAComObjectComObjectTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // The exception message is the rejected text, and a null argument also lands here.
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
        // Returns the stored string, which fromValue accepts back unchanged.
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
