/*
 * Wraps a string as a system code, with equals and hashCode taken from that string through
 * Objects. A null string is allowed and matches only another null-valued code.
 */
package com.drarirex.pt.e1.base.metadata.types;

public class SystemCode implements java.io.Serializable {

    private final String value;

    public SystemCode(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof SystemCode && java.util.Objects.equals(value, ((SystemCode) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
