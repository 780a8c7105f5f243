/*
 * Passes messages from an OutputMessageQueue to an InputMessageQueue. Three TestCommand messages
 * are added to the producer, then fetched and handed to the consumer in two rounds. After each
 * round the producer is reconciled with the IDs that the consumer reports. At the end, each
 * message is removed from the consumer and its command is executed with a null argument.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.TestCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.InputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.OutputMessageQueue;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import javax.management.MalformedObjectNameException;

/**
 * Simple test of passing messages from an output queue to an input queue.
 */
public class TestMessaging {
	public static void main (String[] args) throws MalformedObjectNameException, BaseEMFException
	{
		OutputMessageQueue producer = new OutputMessageQueue("producer");
		InputMessageQueue consumer = new InputMessageQueue("consumer");
		// All three messages share the same source and target ObjectNames and differ only in the
		// TestCommand text. A malformed name would raise MalformedObjectNameException, which main
		// declares.
		producer.add(Message.makeMessageFromCommand(new ObjectName("domain:name=source"), new ObjectName("domain:name=target"), new TestCommand("command A")));
		producer.getMessages();
		producer.add(Message.makeMessageFromCommand(new ObjectName("domain:name=source"), new ObjectName("domain:name=target"), new TestCommand("command B")));
		producer.add(Message.makeMessageFromCommand(new ObjectName("domain:name=source"), new ObjectName("domain:name=target"), new TestCommand("command C")));
		Message[] messages = producer.getMessages();
		consumer.add(messages);
		UUID[] reconcileIDs = consumer.getReconcileIDs();
		producer.reconcile(reconcileIDs);
		Message[] messagesFinal = producer.getMessages();
		consumer.add(messagesFinal);
		reconcileIDs = consumer.getReconcileIDs();
		producer.reconcile(reconcileIDs);
		producer.getMessages();
		// Each remove is guarded by hasMessages, so the loop stops once the consumer is empty. It
		// prints every message's UUID before running its command.
		while(consumer.hasMessages()) {
			Message message = consumer.remove();
			System.out.println("Message {"+message.getUUID() + "}");
			message.getCommand().execute(null);
		}
	}

}
