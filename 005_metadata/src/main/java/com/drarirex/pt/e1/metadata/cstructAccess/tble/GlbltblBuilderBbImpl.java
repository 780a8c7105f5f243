/*
 * Exposes a glbltbl table that is already held in a byte buffer through the ITableBuilder
 * interface. Its build calls do not create columns or indexes; each call returns the next one that
 * the GlbltblBbImpl already holds. The table comes either from the first constructor or from
 * buildTable, and init then points the column cursor at that table. The inner index builder walks
 * the indices the same way, and each buildIndex moves the index-column cursor to that index's
 * columns.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableIndexBuilder;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Iterator;

/**
 * @see <code>GlbltblBbImpl</code>
 * @see ITableIndexBuilder
 */
public class GlbltblBuilderBbImpl implements ITableBuilder
{
    private ByteBufferAccess mBufferAccess;
    private GlbltblBbImpl mTableImpl;
    /**
     * Cursor shared by buildColumn; only init sets it, so it restarts only when a table is set.
     */
    private Iterator mColItr;
    private GlbltblIndexBuilderBbImpl mIndexBuilder;

    /*
     * Constructor when table exists.
     */
    public GlbltblBuilderBbImpl(GlbltblBbImpl table)
    {
        mTableImpl = table;
        init();
    }

    /*
     * Constructor to build a new table.
     */
    public GlbltblBuilderBbImpl(ByteBufferAccess bufferAccess)
    {
        mBufferAccess = bufferAccess;
    }

    /**
     * A builder made from a buffer needs this call before buildColumn, getIndexBuilder or
     * fetchResult, because until then mTableImpl is null.
     */
    public ITable buildTable(ITable table)
    {
        mTableImpl = new GlbltblBbImpl(mBufferAccess, table);
        init();
        return mTableImpl;
    }

    private void init()
    {
        mColItr = mTableImpl.getTableColumns().iterator();
    }

    public ITableColumn buildColumn()
    {
        // Returns an existing column; after the last one the iterator throws
        // NoSuchElementException.
        return (ITableColumn) mColItr.next();
    }

    public ITableIndexBuilder getIndexBuilder()
    {
        // Created on first use and then cached, so it keeps iterating the indices of the table
        // present at that first call.
        if (mIndexBuilder == null)
            mIndexBuilder = new GlbltblIndexBuilderBbImpl(mTableImpl.getTableIndices().iterator());
        return mIndexBuilder;
    }

    public IMetaDataObject fetchResult()
    {
        return mTableImpl;
    }

    public void addTableIndex(ITableIndex a_index)
    {
        // Glbltbl does not support the ability to add indexes
    }

    /**
     * Implements the <code>ITableIndexBuilder</code> interface for byte buffer glbltbl access.
     */
    class GlbltblIndexBuilderBbImpl implements ITableIndexBuilder
    {
        private final Iterator mIndexItr;
        private Iterator mIndexColItr;
        private GlbltblIndexBbImpl mIndexImpl;

        GlbltblIndexBuilderBbImpl(Iterator indexItr)
        {
            mIndexItr = indexItr;
        }

        public ITableIndex buildIndex()
        {
            mIndexImpl = (GlbltblIndexBbImpl) mIndexItr.next();
            mIndexColItr = mIndexImpl.getColumns().iterator();
            return mIndexImpl;
        }

        /**
         * buildIndex must run first, because it sets mIndexColItr; before that the field is null.
         */
        public ITableIndexCol buildIndexCol()
        {
            return (ITableIndexCol) mIndexColItr.next();
        }

        public ITableIndex fetchResult()
        {
            return mIndexImpl;
        }
    }
}
