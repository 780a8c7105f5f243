/*
 * Describes a metadata object that ties an event spec key to a location given by application, form
 * or section, object, cell and event ids, plus a version and a product type. The nested
 * ProductType enum converts four product kinds to numbers and labels and back again. Both lookups
 * throw on codes they do not know.
 */
package com.drarirex.pt.e1.base.metadata.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IGBRLink extends IMetaDataObject {
    NID getApplicationID();
    UnsignedInt getCellID();
    UnsignedInt getEventID();
    EventSpecKey getEventSpecKey();
    NID getFormOrSectionID();
    /**
     * The ID string has a getter but no setter in this contract.
     */
    String getID();
    UnsignedInt getObjectID();
    IGBRLink.ProductType getProductType();
    NID getVersionID();
    void setApplicationID(NID applicationID);
    void setCellID(UnsignedInt cellID);
    void setEventID(UnsignedInt eventID);
    void setEventSpecKey(EventSpecKey evSpecKey);
    void setFormOrSectionID(NID formOrSectionID);
    void setObjectID(UnsignedInt objectID);
    void setProductType(IGBRLink.ProductType productType);
    void setVersionID(NID versionID);
    /**
     * Codes 0 to 3 are fixed for each constant, so toInt and getEnumFromNum round-trip:
     * getEnumFromNum(UBE.toInt()) returns UBE.
     */
    public enum ProductType {
        APPL(0, "APPL"), UBE(1, "UBE"), BSFN(2, "BSFN"), TBLE(3, "TBLE");

        private final int num;
        private final String label;

        ProductType(int num, String label) {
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
         * Any number outside 0 to 3, such as -1, throws IllegalArgumentException.
         */
        public static ProductType getEnumFromNum(int num) {
            for (ProductType e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No ProductType for " + num);
        }

        /**
         * The label lookup is exact: "BSFN" resolves, while "bsfn" or null throws
         * IllegalArgumentException.
         */
        public static ProductType getEnumFromLabel(String label) {
            for (ProductType e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No ProductType for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
