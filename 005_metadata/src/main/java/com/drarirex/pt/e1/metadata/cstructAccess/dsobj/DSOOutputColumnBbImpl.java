package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Output column record: a table sequence, a data item sequence and an embedded DBREF structure.
 */
public class DSOOutputColumnBbImpl extends MDObjBbImpl implements DSOOutputColumn
{

	public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory() {

		@Override
		public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer data) {
			return new DSOOutputColumnBbImpl(data);
		}

	};

	private SpecFieldInt 	nTableSeq;
	private SpecFieldInt 	nDataItemSeq;
	/**
	 * A nested structure, not a simple field. Its size and alignment come from
	 * getComplexTypeFieldAndAlignmentSize.
	 */
	private DBREFBbImpl 	zDbRef;

	public DSOOutputColumnBbImpl( ByteBuffer vDataSource )
	{
		super( vDataSource );
		setupStructureAttributes();
	}

	@Override
	public int getTableSequence( )
	{
		return nTableSeq.getValue();
	}

	@Override
	public void setTableSequence( int vTableSequence )
	{
		nTableSeq.setValue( vTableSequence );
	}

	@Override
	public int getDataItemSequence( )
	{
		return nDataItemSeq.getValue();
	}

	@Override
	public void setDataItemSequence( int vDataItemSequence )
	{
		nDataItemSeq.setValue( vDataItemSequence );
	}

	@Override
	public IDBREF getDBREF( )
	{
		// Returns the embedded DBREF object itself, not a copy.
		return zDbRef;
	}

	@Override
	public void setDBREF( IDBREF vDbrefValue )
	{
		// A null or invalid DBREF is ignored and the current value stays. A valid one is copied
		// into the embedded DBREF, which stays the same object.
		if( null != vDbrefValue && vDbrefValue.isValid() )
		{
			DirectorUtilities.copyDBREFs( getDBREF(), vDbrefValue );
		}
	}

	@Override
	public DataStructObjectRecordType getDSOType()
	{
		return DataStructObjectRecordType.OUTPUTCOLUMN;
	}

	/*
	 * This method sets up all the attributes of the underlying structure
	 * This method maps the structure binary representation to attributes using SpecField* objects
	 * Keep the attribute names the same as the structure member names
	 */
	@Override
	protected void setupStructureAttributes() {

		ByteBuffer sourceBuf = getSpecData();

		nTableSeq = new SpecFieldInt( sourceBuf );
		nDataItemSeq = new SpecFieldInt( sourceBuf );
		// Buffer order is nTableSeq, nDataItemSeq, then the DBREF structure. Reordering them
		// shifts every mapping.
		zDbRef  = new DBREFBbImpl(sourceBuf);
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException {
		return f.get( this );
	}

	/**
	 * Returns number of bytes needed to store DSOOutputColumn.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param offset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSize( int offset ) {
		return getNeededBufferSize( DSOOutputColumnBbImpl.class, offset );
	}

	/**
	 * This method returns sizes of shared struct and its alignment boundary for given field
	 *	if no such shared field exists, it returns null
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize( Field f ) {
		try {
			// Only zDbRef is a nested structure, so every other field returns null.
			if( !f.equals( DSOOutputColumnBbImpl.class.getDeclaredField( "zDbRef" ) ) ) {
				return null;
			}
			return getStructureSizes( DBREFBbImpl.class );
		} catch( NoSuchFieldException e ) {
			// The string "zDbRef" must match the field name. Renaming the field makes this throw.
			throw new AssertionError( "Could not find known attribute name!  Name of attribute could have changed." );
		}
	}
}
