/*
 * An IGBRRecord for a file I/O step: a DSOFileIO, an index id, a flag word, parameters and one of
 * nine operations. The Operations enum converts between constants, numeric codes and labels. Both
 * lookups throw on codes they do not know.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface IGBRFileIOOperation extends IGBRRecord {
    DSOFileIO getDsFileIO();
    UnsignedInt getFlagWord();
    Collection getGBRParams();
    UnsignedInt getIndexId();
    IGBRFileIOOperation.Operations getOperation();
    void setFlagWord(UnsignedInt flags);
    void setIndexId(UnsignedInt index);
    void setOperation(IGBRFileIOOperation.Operations operation);
    /**
     * Codes 0 to 8 follow declaration order; FETCHNEXT.toInt() is 5, and getEnumFromNum(5) returns
     * FETCHNEXT.
     */
    public enum Operations {
        OPEN(0, "OPEN"), CLOSE(1, "CLOSE"), SELECT(2, "SELECT"), SELECTALL(3, "SELECTALL"), FETCHSINGLE(4, "FETCHSINGLE"), FETCHNEXT(5, "FETCHNEXT"), INSERT(6, "INSERT"), UPDATE(7, "UPDATE"), DELETE(8, "DELETE");

        private final int num;
        private final String label;

        Operations(int num, String label) {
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
         * Numbers outside 0 to 8 throw IllegalArgumentException rather than returning null.
         */
        public static Operations getEnumFromNum(int num) {
            for (Operations e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Operations for " + num);
        }

        /**
         * Matching is exact and case-sensitive: "SELECTALL" resolves, while "SelectAll" or null
         * throws IllegalArgumentException.
         */
        public static Operations getEnumFromLabel(String label) {
            for (Operations e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Operations for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
