/*
 * Describes a parent-child key record of a form: parent and child view names, their IDBREF
 * references, object ids and a sequence number. The two IDBREF values have getters only, so this
 * contract offers no way to set them, while the view names can be set.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDAPCKey extends IFDARecord {
    IDBREF getChildDbref();
    NID getChildView();
    NID getFormName();
    IFDARecordKey getKeyInfo();
    UnsignedInt getObjectId();
    UnsignedInt getParentChildObjectId();
    IDBREF getParentDbref();
    NID getParentView();
    UnsignedInt getSequenceNumber();
    void setChildView(NID childView);
    void setFormName(NID validFormName);
    void setObjectId(UnsignedInt objectId);
    void setParentChildObjectId(UnsignedInt theNumber);
    void setParentView(NID parentView);
    void setSequenceNumber(UnsignedInt sequenceNumber);
}
