/*
 * Wraps a byte buffer holding a tabular-cell record with three unsigned-int fields that locate a
 * cell: section, row and column. The constructor passes the buffer to MDObjBbImpl and then
 * setupStructureAttributes builds the three views over the spec data, in the order they are
 * declared. Each getter wraps the current buffer value in a new UnsignedInt, and each setter
 * writes its long form back. A static factory and calcNeededBufferSize serve the generic creation
 * and sizing code.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularCell;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTabularCellBbImpl extends MDObjBbImpl implements DSOTabularCell {

  private SpecFieldUInt	idSection;
  private SpecFieldUInt	idRow;
  private SpecFieldUInt	idColumn;

  public DSOTabularCellBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }

  /**
   * The getter and setter pairs all share one form: read the view into a new UnsignedInt, or write
   * v.toLong() into the view.
   */
  public UnsignedInt getSectionID() { return new UnsignedInt(idSection.getValue()); }
  public void setSectionID(UnsignedInt v) { idSection.setValue(v.toLong()); }

  public UnsignedInt getRowID() { return new UnsignedInt(idRow.getValue()); }
  public void setRowID(UnsignedInt v) { idRow.setValue(v.toLong()); }

  public UnsignedInt getColumnID() { return new UnsignedInt(idColumn.getValue()); }
  public void setColumnID(UnsignedInt v) { idColumn.setValue(v.toLong()); }

  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TABULARCELL; }
  //--------------------</DataStructObject Methods>----------------------//

  //------------------<MDObjBbImpl Methods>----------------------------//
  protected void setupStructureAttributes() {
    // The fields are built in a fixed order, section then row then column. Reordering these lines
    // changes which bytes each accessor reads and writes.
    ByteBuffer asBuffer = this.getSpecData();
    idSection = new SpecFieldUInt(asBuffer);
    idRow = new SpecFieldUInt(asBuffer);
    idColumn = new SpecFieldUInt(asBuffer);
  }
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//

  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // The size comes from the base class, using this class's fields and the caller's body byte
    // count.
    return getNeededBufferSize(DSOTabularCellBbImpl.class,bytesNeededForBodyBuffer);
  }

  //------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOTabularCellBbImpl(headData);
    }
  };
}
