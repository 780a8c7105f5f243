/*
 * Declares a Builder of an ITable from an earlier table, adding ITableIndex entries that the
 * ITableIndexBuilder from getIndexBuilder makes and producing ITableColumn values through
 * buildColumn.
 */
package com.drarirex.pt.e1.base.metadata.factory.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;

public interface ITableBuilder extends Builder {
    void addTableIndex(ITableIndex index);
    ITableColumn buildColumn();
    ITable buildTable(ITable oldTable);
    ITableIndexBuilder getIndexBuilder();
}
