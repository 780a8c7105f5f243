package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPage;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Typed view over one tab page record held in a ByteBuffer. The record is read and written in
 * place; there is no separate copy of the values.
 */
public class FDATabPageBbImpl extends MDObjBbImpl implements IFDATabPage
{

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATabPageBbImpl.class.getName());
  
  /** 
   * This {@link FDARecordTypes} enum provides the type of this FDA Record
   */
  static final IFDARecord.FDARecordTypes  MY_TYPE = IFDARecord.FDARecordTypes.DR_TABPAGE;


  /**
   * Instance of factory to create the FDA Record
   */
  static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
  {
    public IFDARecord wrapFDARecordBbImpl(ByteBuffer impl)
    {
      return new FDATabPageBbImpl(impl);
    }

    // The objectType argument is not used. Creating a record builds the same wrapper as wrapping
    // an existing buffer.
    public IFDARecord createFDARecordBbImpl(ByteBuffer impl, IFDARecord objectType)
    {
      return new FDATabPageBbImpl(impl);
    }

    public FDARecordBuilder createMetadataBuilder(IFDARecord model)
    {
      return new FDATabPageBuilderBbImpl((IFDATabPage)model);  
    }

    // The size depends only on this class's field layout and s; iRecord is not consulted.
    public int calcNeededBufferSizeForFDARecord(IFDARecord iRecord, int s)
    {
      return MDObjBbImpl.getNeededBufferSize(FDATabPageBbImpl.class, s);
    }
    
  };
 
  private SpecFieldNID formName = null;
  private SpecFieldUInt tabControlObjectId = null;
  private SpecFieldUShort pageNumber = null;
  /**
   * Has no accessor in this class, but it must keep its slot so that every field after it stays at
   * the right offset.
   */
  private SpecFieldUInt sequenceNumber = null;
  private SpecFieldUInt tabPageTitleId = null;
  private SpecFieldUInt objectId = null;
  /**
   * A nested structure rather than a single value. Its size comes from
   * getComplexTypeFieldAndAlignmentSize, not from a simple field type.
   */
  private FDACGOverrideBbImpl cgOverride = null; // SpecField Structure
  private  SpecFieldUInt flags = null;

  
  /**
   * Unique Constructor for FDATabPageBbImpl
   * @param  specData
   *           implementation data in the form of ByteBuffer
   */
  private FDATabPageBbImpl(ByteBuffer specData) {
    super(specData);

    // Called after super() so that getSpecData() already returns the buffer passed in.
    setupStructureAttributes();
  }

  /**
   * Defined here so the reflective read runs from this class, which Java allows to read its own
   * private fields without setAccessible.
   */
  @Override
  protected Object getFieldValue(Field field) throws IllegalAccessException {
    return field.get(this);
  }
  
  @Override
  protected void setupStructureAttributes()
  {
    // Each field is taken from the buffer in construction order, so this order is the record
    // layout. Moving, adding or dropping a line shifts every field after it.
    ByteBuffer data = getSpecData();
    
    formName = new SpecFieldNID(data);
    tabControlObjectId = new SpecFieldUInt(data);
    pageNumber = new SpecFieldUShort(data);
    sequenceNumber = new SpecFieldUInt(data);
    tabPageTitleId = new SpecFieldUInt(data);
    objectId = new SpecFieldUInt(data);
    cgOverride = new FDACGOverrideBbImpl(data, FDACGOverrideBbImpl.CGOVerrideReservedBbImpl.class);
    flags = new SpecFieldUInt(data); 
  }

  /**
   * Reports size and alignment for the one nested field, cgOverride. Every other field gets null.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
  {
    int[] mySizes = null;
    try
    {
      // Found by its name as a string. Renaming the field without updating this string turns every
      // call into an AssertionError.
      Field cgOvrField = FDATabPageBbImpl.class.getDeclaredField("cgOverride");
      if (field.equals(cgOvrField))
      {
          mySizes = MDObjBbImpl.getStructureSizes(FDACGOverrideBbImpl.class);
      }
    } catch (NoSuchFieldException nsfEx)
    {
      throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
    }
    return mySizes;
  }

  /*
   * Start Abstract Methods from IFDARecord (non-Javadoc)
   */

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getRecordType()
   */
  public IFDARecord.FDARecordTypes getRecordType()
  {
    return MY_TYPE;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getKeyInfo()
   */
  public IFDARecordKey getKeyInfo()
  {
    // The key is built fresh on each call and reads the live buffer values. Tab pages are keyed by
    // form, tab control and page number.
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
        // Tab pages have no fourth key part, so it is always zero. This keeps them from clashing
        // with children, which use the sequence number here.
        return UnsignedInt.ZERO_VALUE;
      }
    };
  }
  
  /*
   * Start Abstract Getter/Setter Methods
   */
  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getFormName()
   */
  public NID getFormName()
  {
    return formName.getNID();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setFormName(com.drarirex.pt.e1.base.metadata.types.NID)
   */
  public void setFormName(NID nid)
  {
    if (null == nid)
      throw new IllegalArgumentException("Form Name should not be null");

    formName.setNID(nid);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getTabControlObjectId()
   */
  public UnsignedInt getTabControlObjectId()
  {
    // Each call wraps the current buffer value in a new object. Changing the returned object does
    // not change the record.
    return new UnsignedInt(tabControlObjectId.getValue());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setTabControlObjectId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setTabControlObjectId(UnsignedInt ui)
  {
    if (null == ui)
      throw new IllegalArgumentException("Tab Control Object Id should not be null");

    tabControlObjectId.setValue(ui.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getPageNumber()
   */
  public UnsignedShort getPageNumber()
  {
    return new UnsignedShort(pageNumber.getValue());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setPageNumber(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setPageNumber(UnsignedShort us)
  {
    if (null == us)
      throw new IllegalArgumentException("Page Number should not be null");

    pageNumber.setValue(us.toInt());
  }
  
  /** 
   * Gets the {@link UnsignedInt} value for {@link IFDATabPage#getTabPageTitleId()}
   * 
   * @return UnsignedInt
   *          The Tab Page Title Id
   * 
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getTabPageTitleId()
   */
  public UnsignedInt getTabPageTitleId()
  {
    return new UnsignedInt(tabPageTitleId.getValue());
  }

  /**
   * Sets the {@link UnsignedInt} value for {@link IFDATabPage#setTabPageTitleId(UnsignedInt)}
   * 
   * @param ui
   *          The Tab Page Title Id (must not be null)
   * @throws IllegalArgumentException
   *          if Tab Page Title Id is null
   * 
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setTabPageTitleId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setTabPageTitleId(UnsignedInt ui)
  {
    if (null == ui)
      throw new IllegalArgumentException("Tab Page Title Id should not be null");
    tabPageTitleId.setValue(ui.toLong());
  }

  /** 
   * Gets the {@link UnsignedInt} value for {@link IFDATabPage#getObjectId()}
   * 
   * @return UnsignedInt
   *          The Object Id
   * 
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getObjectId()
   */
  public UnsignedInt getObjectId()
  {
    return new UnsignedInt(objectId.getValue());
  }

  /**
   * Sets the {@link UnsignedInt} value for {@link IFDATabPage#setObjectId(UnsignedInt)}
   * 
   * @param ui
   *          The Object Id
   * 
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setObjectId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setObjectId(UnsignedInt ui)
  {
    objectId.setValue(DataTypeUtilities.unsignedIntToLong(ui));
  }
  
  /** 
   * Gets the {@link UnsignedInt} value for {@link IFDATabPage#getFlags()}
   * 
   * @return UnsignedInt
   *          The flags
   * 
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#getFlags()
   */
  public UnsignedInt getFlags()
  {
    return new UnsignedInt(flags.getValue());
  }

  /**
   * Sets the {@link UnsignedInt} value for {@link IFDATabPage#setFlags(UnsignedInt)}
   * 
   * @param ui
   *          The flags
   * 
   * @see com.drarirex.pt.e1.base.metadata.fda.IFDATabPage#setFlags(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setFlags(UnsignedInt ui)
  {
    flags.setValue(DataTypeUtilities.unsignedIntToLong(ui));
  }
  

}
