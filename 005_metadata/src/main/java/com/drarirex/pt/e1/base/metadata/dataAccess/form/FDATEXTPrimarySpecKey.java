/*
 * Three-part spec key: application name, text ID and language. Although the setters take NID,
 * UnsignedInt and Language, name and language come back as strings and the text ID as long.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface FDATEXTPrimarySpecKey extends JDESpecKey {
    String getApplicationName();
    String getLanguage();
    long getTextID();
    void setApplicationName(NID applicationName);
    void setLanguage(Language language);
    void setTextID(UnsignedInt textID);
    String[] ALIASES = {"OBNM", "TEXTID", "LNGP"};
}
