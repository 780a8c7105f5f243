/*
 * Declares a record that pairs a section ID with a row reference and a column reference, plus an
 * event ID. Each reference is a report name, a version name and a section ID, and every field has
 * a matching getter and setter.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDASectionOverride extends IRDARecord {
    NID getColReportName();
    UnsignedInt getColSectionID();
    NID getColVersionName();
    UnsignedShort getEventID();
    /**
     * Key info has a getter but no setter here, so this interface cannot replace it.
     */
    IRDARecordKey getKeyInfo();
    NID getRowReportName();
    UnsignedInt getRowSectionID();
    NID getRowVersionName();
    UnsignedInt getSectionID();
    void setColReportName(NID nid);
    void setColSectionID(UnsignedInt ui);
    void setColVersionName(NID nid);
    void setEventID(UnsignedShort us);
    void setRowReportName(NID nid);
    void setRowSectionID(UnsignedInt ui);
    void setRowVersionName(NID nid);
    void setSectionID(UnsignedInt ui);
}
