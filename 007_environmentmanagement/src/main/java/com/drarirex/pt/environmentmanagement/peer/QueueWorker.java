/*
 * A thread that drains an InputMessageQueue: it blocks until messages arrive, removes each Message
 * and executes its command against the peer. A worker built without a channel name sends commands
 * implementing IRequiresChannel that have a non-null channel to a separate queue for that channel.
 * On first use it creates that queue and its own worker thread, and keeps them in a table owned by
 * this worker. Channel workers execute every command they receive themselves. A failure on one
 * message is logged and the loop carries on.
 */
package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

import java.util.Hashtable;

import javax.management.MalformedObjectNameException;

/**
 * QueueWorker does a blocking wait on the message queue 
 * and then services the queue by executing messages
 *
 */

public class QueueWorker extends Thread
{
	/**
	 * Creates a worker for the peer's own input queue.
	 * @param ourPeer
	 */
	public QueueWorker(IPeer ourPeer)
	{
	    m_logger = EMFLogger.getInstance("EMF_CATEGORY");
		m_peer = ourPeer;
		m_channelName = null;
		// The peer's queue must already exist here; PeerSupport.init builds the queue before it
		// creates this worker.
		m_queue = m_peer.getQueue();
	}
	public QueueWorker(IPeer ourPeer, String channelName, InputMessageQueue channelQueue)
	{
	    m_logger = EMFLogger.getInstance("EMF_CATEGORY");
		m_peer = ourPeer;
		m_channelName = channelName;
		m_queue = channelQueue;
	}	
	/**
	 * The main blocking service loop for executing commands
	 * conveyed by messages.
	 */
	public void run() 
	{
		// The outer loop ends only when waitForMessages returns false; the inner loop empties the
		// queue before blocking again.
		while (m_queue.waitForMessages())
		{
			while (m_queue.hasMessages())
			{
				try
				{
					Message msg = m_queue.remove();
					m_logger.debug (new  StringBuffer().append("Popped message from {").append(msg.getMessageSource()).append("}").toString());
					
					try
					{
						ICommand command = msg.getCommand();
					
						if (command != null)
						{
							boolean executeCommand = true;
							// Only the main worker, with a null channel name, redirects, so a
							// message is never passed on from one channel worker to another.
							if (m_channelName == null && command instanceof IRequiresChannel)
							{
								IRequiresChannel channelInfo = (IRequiresChannel)command;
								String channelName = channelInfo.getChannel();
								if (channelName != null)
								{
									executeCommand = false;
									InputMessageQueue channel = null;
									synchronized (m_channelQueues)
									{
										channel = (InputMessageQueue)m_channelQueues.get(channelName);
										if (channel == null)
										{
											try {
													ObjectName channelQueueName = new ObjectName(
															new  StringBuffer().append(
																	m_peer.getConnection().getPeerName().toString()).append(
																			",channel=").append(channelName).toString());
													// The channel queue's name is the peer name plus
													// ",channel=" and the channel, normalized into a
													// storage directory name.
													channel = new InputMessageQueue(PersistentCollection.normalizeName(channelQueueName));
					
													m_channelQueues.put(channelName, channel);
													
													QueueWorker channelWorker = new QueueWorker(m_peer, channelName, channel);
													channelWorker.start();
												  }
												catch (MalformedObjectNameException e1)									 
												{
												  m_logger.error (new  StringBuffer().append("Invalid channel name, unable to create input message queue: '").append(channelName).append("'").toString());
												}
										}
										channel.add(new Message[] { msg });
										m_channelQueues.put(channelName, channel);
									}
								}
							}
							if (executeCommand)
							{
							    String message = new  StringBuffer().append("Executing command {").append(command.getClass().getName()).append("}").toString(); 
							    if (m_channelName != null)
						        {
						            m_queue.getReconcileIDs();
						            message = new  StringBuffer().append(message).append(" on channel {").append(m_channelName).append("}").toString();
						        }
				                m_logger.debug(message);
								// The command runs on this thread, so a slow command delays every
								// later message in this queue.
								command.execute(m_peer);     
							}
						}
					}
					catch (BaseEMFException e)
					{
						m_logger.error(new  StringBuffer().append("Error: Root Cause - ").append(e.getRootCauseError()).toString());
						m_logger.error(e.traceBack());
						if (e.getRootCauseRecovery() != null && e.getRootCauseRecovery().length() > 0) {
							m_logger.error(new StringBuffer().append("Possible Recovery: ").append(e.getRootCauseRecovery()).toString());
						}
					}
				}
				catch (Throwable t)
				{
					// Any other failure is caught per message, including one from remove, so the
					// thread keeps running.
					t.printStackTrace();				
					m_logger.error(new  StringBuffer().append("Error: Root Cause - ").append(t.getCause()).toString());
				}
			}
		}
	}
	/**
	 * Maps a channel name to its queue; entries are only added by this worker's redirections.
	 */
	private Hashtable m_channelQueues = new Hashtable();
	private final String m_channelName;
	private final IPeer m_peer;
	private EMFLogger m_logger;	
	private InputMessageQueue m_queue;
}
