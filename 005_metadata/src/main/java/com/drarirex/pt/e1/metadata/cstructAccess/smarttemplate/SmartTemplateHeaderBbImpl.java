/*
 * Lays typed field accessors over a ByteBuffer that holds one smart template header record,
 * followed by one detail wrapper per detail in that record. There are two constructors. One reads
 * an existing buffer and takes the detail count from the buffer. The other obtains a buffer sized
 * for the header plus the requested number of details and seeds the length, format number,
 * description and count. Either way, setupStructureAttributes must run before setupCollections,
 * because the detail wrappers are built on the same buffer after the header fields. The static
 * factory and the two static size helpers serve the surrounding serializer.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.smarttemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * ByteBuffer implementation of ISmartTemplateHeader
 */
public class SmartTemplateHeaderBbImpl extends MDObjBbImpl implements ISmartTemplateHeader
{
	/**
	 * Factory creating ByteBuffer based smart template objects and builders.
	 */
	public final static IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(ByteBuffer data)
		{
			// Wraps a buffer that already holds a serialized header; nothing is written to it.
			return new SmartTemplateHeaderBbImpl(data);
		}
	
		public Builder createMetadataBuilder(ByteBufferAccess dataAccess)
		{
			// Hands the raw access object to a builder rather than to a header, so building starts
			// from data access and not from a record.
			return new SmartTemplateBuilderBbImpl(dataAccess);
		}
	};

	/**
	 * Spec defines the size of the Smart Template Descriptions
 	 */
	private static final int SMRTTMPL_USE_LENGTH = 60;
	
	/**
	 * Logger
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SmartTemplateHeaderBbImpl.class.getName());
	
	/**
	 * ByteBuffer accessor to the corresponding field
	 */
	private SpecFieldLVARLEN lVarLen = null;

	private SpecFieldUInt iFormatNum = null;

	private SpecFieldNID szDsTmplName = null;

	private SpecFieldNID szNMName = null;

	private SpecFieldString szDescription = null;

	private SpecFieldShort uDtlCount = null;

	private SpecFieldInt bDefaultNM = null;

	/**
	 * Built last in setupStructureAttributes, after the flag field, from the same buffer as every
	 * other accessor.
	 */
	private JdeNativeAlignmentMember nativeAlignMember;

	/**
	 * Array of ByteBuffer accessor for each detail within the header.
	 */
	private SmartTemplateDetailBbImpl[] detailWrappers = null;

	public SmartTemplateHeaderBbImpl(ByteBuffer data)
	{
		super(data);
		setupStructureAttributes();	
		
		// The count must come from the buffer, so it can only be read after
		// setupStructureAttributes has placed uDtlCount.
		setupCollections( uDtlCount.getValue() );

		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new SmartTemplateHeaderBbImpl(ByteBuffer data) is called", null,null, null);
		}
	}

	public SmartTemplateHeaderBbImpl(ByteBufferAccess dataAccess, short numDetails)
	{	
		// The size is computed statically before super runs, because no instance field exists yet
		// at that point.
		super(dataAccess.getByteBuffer(calcNeededBufferSize(numDetails)));
		// Runs before any accessor is laid over the buffer.
		clearBuffer();
		
		setupStructureAttributes();	
		
		setupCollections( numDetails );

		// The length is the buffer limit, so it covers the header and all details. For example, a
		// header with 3 details stores the combined size from calcNeededBufferSize.
		lVarLen.setValue(this.getSpecData().limit());
		
		iFormatNum.setValue(0L);
		
		szDescription.setString("");
		
		// Storing the count lets a later read through the other constructor rebuild the same
		// number of detail wrappers.
		uDtlCount.setValue(numDetails);
		
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSFNBbImpl(ByteBufferAccess dataAccess, int numDetails) is called. Details = " +  numDetails,null,null,null);
		}
	}

	private void setupCollections( short numDetails)
	{	
		ByteBuffer buf = this.getSpecData();
		
		// A count of zero gives an empty array. A negative short makes the array allocation throw
		// NegativeArraySizeException.
		detailWrappers = new SmartTemplateDetailBbImpl[numDetails];
		for( int i = 0 ; i < numDetails ; i++ )
		{
			// Each wrapper is built from the shared buffer in turn, so detail i follows detail i-1
			// in the record.
			detailWrappers[i] = new SmartTemplateDetailBbImpl( buf );
		}
	}
	
	private static int calcNeededBufferSize(short numDetails)
	{
		int size = getNeededBufferSize(SmartTemplateHeaderBbImpl.class);
		// The header size is passed as the starting offset, so the array is sized from where the
		// details begin rather than from zero.
		size += getNeededBufferSizeForArray(numDetails, SmartTemplateDetailBbImpl.class, size);
		
		return size;
	}

	/**
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
	 */
	protected void setupStructureAttributes()
	{
		ByteBuffer buf = this.getSpecData();

		// The construction order must match the field order of the native record. Reordering these
		// lines would misread every later field.
		lVarLen       = new SpecFieldLVARLEN(buf);
		iFormatNum    = new SpecFieldUInt(buf);
		szDsTmplName  = new SpecFieldNID(buf);
		szNMName      = new SpecFieldNID(buf);
		szDescription = new SpecFieldString(SMRTTMPL_USE_LENGTH, buf);
		uDtlCount     = new SpecFieldShort(buf);
		bDefaultNM    = new SpecFieldInt(buf);
				
		nativeAlignMember = new JdeNativeAlignmentMember(buf);
				
		//dump values of this spec.
		dumpFieldValues();
	}
	
	

	/**
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
	 */
	protected Object getFieldValue(Field fld) throws IllegalAccessException
	{	
		// Field.get is called from inside this class, so the superclass can read these private
		// accessors reflectively.
		return fld.get(this);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getSpecType()
	 */
	public JdeSpecType getSpecType()
	{
		return JdeSpecType.SMRTTMPL;
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#getID()
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#getDataStructureTemplateName()
	 */
	public NID getDataStructureTemplateName()
	{
		return szDsTmplName.getNID();
	}
	
	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#setDataStructureTemplateName(NID dsTmplName)
	 */
	public void setDataStructureTemplateName(NID dsTmplName)
	{
		// A null name is rejected and the stored name stays as it was.
		if( null != dsTmplName )
		{
			szDsTmplName.setNID(dsTmplName);
		}
		else
		{
			throw new IllegalArgumentException("DataStructureTemplateName must not be null");
		}
	}
	
	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#setNamedMappingName(NID namedMappingName)
	 */
	public void setNamedMappingName(NID nmName)
	{
		if( null != nmName )
		{
			szNMName.setNID(nmName);
		}
		else
		{
			throw new IllegalArgumentException("NamedMappingName must not be null");
		}
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#getNamedMappingName()
	 */
	public NID getNamedMappingName()
	{
		return szNMName.getNID();
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#setDefaultNamedMappingFlag(boolean defaultFlag)
	 */
	public void setDefaultNamedMappingFlag(boolean defaultFlag)
	{
		if(true == defaultFlag)
		{
			// Stored as an int of 1 or 0 rather than a Java boolean, to fit the record's int
			// field.
			bDefaultNM.setValue(1);
		}
		else
		{
			bDefaultNM.setValue(0);
		}
	}
	
	/** 
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#getDefaultNamedMappingFlag()
	 */
	public boolean getDefaultNamedMappingFlag()
	{
		// Any stored value of 1 or more reads as true, while 0 or a negative value reads as false.
		if( bDefaultNM.getValue() >= 1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader#getSmartTemplateDetail()
	 */
	public Collection getSmartTemplateDetail()
	{
		// Returns a fixed-size list backed by the wrapper array, so add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(detailWrappers);
	}
	
	/**
	 * Get the unknown field size of the specified field
	 * 
	 * @param field the field to get the size of
	 * @return the field size
	 */
	public static int getUnknownFieldSize(Field field)
	{
		/**
		 * Check to see if its an String or byte array.
		 */
		try
		{		
			// The field is looked up by its declared name. Renaming szDescription makes this throw
			// NoSuchFieldException, which becomes a logged AssertionError.
			if(field.equals(SmartTemplateHeaderBbImpl.class.getDeclaredField("szDescription")))
			{
				// With a description length of 60, the size is (60 + 1) * 2 = 122 bytes.
				int bytesPerChar = 2;
				// description plus terminator, as wide chars
				return ((SmartTemplateHeaderBbImpl.SMRTTMPL_USE_LENGTH + 1)*bytesPerChar); 
			}
			else
			{
				// Any other field with an unknown size is rejected with an AssertionError that is
				// not logged.
				AssertionError ae = new AssertionError(field.getName() +
													   " attribute needs to be supported by getUnknownFieldSize().");
				throw ae;
			}						
		}
		catch(NoSuchFieldException nsfe) 
		{
			AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe(25, null, null, null, ae);
			throw ae;
		}
	}
	
	/**
	 * Get byte size of a field whose type is complex (non-native)  
	 * (i.e. field has the type of a complex class : NID, MDInfo, etc).
	 * 
	 * @param field The field.
	 * @return The array that contains the byte size of the field and its alignment.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
	{		
		// Answers null whatever field is passed.
		return null;
	}
}
