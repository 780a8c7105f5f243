package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Exposes the fields of an SVRDTL spec record held in a ByteBuffer through SpecField wrappers,
 * which are created in setupStructureAttributes.
 */
public class ASVRDetailBbImpl extends MDObjBbImpl implements IASVRDetail
{

	/**
	 * Two ways in: createMetadataObject wraps a buffer that already holds a record, and
	 * createMetadataBuilder returns a builder that allocates a new one.
	 */
	public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(ByteBuffer aByteBuffer)
		{
			return new ASVRDetailBbImpl(aByteBuffer);
		}

		public Builder createMetadataBuilder(ByteBufferAccess aByteBufferAccess)
		{
			return new ASVRDetailBuilderBbImpl(aByteBufferAccess);
		}

	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperitemBbImpl.class.getName());

	/**
	 * Construct an instance using the given ByteBuffer as the memory backing
	 * 
	 * @param aByteBuffer
	 *            The object in memory that backs up the data in the object. Must be big enough and have the right contents.
	 */
	public ASVRDetailBbImpl(ByteBuffer aByteBuffer)
	{
		super(aByteBuffer);
		// Wraps the existing content as it is. There is no clearBuffer or initBuffer here, so the
		// values already in the buffer are kept.
		setupStructureAttributes();

		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new ASVRDetailBbImpl(ByteBuffer data) is called", null, null, null);
	}

	/**
	 * Construct an instance using the given ByteBufferAccess.
	 * @param dataAccess ByteBufferAccess to use
	 */
	public ASVRDetailBbImpl(ByteBufferAccess dataAccess)
	{
		// Asks the access object for a buffer sized for this class.
		super(dataAccess.getByteBuffer(MDObjBbImpl.getNeededBufferSize(ASVRDetailBbImpl.class)));
		// Order matters here. initBuffer writes through ordinal, which stays null until
		// setupStructureAttributes has run. The clear has to come before the defaults, or it would
		// wipe them.
		clearBuffer();
		setupStructureAttributes();
		initBuffer();
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new ASVRDetailBbImpl(ByteBufferAccess dataAccess) is called", null, null, null);
	}

	/**
	 * Sets the default values of a newly allocated buffer.
	 */
	public void initBuffer()
	{
		// Only ordinal gets an explicit default. The other fields keep whatever clearBuffer left
		// in them.
		ordinal.setValue(0);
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
		return JdeSpecType.SVRDTL;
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
	private SpecFieldNID formName;
	private SpecFieldShort isEntryPoint;
	private SpecFieldUShort ordinal;
	private SpecFieldNID formInterconnectTemplateName;

	/**
	 * Set up the private data members that encapsulate each field of this object.
	 */
	protected void setupStructureAttributes()
	{
		ByteBuffer bb = getSpecData();
		// Each wrapper gets only the buffer and no offset, so the order in which they are created
		// is significant. Do not reorder.
		applicationName = new SpecFieldNID(bb);
		formName = new SpecFieldNID(bb);
		isEntryPoint = new SpecFieldShort(bb);
		ordinal = new SpecFieldUShort(bb);
		formInterconnectTemplateName = new SpecFieldNID(bb);

		dumpFieldValues();
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// Public methods for accessing fields.
	// ////////////////////////////////////////////////////////////////////////////////////////////////////

	public NID getApplicationName()
	{
		return applicationName.getNID();
	}

	public void setApplicationName(NID value)
	{
		// A null name is rejected before anything is written, so the stored name stays unchanged.
		if (value == null)
		{
			throw new IllegalArgumentException("Application Name should not be null");
		}
		applicationName.setNID(value);
	}

	public NID getFormName()
	{
		return formName.getNID();
	}

	public void setFormName(NID value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("Form Name should not be null");
		}
		formName.setNID(value);
	}

	public boolean getIsEntryPoint()
	{
		// The flag is stored as a short and converted through DataTypeUtilities in both
		// directions.
		return DataTypeUtilities.shortToBoolean(isEntryPoint.getValue());
	}

	public void setIsEntryPoint(boolean value)
	{
		isEntryPoint.setValue(DataTypeUtilities.booleanToShort(value));
	}

	public NID getFormInterconnectTemplateName()
	{
		return formInterconnectTemplateName.getNID();
	}

	public void setFormInterconnectTemplateName(NID value)
	{
		// Unlike the application and form names, a null value is not rejected here and goes
		// straight to setNID.
		formInterconnectTemplateName.setNID(value);
	}

}
