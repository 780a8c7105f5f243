/*
 * Data structure object for one event parameter. It holds event and object IDs, a copy word, up to
 * three parameter types, a sequence and a type kind, plus a nested string-valued TypeKind class.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface DSOCOMEventParameter extends DataStructObject {
    UnsignedShort getCopyWord();
    UnsignedShort getEventID();
    UnsignedInt getOWType();
    UnsignedInt getObjectID();
    UnsignedInt getParameterType();
    UnsignedInt getParameterType2();
    UnsignedInt getParameterType3();
    short getSequence();
    int getTypeKind();
    void setCopyWord(UnsignedShort copyWord);
    void setEventID(UnsignedShort eventID);
    void setOWType(UnsignedInt owType);
    void setObjectID(UnsignedInt id);
    void setParameterType(UnsignedInt paramType);
    void setParameterType2(UnsignedInt paramType2);
    void setParameterType3(UnsignedInt paramType3);
    void setSequence(short sequence);
    void setTypeKind(int typeKind);
    /**
     * Immutable wrapper around one string, compared by value. Two instances that hold null are
     * equal and hash to 0, as Objects.equals and Objects.hashCode define, and toString may return
     * null.
     */
    public static class TypeKind implements java.io.Serializable {

        private final String value;

        public TypeKind(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof TypeKind && java.util.Objects.equals(value, ((TypeKind) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
