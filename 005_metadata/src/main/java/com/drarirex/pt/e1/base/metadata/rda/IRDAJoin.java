/*
 * Declares a record that links a child and a parent IDBREF, with object, parent object and section
 * ids and a parent-derived flag.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDAJoin extends IRDARecord {
    /**
     * Neither IDBREF getter has a matching setter in this interface.
     */
    IDBREF getChildDBRef();
    IRDARecordKey getKeyInfo();
    UnsignedInt getObjectID();
    IDBREF getParentDBRef();
    UnsignedInt getParentObjectID();
    UnsignedInt getSectionID();
    boolean isParentDerived();
    void setObjectID(UnsignedInt pObjectID);
    void setParentDerived(boolean pParentDerived);
    void setParentObjectID(UnsignedInt pParentObjectID);
    void setSectionID(UnsignedInt pSectionID);
}
