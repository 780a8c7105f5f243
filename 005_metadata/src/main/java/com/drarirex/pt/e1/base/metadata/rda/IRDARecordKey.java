/*
 * Declares a read-only four-part record key; the third element is an UnsignedShort and the others
 * are UnsignedInt.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDARecordKey {
    UnsignedInt getKeyElement1();
    UnsignedInt getKeyElement2();
    UnsignedShort getKeyElement3();
    UnsignedInt getKeyElement4();
}
