/*
 * Wraps a byte buffer holding a text-variable record whose only field is an unsigned-int object
 * ID. The constructor passes the buffer to MDObjBbImpl and then builds the SpecFieldUInt view over
 * the spec data, so getObjectID and setObjectID work directly on the buffer. A static factory
 * wraps buffers for generic callers, and calcNeededBufferSize asks the base class for the record
 * size.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTextVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTextVariableBbImpl extends MDObjBbImpl implements DSOTextVariable {

  private SpecFieldUInt idObject;

  public DSOTextVariableBbImpl(ByteBuffer headData) {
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
  
  //------------------<MDObjBbImpl Methods>----------------------------//
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  /**
   * Runs from the constructor after super, because it needs the spec data the base class prepares.
   */
  protected void setupStructureAttributes() {
    ByteBuffer asBuffer = this.getSpecData();
    idObject = new SpecFieldUInt(asBuffer);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//
  
  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TEXTVARIABLE; }
  //--------------------</DataStructObject Methods>----------------------//
  
  
  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // The size comes from the base class, keyed by this class and the caller's body byte count.
    return getNeededBufferSize(DSOTextVariableBbImpl.class,bytesNeededForBodyBuffer);
  }

  //------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOTextVariableBbImpl(headData);
    }
  };
}
