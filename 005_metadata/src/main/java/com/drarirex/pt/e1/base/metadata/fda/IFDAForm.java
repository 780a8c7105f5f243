/*
 * Describes a form record: its size, guide dimensions, style flags, title text id, business view,
 * next object id and form type, with setters for everything except the inherited key. The nested
 * FormTypes enum maps each form type to a fixed number and label in both directions. A stored
 * numeric or text code can therefore be turned back into a constant and written out again.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDAForm extends IFDARecord {
    NID getBusinessViewName();
    UnsignedInt getCgStyle();
    UnsignedShort getFormGuideHeight();
    UnsignedShort getFormGuideWidth();
    NID getFormName();
    UnsignedInt getFormTitleId();
    IFDAForm.FormTypes getFormType();
    UnsignedInt getGUIStyleFlag();
    UnsignedInt getHeight();
    IFDARecordKey getKeyInfo();
    UnsignedInt getNextObjectId();
    UnsignedInt getWidth();
    void setBusinessViewName(NID anNID);
    void setCgStyle(UnsignedInt cgStyle);
    void setFormGuideHeight(UnsignedShort height);
    void setFormGuideWidth(UnsignedShort width);
    void setFormName(NID nid);
    void setFormTitleId(UnsignedInt id);
    void setFormType(IFDAForm.FormTypes formType);
    void setGUIStyleFlag(UnsignedInt guiStyleFlag);
    void setHeight(UnsignedInt height);
    void setNextObjectId(UnsignedInt id);
    void setWidth(UnsignedInt width);
    /**
     * Each constant carries its own number, and the lookups match on that number rather than on
     * the ordinal. Reordering the constants therefore keeps the stored codes; HEADER_DETAIL stays
     * 2 wherever it is declared.
     */
    public enum FormTypes {
        FIND_BROWSE(0, "FIND_BROWSE"), FIX_INSPECT(1, "FIX_INSPECT"), HEADER_DETAIL(2, "HEADER_DETAIL"), HEADERLESS_DETAIL(3, "HEADERLESS_DETAIL"), SEARCH_SELECT(4, "SEARCH_SELECT"), MESSAGE(5, "MESSAGE"), PARENT_CHILD(6, "PARENT_CHILD"), POWER(7, "POWER"), SUBFORM(8, "SUBFORM");

        private final int num;
        private final String label;

        FormTypes(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * The narrowing cast loses nothing for the current codes, which run from 0 to 8.
         */
        public short toShort() {
            return (short) num;
        }

        /**
         * Scans every constant in turn; a number with no match, such as 9, throws
         * IllegalArgumentException instead of returning null.
         */
        public static FormTypes getEnumFromNum(int num) {
            for (FormTypes e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FormTypes for " + num);
        }

        /**
         * Matching is exact and case-sensitive: "SUBFORM" resolves, while "subform" or null finds
         * no match and throws IllegalArgumentException.
         */
        public static FormTypes getEnumFromLabel(String label) {
            for (FormTypes e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No FormTypes for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
