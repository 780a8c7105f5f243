/*
 * Declares print settings for a report: page height, width, size, orientation and source, printer
 * type, and five string settings held in their own value classes. Unlike the record interfaces in
 * this package it does not extend IRDARecord and has no key. Each wrapper compares by its string,
 * accepts null, and offers a shared EMPTY_STRING instance, so callers can set an empty value
 * without building a new one.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDAPrintInfo {
    IRDAPrintInfo.RDACharacterSet getCharacterSet();
    IRDAPrintInfo.RDACodePage getCodePage();
    IRDAPrintInfo.RDAFont getFont();
    /**
     * Height and width are UnsignedInt, while size, orientation and source are UnsignedShort.
     */
    UnsignedInt getPageHeight();
    UnsignedShort getPageOrientation();
    UnsignedShort getPageSize();
    UnsignedShort getPageSource();
    UnsignedInt getPageWidth();
    UnsignedInt getPrinterType();
    IRDAPrintInfo.RDAQueue getQueueName();
    /**
     * Both server strings share one wrapper type, so a value read from one getter can be passed to
     * either setter.
     */
    IRDAPrintInfo.RDAServerString getServerString1();
    IRDAPrintInfo.RDAServerString getServerString2();
    void setCharacterSet(IRDAPrintInfo.RDACharacterSet chset);
    void setCodePage(IRDAPrintInfo.RDACodePage rdacp);
    void setFont(IRDAPrintInfo.RDAFont rdaFont);
    void setPageHeight(UnsignedInt i);
    void setPageOrientation(UnsignedShort i);
    void setPageSize(UnsignedShort i);
    void setPageSource(UnsignedShort i);
    void setPageWidth(UnsignedInt i);
    void setPrinterType(UnsignedInt i);
    void setQueueName(IRDAPrintInfo.RDAQueue queue);
    void setServerString1(IRDAPrintInfo.RDAServerString srvstr);
    void setServerString2(IRDAPrintInfo.RDAServerString svstr);
    /**
     * A distinct wrapper type, so a character set cannot be passed where a code page or font is
     * expected, even when the text matches.
     */
    public static class RDACharacterSet implements java.io.Serializable {

        private final String value;

        public RDACharacterSet(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Objects.equals makes two instances wrapping null equal, but an instance wrapping null
         * never equals EMPTY_STRING.
         */
        public boolean equals(Object o) {
            return o instanceof RDACharacterSet && java.util.Objects.equals(value, ((RDACharacterSet) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }

        /**
         * A shared immutable instance; compare it with equals, since new RDACharacterSet("") is
         * equal to it but is not the same object.
         */
        public static final RDACharacterSet EMPTY_STRING = new RDACharacterSet("");
    }
    public static class RDACodePage implements java.io.Serializable {

        private final String value;

        public RDACodePage(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof RDACodePage && java.util.Objects.equals(value, ((RDACodePage) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }

        public static final RDACodePage EMPTY_STRING = new RDACodePage("");
    }
    public static class RDAFont implements java.io.Serializable {

        private final String value;

        public RDAFont(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof RDAFont && java.util.Objects.equals(value, ((RDAFont) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }

        public static final RDAFont EMPTY_STRING = new RDAFont("");
    }
    public static class RDAQueue implements java.io.Serializable {

        private final String value;

        public RDAQueue(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof RDAQueue && java.util.Objects.equals(value, ((RDAQueue) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }

        public static final RDAQueue EMPTY_STRING = new RDAQueue("");
    }
    public static class RDAServerString implements java.io.Serializable {

        private final String value;

        public RDAServerString(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof RDAServerString && java.util.Objects.equals(value, ((RDAServerString) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }

        /**
         * One constant serves both server string settings, because they share this type.
         */
        public static final RDAServerString EMPTY_STRING = new RDAServerString("");
    }
}
