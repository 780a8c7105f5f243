/*
 * Wraps a ByteBuffer as an FDA application record whose seven fields are read and written directly
 * in the buffer's spec data. The record reports type DR_APPLICATION and a key whose first element
 * is null and whose other elements are zero. A nested factory is the way in: it wraps buffers,
 * sizes them and makes builders. Text ids are exposed as UnsignedInt objects built fresh on each
 * read.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAApplication;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class FDAApplicationBbImpl extends MDObjBbImpl implements IFDAApplication
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAApplicationBbImpl.class.getName());

	static final IFDARecord.FDARecordTypes MY_TYPE = IFDARecord.FDARecordTypes.DR_APPLICATION;

	/**
	 * The constructor is private, so code elsewhere in the package creates instances only through
	 * this factory.
	 */
	static final IFDABbImplFactory myFactory = new IFDABbImplFactory()
	{
		public IFDARecord wrapFDARecordBbImpl(ByteBuffer facImpl)
		{
			return new FDAApplicationBbImpl(facImpl);
		}

		public IFDARecord createFDARecordBbImpl(ByteBuffer facImpl, IFDARecord record)
		{
			return new FDAApplicationBbImpl(facImpl);
		}

		public int calcNeededBufferSizeForFDARecord(IFDARecord source, int aLength)
		{
			// Delegates sizing to the base class for this class and passes aLength through
			// unchanged.
			return getNeededBufferSize(FDAApplicationBbImpl.class, aLength);
		}

		public FDARecordBuilder createMetadataBuilder(IFDARecord source)
		{
			// Casts the source, so a record that is not an IFDAApplication fails here with
			// ClassCastException.
			return new FDAApplicationBuilderBbImpl((IFDAApplication) source);
		}

	};

	/**
	 * Construct an instance using the given ByteBuffer as the memory backing
	 * @param aByteBuffer
	 *            The object in memory that backs up the data in the object. Must be big enough and have the right contents.
	 */
	private FDAApplicationBbImpl(ByteBuffer aByteBuffer)
	{
		super(aByteBuffer);

		// Must follow super so that getSpecData returns the buffer passed in.
		setupStructureAttributes();

	}

	/**
	 * Return the value of an objects field.
	 */
	protected Object getFieldValue(Field aField) throws IllegalAccessException
	{
		// Because the read happens in the declaring class, Java access rules let it read these
		// private fields without setAccessible.
		return aField.get(this);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// Fields
	// ////////////////////////////////////////////////////////////////////////////////////////////////////

	private SpecFieldNID szApp1 = null;
	private SpecFieldUInt idApp2 = null;
	private SpecFieldUShort wEvent = null;
	private SpecFieldUInt idApp3 = null;
	private SpecFieldUInt textId = null;
	private SpecFieldUInt nextTextId = null;
	private SpecFieldNID poTemplate = null;

	/**
	 * Set up the private data members that encapsulate each field of this object.
	 */
	protected void setupStructureAttributes()
	{
		ByteBuffer bb = getSpecData();
		// All fields are built in turn on the same buffer, so this order is taken to match the
		// record layout; reordering may remap fields to other bytes.
		szApp1 = new SpecFieldNID(bb);
		idApp2 = new SpecFieldUInt(bb);
		wEvent = new SpecFieldUShort(bb);
		idApp3 = new SpecFieldUInt(bb);
		textId = new SpecFieldUInt(bb);
		nextTextId = new SpecFieldUInt(bb);
		poTemplate = new SpecFieldNID(bb);

		dumpFieldValues();
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// Public methods for accessing fields.
	// ////////////////////////////////////////////////////////////////////////////////////////////////////

	public UnsignedInt getTextId()
	{
		return new UnsignedInt(textId.getValue());
	}

	public void setTextId(UnsignedInt aValue)
	{
		// A null value does not throw. It stores the default 2000, so setTextId(null) followed by
		// getTextId() gives 2000.
		if (aValue != null)
		{
			textId.setValue(aValue.toLong());
		}
		else
		{
			textId.setValue(2000L);
		}
	}

	public UnsignedInt getNextTextId()
	{
		return new UnsignedInt(nextTextId.getValue());
	}

	public void setNextTextId(UnsignedInt value)
	{
		// Unlike setTextId, null is rejected here instead of being replaced by a default.
		if (value == null)
		{
			throw new IllegalArgumentException("Next Text Id should not be null");
		}
		nextTextId.setValue(value.toLong());
	}

	public NID getProcessingOptionTemplate()
	{
		return poTemplate.getNID();
	}

	public void setProcessingOptionTemplate(NID value)
	{
		// The value goes to the field unchecked, with no null guard as in setNextTextId.
		poTemplate.setNID(value);
	}
	
	
	public IFDARecord.FDARecordTypes getRecordType()
	{
		return MY_TYPE;
	}

	public IFDARecordKey getKeyInfo()
	{
		// Each call builds a new key object with fixed values and reads nothing from the buffer.
		return new IFDARecordKey()
		{

			public NID getKeyElement1()
			{
				return null;
			}

			public UnsignedInt getKeyElement2()
			{
				return UnsignedInt.ZERO_VALUE;
			}

			public UnsignedShort getKeyElement3()
			{
				return UnsignedShort.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement4()
			{
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}

	
	
}
