/*
 * Exposes a read-only four-part key: an NID followed by an UnsignedInt, an UnsignedShort and a
 * second UnsignedInt.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDARecordKey {
    NID getKeyElement1();
    UnsignedInt getKeyElement2();
    UnsignedShort getKeyElement3();
    UnsignedInt getKeyElement4();
}
