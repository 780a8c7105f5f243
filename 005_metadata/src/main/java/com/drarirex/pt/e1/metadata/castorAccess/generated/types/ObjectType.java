/*
 * Nine object-type constants, each bound to a string equal to its name, with a static map that
 * fromValue reads to turn the string back into its constant. toString and value return the same
 * string, so the two directions agree.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration ObjectType.
 */
public enum ObjectType {

    /**
     * Constant APPL
     */
    APPL("APPL"),
    /**
     * Constant UBE
     */
    UBE("UBE"),
    /**
     * Constant BSFN
     */
    BSFN("BSFN"),
    /**
     * Constant BSVW
     */
    BSVW("BSVW"),
    /**
     * Constant DSTR
     */
    DSTR("DSTR"),
    /**
     * Constant TBLE
     */
    TBLE("TBLE"),
    /**
     * Constant GT
     */
    GT("GT"),
    /**
     * Constant UDC
     */
    UDC("UDC"),
    /**
     * Constant VERSION
     */
    VERSION("VERSION");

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
    private static final java.util.Map<java.lang.String, ObjectType> enumConstants = new java.util.HashMap<java.lang.String, ObjectType>();


    static {
        // Runs after all constants exist and after the map field is initialized. It leaves nine
        // entries, one per constant.
        for (ObjectType c: ObjectType.values()) {
            ObjectType.enumConstants.put(c.value, c);
        }

    }

    private ObjectType(final java.lang.String value) {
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
    public static ObjectType fromValue(
            final java.lang.String value) {
        // Case-sensitive: "VERSION" returns VERSION, but "Version" gets null.
        ObjectType c = ObjectType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Any unknown string or null ends here, with the input as the message.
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
        // Returns the stored string rather than name(), which is what fromValue expects back.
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
