/*
 * Dictionary overrides for an event rule: flags, two override descriptions and an IDdOverrides
 * object, which has no setter here.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface EventRuleDDOverrides {
    EventRuleDDOverrides.OverrideText getColumnTwoDesc();
    IDdOverrides getDDOverrides();
    UnsignedInt getFlags();
    EventRuleDDOverrides.OverrideText getRowColumnOneDesc();
    void setColumnTwoDesc(EventRuleDDOverrides.OverrideText aColTwo);
    void setFlags(UnsignedInt aFlags);
    void setRowColumnOneDesc(EventRuleDDOverrides.OverrideText aRowColOne);
    /**
     * Immutable string holder with value equality. Null values are allowed, compare equal to each
     * other and hash to 0, and toString returns the raw value, so it may be null.
     */
    public static class OverrideText implements java.io.Serializable {

        private final String value;

        public OverrideText(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof OverrideText && java.util.Objects.equals(value, ((OverrideText) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
