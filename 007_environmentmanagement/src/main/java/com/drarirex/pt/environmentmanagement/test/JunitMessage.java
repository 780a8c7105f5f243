/*
 * Drives a Message built from a TestCommand through its state changes and checks its addressing,
 * identity and timestamps. The source and destination ObjectNames are expected back as their
 * string forms. The state starts at new, moves to pending via setMessageState and then to
 * delivered via updateState. The modified date after the last change must be later than the first
 * one recorded.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.TestCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import java.util.Date;

import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitMessage extends TestCase {

    public JunitMessage() throws BaseEMFException {
        super();
    }

   /**
    * Local copies of the state codes the test expects Message to report; if Message numbered its
    * states differently, the state assertions would fail.
    */
   public static final int MSG_STATUS_NEW = 1;
   public static final int MSG_STATUS_PENDING = 2;
   public static final int MSG_STATUS_DELIVERED = 3;


    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Returns the test suite.
     * @return a TestSuite instance
     */
    public static Test suite() {
        return new TestSuite(JunitMessage.class);
    }

    /**
    *testAddMessage
    */
    public void testAddMessage() throws MalformedObjectNameException,BaseEMFException,InterruptedException{
    	
        TestCommand copy_command = new TestCommand("BLAH");
        // Per the assertions below, the first ObjectName becomes the message source and the second
        // its destination.
        Message myMessage = Message.makeMessageFromCommand(
        		new ObjectName("com.drarirex.emf:name=server,type=Server"), 
        		new ObjectName("com.drarirex.emf.peer:id=70"), 
        		copy_command);
        ICommand Message_Command = myMessage.getCommand();
        Date creation = myMessage.getCreationDate();

        // Destination is compared with a String, so getMessageDestination must return something
        // equal to the exact text given to ObjectName.
        Assert.assertEquals(myMessage.getMessageDestination(),"com.drarirex.emf.peer:id=70");
        Assert.assertEquals("com.drarirex.emf:name=server,type=Server",myMessage.getMessageSource());
        UUID myUUID = myMessage.getUUID();
        Assert.assertNotNull(myUUID);
        int first_state = myMessage.getMessageState();
        Assert.assertEquals(MSG_STATUS_NEW,first_state);
        Date first_mod = myMessage.getModifiedDate();
        //artificial delay so that dates do not match exactly
        Thread.sleep(10);
        myMessage.setMessageState(MSG_STATUS_PENDING);
        int second_state = myMessage.getMessageState();
        Assert.assertEquals(MSG_STATUS_PENDING,second_state);
        Thread.sleep(10);
        Date second_mod = myMessage.getModifiedDate();
        myMessage.updateState(MSG_STATUS_DELIVERED);
        int third_state = myMessage.getMessageState();
        Date third_mod = myMessage.getModifiedDate();
        Assert.assertEquals(MSG_STATUS_DELIVERED,third_state);
        // Two 10 ms sleeps separate the first and third reads, so third_mod must be strictly after
        // first_mod; equal dates would fail.
        Assert.assertTrue(third_mod.after(first_mod));
        Thread.sleep(10);
        // The command returned by the message must equal the one passed in, which holds if it is
        // the same object or if TestCommand's equals matches it.
        Assert.assertTrue(Message_Command.equals(copy_command));
        String messageToString = myMessage.toString();
        Assert.assertNotNull(messageToString);

    }

}
