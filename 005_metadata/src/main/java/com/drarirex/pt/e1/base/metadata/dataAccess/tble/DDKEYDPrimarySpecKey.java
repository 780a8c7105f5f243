/*
 * Three-part key of table name, index identifier and data dictionary alias.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DDKEYDPrimarySpecKey extends JDESpecKey {
    String getDataDictionaryAlias();
    long getIndexIdentifier();
    String getTableName();
    void setDataDictionaryAlias(NID aDataDictionaryAlias);
    /**
     * The identifier goes in as an UnsignedInt but comes back from getIndexIdentifier as a long,
     * so callers compare it as a long.
     */
    void setIndexIdentifier(UnsignedInt anIndexIdentifier);
    void setTableName(NID aTableName);
    String[] ALIASES = {"OBNM", "INID", "OBND"};
}
