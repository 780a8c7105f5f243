/*
 * Holds two constants, TABLE and BUSVIEW, each paired with an identical string. A map built at
 * class load lets fromValue turn the string back into a constant, and toString and value return
 * it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration DSOBJFileIONTypeType.
 */
public enum DSOBJFileIONTypeType {

    /**
     * Constant TABLE
     */
    TABLE("TABLE"),
    /**
     * Constant BUSVIEW
     */
    BUSVIEW("BUSVIEW");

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
    private static final java.util.Map<java.lang.String, DSOBJFileIONTypeType> enumConstants = new java.util.HashMap<java.lang.String, DSOBJFileIONTypeType>();


    static {
        // Runs once, after both constants exist, because the map field is initialised only after
        // the constants.
        for (DSOBJFileIONTypeType c: DSOBJFileIONTypeType.values()) {
            DSOBJFileIONTypeType.enumConstants.put(c.value, c);
        }

    }

    private DSOBJFileIONTypeType(final java.lang.String value) {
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
    public static DSOBJFileIONTypeType fromValue(
            final java.lang.String value) {
        // Looks up the exact string: "BUSVIEW" yields BUSVIEW, while "BusView" yields null.
        DSOBJFileIONTypeType c = DSOBJFileIONTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // The exception message is the rejected value.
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
        // Returns the stored string, so output fed back to fromValue gives the same constant.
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
