/*
 * Runs peers against a hub inside the same JVM, made by LocalConnectionFactory instead of over
 * HTTP. Each peer test first points envmetadata at a new temporary folder, starts the peer on the
 * local connection, and in the end destroys the peer and shuts the hub down. The last test only
 * counts the tests of the product suite.
 */
package com.drarirex.pt.environmentmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.environmentmanagement.commands.RecrawlCommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.LocalConnection;
import com.drarirex.pt.environmentmanagement.hub.LocalConnectionFactory;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.ApplicationServerConfig;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.test.EMTestSuite;
import com.drarirex.pt.environmentmanagement.test.TestSendHostBean;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.nio.file.Files;

import org.junit.Test;

/** A peer on the embedded hub that LocalConnectionFactory starts, and the suite built on the hub. */
public class InProcessHubTest
{
    /**
     * Unlike the HTTP peers, it does not start in its constructor. The test calls startPeer with
     * the local connection.
     */
    static class LocalPeer extends PeerSupport
    {
        LocalPeer() throws BaseEMFException {}
        public String getType() { return "LocalPeer"; }
        public void recreate() {}
    }

    @Test
    public void peerRegistersWithEmbeddedHub() throws Exception
    {
        // Each test gets its own envmetadata folder. The path is given with a trailing separator.
        EnvmetadataPath.setEnvmetadataPath(Files.createTempDirectory("emlocal") + "/");
        LocalPeer peer = new LocalPeer();
        LocalConnection connection = LocalConnectionFactory.createConnection(peer);
        peer.startPeer(connection);
        Server hub = (Server) connection.getServer();
        try {
            assertEquals(connection.getPeerName(), peer.getPeerName());
            // A registered peer has an empty queue, so peekMessage gives null, while an unknown
            // peer name throws.
            assertNull(hub.peekMessage(peer.getPeerName().toString()));
            try {
                hub.peekMessage("com.drarirex.emf.peer:id=999999");
                throw new AssertionError("an unknown peer has no queue");
            } catch (UnregisteredPeerException expected) {
            }
            try {
                // Sending to an unregistered peer throws to the sender rather than queuing the
                // message.
                peer.send(new ObjectName("com.drarirex.emf.peer:id=999999"), new RecrawlCommand());
                throw new AssertionError("a message for an unknown peer is refused, not dropped");
            } catch (UnregisteredPeerException expected) {
            }
        } finally {
            peer.destroy();
            hub.shutdownServerPeer();
        }
    }

    /** The suite's host-bean check passes only when the hub holds the sent bean with the same values. */
    @Test
    public void sentBeanValidatesOnlyAgainstTheSameCopyOnTheHub() throws Exception
    {
        EnvmetadataPath.setEnvmetadataPath(Files.createTempDirectory("emlocal") + "/");
        TestSendHostBean peer = new TestSendHostBean();
        LocalConnection connection = LocalConnectionFactory.createConnection(peer);
        peer.startPeer(connection);
        Server hub = (Server) connection.getServer();
        try {
            ApplicationServerConfig bean = new ApplicationServerConfig();
            // The bean gets a GUID and a null tools release and is registered in the peer's own
            // MBean server. It is also added to the instantiated list that the host-bean check
            // goes through.
            bean.setIPeer(peer);
            bean.setAttribute(new Attribute("GUID", "G1").toJMX());
            bean.setConfigPath("/ps");
            bean.setDomain("HRDMO");
            bean.setAttribute(new Attribute("TOOLSRELBIN", null).toJMX());
            peer.getMBeanServer().registerMBean(bean, bean.getObjectName().toJMX());
            peer.getInstantiatedMBeans().add(bean);
            assertFalse("the hub has no copy yet", peer.ValidateHostBean(""));
            // notifyChanged sends the bean's current values to the hub. Before this call the hub
            // holds no copy.
            bean.notifyChanged();
            assertTrue("the hub's copy is the sent bean", peer.ValidateHostBean(""));
            // Changed only locally, without a notify, so the hub's copy no longer has the same
            // values.
            bean.setAttribute(new Attribute("TOOLSRELBIN", "8.48").toJMX());
            assertFalse("the hub's copy has no tools release", peer.ValidateHostBean(""));
        } finally {
            peer.destroy();
            hub.shutdownServerPeer();
        }
    }

    @Test
    public void productSuiteLoadsAllItsTests()
    {
        // The suite's exact size, so adding or removing a test in it changes this number.
        assertEquals(69, EMTestSuite.suite().countTestCases());
    }
}
