/*
 * Declares the report-level record: data source and template NIDs, source, target and next text
 * ids, colour, font, point size, scale, paper type, several flag sets, a row limit, a wait time
 * and print settings.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDAReport extends IRDARecord {
    UnsignedInt getCoverPageFlags();
    UnsignedByte getDataSourceStyleFlags();
    IRDARecordKey getKeyInfo();
    /**
     * The row limit, report flags, scale factor and wait time are plain ints, while the other flag
     * sets and ids use unsigned wrappers.
     */
    int getLimitRowsValue();
    /**
     * Neither getLogFont nor getPrintInfo has a setter in this interface.
     */
    IJdeLogFont getLogFont();
    UnsignedInt getNextTextID();
    NID getPOTemplateName();
    IRDAReport.RDAPaperType getPaperType();
    UnsignedShort getPointSize();
    IRDAPrintInfo getPrintInfo();
    UnsignedInt getRGBColorRef();
    NID getReportDSName();
    int getReportFlags();
    UnsignedInt getReportPropertyFlags();
    int getScaleFactor();
    UnsignedInt getSourceDataTextID();
    int getSubsystemWaitTime();
    UnsignedInt getTargetDataTextID();
    void setCoverPageFlags(UnsignedInt iCoverPageFlags);
    void setDataSourceStyleFlags(UnsignedByte iDataSourceStyleFlags);
    void setLimitRowsValue(int iLimitRowsValue);
    void setNextTextID(UnsignedInt iNextTextID);
    void setPOTemplateName(NID iPOTemplateName);
    void setPaperType(IRDAReport.RDAPaperType iPaperType);
    void setPointSize(UnsignedShort iPointSize);
    void setRGBColorRef(UnsignedInt iRGBColorRef);
    void setReportDSName(NID iReportDSName);
    void setReportFlags(int iReportFlags);
    void setReportPropertyFlags(UnsignedInt iReportPropertyFlags);
    void setScaleFactor(int iScaleFactor);
    void setSourceDataTextID(UnsignedInt iSourceTextID);
    void setSubsystemWaitTime(int iSubsystemWaitTime);
    void setTargetDataTextID(UnsignedInt iTargetTextID);
    /**
     * A string-backed value compared by content; unlike the print info wrappers, it has no
     * EMPTY_STRING constant, and it accepts null.
     */
    public static class RDAPaperType implements java.io.Serializable {

        private final String value;

        public RDAPaperType(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof RDAPaperType && java.util.Objects.equals(value, ((RDAPaperType) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
