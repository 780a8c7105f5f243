/*
 * Wraps a string in an immutable, serializable value compared by content; unlike JdeGuidString,
 * null is accepted.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec.types;

public class OperationHeaderType implements java.io.Serializable {

    private final String value;

    public OperationHeaderType(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        // Objects.equals lets two instances wrapping null compare equal, while a different wrapper
        // class holding the same text never does.
        return o instanceof OperationHeaderType && java.util.Objects.equals(value, ((OperationHeaderType) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
