/*
 * Declares one detail entry of a template: a parameter ordered by sequence number and typed by
 * SmartFieldsParamType as table, literal or data item. It also carries a table name, a literal, a
 * data item, alias names, a system value, and required and return flags. Literal and DataItem are
 * immutable string wrappers whose equality follows the wrapped string, and the enum converts the
 * type to and from a number and a label.
 */
package com.drarirex.pt.e1.base.metadata.smarttemplate;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface ISmartTemplateDetail {
    NID getDataDictionaryAlias();
    /**
     * Returns a DataItem wrapper rather than a bare String, so it cannot be mixed up with a
     * Literal that holds the same text.
     */
    ISmartTemplateDetail.DataItem getDataStructureDDAliasOrComment();
    ISmartTemplateDetail.Literal getLiteral();
    NID getNamedMappingDDAlias();
    boolean getRequiredParameterFieldFlag();
    boolean getReturnValueFlag();
    UnsignedInt getSequenceNumber();
    /**
     * The type is stored separately from the table name, literal and data item fields; this
     * interface does not tie which field is filled to the chosen type.
     */
    ISmartTemplateDetail.SmartFieldsParamType getSmartTemplateType();
    UnsignedInt getSystemValue();
    NID getTableName();
    void setDataDictionaryAlias(NID szDDAlias);
    void setDataStructureDDAliasOrComment(ISmartTemplateDetail.DataItem szDataStructureDDAliasOrComment);
    void setLiteral(ISmartTemplateDetail.Literal szLiteral);
    void setNamedMappingDDAlias(NID szNamedMappingDDAlias);
    void setRequiredParameterFieldFlag(boolean bRequiredParameterFieldFlag);
    void setReturnValueFlag(boolean bReturnValueFlag);
    void setSequenceNumber(UnsignedInt uSequenceNumber);
    void setSmartTemplateType(ISmartTemplateDetail.SmartFieldsParamType eType);
    void setSystemValue(UnsignedInt uSystemValue);
    void setTableName(NID szTableName);
    /**
     * Wraps one string; toString returns it as given, including null.
     */
    public static class DataItem implements java.io.Serializable {

        private final String value;

        public DataItem(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Compares the wrapped strings null-safely and only against other DataItem instances, so
         * new DataItem("x") never equals new Literal("x").
         */
        public boolean equals(Object o) {
            return o instanceof DataItem && java.util.Objects.equals(value, ((DataItem) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Has the same shape as DataItem but is a separate type, so type checking stops literal and
     * data item values from being swapped in the setters.
     */
    public static class Literal implements java.io.Serializable {

        private final String value;

        public Literal(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof Literal && java.util.Objects.equals(value, ((Literal) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    public enum SmartFieldsParamType {
        /**
         * SMRT_TABLE is 0, SMRT_LITERAL is 1 and SMRT_DATAITEM is 2; each label repeats its
         * constant's name.
         */
        SMRT_TABLE(0, "SMRT_TABLE"), SMRT_LITERAL(1, "SMRT_LITERAL"), SMRT_DATAITEM(2, "SMRT_DATAITEM");

        private final int num;
        private final String label;

        SmartFieldsParamType(int num, String label) {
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
         * Scans values() in order; 3 or any negative number throws IllegalArgumentException.
         */
        public static SmartFieldsParamType getEnumFromNum(int num) {
            for (SmartFieldsParamType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SmartFieldsParamType for " + num);
        }

        /**
         * Needs an exact, case-sensitive label match; null or an unknown label throws
         * IllegalArgumentException.
         */
        public static SmartFieldsParamType getEnumFromLabel(String label) {
            for (SmartFieldsParamType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SmartFieldsParamType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
