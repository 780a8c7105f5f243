/*
 * Lists five constants whose strings equal their names. A map filled once at class load backs
 * fromValue, and toString and value return the stored string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration DSTemplateTemplateTypeType.
 */
public enum DSTemplateTemplateTypeType {

    /**
     * Constant BSFN
     */
    BSFN("BSFN"),
    /**
     * Constant PROCESSING_OPTION
     */
    PROCESSING_OPTION("PROCESSING_OPTION"),
    /**
     * Constant REPORT
     */
    REPORT("REPORT"),
    /**
     * Constant FORM
     */
    FORM("FORM"),
    /**
     * Constant ER
     */
    ER("ER");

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
    private static final java.util.Map<java.lang.String, DSTemplateTemplateTypeType> enumConstants = new java.util.HashMap<java.lang.String, DSTemplateTemplateTypeType>();


    static {
        // Adds each constant to the map once all five exist. Doing this in the constructor would
        // find the map field still unset.
        for (DSTemplateTemplateTypeType c: DSTemplateTemplateTypeType.values()) {
            DSTemplateTemplateTypeType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Takes the string from the constant's declaration.
     */
    private DSTemplateTemplateTypeType(final java.lang.String value) {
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
    public static DSTemplateTemplateTypeType fromValue(
            final java.lang.String value) {
        // Case-sensitive exact lookup: "PROCESSING_OPTION" gives PROCESSING_OPTION, but
        // "Processing_Option" or "PROCESSING OPTION" does not match.
        DSTemplateTemplateTypeType c = DSTemplateTemplateTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Ends every failed lookup, including a null argument, and reports the input as the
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
        // Returns the stored string, for example "ER" for ER.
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
