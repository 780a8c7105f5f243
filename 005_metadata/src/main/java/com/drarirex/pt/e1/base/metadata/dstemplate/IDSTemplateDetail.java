/*
 * Describes one detail row of a data-structure template: the item it holds, its page and display
 * sequence, its prompt, style and length, whether it is required, and whether it is input, output
 * or both. Every property has a matching get/set pair. The nested value types base equality and
 * hashing on their text, so two instances with the same text compare equal and hash alike.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDSTemplateDetail {
    COPYWORD getCopyWord();
    NID getDDAlias();
    short getDisplaySequence();
    UnsignedInt getDsPromptID();
    UnsignedInt getDsStyle();
    IDSTemplateDetail.FieldName getFieldName();
    IDSTemplateDetail.IOType getIOType();
    UnsignedInt getItemID();
    UnsignedInt getLengthInVersData();
    short getPageNumber();
    boolean getRequired();
    void setCopyWord(COPYWORD copyWord);
    void setDDAlias(NID DDAlias);
    void setDisplaySequence(short displaySequence);
    void setDsPromptID(UnsignedInt dsPromptID);
    void setDsStyle(UnsignedInt dsStyle);
    void setFieldName(IDSTemplateDetail.FieldName fieldName);
    void setIOType(IDSTemplateDetail.IOType ioType);
    void setItemID(UnsignedInt itemID);
    void setLengthInVersData(UnsignedInt lengthInVersData);
    void setPageNumber(short pageNumber);
    void setRequired(boolean required);
    /**
     * Wraps an alias string, with equality and hash following that string; a null value is allowed
     * and equals another null-valued alias.
     */
    public static class DDAlias implements java.io.Serializable {

        private final String value;

        public DDAlias(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof DDAlias && java.util.Objects.equals(value, ((DDAlias) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Same shape as DDAlias but a separate type, so a field name never equals an alias with the
     * same text because equals checks the class with instanceof.
     */
    public static class FieldName implements java.io.Serializable {

        private final String value;

        public FieldName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof FieldName && java.util.Objects.equals(value, ((FieldName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Each constant carries a number and a label, and the two static lookups reverse them with a
     * linear scan over values().
     */
    public enum IOType {
        UNDEFINED(0, "UNDEFINED"), INPUT(1, "INPUT"), OUTPUT(2, "OUTPUT"), BOTH(3, "BOTH");

        private final int num;
        private final String label;

        IOType(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * The cast keeps the value unchanged because every number here lies between 0 and 3.
         */
        public short toShort() {
            return (short) num;
        }

        public static IOType getEnumFromNum(int num) {
            for (IOType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            // An unknown number, for example 4, is not mapped to UNDEFINED; it throws.
            throw new IllegalArgumentException("No IOType for " + num);
        }

        public static IOType getEnumFromLabel(String label) {
            for (IOType e : values()) {
                // The match is exact and case-sensitive, so "input" does not find INPUT; a null
                // label matches nothing and ends in the exception below.
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No IOType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
