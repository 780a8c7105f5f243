package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUnalignedString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * An instance of a DSOSpecialValueBbImpl is created when a DSOSpecialValue mapper
 * object is instantiated.<br>
 *<br>
 */
public class DSOSpecialValueBbImpl extends MDObjBbImpl implements DSOSpecialValue
{

	/**
	 * Wraps an existing special value record held in the given buffer.
	 */
	public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {

		public DataStructObject wrapDataStructObjectBbImpl( ByteBuffer vDataSource ) {
			return new DSOSpecialValueBbImpl(vDataSource);
		}

	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSOSpecialValueBbImpl.class.getName());

	private SpecFieldLPVOID 	pData;
	private SpecFieldUInt	 	ulOffset;
	private SpecFieldShort	 	nType;
	private SpecFieldUInt 	 	ulLen;
	private SpecFieldUByte	 	cLocation;
	private SpecFieldUnalignedString	cData;


	public DSOSpecialValueBbImpl(ByteBuffer _bb) {
		super(_bb);
		setupStructureAttributes();
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#getData()
	 */
	public SpecialValueData getData() {
		// Builds a new SpecialValueData from the stored string on each call.
		return new SpecialValueData( this.cData.toString() );
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#setData(com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData)
	 */
	public void setData(SpecialValueData specialValue) {

		// Null is rejected up front instead of failing inside the string conversion.
		if ( specialValue == null ) {
			throw new IllegalArgumentException( "specialValue cannot be null" );
		}

		this.cData.setString( specialValue.toString() );
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#getType()
	 */
	public SpecialValueType getType() {
		return SpecialValueType.getEnumFromNum( this.nType.getValue() );
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#setType(com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue.SpecialValueType)
	 */
	public void setType(SpecialValueType type) {
		// A null type throws NullPointerException here.
		this.nType.setValue( type.toShort() );
	}

	@Override
	protected void setupStructureAttributes() {
		ByteBuffer sourceBuf = getSpecData();

		// Fields are mapped in buffer order: pData, ulOffset, nType, ulLen, cLocation, then cData.
		// Reordering them changes every mapping after the change.
		pData = new SpecFieldLPVOID(sourceBuf);
		ulOffset = new SpecFieldUInt(sourceBuf);
		nType = new SpecFieldShort(sourceBuf);
		ulLen = new SpecFieldUInt(sourceBuf);
		cLocation = new SpecFieldUByte(sourceBuf);
		cData = new SpecFieldUnalignedString(5, sourceBuf);
	}

	/**
	 * This method returns the size of the DSOSpecialValue not including the actual data.
	 * @param unused Offset from beginning of buffer, passed on to the common size calculation.
	 */
	public static int calcNeededBufferSizeForHeader(int unused) {
		// Despite its name, the offset is passed on to the size calculation. The result covers the
		// header only, not the data.
		return getNeededBufferSize(DSOSpecialValueBbImpl.class, unused);
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException {
		return f.get( this );
	}


	@Override
	public DataStructObjectRecordType getDSOType() {
		return DataStructObjectRecordType.SPCLVAL;
	}

	/**
	 * This method returns the size of the unknown-typed field cData.
	 *	Any other field causes an AssertionError.
	 */
	public static int getUnknownFieldSize(Field f)
	{
		int iSize = 0;
		// Only cData has a fixed size here. Any other field throws AssertionError.
		try {
			// The string "cData" must match the field name. Renaming the field ends in the
			// AssertionError below.
			Field expectedField = DSOSpecialValueBbImpl.class.getDeclaredField("cData");
			if (!f.equals(expectedField))
				throw new AssertionError(f.getName() + " attribute needs to be supported by getUnknownFieldSize().");

			//sizeof should actually come from SpecialValueData class, however, they are not data aligned. We may
			//not get correct sizeof using sizeof operator. So we hardcode it for now. Also remember specialValue being
			//the only unknown type, we can't programatically figure out its size, hence we hard code it for now
			iSize = 12;
		} catch (NoSuchFieldException e) {
			AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
			// Logged as severe before it is thrown, so the failure is still recorded if a caller
			// catches the error.
			sE1Logger.severe(25, null, null, null, ae);
			throw ae;
		}
		return iSize;
	}

}
