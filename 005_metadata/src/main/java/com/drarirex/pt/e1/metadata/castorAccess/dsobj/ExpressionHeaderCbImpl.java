package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of the metadata base interface ExpressionHeader.
 *
 */
public class ExpressionHeaderCbImpl implements ExpressionHeader, ICastorWrapper
{
	/** Setup default. */
	private static final String DEFAULT_NAME =
		new DSOBJExpressionHeader().getName();
	
	/** Reference to the actual Castor implementation */
	private DSOBJExpressionHeader mCastorObject;
	
	/** Hold the operation header wrapper. */
	private OperationHeaderCbImpl mOpHeader;
	
	/** Default constructor. */
	public ExpressionHeaderCbImpl()
	{
		// This constructor creates no operation header, so getOperation() returns null until
		// setOperation() is called. The wrapping constructor below always supplies one.
		mCastorObject = new DSOBJExpressionHeader();
	}
	
	/**
	 * Construct a wrapper of the specified Castor object
	 * @param aInObject
	 */
	public ExpressionHeaderCbImpl(DSOBJExpressionHeader aInObject)
	{
		if (null == aInObject)
		{
			throw new IllegalArgumentException("DSOBJExpressionHeader is null");
		}
		this.mCastorObject = aInObject;
		// A missing operation header child is created so the wrapper built next always has a
		// Castor object to share.
		if (this.mCastorObject.getDSOBJOperationHeader() == null)
		{
			this.mCastorObject.setDSOBJOperationHeader(new DSOBJOperationHeader());
		}
		this.mOpHeader = new OperationHeaderCbImpl(this.mCastorObject.getDSOBJOperationHeader());
	}

	/**
	 * Set the expression's operation.
	 * @param aInOperation Operation to configure for the expression.
	 */
	public void setOperation(OperationHeaderCbImpl aInOperation)
	{
		// The Castor child and the wrapper are replaced together so getOperation() and the stored
		// object stay in step.
		this.mCastorObject.setDSOBJOperationHeader((DSOBJOperationHeader) aInOperation.getCastorObject());
		this.mOpHeader = aInOperation;
	}
	
	/** (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader#getOperation()
	 */
	public OperationHeader getOperation()
	{
		return mOpHeader;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader#getExpressionText()
	 */
	public String getExpressionText()
	{
		return mCastorObject.getText();
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader#setExpressionText(java.lang.String)
	 */
	public void setExpressionText(String aInExpressionText)
	{
		// Null text is rejected, but an empty string is accepted.
		if (null == aInExpressionText)
		{
			throw new IllegalArgumentException("exprText cannot be null.");
		}
		mCastorObject.setText(aInExpressionText);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader#getExpressionName()
	 */
	public String getExpressionName()
	{
		String temp = mCastorObject.getName();

		// A null stored name reads back as DEFAULT_NAME, the name of a freshly built
		// DSOBJExpressionHeader.
		if (temp == null)
		{
			temp = DEFAULT_NAME;
		}
		return temp;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader#setExpressionName(java.lang.String)
	 */
	public void setExpressionName(String aInExprName)
	{
		// A name equal to the default is stored as null and left implicit. getExpressionName()
		// restores it, so the round trip gives back the same name.
		if (!(DEFAULT_NAME.equals(aInExprName)))
		{
			this.mCastorObject.setName(aInExprName);
		}
		else
		{
			/* otherwise, it IS the default. */
			this.mCastorObject.setName(null);
		}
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
		return ReflectionBasedToStringHelper.toString("ExpressionHeader", this);
	}
}
