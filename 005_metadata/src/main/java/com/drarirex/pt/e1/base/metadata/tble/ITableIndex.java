/*
 * Declares one table index: its table, identifier, description, columns, and primary and unique
 * flags. Setters take NID, UnsignedInt and IDDKEYH.IndexDescription, while getters return String
 * and long.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

public interface ITableIndex {
    void setTableName(NID nid);
    Collection getColumns();
    String getDescription();
    long getIndexIdentifier();
    String getTableName();
    boolean isPrimary();
    boolean isUnique();
    void setDescription(IDDKEYH.IndexDescription desc);
    void setIndexIdentifier(UnsignedInt ui);
    void setPrimary(boolean primary);
    void setUnique(boolean unique);
}
