/*
 * Immutable, serializable string holder with content-based equality; the wrapped value may be
 * null.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec.types;

public class ParamDescription implements java.io.Serializable {

    private final String value;

    public ParamDescription(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof ParamDescription && java.util.Objects.equals(value, ((ParamDescription) o).value);
    }

    /**
     * Objects.hashCode gives 0 for a null value, consistent with equals treating two null-wrapped
     * instances as equal.
     */
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
