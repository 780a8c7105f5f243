/*
 * Immutable, serializable string value type; equality and hash follow the wrapped string, null
 * included.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec.types;

public class VarName implements java.io.Serializable {

    private final String value;

    public VarName(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        // The instanceof test keeps a VarName from equalling another wrapper type that holds the
        // same text.
        return o instanceof VarName && java.util.Objects.equals(value, ((VarName) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
