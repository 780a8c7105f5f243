/*
 * Maps eight constants to strings that differ from their names: IntType holds "Int" and NoType
 * holds "None". A map filled at class load lets fromValue go from that string to the constant, and
 * toString and value return the string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration EVDT.
 */
public enum EVDT {

    /**
     * Constant UndefinedType
     */
    UndefinedType("Undefined"),
    /**
     * Constant NoType
     */
    NoType("None"),
    /**
     * Constant CharType
     */
    CharType("Char"),
    /**
     * Constant StringType
     */
    StringType("String"),
    /**
     * Constant IntType
     */
    IntType("Int"),
    /**
     * Constant LongType
     */
    LongType("Long"),
    /**
     * Constant IDType
     */
    IDType("ID"),
    /**
     * Constant StructType
     */
    StructType("Struct");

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
    private static final java.util.Map<java.lang.String, EVDT> enumConstants = new java.util.HashMap<java.lang.String, EVDT>();


    static {
        // Fills the lookup map after all constants exist, since the map field is initialised only
        // after them.
        for (EVDT c: EVDT.values()) {
            EVDT.enumConstants.put(c.value, c);
        }

    }

    /**
     * Stores the short string, such as "Struct" for StructType.
     */
    private EVDT(final java.lang.String value) {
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
    public static EVDT fromValue(
            final java.lang.String value) {
        // Keys are the short strings, so fromValue("Int") returns IntType, while
        // fromValue("IntType") finds nothing. EVDT.valueOf works the other way round, accepting
        // "IntType" and rejecting "Int".
        EVDT c = EVDT.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown for any unmatched text or null, with the input as the message.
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
        // Returns the short string, so printing UndefinedType shows "Undefined".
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
