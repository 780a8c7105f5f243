/*
 * Converts between SmartTemplateDetailSmartTemplateTypeType constants and their XML text. Each
 * constant keeps its text in value, and the static block indexes all constants by that text in a
 * map that the class only reads afterwards. fromValue resolves text through the map, and toString
 * and value return the text, so printing a constant gives the same string that fromValue accepts.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration SmartTemplateDetailSmartTemplateTypeType.
 */
public enum SmartTemplateDetailSmartTemplateTypeType {

    /**
     * Constant SMRT_TABLE
     */
    SMRT_TABLE("SMRT_TABLE"),
    /**
     * Constant SMRT_LITERAL
     */
    SMRT_LITERAL("SMRT_LITERAL"),
    /**
     * Constant SMRT_DATAITEM
     */
    SMRT_DATAITEM("SMRT_DATAITEM");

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
    private static final java.util.Map<java.lang.String, SmartTemplateDetailSmartTemplateTypeType> enumConstants = new java.util.HashMap<java.lang.String, SmartTemplateDetailSmartTemplateTypeType>();


    static {
        // Runs once at class initialisation, after the three constants are built. Each text is
        // distinct, so no entry overwrites another.
        for (SmartTemplateDetailSmartTemplateTypeType c: SmartTemplateDetailSmartTemplateTypeType.values()) {
            SmartTemplateDetailSmartTemplateTypeType.enumConstants.put(c.value, c);
        }

    }

    private SmartTemplateDetailSmartTemplateTypeType(final java.lang.String value) {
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
    public static SmartTemplateDetailSmartTemplateTypeType fromValue(
            final java.lang.String value) {
        // HashMap allows a null key, so fromValue(null) finds no entry rather than failing here,
        // and goes on to the throw below. For example, "SMRT_TABLE" returns SMRT_TABLE, but
        // "smrt_table" throws.
        SmartTemplateDetailSmartTemplateTypeType c = SmartTemplateDetailSmartTemplateTypeType.enumConstants.get(value);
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
