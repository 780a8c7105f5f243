/*
 * Describes a subform record: its business view, data structure template name, caption text id,
 * size, state flags and next persistent object id. Every field except the inherited key has a
 * setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDASubForm extends IFDARecord {
    NID getBusinessViewName();
    UnsignedInt getCaptionTextID();
    NID getDSTemplateName();
    NID getFormName();
    UnsignedInt getHeight();
    IFDARecordKey getKeyInfo();
    /**
     * IFDAForm exposes getNextObjectId, whereas this record tracks a next persistent object id
     * under its own name.
     */
    UnsignedInt getNextPersistentObjectId();
    UnsignedShort getStateFlags();
    UnsignedInt getWidth();
    void setBusinessViewName(NID businessViewName);
    void setCaptionTextID(UnsignedInt subFormTextId);
    void setDSTemplateName(NID dsTemplateName);
    void setFormName(NID formName);
    void setHeight(UnsignedInt height);
    void setNextPersistentObjectId(UnsignedInt nextPersistentObjectId);
    void setStateFlags(UnsignedShort stateFlags);
    void setWidth(UnsignedInt width);
}
