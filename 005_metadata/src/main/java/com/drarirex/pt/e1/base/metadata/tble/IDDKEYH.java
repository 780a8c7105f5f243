/*
 * Declares an index header for a table: its identifier, its description, and primary and unique
 * flags.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDDKEYH extends IMetaDataObject {
    String getDescription();
    String getID();
    long getIndexIdentifier();
    String getTableName();
    boolean isPrimary();
    boolean isUnique();
    /**
     * Takes an IndexDescription, which declares no methods, while getDescription returns a String.
     */
    void setDescription(IDDKEYH.IndexDescription description);
    void setIndexIdentifier(UnsignedInt indexIdentifier);
    void setPrimary(boolean isPrimary);
    void setTableName(NID tableName);
    void setUnique(boolean isUnique);
    public interface IndexDescription {
    }
}
