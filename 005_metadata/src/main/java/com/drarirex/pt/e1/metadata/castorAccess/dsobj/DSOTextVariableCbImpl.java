/*
 * Wraps a Castor DSOBJ whose text-variable part holds a single object ID, and exposes it as an
 * UnsignedInt through DSOTextVariable. The no-argument constructor builds a fresh DSOBJ with that
 * part attached. The other constructor requires a DSOBJ that already has it, so getObjectID and
 * setObjectID reach the part without null checks.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTextVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of the metadata base interface DSOTextVariable.
 *
 */
public class DSOTextVariableCbImpl implements DSOTextVariable, ICastorWrapper
{
	/** Reference to the actual Castor implementation */
	private DSOBJ mCastorObject;
	
	/** Default constructor. */
	public DSOTextVariableCbImpl()
	{
		mCastorObject = new DSOBJ();
		mCastorObject.setDSOBJTextVariable(new DSOBJTextVariable());
	}
	
	/**
	 * Construct a wrapper of the specified Castor object
	 * @param aInObject
	 */
	public DSOTextVariableCbImpl(DSOBJ aInObject)
	{
		if (aInObject == null || aInObject.getDSOBJTextVariable() == null)
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTextVariable");
		}
		// The object is kept by reference, so setObjectID writes into the caller's DSOBJ and
		// getCastorObject returns that same instance.
		mCastorObject = aInObject;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTextVariable#getObjectID()
	 */
	public UnsignedInt getObjectID()
	{
		// Each read wraps the stored long in a new UnsignedInt, and setObjectID reverses this with
		// toLong.
		return new UnsignedInt(mCastorObject.getDSOBJTextVariable().getIdObject());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTextVariable#setObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setObjectID(UnsignedInt aInObjectID)
	{
		mCastorObject.getDSOBJTextVariable().setIdObject(aInObjectID.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType()
	{
		// This fixed record-type tag identifies this kind of DataStructObject.
		return DataStructObject.DataStructObjectRecordType.TEXTVARIABLE;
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
		return ReflectionBasedToStringHelper.toString("DSOTextVariable", this);
	}

}
