/*
 * Holds one lazily opened JMS connection for a single queue or topic destination and creates new
 * sessions on it. The connection factory and the connection come from JMSMessageService, using the
 * message info given to the constructor. Each session's transacted flag and acknowledge mode come
 * from the message info passed to the session call. The sessionCreated_ flag records whether the
 * last session attempt succeeded. On a failure, that flag decides between rethrowing and one
 * retry, which comes after the destination's cached wrapper is removed from JMSMessageService.
 */
package com.drarirex.pt.integrationgateway.targetconnector.jms;

import com.drarirex.pt.integrationgateway.common.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class JMSConnectionWrapper {
	// Reference to message data
	private JMSMessageInfo msgInfo_ = null;

	// Destination for the message(Queue/Topic)
	private boolean isQueue_ = true;

	// Reference to Initial Context
	private InitialContext ctx_ = null;

	private javax.jms.ConnectionFactory factory_ = null;

	private Connection con_ = null;

	// Queue or Topic string
	private String destName_ = null;

    /**
     * True once a session has been created and no later attempt has failed; a failure while it is
     * false is rethrown, and a failure while it is true gets one retry.
     */
    private boolean sessionCreated_ = false;

	public JMSConnectionWrapper(InitialContext ctx, JMSMessageInfo msgInfo, boolean isQueue,
			String destName) {
		this.msgInfo_ = msgInfo;
		this.ctx_ = ctx;
		this.isQueue_ = isQueue;
		this.destName_ = destName;
	}

	public InitialContext getInitialContext() {
		return ctx_;
	}

	public javax.jms.ConnectionFactory getConnectionFactory() {
		return factory_;
	}

	public javax.jms.Connection getConnection() {
		return con_;
	}

	/**
	 * A JMSException from closing the connection is logged as a warning and swallowed, so a caller
	 * that is clearing a cache of wrappers can carry on with the remaining ones.
	 */
	public void close() throws JMSException {
		try {		    
			if (con_ != null) con_.close();
		} catch (JMSException je1) {
	        Logger.logError("JMSConnectionWrapper:close: Unable to release Connection while clearing cache.", null, null, Logger.WARNING, je1);
            // Let's not throw an exception and aborting rest of the things
		}		
	}

	/**
	 * The first call opens and starts the wrapper's connection from the message info the wrapper
	 * was made with. The session is transacted exactly when JMSReplyTo is not "TRUE", and it uses
	 * the acknowledge mode from msgInfo. If the very first attempt on this wrapper fails, the
	 * exception is thrown without a retry.
	 */
	public synchronized TopicSession getTopicSession(JMSMessageInfo msgInfo) 
    throws JMSException, NamingException
	{
		// Only the first call builds the factory and connection, and it uses msgInfo_ from
		// construction, not the msgInfo argument.
		if (con_ == null) {
			factory_ = JMSMessageService.getTopicConnectionFactory(ctx_, msgInfo_);
			con_ = JMSMessageService.getTopicConnection((TopicConnectionFactory) factory_, msgInfo_);
		}
		TopicConnection tcon = (TopicConnection) con_;
		TopicSession session = null;
		try {
			session = tcon.createTopicSession(!msgInfo.getJMSReplyTo(), msgInfo
					.getJMSAcknowledgement());
            sessionCreated_ = true;
		} catch (JMSException e) {
            // Example: a first success sets the flag; a later failure clears it, removes the
            // cached wrapper under the destination key, requests a wrapper again and retries once
            // on tcon. If that retry also throws, the exception propagates with the flag still
            // false, so the next failure is rethrown without a retry.
            if (sessionCreated_) {
                sessionCreated_ =false;
                Logger.logMessage("JMSConnectionWrapper", 
                    "getTopicSession: Retrying to create session after one failure",  Logger.IMPORTANT_INFORMATION);
    		    String key = JMSMessageService.getDestinationKey(destName_, msgInfo);
				JMSMessageService.removeConnectionWrapper(key);
                JMSMessageService.getJMSConnectionWrapper(msgInfo, true, destName_);
        		session = tcon.createTopicSession(!msgInfo.getJMSReplyTo(), msgInfo
        					.getJMSAcknowledgement());
                sessionCreated_ = true;
            } else {
                throw e;
            }
		}
		return session;
	}

	/**
	 * Follows the same flow as getTopicSession with queue types: opens the connection on first use
	 * from msgInfo_, makes the session transacted unless JMSReplyTo is TRUE, and retries once only
	 * after an earlier success.
	 */
	public synchronized QueueSession getQueueSession(JMSMessageInfo msgInfo) 
    throws JMSException, NamingException
	{
		if (con_ == null) {
			factory_ = JMSMessageService.getQueueConnectionFactory(ctx_, msgInfo_);
			con_ = JMSMessageService.getQueueConnection((QueueConnectionFactory) factory_, msgInfo_);
		}
		QueueConnection qcon = (QueueConnection) con_;
		QueueSession session = null;
		try {
			session = qcon.createQueueSession(!msgInfo.getJMSReplyTo(), msgInfo
					.getJMSAcknowledgement());
            sessionCreated_ =true;
		} catch (JMSException e) {
            if (sessionCreated_) {
                sessionCreated_ =false;
                Logger.logMessage("JMSConnectionWrapper", 
                    "getQueueSession: Retrying to create session after one failure",  Logger.IMPORTANT_INFORMATION);
    		    String key = JMSMessageService.getDestinationKey(destName_, msgInfo);
				JMSMessageService.removeConnectionWrapper(key);
                JMSMessageService.getJMSConnectionWrapper(msgInfo, false, destName_);
        		session = qcon.createQueueSession(!msgInfo.getJMSReplyTo(), msgInfo
        					.getJMSAcknowledgement());
                sessionCreated_ = true;
            } else {
                throw e;
            }
		}
		return session;
	}

}
