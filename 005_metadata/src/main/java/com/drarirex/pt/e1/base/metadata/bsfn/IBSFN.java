/*
 * Describes a business function spec object as a read/write property bag, with a getter and setter
 * for each of its location, categories, template and module names, function and library names,
 * system code and ordinal. Three nested wrapper classes give plain strings distinct types compared
 * by value, so a category cannot be passed where a system code is expected. The Types enum maps a
 * numeric code, a digit label and a constant onto each other in both directions. getOLInfo returns
 * a separate view of the descriptive fields and takes a user login and a language preference.
 */
package com.drarirex.pt.e1.base.metadata.bsfn;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SourceFileName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.jdedwards.base.util.UserLoginInfo;

public interface IBSFN extends IMetaDataObject {
    IBSFN.Types getBSFNLocation();
    IBSFN.Category getCatEvent();
    IBSFN.Category getCatObject();
    NID getDsTemplateName();
    IBSFN.FcnBriefDesc getFcnBriefDesc();
    FunctionName getFunctionName();
    String getID();
    SourceFileName getLibraryName();
    NID getModuleName();
    /**
     * Returns the descriptive fields as plain strings rather than as the wrapper types used by the
     * setters here.
     */
    IBSFNOLInfo getOLInfo(UserLoginInfo user, String languagePreference);
    IBSFN.SystemCode getSystemCode();
    UnsignedShort getWOrdinal();
    void setBSFNLocation(IBSFN.Types value);
    void setCatEvent(IBSFN.Category category);
    void setCatObject(IBSFN.Category category);
    void setDsTemplateName(NID tmplName);
    void setFcnBriefDesc(IBSFN.FcnBriefDesc fcnBriefDesc);
    void setFunctionName(FunctionName fcnName);
    void setLibraryName(SourceFileName libName);
    void setModuleName(NID moduleName);
    void setSystemCode(IBSFN.SystemCode systemCode);
    void setWOrdinal(UnsignedShort ordinal);
    /**
     * Immutable string wrapper whose equality and hash follow the wrapped string; a null value is
     * allowed and equals only another Category that also holds null.
     */
    public static class Category implements java.io.Serializable {

        private final String value;

        public Category(String value) {
            this.value = value;
        }

        /**
         * Returns the raw wrapped value, so this can return null.
         */
        public String toString() {
            return value;
        }

        /**
         * A Category never equals a FcnBriefDesc or SystemCode holding the same text, because
         * instanceof checks the wrapper class before the strings are compared.
         */
        public boolean equals(Object o) {
            return o instanceof Category && java.util.Objects.equals(value, ((Category) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Same value semantics as Category, kept as a separate type so the two cannot be mixed.
     */
    public static class FcnBriefDesc implements java.io.Serializable {

        private final String value;

        public FcnBriefDesc(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof FcnBriefDesc && java.util.Objects.equals(value, ((FcnBriefDesc) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Same value semantics as Category; not the same type as the SystemCode class in the types
     * package.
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
     * Each constant carries a numeric code and a label holding the same digit as text, so
     * CLIENT_SERVER is 3 by number and "3" by label.
     */
    public enum Types {
        NONE(0, "0"), CLIENT(1, "1"), SERVER(2, "2"), CLIENT_SERVER(3, "3");

        private final int num;
        private final String label;

        Types(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        /**
         * Narrowing cast; every code here is between 0 and 3, so no value is lost.
         */
        public short toShort() {
            return (short) num;
        }

        /**
         * Linear search over the four constants; an unknown code such as 4 throws
         * IllegalArgumentException rather than returning null.
         */
        public static Types getEnumFromNum(int num) {
            for (Types e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Types for " + num);
        }

        /**
         * Compares labels exactly and case-sensitively, so "3" gives CLIENT_SERVER; a null label
         * matches nothing and also throws IllegalArgumentException.
         */
        public static Types getEnumFromLabel(String label) {
            for (Types e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Types for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
