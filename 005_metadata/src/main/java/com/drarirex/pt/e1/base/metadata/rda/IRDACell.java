/*
 * Declares a record that places a cell by row, column and section ids and holds its display
 * settings: length, decimals, style, edit code, justification, font, point size, colour, underline
 * and flags. Every numeric field uses an unsigned wrapper, and the edit code is a plain char.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDACell extends IRDARecord {
    /**
     * The cell text id is a separate field from getTextID, and each has its own setter.
     */
    UnsignedInt getCellTextID();
    UnsignedInt getColObjectID();
    UnsignedInt getColumnID();
    UnsignedShort getDispDecimals();
    UnsignedShort getDispLength();
    UnsignedByte getDisplayStyle();
    char getEditCode();
    JDEJustify getJustify();
    /**
     * Redeclared from IRDARecord; like getLogFont, it has no setter in this interface.
     */
    IRDARecordKey getKeyInfo();
    IJdeLogFont getLogFont();
    UnsignedShort getPointSize();
    UnsignedInt getPropertyFlags();
    UnsignedInt getRGBColorRef();
    UnsignedInt getRowID();
    UnsignedInt getSectionID();
    UnsignedInt getTextID();
    JDERDAType getType();
    UnsignedShort getUlineMargin();
    UnsignedShort getUlineThickness();
    void setCellTextID(UnsignedInt ui);
    void setColObjectID(UnsignedInt ui);
    void setColumnID(UnsignedInt ui);
    void setDispDecimals(UnsignedShort us);
    void setDispLength(UnsignedShort us);
    void setDisplayStyle(UnsignedByte ub);
    void setEditCode(char ch);
    void setJustify(JDEJustify pJust);
    void setPointSize(UnsignedShort us);
    void setPropertyFlags(UnsignedInt ui);
    void setRGBColorRef(UnsignedInt ui);
    void setRowID(UnsignedInt ui);
    void setSectionID(UnsignedInt ui);
    void setTextID(UnsignedInt ui);
    void setType(JDERDAType pType);
    void setUlineMargin(UnsignedShort us);
    void setUlineThickness(UnsignedShort us);
}
