/*
 * Wraps a byte buffer holding a system-value record and exposes its two unsigned-int fields, a
 * value ID and a data type code, as typed getters and setters. The constructor passes the buffer
 * to MDObjBbImpl and then calls setupStructureAttributes, which builds both field views over the
 * spec data the base class provides. Getters and setters go through those views. The static
 * factory lets generic code wrap a buffer without naming this class, and calcNeededBufferSize
 * sizes the record through the base class, keyed by this class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOSystemValueBbImpl extends MDObjBbImpl implements DSOSystemValue {

  private SpecFieldUInt	idValue;
  private SpecFieldUInt	idEVDT;

  public DSOSystemValueBbImpl(ByteBuffer headData) {
    // Base construction must finish first, because setupStructureAttributes reads getSpecData()
    // from the state it sets up.
    super(headData);
    setupStructureAttributes();
  }

  public JdeEVDT getEverestDataTypeID() {
    // The raw unsigned value is cast to short before the enum lookup, so only its low 16 bits
    // count: a stored 0x10005 is looked up as 5.
    return JdeEVDT.getEnumFromNum((short)idEVDT.getValue());
  }
  public void setEverestDataTypeID(JdeEVDT p) {
    idEVDT.setValue(p.toInt());
  }

  public UnsignedInt getValueID() { return new UnsignedInt(idValue.getValue()); }
  public void setValueID(UnsignedInt v) { idValue.setValue(v.toLong()); }

  //------------------<MDObjBbImpl Methods>----------------------------//
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  /**
   * Both fields are built in turn from the same spec-data buffer, so swapping these two lines
   * would swap the bytes each getter reads.
   */
  protected void setupStructureAttributes() {
    ByteBuffer asBuffer = this.getSpecData();
    idValue = new SpecFieldUInt(asBuffer);
    idEVDT = new SpecFieldUInt(asBuffer);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//

  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.SYSTEMVALUE; }
  //--------------------</DataStructObject Methods>----------------------//


  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // Sizing is done by the base class from this class's declared fields plus the body bytes the
    // caller passes in.
    return getNeededBufferSize(DSOSystemValueBbImpl.class,bytesNeededForBodyBuffer);
  }

//------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOSystemValueBbImpl(headData);
    }
  };
}
