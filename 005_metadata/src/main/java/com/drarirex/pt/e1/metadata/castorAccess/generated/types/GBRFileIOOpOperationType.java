/*
 * Nine file-operation constants, each carrying a string equal to its name, with a static map built
 * once so fromValue can go from that string back to the constant. toString and value return the
 * stored string, making the mapping reversible.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Enumeration GBRFileIOOpOperationType.
 */
public enum GBRFileIOOpOperationType {

    /**
     * Constant OPEN
     */
    OPEN("OPEN"),
    /**
     * Constant CLOSE
     */
    CLOSE("CLOSE"),
    /**
     * Constant SELECT
     */
    SELECT("SELECT"),
    /**
     * Constant SELECTALL
     */
    SELECTALL("SELECTALL"),
    /**
     * Constant FETCHSINGLE
     */
    FETCHSINGLE("FETCHSINGLE"),
    /**
     * Constant FETCHNEXT
     */
    FETCHNEXT("FETCHNEXT"),
    /**
     * Constant INSERT
     */
    INSERT("INSERT"),
    /**
     * Constant UPDATE
     */
    UPDATE("UPDATE"),
    /**
     * Constant DELETE
     */
    DELETE("DELETE");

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
    private static final java.util.Map<java.lang.String, GBRFileIOOpOperationType> enumConstants = new java.util.HashMap<java.lang.String, GBRFileIOOpOperationType>();


    static {
        // The map field's initializer runs first, and the constants already exist, so the loop
        // fills all nine entries before any fromValue call.
        for (GBRFileIOOpOperationType c: GBRFileIOOpOperationType.values()) {
            GBRFileIOOpOperationType.enumConstants.put(c.value, c);
        }

    }

    private GBRFileIOOpOperationType(final java.lang.String value) {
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
    public static GBRFileIOOpOperationType fromValue(
            final java.lang.String value) {
        // "FETCHNEXT" returns FETCHNEXT; "FetchNext" or "FETCH_NEXT" gets null.
        GBRFileIOOpOperationType c = GBRFileIOOpOperationType.enumConstants.get(value);
        if (c != null) {
            return c;
        }
        // No default operation is picked. Any miss, including null, throws with the input as the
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
        // This gives the stored string, not name(), although the two are equal for every constant
        // here.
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
