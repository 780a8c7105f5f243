/*
 * Disk-backed inbox for one named peer. add stores each non-null message together with its id,
 * consumers block in waitForMessages and take messages with remove, and getReconcileIDs drains the
 * stored ids for acknowledgment. Every public method holds the instance lock, and the mutating
 * ones also take a static mutex shared by all queues.
 */
package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;

public class InputMessageQueue
{
	private PersistentCollection m_messages;
	private PersistentCollection m_toReconcile;

	private String _name;

	public InputMessageQueue(String name)
	{
		_name = name;

		// persisted collections for the received messages and the ids still to be reconciled
		m_messages = new PersistentCollection("input" + File.separator + name + File.separator + "messages");
		m_toReconcile = new PersistentCollection("input" + File.separator + name + File.separator + "reconcile");
	}

	/**
	 * Returns false only when interrupted, re-setting the interrupt flag so the caller still sees
	 * it.
	 */
	synchronized public boolean waitForMessages()
	{
		while (!hasMessages())
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return false;
			}
		}

		return true;
	}

	synchronized public void add(final Message[] messages)
	{
		// mutex is static, so this block also excludes every other queue instance; it is always
		// taken after the instance lock.
		synchronized (mutex)
		{

			for (int i = 0; i < messages.length; i++)
			{
				final Message message = messages[i];

				// A null entry is skipped, so neither a message nor an id is stored for it.
				if (message == null)
				{
					// something is broken, a bad message has been sent
				} else
				{
					m_messages.add(message);
					m_toReconcile.add(message.getUUID());
				}
			}
		}

		notifyAll();
	}

	synchronized public boolean hasMessages()
	{
		return !m_messages.isEmpty();
	}

	synchronized public Message remove()
	{
		Message message = null;

		synchronized (mutex)
		{
			message = (Message) m_messages.remove();
		}

		notifyAll();

		return message;
	}

	synchronized public UUID[] getReconcileIDs()
	{
		UUID[] result = null;

		synchronized (mutex)
		{
			// Returns null, not an empty array, when nothing is waiting; otherwise it drains all
			// ids in order. For example, after three messages are added one call returns three ids
			// and the next returns null.
			if (m_toReconcile.isEmpty())
			{
				return null;
			} else
			{
				result = new UUID[m_toReconcile.size()];

				for (int i = 0; i < result.length; i++)
				{
					result[i] = (UUID) m_toReconcile.remove();
				}

				return result;
			}
		}
	}

	synchronized public void cleanupAllMessageTraces()
	{
		// empty out m_messages and m_toReconcile
		m_messages.clearAll();
		m_toReconcile.clearAll();

		// delete the peer's storage directory; this only succeeds if it is empty
		StringBuffer home = new StringBuffer(EnvmetadataPath.getEnvmetadataPath());
		home.append("envmetadata" + File.separator + "PersistentStorage" + File.separator);
		home.append(_name);
		File homePath = new File(home.toString());
		homePath.delete();
	}

	synchronized public InputMessageQueue getInstance()
	{
		synchronized (mutex)
		{
			return this;
		}
	}

	private static Object mutex = new Object();
}
