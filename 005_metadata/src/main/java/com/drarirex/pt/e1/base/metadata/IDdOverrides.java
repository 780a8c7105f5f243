/*
 * Overrides for one item: default value, display and edit behaviour with their functions, rules
 * and parameters, display decimals, next-number settings, search form, and blank and upper-case
 * flags. Every text setting is boxed in its own one-String Serializable class with value equality,
 * so a DispRule cannot be passed where an EditRule belongs. Numeric settings use the unsigned
 * wrapper types instead.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IDdOverrides {
    IDdOverrides.DefaultValue getDefaultValue();
    UnsignedInt getDispBhvr();
    FunctionName getDispBhvrFunction();
    IDdOverrides.DispParm getDispParm();
    IDdOverrides.DispRule getDispRule();
    UnsignedShort getDisplayDecimals();
    UnsignedInt getEditBhvr();
    FunctionName getEditBhvrFunction();
    /**
     * Both edit parameters share the EditParm type and are told apart only by the 1 and 2 in the
     * accessor names.
     */
    IDdOverrides.EditParm getEditParm1();
    IDdOverrides.EditParm getEditParm2();
    IDdOverrides.EditRule getEditRule();
    UnsignedShort getNextNumberIndex();
    IDdOverrides.NextNumberSystem getNextNumberSystem();
    NID getSearchForm();
    boolean isBlankAllowed();
    void setDefaultValue(IDdOverrides.DefaultValue defaultValue);
    void setDispBhvr(UnsignedInt dispBhvr);
    void setDispBhvrFunction(FunctionName functionName);
    void setDispParm(IDdOverrides.DispParm dispParm);
    void setDispRule(IDdOverrides.DispRule dispRule);
    void setDisplayDecimals(UnsignedShort displayDecimals);
    void setEditBhvr(UnsignedInt editBhvr);
    void setEditBhvrFunction(FunctionName functionName);
    void setEditParm1(IDdOverrides.EditParm editParm1);
    void setEditParm2(IDdOverrides.EditParm editParm2);
    void setEditRule(IDdOverrides.EditRule editRule);
    void setIsBlankAllowed(boolean isBlankAllowed);
    void setNextNumberIndex(UnsignedShort nextNumberIndex);
    void setNextNumberSystem(IDdOverrides.NextNumberSystem nextNumberSystem);
    void setSearchForm(NID searchForm);
    void setUpperCaseOnly(boolean upperCaseOnly);
    /**
     * This flag is read by a method of the same bare name, with no get or is prefix.
     */
    boolean upperCaseOnly();
    /**
     * The default is held as text whatever the item's type, and equal defaults need equal strings,
     * so "1" and "01" differ.
     */
    public static class DefaultValue implements java.io.Serializable {

        private final String value;

        public DefaultValue(String value) {
            this.value = value;
        }

        /**
         * Returns the raw value, which may be null.
         */
        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof DefaultValue && java.util.Objects.equals(value, ((DefaultValue) o).value);
        }

        /**
         * Consistent with equals: equal values give equal hashes, and a null value hashes to 0.
         */
        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Display parameter, kept as plain text beside the display rule.
     */
    public static class DispParm implements java.io.Serializable {

        private final String value;

        public DispParm(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof DispParm && java.util.Objects.equals(value, ((DispParm) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Distinct from EditRule even though both wrap one String, so the two rules are not
     * interchangeable.
     */
    public static class DispRule implements java.io.Serializable {

        private final String value;

        public DispRule(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof DispRule && java.util.Objects.equals(value, ((DispRule) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    public static class EditParm implements java.io.Serializable {

        private final String value;

        public EditParm(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Equal only to another EditParm; an EditRule holding the same text is not equal.
         */
        public boolean equals(Object o) {
            return o instanceof EditParm && java.util.Objects.equals(value, ((EditParm) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    public static class EditRule implements java.io.Serializable {

        private final String value;

        public EditRule(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof EditRule && java.util.Objects.equals(value, ((EditRule) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Paired with getNextNumberIndex, which returns an UnsignedShort rather than text.
     */
    public static class NextNumberSystem implements java.io.Serializable {

        private final String value;

        public NextNumberSystem(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Null-safe comparison: two NextNumberSystem values that both hold null are equal.
         */
        public boolean equals(Object o) {
            return o instanceof NextNumberSystem && java.util.Objects.equals(value, ((NextNumberSystem) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
