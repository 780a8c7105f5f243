/*
 * Wraps a byte buffer holding a tabular-row record with two unsigned-int fields, a section ID and
 * a row ID. The constructor passes the buffer to MDObjBbImpl and then builds both views with
 * setupStructureAttributes, so the accessors read and write the buffer through them. The layout
 * matches the first two fields of the tabular-cell record. A static factory wraps buffers for
 * generic callers, and calcNeededBufferSize defers to the base class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTabularRowBbImpl extends MDObjBbImpl implements DSOTabularRow {

  private SpecFieldUInt	idSection;
  private SpecFieldUInt	idRow;

  public DSOTabularRowBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }

  /**
   * Each get builds a new UnsignedInt from the buffer, and each set stores the long form of its
   * argument.
   */
  public UnsignedInt getSectionID() { return new UnsignedInt(idSection.getValue()); }
  public void setSectionID(UnsignedInt v) { idSection.setValue(v.toLong()); }

  public UnsignedInt getRowID() { return new UnsignedInt(idRow.getValue()); }
  public void setRowID(UnsignedInt v) { idRow.setValue(v.toLong()); }

  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TABULARROW; }
  //--------------------</DataStructObject Methods>----------------------//

  //------------------<MDObjBbImpl Methods>----------------------------//
  protected void setupStructureAttributes() {
    // Section is built before row, and that order fixes which bytes each one covers.
    ByteBuffer asBuffer = this.getSpecData();
    idSection = new SpecFieldUInt(asBuffer);
    idRow = new SpecFieldUInt(asBuffer);
  }
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//

  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // The base class sizes the record from this class and the caller's body byte count.
    return getNeededBufferSize(DSOTabularRowBbImpl.class,bytesNeededForBodyBuffer);
  }

  //------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOTabularRowBbImpl(headData);
    }
  };
}
