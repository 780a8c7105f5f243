/*
 * An IGBRRecord with a DataStructObject, a method name, an UnsignedShort flag word and a read-only
 * Collection from getJdeDispParams.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import java.util.Collection;

public interface IGBRInvoke extends IGBRRecord {
    DataStructObject getDSObject();
    UnsignedShort getFlagWord();
    Collection getJdeDispParams();
    IGBRInvoke.MethodName getMethodName();
    void setFlagWord(UnsignedShort flags);
    void setMethodName(IGBRInvoke.MethodName methodName);
    /**
     * An immutable string wrapper with value equality. equals requires the exact wrapper type, so
     * a MethodCount and a MethodName both holding "2" are not equal.
     */
    public static class MethodCount implements java.io.Serializable {

        private final String value;

        public MethodCount(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof MethodCount && java.util.Objects.equals(value, ((MethodCount) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Follows the same pattern as MethodCount. A null value is allowed; it gives hash code 0 and
     * equals only another null-valued MethodName.
     */
    public static class MethodName implements java.io.Serializable {

        private final String value;

        public MethodName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof MethodName && java.util.Objects.equals(value, ((MethodName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
