package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.TestCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.InputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.OutputMessageQueue;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import java.io.File;

import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 *
 * This is a JUnit test for the inputMessageQueue - Cannot predict the order
 * the other test take place. This could cause a problem if there are any messages
 * still left in the junk test que. Since the ReconcileState or the Message should be empty
 * test were they 0.  If they aren't then it was left in this test case.
**/

public class JunitInputMessageQueue extends TestCase{

	/**
	* This is the constructor for the inputMessageQueue test
	**/

    public JunitInputMessageQueue() throws BaseEMFException
    {
    }
	/**
	* These two queues are shared so they can be used in different tests
	**/

	static InputMessageQueue MyInputQueue = new InputMessageQueue("TestingQueue");
	/**
	 * Both queues use the name "TestingQueue" and are static, so their state and files carry over
	 * from one test method to the next, since JUnit builds a new instance for each test.
	 */
	static OutputMessageQueue MyOutputQueue = new OutputMessageQueue("TestingQueue");

	/**
	 * This is a relative path, so it resolves against the working directory. Tests must be run
	 * from the folder that holds envmetadata.
	 */
	static final String TestQue = "envmetadata" + File.separator + "PersistentStorage" + File.separator + "input" + File.separator + "TestingQueue";
	static final String ReconcileString = "reconcile";
	static final String MessageString = "messages";

    public static void main(String[] args)
    {
        TestRunner.run( suite() );
    }

    static Class testClass;

    public static Test suite()
    {
        // The Class is looked up once and cached in testClass. Later calls reuse it.
        return new TestSuite(
            testClass == null
            ? ( testClass = classForName( "com.drarirex.pt.environmentmanagement.test.JunitInputMessageQueue" ) )
            : testClass
        );
    }

	public void testcleanupAllMessageTraces() throws MalformedObjectNameException{
		//cleanupAllMessageTraces: cleans out both the reconcile and the message dir underneath the input
		//remove all the files so the JUnit tests will start clean
		File CheckDir = new File(TestQue);
		// The input queue directory must already exist, or this test fails before any cleanup
		// runs.
		Assert.assertTrue(CheckDir.isDirectory());
		CheckDir.getName();
		File [] FileList = CheckDir.listFiles();
		// After cleanup, both the reconcile and messages directories must be empty and the queue
		// must report no messages.
		MyInputQueue.cleanupAllMessageTraces();

		Assert.assertEquals(numberoffiles(ReconcileString),0);
		Assert.assertEquals(numberoffiles(MessageString),0);
		Assert.assertFalse(MyInputQueue.hasMessages());
	}

	public void testAddMessage() throws MalformedObjectNameException,BaseEMFException{
		// addMessage:
		//		With No Exclusivity: the message should be added to the message list.
		//		With Exclusivity: the message should be added to the reconcile list.

		Message [] myMessageList = new Message[3];
		Message [] RemoveMessageList = new Message[3];
		TestCommand copy_command = new TestCommand("BLAH");
		ChannelCommand channel_command = new ChannelCommand();
		myMessageList[0] = Message.makeMessageFromCommand(
								new ObjectName("com.drarirex.emf:name=server,type=Server"),
								new ObjectName("com.drarirex.emf.peer:id=70"),
                                copy_command);
		myMessageList[1] = Message.makeMessageFromCommand(
								new ObjectName("com.drarirex.emf:name=server,type=Server"),
								new ObjectName("com.drarirex.emf.peer:id=70"),
                                channel_command);
		myMessageList[2] = Message.makeMessageFromCommand(
								new ObjectName("com.drarirex.emf:name=server,type=Server"),
								new ObjectName("com.drarirex.emf.peer:id=70"),
                                copy_command);
		MyInputQueue.add(myMessageList);

		// add a message into the output Queue to test filtering and exclusivity
		MyOutputQueue.add(myMessageList[0]);
		Assert.assertTrue(MyOutputQueue.doesAtleastOneMessageExist());
		MyOutputQueue.add(myMessageList[1]);
		MyOutputQueue.add(myMessageList[2]);
		Assert.assertTrue(MyOutputQueue.doesAtleastOneMessageExist());
		Assert.assertTrue(MyInputQueue.hasMessages());

		// Each count covers every entry directly under that directory, whether file or
		// subdirectory. The expected 4 for three added messages depends on the queue's on-disk
		// layout and on what earlier tests left behind.
		Assert.assertEquals(numberoffiles(ReconcileString),4);
		Assert.assertEquals(numberoffiles(MessageString),4);

		// remove() must hand messages back in the order they were added. The UUID checks below
		// compare by position.
		RemoveMessageList[0] = MyInputQueue.remove();
		RemoveMessageList[1] = MyInputQueue.remove();
		RemoveMessageList[2] = MyInputQueue.remove();
		Message[] OutputMessageList = MyOutputQueue.getMessages();
		Assert.assertTrue(MyOutputQueue.doesAtleastOneMessageExist());

		//Verify the Original Messages fit what we were expecting from the InputQueue.
		Assert.assertEquals(OutputMessageList[0].getUUID(),myMessageList[0].getUUID());
		Assert.assertEquals(OutputMessageList[1].getUUID(),myMessageList[1].getUUID());
		Assert.assertEquals(OutputMessageList[2].getUUID(),myMessageList[2].getUUID());

		Assert.assertEquals(RemoveMessageList[0].getUUID(),myMessageList[0].getUUID());
		Assert.assertEquals(RemoveMessageList[1].getUUID(),myMessageList[1].getUUID());
		Assert.assertEquals(RemoveMessageList[2].getUUID(),myMessageList[2].getUUID());
		//Here I should have what the output is for reconciling.
		//should tie into output reconcile message, to then reconciling messages

		UUID[] UUIDList = MyInputQueue.getReconcileIDs();

		//Verify getReconcileIDs from the inputQueue
		Assert.assertTrue(RemoveMessageList[0].getUUID().equals(UUIDList[0]));
		// getReconcileIDs must list the removed messages' UUIDs in removal order. Any other order
		// fails these index-by-index checks.
		Assert.assertTrue(RemoveMessageList[1].getUUID().equals(UUIDList[1]));
		Assert.assertTrue(RemoveMessageList[2].getUUID().equals(UUIDList[2]));

		// Reconciling with the input's IDs must drop those messages from the output queue. The
		// nested loop fails if any reconciled UUID is still there.
		MyOutputQueue.reconcile(UUIDList);
		Message[] AfterReconcileMessageList = MyOutputQueue.getMessages();
		// check after the reconcile that there is no longer any with the UUID
		if (AfterReconcileMessageList != null && UUIDList != null){
			for (int j = 0; j < UUIDList.length; j++) {
				for (int i = 0; i < AfterReconcileMessageList.length; i++) {
					if (AfterReconcileMessageList[i].getUUID().equals(UUIDList[j])){
						Assert.fail();
					}
				}
			}
		}

		// All three messages were removed above, so the input queue must now be empty.
		Assert.assertFalse(MyInputQueue.hasMessages());
	}


	/**
	 * Returns how many entries are in the child of TestQue named searchdir. It returns 0 when
	 * there is no such child, or when that child is a plain file, because list() gives null for a
	 * non-directory. TestQue itself must be a directory, or listFiles returns null and the loop
	 * throws.
	 */
	public int numberoffiles(String searchdir){
		// This returns the number of files or dir's under the searchdir
		File CheckDir = new File(TestQue);
		File [] FileList = CheckDir.listFiles();
		for (int i = 0; i < FileList.length; i++) {
			if (FileList[i].getName().equals(searchdir)){
				// make sure it is just a directory, and not a file
				String [] CheckEmpty = FileList[i].list();
				if (CheckEmpty != null){
					return CheckEmpty.length;
				}else{
					return 0;
				}
			}
		}
		return 0;
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so suite()
     * needs no throws clause.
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
