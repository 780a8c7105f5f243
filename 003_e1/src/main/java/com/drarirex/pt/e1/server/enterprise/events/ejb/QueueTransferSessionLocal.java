/*
 * Local interface through which the queue transfer message-driven bean passes a JMS message and
 * its own MessageDrivenContext to the session bean.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.drarirex.pt.e1.common.events.EventProcessingException;

import javax.ejb.EJBLocalObject;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;

public interface QueueTransferSessionLocal extends EJBLocalObject{
	public void transferEventstoESB(Message message, MessageDrivenContext messagedrivencontext) throws EventProcessingException;
}
