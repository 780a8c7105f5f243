/*
 * Describes a hyper item record on a form: its command id, its text id with an override flag, a
 * bitmap strip and index, style and state flags, its own object id, a hyper control object id and
 * its item sequence. Every field except the inherited key has a setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDAHyperitem extends IFDARecord {
    /**
     * The bitmap index is a signed short, unlike the unsigned bitmap strip number beside it.
     */
    short getBitmapIndex();
    UnsignedShort getBitmapStrip();
    UnsignedInt getCgStyle();
    UnsignedShort getCommandId();
    UnsignedInt getFlags();
    NID getFormName();
    UnsignedInt getHyperControlObjectId();
    UnsignedShort getInitState();
    UnsignedInt getItemSequence();
    IFDARecordKey getKeyInfo();
    UnsignedInt getObjectId();
    /**
     * Uses a get prefix rather than is, so an implementation must match this exact name to pair it
     * with setOverrideText.
     */
    boolean getOverrideText();
    UnsignedInt getStyleFlags();
    UnsignedInt getTextId();
    void setBitmapIndex(short aBitmapIndex);
    void setBitmapStrip(UnsignedShort aBitmapStrip);
    void setCgStyle(UnsignedInt aCgStyle);
    void setCommandId(UnsignedShort aCommandId);
    void setFlags(UnsignedInt aFlags);
    void setFormName(NID aFormName);
    void setHyperControlObjectId(UnsignedInt aHyperControlObjectId);
    void setInitState(UnsignedShort aInitState);
    void setItemSequence(UnsignedInt aSequenceNum);
    void setObjectId(UnsignedInt aObjectId);
    void setOverrideText(boolean aOverrideText);
    void setStyleFlags(UnsignedInt aStyle);
    void setTextId(UnsignedInt aTextId);
}
