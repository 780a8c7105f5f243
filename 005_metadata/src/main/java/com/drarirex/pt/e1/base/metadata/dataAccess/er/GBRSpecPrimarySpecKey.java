/*
 * Spec key on an event spec key alone, set as an EventSpecKey and read back as a string.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.er;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;

public interface GBRSpecPrimarySpecKey extends JDESpecKey {
    String getEventSpecKey();
    void setEventSpecKey(EventSpecKey eventSpecKey);
    String[] ALIASES = {"EVSK"};
}
