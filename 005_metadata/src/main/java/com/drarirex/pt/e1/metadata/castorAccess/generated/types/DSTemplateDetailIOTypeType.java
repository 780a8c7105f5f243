/*
 * Lists four constants whose strings equal their names. fromValue goes from a string back to a
 * constant via a map built once at class load, and toString and value return the string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration DSTemplateDetailIOTypeType.
 */
public enum DSTemplateDetailIOTypeType {

    /**
     * Constant UNDEFINED
     */
    UNDEFINED("UNDEFINED"),
    /**
     * Constant INPUT
     */
    INPUT("INPUT"),
    /**
     * Constant OUTPUT
     */
    OUTPUT("OUTPUT"),
    /**
     * Constant BOTH
     */
    BOTH("BOTH");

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
    private static final java.util.Map<java.lang.String, DSTemplateDetailIOTypeType> enumConstants = new java.util.HashMap<java.lang.String, DSTemplateDetailIOTypeType>();


    static {
        // Builds the string-to-constant map after the constants are created. The map field does
        // not exist yet while the constructor runs.
        for (DSTemplateDetailIOTypeType c: DSTemplateDetailIOTypeType.values()) {
            DSTemplateDetailIOTypeType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Stores the declaration's string, which is fixed once set.
     */
    private DSTemplateDetailIOTypeType(final java.lang.String value) {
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
    public static DSTemplateDetailIOTypeType fromValue(
            final java.lang.String value) {
        // The match must be exact: "BOTH" returns BOTH, while "both" or "INPUT_OUTPUT" finds no
        // key.
        DSTemplateDetailIOTypeType c = DSTemplateDetailIOTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown for any string the map lacks, null included, with the input as the message.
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
        // Returns the stored string, so INPUT prints as "INPUT".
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
