/*
 * An IGBRRecord aimed at a report: report and template names, a target section id, a flag word, a
 * version description and a settable version DataStructObject. Its parameters come as a read-only
 * raw Collection.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface IGBRReportInterConnect extends IGBRRecord {
    UnsignedInt getFlagWord();
    Collection getParams();
    NID getReportName();
    NID getTmplName();
    /**
     * The section id fixes the target inside the report, whereas IGBRFormInterConnect uses a form
     * name and an application name.
     */
    UnsignedInt getToSectionID();
    VersionDesc getVersionDesc();
    DataStructObject getVersionObject();
    void setFlagWord(UnsignedInt ui);
    void setReportName(NID nid);
    void setTmplName(NID nid);
    void setToSectionID(UnsignedInt ui);
    void setVersionDesc(VersionDesc versionDesc);
    void setVersionObject(DataStructObject verObj);
}
