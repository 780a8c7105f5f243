/*
 * Maps an FDA record of type DR_DS onto a byte buffer: a fixed header of form, control, event,
 * target, style and hypertext fields, followed by an array of DS items. Reading an existing buffer
 * takes the item count from the header and wraps that many DSItemBbImpl entries. Creating from a
 * master writes the header views and then copies each master item, placing the item bodies after
 * the item array. The static size methods follow the same layout, measuring the header first and
 * then the body at the running offset.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.DSItemBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class FDADSTemplateExtensionBbImpl
  extends MDObjBbImpl
  implements IFDADSTemplateExtension
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDADSTemplateExtensionBbImpl.class.getName());
  
  static final IFDARecord.FDARecordTypes MY_TYPE = IFDARecord.FDARecordTypes.DR_DS;
  
  /**
   * Unlike the COM object factory, this one gets the whole size, header and body, from
   * calcNeededBufferSize.
   */
  static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
  {
    public IFDARecord wrapFDARecordBbImpl(ByteBuffer bb) throws SerializationException
    {
      return new FDADSTemplateExtensionBbImpl(bb);
    }
    
    public IFDARecord createFDARecordBbImpl(ByteBuffer freeSpace, IFDARecord masterObject) throws SerializationException
    {
      return new FDADSTemplateExtensionBbImpl(freeSpace, masterObject);
    }
    
    public int calcNeededBufferSizeForFDARecord(IFDARecord rec, int offset)
    {
      return FDADSTemplateExtensionBbImpl.calcNeededBufferSize((IFDADSTemplateExtension)rec, offset);
    }
    
    public FDARecordBuilder createMetadataBuilder(IFDARecord record)
    {
      return new FDADSTemplateExtensionBuilderBbImpl((IFDADSTemplateExtension)record);
    }
  };
  
  private SpecFieldNID formName = null;
  private SpecFieldUInt controlId = null;
  private SpecFieldUShort eventId = null;
  private SpecFieldUInt childSubformProxyId = null;
  private SpecFieldNID formTo = null;
  private SpecFieldNID applicationTo = null;
  private SpecFieldUInt styleFrom = null;
  private SpecFieldUInt styleTo = null;
  private SpecFieldShort itemCount = null;
  private SpecFieldUInt hyperTextId = null;
  private SpecFieldUShort hyperSeq = null;
  
  private DSItemBbImpl[] dsItems = null;
  
  /**
   * Creation path: the header views come first so that itemCount exists before the master's items
   * are copied. masterObject must be a non-null IFDADSTemplateExtension, because its items are
   * read.
   */
  private FDADSTemplateExtensionBbImpl(ByteBuffer aByteBuffer, IFDARecord masterObject)
    throws SerializationException
  {
    super(aByteBuffer);
    
    setupStructureAttributes(masterObject);
    setupEmptyCollections((IFDADSTemplateExtension)masterObject);
  }
  
  /**
   * Wrapping path: the header is set up first, and the itemCount read from the buffer then decides
   * how many items are wrapped.
   */
  private FDADSTemplateExtensionBbImpl(ByteBuffer aByteBuffer) throws SerializationException
  {
    super(aByteBuffer);
    setupStructureAttributes(null);
    setupPopulatedCollections();
  }
  
  protected Object getFieldValue(java.lang.reflect.Field attr) throws IllegalAccessException
  {
    return attr.get(this);
  }
  
  /**
   * Blocked with an Error, because both constructors call the overload instead.
   */
  protected void setupStructureAttributes()
  {
    throw new Error("Do not call setupStructureAttributes() in this class.  see overload of this method.");
  }
  
  protected void setupStructureAttributes(IFDARecord masterObject)
  {
    // Built in layout order from the shared buffer. itemCount sits between the style fields and
    // the hypertext fields, and the items follow hyperSeq.
    ByteBuffer bb = getSpecData();
    
    formName = new SpecFieldNID(bb);
    controlId = new SpecFieldUInt(bb);
    eventId = new SpecFieldUShort(bb);
    childSubformProxyId = new SpecFieldUInt(bb);
    
    formTo = new SpecFieldNID(bb);
    applicationTo = new SpecFieldNID(bb);
    styleFrom = new SpecFieldUInt(bb);
    styleTo = new SpecFieldUInt(bb);
    itemCount = new SpecFieldShort(bb);
    hyperTextId = new SpecFieldUInt(bb);
    hyperSeq = new SpecFieldUShort(bb);
    
    dumpFieldValues();
  }
  
  // Wraps the DS items already present in the buffer
  private void setupPopulatedCollections()
    throws SerializationException
  {
    ByteBuffer bb = getSpecData();
    
    // A negative stored count makes this throw NegativeArraySizeException.
    dsItems = new DSItemBbImpl[itemCount.getValue()];
    for (int i = 0; i < itemCount.getValue(); i++) {
      dsItems[i] = new DSItemBbImpl(bb);
    }
  }
  
  // Copies the DS items of the given record into the buffer; item bodies go after the item array
  private void setupEmptyCollections(IFDADSTemplateExtension rec)
    throws SerializationException
  {
    dsItems = new DSItemBbImpl[rec.getDSItems().size()];
    
    Iterator it = rec.getDSItems().iterator();
    ByteBuffer bbPtr = getSpecData();
    // Two cursors are used. bbPtr receives the fixed item entries in order, and tempBuffer starts
    // past the whole item array and receives each item's body. For example, with three items at
    // position p, tempBuffer starts at p plus the array size reported for three DSItemBbImpl
    // entries at p.
    ByteBuffer tempBuffer = ByteBuffUtilities.DuplicateBuffer(bbPtr);
    tempBuffer.position(bbPtr.position() + MDObjBbImpl.getNeededBufferSizeForArray(dsItems.length, DSItemBbImpl.class, bbPtr.position()));
    
    int cur = 0;
    while (it.hasNext())
    {
      dsItems[cur] = new DSItemBbImpl(bbPtr, (IDSItem)it.next(), tempBuffer);
      cur++;
    }
    
    // The count is narrowed to short, so more than 32767 items would be stored as a negative
    // count.
    itemCount.setValue((short)dsItems.length);
  }
  
  /**
   * Returns null for every attribute.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(java.lang.reflect.Field anAttr)
  {
    return null;
  }
  
  /**
   * The body is measured at the offset right after the header, because the size helpers take the
   * offset as input. A header of h bytes at offset o puts the body at o + h.
   */
  public static int calcNeededBufferSize(IFDADSTemplateExtension parentObject, int currentOffset)
  {
    int size = calcNeededBufferSizeForHeader(currentOffset);
    
    size += calcNeededBufferSizeForBody(parentObject, currentOffset + size);
    
    return size;
  }
  
  public static int calcNeededBufferSizeForHeader(int currentOffset)
  {
    return MDObjBbImpl.getNeededBufferSize(FDADSTemplateExtensionBbImpl.class, currentOffset);
  }
  
  public static int calcNeededBufferSizeForBody(IFDADSTemplateExtension parentObject, int currentOffset)
  {
    // The item entry array is sized first, then each item body at the running offset. This matches
    // the order in which setupEmptyCollections writes them.
    int size = MDObjBbImpl.getNeededBufferSizeForArray(parentObject.getDSItems().size(), DSItemBbImpl.class, currentOffset);
    
    for (IDSItem dsItem : (Collection<IDSItem>) parentObject.getDSItems()) {
      size += DSItemBbImpl.calcNeededBufferSizeForBody(dsItem, currentOffset + size);
    }
    return size;
  }
  
  public IFDARecord.FDARecordTypes getRecordType()
  {
    return MY_TYPE;
  }
  
  /**
   * The key reads through the getters on each call, so it follows later setter changes.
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
        return getControlId();
      }
      
      public UnsignedShort getKeyElement3()
      {
        return getEventId();
      }
      
      public UnsignedInt getKeyElement4()
      {
        return getChildSubformProxyId();
      }
    };
  }
  
  public NID getFormName()
  {
    return formName.getNID();
  }
  
  public void setFormName(NID name)
  {
    if (null == name) {
      throw new IllegalArgumentException("Form name should not be null");
    }
    formName.setNID(name);
  }
  
  public UnsignedInt getControlId()
  {
    return new UnsignedInt(controlId.getValue());
  }
  
  public void setControlId(UnsignedInt cId)
  {
    controlId.setValue(DataTypeUtilities.unsignedIntToLong(cId));
  }
  
  public UnsignedShort getEventId()
  {
    return new UnsignedShort(eventId.getValue());
  }
  
  public void setEventId(UnsignedShort eId)
  {
    if (null == eId) {
      // default event id when none is given
      eventId.setValue(272);
    }
    else {
      eventId.setValue(DataTypeUtilities.unsignedShortToInt(eId));
    }
  }
  
  public UnsignedInt getChildSubformProxyId()
  {
    return new UnsignedInt(childSubformProxyId.getValue());
  }
  
  public void setChildSubformProxyId(UnsignedInt cProxyId)
  {
    childSubformProxyId.setValue(DataTypeUtilities.unsignedIntToLong(cProxyId));
  }
  
  /**
   * Arrays.asList gives a fixed-size list backed by dsItems. add and remove throw
   * UnsupportedOperationException, and set replaces the entry in the array itself.
   */
  public Collection getDSItems() {
    return Arrays.asList(dsItems);
  }
}
