package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Exposes the fields of an SVRHDR spec record held in a ByteBuffer, including two fixed-capacity
 * strings.
 */
public class ASVRHeaderBbImpl extends MDObjBbImpl implements IASVRHeader
{

	public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
		{
			return new ASVRHeaderBbImpl(aByteBuffer);
		}

		public Builder createMetadataBuilder(ByteBufferAccess aByteBufferAccess)
		{
			return new ASVRHeaderBuilderBbImpl(aByteBufferAccess);
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperitemBbImpl.class.getName());

	/**
	 * Construct an instance using the given ByteBuffer as the memory backing
	 * @param aByteBuffer
	 *            The object in memory that backs up the data in the object. Must be big enough and have the right contents.
	 */
	public ASVRHeaderBbImpl(ByteBuffer aByteBuffer)
	{
		// Wraps the existing content without clearing it or setting defaults.
		super(aByteBuffer);
		setupStructureAttributes();

		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new ASVRHeaderBbImpl(ByteBuffer data) is called", null, null, null);
	}
	
	/**
	 * Construct an instance using the given ByteBufferAccess.
	 * @param dataAccess ByteBufferAccess to use
	 */
	public ASVRHeaderBbImpl(ByteBufferAccess dataAccess)
	{
		super(dataAccess.getByteBuffer(MDObjBbImpl.getNeededBufferSize(ASVRHeaderBbImpl.class)));
		// Clear first, then create the wrappers, then write the defaults. initBuffer dereferences
		// exeName, applicationDesc and systemCode, which are null until setupStructureAttributes
		// has run.
		clearBuffer();
		setupStructureAttributes();
		initBuffer();
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new ASVRHeaderBbImpl(ByteBufferAccess dataAccess) is called", null, null, null);
	}
	
	/**
	 * Sets the default values of a newly allocated buffer.
	 */
	public void initBuffer()
	{
		// applicationName and processingOptionTemplateName get no default and keep the content
		// left by clearBuffer.
		exeName.setNID(NID.createNIDNoThrow(""));
		applicationDesc.setString("");
		systemCode.setString("");
	}

	/**
	 * Return the value of an objects field.
	 */
	protected Object getFieldValue(Field aField) throws IllegalAccessException
	{
		return aField.get(this);
	}

	/**
	 * @returns the actual byte buffer spec type
	 */
	public JdeSpecType getSpecType()
	{
		return JdeSpecType.SVRHDR;
	}

	/**
	 * return a string that identifies the object
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// Fields
	// ////////////////////////////////////////////////////////////////////////////////////////////////////

	private SpecFieldNID applicationName;
	private SpecFieldNID exeName;
	private SpecFieldString applicationDesc;
	private SpecFieldString systemCode;

	private SpecFieldNID processingOptionTemplateName;

	/**
	 * Set up the private data members that encapsulate each field of this object.
	 */
	protected void setupStructureAttributes()
	{
		ByteBuffer bb = getSpecData();
		// The wrappers take no offset, so their creation order is significant. Do not reorder.
		applicationName = new SpecFieldNID(bb);
		exeName = new SpecFieldNID(bb);
		// The capacities 60 and 4 must stay in step with the sizes returned by
		// getUnknownFieldSize.
		applicationDesc = new SpecFieldString(60, bb);
		systemCode = new SpecFieldString(4, bb);

		processingOptionTemplateName = new SpecFieldNID(bb);
		dumpFieldValues();
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// Public methods for accessing fields.
	// ////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the amount of bytes needed by this unknown spec field field. Must support all unknown fields.
	 * 
	 * @param aField
	 *            The unknown field whose size is needed.
	 */
	public static int getUnknownFieldSize(Field aField)
	{
		int ret = 0;
		Field desc = null;

		try
		{
			// Looks the field up by name, so renaming applicationDesc or systemCode ends up in the
			// NoSuchFieldException branch below.
			desc = aField.equals(ASVRHeaderBbImpl.class.getDeclaredField("applicationDesc")) ? aField : null;
			if (desc != null)
			{
				ret = 2 + 60 * 2;
			}
			else
			{
				desc = aField.equals(ASVRHeaderBbImpl.class.getDeclaredField("systemCode")) ? aField : null;
				if (desc != null)
				{
					ret = 2 + 4 * 2;
				}
				else
				{
					// Any field without a branch here fails hard. A new capacity-sized field needs
					// an entry added.
					throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
				}
			}
		}
		catch (NoSuchFieldException e)
		{
			// The error is logged as severe before it is thrown, so it shows up in the log even if
			// a caller swallows it.
			AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe(25, null, null, null, ae);
			throw ae;
		}
		return ret;
	}

	public NID getApplicationName()
	{
		return applicationName.getNID();
	}

	public void setApplicationName(NID value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("Application Name should not be null");
		}
		applicationName.setNID(value);
	}

	public IASVRHeaderOLInfo getOLInfo(UserLoginInfo loginInfo, String aSessionId)
	{
		return null;
	}

	public NID getProcessingOptionTemplateName()
	{
		return processingOptionTemplateName.getNID();
	}

	public void setProcessingOptionTemplateName(NID value)
	{
		// No null check here, unlike setApplicationName.
		processingOptionTemplateName.setNID(value);
	}
}
