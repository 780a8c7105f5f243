/*
 * Runs a GetHostOSCommand against the shared TestICommandandCommand instance and requires execute
 * to return true. The command is built with the peer name from that instance's connection. The
 * peer is destroyed only after the assertion passes.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.GetHostOSCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitGetHostOSCommand extends TestCase
{
    public JunitGetHostOSCommand()
        throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        junit.textui.TestRunner.run(suite());
    }

    public static Test suite()
    {
        return new TestSuite(JunitGetHostOSCommand.class);
    }
    
    public void testCommand()
        throws BaseEMFException
    {
        TestICommandandCommand con = TestICommandandCommand.getInstance();
        ICommand command = new GetHostOSCommand(con.getConnection().getPeerName());
        assertTrue(command.execute(con));
        con.destroy();
    }
}
