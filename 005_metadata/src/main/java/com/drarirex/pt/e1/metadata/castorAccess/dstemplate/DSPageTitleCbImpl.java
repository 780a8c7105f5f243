/*
 * Wraps a Castor DSPageTitle behind the IDSPageTitle interface, passing the page number and two
 * text IDs, short title and page title, straight through to it. Castor keeps both IDs as longs,
 * and each read returns them as new UnsignedInt objects, while their setters refuse null.
 * getCastorObject returns the same DSPageTitle the setters change, and toString is built by
 * reflection under the label IDSPageTitle.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSPageTitleCbImpl
	 implements IDSPageTitle, ICastorWrapper 
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSPageTitleCbImpl.class.getName());
	
	private DSPageTitle theDSPageTitle;

	/**
	 *  CTOR that creates the CB
	 */
	public DSPageTitleCbImpl()
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSPageTitleCbImpl called", null, null, null);
		
		// The no-arg form starts from an empty DSPageTitle, to be filled through the setters.
		theDSPageTitle = new DSPageTitle();
	}
	
	/**
	 *  CTOR that wraps an existing Castor object
	 *  
	 *  @param aDSPageTitle Castor class to be used by this CB
	 */
	public DSPageTitleCbImpl(DSPageTitle aDSPageTitle)
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSPageTitleCbImpl(DSPageTitle) called", null, null, null);
	    // No null check here: a null DSPageTitle is stored as is, and later accessor calls then
	    // throw NullPointerException.
	    theDSPageTitle = aDSPageTitle;
	}
	
	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle#getPageNumber()
	 */
	public short getPageNumber() 
	{
		return theDSPageTitle.getPageNumber();
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle#setPageNumber(short)
	 */
	public void setPageNumber(short pageNumber) 
	{
		theDSPageTitle.setPageNumber(pageNumber);
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle#getShortTitleTextID()
	 */
	public UnsignedInt getShortTitleTextID() {
		// Each call wraps the stored long in a new UnsignedInt.
		return new UnsignedInt(theDSPageTitle.getShortTitleTextID());
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle#setShortTitleTextID(UnsignedInt)
	 */
	public void setShortTitleTextID(UnsignedInt shortTitleTextID) 
	{
	    // Null is refused with IllegalArgumentException; otherwise the value is stored through
	    // toLong.
	    if (shortTitleTextID != null)
	    	theDSPageTitle.setShortTitleTextID(shortTitleTextID.toLong());
	    else
	        throw new IllegalArgumentException("short title text ID should not be null");
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle#getPageTitleTextID()
	 */
	public UnsignedInt getPageTitleTextID() {
		// Same conversion as the short title: a new UnsignedInt around the stored long.
		return new UnsignedInt(theDSPageTitle.getPageTitleTextID());
	}

	/**
	 *  @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle#setPageTitleTextID(UnsignedInt)
	 */
	public void setPageTitleTextID(UnsignedInt pageTitleTextID) 
	{
	    // Same rule as the short title ID: null throws IllegalArgumentException and nothing is
	    // stored.
	    if (pageTitleTextID != null)
	    	theDSPageTitle.setPageTitleTextID(pageTitleTextID.toLong());
	    else
	        throw new IllegalArgumentException("page title text ID should not be null");
	}
	
	/**
	 *  @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	@Override
	public Object getCastorObject() {
		return theDSPageTitle;
	}
	
	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IDSPageTitle",this);
		
	}
}
