/*
 * Wraps a Castor DSOBJ whose text-substitution part records a dictionary item ID as a string, plus
 * a length. It exposes them as NID and UnsignedInt through DSOTextSubstitution. Both constructors
 * ensure the substitution part exists, so the accessors reach it without null checks. A missing
 * dictionary ID round-trips as null: the setter stores null for a null NID, and the getter maps a
 * null or empty string back to null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of the metadata base interface DSOTextSubstitution.
 *
 */
public class DSOTextSubstitutionCbImpl implements DSOTextSubstitution, ICastorWrapper
{
	/** Reference to the actual Castor implementation */
	private DSOBJ mCastorObject;
	
	/** Default constructor. */
	public DSOTextSubstitutionCbImpl()
	{
		mCastorObject = new DSOBJ();
		mCastorObject.setDSOBJTextSub(new DSOBJTextSub());
	}
	
	/**
	 * Construct a wrapper of the specified Castor object
	 * @param aInObject
	 */
	public DSOTextSubstitutionCbImpl(DSOBJ aInObject)
	{
		// Rejects a null object, or one without the substitution part, because every accessor
		// dereferences that part directly.
		if (aInObject == null || aInObject.getDSOBJTextSub() == null)
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTextSub");
		}
		mCastorObject = aInObject;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution#getDictionaryItemID()
	 */
	public NID getDictionaryItemID()
	{
		// Null and the empty string both mean there is no dictionary item, so either returns null
		// without calling createNIDNoThrow. For example, szDict "" returns null.
		if (mCastorObject.getDSOBJTextSub().getSzDict() == null ||
			mCastorObject.getDSOBJTextSub().getSzDict().length() == 0)
		{
			return null;
		}
		return NID.createNIDNoThrow(mCastorObject.getDSOBJTextSub().getSzDict());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution#setDictionaryItemID(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setDictionaryItemID(NID aInValue)
	{
		// A null NID is not rejected; it is stored as a null string, which the getter reads back
		// as null.
		mCastorObject.getDSOBJTextSub().setSzDict(aInValue == null ? null : aInValue.toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution#getLength()
	 */
	public UnsignedInt getLength()
	{
		// The length is kept as a long in the Castor object and wrapped in a new UnsignedInt on
		// each call, and setLength unwraps it with toLong.
		return new UnsignedInt(mCastorObject.getDSOBJTextSub().getUlLength());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution#setLength(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setLength(UnsignedInt aInValue)
	{
		mCastorObject.getDSOBJTextSub().setUlLength(aInValue.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType()
	{
		return DataStructObject.DataStructObjectRecordType.TEXTSUB;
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
		return ReflectionBasedToStringHelper.toString("DSOTextSubstitution", this);
	}

}
