/*
 * Minimal PeerSupport subclass for tests: the constructor creates an MBean server only while the
 * inherited m_server is still null, and the peer name lives in a static field, so every instance
 * reports the name last set.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;

public class TestServerPeer extends PeerSupport
{

	static ObjectName m_peername;
	public void recreate() throws BaseEMFException {}

	public TestServerPeer() throws BaseEMFException
	{
		if ( m_server == null )
		{
			m_server = MBeanServerFactory.createMBeanServer( );
		}
	}
	
	public ObjectName getPeerName()
	{
		return m_peername;
	}

	public  void setPeerName( String name ) throws MalformedObjectNameException
	{
		m_peername = new ObjectName( name );
	}
	public String getType()		
	{
	 	return "NONE";
	}

}
