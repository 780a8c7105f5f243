/*
 * Spec key holding only a template name, set as an NID and returned as a string.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DSTMPLPrimarySpecKey extends JDESpecKey {
    String getTemplateName();
    void setTemplateName(NID templateName);
    String[] ALIASES = {"OBNM"};
}
