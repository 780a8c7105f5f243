package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.TestCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.InputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.OutputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.QueueWorker;

import java.io.File;

import javax.management.MalformedObjectNameException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitQueueWorker extends TestCase
{

	static InputMessageQueue MyInputQueue;
	static OutputMessageQueue MyOutputQueue;
	/**
	 * This is a relative path, so the tests must run from the directory that holds envmetadata.
	 */
	final static String TestQue = "envmetadata"+File.separator+"PersistentStorage"+File.separator + "input" + File.separator + "TestingQueue";
	final static String ReconcileString = "reconcile";
	final static String MessageString = "messages";
	
	static {
		// The queues are created once for the class, so every test method works on the same
		// TestingQueue directories.
		MyInputQueue = new InputMessageQueue("TestingQueue");
		MyOutputQueue = new OutputMessageQueue("TestingQueue");
	}
	
	public JunitQueueWorker() throws BaseEMFException
	{
		super();
	}

	public static void main(String[] args)
	{
		junit.textui.TestRunner.run(suite());
	}
	
	public static Test suite()
	{
		return new TestSuite(JunitQueueWorker.class);
	}
	
	public void testcleanupAllMessageTraces() throws MalformedObjectNameException 
	{
		File CheckDir = new File( TestQue);
		
		// The test fails here if the queue directory is absent, rather than counting the missing
		// directory as empty.
		assertTrue(CheckDir.isDirectory());
		
		CheckDir.getName();
		CheckDir.listFiles();

	
		// We blanket remove all files from both reconcile and message
		MyInputQueue.cleanupAllMessageTraces();
		
		assertEquals(numberoffiles(ReconcileString), 0);
		assertEquals(numberoffiles(MessageString), 0);
		
		// Both subdirectories are emptied above, so the queue must also report no pending
		// messages.
		assertFalse(MyInputQueue.hasMessages());
	}
	
	
	
	
	
	/**
	 * So to test this we manually put stuff in it through the add.
	 * 
	 * Next we verify the reconcile and message files are there
	 * 
	 * Then we run the queue worker and check that the queue is empty
	 * 
	 */
	public void testAddMessage() throws MalformedObjectNameException, BaseEMFException, InterruptedException {
		Message[] myMessageList;
		Message[] RemoveMessageList;
		myMessageList = new Message[3];
		RemoveMessageList = new Message[3];

		TestCommand copy_command = new TestCommand("BLAH");
		
		ChannelCommand channel_command = new ChannelCommand();

		//Populate MessageList
		myMessageList[0] = Message.makeMessageFromCommand(new ObjectName("com.drarirex.emf:name=server,type=Server"), new ObjectName("com.drarirex.emf.peer:id=70"),copy_command );
		myMessageList[1] = Message.makeMessageFromCommand(new ObjectName("com.drarirex.emf:name=server,type=Server"), new ObjectName("com.drarirex.emf.peer:id=70"), channel_command);
		myMessageList[2] = Message.makeMessageFromCommand(new ObjectName("com.drarirex.emf:name=server,type=Server"), new ObjectName("com.drarirex.emf.peer:id=70"), copy_command);

		MyInputQueue.add(myMessageList);
		
		//Check if queue has messages
		assertTrue(MyInputQueue.hasMessages());
		
		//Check if all 4 files are present
		assertEquals(numberoffiles(ReconcileString), 4);
		// These counts are taken straight after add, before any worker has run.
		assertEquals(numberoffiles(MessageString), 4);
		
		TestICommandandCommand peer = TestICommandandCommand.getInstance();
		// The peer is restarted from a stopped state before the worker is given it.
		peer.destroy();
		peer.startPeer();
		
		// Run queueworker
		QueueWorker myQueueWorker = new QueueWorker(peer,null,MyInputQueue);
		myQueueWorker.start();

		// verify it has no messages
		// We'll sleep for a bit to give it a chance to execute
		Thread.sleep(1000);
		// The test passes only if the worker drains the queue within the one-second sleep above.
		assertFalse(MyInputQueue.hasMessages());
		peer.destroy();
	}

	
	/**
	 * Returns the number of entries in the searchdir subdirectory of the test queue. It returns 0
	 * when there is no such entry, or when the entry is not a directory. Subdirectories count as
	 * entries too.
	 */
	public int numberoffiles(String searchdir )
	{
		// Counts number of files in the named subdirectory of the test queue
		File CheckDir = new File( TestQue);
		File FileList[] = CheckDir.listFiles();
		int i;
		boolean found = false;
		String[] CheckEmpty;
		
		for(i=0;i<FileList.length;i++)
		{
			if( (FileList[i].getName()).equals(searchdir))
			{
				found = true;
				// i is advanced before the break, so FileList[i-1] below is the matching entry.
				i++;
				break;
			}			
		}

		if( !found )
		{
			return(0);
		}
		
		CheckEmpty = FileList[i-1].list();

		// File.list() returns null for a plain file or an unreadable directory, and that case
		// counts as 0.
		if( CheckEmpty != null)
			return(CheckEmpty.length);
		else
			return(0);
	}

}
