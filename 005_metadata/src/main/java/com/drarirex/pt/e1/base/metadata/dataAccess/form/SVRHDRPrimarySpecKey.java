/*
 * Spec key on the application name alone, set as an NID and read back as a string.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface SVRHDRPrimarySpecKey extends JDESpecKey {
    String getApplicationName();
    void setApplicationName(NID applicationName);
    String[] ALIASES = {"OBNM"};
}
