/*
 * Gives typed read and write access to a tab page child record stored in a ByteBuffer. The
 * constructor hands the buffer to MDObjBbImpl and then binds one SpecField per attribute, in a
 * fixed order. Every getter and setter then goes through those fields to the shared buffer. The
 * static factory wraps or creates instances, makes builders and sizes buffers from this class's
 * fields. The record key combines form name, tab control object id, page number and sequence
 * number.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPageChild;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDATabPageChildBbImpl extends MDObjBbImpl implements IFDATabPageChild
{

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATabPageChildBbImpl.class.getName());
  
  /** 
   * This {@link FDARecordTypes} enum provides the type of this FDA Record
   */
  static final IFDARecord.FDARecordTypes  MY_TYPE = IFDARecord.FDARecordTypes.DR_TABPAGECHILD;


  /**
   * Instance of factory to create the FDA Record
   */
  static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
  {
    public IFDARecord wrapFDARecordBbImpl(ByteBuffer impl)
    {
      return new FDATabPageChildBbImpl(impl);
    }

    // objectType is ignored, so creating a record is the same as wrapping the given buffer.
    public IFDARecord createFDARecordBbImpl(ByteBuffer impl, IFDARecord objectType)
    {
      return new FDATabPageChildBbImpl(impl);
    }

    public FDARecordBuilder createMetadataBuilder(IFDARecord model)
    {
      return new FDATabPageChildBuilderBbImpl((IFDATabPageChild)model);
    }

    // The size comes from MDObjBbImpl's size calculation over this class's fields, with s passed
    // through unchanged.
    public int calcNeededBufferSizeForFDARecord(IFDARecord iRecord, int s)
    {
      return MDObjBbImpl.getNeededBufferSize(FDATabPageChildBbImpl.class, s);
    }
    
  };
 
  private SpecFieldNID formName = null;
  private SpecFieldUInt tabControlObjectId = null;
  private SpecFieldUShort pageNumber = null;
  private SpecFieldUInt sequenceNumber = null;
  private SpecFieldUInt childObjectId = null;
  private SpecFieldUInt objectId = null;
  private FDACGOverrideBbImpl cgOverride = null; // SpecField Structure
  private  SpecFieldUInt flags = null;

  /**
   * Unique Constructor for FDATabPageChildBbImpl
   * @param  specData
   *           implementation data in the form of ByteBuffer
   */
  private FDATabPageChildBbImpl(ByteBuffer specData) {
    super(specData);

    // This must run after super(specData), because setupStructureAttributes reads the buffer back
    // through getSpecData().
    setupStructureAttributes();
  }

  @Override
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    // Lets the superclass's reflective code read this class's private fields, which it cannot
    // reach directly.
    return field.get(this);
  }
  
  @Override
  protected void setupStructureAttributes()
  {
    ByteBuffer data = getSpecData();
    
    // All fields are built on the same buffer one after another, so this order must not change.
    // Each constructor takes the next bytes of data, and reordering or inserting a field would
    // shift every field after it.
    formName = new SpecFieldNID(data);
    tabControlObjectId = new SpecFieldUInt(data);
    pageNumber = new SpecFieldUShort(data);
    sequenceNumber = new SpecFieldUInt(data);
    childObjectId = new SpecFieldUInt(data);
    objectId = new SpecFieldUInt(data);
    // cgOverride is a nested structure rather than a single value, with CGOVerrideReservedBbImpl
    // given as its reserved part. Its sizes are reported separately by
    // getComplexTypeFieldAndAlignmentSize.
    cgOverride = new FDACGOverrideBbImpl(data, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class);
    flags = new SpecFieldUInt(data); 
  }

  /**
   * Returns FDACGOverrideBbImpl's structure sizes only when field is cgOverride, and null for any
   * other field.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
  {
    int[] mySizes = null;
    try
    {
      Field cgOvrField = FDATabPageChildBbImpl.class.getDeclaredField("cgOverride");
      if (field.equals(cgOvrField))
      {
          mySizes = MDObjBbImpl.getStructureSizes(FDACGOverrideBbImpl.class);
      }
    } catch (NoSuchFieldException nsfEx)
    {
      // The lookup fails only if the cgOverride field is renamed, so that case is raised as an
      // AssertionError.
      throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
    }
    return mySizes;
  }

  /*
   * Start Abstract Methods from IFDARecord (non-Javadoc)
   */

  /** 
   * {@inheritDoc} 
   */
  public IFDARecord.FDARecordTypes getRecordType()
  {
    return MY_TYPE;
  }

  /**
   * {@inheritDoc}
   */
  public IFDARecordKey getKeyInfo()
  {
    // The anonymous key holds no copies; each call reads the current buffer through the getters,
    // so later setter calls change the key it reports.
    return new IFDARecordKey() {
      public NID getKeyElement1()
      {
          return getFormName();
      }

      public UnsignedInt getKeyElement2()
      {
          return getTabControlObjectId();
      }
      public UnsignedShort getKeyElement3()
      {
        return getPageNumber();
      }
      public UnsignedInt getKeyElement4()
      {
        // Unlike FDATabPageBbImpl, which returns zero here, this record uses its sequence number
        // as the fourth key element.
        return getSequenceNumber();
      }
    };
  }

  /*
   * Start Abstract Getter/Setter Methods
   */

  /** 
   * {@inheritDoc} 
   */
  public NID getFormName()
  {
    return formName.getNID();
  }

  /** 
   * {@inheritDoc} 
   */
  public void setFormName(NID nid)
  {
    if (null == nid)
      throw new IllegalArgumentException("Form Name should not be null");

    formName.setNID(nid);
  }
  
  /** 
   * {@inheritDoc} 
   */
  public UnsignedInt getTabControlObjectId()
  {
    return new UnsignedInt(tabControlObjectId.getValue());
  }

  /** 
   * {@inheritDoc} 
   */
  public void setTabControlObjectId(UnsignedInt ui)
  {
    if (null == ui)
      throw new IllegalArgumentException("Tab Control Object Id should not be null");

    // The unsigned value is passed as a long, so values above the signed int range keep their
    // meaning.
    tabControlObjectId.setValue(ui.toLong());
  }

  /** 
   * {@inheritDoc} 
   */
  public UnsignedShort getPageNumber()
  {
    return new UnsignedShort(pageNumber.getValue());
  }

  /** 
   * {@inheritDoc} 
   */
  public void setPageNumber(UnsignedShort us)
  {
    if (null == us)
      throw new IllegalArgumentException("Page Number should not be null");

    // toInt holds the full unsigned 16-bit range, for example 65535, which a Java short could not.
    pageNumber.setValue(us.toInt());
  }
  
  /** 
   * {@inheritDoc} 
   */
  public UnsignedInt getSequenceNumber()
  {
    return new UnsignedInt(sequenceNumber.getValue());
  }

  /** 
   * {@inheritDoc} 
   */
  public void setSequenceNumber(UnsignedInt ui)
  {
    if (null == ui)
      throw new IllegalArgumentException("Sequence Number should not be null");

    sequenceNumber.setValue(ui.toLong());
  }

  /** 
   * {@inheritDoc} 
   */
  public UnsignedInt getChildObjectId()
  {
    return new UnsignedInt(childObjectId.getValue());
  }

  /** 
   * {@inheritDoc} 
   */
  public void setChildObjectId(UnsignedInt ui)
  {
    if (null == ui)
      throw new IllegalArgumentException("Child Object Id should not be null");

    childObjectId.setValue(ui.toLong());
  }

}
