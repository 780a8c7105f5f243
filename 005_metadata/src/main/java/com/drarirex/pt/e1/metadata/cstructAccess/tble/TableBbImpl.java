package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Overlay of a GLBLTBL table spec: a fixed header, then the column records, then the index
 * records. Each array is padded to alignment when it is non-empty.
 */
public class TableBbImpl extends MDObjBbImpl implements ITable {

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableBbImpl.class.getName());

  private SpecFieldNID szTable;

  // This field must align at 8 byte boundary
  private SpecFieldUInt lAddedSize;

  private SpecFieldUShort nNumIndex;

  private SpecFieldString szSQLTableName;

  private SpecFieldUShort nNumCols;

  private SpecFieldLPVOID hNode;
  private SpecFieldLPVOID lpGlobalIndex;
  private SpecFieldLPVOID lpColumns;
  private SpecFieldChar cHasSecurity;

  // This field must align at 8 byte boundary
  private SpecFieldInt b_HasSecurityInfo;

  private SpecFieldChar cWorkObjectLoaded;
  private SpecFieldLPVOID lpRowSecurity;
  private SpecFieldShort nNumSecureCols;
  private SpecFieldInt lTriggerLevelCheck;

  private SpecFieldLPVOID pPostFTrigger;
  private SpecFieldLPVOID pPreUTrigger;
  private SpecFieldLPVOID pPostUTrigger;
  private SpecFieldLPVOID pPreDTrigger;
  private SpecFieldLPVOID pPostDTrigger;
  private SpecFieldLPVOID pPreITrigger;
  private SpecFieldLPVOID pPostITrigger;
  private SpecFieldLPVOID pCurrencyTrigger;

  private TableColumnBbImpl[] columns;

  private TableIndexBbImpl[] indices;

  /**
   * @param bb byte buffer to read the table from at its position.
   */
  public TableBbImpl(final ByteBuffer bb) {
    super(bb);
    setupStructureAttributes();
  }

  /**
   * @param bb writeable byte buffer to be filled at current position
   * @param tbl Object whose column and index counts are used
   */
  public TableBbImpl(final ByteBuffer bb, final ITable tbl) {
    super(bb);
    setupStructureAttributes(tbl);
    // This must run after setupStructureAttributes, when bb.position() is past the last index
    // record. lAddedSize then holds the whole table's byte length, e.g. a start of 100 and an end
    // of 740 store 640.
    lAddedSize.setValue(bb.position() - getByteBufferStartPos());
  }

  protected Object getFieldValue(final Field pField) throws IllegalAccessException {
    return pField.get(this);
  }

  protected void setupStructureAttributes() {
    setupStructureAttributes(null);
  }

  protected void setupStructureAttributes(final ITable tbl) {
    ByteBuffer bb = getSpecData();
    // Every alignment call below pads relative to this start position.
    int baseStartPos = bb.position();

    szTable = new SpecFieldNID(bb);
    // Padding is inserted here, before lAddedSize, as its alignment note requires. Moving the call
    // changes every later offset.
    calc64BitStructureAlignment(bb, baseStartPos);
    lAddedSize = new SpecFieldUInt(bb);

    nNumIndex = new SpecFieldUShort(bb);

    szSQLTableName = new SpecFieldString(30, bb);

    nNumCols = new SpecFieldUShort(bb);

    hNode = new SpecFieldLPVOID(bb);
    lpGlobalIndex = new SpecFieldLPVOID(bb);
    lpColumns = new SpecFieldLPVOID(bb);
    cHasSecurity = new SpecFieldChar(bb);

    // The char just read can leave bb unaligned, so padding goes in before b_HasSecurityInfo.
    calc64BitStructureAlignment(bb, baseStartPos);

    b_HasSecurityInfo = new SpecFieldInt(bb);

    cWorkObjectLoaded = new SpecFieldChar(bb);
    lpRowSecurity = new SpecFieldLPVOID(bb);
    nNumSecureCols = new SpecFieldShort(bb);
    lTriggerLevelCheck = new SpecFieldInt(bb);

    pPostFTrigger = new SpecFieldLPVOID(bb);
    pPreUTrigger = new SpecFieldLPVOID(bb);
    pPostUTrigger = new SpecFieldLPVOID(bb);
    pPreDTrigger = new SpecFieldLPVOID(bb);
    pPostDTrigger = new SpecFieldLPVOID(bb);
    pPreITrigger = new SpecFieldLPVOID(bb);
    pPostITrigger = new SpecFieldLPVOID(bb);
    pCurrencyTrigger = new SpecFieldLPVOID(bb);

    // The header is padded at its end, before any array starts.
    calc64BitStructureAlignment(bb, baseStartPos);

    // Set the number of Columns either from the incoming table
    // or else from what is in the buffer.
    int numCols = (tbl != null) ? tbl.getTableColumns().size() : nNumCols.getValue();

    columns = new TableColumnBbImpl[numCols];

    // The first array element starts on an aligned boundary
    if (numCols > 0) {
      calc64BitStructureAlignment(bb, baseStartPos);
    }

    int i = 0;
    if (tbl != null) {
      // Create the column objects with data from the table.
      Iterator col = tbl.getTableColumns().iterator();
      // This assumes the second getTableColumns() call yields at least numCols elements; otherwise
      // next() throws NoSuchElementException.
      for (i = 0; i < numCols; i++) {
        columns[i] = new TableColumnBbImpl(bb, (ITableColumn) col.next());
      }
      nNumCols.setValue(numCols);
    } else {
      // Create the column objects from the buffer
      for (i = 0; i < numCols; i++) {
        columns[i] = new TableColumnBbImpl(bb);
      }
    }

    // Now the table indices
    int numIndices = (tbl != null) ? tbl.getTableIndices().size() : nNumIndex.getValue();
    indices = new TableIndexBbImpl[numIndices];

    // With zero indices, no padding is added and nothing follows the columns.
    if (numIndices > 0) {
      calc64BitStructureAlignment(bb, baseStartPos);
    }

    if (tbl != null) {
      // Create the index objects sized by the table's index column counts.
      Iterator idx = tbl.getTableIndices().iterator();
      for (i = 0; i < numIndices; i++) {
        // Only each index's column count reaches the written record; its identifier, flags and
        // name are not copied here.
        int subNumCols = ((ITableIndex) idx.next()).getColumns().size();
        indices[i] = new TableIndexBbImpl(bb, subNumCols);
      }

      nNumIndex.setValue(numIndices);
    } else {
      // Create the index objects from the buffer
      for (i = 0; i < numIndices; i++) {
        indices[i] = new TableIndexBbImpl(bb);
      }
    }
  }

  /**
   * @param tbl table to compute the size for
   * @param pTableCurStartPos start position of the table in the buffer
   * @return size in bytes.
   */
  public static int calcNeededBufferSize(ITable tbl, final int pTableCurStartPos) {
    // This sum must follow the same layout as setupStructureAttributes. Columns are sized one at a
    // time, because each may differ in size and its padding depends on where it starts.
    int curObjSize = getNeededBufferSize(TableBbImpl.class, pTableCurStartPos);

    Iterator col = tbl.getTableColumns().iterator();
    for (ITableColumn curMeta = null; col.hasNext(); ) {
      curMeta = (ITableColumn) col.next();

      // Factor in the current position, since we are appending a variable number of bytes to this buffer
      curObjSize += TableColumnBbImpl.calcNeededBufferSize(curMeta, curObjSize + pTableCurStartPos);
    }

    // The index records are sized as one array, starting right after the last column.
    curObjSize += getNeededBufferSizeForArray(tbl.getTableIndices().size(), TableIndexBbImpl.class,
                                              curObjSize + pTableCurStartPos);

    return (curObjSize);
  }

  public static int[] getComplexTypeFieldAndAlignmentSize(Field pField) {
    // no complex types
    return null;
  }

  /**
   * szSQLTableName is declared as a plain SpecFieldString, so its byte size is given here. Any
   * other field, or a rename of this one, raises an AssertionError.
   */
  public static int getUnknownFieldSize(Field pField) {
    try {
      // Unknown fields: fields unknown to framework and not to be handled generically.
      if (pField.equals(TableBbImpl.class.getDeclaredField("szSQLTableName")))
        return 62;
    } catch (NoSuchFieldException e) {
      AssertionError afw = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
      sE1Logger.severe(25, null, null, null, afw);
      throw (afw);
    }
    throw new AssertionError(pField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
  }

  public void setTableName(NID tableID) {
    if (tableID == null)
      throw new IllegalArgumentException("tableID cannot be null.");
    szTable.setNID(tableID);
  }

  public ITable.SQLTableName getSQLTableName() {
    return (new ITable.SQLTableName(szSQLTableName.toString()));
  }

  public void setSQLTableName(ITable.SQLTableName TblName) {
    // A null TblName throws NullPointerException.
    szSQLTableName.setString(TblName.toString());
  }

  public Collection getTableIndices() {
    // Returns a fixed-size list backed by the array, as does getTableColumns.
    return (Arrays.asList(indices));
}

  public Collection getTableColumns() {
    return (Arrays.asList(columns));
  }

  public String getTableName() {
    return (szTable.toString());
  }

  public IDDTableOLInfo getOLInfo() {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public JdeSpecType getSpecType() {
    return JdeSpecType.GLBLTBL;
  }
  
  public String getID() {
    return (TypeUtils.getObjectID(this));
  }
  
}
