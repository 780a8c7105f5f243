/*
 * Wraps a byte buffer holding a tab-page record whose only field is an unsigned-int object ID,
 * read and written through a SpecFieldUInt view. The constructor passes the buffer to MDObjBbImpl
 * and then builds the view from the base class's spec data. A static factory wraps buffers for
 * generic callers, and calcNeededBufferSize defers sizing to the base class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabPage;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTabPageBbImpl extends MDObjBbImpl implements DSOTabPage {

  private SpecFieldUInt idObject;

  public DSOTabPageBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }
  
  public UnsignedInt getObjectID() {
    // Each call builds a new UnsignedInt from the value currently in the buffer.
    return new UnsignedInt(idObject.getValue());
  }
  public void setObjectID(UnsignedInt v) {
    idObject.setValue(v.toLong());
  }
  
  //--------------------<DataStructObject Methods>----------------------//

  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TABPAGE; }
  
  //------------------<MDObjBbImpl Methods>----------------------------//
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  /**
   * Needs getSpecData() to be ready, which is why the constructor calls it only after super.
   */
  protected void setupStructureAttributes() {
    ByteBuffer asBuffer = this.getSpecData();
    idObject = new SpecFieldUInt(asBuffer);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//
  
  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // The size comes from the base class, using this class and the caller's body byte count.
    return getNeededBufferSize(DSOTabPageBbImpl.class,bytesNeededForBodyBuffer);
  }

  //------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOTabPageBbImpl(headData);
    }
  };
}
