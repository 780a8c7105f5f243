/*
 * Maps an FDA record of type DR_COMOBJECT onto a byte buffer. Each property is a SpecField view
 * over the spec data from getSpecData(), so getters and setters read and write the buffer
 * directly. The shared factory either wraps an existing buffer, where the license key and
 * properties lengths are read from the buffer, or lays out a new record in free space, where those
 * lengths are taken from a master record. Fixed header fields are built first, then the two size
 * fields, then one byte view per license key byte and per property byte, and this order of
 * creation is the layout order.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAComObject;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.TypeUtilities;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDAComObjectBbImpl extends MDObjBbImpl implements IFDAComObject
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAComObjectBbImpl.class.getName());
  static final IFDARecord.FDARecordTypes MY_TYPE = IFDARecord.FDARecordTypes.DR_COMOBJECT;
  
  /**
   * Factory shared by every instance: wrapping reads an existing record, and creating writes a new
   * one into free space using the master's array lengths. The needed size is the fixed layout
   * measured at the given offset plus the variable byte tail.
   */
  static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
  {
    public IFDARecord wrapFDARecordBbImpl(ByteBuffer bb)
    {
      return new FDAComObjectBbImpl(bb);
    }
    
    public IFDARecord createFDARecordBbImpl(ByteBuffer freeSpace, IFDARecord masterObject)
    {
      return new FDAComObjectBbImpl(freeSpace, masterObject);
    }
    
    public int calcNeededBufferSizeForFDARecord(IFDARecord rec, int offset)
    {
      // Example: a master with 8 license key bytes and 20 property bytes adds a tail of 8 + 20 - 1
      // = 27 bytes to the fixed part.
      return MDObjBbImpl.getNeededBufferSize(FDAComObjectBbImpl.class, offset) + FDAComObjectBbImpl.calcNeededBufferSize((IFDAComObject)rec);
    }
    
    public FDARecordBuilder createMetadataBuilder(IFDARecord record)
    {
      return new FDAComObjectBuilderBbImpl((IFDAComObject)record);
    }
  };
  
  /**
   * All views stay null until the constructor has run setupStructureAttributes and
   * populateByteArray.
   */
  private SpecFieldNID formName = null;
  private SpecFieldUInt controlId = null;
  private SpecFieldUShort automationObjectSequenceNumber = null;
  private SpecFieldUInt unusedId = null;
  private SpecFieldInt comObjectType = null;
  private SpecFieldString comClassId = null;
  private SpecFieldString iIDCP = null;
  private SpecFieldShort majorLibVersionNumber = null;
  private SpecFieldShort minorLibVersionNumber = null;
  private SpecFieldUInt flags = null;
  private SpecFieldUInt licenseKeySize = null;
  private SpecFieldUInt propertiesSize = null;
  /**
   * One single-byte view per element. The lengths of both arrays are set when the record is built,
   * and no shown method resizes them afterwards.
   */
  private SpecFieldUByte[] licenseKeyByteArray = null;
  private SpecFieldUByte[] propertiesByteArray = null;
  
  /**
   * Creation path: a non-null masterObject makes the size fields take the master's array lengths
   * instead of what the buffer holds. A non-null master that is not an IFDAComObject fails the
   * cast in setupStructureAttributes.
   */
  private FDAComObjectBbImpl(ByteBuffer aByteBuffer, IFDARecord masterObject)
  {
    super(aByteBuffer);
    setupStructureAttributes(masterObject);
  }
  
  /**
   * Wrapping path: with no master, both array lengths are read from the buffer itself.
   */
  private FDAComObjectBbImpl(ByteBuffer aByteBuffer)
  {
    this(aByteBuffer, null);
  }
  
  /**
   * Reflective reads of this class's private fields go through here. Without setAccessible,
   * Field.get on a private field passes the access check only when called from the declaring
   * class.
   */
  protected Object getFieldValue(java.lang.reflect.Field attr) throws IllegalAccessException
  {
    return attr.get(this);
  }
  
  /**
   * The layout depends on the master record's array lengths, so the base class's no-argument form
   * is blocked with an Error.
   */
  protected void setupStructureAttributes()
  {
    throw new Error("Do not call setupStructureAttributes() in this class.  see overload of this method.");
  }
  
  protected void setupStructureAttributes(IFDARecord masterObject)
  {
    // Each field is built from the same buffer in turn, so this order is the byte layout. Moving a
    // line shifts every field after it.
    ByteBuffer bb = getSpecData();
    formName = new SpecFieldNID(bb);
    controlId = new SpecFieldUInt(bb);
    automationObjectSequenceNumber = new SpecFieldUShort(bb);
    unusedId = new SpecFieldUInt(bb);
    comObjectType = new SpecFieldInt(bb);
    comClassId = new SpecFieldString(36, bb);
    iIDCP = new SpecFieldString(36, bb);
    majorLibVersionNumber = new SpecFieldShort(bb);
    minorLibVersionNumber = new SpecFieldShort(bb);
    flags = new SpecFieldUInt(bb);
    
    // The variable part follows flags, so it must be set up after every fixed field.
    populateByteArray((IFDAComObject)masterObject);
    
    dumpFieldValues();
  }
  
  /**
   * Returns the size of the variable tail: license key length plus properties length minus one,
   * clamped at zero. With both arrays empty the sum is -1, so the debug message is logged and 0 is
   * returned. With 3 license key bytes and no properties bytes the result is 2.
   */
  public static int calcNeededBufferSize(IFDAComObject parentObject)
  {
    int size = parentObject.getLicenseKeyByteArray().length + parentObject.getPropertiesByteArray().length - 1;
    
    if (size < 0)
    {
      if (sE1Logger.isDebug()) { sE1Logger.debug(25, "COM object template does not have a license key or a properties array.", null, null, null);
      }
      size = 0;
    }
    
    return size;
  }
  
  // Reads the two size fields, then wraps that many bytes for the license key and the properties
  private void populateByteArray(IFDAComObject fileWrapper)
  {
    ByteBuffer bb = getSpecData();
    licenseKeySize = new SpecFieldUInt(bb);
    propertiesSize = new SpecFieldUInt(bb);
    
    // When creating, the master's lengths overwrite whatever the free space held, and this happens
    // before the arrays below are sized from them.
    if (null != fileWrapper) {
      licenseKeySize.setValue(fileWrapper.getLicenseKeyByteArray().length);
      propertiesSize.setValue(fileWrapper.getPropertiesByteArray().length);
    }
    
    // The license key bytes are wrapped first and the properties bytes directly after them. Only
    // views are made here; the byte values are written by the two array setters.
    licenseKeyByteArray = new SpecFieldUByte[(int)licenseKeySize.getValue()];
    for (int i = 0; i < (int)licenseKeySize.getValue(); i++) {
      licenseKeyByteArray[i] = new SpecFieldUByte(bb);
    }
    
    propertiesByteArray = new SpecFieldUByte[(int)propertiesSize.getValue()];
    for (int i = 0; i < (int)propertiesSize.getValue(); i++) {
      propertiesByteArray[i] = new SpecFieldUByte(bb);
    }
  }
  
  /**
   * Gives sizes for fields whose size the type alone does not fix: 74 for either GUID string
   * field, 1 for the license key array and 0 for the properties array. Any other field raises an
   * AssertionError, as does a renamed field that getDeclaredField cannot find, so every new
   * variable field must be handled here.
   */
  public static int getUnknownFieldSize(java.lang.reflect.Field anAttr)
  {
    try
    {
      Field comClassIdField = FDAComObjectBbImpl.class.getDeclaredField("comClassId");
      Field iIDCPField = FDAComObjectBbImpl.class.getDeclaredField("iIDCP");
      Field licenseKeyField = FDAComObjectBbImpl.class.getDeclaredField("licenseKeyByteArray");
      Field propertiesField = FDAComObjectBbImpl.class.getDeclaredField("propertiesByteArray");
      
      if ((anAttr.equals(comClassIdField)) || (anAttr.equals(iIDCPField))) {
        return 74;
      }
      
      if (anAttr.equals(licenseKeyField)) {
        return 1;
      }
      
      if (anAttr.equals(propertiesField)) {
        return 0;
      }
    }
    catch (NoSuchFieldException e)
    {
      AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
      sE1Logger.severe(25, null, null, null, err);
      throw err;
    }
    
    throw new AssertionError(anAttr.getName() + " attribute needs to be supported by getUnknownFieldSize().");
  }
  
  public IFDARecord.FDARecordTypes getRecordType()
  {
    return MY_TYPE;
  }
  
  /**
   * The key reads through the getters on each call, so it follows later setter changes. The fourth
   * element is always zero.
   */
  public IFDARecordKey getKeyInfo()
  {
    return new IFDARecordKey()
    {
      public NID getKeyElement1()
      {
        return getFormName();
      }
      
      public UnsignedInt getKeyElement2()
      {
        return getActiveXControlObjectId();
      }
      
      public UnsignedShort getKeyElement3()
      {
        return getAutomationObjectSequenceNumber();
      }
      
      public UnsignedInt getKeyElement4()
      {
        return UnsignedInt.ZERO_VALUE;
      }
    };
  }
  
  public NID getFormName()
  {
    return formName.getNID();
  }
  
  public void setFormName(NID name)
  {
    formName.setNID(name);
  }
  
  public UnsignedShort getAutomationObjectSequenceNumber()
  {
    return new UnsignedShort(automationObjectSequenceNumber.getValue());
  }
  
  public void setAutomationObjectSequenceNumber(UnsignedShort aAutomationObjectSequenceNumber)
  {
    if (null == aAutomationObjectSequenceNumber) {
      throw new IllegalArgumentException("Automation Object Sequence Number must not be null");
    }
    automationObjectSequenceNumber.setValue(aAutomationObjectSequenceNumber.toInt());
  }
  
  public UnsignedInt getActiveXControlObjectId()
  {
    return new UnsignedInt(controlId.getValue());
  }
  
  public void setActiveXControlObjectId(UnsignedInt aActiveXControlObjectId)
  {
    if (null == aActiveXControlObjectId) {
      throw new IllegalArgumentException("activeXControlObjectId must not be null");
    }
    controlId.setValue(aActiveXControlObjectId.toLong());
  }
  
  /**
   * The stored int is narrowed to short before the lookup, so only its low 16 bits choose the
   * enum.
   */
  public IFDAComObject.ComObjectType getComObjectType()
  {
    return IFDAComObject.ComObjectType.getEnumFromNum((short)comObjectType.getValue());
  }
  
  /**
   * A null type is stored as 0.
   */
  public void setComObjectType(IFDAComObject.ComObjectType comObjectType_)
  {
    if (null != comObjectType_) {
      comObjectType.setValue(comObjectType_.toInt());
    } else {
      comObjectType.setValue(0);
    }
  }
  
  public JdeGuidString getCOMClassId()
  {
    return new JdeGuidString(comClassId.toString());
  }
  
  public void setCOMClassId(JdeGuidString comClassId_)
  {
    if (null == comClassId_) {
      throw new IllegalArgumentException("COM Class Id should not be null");
    }
    comClassId.setString(comClassId_.toString());
  }
  
  public JdeGuidString getIIDCP()
  {
    return JdeGuidString.createGuidNoThrow(iIDCP.toString());
  }
  
  public void setIIDCP(JdeGuidString iIDCP_)
  {
    if (null != iIDCP_) {
      iIDCP.setString(iIDCP_.toString());
    } else {
      iIDCP.setString(null);
    }
  }
  
  public short getMajorLibVersionNumber()
  {
    return majorLibVersionNumber.getValue();
  }
  
  public void setMajorLibVersionNumber(short majorLibVersionNumber_)
  {
    majorLibVersionNumber.setValue(majorLibVersionNumber_);
  }
  
  public short getMinorLibVersionNumber()
  {
    return minorLibVersionNumber.getValue();
  }
  
  public void setMinorLibVersionNumber(short minorLibVersionNumber_)
  {
    minorLibVersionNumber.setValue(minorLibVersionNumber_);
  }
  
  public UnsignedInt getFlags()
  {
    return new UnsignedInt(flags.getValue());
  }
  
  public void setFlags(UnsignedInt flags_)
  {
    flags.setValue(DataTypeUtilities.unsignedIntToLong(flags_));
  }
  
  /**
   * Builds a fresh array on each call from the per-byte views, so edits to the returned array do
   * not reach the buffer.
   */
  public byte[] getPropertiesByteArray()
  {
    byte[] aPropertiesByteArray = new byte[propertiesByteArray.length];
    for (int i = 0; i < propertiesByteArray.length; i++) {
      aPropertiesByteArray[i] = TypeUtilities.shortToUnsignedByte(propertiesByteArray[i].getValue());
    }
    return aPropertiesByteArray;
  }
  
  /**
   * The input must be no longer than the length fixed at construction, or
   * ArrayIndexOutOfBoundsException is thrown. A shorter input leaves the remaining stored bytes
   * unchanged.
   */
  public void setPropertiesByteArray(byte[] aPropertiesByteArray)
  {
    for (int i = 0; i < aPropertiesByteArray.length; i++) {
      propertiesByteArray[i].setValue(TypeUtilities.unsignedByteToShort(aPropertiesByteArray[i]));
    }
  }
  
  public byte[] getLicenseKeyByteArray()
  {
    byte[] aLicenseKeyByteArray = new byte[licenseKeyByteArray.length];
    for (int i = 0; i < licenseKeyByteArray.length; i++) {
      aLicenseKeyByteArray[i] = TypeUtilities.shortToUnsignedByte(licenseKeyByteArray[i].getValue());
    }
    return aLicenseKeyByteArray;
  }
  
  /**
   * Follows the same length rule as setPropertiesByteArray.
   */
  public void setLicenseKeyByteArray(byte[] aLicenseKeyByteArray)
  {
    for (int i = 0; i < aLicenseKeyByteArray.length; i++) {
      licenseKeyByteArray[i].setValue(TypeUtilities.unsignedByteToShort(aLicenseKeyByteArray[i]));
    }
  }
}
