/*
 * Declares a control kind adding two UnsignedInt text IDs, one for a display title and one for a
 * path.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDABIControl extends IFDAControl {
    UnsignedInt getDispTitleTextID();
    UnsignedInt getPathTextID();
    void setDispTitleTextID(UnsignedInt textIndId);
    void setPathTextID(UnsignedInt textIndId);
}
