/*
 * Wraps a string as a manifest name, with equals and hashCode taken from that string through
 * Objects. A null string is allowed and matches only another null-valued name.
 */
package com.drarirex.pt.e1.base.metadata.types;

public class ManifestName implements java.io.Serializable {

    private final String value;

    public ManifestName(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof ManifestName && java.util.Objects.equals(value, ((ManifestName) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
