/*
 * Wraps a byte buffer holding a text-substitution record: a dictionary item identifier read as an
 * NID, followed by an unsigned-int length. The constructor passes the buffer to MDObjBbImpl and
 * then setupStructureAttributes builds both views over the spec data, in order. The NID accessors
 * go directly through the NID view, and the length is wrapped in a new UnsignedInt on every read.
 * A static factory wraps buffers for generic callers, and calcNeededBufferSize defers to the base
 * class.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOTextSubstitutionBbImpl extends MDObjBbImpl implements DSOTextSubstitution {

  private SpecFieldNID szDict; // Dictionary Item
  private SpecFieldUInt	ulLength;

  public DSOTextSubstitutionBbImpl(ByteBuffer headData) {
    super(headData);
    setupStructureAttributes();
  }

  /**
   * Both the read and the write go through the NID view over the buffer, with no conversion in
   * this class.
   */
  public NID getDictionaryItemID() { return szDict.getNID(); }
  public void setDictionaryItemID(NID p) { szDict.setNID(p); }

  /**
   * Each read builds a new UnsignedInt from the stored value, and each write stores v.toLong().
   */
  public UnsignedInt getLength() { return new UnsignedInt(ulLength.getValue()); }
  public void setLength(UnsignedInt v) { ulLength.setValue(v.toLong()); }

  //--------------------<DataStructObject Methods>----------------------//
  public DataStructObjectRecordType getDSOType() { return DataStructObjectRecordType.TEXTSUB; }
  //--------------------</DataStructObject Methods>----------------------//

  //------------------<MDObjBbImpl Methods>----------------------------//
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  protected void setupStructureAttributes() {
    ByteBuffer asBuffer = this.getSpecData();
    // szDict must be built before ulLength, so that the length view covers the bytes after the
    // dictionary item.
    szDict = new SpecFieldNID(asBuffer);
    ulLength = new SpecFieldUInt(asBuffer);
  }
  //------------------</MDObjBbImpl Methods>----------------------------//


  public static int calcNeededBufferSize(int bytesNeededForBodyBuffer) {
    // The base class sizes the record from this class's fields and the caller's body byte count.
    return getNeededBufferSize(DSOTextSubstitutionBbImpl.class,bytesNeededForBodyBuffer);
  }

  //------------------------------------------------------------------//
  public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headData) {
      return new DSOTextSubstitutionBbImpl(headData);
    }
  };
}
