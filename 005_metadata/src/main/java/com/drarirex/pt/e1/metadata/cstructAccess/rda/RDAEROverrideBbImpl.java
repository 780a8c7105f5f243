package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAEROverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A concrete implementation of a RDAEROverride structure using byte buffers.
 * 
 */
public class RDAEROverrideBbImpl extends MDObjBbImpl implements IRDAEROverride {

 // Constants associated with the RDAEROVERRIDE record structure.
 @SuppressWarnings("unused")
 static final IRDARecord.RDARecordType MY_TYPE = IRDARecord.RDARecordType.RDAEROVERRIDE;


    
 //	Get the factory for this specification structure. 
 @SuppressWarnings("unused")
 static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {
  
  /**
   * @see IRDABbImplFactory#wrapRDARecordBbImpl(ByteBuffer)
   */
  public IRDARecord wrapRDARecordBbImpl(ByteBuffer buffer) {
   return new RDAEROverrideBbImpl(buffer);
  }  

  /**
   * @see IRDABbImplFactory#createRDARecordBbImpl(ByteBuffer, IRDARecord)
   */
  public IRDARecord createRDARecordBbImpl(ByteBuffer buffer, IRDARecord userRecord) {
   // userRecord is not used; the buffer is wrapped as is, since the record has only fixed-size
   // fields.
   return new RDAEROverrideBbImpl(buffer);
  }  
  
  /**
   * @see IRDABbImplFactory#calcNeededBufferSizeForRDARecord(IRDARecord, int)
   */
  public int calcNeededBufferSizeForRDARecord(IRDARecord userRecord, int currentBufferPosition) {
   // userRecord must be an IRDAEROverride or the cast fails.
   return RDAEROverrideBbImpl.calcNeededBufferSize((IRDAEROverride) userRecord, currentBufferPosition);
  }


	@Override
	public RDARecordBuilder createMetadataBuilder(IRDARecord record)
	{
		return new RDAEROverrideBuilderBbImpl((IRDAEROverride) record);
	}
 };

 // Private access to E1Logger.
 private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAEROverrideBbImpl.class.getName());

 /**
  * Only the section ID has accessors, but all four fields are still created so that they take
  * their place in the buffer layout.
  */
 private SpecFieldUInt		idSection		= null;
 @SuppressWarnings("unused")
 private SpecFieldUInt		idObject		= null;
 @SuppressWarnings("unused")
 private SpecFieldUShort	wEvent			= null;
 @SuppressWarnings("unused")
 private SpecFieldUInt		idSeqNo			= null;
 
 
 /**
  * Constructor to create new structure.
  * 
  * @param structureBuffer the ByteBuffer to be used for the RDARecord data.
  */
 public RDAEROverrideBbImpl(ByteBuffer structureBuffer) {
  
  super(structureBuffer);
  setupStructureAttributes();
  
 }

 /**
  * @see MDObjBbImpl#alignByteBuffer()
  */
 protected void alignByteBuffer() {
		// Aligned to the unsigned int boundary because the record starts with unsigned int fields.
		alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
 }
  
 /**
  * @see MDObjBbImpl#setupStructureAttributes()
  */
 protected void setupStructureAttributes() {
  // Create each of the fields and their corresponding Structure attributes.
  ByteBuffer buf = getSpecData();
  // All fields are built from the same buffer in sequence; changing this order changes which bytes
  // each field reads.
  idSection = new SpecFieldUInt(buf);
  idObject = new SpecFieldUInt(buf);
  wEvent = new SpecFieldUShort(buf);
  idSeqNo = new SpecFieldUInt(buf);
  
  // Dump the values in the fields.
  dumpFieldValues();
 }

 /*
  * Class-specific implementation items.
  */
 
 /** 
  * @see IRDABbImplFactory#calcNeededBufferSizeForRDARecord(IRDARecord, int)
  */
 public static int calcNeededBufferSize(IRDARecord userRecord, int currentBufferPosition)
 { 
  // Fixed-size fields only, so userRecord does not affect the result.
  return getNeededBufferSizeForPartOfStruct(RDAEROverrideBbImpl.class, currentBufferPosition,
                                              SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
 }

 /**
  * @see MDObject#getRecordType()
  */
 public IRDARecord.RDARecordType getRecordType() 
 {
  return MY_TYPE; 
 }  

 /**
  * @see IRDAEROverride#getKeyInfo
  */
 public IRDARecordKey getKeyInfo() 
 { 
  // The key has only the section ID; element 2 is zero here, whereas destination and join records
  // put the object ID there.
  return new IRDARecordKey() {
   
   public UnsignedInt getKeyElement1() {
    return getSectionID();
   }

   public UnsignedInt getKeyElement2() {
    return UnsignedInt.ZERO_VALUE;
   }

   public UnsignedShort getKeyElement3() {
    return UnsignedShort.ZERO_VALUE;
   }

   public UnsignedInt getKeyElement4() {
    return UnsignedInt.ZERO_VALUE;
   }

  };
 }
 
 /**
  * Get string representation of object.
  */
 public String toString() {
  return ReflectionBasedToStringHelper.toString("IRDAEROverride", this);
 }
 
 /**
  * @see MDObjBbImpl#getFieldValue(Field)
  */
 protected Object getFieldValue(Field field) throws IllegalAccessException {
	return field.get(this);
 }

 /*
  * Public methods from interfaces.
  */
 
 /**
  * @see IRDAEROverride#getSectionID()
  */
 public UnsignedInt getSectionID(){
  return new UnsignedInt(idSection.getValue());    
 }

 /**
  * @see IRDAEROverride#setSectionID(UnsignedInt)
  */
 public void setSectionID(UnsignedInt sectionID) {
  idSection.setValue(sectionID.toLong());
 }
  
}
