/*
 * Data structure object that holds only a format sequence number, as a plain int.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOFormat extends DataStructObject {
    int getFormatSequence();
    void setFormatSequence(int formatSequence);
}
