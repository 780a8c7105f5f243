package com.drarirex.pt.environmentmanagement.mbeans;

import java.io.Serializable;

/**
 * This class contains the fix ID information for an update.
 * It is reccommended to be used as a data type for custom-defined operations
 */
public class UpdateInfo
implements Serializable
{
	/**
	 * Values passed to the constructor.
	 */
	public String _updateid;
	public String _fixoprid;
	public String _maintlogtype;
	
	/**
	 * Fixed so serialized instances stay readable while the three fields keep their names and
	 * types.
	 */
	private static final long serialVersionUID = 8671782836708346900L;
		
	public UpdateInfo(String updateid, String fixoprid, String maintlogtype)
	{
		_updateid = updateid;
		_fixoprid = fixoprid;
		_maintlogtype = maintlogtype;
	}
	
	public String getUpdateID()
	{
		return _updateid;
	}
	
	public String getFixoprID()
	{
		return _fixoprid;
	}
	
	public String getMaintlogtype()
	{
		return _maintlogtype;
	}
	
	/**
	 * Each name plus "get" is a getter here, listed in constructor parameter order, so the two
	 * must change together.
	 */
	public static String[] getConstructorsGetters()
	{	    
		String[] getters = {"UpdateID","FixoprID","Maintlogtype"};	    	
	    return getters;
	}	  
}
