/*
 * Lists eleven comparison constants whose strings match their names exactly. fromValue maps a
 * string back to a constant through a map filled once at class load, and toString and value return
 * the stored string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration CRE_NODEECompTypeType.
 */
public enum CRE_NODEECompTypeType {

    /**
     * Constant EQ
     */
    EQ("EQ"),
    /**
     * Constant NE
     */
    NE("NE"),
    /**
     * Constant LT
     */
    LT("LT"),
    /**
     * Constant LE
     */
    LE("LE"),
    /**
     * Constant GT
     */
    GT("GT"),
    /**
     * Constant GE
     */
    GE("GE"),
    /**
     * Constant LIKE
     */
    LIKE("LIKE"),
    /**
     * Constant IN
     */
    IN("IN"),
    /**
     * Constant NOT_IN
     */
    NOT_IN("NOT_IN"),
    /**
     * Constant RANGE
     */
    RANGE("RANGE"),
    /**
     * Constant NOT_RANGE
     */
    NOT_RANGE("NOT_RANGE");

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
    private static final java.util.Map<java.lang.String, CRE_NODEECompTypeType> enumConstants = new java.util.HashMap<java.lang.String, CRE_NODEECompTypeType>();


    static {
        // Fills the map only after every constant exists, because enum constants are built before
        // the map field is initialised.
        for (CRE_NODEECompTypeType c: CRE_NODEECompTypeType.values()) {
            CRE_NODEECompTypeType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Stores the string from the constant's declaration. It runs only during enum initialisation,
     * before the map exists.
     */
    private CRE_NODEECompTypeType(final java.lang.String value) {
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
    public static CRE_NODEECompTypeType fromValue(
            final java.lang.String value) {
        // The lookup is exact and case-sensitive, so "LIKE" gives LIKE but "like" or "Like" finds
        // no entry.
        CRE_NODEECompTypeType c = CRE_NODEECompTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Unknown text and null both end here, and the message is the rejected input itself.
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
        // Returns the stored string, which here equals name(), so "NOT_IN" round-trips through
        // both fromValue and valueOf.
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
