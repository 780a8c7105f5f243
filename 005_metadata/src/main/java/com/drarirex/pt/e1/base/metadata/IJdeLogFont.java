/*
 * Font description whose byte-sized settings use UnsignedByte and whose height, width, weight,
 * escapement and orientation are signed shorts. The face name is boxed in LFFaceName. Each getter
 * has a matching setter of the same type.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;

public interface IJdeLogFont {
    UnsignedByte getCharSet();
    UnsignedByte getClipPrecision();
    short getEscapement();
    UnsignedByte getFlags();
    short getHeight();
    IJdeLogFont.LFFaceName getLFFaceName();
    short getOrientation();
    UnsignedByte getOutPrecision();
    UnsignedByte getPitchAndFamily();
    UnsignedByte getQuality();
    short getWeight();
    short getWidth();
    void setCharSet(UnsignedByte charset);
    void setClipPrecision(UnsignedByte clipPrecision);
    void setEscapement(short escapement);
    void setFlags(UnsignedByte flags);
    void setHeight(short height);
    void setLFFaceName(IJdeLogFont.LFFaceName faceName);
    void setOrientation(short orientation);
    void setOutPrecision(UnsignedByte outPrecision);
    void setPitchAndFamily(UnsignedByte pitchAndFamily);
    void setQuality(UnsignedByte quality);
    void setWeight(short weight);
    void setWidth(short width);
    /**
     * The face name is compared by exact string value; a null name equals only another null name
     * and hashes to 0.
     */
    public static class LFFaceName implements java.io.Serializable {

        private final String value;

        public LFFaceName(String value) {
            this.value = value;
        }

        /**
         * Gives back the name exactly as stored, with no trimming or padding.
         */
        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof LFFaceName && java.util.Objects.equals(value, ((LFFaceName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
