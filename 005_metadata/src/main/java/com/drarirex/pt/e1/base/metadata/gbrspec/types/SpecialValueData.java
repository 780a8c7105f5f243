/*
 * Immutable, serializable string value type compared by content, whose value may be null.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec.types;

public class SpecialValueData implements java.io.Serializable {

    private final String value;

    public SpecialValueData(String value) {
        // There is no null check here, so toString may return null.
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof SpecialValueData && java.util.Objects.equals(value, ((SpecialValueData) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
