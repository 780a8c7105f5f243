/*
 * Alternate spec key on the form name alone, without an application name part.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface SVRDTLSpecKey2 extends JDESpecKey {
    String getFormName();
    void setFormName(NID formName);
    String[] ALIASES = {"FMNM"};
}
