package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAComObject;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Implementation for com.drarirex.pt.e1.base.metadata.fda.IFDAComObject
 *
 */
public class FDAComObjectCbImpl implements IFDAComObject, IMarshaler, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(
		FDAComObjectCbImpl.class.getName());

	private static final UnsignedShort  defaultFDAComObjectGuideHeight = new UnsignedShort(600);
	private static final UnsignedShort  defaultFDAComObjectGuideWidth = new UnsignedShort(800);

	// private fields
	private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject theFDAComObject;

	/**
	 * Zero-length and never written, so one instance can be returned to every caller.
	 */
	private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

	/**
	 * Default Constructor
	 */
	public FDAComObjectCbImpl()
	{
		// Wraps a new, empty generated object, so getters and setters work before any data is
		// loaded.
		this(new com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject());

		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"FDAComObjectCbImpl called",
				null,
				null,
				null);
	}

	/**
	 * Constructor 
	 * @param theFDACOMObjectReader the reader for the stream that should be unmarshalled
	 */
	public FDAComObjectCbImpl(Reader theFDACOMObjectReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"FDAComObjectCbImpl(Reader) called",
				null,
				null,
				null);

		// The wrapped object comes only from the parsed stream. A null reader raises
		// IllegalArgumentException.
		unmarshal(theFDACOMObjectReader);
	}

	/**
	 * Constructor
	 * @param theFDAComObject the FDAComObject object to be associated with this
	 * representation
	 */
	public FDAComObjectCbImpl(
		com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject theFDAComObject)
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"new FDAComObjectCbImpl(FDAComObject)",
				null,
				null,
				null);

		this.theFDAComObject = theFDAComObject;
	}
	
	/**
	 * Serializes an object to a stream represented by the writer 
	 * @param theWriter the writer where the object is marshalled 
	 */
	public void marshal(Writer theWriter) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"Begin marshal",
				null,
				null,
				null);

		MarshallingUtility.marshalObject(
			theFDAComObject,
			MarshallingUtility.getMarshaller(theWriter));
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"End marshal",
				null,
				null,
				null);
	}

	/**
	 * Extracts Castor specific settings from the input reader representing the <FDAComObject> XML.  
	 * @param theReader the xml for the FDAComObject. 
	 */
	private void unmarshal(Reader theReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"Begin unmarshal",
				null,
				null,
				null);

		if (theReader == null)
		{
			sE1Logger.severe(
				25,
				"Input reader for unmarshal is null",
				null,
				null,
				null);

			throw new IllegalArgumentException("Input reader should not be null");
		}

		// Replaces the wrapped object with the parsed one.
		theFDAComObject =
			(com
				.drarirex
				.pt
				.e1
				.metadata
				.castorAccess
				.generated
				.FDAComObject) MarshallingUtility.unmarshalObject(
				theReader,
				com
					.drarirex
					.pt
					.e1
					.metadata
					.castorAccess
					.generated
					.FDAComObject
					.class);

		if (sE1Logger.isDebug())
			sE1Logger.debug(
				25,
				"Existing unmarshal",
				null,
				null,
				null);
	}

	/**
	 * Returns an String that is a representation of this object's fields.
	 * @return a String representation of this objects fields.
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAComObject", this);
	}

	/**
	 * Returns the Castor object that this object wraps.
	 * @return the Castor object wrapped by this object
	 */
	public Object getCastorObject()
	{
		return theFDAComObject;
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDASPEC;
	}

	/**
	 * Gets the record type. Each IFDARecord has a 1:1 record type.
	 * @return the record type as an enum
	 */
	public IFDARecord.FDARecordTypes getRecordType()
	{
		return IFDARecord.FDARecordTypes.DR_COMOBJECT;
	}

	/** 
	 * Gets the key value(s).
	 * @return the key value(s).
	 */
	public IFDARecordKey getKeyInfo()
	{		
		// The key is a live view. Each element calls the current getter, so later setter calls
		// change what an existing key returns. The key is form name, ActiveX control id and
		// sequence number. The fourth element is always zero.
		return new IFDARecordKey()
		{
			/** 
			 * Gets the first key element.
			 * @return first key element.
			 */
			public NID getKeyElement1()
			{
				return getFormName();
			}
	
			/** 
			 * Gets the second key element.
			 * @return second key element.
			 */
			public UnsignedInt getKeyElement2()
			{
				return getActiveXControlObjectId();
			}
	
			/** 
			 * Gets the third key element.
			 * @return third key element.
			 */
			public UnsignedShort getKeyElement3()
			{
				return getAutomationObjectSequenceNumber();
			}
	
			/** 
			 * Gets the fourth key element.
			 * @return fourth key element.
			 */
			public UnsignedInt getKeyElement4()
			{
				// not used
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}

	public NID getFormName()
	{
		return NID.createNIDNoThrow(theFDAComObject.getFormName());
	}
	
	public void setFormName(NID eventProcsFormName)
	{
		if(null != eventProcsFormName)
		{
			theFDAComObject.setFormName(eventProcsFormName.toString());
		}
		else
		{
			theFDAComObject.setFormName(null);
		}
	}

	public UnsignedShort getAutomationObjectSequenceNumber()
	{
		return new UnsignedShort(theFDAComObject.getAutomationObjectSequenceNumber());
	}
	
	public void setAutomationObjectSequenceNumber(UnsignedShort automationObjectSequenceNumber)
	{
		// the default value for this field is zero. this attribute is omitted
		// on serialization if the value is set to zero.
		if (null == automationObjectSequenceNumber)
			throw new IllegalArgumentException("Automation Object Sequence Number should not be null");
		
		theFDAComObject.setAutomationObjectSequenceNumber(
			automationObjectSequenceNumber.toInt());
			
		// Storing the value first and then deleting it on zero means a zero value leaves no
		// attribute behind, while any other value is kept.
		if (0 == automationObjectSequenceNumber.toInt())
		{
			theFDAComObject.deleteAutomationObjectSequenceNumber();
		}
	}

	public UnsignedInt getActiveXControlObjectId()
	{
		return new UnsignedInt(theFDAComObject.getActiveXControlObjectID());
	}

	public void setActiveXControlObjectId(UnsignedInt activeXControlObjectId)
	{
		if (null == activeXControlObjectId)
			throw new IllegalArgumentException("activeXControlObjectId must not be null");
			
		theFDAComObject.setActiveXControlObjectID(activeXControlObjectId.toLong());
			
		// As with the sequence number, an id of zero is stored and then deleted, so the attribute
		// is omitted.
		if (0 == activeXControlObjectId.toLong())
		{
			theFDAComObject.deleteActiveXControlObjectID();
		}
			
	}

	public ComObjectType getComObjectType()
	{
		// Returns null when no type is set. Otherwise the stored type's string form is mapped back
		// through its label.
		if (null != theFDAComObject.getComObjectType())
			return ComObjectType.getEnumFromLabel(theFDAComObject.getComObjectType().toString());
		else
			return null;
	}

	public void setComObjectType(ComObjectType comObjectType)
	{
		if (null != comObjectType)
		{
			// The wrapper type is converted to the generated type through its string form, so the
			// two must share values.
			theFDAComObject.setComObjectType(
				com.drarirex.pt.e1.metadata.castorAccess.generated.types.
				FDAComObjectComObjectTypeType.fromValue(comObjectType.toString()));
		}
		else
		{
			theFDAComObject.setComObjectType(null);
		}
	}
	
	public JdeGuidString getCOMClassId()
	{
		return new JdeGuidString(theFDAComObject.getCOMClassId());
	}

	/**
	 * A null class id is rejected, unlike the IIDCP and form name setters, which clear their field
	 * on null.
	 */
	public void setCOMClassId(JdeGuidString COMClassId)
	{
		if (null != COMClassId)
		{
			theFDAComObject.setCOMClassId(COMClassId.toString());		
		}
		else
		{
			throw new IllegalArgumentException("COM Class Id should not be null");
		}
	}

	public JdeGuidString getIIDCP()
	{
		return JdeGuidString.createGuidNoThrow(theFDAComObject.getIIDCP());
	}

	public void setIIDCP(JdeGuidString IIDCP)
	{
		if (null != IIDCP)
		{
			theFDAComObject.setIIDCP(IIDCP.toString());
		}
		else
		{
			theFDAComObject.setIIDCP(null);
		}
	}

	public short getMajorLibVersionNumber()
	{
		return theFDAComObject.getMajorLibVersionNumber();
	}

	/**
	 * A zero version number is deleted after being set, so it is not written out.
	 */
	public void setMajorLibVersionNumber(short majorLibVersionNumber)
	{
		theFDAComObject.setMajorLibVersionNumber(majorLibVersionNumber);

		if (0 == majorLibVersionNumber)
		{
			theFDAComObject.deleteMajorLibVersionNumber();
		}
	}

	public short getMinorLibVersionNumber()
	{
		return theFDAComObject.getMinorLibVersionNumber();
	}

	public void setMinorLibVersionNumber(short minorLibVersionNumber)
	{
		theFDAComObject.setMinorLibVersionNumber(minorLibVersionNumber);

		if (0 == minorLibVersionNumber)
		{
			theFDAComObject.deleteMinorLibVersionNumber();
		}
	}

	public UnsignedInt getFlags()
	{
		return new UnsignedInt(theFDAComObject.getFlags());
	}

	/**
	 * Flags must not be null. A zero value removes the attribute, the same as the other numeric
	 * setters.
	 */
	public void setFlags(UnsignedInt flags)
	{
		theFDAComObject.setFlags(flags.toLong());

		if (flags.toLong() == 0L)
		{
			theFDAComObject.deleteFlags();
		}
	}
	
	/**
	 * Never returns null. An absent array comes back as the shared zero-length array. Together
	 * with the setter, this makes empty and absent equivalent.
	 */
	public byte[] getPropertiesByteArray()
	{
		byte[] byteArray = theFDAComObject.getPropertiesByteArray();
		
		if (null == byteArray) {
			byteArray = EMPTY_BYTE_ARRAY;
		}
		
		return byteArray;
	}

	public void setPropertiesByteArray(byte[] propertiesByteArray)
	{
		// Null and zero-length input both clear the field, so an empty array is never stored.
		if (null != propertiesByteArray && propertiesByteArray.length > 0)
		{
			theFDAComObject.setPropertiesByteArray(propertiesByteArray);
		}
		else
		{
			theFDAComObject.setPropertiesByteArray(null);
		}
	}

	public byte[] getLicenseKeyByteArray()
	{
		byte[] byteArray = theFDAComObject.getLicenseKeyByteArray();
		
		if (null == byteArray) {
			byteArray = EMPTY_BYTE_ARRAY;
		}
		
		return byteArray;
	}


	public void setLicenseKeyByteArray(byte[] licenseKeyByteArray)
	{
		// Null and zero-length input both clear the field.
		if (null != licenseKeyByteArray && licenseKeyByteArray.length > 0)
		{
			theFDAComObject.setLicenseKeyByteArray(licenseKeyByteArray);
		}
		else
		{
			theFDAComObject.setLicenseKeyByteArray(null);
		}
		
	}
}
