package com.drarirex.pt.e1.metadata.cstructAccess.bsfn;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SourceFileName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BSFN Meta data object. Has the fields of the BSFN structure together, as
 * well as the offsets from the top of the BSFN structure of these fields.
 * <p>
 * The SpecFields are packed.
 */
public class BSFNBbImpl extends MDObjBbImpl implements IBSFN
{

    /**
     * Constant to create a new BSFN meta data object from byte buffers..  
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {

        /**
         * Implement the ByteBufferFactorySpecTypeFactory interface to create
         * an BSFN MDOB from the given ByteBuffer, <tt>aByteBuffer</tt>. 
         * 
         * @see com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory#createMetadataObject(java.nio.ByteBuffer)
         */
        public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
        {
            // Wraps the given buffer as it is, without clearing it or writing defaults. The
            // builder path instead obtains a fresh buffer and initializes it.
            return new BSFNBbImpl(aByteBuffer);
        }

        /**
         * @see com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory#createMetadataBuilder(com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess)
         */
        public Builder createMetadataBuilder(ByteBufferAccess aByteBufferSerializer)
        {
            return new BSFNBuilderBbImpl(aByteBufferSerializer);
        }
        
    };
    
    /**
     * The maximum length of a function category.
     */
    private static final int MAX_LEN_CAT = 3;

    /**
     * The maximum length of a function description.
     */
    private static final int MAX_LEN_FCNDESC=80;

    /**
     * Logger.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSFNBbImpl.class.getName());

    private SpecFieldLVARLEN mLVarLen = null;
    private SpecFieldUInt mIdFormatNum = null;
    private SpecFieldString mSzFcnName = null;
    private SpecFieldString mSzSourceFileName = null;
    private SpecFieldNID mSzAuthor = null;
    private SpecFieldString mSzFcnBriefDesc = null;
    private SpecFieldUInt mIdFcnDesc = null;
    private SpecFieldUInt mUlHashTotal = null;
    private SpecFieldString mSystemCode = null;
    private SpecFieldString mCatObject = null;
    private SpecFieldString mCatEvent = null;
    private SpecFieldString mSzCatCode = null;
    private SpecFieldUShort mNCountPrm = null;
    private SpecFieldUShort mWOrdinal = null;
    private SpecFieldUInt mDwStyle = null;
    private SpecFieldUInt mUlBehaviorIDPos = null;
    private SpecFieldNID mSzDsTmplName = null;    
    private SpecFieldChar mCSibflocn = null;
    private SpecFieldUInt mUlBehaviorIDCount = null;

    /**
     * The native alignment member.  Its job is to assist in packing the
     * fields, and by packing the fields, ensuring the correct byte offsets
     * when creating the BSFN.
     */
    private JdeNativeAlignmentMember mNativeAlignMember;

    /**
     * Size of the buffer to prepare for the BSFN header structure.
     */
    private int mNeededCapacity;

   /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
     */
    @Override
    protected void setupStructureAttributes()
    {
        ByteBuffer specData_ = getSpecData();
      
        // Every field is built over the same buffer in the order the fields are declared. These
        // string widths must stay in step with getUnknownFieldSize, where each size is twice the
        // width plus two: 32 gives 66, 80 gives 162, 4 gives 10, and MAX_LEN_CAT of 3 gives 8.
        mLVarLen =          new SpecFieldLVARLEN(specData_);
        mIdFormatNum =      new SpecFieldUInt(specData_);
        mSzFcnName =        new SpecFieldString(32, specData_);
        mSzSourceFileName = new SpecFieldString(80, specData_);
        mSzAuthor =         new SpecFieldNID(specData_);
        mSzFcnBriefDesc =   new SpecFieldString(MAX_LEN_FCNDESC, specData_);
        mIdFcnDesc =        new SpecFieldUInt(specData_);
        mUlHashTotal =      new SpecFieldUInt(specData_);
        mSystemCode =       new SpecFieldString(4, specData_);
        mCatObject =        new SpecFieldString(MAX_LEN_CAT, specData_);
        mCatEvent =         new SpecFieldString(MAX_LEN_CAT, specData_);
        mSzCatCode =        new SpecFieldString(MAX_LEN_CAT, specData_);
        mNCountPrm =        new SpecFieldUShort(specData_);
        mWOrdinal =         new SpecFieldUShort(specData_);
        mDwStyle =          new SpecFieldUInt(specData_);
        mUlBehaviorIDPos =  new SpecFieldUInt(specData_);
        mSzDsTmplName =     new SpecFieldNID(specData_);        
        mCSibflocn =        new SpecFieldChar(specData_);
        mUlBehaviorIDCount = new SpecFieldUInt(specData_);
        
        // Created last, once all the fields it packs already exist.
        mNativeAlignMember = new JdeNativeAlignmentMember(specData_);
    }
    
    /**
     * @see MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     * <p><b>Callers Note:</b>  This method can throw an exception, which is
     * passed on to the caller rather than caught here.
     */
    @Override
    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        // Reads this class's own private fields reflectively. An IllegalAccessException goes
        // straight to the caller.
        return aField.get(this);
    }    
    
    /**
     * Constructor to wrap the passed in ByteBuffer, <tt>aByteBuffer</tt>.
     * 
     * @param aByteBuffer The ByteBuffer to wrap.
     */
    public BSFNBbImpl(ByteBuffer aByteBuffer)
    {
        super(aByteBuffer);
        // Called after super so that getSpecData() returns the wrapped buffer. Nothing is cleared
        // or defaulted, so existing data is read as it stands.
        setupStructureAttributes();
        if(sE1Logger.isDebug())
        {
    		sE1Logger.debug(25,"new BSFNBbImpl(ByteBuffer data) is called",null,null,null);
        }
    }

    /**
     * Constructor to create a wrapped ByteBuffer from the <tt>dataAccess</tt>
     * object.
     * <p>
     * The buffer is cleared and the created MDOB's structure data is
     * initialized with reasonable defaults.
     * 
     * @param dataAccess The ByteBufferAccess that supplies the ByteBuffer.
     */
    public BSFNBbImpl(ByteBufferAccess dataAccess)
    {
        //access to the data to read
        super(dataAccess.getByteBuffer(MDObjBbImpl.getNeededBufferSize(BSFNBbImpl.class)));
        // Cleared before the fields are set up and defaulted, so leftover bytes from the supplied
        // buffer are not read back.
        clearBuffer();

        //create the fields of this BSFN so a properly packed ByteBuffer with 
        //<code>mNeededCapacity</code> size can be constructed.
        setupStructureAttributes();
        
        // Taken only after the fields are set up, and initBuffer writes it into LVARLEN. The
        // ByteBuffer constructor never sets it, so calling initBuffer on a wrapped object writes 0
        // there.
        mNeededCapacity = getSpecData().limit();
        
        //initialize the ByteBuffer with reasonable data
        initBuffer();
        
        if(sE1Logger.isDebug())
        {
    		sE1Logger.debug(25,"new BSFNBbImpl(ByteBufferAccess dataAccess) is called",null,null,null);
        }
    }
    
    /**
     * Initializes the fields of this object with reasonable defaults.
     * <p>
     * Also updates the <code>LVARLEN</code> field value.
     */
    public void initBuffer()
    {
        // LVARLEN carries the total structure size from mNeededCapacity.
        mLVarLen.setValue(mNeededCapacity);
        
        // Function name, source file name, author, ordinal, template name and location get no
        // default here. They keep the cleared bytes until set.
        mIdFormatNum.setValue(0);
        mSzFcnBriefDesc.setString("");
        mIdFcnDesc.setValue(0);
        mUlHashTotal.setValue(0);
        mSystemCode.setString("");
        mCatObject.setString("");
        mCatEvent.setString("");
        mSzCatCode.setString(""); 
        mNCountPrm.setValue(0);
        mDwStyle.setValue(0);
        mUlBehaviorIDPos.setValue(0);
        mUlBehaviorIDCount.setValue(0);	
        
    }
    
    /**
     * Sets the correct buffer size to allocate for unknown SpecFields in the
     * <code>NativeAlignmentMember</code> class.
     * 
     * @param aField The Field to get an estimate buffer size for.
     * 
     * @return the packing size of the field if known.
     */
    public static int getUnknownFieldSize(Field aField)
    {
        int bufSize = 0;
        try
        {
            // Fields are matched by name through getDeclaredField. Renaming one of these fields
            // without updating its string gives NoSuchFieldException, which is logged and rethrown
            // as AssertionError.
            if(aField.equals(BSFNBbImpl.class.getDeclaredField("mSzFcnName")))
            {
                bufSize = 66;
            }
            else if(aField.equals(BSFNBbImpl.class.getDeclaredField("mSzSourceFileName")))
            {
                bufSize = 162;
            }
            else if(aField.equals(BSFNBbImpl.class.getDeclaredField("mSystemCode")))
            {
                bufSize = 10;
            }
            else if(aField.equals(BSFNBbImpl.class.getDeclaredField("mCatObject")))
            {
                bufSize = 8;
            }
            else if(aField.equals(BSFNBbImpl.class.getDeclaredField("mCatEvent")))
            {
                bufSize = 8;
            }
            else if(aField.equals(BSFNBbImpl.class.getDeclaredField("mSzCatCode")))
            {
                bufSize = 8;
            }
            else if(aField.equals(BSFNBbImpl.class.getDeclaredField("mSzFcnBriefDesc")))
            {
                bufSize = 162;
            }
            else
            {
                // Only the string fields have sizes here. Any other field, including a new string
                // field not listed, fails with AssertionError.
                throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
            }
        }
        catch(NoSuchFieldException nsfe)
        {
            //rethrow because this should have been caught programmer error
            AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25,(String)null,null,null,ae);
            throw ae;
        }
        return bufSize;
    }
    
    /**
     * @see IBSFN#getFunctionName()
     */
    public FunctionName getFunctionName()
    {
        // Unlike the description and category getters, there is no null guard. The fields are null
        // only before setupStructureAttributes, and both constructors run it.
        return new FunctionName(mSzFcnName.toString());
    }

    /**
     * @see IBSFN#setFunctionName(FunctionName)
     */
    public void setFunctionName(FunctionName aFunctionName)
    {
        mSzFcnName.setString(aFunctionName.toString());
    }

    /**
     * @see IBSFN#getFcnBriefDesc()
     */
    public FcnBriefDesc getFcnBriefDesc()
    {
        if (null == mSzFcnBriefDesc)
        {
            return null;
        }
        
        return new FcnBriefDesc(mSzFcnBriefDesc.toString());
    }

    /**
     * @see IBSFN#setFcnBriefDesc(FcnBriefDesc)
     */
    public void setFcnBriefDesc(FcnBriefDesc aFcnBriefDesc)
    {
        // A null description is passed on as null, not as an empty string.
        if (null != aFcnBriefDesc)
        {
            mSzFcnBriefDesc.setString(aFcnBriefDesc.toString());
        }
        else
        {
            mSzFcnBriefDesc.setString(null);
        }
    }

    /**
     * @see IBSFN#getSystemCode()
     */
    public SystemCode getSystemCode()
    {
        if (null == mSystemCode)
        {
            return null;
        }
        
        return new SystemCode(mSystemCode.toString());
    }

    /**
     * @see IBSFN#setSystemCode(SystemCode)
     */
    public void setSystemCode(SystemCode aSystemCode)
    {
        if (null != aSystemCode)
        {
            mSystemCode.setString(aSystemCode.toString());
        }
        else
        {
            mSystemCode.setString(null);
        }
    }

    /**
     * @see IBSFN#getCatObject()
     */
    public Category getCatObject()
    {
        if (null == mCatObject)
        {
            return null;
        }
        
        return new Category(mCatObject.toString());
    }

    /**
     * @see IBSFN#setCatObject(Category)
     */
    public void setCatObject(Category aCategory)
    {
        if (null != aCategory)
        {
            mCatObject.setString(aCategory.toString());
        }
        else
        {
            mCatObject.setString(null);
        }
    }

    /**
     * @see IBSFN#getCatEvent()
     */
    public Category getCatEvent()
    {
        if (null == mCatEvent)
        {
            return null;
        }
        
        return new Category(mCatEvent.toString());
    }

    /**
     * @see IBSFN#setCatEvent(Category)
     */
    public void setCatEvent(Category aCategory)
    {
        if (null != aCategory)
        {
            mCatEvent.setString(aCategory.toString());
        }
        else
        {
            mCatEvent.setString(null);
        }
    }

    /**
     * @see IBSFN#getLibraryName()
     */
    public SourceFileName getLibraryName()
    {
        return new SourceFileName(mSzSourceFileName.toString());
    }

    /**
     * @see IBSFN#setLibraryName(SourceFileName)
     */
    public void setLibraryName(SourceFileName aSourceFileName)
    {
        mSzSourceFileName.setString(aSourceFileName.toString());
    }

    /**
     * @see IBSFN#getModuleName()
     */
    public NID getModuleName()
    {
        return mSzAuthor.getNID();
    }

    /**
     * @see IBSFN#setModuleName(NID)
     */
    public void setModuleName(NID aModuleName)
    {
        mSzAuthor.setNID(aModuleName);
    }

    /**
     * @see IBSFN#getDsTemplateName()
     **/
	public NID getDsTemplateName()
	{
		return mSzDsTmplName.getNID();
	}
	
    /**
     * @see IBSFN#setDsTemplateName(NID)
     **/
	public void setDsTemplateName(NID dstmplName)
	{
		mSzDsTmplName.setNID(dstmplName);
	}
	
    /**
     * @see IBSFN#getBSFNLocation()
     **/
	public Types getBSFNLocation()
	{
		// The location is kept as the decimal text of its short value, e.g. 1 is stored as "1".
		// Non-numeric stored text makes parseShort throw NumberFormatException.
		return Types.getEnumFromNum(Short.parseShort(mCSibflocn.toString()));
	}
	
    /**
     * @see IBSFN#setBSFNLocation(Types)
     **/
	public void setBSFNLocation(Types ibflocn)
	{
		// Written as text so that getBSFNLocation can parse it back.
		mCSibflocn.setString(ibflocn.toShort()+"");	
	}
	
    /**
     * @see IBSFN#getWOrdinal()
     **/
  	public UnsignedShort getWOrdinal()
	{
		return new UnsignedShort(mWOrdinal.getValue());
	}
    /**
     * @see IBSFN#setWOrdinal(UnsignedShort)
     **/
	public void setWOrdinal(UnsignedShort wordinal)
	{
	   mWOrdinal.setValue(wordinal.toInt());	
	}
   
	/**
     * @see IBSFN#getSpecType()
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.BUSFUNC;
    }
    
    /**
     * @see IBSFN#getID()
     */
    public String getID()
    {
        // The ID comes from TypeUtils applied to this object, not from a stored field.
        return TypeUtils.getObjectID(this);
    }
    
    /**
     * Gets the bizruleOL object.
     * 
     * @param userlogininfo the user login information
     * @param roleId The role ID
     * @return always null
     * 
     * <p><b>Note:</b> This method is not implemented.
     */
    public IBSFNOLInfo getOLInfo(UserLoginInfo userlogininfo, String roleId)
    {
        return null;
    }
}
