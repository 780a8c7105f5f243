/*
 * Adapts an already-built TableBbImpl to the ITableBuilder interface for reading. Columns and
 * indices are handed out in stored order through iterators instead of being built. The column
 * iterator is created once at construction, so buildColumn walks the columns a single time.
 * getIndexBuilder restarts the index walk on the one shared index builder each time it is called.
 * Writing through this builder throws UnsupportedOperationException.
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
 * Hands out the columns and indices of an existing TableBbImpl one by one.
 */
public class TableBuilderBbImpl implements ITableBuilder {

  private TableBbImpl tableImpl;

  private ByteBufferAccess mBufferAccess;

  /**
   *  Column access
   */
  private Iterator colItr;

  /**
   * Index builder
   */
  private TableIndexBuilderBbImpl indexBuilder = new TableIndexBuilderBbImpl();

  public TableBuilderBbImpl(TableBbImpl tableImpl) {
    this.tableImpl = tableImpl;
    init();
  }

  public TableBuilderBbImpl(ByteBufferAccess pBufAccess) {
    throw new UnsupportedOperationException("Writing a TC GLBLTBL in a standalone binary buffer (1)");
  }

  public ITable buildTable(final ITable tbl) {
    throw new UnsupportedOperationException("Writing a TC GLBLTBL in a standalone binary buffer (2)");
  }

    private void init() {
      colItr = tableImpl.getTableColumns().iterator();
    }

  public ITableColumn buildColumn() {
    // Past the last column, next() throws NoSuchElementException.
    return (ITableColumn) colItr.next();
  }

  public ITableIndexBuilder getIndexBuilder() {
    indexBuilder.setIterator(tableImpl.getTableIndices().iterator());
    return indexBuilder;
  }

  /**
   * Does nothing, because the indices are already held by tableImpl.
   */
  public void addTableIndex(ITableIndex index) {
  }

  /**
   * Returns the wrapped table itself, the same instance passed to the constructor.
   */
  public IMetaDataObject fetchResult() {
    return tableImpl;
  }

class TableIndexBuilderBbImpl implements ITableIndexBuilder {
  private TableIndexBbImpl indexImpl;
  private Iterator myItr;
  private Iterator indexColItr;

  public void setIterator(Iterator pItr) { myItr = pItr; }

  /**
   * Must be called before buildIndexCol, since it points indexColItr at the columns of the index
   * it returns. Past the last index, next() throws NoSuchElementException.
   */
  public ITableIndex buildIndex() {
    indexImpl = (TableIndexBbImpl)myItr.next();
    indexColItr = indexImpl.getColumns().iterator();

    return indexImpl;
  }

  public ITableIndexCol buildIndexCol() {
    return (ITableIndexCol)indexColItr.next();
  }

  public ITableIndex fetchResult() {
    return indexImpl;
  }
}
}
