/*
 * Immutable, serializable string value type; equality and hash follow the wrapped string, null
 * included.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec.types;

public class VersionDesc implements java.io.Serializable {

    private final String value;

    public VersionDesc(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        // Two instances wrapping null are equal, because Objects.equals handles the null case.
        return o instanceof VersionDesc && java.util.Objects.equals(value, ((VersionDesc) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
