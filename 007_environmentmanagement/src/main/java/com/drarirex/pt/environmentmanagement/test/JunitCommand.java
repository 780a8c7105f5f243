/*
 * A JUnit 3 test that runs a Command built from a message text against the shared peer returned by
 * TestICommandandCommand.getInstance() and expects execute to return true. main runs the suite
 * through the text runner.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.Command;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Runs a plain Command against the shared test peer.
 */
public class JunitCommand extends TestCase
{
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        return new TestSuite(JunitCommand.class);
    }

    public void testCommand() throws BaseEMFException
    {
        ICommand command = new Command("TestMessage");
        // getInstance supplies one peer shared by these tests, so the command runs against that
        // peer and not a new one.
        Assert.assertTrue(command.execute(TestICommandandCommand.getInstance()));
    }
}
