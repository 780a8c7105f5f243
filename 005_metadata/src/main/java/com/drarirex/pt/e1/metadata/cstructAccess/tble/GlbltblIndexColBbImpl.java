/*
 * Maps one index-column entry of a global-table index onto a byte buffer. The entry holds a
 * leading unsigned int, the column's data dictionary NID and a one-character sort order, created
 * in that buffer order. GlbltblIndexBbImpl builds these entries back to back after its own fields.
 * Alias and sort order are read and written through the field objects. Table name, index
 * identifier and column sequence have no field here, so their getters and setters throw
 * UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class GlbltblIndexColBbImpl extends MDObjBbImpl implements ITableIndexCol {
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(GlbltblIndexColBbImpl.class.getName());

  private SpecFieldUInt mDontUseAnyMore;
  private SpecFieldNID mDict;
  private SpecFieldChar mSortOrder; // 0 = asc, 1 = desc

  private static final char STORAGE_SORT_ORDER_ASCENDING  = 0x00;
  private static final char STORAGE_SORT_ORDER_DESCENDING = 0x01;

  public GlbltblIndexColBbImpl(final ByteBuffer bb) {
    super(bb);
    setupStructureAttributes();
  }

  /**
   * @param bb buffer to write the index column to at its current position
   * @param col index column being written
   */
  public GlbltblIndexColBbImpl(final ByteBuffer bb, final ITableIndexCol col) {
    super(bb);
    setupStructureAttributes(col);
  }

  protected Object getFieldValue(final Field pField) throws IllegalAccessException {
    return pField.get(this);
  }

  protected void setupStructureAttributes() {
    setupStructureAttributes(null);
  }

  /**
   * col is only tested for null. The alias and sort order are not taken from it; they change
   * through setColumnAlias and setSortOrder.
   */
  protected void setupStructureAttributes(final ITableIndexCol col) {

    ByteBuffer bb = getSpecData();

    // Keep these three constructor calls in this order: each field is created on the same buffer
    // in turn, and that order fixes the entry layout.
    mDontUseAnyMore = new SpecFieldUInt(bb);

    mDict = new SpecFieldNID(bb);

    mSortOrder = new SpecFieldChar(bb);

    // unused field is always written as zero
    if (col != null) mDontUseAnyMore.setValue(0L);

    // The message is built only when debug logging is on, and it shows the NID just mapped from
    // the buffer.
    if (sE1Logger.isDebug()) {
      StringBuffer debugAlias = new StringBuffer(286);
      debugAlias.append("GlbltblIndexColBbImpl parsing <");
      debugAlias.append(mDict.getNID());
      debugAlias.append(">");
      sE1Logger.debug(25, debugAlias.toString(), null, null, null);
    }
  }

  public void setColumnAlias(NID columnDataItem) {
    if (columnDataItem == null)
      throw new IllegalArgumentException("columnDataItem cannot be null.");
    mDict.setNID(columnDataItem);
  }

  /**
   * Returns the NID field's string form, the same value that setColumnAlias stores.
   */
  public String getColumnAlias() {
    return (mDict.toString());
  }

  public void setSortOrder(IDDKEYD.OrderBy order) {
    if (order == null)
      throw new IllegalArgumentException("order cannot be null.");

    // Only ASCENDING maps to 0x00, and every other OrderBy value is stored as 0x01.
    if (order == IDDKEYD.OrderBy.ASCENDING)
      mSortOrder.setChar(STORAGE_SORT_ORDER_ASCENDING);
    else
      mSortOrder.setChar(STORAGE_SORT_ORDER_DESCENDING);
  }

  /**
   * Decoding tests only for 0x00, so any other stored character, such as 0x01 or 0x02, reads back
   * as DESCENDING.
   */
  public IDDKEYD.OrderBy getOrderBy() {
    IDDKEYD.OrderBy retVal;
    if (mSortOrder.getChar() == STORAGE_SORT_ORDER_ASCENDING)
      retVal = IDDKEYD.OrderBy.ASCENDING;
    else
      retVal = IDDKEYD.OrderBy.DESCENDING;

    return (retVal);
  }

  public String getTableName() {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public long getIndexIdentifier() {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public int getColumnSequence() {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public void setTableName(NID nid) {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public void setIndexIdentifier(UnsignedInt identifier) {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public void setColumnSequence(int pSeq) {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  /**
   * Delegates to setSortOrder, so it also rejects null with IllegalArgumentException.
   */
  public void setOrderBy(IDDKEYD.OrderBy order) {
    setSortOrder(order);
  }

}
