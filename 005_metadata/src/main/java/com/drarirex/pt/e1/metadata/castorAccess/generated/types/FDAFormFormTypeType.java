/*
 * Nine form-type constants, each holding a string equal to its name, with a lookup map built once
 * in the static block so fromValue can turn that string back into the constant. toString and value
 * both return the stored string, which makes fromValue(c.toString()) yield c.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration FDAFormFormTypeType.
 */
public enum FDAFormFormTypeType {

    /**
     * Constant FIND_BROWSE
     */
    FIND_BROWSE("FIND_BROWSE"),
    /**
     * Constant FIX_INSPECT
     */
    FIX_INSPECT("FIX_INSPECT"),
    /**
     * Constant HEADER_DETAIL
     */
    HEADER_DETAIL("HEADER_DETAIL"),
    /**
     * Constant HEADERLESS_DETAIL
     */
    HEADERLESS_DETAIL("HEADERLESS_DETAIL"),
    /**
     * Constant SEARCH_SELECT
     */
    SEARCH_SELECT("SEARCH_SELECT"),
    /**
     * Constant MESSAGE
     */
    MESSAGE("MESSAGE"),
    /**
     * Constant PARENT_CHILD
     */
    PARENT_CHILD("PARENT_CHILD"),
    /**
     * Constant POWER
     */
    POWER("POWER"),
    /**
     * Constant SUBFORM
     */
    SUBFORM("SUBFORM");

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
    private static final java.util.Map<java.lang.String, FDAFormFormTypeType> enumConstants = new java.util.HashMap<java.lang.String, FDAFormFormTypeType>();


    static {
        // This runs after all constants exist and after the map field's initializer above, so both
        // values() and the map are ready. Moving this block above the field would leave the map
        // null here.
        for (FDAFormFormTypeType c: FDAFormFormTypeType.values()) {
            FDAFormFormTypeType.enumConstants.put(c.value, c);
        }

    }

    private FDAFormFormTypeType(final java.lang.String value) {
        // The constructor only assigns the string. It cannot register the constant in the static
        // map, because enum constructors may not use such fields.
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
    public static FDAFormFormTypeType fromValue(
            final java.lang.String value) {
        FDAFormFormTypeType c = FDAFormFormTypeType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // Reached for any string that has no entry, such as "Subform" or null, because the keys
        // are exact upper-case strings.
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
