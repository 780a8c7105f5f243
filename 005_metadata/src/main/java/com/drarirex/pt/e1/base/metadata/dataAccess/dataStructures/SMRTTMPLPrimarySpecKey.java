/*
 * Two-part spec key of a template name and a named map name, both set as NID and read as strings.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface SMRTTMPLPrimarySpecKey extends JDESpecKey {
    String getNamedMapName();
    String getTemplateName();
    void setNamedMapName(NID namedMapName);
    void setTemplateName(NID tempName);
    String[] ALIASES = {"OBNM", "NMNAME"};
}
