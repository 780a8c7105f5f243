package com.drarirex.pt.changeassistant.client.stepproperties;

/**
*
* This class is used to build a container for the objects in the build process
*/
public class PeopleToolsObjects
{

	private String m_objectDescr;
	
	private String m_objectCode;
	
	/**
	 * The arguments are description then code, the reverse of the field order. Both are kept
	 * exactly as given.
	 */
	public PeopleToolsObjects(String objectDescr, String objectCode)
	{
		m_objectCode = objectCode;
		m_objectDescr = objectDescr;
	}
	
	public String getObjectDescr()
	{
		return m_objectDescr;
	}
	
	public String getObjectCode()
	{
		return m_objectCode;
	}

}
