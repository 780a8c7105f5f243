/*
 * Declares a column record with layout, style and flag values as UnsignedInt or UnsignedShort, a
 * form NID, a grid ID, an IDBREF, and an IDdOverrides part that createDdOverrides adds and
 * removeDdOverrides drops. The nested SortOrder enum maps between a number, a one-letter label and
 * the constant, the same way the other enums in this package do.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDAColumn extends IFDARecord {
    void createDdOverrides();
    UnsignedInt getCgStyle();
    UnsignedInt getColumnTitleId();
    IDBREF getDbref();
    IDdOverrides getDdOverrides();
    UnsignedShort getDisplayStyle();
    UnsignedInt getFlags();
    NID getFormName();
    UnsignedInt getGridId();
    boolean getInputCapable();
    IFDARecordKey getKeyInfo();
    UnsignedInt getMoreFlags();
    short getNumberOfTextChar();
    UnsignedInt getObjectAssocDesc();
    UnsignedInt getObjectId();
    boolean getOverrideText();
    UnsignedInt getSequenceNumber();
    IFDAColumn.SortOrder getSortOrder();
    UnsignedShort getSortSequence();
    UnsignedInt getValueText();
    boolean getVisible();
    UnsignedInt getWindowStyle();
    void removeDdOverrides();
    void setCgStyle(UnsignedInt CgStyle);
    void setColumnTitleId(UnsignedInt columnTitleID);
    void setDisplayStyle(UnsignedShort displayStyle);
    void setFlags(UnsignedInt flags);
    void setFormName(NID aFormName);
    void setGridId(UnsignedInt aGridId);
    void setInputCapable(boolean inputCapable);
    void setMoreFlags(UnsignedInt moreFlags);
    void setNumberOfTextChar(short numberOfTextChar);
    void setObjectAssocDesc(UnsignedInt objectAssocDesc);
    void setObjectId(UnsignedInt aObjectId);
    void setOverrideText(boolean overrideText);
    void setSequenceNumber(UnsignedInt aSequenceNumber);
    void setSortOrder(IFDAColumn.SortOrder sortOrder);
    void setSortSequence(UnsignedShort sortSequence);
    void setValueText(UnsignedInt valueText);
    void setVisible(boolean visible);
    void setWindowStyle(UnsignedInt windowStyle);
    /**
     * Sort direction stored as 0 or 1 and written as "A" or "D"; toString returns the letter, so
     * name() and toString() give different text.
     */
    public enum SortOrder {
        ASCENDING(0, "A"), DESCENDING(1, "D");

        private final int num;
        private final String label;

        SortOrder(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * Narrowing cast that changes no value, since both numbers fit in a short.
         */
        public short toShort() {
            return (short) num;
        }

        /**
         * Linear scan; 1 gives DESCENDING, and any number other than 0 or 1 throws
         * IllegalArgumentException.
         */
        public static SortOrder getEnumFromNum(int num) {
            for (SortOrder e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SortOrder for " + num);
        }

        /**
         * Matches the one-letter label case-sensitively, so "D" gives DESCENDING while
         * "DESCENDING" and "d" throw; a null label matches nothing and throws too.
         */
        public static SortOrder getEnumFromLabel(String label) {
            for (SortOrder e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SortOrder for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
