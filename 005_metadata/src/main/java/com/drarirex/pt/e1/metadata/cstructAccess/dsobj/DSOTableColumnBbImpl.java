/*
 * Wraps a byte buffer holding a table-column record: a signed sequence number followed by an
 * embedded DBREF structure. setupStructureAttributes builds both views in order over the spec
 * data. The DBREF view is returned as it is, and writes copy values into it.
 * getComplexTypeFieldAndAlignmentSize lets the sizing code in the base class learn the size of the
 * embedded DBREF, since it is a struct rather than a plain field. A static factory wraps existing
 * buffers for generic callers.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTableColumnBbImpl extends MDObjBbImpl implements DSOTableColumn {

  /**
   * A signed int, unlike the unsigned ID fields used by the sibling record types.
   */
  private SpecFieldInt iSeq;
  /**
   * A structured view over the bytes that follow iSeq, not a single scalar.
   */
  private DBREFBbImpl zDbRef;

  public DSOTableColumnBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }

  public int getSequenceNum() {
    return iSeq.getValue();
  }

  public void setSequenceNum(int value) {
    iSeq.setValue(value);
  }

  public IDBREF getDBREF() {
    // Returns the live view, so changes made through it land in this record's buffer.
    return zDbRef;
  }

  public void setDBREF(IDBREF value) {
    // Copies the given DBREF's values into the existing view instead of replacing it, so the new
    // values are written into the buffer.
    DirectorUtilities.copyDBREFs(getDBREF(), value);
  }

  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TABLECOLUMN; }
  //--------------------</DataStructObject Methods>----------------------//

  //------------------<MDObjBbImpl Methods>----------------------------//
  protected void setupStructureAttributes() {
    ByteBuffer asBuffer = this.getSpecData();
    iSeq = new SpecFieldInt(asBuffer);
    // The DBREF view must be built after iSeq, so that it covers the bytes that follow the
    // sequence number.
    zDbRef = new DBREFBbImpl(asBuffer);
  }
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//

  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    return getNeededBufferSize(DSOTableColumnBbImpl.class,bytesNeededForBodyBuffer);
  }

  //------------------------------------------------------------------//
  public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
    // Returns the structure sizes of DBREFBbImpl when the given field is zDbRef, and null for any
    // other field.
    try {
      // The field is looked up by its name as a string, so renaming zDbRef without changing this
      // string leads to the AssertionError below.
      Field dbref_field = DSOTableColumnBbImpl.class.getDeclaredField("zDbRef");
      if (field.equals(dbref_field)) {
        return getStructureSizes(DBREFBbImpl.class);
      }
    }
    catch (NoSuchFieldException nsfe) {
      throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
    }
    return null;
  }
  //------------------------------------------------------------------//

  //------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOTableColumnBbImpl(headData);
    }
  };
}
