/*
 * Struct data structure object whose kind comes from the nested StructType, an interface with no
 * members.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOStruct extends DataStructObject {
    DSOStruct.StructType getStructType();
    public interface StructType {
    }
}
