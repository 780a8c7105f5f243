/*
 * Single-part key by data dictionary alias alone, set as an NID and read back as a String, with
 * one entry in its ALIASES constant.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DDCLMNSpecKey3 extends JDESpecKey {
    String getDataDictionaryAlias();
    void setDataDictionaryAlias(NID aDataDictionaryAlias);
    String[] ALIASES = {"OBND"};
}
