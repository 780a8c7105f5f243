/*
 * Two constants, NONE and REVERSE, each holding a string equal to its name, with a static map from
 * that string back to the constant for fromValue. toString and value return the stored string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration RDASectionRevSignType.
 */
public enum RDASectionRevSignType {

    /**
     * Constant NONE
     */
    NONE("NONE"),
    /**
     * Constant REVERSE
     */
    REVERSE("REVERSE");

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
    private static final java.util.Map<java.lang.String, RDASectionRevSignType> enumConstants = new java.util.HashMap<java.lang.String, RDASectionRevSignType>();


    static {
        // The constants and the map field are initialized before this loop, so it stores exactly
        // two entries.
        for (RDASectionRevSignType c: RDASectionRevSignType.values()) {
            RDASectionRevSignType.enumConstants.put(c.value, c);
        }

    }

    private RDASectionRevSignType(final java.lang.String value) {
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
    public static RDASectionRevSignType fromValue(
            final java.lang.String value) {
        // "REVERSE" returns REVERSE; "Reverse" or "REV" gets null.
        RDASectionRevSignType c = RDASectionRevSignType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // No default to NONE happens: a missed lookup, null included, throws with the input as the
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
