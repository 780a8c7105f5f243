/*
 * Data structure object that carries a single signed int value, read and written as is.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOInteger extends DataStructObject {
    int getValue();
    void setValue(int value);
}
