/*
 * Wraps a string as a source file name, with equals and hashCode taken from that string through
 * Objects. A null string is allowed and matches only another null-valued name.
 */
package com.drarirex.pt.e1.base.metadata.types;

public class SourceFileName implements java.io.Serializable {

    private final String value;

    public SourceFileName(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof SourceFileName && java.util.Objects.equals(value, ((SourceFileName) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
