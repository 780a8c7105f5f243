/*
 * Four product-type constants, each paired with a string equal to its name, plus a static map that
 * fromValue uses to turn such a string back into its constant. toString and value both return that
 * string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration GBRLinkProductTypeType.
 */
public enum GBRLinkProductTypeType {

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
     * Constant TBLE
     */
    TBLE("TBLE");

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
    private static final java.util.Map<java.lang.String, GBRLinkProductTypeType> enumConstants = new java.util.HashMap<java.lang.String, GBRLinkProductTypeType>();


    static {
        // Filled during class initialization, after the map's own initializer above, so the map
        // holds all four entries before fromValue can run.
        for (GBRLinkProductTypeType c: GBRLinkProductTypeType.values()) {
            GBRLinkProductTypeType.enumConstants.put(c.value, c);
        }

    }

    private GBRLinkProductTypeType(final java.lang.String value) {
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
    public static GBRLinkProductTypeType fromValue(
            final java.lang.String value) {
        // Exact match only: "UBE" returns UBE, but "ube" returns null.
        GBRLinkProductTypeType c = GBRLinkProductTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown for any string the map lacks, null included, with that string as the message.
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
