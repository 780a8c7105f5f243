/*
 * Metadata object for a data structure template. It holds the template's NID name, owner, type,
 * system code, full and short names, and two unsigned counters, plus raw collections of comments,
 * page titles and details. String-valued parts are wrapped in small value classes so each kind of
 * name has its own type. TemplateType maps the template kind to and from numbers and labels.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface IDSTemplate extends IMetaDataObject {
    /**
     * These three are raw Collections with no setters here, so callers cast their elements and
     * reach the contents only through what these getters return.
     */
    Collection getDSComments();
    Collection getDSPageTitles();
    Collection getDSTemplateDetails();
    NID getDsTemplateName();
    IDSTemplate.FullTemplateName getFullTemplateName();
    String getID();
    UnsignedInt getLengthInVersData();
    UnsignedInt getNextItemID();
    NID getOwner();
    IDSTemplate.ShortTemplateName getShortTemplateName();
    IDSTemplate.SystemCode getSystemCode();
    IDSTemplate.TemplateType getTemplateType();
    void setDsTemplateName(NID dsTemplateName);
    void setFullTemplateName(IDSTemplate.FullTemplateName f);
    void setLengthInVersData(UnsignedInt lengthInVersData);
    void setNextItemID(UnsignedInt nextItemID);
    void setOwner(NID owner);
    void setShortTemplateName(IDSTemplate.ShortTemplateName s);
    void setSystemCode(IDSTemplate.SystemCode systemCode);
    void setTemplateType(IDSTemplate.TemplateType templateType);
    /**
     * Value class for the full name. Two instances are equal when their strings are equal or both
     * null, and a null value hashes to 0; ShortTemplateName and SystemCode follow the same rules.
     */
    public static class FullTemplateName implements java.io.Serializable {

        private final String value;

        public FullTemplateName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof FullTemplateName && java.util.Objects.equals(value, ((FullTemplateName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * A type separate from FullTemplateName: equals requires an instance of this class, so a
     * FullTemplateName holding the same string is still unequal.
     */
    public static class ShortTemplateName implements java.io.Serializable {

        private final String value;

        public ShortTemplateName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof ShortTemplateName && java.util.Objects.equals(value, ((ShortTemplateName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Wraps the system code string with value equality, kept apart from the two name classes by
     * its own type.
     */
    public static class SystemCode implements java.io.Serializable {

        private final String value;

        public SystemCode(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof SystemCode && java.util.Objects.equals(value, ((SystemCode) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Five kinds numbered 0 to 4: BSFN, PROCESSING_OPTION, REPORT, FORM and ER. toShort keeps
     * these values unchanged.
     */
    public enum TemplateType {
        BSFN(0, "BSFN"), PROCESSING_OPTION(1, "PROCESSING_OPTION"), REPORT(2, "REPORT"), FORM(3, "FORM"), ER(4, "ER");

        private final int num;
        private final String label;

        TemplateType(int num, String label) {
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
         * Linear scan. getEnumFromNum(1) returns PROCESSING_OPTION, and 5 throws
         * IllegalArgumentException with "No TemplateType for 5".
         */
        public static TemplateType getEnumFromNum(int num) {
            for (TemplateType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No TemplateType for " + num);
        }

        /**
         * Labels keep the underscore, so "PROCESSING_OPTION" matches while "PROCESSING OPTION",
         * lower case or null throws IllegalArgumentException.
         */
        public static TemplateType getEnumFromLabel(String label) {
            for (TemplateType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No TemplateType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
