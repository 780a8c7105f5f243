/*
 * A serializable pair of an object name and a numeric peer ID; the String constructor parses the
 * ID with Long.parseLong, and getPeerID turns it back into decimal text.
 */
package com.drarirex.pt.environmentmanagement.peer;

import java.io.Serializable;

public class SerializedPeerData implements Serializable {

	public long _peerid;
	public String _objectName;
	private static final long serialVersionUID = 1841535212812202610L;

	public SerializedPeerData(String objectName, long peerid )
	{
		_peerid    = peerid;
		_objectName = objectName;
	}
	
	public SerializedPeerData(String objectName, String peerid )
	{
		_peerid    = Long.parseLong(peerid);
		_objectName = objectName;
	}	
	
	public String getObjectName()
	{
		return _objectName;
	}
	
	public String getPeerID()
	{
		return Long.toString(_peerid);
	}

}
