/*
 * Descriptive fields of a business view as typed values: use, description and system code.
 */
package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.ObjectDesc;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;

public interface IBSVWOLInfo {
    IBSVWOLInfo.BSVWUse getSzBusinessViewUse();
    ObjectDesc getSzDescription();
    SystemCode getSzSystemCode();
    /**
     * Immutable wrapper around the use string; it equals another BSVWUse exactly when the wrapped
     * strings are equal, nulls included, and its hash code follows the string.
     */
    public static class BSVWUse implements java.io.Serializable {

        private final String value;

        public BSVWUse(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof BSVWUse && java.util.Objects.equals(value, ((BSVWUse) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
