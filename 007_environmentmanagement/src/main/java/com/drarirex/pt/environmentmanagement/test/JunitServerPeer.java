/*
 * A JUnit 3 test that wraps a new local Server in a ServerPeer. It checks that the peer reports
 * type "Server" and that its connection's peer name has the same string form as Server.getName().
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.ServerPeer;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Builds the peer that represents a local Server.
 */
public class JunitServerPeer extends TestCase
{
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        return new TestSuite(JunitServerPeer.class);
    }

    public void testServerPeer() throws BaseEMFException
    {
        ServerPeer peer = new ServerPeer(new Server());
        Assert.assertEquals("Server", peer.getType());
        Assert.assertEquals(Server.getName().toString(), peer.getConnection().getPeerName().toString());
    }
}
