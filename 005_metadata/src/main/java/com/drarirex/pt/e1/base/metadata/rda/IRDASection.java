/*
 * Declares the section record: its parent section, position and size, font and colour, row and
 * column header settings, triggering object and section, view NID, wizard template id and several
 * flag sets. Three enums give numbered choices for printing zero rows, reversing the sign and the
 * section type, each with lookup by number or label. Coordinates and sizes use unsigned wrappers,
 * while counts and style flags use a plain short or int.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDASection extends IRDARecord {
    /**
     * The key and the log font have no setters here; getKeyInfo is redeclared from IRDARecord.
     */
    IRDARecordKey getKeyInfo();
    UnsignedShort getLeftCoordinate();
    UnsignedShort getLevelOfDetail();
    IJdeLogFont getLogFont();
    short getMaxColumnHeaderLines();
    UnsignedInt getNextObjectID();
    short getNumOfRowItems();
    /**
     * The parent and trigger section ids link this section to others, while getSectionID holds its
     * own id.
     */
    UnsignedInt getParentSectionID();
    UnsignedShort getPointSize();
    IRDASection.RDAPrintZeroRows getPrintZeroRows();
    UnsignedInt getRGBColorRef();
    IRDASection.RDARevSign getRevSign();
    UnsignedInt getRowDescColObjectID();
    int getScaleFactor();
    UnsignedShort getSectionHeight();
    UnsignedInt getSectionID();
    UnsignedInt getSectionObjectID();
    UnsignedInt getSectionPropertyFlags();
    /**
     * Style flags are a plain int, while the section and tabular property flags use UnsignedInt.
     */
    int getSectionStyleFlags();
    IRDASection.RDASectionType getSectionType();
    UnsignedShort getSectionWidth();
    UnsignedByte getSpaceStyleFlag();
    UnsignedInt getTabularPropertyFlags();
    UnsignedInt getTextID();
    /**
     * The top coordinate is an UnsignedInt, wider than the UnsignedShort left coordinate, and
     * setTopCoordinate takes the same type.
     */
    UnsignedInt getTopCoordinate();
    UnsignedInt getTriggerObjectID();
    UnsignedInt getTriggerSectionID();
    NID getViewName();
    UnsignedInt getWizardTemplateID();
    void setLeftCoordinate(UnsignedShort leftCoordinate);
    /**
     * The setter for getLevelOfDetail is spelled with a lower-case d, and callers and implementers
     * must match that spelling.
     */
    void setLevelOfdetail(UnsignedShort levelOfDetail);
    void setMaxColumnHeaderLines(short lines);
    void setNextObjectID(UnsignedInt id);
    void setNumOfRowItems(short items);
    void setParentSectionID(UnsignedInt parentID);
    void setPointSize(UnsignedShort pointSize);
    void setPrintZeroRows(IRDASection.RDAPrintZeroRows printZeroRows);
    void setRGBColorRef(UnsignedInt colorRef);
    void setRevSign(IRDASection.RDARevSign revSign);
    void setRowDescColObjectID(UnsignedInt colObjId);
    void setScaleFactor(int scaleFactor);
    void setSectionHeight(UnsignedShort height);
    void setSectionID(UnsignedInt ui);
    void setSectionObjectID(UnsignedInt id);
    void setSectionPropertyFlags(UnsignedInt ui);
    void setSectionStyleFlags(int styleFlags);
    void setSectionType(IRDASection.RDASectionType sectionType);
    void setSectionWidth(UnsignedShort width);
    void setSpaceStyleFlag(UnsignedByte spaceFlags);
    void setTabularPropertyFlags(UnsignedInt ui);
    void setTextID(UnsignedInt textID);
    void setTopCoordinate(UnsignedInt topCoordinate);
    void setTriggerObjectID(UnsignedInt triggerObjectID);
    void setTriggerSectionID(UnsignedInt triggerSectionID);
    void setViewName(NID nid);
    void setWizardTemplateID(UnsignedInt wizardTmplid);
    /**
     * NO is 0 and YES is 1, with labels equal to the constant names.
     */
    public enum RDAPrintZeroRows {
        NO(0, "NO"), YES(1, "YES");

        private final int num;
        private final String label;

        RDAPrintZeroRows(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        /**
         * getEnumFromNum(1) returns YES; 2 throws, since there is no default value.
         */
        public static RDAPrintZeroRows getEnumFromNum(int num) {
            for (RDAPrintZeroRows e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDAPrintZeroRows for " + num);
        }

        public static RDAPrintZeroRows getEnumFromLabel(String label) {
            for (RDAPrintZeroRows e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDAPrintZeroRows for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    /**
     * NONE is 0 and REVERSE is 1, with labels equal to the constant names.
     */
    public enum RDARevSign {
        NONE(0, "NONE"), REVERSE(1, "REVERSE");

        private final int num;
        private final String label;

        RDARevSign(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        public static RDARevSign getEnumFromNum(int num) {
            for (RDARevSign e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDARevSign for " + num);
        }

        /**
         * The match is exact and case-sensitive, so "reverse" or a null label throws
         * IllegalArgumentException.
         */
        public static RDARevSign getEnumFromLabel(String label) {
            for (RDARevSign e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDARevSign for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    /**
     * Numbers run 0 to 4 in declaration order; getEnumFromNum(2) returns TABULAR, and 5 throws.
     */
    public enum RDASectionType {
        GROUP(0, "GROUP"), COLUMNAR(1, "COLUMNAR"), TABULAR(2, "TABULAR"), HEADER(3, "HEADER"), FOOTER(4, "FOOTER");

        private final int num;
        private final String label;

        RDASectionType(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * The narrowing cast keeps every value, since the largest number is 4.
         */
        public short toShort() {
            return (short) num;
        }

        public static RDASectionType getEnumFromNum(int num) {
            for (RDASectionType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDASectionType for " + num);
        }

        public static RDASectionType getEnumFromLabel(String label) {
            for (RDASectionType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDASectionType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
