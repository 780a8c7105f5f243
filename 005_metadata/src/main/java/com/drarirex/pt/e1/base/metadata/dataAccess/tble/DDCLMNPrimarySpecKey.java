/*
 * Declares the key for reading one record by table name plus data dictionary alias. Its setters
 * take NID values, while its getters return plain Strings.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface DDCLMNPrimarySpecKey extends JDESpecKey {
    String getDataDictionaryAlias();
    String getTableName();
    void setDataDictionaryAlias(NID aDataDictionaryAlias);
    void setTableName(NID aTableName);
    /**
     * An interface constant, so every implementation shares these two aliases in this order.
     */
    String[] ALIASES = {"OBNM", "OBND"};
}
