/*
 * Listens on a JMS destination for requests to reload cached event data. Each ObjectMessage
 * payload is cast to a DataReloadCategory and handed to one EventCacheManagerLogic owned by the
 * bean, which does the reload. Messages of any other JMS type are logged as severe and dropped. A
 * JMSException while reading the payload is logged rather than propagated.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.server.enterprise.events.cache.EventCacheManagerLogic;
import com.drarirex.pt.e1.server.enterprise.events.common.DataReloadCategory;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

public class EventCacheManagerBean implements MessageDrivenBean,
        MessageListener {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(EventCacheManagerBean.class.getName());

	private MessageDrivenContext mMessageDrivenCtx;
	/**
	 * One logic instance per bean instance, shared by all messages this instance receives.
	 */
	private EventCacheManagerLogic mLogicImpl = new EventCacheManagerLogic();

    public MessageDrivenContext getMessageDrivenContext() {
        return mMessageDrivenCtx;
    }

    public void setMessageDrivenContext(MessageDrivenContext messageDrivenCtx) {
        mMessageDrivenCtx = messageDrivenCtx;
    }

    public void ejbCreate() {
    }

    public void ejbRemove() {
    }

    public void onMessage(Message message) {
    	ObjectMessage objMessage = null;

    	try {
	        if (message instanceof ObjectMessage) {
	        	objMessage = (ObjectMessage)message;
	        	// The payload must be a DataReloadCategory; this cast accepts nothing else.
	        	DataReloadCategory category = (DataReloadCategory)objMessage.getObject();
	        	mLogicImpl.reloadData(category);
	        } else {
	        	sE1Logger.severe(30, "Unknow JMS message type: " + message.getClass().getName(),
	        			null, null, null);
	        }
		} catch (JMSException e) {
			// The exception is logged and swallowed, so onMessage returns normally and the message
			// is not retried from here.
			sE1Logger.severe(30, "JMSException: " + e.getMessage(), null, null, e);
		}
    }
}
