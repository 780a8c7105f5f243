/*
 * Wraps a string as an event spec key, with equals and hashCode taken from that string through
 * Objects. A null string is allowed and matches only another null-valued key.
 */
package com.drarirex.pt.e1.base.metadata.types;

public class EventSpecKey implements java.io.Serializable {

    private final String value;

    public EventSpecKey(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof EventSpecKey && java.util.Objects.equals(value, ((EventSpecKey) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
