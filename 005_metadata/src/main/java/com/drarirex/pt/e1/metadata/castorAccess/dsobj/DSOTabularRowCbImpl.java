/*
 * Wraps a Castor DSOBJ whose tabular-row part holds a section ID and a row ID, and exposes them
 * through DSOTabularRow. Both constructors make sure that part is present, so every accessor can
 * call getDSOBJTabularRow() without a null check. Getters wrap the stored long in a new
 * UnsignedInt, and setters unwrap it with toLong. Setters write straight into the wrapped object,
 * so getCastorObject returns the changed instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of the metadata base interface DSOTabularRow.
 *
 */
public class DSOTabularRowCbImpl implements DSOTabularRow, ICastorWrapper
{
	/** Reference to the actual Castor implementation */
	private DSOBJ mCastorObject;
	
	/** Default constructor. */
	public DSOTabularRowCbImpl()
	{
		// The row part is attached at once because the accessors dereference getDSOBJTabularRow()
		// directly, even on a freshly built wrapper.
		mCastorObject = new DSOBJ();
		mCastorObject.setDSOBJTabularRow(new DSOBJTabularRow());
	}
	
	/**
	 * Construct a wrapper of the specified Castor object
	 * @param aInObject
	 */
	public DSOTabularRowCbImpl(DSOBJ aInObject)
	{
		// An existing object is accepted only if it already carries the tabular-row part.
		if (aInObject == null || aInObject.getDSOBJTabularRow() == null)
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTabularRow");
		}
		// The object is kept by reference, so later setters change the caller's DSOBJ.
		mCastorObject = aInObject;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow#getSectionID()
	 */
	public UnsignedInt getSectionID()
	{
		// Each call wraps the stored long in a new UnsignedInt, so the caller never holds a live
		// view of the field.
		return new UnsignedInt(mCastorObject.getDSOBJTabularRow().getIdSection());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setSectionID(UnsignedInt aInValue)
	{
		mCastorObject.getDSOBJTabularRow().setIdSection(aInValue.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow#getRowID()
	 */
	public UnsignedInt getRowID()
	{
		return new UnsignedInt(mCastorObject.getDSOBJTabularRow().getIdRow());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow#setRowID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setRowID(UnsignedInt aInValue)
	{
		mCastorObject.getDSOBJTabularRow().setIdRow(aInValue.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType()
	{
		// This fixed tag lets callers tell this kind of DataStructObject apart from the others.
		return DataStructObject.DataStructObjectRecordType.TABULARROW;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		return mCastorObject;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOTabularRow", this);
	}
}
