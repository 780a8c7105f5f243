package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSONID;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Implementation of NID as record.
 */
public class DSONIDBbImpl extends MDObjBbImpl implements DSONID
{
	/**
	 * Wraps an existing NID record held in the given buffer.
	 */
	public static final IByteBufferDSOFactory myFactory = new MDObjBbImpl.IByteBufferDSOFactory() {
		public DataStructObject wrapDataStructObjectBbImpl( ByteBuffer vDataSource ) {
			return new DSONIDBbImpl( vDataSource );
		}
	};

	private SpecFieldNID szName;

	/**
	 * Instantiates a new Meta Data object implementation.<br>
	 *<br>
	 * @param vDataSource The source of raw data for the Meta Data object.
	 */
	public DSONIDBbImpl( ByteBuffer vDataSource )
	{
		super( vDataSource );
		setupStructureAttributes();
	}


	/**
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSONID#getName()
	 */
	@Override
	public NID getName( )
	{
		NID vRetVal = this.szName.getNID();
		if( null == vRetVal )
		{
			// If a NID is blank or unspecified then .getNID()
			// returns null.  In that case return a NID with
			// a space character value.

			vRetVal = new NID( " " );
		}
		// Never null: a blank name comes back as a single space.
		return vRetVal;
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSONID#setName(NID)
	 */
	@Override
	public void setName( NID vName )
	{
		this.szName.setNID( vName );
	}



	/*
	 * This method sets up all the attributes of the underlying structure
	 * This method maps the structure binary representation to attributes using SpecField* objects
	 * Keep the attribute names the same as the structure member names
	 */
	@Override
	protected void setupStructureAttributes() {

		ByteBuffer sourceBuf = getSpecData();

		szName = new SpecFieldNID(sourceBuf);
		// Only this record's name field has the illegal XML character scrubber turned on.
		szName.enableIllegalXMLCharacterScrubber();
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException
	{
		// The reflective read runs in this class, so its private fields can be read without extra
		// access setup.
		return f.get( this );
	}

	public DataStructObjectRecordType getDSOType() {
		return DataStructObjectRecordType.NID;
	}

	/**
	 * Returns number of bytes needed to store DSONID.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param offset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSize( int offset ) {
		// The size is derived from this class's declared fields and the given offset.
		return getNeededBufferSize( DSONIDBbImpl.class, offset );
	}
}
