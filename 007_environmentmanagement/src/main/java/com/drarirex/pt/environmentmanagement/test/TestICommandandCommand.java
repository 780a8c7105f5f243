package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

public class TestICommandandCommand extends PeerSupport {
	
	/**
	 * Only a single instance of this class should be created so it is a 
	 * singleton. Access to the instance is not synchronized.
	 */
	private TestICommandandCommand ()throws BaseEMFException { 
		startPeer();
	}

	public void recreate()throws BaseEMFException	{
		startPeer(); 
	}

	public String getType(){ return "NONE"; }
	
	/**
	 * Creates the one instance lazily on the first call. If the constructor throws from startPeer,
	 * unique_instance stays null and the next call tries again.
	 */
	public static TestICommandandCommand getInstance() throws BaseEMFException {
		if(unique_instance == null)
			unique_instance = new TestICommandandCommand();
		return unique_instance;
	}
	
	private static TestICommandandCommand  unique_instance = null;  
}
