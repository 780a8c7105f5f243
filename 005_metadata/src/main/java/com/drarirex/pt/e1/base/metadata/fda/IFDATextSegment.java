/*
 * Describes a text segment of a text block control: its segment id, text id, colour, font point
 * size, logical font and whether it can be clicked. The logical font has a getter only, while the
 * point size is a plain int with a setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDATextSegment extends IFDARecord {
    boolean getClickable();
    UnsignedInt getFDATextId();
    int getFontPointSize();
    NID getFormName();
    IJdeLogFont getJdeLogicalFont();
    IFDARecordKey getKeyInfo();
    UnsignedInt getSegmentColor();
    UnsignedInt getSegmentId();
    UnsignedInt getTextBlockControlObjectId();
    void setClickable(boolean clickable);
    void setFDATextId(UnsignedInt fdaTextID);
    void setFontPointSize(int fontPointSize);
    void setFormName(NID formName);
    void setSegmentColor(UnsignedInt segmentColor);
    void setSegmentId(UnsignedInt segmentId);
    void setTextBlockControlObjectId(UnsignedInt controlObjectID);
}
