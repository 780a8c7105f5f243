/*
 * Five section-type constants, each paired with a string equal to its name. A static map filled
 * once at class initialization lets fromValue turn that string back into the constant, and
 * toString and value both return it, so text and constant convert both ways.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDASectionSectionTypeType.
 */
public enum RDASectionSectionTypeType {

    /**
     * Constant GROUP
     */
    GROUP("GROUP"),
    /**
     * Constant COLUMNAR
     */
    COLUMNAR("COLUMNAR"),
    /**
     * Constant TABULAR
     */
    TABULAR("TABULAR"),
    /**
     * Constant HEADER
     */
    HEADER("HEADER"),
    /**
     * Constant FOOTER
     */
    FOOTER("FOOTER");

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
    private static final java.util.Map<java.lang.String, RDASectionSectionTypeType> enumConstants = new java.util.HashMap<java.lang.String, RDASectionSectionTypeType>();


    static {
        // Runs after all five constants exist and after the map field's initializer, so every
        // entry is present before fromValue can be called.
        for (RDASectionSectionTypeType c: RDASectionSectionTypeType.values()) {
            RDASectionSectionTypeType.enumConstants.put(c.value, c);
        }

    }

    private RDASectionSectionTypeType(final java.lang.String value) {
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
    public static RDASectionSectionTypeType fromValue(
            final java.lang.String value) {
        // Exact, case-sensitive lookup: "TABULAR" returns TABULAR, while "Tabular" gets null.
        RDASectionSectionTypeType c = RDASectionSectionTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Reached for any string with no entry, null included, and the message is that string.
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
        // Returns the stored string rather than name(), which is the form that fromValue accepts.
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
