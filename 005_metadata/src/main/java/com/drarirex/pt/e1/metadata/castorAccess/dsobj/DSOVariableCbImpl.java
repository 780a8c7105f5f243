/*
 * Wraps a Castor DSOBJ whose variable part holds an ID, a dictionary string, a style, a serialized
 * size and a data type, converting each to UnsignedInt, NID, UnsignedShort or JdeEVDT for
 * DSOVariable. Both constructors ensure the variable part exists. Size and data type treat their
 * default as absent: a zero size is deleted once set. The data type setter stores null for the
 * value a fresh DSOBJVariable starts with, and the getter maps null back to that value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of the metadata base interface DSOVariable.
 *
 */
public class DSOVariableCbImpl implements DSOVariable, ICastorWrapper
{	
	/** Reference to the actual Castor implementation */
	private DSOBJ mCastorObject;
	
	/** Set up default. */
	private static final JdeEVDT DEFAULT_TYPE =
		JdeEVDT.getEnumFromLabel(new DSOBJVariable().getDataType().toString());
	
	/**
	 * Default constructor.
	 */
	public DSOVariableCbImpl()
	{
		// The variable part is attached at once because every accessor dereferences
		// getDSOBJVariable() directly.
		mCastorObject = new DSOBJ();
		mCastorObject.setDSOBJVariable(new DSOBJVariable());
	}
	
	/**
	 * Construct a wrapper of the specified Castor object
	 * @param aInObject
	 */
	public DSOVariableCbImpl(DSOBJ aInObject)
	{
		if (aInObject == null || aInObject.getDSOBJVariable() == null)
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJVariable");
		}
		mCastorObject = aInObject;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#getVariableID()
	 */
	public UnsignedInt getVariableID()
	{
		return new UnsignedInt(mCastorObject.getDSOBJVariable().getIdVariable());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#setVariableID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setVariableID(UnsignedInt aInValue)
	{
		mCastorObject.getDSOBJVariable().setIdVariable(aInValue.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#getDictionaryItemID()
	 */
	public NID getDictionaryItemID()
	{
		// The raw stored string goes straight to createNIDNoThrow; unlike the text-substitution
		// wrapper, there is no empty-string check here.
		return NID.createNIDNoThrow(mCastorObject.getDSOBJVariable().getSzDict());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#setDictionaryItemID(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setDictionaryItemID(NID aInValue)
	{
		// A null NID clears the stored string instead of being rejected.
		if (null == aInValue)
		{
			mCastorObject.getDSOBJVariable().setSzDict(null);
		}
		else
		{
			mCastorObject.getDSOBJVariable().setSzDict(aInValue.toString());
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#getStyle()
	 */
	public UnsignedShort getStyle()
	{
		// The style is kept as an int in Castor and wrapped in a new UnsignedShort on each call,
		// and setStyle unwraps it with toInt.
		return new UnsignedShort(mCastorObject.getDSOBJVariable().getWStyle());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#setStyle(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
	 */
	public void setStyle(UnsignedShort aInValue)
	{
		mCastorObject.getDSOBJVariable().setWStyle(aInValue.toInt());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#getSerializedSize()
	 */
	public UnsignedShort getSerializedSize()
	{
		return new UnsignedShort(mCastorObject.getDSOBJVariable().getSize());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#setSerializedSize(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
	 */
	public void setSerializedSize(UnsignedShort aInValue)
	{
		// The value is written first and deleted if it is zero, so zero acts as the unset default.
		// For example, setSerializedSize(0) leaves the size absent, while 12 stays stored.
		mCastorObject.getDSOBJVariable().setSize(aInValue.toInt());
		if (aInValue.toInt() == 0)
		{
			mCastorObject.getDSOBJVariable().deleteSize();
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#getSerializedEverestDataTypeID()
	 */
	public JdeEVDT getSerializedEverestDataTypeID()
	{
		// The setter stores null for DEFAULT_TYPE.
		if (mCastorObject.getDSOBJVariable().getDataType() == null)
		{
			// For example, after setSerializedEverestDataTypeID(DEFAULT_TYPE) the field is null,
			// and this returns DEFAULT_TYPE.
			return DEFAULT_TYPE;
		}
		// Any other type is converted by label: the EVDT's string form is looked up with
		// JdeEVDT.getEnumFromLabel, mirroring the setter's EVDT.fromValue.
		return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJVariable().getDataType().toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#setSerializedEverestDataTypeID(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
	 */
	public void setSerializedEverestDataTypeID(JdeEVDT aInValue)
	{
		// The comparison is by reference to DEFAULT_TYPE, so only that exact instance is stored as
		// null. Any other value is converted from its string form.
		if (aInValue != DEFAULT_TYPE)
		{
			mCastorObject.getDSOBJVariable().setDataType(EVDT.fromValue(aInValue.toString()));
		}
		else
		{
			/* See if we have to reset to default */
			mCastorObject.getDSOBJVariable().setDataType(null);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable#getDDInfo(com.jdedwards.base.util.UserLoginInfo)
	 */
	public DSOVariableDDInfo getDDInfo(UserLoginInfo aInUserInfo)
	{
		// The stored dictionary item's string and the caller's login info are handed to
		// DbAccessFactory, so a dictionary ID needs to have been set first.
		return DbAccessFactory.createDSOVariableDDInfo(getDictionaryItemID().toString(), aInUserInfo);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType()
	{
		return DataStructObject.DataStructObjectRecordType.VARIABLE;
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
		return ReflectionBasedToStringHelper.toString("DSOVariable", this);
	}
}
