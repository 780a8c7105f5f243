/*
 * Spec key on a business view name only; ALIASES lists its single column alias.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface BSVWPrimarySpecKey extends JDESpecKey {
    String getBSVWName();
    void setBSVWName(NID bsvwName);
    String[] ALIASES = {"OBNM"};
}
