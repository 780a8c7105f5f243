package com.drarirex.pt.environmentmanagement.peer;

import java.beans.DefaultPersistenceDelegate;

class SerializedPeerDataPersistenceDelegate extends DefaultPersistenceDelegate {

	/**
	 * The objectName and peerID property values are passed, in this order, to the (String, String)
	 * constructor.
	 */
	public SerializedPeerDataPersistenceDelegate()
	{
		// We want to use these properties to pass to the data class constructor when de-persisting
		super(
			new String[]{ "objectName",
			  "peerID"			  
			}
		);
	}

}
