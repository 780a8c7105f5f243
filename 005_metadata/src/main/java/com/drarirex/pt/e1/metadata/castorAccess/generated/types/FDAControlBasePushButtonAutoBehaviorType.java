/*
 * Lists four constants whose strings equal their names. fromValue turns one of those strings back
 * into its constant through a map filled once at class load, and toString and value return the
 * string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration FDAControlBasePushButtonAutoBehaviorType.
 */
public enum FDAControlBasePushButtonAutoBehaviorType {

    /**
     * Constant NOAUTOBEHAVIOR
     */
    NOAUTOBEHAVIOR("NOAUTOBEHAVIOR"),
    /**
     * Constant OK
     */
    OK("OK"),
    /**
     * Constant CANCEL
     */
    CANCEL("CANCEL"),
    /**
     * Constant CLOSE
     */
    CLOSE("CLOSE");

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
    private static final java.util.Map<java.lang.String, FDAControlBasePushButtonAutoBehaviorType> enumConstants = new java.util.HashMap<java.lang.String, FDAControlBasePushButtonAutoBehaviorType>();


    static {
        // Registers each constant under its string after all four exist. The constructor runs
        // before the map field is initialised, so it cannot do this.
        for (FDAControlBasePushButtonAutoBehaviorType c: FDAControlBasePushButtonAutoBehaviorType.values()) {
            FDAControlBasePushButtonAutoBehaviorType.enumConstants.put(c.value, c);
        }

    }

    /**
     * Receives the string from the constant's declaration.
     */
    private FDAControlBasePushButtonAutoBehaviorType(final java.lang.String value) {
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
    public static FDAControlBasePushButtonAutoBehaviorType fromValue(
            final java.lang.String value) {
        // The lookup is case-sensitive and exact: "CANCEL" gives CANCEL, while "Cancel" or
        // "NO_AUTO_BEHAVIOR" gives null.
        FDAControlBasePushButtonAutoBehaviorType c = FDAControlBasePushButtonAutoBehaviorType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Thrown for every string outside the four keys, and for null, with the input as its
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
        // Returns the stored string, so NOAUTOBEHAVIOR prints as "NOAUTOBEHAVIOR".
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
