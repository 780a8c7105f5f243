/*
 * Enumerates five constants, each holding a digit string from "0" to "4". A map filled once at
 * class load lets fromValue turn the digit back into its constant, and toString and value return
 * the digit.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration DSOBJSpecialValueNTypeType.
 */
public enum DSOBJSpecialValueNTypeType {

    /**
     * Constant NULL
     */
    NULL("0"),
    /**
     * Constant BLANK
     */
    BLANK("1"),
    /**
     * Constant ZERO
     */
    ZERO("2"),
    /**
     * Constant LOVAL
     */
    LOVAL("3"),
    /**
     * Constant HIVAL
     */
    HIVAL("4");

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
    private static final java.util.Map<java.lang.String, DSOBJSpecialValueNTypeType> enumConstants = new java.util.HashMap<java.lang.String, DSOBJSpecialValueNTypeType>();


    static {
        // Fills the map after all constants exist. The constructor cannot do it, since the map
        // field is assigned only after the constants are built.
        for (DSOBJSpecialValueNTypeType c: DSOBJSpecialValueNTypeType.values()) {
            DSOBJSpecialValueNTypeType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Records the digit string given in the constant's declaration.
     */
    private DSOBJSpecialValueNTypeType(final java.lang.String value) {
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
    public static DSOBJSpecialValueNTypeType fromValue(
            final java.lang.String value) {
        // Keys are digits, so fromValue("0") returns the constant NULL, fromValue("NULL") finds
        // nothing, and a Java null argument finds nothing either.
        DSOBJSpecialValueNTypeType c = DSOBJSpecialValueNTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Both unknown text and a null argument reach this line, and the message is the input.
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
        // Prints the digit, so ZERO shows as "2". valueOf("2") would fail, while fromValue("2")
        // succeeds.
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
