/*
 * Declares one column of a table index: its alias, sequence within the index, index identifier,
 * table and sort order. Both setOrderBy and setSortOrder take IDDKEYD.OrderBy.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface ITableIndexCol {
    String getColumnAlias();
    int getColumnSequence();
    long getIndexIdentifier();
    IDDKEYD.OrderBy getOrderBy();
    String getTableName();
    void setColumnSequence(int i);
    void setIndexIdentifier(UnsignedInt ui);
    void setOrderBy(IDDKEYD.OrderBy s);
    void setSortOrder(IDDKEYD.OrderBy s);
}
