package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.ReInitializePeer;
import com.drarirex.pt.environmentmanagement.core.Constants;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

public class TestReInitializePeer extends PeerSupport 
{

    private EMFLogger       m_logger;
	
   	/**
   	 * All the work happens in this private constructor. It starts the peer, then sends a
   	 * ReInitializePeer command addressed to "com.drarirex.emf.peer:id=1". Failures raised before
   	 * the try block reach the caller as BaseEMFException. Anything thrown while building or
   	 * sending the message is only printed.
   	 */
   	private TestReInitializePeer() throws BaseEMFException 
	{
		startPeer();
		m_logger     = EMFLogger.getInstance("EMF_CATEGORY");
		this.getConnection().getServer();		
   		try {
	   		ICommand command = new ReInitializePeer();
	   		ObjectName oname = new ObjectName("com.drarirex.emf.peer:id=1");
	   		send(Message.makeMessageFromCommand(this.getConnection().getPeerName(), oname, command));
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}
	}

	public void recreate() throws BaseEMFException 
	{

	}

	public String getType()
	{
		return Constants.IDS_TESTREINITIALIZEPEER;
	}


	/**
	 * Always returns false, whatever id is passed.
	 */
	public boolean verifyReceipt(UUID id) 
	{
	    boolean ret_value = false;
	    return ret_value;
	}



	public static void main(String args[]) throws BaseEMFException 
	{
		new TestReInitializePeer();
	}
 
}
