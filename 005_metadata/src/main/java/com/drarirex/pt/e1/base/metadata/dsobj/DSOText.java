/*
 * Data structure object that holds a single text string.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOText extends DataStructObject {
    String getTextString();
    void setTextString(String aInValue);
}
