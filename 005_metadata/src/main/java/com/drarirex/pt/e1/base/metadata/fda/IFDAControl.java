/*
 * Declares the common record shape of a form control: control type, position and size, tab order,
 * text and tooltip IDs, style flags, a form NID and a DB group ID. It has two optional parts, an
 * IDdOverrides and an edit/static IDBREF, each added by a create method and dropped by a remove
 * method. AutoBehaviorTypes and FDAControlTypes convert between stored numbers, labels and
 * constants, and FDAControlTypes also gives each type an array slot by its ordinal.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDAControl extends IFDARecord {
    void createDdOverrides();
    void createEditAndStaticControlDbref();
    UnsignedInt getCgStyle();
    IFDAControl.FDAControlTypes getControlType();
    short getDBGroupID();
    IDdOverrides getDdOverrides();
    IDBREF getEditAndStaticControlDbref();
    UnsignedInt getExWindowsStyleFlag();
    NID getFormName();
    UnsignedInt getHeight();
    boolean getIsValueRequired();
    IFDARecordKey getKeyInfo();
    UnsignedInt getLeftCoordinate();
    UnsignedInt getObjectId();
    boolean getOverrideTextFlag();
    IFDAControl.AutoBehaviorTypes getPushButtonAutoBehavior();
    UnsignedInt getStandardFlags();
    UnsignedInt getTabOrderIndex();
    UnsignedInt getTextId();
    UnsignedInt getToolTipTextId();
    UnsignedInt getTopCoordinate();
    UnsignedInt getWidth();
    UnsignedInt getWinStyleFlag();
    UnsignedInt getWindowItemId();
    void removeDdOverrides();
    void removeEditAndStaticControlDbref();
    void setCgStyle(UnsignedInt value);
    void setControlType(IFDAControl.FDAControlTypes controlType);
    void setDBGroupID(short i);
    void setExWindowsStyleFlag(UnsignedInt value);
    void setFormName(NID value);
    void setHeight(UnsignedInt value);
    void setIsValueRequired(boolean value);
    void setLeftCoordinate(UnsignedInt value);
    void setObjectId(UnsignedInt value);
    void setOverrideTextFlag(boolean value);
    void setPushButtonAutoBehavior(IFDAControl.AutoBehaviorTypes value);
    void setStandardFlags(UnsignedInt value);
    void setTabOrderIndex(UnsignedInt value);
    void setTextId(UnsignedInt value);
    void setToolTipTextId(UnsignedInt value);
    void setTopCoordinate(UnsignedInt value);
    void setWidth(UnsignedInt value);
    void setWinStyleFlag(UnsignedInt value);
    void setWindowItemId(UnsignedInt value);
    /**
     * Push-button behaviour stored as 0 to 3; each label equals its constant name, so, for
     * example, 2 and "CANCEL" both map to CANCEL.
     */
    public enum AutoBehaviorTypes {
        NOAUTOBEHAVIOR(0, "NOAUTOBEHAVIOR"), OK(1, "OK"), CANCEL(2, "CANCEL"), CLOSE(3, "CLOSE");

        private final int num;
        private final String label;

        AutoBehaviorTypes(int num, String label) {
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
         * Linear scan over the four values; 4 or any negative number throws
         * IllegalArgumentException.
         */
        public static AutoBehaviorTypes getEnumFromNum(int num) {
            for (AutoBehaviorTypes e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No AutoBehaviorTypes for " + num);
        }

        /**
         * Case-sensitive exact match, so "ok" throws while "OK" gives OK; a null label matches
         * nothing and throws.
         */
        public static AutoBehaviorTypes getEnumFromLabel(String label) {
            for (AutoBehaviorTypes e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No AutoBehaviorTypes for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
    /**
     * Control kinds numbered 0 to 11 in declaration order, so each number equals the ordinal; for
     * example BITMAP is 9 both ways.
     */
    public enum FDAControlTypes {
        UNDEFINED(0, "UNDEFINED"), EDIT(1, "EDIT"), UDCEDIT(2, "UDCEDIT"), CHECKBOX(3, "CHECKBOX"), RADIOBUTTON(4, "RADIOBUTTON"), GRID(5, "GRID"), PC(6, "PC"), HYPERBUTTON(7, "HYPERBUTTON"), BI(8, "BI"), BITMAP(9, "BITMAP"), SUBFORMPROXYEMBEDDED(10, "SUBFORMPROXYEMBEDDED"), SUBFORMPROXYALIAS(11, "SUBFORMPROXYALIAS");

        private final int num;
        private final String label;

        FDAControlTypes(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * Cast never changes the value, because every number here lies between 0 and 11.
         */
        public short toShort() {
            return (short) num;
        }

        /**
         * Linear scan; 11 gives SUBFORMPROXYALIAS and 12 throws IllegalArgumentException.
         */
        public static FDAControlTypes getEnumFromNum(int num) {
            for (FDAControlTypes e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FDAControlTypes for " + num);
        }

        /**
         * Case-sensitive exact match on the label, which equals the constant name.
         */
        public static FDAControlTypes getEnumFromLabel(String label) {
            for (FDAControlTypes e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FDAControlTypes for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
        /**
         * Returns the ordinal, which matches toInt only while the numbers keep following
         * declaration order; reordering the constants shifts every index.
         */
        public int getArrayIndex() {
            return ordinal();
        }

        /**
         * Size for an array indexed by getArrayIndex, one slot per constant: 12 here, so the
         * highest index, 11, always fits, and adding a constant grows it by one.
         */
        public static int getNumberOfControls() {
            return values().length;
        }
    }
}
