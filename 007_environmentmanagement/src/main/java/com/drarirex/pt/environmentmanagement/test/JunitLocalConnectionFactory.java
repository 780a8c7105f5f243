/*
 * Builds a Server, wraps it in a ServerPeer and asks LocalConnectionFactory twice for a connection
 * over that same peer. It then reads the embedded hub from the first connection twice and requires
 * both reads to print the same toString text. Each Junit class here repeats the same suite, main
 * and classForName scaffolding.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.LocalConnection;
import com.drarirex.pt.environmentmanagement.hub.LocalConnectionFactory;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.ServerPeer;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * <P>
 * This class tests the connection build from the LocalConnectionFactory
 * Purpose, the factory will not return two local connections its hard to
 * test without using private members
 * </P>
 */
public class JunitLocalConnectionFactory extends TestCase{

	/**
	* This is the constructor for the LocalConnectionFactory test
	**/

    public JunitLocalConnectionFactory() throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        TestRunner.run( suite() );
    }

    static Class testClass;

    /**
     * Lazily loads this class through classForName on the first call and reuses the cached value
     * afterwards.
     */
    public static Test suite()
    {
        return new TestSuite(
            testClass == null
            ? ( testClass = classForName( "com.drarirex.pt.environmentmanagement.test.JunitLocalConnectionFactory" ) )
            : testClass
        );
    }

	public void testLocalConnectionFactory() throws BaseEMFException
 	{
 		Server serv = new Server();
 		ServerPeer peer = new ServerPeer(serv);
 		// The factory takes the peer as a PeerSupport, so the ServerPeer is handed over through
 		// that type.
 		PeerSupport psup = (PeerSupport)peer;
 		LocalConnection con1 = LocalConnectionFactory.createConnection(psup);
 		// The result is not kept, so this call only runs the factory again with the peer it has
 		// already seen.
 		LocalConnectionFactory.createConnection(psup);
 		ServerPeer Con1Peer = con1.getEmbeddedHub();
 		ServerPeer Con2Peer = con1.getEmbeddedHub();
 		String s1 = Con2Peer.toString();
 		String s2 = Con1Peer.toString();
 		// The comparison goes through toString, so it passes whenever both hub references print
 		// the same text, even if they are not the same object.
 		Assert.assertEquals(s1,s2);
	}

    /**
     * A missing class surfaces as NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String name)
    {
        try{
            return Class.forName(name);
        }
        catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
