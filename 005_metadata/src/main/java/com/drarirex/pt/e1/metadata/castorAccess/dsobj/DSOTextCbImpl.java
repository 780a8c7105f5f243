package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOText;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of the metadata base interface DSOText.
 *
 */
public class DSOTextCbImpl implements DSOText, ICastorWrapper
{
	/** Reference to the actual Castor implementation */
	private DSOBJ mCastorObject;
	
	/** Default constructor. */
	public DSOTextCbImpl()
	{
		// Creating the Text payload here keeps getDSOBJText() non-null for this wrapper.
		mCastorObject = new DSOBJ();
		mCastorObject.setDSOBJText(new DSOBJText());
	}
	
	/**
	 * Construct a wrapper of the specified Castor object
	 * @param aInObject
	 */
	public DSOTextCbImpl(DSOBJ aInObject)
	{
		// Rejects a null DSOBJ or one carrying a different payload, because the text accessors use
		// getDSOBJText() without checking it.
		if (aInObject == null || aInObject.getDSOBJText() == null)
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJText");
		}
		mCastorObject = aInObject;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOText#getTextString()
	 */
	public String getTextString()
	{
		return mCastorObject.getDSOBJText().getText();
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOText#setTextString(java.lang.String)
	 */
	public void setTextString(String aInValue)
	{
		// Writes straight into the wrapped DSOBJ, so anyone holding the object from
		// getCastorObject() sees the change.
		mCastorObject.getDSOBJText().setText(aInValue);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType()
	{
		return DataStructObject.DataStructObjectRecordType.TEXT;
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
		return ReflectionBasedToStringHelper.toString("DSOText", this);
	}

}
