/*
 * Declares a record holding an IDdOverrides with an UnsignedInt of override flags, located by
 * object, section and sequence ids. The override object itself has no setter.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDAMapOverride extends IRDARecord {
    IRDARecordKey getKeyInfo();
    UnsignedInt getObjectID();
    IDdOverrides getOverride();
    UnsignedInt getOverrideFlags();
    UnsignedInt getSectionID();
    UnsignedInt getSequenceID();
    void setObjectID(UnsignedInt objectID);
    void setOverrideFlags(UnsignedInt overrideFlags);
    void setSectionID(UnsignedInt sectionID);
    void setSequenceID(UnsignedInt sequenceID);
}
