/*
 * Declares a control kind adding one UnsignedInt ID for a bitmap file name.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDABitmapControl extends IFDAControl {
    UnsignedInt getBitmapFileNameID();
    void setBitmapFileNameID(UnsignedInt id);
}
