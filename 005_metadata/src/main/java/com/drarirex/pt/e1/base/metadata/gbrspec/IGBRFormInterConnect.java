/*
 * An IGBRRecord aimed at a form in an application, carrying the form and application names, a
 * template name, a flag word, a version description and parameters. Here the version
 * DataStructObject and the parameter Collection are read-only. IGBRReportInterConnect, by
 * contrast, has a setter for its version object.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface IGBRFormInterConnect extends IGBRRecord {
    NID getApplicationName();
    UnsignedInt getFlagWord();
    NID getFormName();
    Collection getParams();
    NID getTmplName();
    VersionDesc getVersionDesc();
    DataStructObject getVersionObject();
    void setApplicationName(NID applicationName);
    void setFlagWord(UnsignedInt flags);
    void setFormName(NID formName);
    void setTmplName(NID templateName);
    void setVersionDesc(VersionDesc versionDesc);
}
