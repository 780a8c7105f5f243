/*
 * Two-part spec key of application name and form name, both set as NID and read as strings.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface SVRDTLPrimarySpecKey extends JDESpecKey {
    String getApplicationName();
    String getFormName();
    void setApplicationName(NID applicationName);
    void setFormName(NID formName);
    String[] ALIASES = {"OBNM", "FMNM"};
}
