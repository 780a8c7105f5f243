/*
 * A JUnit 3 test that starts a local Server's peer, calls HealthMonitorTask.run directly instead
 * of scheduling it, and checks that the server then holds a health-state object.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.HealthMonitorTask;
import com.drarirex.pt.environmentmanagement.hub.Server;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Runs one health check of a local Server, as its timer does.
 */
public class JunitHealthMonitorTask extends TestCase
{
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        return new TestSuite(JunitHealthMonitorTask.class);
    }

    public void testHealthMonitorTask() throws BaseEMFException
    {
        Server server = new Server();
        server.startServerPeer();
        // The peer has to be running before the task runs, and shutdownServerPeer is skipped if
        // the assertion fails, since nothing here uses finally.
        new HealthMonitorTask(server).run();
        Assert.assertNotNull(server.getHealthStateObject());
        server.shutdownServerPeer();
    }
}
