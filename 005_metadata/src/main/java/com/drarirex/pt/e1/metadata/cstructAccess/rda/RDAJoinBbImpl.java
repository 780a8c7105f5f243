package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAJoin;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A concrete implementation of a RDAJoin structure using byte buffers.
 * <p>
 *
 */
public class RDAJoinBbImpl extends MDObjBbImpl implements IRDAJoin
{
	// Constants associated with the RDAJOIN record structure.
	@SuppressWarnings("unused")
	static final IRDARecord.RDARecordType MY_TYPE = IRDARecord.RDARecordType.RDAJOIN;
	/**
	 * Named factory class that creates, wraps and sizes join records and makes their builders.
	 */
	static final IRDABbImplFactory MY_FACTORY = new RDAJoinBbFactory();

	// Private access to E1Logger.
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAJoinBbImpl.class.getName());

	/**
	 * All fields are built from the same buffer in the order set up below; the two DBREF fields
	 * are nested structures, not scalars.
	 */
	private SpecFieldUInt	mIdSection			= null;
	private SpecFieldUInt	mIdObject			= null;
	@SuppressWarnings("unused")
	private SpecFieldUShort	mWEvent				= null;
	@SuppressWarnings("unused")
	private SpecFieldUInt	mIdSeqNo			= null;
	private DBREFBbImpl		mZChildDbRef		= null;
	private SpecFieldShort	mNParentDerived		= null;
	private DBREFBbImpl		mZParentDbRef		= null;
	private SpecFieldUInt	mIdParentObject		= null;

	public RDAJoinBbImpl(ByteBuffer structureBuffer)
	{
		super(structureBuffer);
		setupStructureAttributes();
	}

	/**
	 * @see MDObjBbImpl#alignByteBuffer()
	 */
	protected void alignByteBuffer()
	{
		alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	/**
	 * @see MDObjBbImpl#setupStructureAttributes()
	 */
	protected void setupStructureAttributes()
	{
		// Create each of the fields and their corresponding Structure
		// attributes.
		ByteBuffer buf = getSpecData();
		// Order fixes the layout: each field, including each nested DBREF, starts where the
		// previous one ended.
		mIdSection			= new SpecFieldUInt(buf); 
		mIdObject			= new SpecFieldUInt(buf); 
		mWEvent				= new SpecFieldUShort(buf); 
		mIdSeqNo			= new SpecFieldUInt(buf); 
		mZChildDbRef		= new DBREFBbImpl(buf); 
		mNParentDerived		= new SpecFieldShort(buf); 
		mZParentDbRef		= new DBREFBbImpl(buf); 
		mIdParentObject		= new SpecFieldUInt(buf);
		
		// Dump the values in the fields.
		dumpFieldValues();
	}

	
	/*
	 * Class-specific implementation items.
	 */
	
	/**
	 * @see IRDABbImplFactory#calcNeededBufferSizeForRDARecord(IRDARecord, int)
	 */
	public static int calcNeededBufferSize(IRDARecord userRecord, int currentBufferPosition)
	{
		// Fixed-size fields only, so userRecord does not affect the result.
		return getNeededBufferSizeForPartOfStruct(
			RDAJoinBbImpl.class,
			currentBufferPosition,
			SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
	}

	/**
	 * @see MDObject#getRecordType()
	 */
	public IRDARecord.RDARecordType getRecordType()
	{
		return IRDARecord.RDARecordType.RDAJOIN;
	}

	/**
	 * @see IRDAJoin#getKeyInfo
	 */
	public IRDARecordKey getKeyInfo()
	{
		return new RDAJoinKey();
	}

	/**
	 * Get string representation of object.
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IRDAJoin", this);
	}
	
	/*
	 * Implementation items specific to using Reflection.
	 */

	/**
	 * Obtain total field length and its alignment size for a structure field.
	 * <p>
	 * This method provides the total field length and its alignment size for the complex type structure field represented by the Field
	 * object. If the field is not a complex type structure, returns null.
	 * 
	 * @param field the Field to check.
	 * @return the array containing the following data: array[0] = total length of a complex type field in bytes.
	 *         array[1] = byte alignment size of a complex type field.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
	{
		// Gives the size and alignment for the two nested DBREF fields; every other field returns
		// null.
		Field mZChildDbRefFld;
		Field mZParentDbRefFld;
		
		try {
			// Check if field points to a complex type.
			mZChildDbRefFld = RDAJoinBbImpl.class.getDeclaredField("mZChildDbRef");
			mZParentDbRefFld = RDAJoinBbImpl.class.getDeclaredField("mZParentDbRef");
			
			if ( field.equals(mZChildDbRefFld) ) {
				return getStructureSizes(DBREFBbImpl.class);
			} else if ( field.equals(mZParentDbRefFld) ) {
				return getStructureSizes(DBREFBbImpl.class);
			} else {
				return null;
			}
		} catch (NoSuchFieldException e) {
			// Reached only if either DBREF field is renamed.
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}
	}

	/**
	 * @see MDObjBbImpl#getFieldValue(Field)
	 */
	protected Object getFieldValue(Field field) throws IllegalAccessException
	{
		return field.get(this);
	}

	/*
	 * Public methods from interfaces.
	 */

	/**
	 * @see IRDAJoin#getSectionID()
	 */
	public UnsignedInt getSectionID()
	{
		return new UnsignedInt(mIdSection.getValue());
	}

	/**
	 * @see IRDAJoin#setSectionID(UnsignedInt)
	 */
	public void setSectionID(UnsignedInt sectionID)
	{
		mIdSection.setValue(sectionID.toLong());
	}

	/**
	 * @see IRDAJoin#getObjectID()
	 */
	public UnsignedInt getObjectID()
	{
		return new UnsignedInt(mIdObject.getValue());
	}

	/**
	 * @see IRDAJoin#setObjectID(UnsignedInt)
	 */
	public void setObjectID(UnsignedInt objectID)
	{
		mIdObject.setValue(objectID.toLong());
	}

	/**
	 * @see IRDAJoin#getChildDBRef()
	 */
	public IDBREF getChildDBRef()
	{
		// Returns the nested field object itself, not a copy.
		return mZChildDbRef;
	}

	/**
	 * @see IRDAJoin#isParentDerived()
	 */
	public boolean isParentDerived()
	{
		// Any nonzero value reads as true; the setter writes only 0 or 1.
		return (mNParentDerived.getValue() == 0) ? false : true;
	}

	/**
	 * @see IRDAJoin#setParentDerived(boolean)
	 */
	public void setParentDerived(boolean parentDerived)
	{
		if (parentDerived) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "RDAJoin set to Parent Derived.  Clearing Parent DBREF.",
					null, null, null);
			}
			mNParentDerived.setValue((short) 1);
			// A parent-derived join has no parent DBREF of its own, so it is cleared. Setting the
			// flag back to false does not restore it.
			mZParentDbRef.clearStructure();
		} else {
			mNParentDerived.setValue((short) 0);
		}
	}

	/**
	 * @see IRDAJoin#getParentDBRef()
	 */
	public IDBREF getParentDBRef()
	{
		// Callers must handle null while the join is parent-derived.
		return isParentDerived() ? null : mZParentDbRef;
	}

	/**
	 * @see IRDAJoin#getParentObjectID()
	 */
	public UnsignedInt getParentObjectID()
	{
		return new UnsignedInt(mIdParentObject.getValue());
	}

	/**
	 * @see IRDAJoin#setParentObjectID(UnsignedInt)
	 */
	public void setParentObjectID(UnsignedInt parentObjectID)
	{
		mIdParentObject.setValue(parentObjectID.toLong());
	}

	private static final class RDAJoinBbFactory implements IRDABbImplFactory
	{
		/**
		 * @see IRDABbImplFactory#wrapRDARecordBbImpl(ByteBuffer)
		 */
		public IRDARecord wrapRDARecordBbImpl(ByteBuffer buffer)
		{
			return new RDAJoinBbImpl(buffer);
		}

		/**
		 * @see IRDABbImplFactory#createRDARecordBbImpl(ByteBuffer, IRDARecord)
		 */
		public IRDARecord createRDARecordBbImpl(ByteBuffer buffer, IRDARecord userRecord)
		{
			// userRecord is not used; the record has only fixed-size fields.
			return new RDAJoinBbImpl(buffer);
		}

		/**
		 * @see IRDABbImplFactory#calcNeededBufferSizeForRDARecord(IRDARecord, int)
		 */
		public int calcNeededBufferSizeForRDARecord(IRDARecord userRecord, int currentBufferPosition)
		{
			// userRecord must be an IRDAJoin or the cast fails.
			return RDAJoinBbImpl.calcNeededBufferSize((IRDAJoin) userRecord, currentBufferPosition);
		}

		@Override
		public RDARecordBuilder createMetadataBuilder(IRDARecord record)
		{
			return new RDAJoinBuilderBbImpl((IRDAJoin) record);
		}
	}

	/**
	 * Inner class, so each call reads the current section and object IDs; elements 3 and 4 are
	 * always zero.
	 */
	private final class RDAJoinKey implements IRDARecordKey
	{
		public UnsignedInt getKeyElement1()
		{
			return getSectionID();
		}

		public UnsignedInt getKeyElement2()
		{
			return getObjectID();
		}

		public UnsignedShort getKeyElement3()
		{
			return UnsignedShort.ZERO_VALUE;
		}

		public UnsignedInt getKeyElement4()
		{
			return UnsignedInt.ZERO_VALUE;
		}
	}
}
