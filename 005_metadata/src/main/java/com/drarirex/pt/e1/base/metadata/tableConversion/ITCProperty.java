/*
 * Declares a named property whose value is an int, a string, a criteria header or a table, with
 * TCPropertyType telling these kinds apart. Int and string values come from the overloaded
 * setPropertyValue, while header and table values are made by their create methods. PropertyName
 * wraps the name with value equality.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.tble.ITable;

public interface ITCProperty {
    /**
     * Criteria header and table values have no setter; they are made in place here and then read
     * through their getters.
     */
    void createCriteriaHeaderAsPropertyValue();
    void createTableAsPropertyValue();
    ICriteriaHeader getCriteriaHeaderPropertyValue();
    int getIntPropertyValue();
    ITCProperty.PropertyName getName();
    String getStringPropertyValue();
    ITable getTablePropertyValue();
    /**
     * Returns one of the five TCPropertyType constants, eTCPropEmpty included.
     */
    ITCProperty.TCPropertyType getType();
    void setName(ITCProperty.PropertyName name);
    void setPropertyValue(String propertyValue);
    /**
     * The overload is chosen by argument type at compile time, so setPropertyValue(5) and
     * setPropertyValue("5") call different methods.
     */
    void setPropertyValue(int propertyValue);
    public static class PropertyName implements java.io.Serializable {

        private final String value;

        public PropertyName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Equal when both wrap the same string or both wrap null.
         */
        public boolean equals(Object o) {
            return o instanceof PropertyName && java.util.Objects.equals(value, ((PropertyName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    public enum TCPropertyType {
        /**
         * Numbers run from 0 to 4 in declaration order, and labels repeat the constant names
         * including the lower-case e prefix, so label lookups must match that spelling exactly.
         */
        eTCPropEmpty(0, "eTCPropEmpty"), eTCPropInt(1, "eTCPropInt"), eTCPropString(2, "eTCPropString"), eTCPropCritObj(3, "eTCPropCritObj"), eTCPropTableCache(4, "eTCPropTableCache");

        private final int num;
        private final String label;

        TCPropertyType(int num, String label) {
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
         * Searches linearly; a number outside 0 to 4 throws IllegalArgumentException.
         */
        public static TCPropertyType getEnumFromNum(int num) {
            for (TCPropertyType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No TCPropertyType for " + num);
        }

        public static TCPropertyType getEnumFromLabel(String label) {
            for (TCPropertyType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No TCPropertyType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
