/*
 * Wraps a Castor DSComment behind the IDSComment interface, passing page number, display sequence
 * and comment text ID straight through to it. Castor holds the text ID as a long, and each read
 * hands it out as a fresh UnsignedInt. getCastorObject returns the same DSComment the setters
 * change, and toString is built by reflection under the label IDSComment.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSCommentCbImpl
	 implements IDSComment, ICastorWrapper 
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSCommentCbImpl.class.getName());
	
	private DSComment theDSComment;

	/**
	 *  CTOR that creates the CB
	 */
	public DSCommentCbImpl()
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSCommentCbImpl called", null, null, null);
		
		// The no-arg form starts from an empty DSComment, so the object can be filled through the
		// setters.
		theDSComment = new DSComment();
	}
	
	/**
	 *  CTOR that wraps an existing Castor object
	 *  
	 *  @param aDSComment Castor class to be used by this CB
	 */
	public DSCommentCbImpl(DSComment aDSComment)
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSCommentCbImpl(DSComment) called", null, null, null);
	    // No null check here: a null DSComment is stored as is, and later accessor calls then
	    // throw NullPointerException.
	    theDSComment = aDSComment;
	}
	
	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment#getPageNumber()
	 */
	public short getPageNumber() 
	{
		return theDSComment.getPageNumber();
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment#setPageNumber(short)
	 */
	public void setPageNumber(short pageNumber) 
	{
		theDSComment.setPageNumber(pageNumber);
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment#getDisplaySequence()
	 */
	public short getDisplaySequence() {
		return theDSComment.getDisplaySequence();
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment#setDisplaySequence(short)
	 */
	public void setDisplaySequence(short displaySequence) 
	{
		theDSComment.setDisplaySequence(displaySequence);
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment#getCommentTextID()
	 */
	public UnsignedInt getCommentTextID() 
	{
		// Each call wraps the stored long in a new UnsignedInt, so callers never share an
		// instance.
		return new UnsignedInt(theDSComment.getCommentTextID());
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment#setCommentTextID(UnsignedInt)
	 */
	public void setCommentTextID(UnsignedInt commentTextID) 
	{
	    // Null is refused with IllegalArgumentException; otherwise the value is stored through
	    // toLong.
	    if (commentTextID != null)
	    	theDSComment.setCommentTextID(commentTextID.toLong());
	    else
	        throw new IllegalArgumentException("comment text ID should not be null");
	}
	
	/**
	 *  @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	@Override
	public Object getCastorObject() {
		return theDSComment;
	}
	
	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IDSComment",this);
		
	}
}
