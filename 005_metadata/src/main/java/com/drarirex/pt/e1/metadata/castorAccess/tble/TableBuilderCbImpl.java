/*
 * Builds a TableCbImpl. buildColumn creates each column and appends it to the table. The inner
 * index builder shares the same current table, and its indices reach the table only through
 * addTableIndex.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableIndexBuilder;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;

/**
 * Implementation of ITableBuilder.
 */
public class TableBuilderCbImpl implements ITableBuilder
{
	/**
	 * the table.
	 */
	private TableCbImpl tableImpl;

	public TableBuilderCbImpl()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public ITable buildTable(ITable oldTable)
	{
		// oldTable is not read. Each call starts a fresh empty table and replaces the one this
		// builder held.
		tableImpl = new TableCbImpl();
		return tableImpl;
	}
	
	/**
	 * Lets columns and indices be added to an existing table without calling buildTable.
	 */
	public TableBuilderCbImpl(TableCbImpl tbleImp) {
		tableImpl = tbleImp;
	}

	/**
	 * {@inheritDoc}
	 */
	public ITableColumn buildColumn()
	{
		// Call order fixes the column's sequence, because getSequenceNumber counts its 1-based
		// position in this collection. For example, the third buildColumn call yields 3.
		TableColumnCbImpl column = new TableColumnCbImpl(tableImpl);
		tableImpl.getTableColumns().add(column);		
		return column;
	}

	/**
	 * {@inheritDoc}
	 */
	public ITableIndexBuilder getIndexBuilder()
	{
	    // The same instance is returned on every call, and it holds only one current index.
	    return indexBuilder;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addTableIndex(ITableIndex index)
	{
	    // buildIndex does not attach the index, so this call is what adds it to the table.
	    tableImpl.getTableIndices().add(index);
	}

	/**
	 * {@inheritDoc}
	 * @see com.drarirex.pt.e1.base.metadata.factory.Builder#fetchResult()
	 */
	public IMetaDataObject fetchResult()
	{
		return tableImpl;
	}
	
	private TableIndexBuilderCbImpl indexBuilder = new TableIndexBuilderCbImpl();
	
	/**
	 * Implimentation of {@link com.drarirex.pt.e1.base.metadata.factory.tble.ITableIndexBuilder ITableIndexBuilder}.
	 */
	class TableIndexBuilderCbImpl implements ITableIndexBuilder {
	    /** the table index. */
	    private TableIndexCbImpl indexImpl;
	    
	    /** {@inheritDoc}
	     * @see com.drarirex.pt.e1.base.metadata.factory.tble.ITableIndexBuilder#buildIndex()
	     */
	    public ITableIndex buildIndex() {
	        // Binds the index to whichever table is current at this moment.
	        indexImpl = new TableIndexCbImpl(tableImpl);
	        return indexImpl;
	    }
	
	    /** {@inheritDoc}
	     * @see com.drarirex.pt.e1.base.metadata.factory.tble.ITableIndexBuilder#buildIndexCol()
	     */
	    public ITableIndexCol buildIndexCol() {
	        // Appends to the most recently built index, so buildIndex must come first.
	        TableIndexColCbImpl column = new TableIndexColCbImpl(indexImpl);
	        indexImpl.getColumns().add(column);
	        return column;
	    }
	
	    /** {@inheritDoc}
	     * @see com.drarirex.pt.e1.base.metadata.factory.tble.ITableIndexBuilder#fetchResult()
	     */
	    public ITableIndex fetchResult() {
	        return indexImpl;
	    }
	}
}
