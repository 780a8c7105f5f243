/*
 * System variable data structure object: a data type plus a SystemVariableID, the enum that
 * DSOConstant also uses for its variable ID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface DSOSystemVariable extends DataStructObject {
    JdeEVDT getEverestDataTypeID();
    DSOSystemVariable.SystemVariableID getVariableID();
    void setEverestDataTypeID(JdeEVDT id);
    void setVariableID(DSOSystemVariable.SystemVariableID id);
    /**
     * IDs 0 to 4 in declaration order: date, time, user, environment and program. toShort casts
     * these values without loss.
     */
    public enum SystemVariableID {
        SV_DATE(0, "SV_DATE"), SV_TIME(1, "SV_TIME"), SV_USER(2, "SV_USER"), SV_ENVIRONMENT(3, "SV_ENVIRONMENT"), SV_PROGRAM(4, "SV_PROGRAM");

        private final int num;
        private final String label;

        SystemVariableID(int num, String label) {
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
         * Scans values() for a matching number. getEnumFromNum(3) returns SV_ENVIRONMENT, and 5
         * throws "No SystemVariableID for 5".
         */
        public static SystemVariableID getEnumFromNum(int num) {
            for (SystemVariableID e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SystemVariableID for " + num);
        }

        /**
         * The label must match exactly, prefix included, so "SV_DATE" returns SV_DATE while "DATE"
         * throws IllegalArgumentException.
         */
        public static SystemVariableID getEnumFromLabel(String label) {
            for (SystemVariableID e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No SystemVariableID for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
