package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.PeerMetadataPersistance;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * <p>
 * Unit test exercises the metadata calls that cause a peer to persist its start state
 *
 */
public class JunitPeerMetadataPersistance extends TestCase {


    /**
     * Command-line execution method: calls
     *  single run for self
     */
    public static void main(String[] args) {
      junit.textui.TestRunner.run(suite());
   }

    /** Return a test suite for this test */
    public static junit.framework.Test suite() {
        return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitPeerMetadataPersistance"));
    }

    /**
     * Checks the full cycle: cleanup leaves no stored ObjectName, persisting stores the peer's
     * name, and a second cleanup removes it again.
     */
    public void testJunitPeerMetadataPersistance() throws BaseEMFException {
        // The peer is simulated by TestICommandandCommand.

        TestICommandandCommand peer = TestICommandandCommand.getInstance();
        PeerMetadataPersistance pmp = PeerMetadataPersistance.getInstance();
        // The result is ignored. The call only has to complete without throwing BaseEMFException.
        pmp.getHubURL();

        // Insure that the peer starts in a clean state with no metadata
        PeerMetadataPersistance.cleanupStateForThisPeer(peer);
        // Must be null before persisting. Otherwise the equality check below could pass on a value
        // left by an earlier run.
        ObjectName fetchObj1 = PeerMetadataPersistance.getLastObjectName(peer);
        Assert.assertNull(fetchObj1);

        PeerMetadataPersistance.persistObjectNameAndPeerID(peer.getConnection(),peer);
        ObjectName fetchObj2 = PeerMetadataPersistance.getLastObjectName(peer);
        // After persisting, the stored name must equal peer.getPeerName().
        Assert.assertEquals(fetchObj2, peer.getPeerName());

        // Cleanup at the end and make sure it's back to all nulls
        PeerMetadataPersistance.cleanupStateForThisPeer(peer);
        // The final cleanup leaves no metadata behind for later runs of this test.
        ObjectName fetchObj3 = PeerMetadataPersistance.getLastObjectName(peer);
        Assert.assertNull(fetchObj3);
    }

    /*Loads the named class*/
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
