/*
 * Wraps a language preference string, with equality and hash taken from it; null is allowed.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** A language preference code; the default language is blank. */
public class Language implements java.io.Serializable {

    /**
     * Shared default; any Language built from a single blank equals it.
     */
    public static final Language DEFAULT_LANG = new Language(" ");

    private final String value;

    public Language(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof Language && java.util.Objects.equals(value, ((Language) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
