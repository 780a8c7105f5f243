/*
 * Declares a record located by section id alone, exposing only its key and that id.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDAEROverride extends IRDARecord {
    IRDARecordKey getKeyInfo();
    UnsignedInt getSectionID();
    void setSectionID(UnsignedInt sectionID);
}
