/*
 * Wraps a string as an object description, with equals and hashCode taken from that string through
 * Objects. A null string is allowed and matches only another null-valued description.
 */
package com.drarirex.pt.e1.base.metadata.types;

public class ObjectDesc implements java.io.Serializable {

    private final String value;

    public ObjectDesc(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof ObjectDesc && java.util.Objects.equals(value, ((ObjectDesc) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
