/*
 * Peer whose methods each build a Connection to a hub URL in a different way. One uses the
 * three-argument constructor and expects success; a negative variant uses it too but swallows a
 * BaseEMFException. Another builds one Connection and passes it to a second constructor, and the
 * last uses the two-argument constructor. The constructor only relies on the implicit PeerSupport
 * constructor and does not start the peer.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

/**
 * TestConnectionClass is responsible for testing proper behavior of connection class. 
 */
public class TestConnectionClass  extends PeerSupport
{
		
		public TestConnectionClass() throws BaseEMFException
		{
		//Calling the constructor of parent class which is PeerSupport
		}
		
  	        public String getType(){
		
		return "TESTING";
		}
		
		
		public void recreate()
		{
		}
		
		public void testConnectPositive(String shubURL) throws BaseEMFException
		{		
			Connection con = new Connection(shubURL,this, true);
		}
		
		
		public void testConnectNegative(String shubURL) throws BaseEMFException
		{
		
			try{
				// A BaseEMFException is swallowed, so this method returns normally whether the
				// connection succeeds or fails with that exception.
				Connection con = new Connection(shubURL,this, true);
			}
			catch(BaseEMFException e){
			}
		}
		
		public void testConnectPositiveWithoriginal_Peer(String shubURL) throws BaseEMFException
		{
			Connection m_connection = new Connection(shubURL,this, true);
			// The first Connection is passed, along with this peer, to build the second one.
			Connection con = new Connection (m_connection,this);
		}
		
		public void testConnectPositiveWithHost_Peer(String shubURL) throws BaseEMFException
		{
			// The two-argument form takes only the URL and this peer, with no third flag.
			Connection con = new Connection (shubURL,this);
		}
}
