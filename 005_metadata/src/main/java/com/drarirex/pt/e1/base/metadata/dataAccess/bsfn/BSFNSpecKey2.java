/*
 * Alternate spec key on an object name alone, set as an NID and read back as a string.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface BSFNSpecKey2 extends JDESpecKey {
    String getObjectName();
    void setObjectName(NID inObjectName);
    String[] ALIASES = {"OBNM"};
}
