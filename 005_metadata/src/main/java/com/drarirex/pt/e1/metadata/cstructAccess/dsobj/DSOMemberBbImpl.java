package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOMember;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Instances of this class store the information of attributes of a class.
 */
public class DSOMemberBbImpl extends MDObjBbImpl implements DSOMember
{
	/**
	 * Wraps an existing member record held in the given buffer.
	 */
	public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
	{
		public DataStructObject wrapDataStructObjectBbImpl( ByteBuffer data )
		{
			return new DSOMemberBbImpl( data );
		}
	};

	private SpecFieldUInt     idItem;
	private SpecFieldNID      szTmplName;

	/**
	 * CONSTRUCTOR<br>
	 *<br>
	 * Instantiates a new DSOMemberBbImpl object.
	 *<br>
	 * @param vDataSource The data source all attributes will be read from and written to.
	 */
	public DSOMemberBbImpl( ByteBuffer vDataSource )
	{
		super( vDataSource );
		// Reads getSpecData(), so it runs only after the superclass constructor has set up the
		// source buffer.
		setupStructureAttributes();
	}


	/**
	 * Gets the id of the attribute this object represents.<br>
	 *<br>
	 * @return The item id of the attribute this object represents.
	 */
	@Override
	public UnsignedInt getItemID( )
	{
		// Returns a new UnsignedInt on each call. Changing it does not write back to the buffer.
		return new UnsignedInt(idItem.getValue());
	}

	/**
	 * Sets the id of the attribute this object represents.<br>
	 *<br>
	 * @param vItemID The new id of the attribute this object represents.
	 */
	@Override
	public void setItemID( UnsignedInt vItemID )
	{
		// A null vItemID throws NullPointerException here.
		idItem.setValue(vItemID.toLong());
	}

	/**
	 * Gets the data structure template name.
	 *<br>
	 * @return The data structure template name.
	 */
	@Override
	public NID getTemplateName( )
	{
		return szTmplName.getNID();
	}

	/**
	 * Sets the data structure template name.
	 *<br>
	 * @param vTemplateName Data structure template name.
	 */
	@Override
	public void setTemplateName( NID vTemplateName )
	{
		szTmplName.setNID(vTemplateName);
	}


	@Override
	public DataStructObjectRecordType getDSOType()
	{
		return DataStructObjectRecordType.DATASTRUCTMEMBER;
	}

	@Override
	protected void setupStructureAttributes() {

		ByteBuffer sourceBuf = getSpecData();

		// Fields are mapped in buffer order, idItem then szTmplName. Reordering them changes which
		// bytes each one reads.
		idItem = new SpecFieldUInt(sourceBuf);
		szTmplName = new SpecFieldNID(sourceBuf);
	}

	@Override
	protected Object getFieldValue( Field f ) throws IllegalAccessException
	{
		// The reflective read runs in this class, so its private fields can be read without extra
		// access setup.
		return f.get( this );
	}

	/**
	 * Returns number of bytes needed to store DSOMember.
	 * An offset argument must be passed in to see how much padding is required in order to align the data.
	 * @param offset Offset from beginning of buffer that you'd like to know in order to align the data structure.
	 */
	public static int calcNeededBufferSize( int offset ) {
		// The size is derived from this class's declared fields and the given offset.
		return getNeededBufferSize( DSOMemberBbImpl.class, offset );
	}
}
