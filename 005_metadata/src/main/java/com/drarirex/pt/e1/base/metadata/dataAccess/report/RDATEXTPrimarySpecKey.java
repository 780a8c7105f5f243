/*
 * Five-part spec key: report name, version name, text ID, language and system code. Every part
 * except the text ID is read back as a string and the text ID as long, whatever wrapper type its
 * setter takes.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface RDATEXTPrimarySpecKey extends JDESpecKey {
    String getLanguage();
    String getReportName();
    String getSystemCode();
    long getTextID();
    String getVersionName();
    void setLanguage(Language aLanguage);
    void setReportName(NID aReportName);
    void setSystemCode(SystemCode aSystemCode);
    void setTextID(UnsignedInt aTextID);
    void setVersionName(NID aVersionName);
    String[] ALIASES = {"OBNM", "VERS", "TEXTID", "LNGP", "SY"};
}
