/*
 * Builds a PeerException from an argument and two numeric codes, then checks its root-cause text
 * against the message template that ResourceIDMapper returns for code 417. The test computes the
 * expected text instead of hard-coding it, so it follows whatever that template holds.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for class PeerException
 */

public class JunitPeerException extends TestCase {

    public JunitPeerException() throws BaseEMFException {

    }

    /**
     * Command-line execution method: calls
     *  single run for self
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

    /** Return a test suite for this test */
    public static junit.framework.Test suite() {
        return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitPeerException"));
    }

    public void testJunitEMFSecurityException() {

        PeerException Exception = new PeerException("PEER_SUPPORT", 417,908,null);

        String RootCause = Exception.getRootCauseError();
        String StateCause = Exception.getExceptionSpecificState();

        String from_bundle = ResourceIDMapper.getStringMapping(417);
        // Takes the template up to its "%1" placeholder and appends the formatted argument, so no
        // text after the placeholder is expected; if the template had no "%1", indexOf would give
        // -1 and substring would throw.
        String ExpectedCause = from_bundle.substring(0,from_bundle.indexOf("%1")) + StringUtils.formatForLogging("PEER_SUPPORT");
        Assert.assertEquals(ExpectedCause,RootCause);
        // Both getters must return the same text.
        Assert.assertEquals(StateCause,RootCause);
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
