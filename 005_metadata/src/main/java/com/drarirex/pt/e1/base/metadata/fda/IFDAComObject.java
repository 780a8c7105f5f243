/*
 * Declares a record for a COM object: its class ID and IIDCP as JdeGuidString, license-key and
 * property bytes, major and minor library version numbers, flags, a sequence number and a form
 * NID. ComObjectType separates the ACTIVEX and AUTOMATION kinds. COMClassId is a string wrapper
 * with value equality.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDAComObject extends IFDARecord {
    UnsignedInt getActiveXControlObjectId();
    UnsignedShort getAutomationObjectSequenceNumber();
    JdeGuidString getCOMClassId();
    IFDAComObject.ComObjectType getComObjectType();
    UnsignedInt getFlags();
    NID getFormName();
    JdeGuidString getIIDCP();
    IFDARecordKey getKeyInfo();
    byte[] getLicenseKeyByteArray();
    short getMajorLibVersionNumber();
    short getMinorLibVersionNumber();
    byte[] getPropertiesByteArray();
    void setActiveXControlObjectId(UnsignedInt activeXControlObjectId);
    void setAutomationObjectSequenceNumber(UnsignedShort automationObjectSequenceNumber);
    void setCOMClassId(JdeGuidString COMClassId);
    void setComObjectType(IFDAComObject.ComObjectType comObjectType);
    void setFlags(UnsignedInt flags);
    void setFormName(NID eventProcsFormName);
    void setIIDCP(JdeGuidString IIDCP);
    void setLicenseKeyByteArray(byte[] licenseKeyByteArray);
    void setMajorLibVersionNumber(short majorLibVersionNumber);
    void setMinorLibVersionNumber(short minorLibVersionNumber);
    void setPropertiesByteArray(byte[] propertiesByteArray);
    /**
     * Wraps a string with value-based equals and hashCode, so two instances with the same text, or
     * both holding null, are equal and hash alike.
     */
    public static class COMClassId implements java.io.Serializable {

        private final String value;

        public COMClassId(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof COMClassId && java.util.Objects.equals(value, ((COMClassId) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Kind of COM object, stored as 0 or 1; each label equals its constant name, so toString and
     * name() agree.
     */
    public enum ComObjectType {
        ACTIVEX(0, "ACTIVEX"), AUTOMATION(1, "AUTOMATION");

        private final int num;
        private final String label;

        ComObjectType(int num, String label) {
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
         * Linear scan; 0 gives ACTIVEX, 1 gives AUTOMATION, and any other number throws
         * IllegalArgumentException.
         */
        public static ComObjectType getEnumFromNum(int num) {
            for (ComObjectType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No ComObjectType for " + num);
        }

        /**
         * Case-sensitive: "ACTIVEX" matches, but "ActiveX" throws; a null label matches nothing
         * and also throws.
         */
        public static ComObjectType getEnumFromLabel(String label) {
            for (ComObjectType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No ComObjectType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
