/*
 * Disk-backed outbox for one named peer. Messages wait in m_messages until getMessages moves a
 * batch of ordinary messages into m_pending. A serialized file at the head is handled alone
 * through peekMessage, peekAndRemoveMessage or removeMessage. Pending messages are handed out
 * again on every getMessages call until reconcile matches acknowledged ids against the head of
 * m_pending and drops them, so one batch at a time is in flight.
 */
package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.commands.ISerializedFile;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.LargeTransferException;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class OutputMessageQueue
{
	private PersistentCollection m_messages;
	private PersistentCollection m_pending;

	public OutputMessageQueue(String name)
	{
		m_messages = new PersistentCollection("output" + File.separator + name + File.separator + "messages");
		m_pending = new PersistentCollection("output" + File.separator + name + File.separator + "pending");
	}

	synchronized public void add(final Message message)
	{
		m_messages.add(message);
	}

	synchronized public boolean doesAtleastOneMessageExist()
	{
		/*
			* Check whether atleast one message exists in
			* the m_pending collection or atleast one message
			* exists in the m_messages collection */
		if ((m_messages.size() != 0) || (m_pending.size() != 0))
			return true;
		else
			return false;
	}

	/**
	 * Returns null when both collections are empty; if anything is pending, that same batch is
	 * returned again and m_messages is not touched.
	 */
	synchronized public Message[] getMessages() throws LargeTransferException
	{
		Iterator iterMessages = null;

		/* if there are messages that have been made pending, then simply
			* return them - these will have to be explicitly reconciled
			*/
		if (m_pending.size() > 0)
		{
			iterMessages = m_pending.iterator();
			Message result[] = new Message[m_pending.size()];

			for (int i = 0; i < result.length; i++)
			{
				result[i] = (Message) iterMessages.next();
			}

			return result;
		} else if (m_messages.size() > 0)
		{
			iterMessages = m_messages.iterator();
			Message messages[] = new Message[m_messages.size()];
			/*
				* collects the messages moved to pending so that they can be
				* removed from m_messages after the loop
				* */
			Set messages_to_remove = new HashSet();
			for (int i = 0; i < messages.length; i++)
			{
				Message message = (Message) iterMessages.next();

				/* A serialized file ends the batch; the messages before it are returned
					* */
				if (!(message.getCommand() instanceof ISerializedFile))
				{
					messages[i] = message;
					m_pending.add(message);
					messages_to_remove.add(message);
				} else
				{
					// Example: the queue A, B, file, C stops here at i = 2, returning A and B and
					// leaving the file at the head; a file at i = 0 throws instead.
					if (i > 0)
					{
						break;
					} else
					{
						// a serialized file at the head of the queue cannot be batched
						throw new LargeTransferException();
					}
				}
			}

			// The batch was taken from the head, so removing that many heads drops exactly those
			// messages; a fully batched queue is cleared in one call.
			if (messages_to_remove.size() != m_messages.size())
			{
				for (int iCount = 0; iCount < messages_to_remove.size(); iCount++)
				{
					m_messages.remove();
				}
			} else
			{
				m_messages.clear();
			}
			// After an early break the array has empty tail slots, so it is cut to the batch size;
			// for example, length 4 with 2 batched becomes length 2.
			if (messages_to_remove.size() < messages.length)
			{
				Message trimmed[] = new Message[messages_to_remove.size()];
				System.arraycopy(messages, 0, trimmed, 0, trimmed.length);
				messages = trimmed;
			}
			return messages;
		} else
		{
			return null;
		}
	}

	// Returns the first queued message if it is a serialized file, without removing it
	synchronized public Message peekMessage()
	{
		Iterator iterMessages = null;

		if (m_messages.size() > 0)
		{
			iterMessages = m_messages.iterator();
			//get the first message from the collection into message.
			Message message = (Message) iterMessages.next();
			if (message.getCommand() instanceof ISerializedFile)
			{
				return message;
			}
		}
		return null;
	}

	// Removes and returns the first queued message if it is a serialized file, adding it to the pending items
	synchronized public Message peekAndRemoveMessage()
	{
		Iterator iterMessages = null;
		if (m_messages.size() > 0)
		{
			iterMessages = m_messages.iterator();
			//get the first message from the collection into message.
			Message message = (Message) iterMessages.next();
			if (message.getCommand() instanceof ISerializedFile)
			{
				m_pending.add(message);
				return (Message) m_messages.remove();
			}
		}
		return null;
	}

	synchronized public void reconcile(final UUID[] ids) throws BaseEMFException
	{
		if (ids == null)
		{
			// nothing to reconcile
			return;
		}

		// Fails before any comparison when more ids arrive than messages are pending.
		if (ids.length > m_pending.size())
		{
			throw new BaseEMFException("Message queue out-of-sync, dropped messages detected", null);
		}

		// the acknowledged ids must match the head of the pending queue in order

		Iterator iterPending = m_pending.iterator();
		int     i;
		UUID uuid;

		// All ids are compared before anything is removed, so a mismatch leaves pending untouched.
		// For example, pending A, B, C with ids A, B removes A and B and keeps C.
		for (i = 0; i < ids.length; i++)
		{
			uuid = ids[i];
			Message message = (Message) iterPending.next();

			if (!message.getUUID().equals(uuid))
			{
				throw new BaseEMFException("Message queue out-of-sync", null);
			}
		}

		// everything is okay, remove the acknowledged messages from pending now.
		for (int n = 0; n < ids.length; n++)
		{
			m_pending.remove();
		}
	}

	/**
	 * Unlike peekAndRemoveMessage, this takes a leading serialized file off the queue without
	 * adding it to pending, so reconcile never covers it; an ordinary message at the head gives
	 * null.
	 */
	synchronized public Message removeMessage()
	{
		Iterator iterMessages = null;
		if (m_messages.size() > 0)
		{
			iterMessages = m_messages.iterator();
			//get the first message from the collection into message.
			Message message = (Message) iterMessages.next();

			if (message.getCommand() instanceof ISerializedFile)
			{
				//if it is a serialized file then return the first element
				return (Message) m_messages.remove();
			}
		}
		return null;
	}
}
