package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDADestination;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A concrete implementation of a RDADestination structure using byte buffers.
 * 
 */
public class RDADestinationBbImpl extends MDObjBbImpl implements IRDADestination {

	// Constants associated with the RDADESTINATION record structure.
	@SuppressWarnings("unused")
	static final IRDARecord.RDARecordType MY_TYPE = IRDARecord.RDARecordType.RDADEST;

	// Get the factory for this specification structure.
	@SuppressWarnings("unused")
	static final IRDABbImplFactory myFactory = new IRDABbImplFactory() {

		/**
		 * @see IRDABbImplFactory#wrapRDARecordBbImpl(ByteBuffer)
		 */
		public IRDARecord wrapRDARecordBbImpl(ByteBuffer buffer) {
			// Wraps a buffer that already holds a destination record, so the flat file path is
			// read as a null-terminated string.
			return new RDADestinationBbImpl(buffer);
		}

		/**
		 * @see IRDABbImplFactory#createRDARecordBbImpl(ByteBuffer, IRDARecord)
		 */
		public IRDARecord createRDARecordBbImpl(ByteBuffer buffer, IRDARecord copyFrom) {
			// Builds a record sized from copyFrom, so a non-null flat file path gets a fixed
			// length equal to its character count.
			return new RDADestinationBbImpl(buffer, (IRDADestination) copyFrom);
		}

		/**
		 * @see IRDABbImplFactory#calcNeededBufferSizeForRDARecord(IRDARecord, int)
		 */
		public int calcNeededBufferSizeForRDARecord(IRDARecord copyFrom, int current) {
			// copyFrom must be an IRDADestination and non-null, or the cast or the path lookup
			// fails.
			return RDADestinationBbImpl.calcNeededBufferSize((IRDADestination) copyFrom, current);
		}

		@Override
		public RDARecordBuilder createMetadataBuilder(IRDARecord copyFrom)
		{
			return new RDADestinationBuilderBbImpl((IRDADestination) copyFrom);
		}
	};

	// Private access to E1Logger.
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDADestinationBbImpl.class.getName());

	/**
	 * All fields are built one after another from the same buffer, so their order here and in
	 * setupStructureAttributes fixes which bytes each field maps to.
	 */
	private SpecFieldUInt		idSection		= null;
	private SpecFieldUInt		idObject		= null;
	@SuppressWarnings("unused")
	private SpecFieldUShort		wEvent			= null;
	@SuppressWarnings("unused")
	private SpecFieldUInt		idSeqNo			= null;
	private SpecFieldShort		nFlatFile		= null;
	private SpecFieldNID		szTable			= null;
	private SpecFieldShort		nOperation		= null;
	private SpecFieldString		szFlatFilePath	= null;

	/**
	 * Constructor to create new structure.
	 * 
	 * @param structureBuffer
	 *            the ByteBuffer to be used for the RDARecord data.
	 */
	public RDADestinationBbImpl(ByteBuffer structureBuffer) {

		super(structureBuffer);
		setupStructureAttributes();

	}

	/**
	 * Constructor to create structure from existing IRDADestination.
	 *
	 * @param structureBuffer
	 *            the ByteBuffer to be used for the RDARecord data.
	 * @param copyFrom
	 *            the IRDADestination used for copying attribute values from.
	 */
	public RDADestinationBbImpl(ByteBuffer structureBuffer, IRDADestination copyFrom) {

		super(structureBuffer);
		setupStructureAttributes(copyFrom);

	}

	/**
	 * @see MDObjBbImpl#alignByteBuffer()
	 */
	protected void alignByteBuffer() {
		// The record starts with unsigned int fields, so it is aligned to the unsigned int
		// boundary.
		alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	/**
	 * @see MDObjBbImpl#setupStructureAttributes()
	 */
	protected void setupStructureAttributes() {
		setupStructureAttributes(null);
	}

	/**
	 * Setup attributes for this structure.  If an input structure is provided, then
	 * fixed-length string attributes will be initialized using the copyFrom RDAStructure.
	 * 
	 * @param copyFrom the IRDADestination from which to get values to copy.
	 */
	protected void setupStructureAttributes(IRDADestination copyFrom) {
		// Create each of the fields and their corresponding Structure
		// attributes.
		ByteBuffer buf = getSpecData();
		// Keep this order in step with the field declarations; moving a line shifts every later
		// field in the buffer.
		idSection = new SpecFieldUInt(buf);
		idObject = new SpecFieldUInt(buf);
		wEvent = new SpecFieldUShort(buf);
		idSeqNo = new SpecFieldUInt(buf);
		nFlatFile = new SpecFieldShort(buf);
		szTable = new SpecFieldNID(buf);
		nOperation = new SpecFieldShort(buf);
		
		// If no structure is being copied from, just define as null-terminated string.
		if (copyFrom == null)
		{
			// With nothing to copy, the path length is unknown, so it is read up to its terminator
			// and scrubbed of characters XML cannot hold.
			szFlatFilePath = new SpecFieldNullTermString(buf);
			szFlatFilePath.enableIllegalXMLCharacterScrubber();
		}
		else if (copyFrom.getFlatFilePath() != null) // Otherwise use the size of the path to set the fixed length.
		{
			// Fixed length in characters, taken from copyFrom. If copyFrom has no path, the field
			// is never created, so getFlatFilePath returns null and setFlatFilePath does nothing.
			szFlatFilePath = new SpecFieldString(copyFrom.getFlatFilePath().length(), buf);
			
		}

		// Dump the values in the fields.
		dumpFieldValues();
	}

	/*
	 * Class-specific implementation items.
	 */

	/**
	 * @see IRDABbImplFactory#calcNeededBufferSizeForRDARecord(IRDARecord, int)
	 */
	public static int calcNeededBufferSize(IRDARecord copyFrom, int currentBufferPosition)
	{
		// This covers only the fixed-size fields, aligned to the unsigned int boundary; the path,
		// if any, is added below.
		int size = getNeededBufferSizeForPartOfStruct(RDADestinationBbImpl.class, currentBufferPosition, 
																SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
		
		// If the path is set, then adjust size for this amount, remembering to add
		// current to get correct alignment size.
		String path = ((IRDADestination) copyFrom).getFlatFilePath();
		// copyFrom must be a non-null IRDADestination; a null path adds no bytes.
		if (path != null)
		{
			// Two bytes per Java character, e.g. a 10-character path adds 20 bytes plus padding.
			// Alignment is computed at the absolute position currentBufferPosition + size, not at
			// size alone.
			size += calcAlignedSize(currentBufferPosition + size, path.length() * 2, SpecFieldString.BYTE_ALIGNMENT_SIZE);
		}
	
		return size;
	}

	/**
	 * Obtain unknown field length.
	 * 
	 * @param field the Field to obtain the value length for.
	 * @return the length of a single value in the field in bytes.
	 */
	public static int getUnknownFieldSize(Field field)
	{
		// Only szFlatFilePath has a size that cannot be known from its type; any other field
		// raises an AssertionError.
		try {
			// Make sure this is one of the unknown size fields.
			if ( field.equals( RDADestinationBbImpl.class.getDeclaredField("szFlatFilePath")) ) {
				
				// The length is the length of a Java character.
				return 2; // Sizeof two byte character.
			}			
			// Unrecognized field -- we should never get here.
			throw new AssertionError(field.getName() + 
				" attribute needs to be supported by getUnknownFieldSize().");
			} catch (NoSuchFieldException e) {
				// Reached only if szFlatFilePath is renamed; the error is logged before it is
				// thrown.
				AssertionError ae = new AssertionError("Could not find known attribute name!  " +
						"Name of attribute could have changed.");
				sE1Logger.severe(25, null, null, null, ae);
				throw ae;
			}
	}
	
	/**
	 * @see MDObject#getRecordType()
	 */
	public IRDARecord.RDARecordType getRecordType() {
		return MY_TYPE;
	}

	/**
	 * @see IRDARecord#getKeyInfo
	 */
	public IRDARecordKey getKeyInfo() {
		// Only section and object IDs form the key; event and sequence number do not, and elements
		// 3 and 4 are always zero. Values are read on each call, so later setter changes show
		// through.
		return new IRDARecordKey() {
			
			public UnsignedInt getKeyElement1() {
				return getSectionID();
			}

			public UnsignedInt getKeyElement2() {
				return getObjectID();
			}

			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement4() {
				return UnsignedInt.ZERO_VALUE;
			}
			
		};
	}
	
	/**
	 * Get string representation of object.
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDADestination", this);
	}
	
	/**
	 * @see MDObjBbImpl#getFieldValue(Field)
	 */
	protected Object getFieldValue(Field field) throws IllegalAccessException {
		// Called from inside this class so the private fields can be read by reflection.
		return field.get(this);
	}

	/*
	 * Public methods from interfaces.
	 */

	/**
	 * @see IRDADestination#getSectionID()
	 */
	public UnsignedInt getSectionID() {
		return new UnsignedInt(idSection.getValue());
	}

	/**
	 * @see IRDADestination#setSectionID(UnsignedInt)
	 */
	public void setSectionID(UnsignedInt sectionID) {
		idSection.setValue(sectionID.toLong());
	}

	/**
	 * @see IRDADestination#getObjectID()
	 */
	public UnsignedInt getObjectID()
	{
		return new UnsignedInt(idObject.getValue());
	}

	/**
	 * @see IRDADestination#setObjectID(UnsignedInt)
	 */
	public void setObjectID(UnsignedInt objectID) {
		idObject.setValue(objectID.toLong());
	}

	/**
	 * @see IRDADestination#isFlatFile()
	 */
	public boolean isFlatFile() {
		boolean result = false;

		// Any nonzero value reads as true, though setFlatFilePath writes only 0 or 1.
		if (nFlatFile.getValue() != 0) {
			result = true;
		}
		return result;
	}

	/**
	 * @see IRDADestination#setFlatFile(boolean)
	 */
	public void setFlatFile(boolean isFlat) {
		if (isFlat) {
			nFlatFile.setValue((short) 1);
		} else {
			nFlatFile.setValue((short) 0);
		}
	}

	/**
	 * @see IRDADestination#getTableName()
	 */
	public NID getTableName() {
		return NID.createNIDNoThrow(szTable.toString());
	}

	/**
	 * @see IRDADestination#setTableName(NID)
	 */
	public void setTableName(NID table) {
		szTable.setNID(table);
	}

	/**
	 * @see IRDADestination#getOperationID()
	 */
	public RDAOperation getOperationID() {
		return RDAOperation.getEnumFromNum(nOperation.getValue());
	}

	/**
	 * @see IRDADestination#setOperationID(RDAOperation)
	 */
	public void setOperationID(RDAOperation operationID) {
		// operationID must not be null.
		nOperation.setValue(operationID.toShort());
	}

	/**
	 * @see IRDADestination#getFlatFilePath()
	 */
	@Override
	public String getFlatFilePath() {
		// The path field is not created when copying from a destination without a path.
		return (null == szFlatFilePath) ? null : szFlatFilePath.toString();
	}

	/**
	 * @see IRDADestination#setFlatFilePath(String)
	 */
	public void setFlatFilePath(String path) {
		// The path field may not exist, in which case there is nothing to set.
		if (null != szFlatFilePath) {
			szFlatFilePath.setString(path);
		}
	}

}
