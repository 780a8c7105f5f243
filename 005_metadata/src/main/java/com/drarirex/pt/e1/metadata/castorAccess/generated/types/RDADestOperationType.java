/*
 * Four destination-operation constants, each paired with a string equal to its name, with a static
 * map that gives fromValue the reverse lookup. toString and value return the stored string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDADestOperationType.
 */
public enum RDADestOperationType {

    /**
     * Constant NONE
     */
    NONE("NONE"),
    /**
     * Constant INSERT
     */
    INSERT("INSERT"),
    /**
     * Constant UPDATE
     */
    UPDATE("UPDATE"),
    /**
     * Constant DELETE
     */
    DELETE("DELETE");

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
    private static final java.util.Map<java.lang.String, RDADestOperationType> enumConstants = new java.util.HashMap<java.lang.String, RDADestOperationType>();


    static {
        // Filled once during class initialization, after the map field's initializer, so all four
        // entries exist before any lookup.
        for (RDADestOperationType c: RDADestOperationType.values()) {
            RDADestOperationType.enumConstants.put(c.value, c);
        }

    }

    private RDADestOperationType(final java.lang.String value) {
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
    public static RDADestOperationType fromValue(
            final java.lang.String value) {
        // "NONE" is a real key and returns the NONE constant. That is distinct from a missed
        // lookup, which gets null here and then throws.
        RDADestOperationType c = RDADestOperationType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Any string absent from the map, null included, raises this with the input as the
        // message.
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
