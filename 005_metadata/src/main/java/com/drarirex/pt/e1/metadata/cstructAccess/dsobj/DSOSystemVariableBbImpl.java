/*
 * Wraps a byte buffer holding a system-variable record with two unsigned-int fields: a variable ID
 * and a data type code. Both are read and written as enums. The constructor hands the buffer to
 * MDObjBbImpl and then builds the field views with setupStructureAttributes, and every accessor
 * goes through those views. The static factory wraps an existing buffer for generic callers, and
 * calcNeededBufferSize asks the base class for the size, keyed by this class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOSystemVariableBbImpl extends MDObjBbImpl implements DSOSystemVariable {

  private SpecFieldUInt	idVariable;
  private SpecFieldUInt	idEVDT;

  public DSOSystemVariableBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }

  public SystemVariableID getVariableID() {
    // Narrowing to short keeps only the low 16 bits before the lookup, so a stored 0x20003
    // resolves as 3.
    return SystemVariableID.getEnumFromNum((short)idVariable.getValue());
  }
  public void setVariableID(SystemVariableID p) {
    // The enum's int form is stored as an unsigned value in the variable-ID slot.
    idVariable.setValue(p.toInt());
  }

  public JdeEVDT getEverestDataTypeID() {
    return JdeEVDT.getEnumFromNum((short)idEVDT.getValue());
  }
  public void setEverestDataTypeID(JdeEVDT p) {
    idEVDT.setValue(p.toInt());
  }

  //------------------<MDObjBbImpl Methods>----------------------------//
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  /**
   * Runs from the constructor after the base class has set up the spec data. The order of these
   * two constructions decides which bytes each field covers.
   */
  protected void setupStructureAttributes() {
    ByteBuffer asBuffer = this.getSpecData();
    idVariable = new SpecFieldUInt(asBuffer);
    idEVDT = new SpecFieldUInt(asBuffer);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//

  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.SYSTEMVARIABLE; }
  //--------------------</DataStructObject Methods>----------------------//

  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // The base class computes the size from this class's declared fields and the caller's body
    // byte count.
    return getNeededBufferSize(DSOSystemVariableBbImpl.class,bytesNeededForBodyBuffer);
  }

//------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOSystemVariableBbImpl(headData);
    }
  };
}
