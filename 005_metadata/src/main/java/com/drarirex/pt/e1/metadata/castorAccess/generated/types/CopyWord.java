/*
 * Lists five constants whose strings equal their names. fromValue resolves a string through a map
 * filled once at class load, and toString and value give that string back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration CopyWord.
 */
public enum CopyWord {

    /**
     * Constant UNDEFINED
     */
    UNDEFINED("UNDEFINED"),
    /**
     * Constant EMPTY
     */
    EMPTY("EMPTY"),
    /**
     * Constant IN
     */
    IN("IN"),
    /**
     * Constant OUT
     */
    OUT("OUT"),
    /**
     * Constant INANDOUT
     */
    INANDOUT("INANDOUT");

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
    private static final java.util.Map<java.lang.String, CopyWord> enumConstants = new java.util.HashMap<java.lang.String, CopyWord>();


    static {
        // Registers every constant under its string once all constants exist. The constructor
        // cannot do this, because the map field is not yet set at that point.
        for (CopyWord c: CopyWord.values()) {
            CopyWord.enumConstants.put(c.value, c);
        }

    }

    /**
     * Receives the string written in the constant's declaration.
     */
    private CopyWord(final java.lang.String value) {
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
    public static CopyWord fromValue(
            final java.lang.String value) {
        // Matching is exact: "INANDOUT" gives INANDOUT, while "IN_AND_OUT" or "inandout" returns
        // null from the map.
        CopyWord c = CopyWord.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown for every string outside the five keys, and for null.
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
        // Gives back the stored string, for example "OUT" for OUT.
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
