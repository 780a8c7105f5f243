/*
 * Twelve control-type constants, each carrying a string equal to its own name, with a static map
 * that turns that string back into its constant. The map is filled once when the type is
 * initialized, and after that fromValue only reads it. toString and value both hand out the stored
 * string, so fromValue(c.value()) returns c for every constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration FDAEditControlControlTypeType.
 */
public enum FDAEditControlControlTypeType {

    /**
     * Constant UNDEFINED
     */
    UNDEFINED("UNDEFINED"),
    /**
     * Constant EDIT
     */
    EDIT("EDIT"),
    /**
     * Constant UDCEDIT
     */
    UDCEDIT("UDCEDIT"),
    /**
     * Constant CHECKBOX
     */
    CHECKBOX("CHECKBOX"),
    /**
     * Constant RADIOBUTTON
     */
    RADIOBUTTON("RADIOBUTTON"),
    /**
     * Constant GRID
     */
    GRID("GRID"),
    /**
     * Constant PC
     */
    PC("PC"),
    /**
     * Constant HYPERBUTTON
     */
    HYPERBUTTON("HYPERBUTTON"),
    /**
     * Constant BI
     */
    BI("BI"),
    /**
     * Constant BITMAP
     */
    BITMAP("BITMAP"),
    /**
     * Constant SUBFORMPROXYEMBEDDED
     */
    SUBFORMPROXYEMBEDDED("SUBFORMPROXYEMBEDDED"),
    /**
     * Constant SUBFORMPROXYALIAS
     */
    SUBFORMPROXYALIAS("SUBFORMPROXYALIAS");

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
    private static final java.util.Map<java.lang.String, FDAEditControlControlTypeType> enumConstants = new java.util.HashMap<java.lang.String, FDAEditControlControlTypeType>();


    static {
        // The HashMap field is initialized above this block, so it exists before the loop runs. An
        // enum constructor may not read this non-constant static field, which is why the map is
        // filled here and not in the constructor.
        for (FDAEditControlControlTypeType c: FDAEditControlControlTypeType.values()) {
            // Keys are the stored strings, not name(). If two constants ever shared a string, put
            // would let the later one replace the earlier.
            FDAEditControlControlTypeType.enumConstants.put(c.value, c);
        }

    }

    private FDAEditControlControlTypeType(final java.lang.String value) {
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
    public static FDAEditControlControlTypeType fromValue(
            final java.lang.String value) {
        // Lookup is exact and case-sensitive: "CHECKBOX" returns CHECKBOX, while "checkbox" gets
        // null.
        FDAEditControlControlTypeType c = FDAEditControlControlTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Every unmatched input ends here, null included, since no null key is ever stored. The
        // exception message is the rejected string.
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
