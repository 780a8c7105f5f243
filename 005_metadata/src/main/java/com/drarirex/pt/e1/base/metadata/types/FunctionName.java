/*
 * Wraps a string as a function name, with equals and hashCode taken from that string through
 * Objects. A null string is allowed and matches only another null-valued name.
 */
package com.drarirex.pt.e1.base.metadata.types;

public class FunctionName implements java.io.Serializable {

    private final String value;

    public FunctionName(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof FunctionName && java.util.Objects.equals(value, ((FunctionName) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
