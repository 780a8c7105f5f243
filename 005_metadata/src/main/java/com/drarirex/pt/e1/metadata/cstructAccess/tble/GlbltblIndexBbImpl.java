/*
 * Maps one global-table index record onto a byte buffer. It either reads an existing record or
 * lays out a new one sized from an ITableIndex. setupStructureAttributes creates the fixed fields
 * in sequence on the shared spec buffer, then one GlbltblIndexColBbImpl per column after them.
 * Getters and setters read and write through those field objects, and the table name is not part
 * of this record, so its accessors throw.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class GlbltblIndexBbImpl extends MDObjBbImpl implements ITableIndex {

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(TableIndexBbImpl.class.getName());

  private SpecFieldUInt mIndex;

  private SpecFieldUShort mPrimary;

  private SpecFieldUShort mUnique;

  private SpecFieldString30 mIndexName;

  private SpecFieldUShort mNumIndexCols;

  private GlbltblIndexColBbImpl[] mIndexCols;

  /**
   * Every call logs an AssertionError naming the field at severe level and then throws it, so no
   * size is ever returned.
   */
  public static int getUnknownFieldSize(Field pField) {
    AssertionError err = new AssertionError("GlbltblIndexBbImpl.getUnknownFieldSize() called for field " + pField.getName()
                                            + ", not implemented.");
    sE1Logger.severe(25, null, null, null, err);
    throw err;
  }

  public static int[] getComplexTypeFieldAndAlignmentSize(Field pField) {
    // no complex types
    return null;
  }

  /**
   * @param bb buffer to read the index from at its current position
   */
  public GlbltblIndexBbImpl(final ByteBuffer bb) {
    super(bb);
    // A null index selects read mode, so the column count comes from the buffer.
    setupStructureAttributes(null);
  }

  /**
   * @param bb buffer to write the index to at its current position
   * @param idx index whose column count is used
   */
  public GlbltblIndexBbImpl(final ByteBuffer bb, final ITableIndex idx) {
    super(bb);
    setupStructureAttributes(idx);
  }

  protected Object getFieldValue(final Field pField) throws IllegalAccessException {
    return pField.get(this);
  }

  protected void setupStructureAttributes() {
    setupStructureAttributes(null);
  }

  /**
   * With idx null, every value, including the column count, is taken from the buffer. With idx
   * given, the count is taken from idx and stored in the record. Example: an idx with 3 columns
   * stores 3 and creates three column entries fed by its iterator, in that iterator's order.
   */
  protected void setupStructureAttributes(final ITableIndex idx) {
    ByteBuffer bb = getSpecData();

    // Keep these calls in this order: each field is created on the same buffer in turn, and that
    // order fixes the record layout.
    mIndex = new SpecFieldUInt(bb);

    mPrimary = new SpecFieldUShort(bb);

    mUnique = new SpecFieldUShort(bb);

    // Database specific index name
    mIndexName = new SpecFieldString30(bb);

    mNumIndexCols = new SpecFieldUShort(bb);

    //if an index was passed in, our num columns should be equal to the associated columns of that index
    int numCols;
    if (idx != null) {
      numCols = idx.getColumns().size();
      // Stored before the column entries are created, so the count in the record matches the
      // number of entries built below.
      mNumIndexCols.setValue(numCols);
    } else
      numCols = mNumIndexCols.getValue();

    //Cols
    mIndexCols = new GlbltblIndexColBbImpl[numCols];

    if (idx != null) {
      Iterator col = idx.getColumns().iterator();

      ITableIndexCol curMeta = null;

      for (int i = 0; i < numCols; i++) {
        // Assumes idx.getColumns() yields numCols elements again on this second call; fewer would
        // make next() throw NoSuchElementException.
        curMeta = (ITableIndexCol) col.next();
        mIndexCols[i] = new GlbltblIndexColBbImpl(bb, curMeta);
      }
    } else {
      for (int i = 0; i < numCols; i++)
        mIndexCols[i] = new GlbltblIndexColBbImpl(bb);
    }
  }

  public Collection getColumns() {
    // Returns a fixed-size list view backed by mIndexCols, so add and remove are unsupported and
    // element order matches buffer order.
    return (Arrays.asList(mIndexCols));
  }

  public String getTableName() {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

  public long getIndexIdentifier() {
    return mIndex.getValue();
  }

  public void setIndexIdentifier(UnsignedInt identifier) {
    mIndex.setValue(identifier.toLong());
  }

  public String getDescription() {
    return (mIndexName.toString());
  }

  public void setDescription(IDDKEYH.IndexDescription desc) {
    if (desc == null)
      throw new IllegalArgumentException("desc cannot be null.");
    mIndexName.setString(desc.toString());
  }

  public boolean isPrimary() {
    boolean retVal = false;
    // Any stored value above zero counts as primary, while setPrimary only writes 0 or 1; isUnique
    // follows the same rule.
    if (mPrimary.getValue() > 0)
      retVal = true;
    return (retVal);
  }

  public void setPrimary(boolean pPrimary) {
    int val = 0;
    if (pPrimary) val = 1;

    mPrimary.setValue(val);
  }

  public boolean isUnique() {
    boolean retVal = false;
    if (mUnique.getValue() > 0)
      retVal = true;
    return (retVal);
  }

  public void setUnique(boolean pUnique) {
    int val = 0;
    if (pUnique) val = 1;

    mUnique.setValue(val);
  }

  public void setTableName(NID nid) {
    throw new UnsupportedOperationException("Not supported in this implementation.");
  }

}
