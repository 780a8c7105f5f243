/*
 * Declares the largest record type: one placed report object with its coordinates and size,
 * display format, font and colour, data type, total type, links to source and associated objects,
 * and an optional IDBREF. Its RDAObjectType enum gives numbered kinds, with lookup by number or
 * label. Positions and sizes use UnsignedShort, while ids and flag sets use UnsignedInt.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDAObject extends IRDARecord {
    /**
     * The IDBREF and IJdeLogFont have no setters; these create and remove pairs are the only
     * members declared here that act on them.
     */
    void createDbRef();
    void createLogFont();
    UnsignedInt getAssociateObjectID();
    UnsignedInt getColumnHeaderTextID();
    /**
     * DBGroup is a plain short and the scale factor a plain int, unlike the unsigned wrappers used
     * by the other numeric fields.
     */
    short getDBGroup();
    IDBREF getDBRef();
    JdeEVDT getDataType();
    UnsignedShort getDispDecimals();
    UnsignedShort getDispLength();
    UnsignedByte getDisplayStyle();
    char getEditCode();
    JDEJustify getJustify();
    IRDARecordKey getKeyInfo();
    UnsignedShort getLeftCoordinate();
    IJdeLogFont getLogFont();
    UnsignedShort getObjectHeight();
    UnsignedInt getObjectID();
    UnsignedInt getObjectPropertyFlags();
    /**
     * The object sequence is an UnsignedShort distinct from the UnsignedInt getSequenceID, and
     * each has its own setter.
     */
    UnsignedShort getObjectSequence();
    UnsignedInt getObjectStyleFlags();
    IRDAObject.RDAObjectType getObjectType();
    UnsignedShort getObjectWidth();
    UnsignedShort getPointSize();
    UnsignedInt getRGBColorRef();
    int getScaleFactor();
    UnsignedInt getSectionID();
    UnsignedInt getSequenceID();
    /**
     * The source section and object ids are kept apart from this object's own section and object
     * ids and are set separately.
     */
    UnsignedInt getSourceObjectID();
    UnsignedInt getSourceSectionID();
    UnsignedInt getTextID();
    UnsignedShort getTopCoordinate();
    RDATotalType getTotalType();
    void removeDbRef();
    void removeLogFont();
    void setAssociateObjectID(UnsignedInt i);
    void setColumnHeaderTextID(UnsignedInt i);
    void setDBGroup(short s);
    void setDataType(JdeEVDT eTDITYP);
    void setDispDecimals(UnsignedShort i);
    void setDispLength(UnsignedShort i);
    void setDisplayStyle(UnsignedByte i);
    void setEditCode(char c);
    void setJustify(JDEJustify justify);
    void setLeftCoordinate(UnsignedShort i);
    void setObjectHeight(UnsignedShort i);
    void setObjectID(UnsignedInt i);
    void setObjectPropertyFlags(UnsignedInt i);
    void setObjectSequence(UnsignedShort i);
    void setObjectStyleFlags(UnsignedInt i);
    void setObjectType(IRDAObject.RDAObjectType type);
    void setObjectWidth(UnsignedShort i);
    void setPointSize(UnsignedShort i);
    void setRGBColorRef(UnsignedInt i);
    void setScaleFactor(int i);
    void setSectionID(UnsignedInt i);
    void setSequenceID(UnsignedInt i);
    void setSourceObjectID(UnsignedInt i);
    void setSourceSectionID(UnsignedInt i);
    void setTextID(UnsignedInt i);
    void setTopCoordinate(UnsignedShort i);
    void setTotalType(RDATotalType totaltype);
    /**
     * Numbers run 0 to 7 in declaration order, with labels equal to the constant names;
     * getEnumFromNum(5) returns BITMAP.
     */
    public enum RDAObjectType {
        VARIABLE(0, "VARIABLE"), CONSTANT(1, "CONSTANT"), ALPHA(2, "ALPHA"), NUMERIC(3, "NUMERIC"), DATE(4, "DATE"), BITMAP(5, "BITMAP"), LINE(6, "LINE"), BOX(7, "BOX");

        private final int num;
        private final String label;

        RDAObjectType(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        public static RDAObjectType getEnumFromNum(int num) {
            for (RDAObjectType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDAObjectType for " + num);
        }

        /**
         * Exact match only, so a null or lower-case label throws IllegalArgumentException.
         */
        public static RDAObjectType getEnumFromLabel(String label) {
            for (RDAObjectType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No RDAObjectType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
