/*
 * Adds a next event id, held as an UnsignedShort, to an IFDAControl.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDAHyperButtonControl extends IFDAControl {
    UnsignedShort getNextEvent();
    void setNextEvent(UnsignedShort aNextEvent);
}
