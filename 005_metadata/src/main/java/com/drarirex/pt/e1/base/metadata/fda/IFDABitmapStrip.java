/*
 * Declares a record for a bitmap strip: its file name wrapped in BMPName, an UnsignedShort ID, a
 * short image count and key info.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IFDABitmapStrip extends IFDARecord {
    IFDABitmapStrip.BMPName getBitmapStripFileName();
    UnsignedShort getBitmapStripId();
    short getImageCount();
    IFDARecordKey getKeyInfo();
    void setBitmapStripFileName(IFDABitmapStrip.BMPName bmpName);
    void setBitmapStripId(UnsignedShort id);
    void setImageCount(short number);
    /**
     * Wraps a file-name string with value equality, so two BMPName objects with the same text are
     * equal and hash alike; a null value is allowed and equals another null value.
     */
    public static class BMPName implements java.io.Serializable {

        private final String value;

        public BMPName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof BMPName && java.util.Objects.equals(value, ((BMPName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }

        public static final BMPName EMPTY_STRING = new BMPName("");
    }
}
