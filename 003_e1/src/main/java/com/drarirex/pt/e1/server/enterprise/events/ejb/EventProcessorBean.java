/*
 * Consumes JMS messages that carry a committed event key and passes each key to an event processor
 * session bean obtained through JNDI. The session reference is cached on the instance and created
 * lazily. When a call fails with NoSuchObjectLocalException, the reference is discarded and
 * recreated, with at most two attempts per message. Messages that are not ObjectMessages, or whose
 * payload is not a CommittedEventKey, are logged and dropped. Any Exception raised while handling
 * a key ends in a logged EventProcessingFatalException.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;
import com.drarirex.pt.e1.server.enterprise.events.common.EventProcessingFatalException;

import java.io.Serializable;

import javax.ejb.CreateException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.ejb.NoSuchObjectLocalException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.naming.NamingException;

public class EventProcessorBean implements MessageDrivenBean,
        MessageListener {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(EventProcessorBean.class.getName());

	private MessageDrivenContext mMessageDrivenCtx;
	/**
	 * Cached across messages for this bean instance. It is reset to null when the session no
	 * longer exists, so the next attempt builds a fresh one.
	 */
	private EventProcessorSessionLocal mEventProcessorSession = null;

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

    /**
     * Looks up the local home by its JNDI name and creates a session. Naming and creation failures
     * are both logged and turned into EventProcessingFatalException, so callers never get null
     * from a failed lookup.
     */
    private EventProcessorSessionLocal createEventProcessorSession()
    {
    	EventProcessorSessionLocal eventProcessorSession = null;

    	try {
    		EventProcessorSessionLocalHome home = (EventProcessorSessionLocalHome) JNDIUtil.lookup(
    				"ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/EventProcessorSessionLocalHome");
    		eventProcessorSession = home.create();
    	} catch (NamingException ex) {
    		String errMsg = "Failed to create event processor session: " + ex.getMessage();
    		sE1Logger.severe(30, errMsg, null, null, ex);
    		throw new EventProcessingFatalException(errMsg, ex);
    	} catch (CreateException ex) {
    		String errMsg = "Failed to create event processor session: " + ex.getMessage();
    		sE1Logger.severe(30, errMsg, null, null, ex);
    		throw new EventProcessingFatalException(errMsg, ex);
    	}

    	return eventProcessorSession;
    }

    public void onMessage(Message message) {
    	ObjectMessage objMessage = null;
    	Serializable objMsgObj = null;
    	CommittedEventKey eventKey = null;
    	
    	try {
	        if (message instanceof ObjectMessage) {
	        	objMessage = (ObjectMessage)message;	        	
		        objMsgObj = objMessage.getObject();
	        	
		        if (objMsgObj instanceof CommittedEventKey) {		        
		        	eventKey = (CommittedEventKey) objMsgObj;
		        	
	        	    // It becomes true before each call and false again only when that call throws
	        	    // NoSuchObjectLocalException. After the loop it therefore says whether the
	        	    // last attempt completed.
	        	    boolean processed = false;
	
	        	    /*
	        	     * A timed-out session EJB fails with NoSuchObjectLocalException; in that case
	        	     * recreate the EJB and retry processing the event.
	        	     */
	        	    for (int triesLeft=2 ; triesLeft>0 ; --triesLeft) {
	        	        // Example: on the first pass the cached session has expired, so the call
	        	        // throws and the field is cleared. On the second pass a new session is
	        	        // created, the call succeeds, and the loop breaks with processed true.
	        	        if (mEventProcessorSession == null)
	        	            mEventProcessorSession = createEventProcessorSession();
	        	        
	        	        try {
	        	        	processed = true;
	        	            mEventProcessorSession.processEvent(eventKey);
	        	            break;
	        	        } catch (NoSuchObjectLocalException ex) {
	        	        	// Only this exception triggers a retry. Any other exception from
	        	        	// processEvent leaves the loop and reaches the outer catch.
	        	        	processed = false;
	        	            mEventProcessorSession = null;
	        	            sE1Logger.severe(30, "Event processor session EJB timed out, creating new one",
	        	            		null, null, null);
	        	        }
	        	    }

	        	    // Reached with processed false only when both attempts threw
	        	    // NoSuchObjectLocalException.
	        	    if (!processed) {
	        	        String errMsg = "Failed to call event processor session EJB";
	        	    	sE1Logger.severe(30, errMsg, null, null, null);
	        	        throw new EventProcessingFatalException(errMsg);
	        	    }
	        	    
		        } else {
		        	sE1Logger.severe(30, "Unknown object message class: " +
		        			message.getClass().getName(), null, null, null);
		        }
	        } else {
	        	sE1Logger.severe(30, "Unknown JMS message type: " + message.getClass().getName(),
	        			null, null, null);
	        }
		} catch (Exception ex) {
			// Wraps every Exception from the try block, including lookup and payload errors, into
			// an EventProcessingFatalException with the original as its cause.
			String errMsg = "Exception in EventProcessor: " + ex.getMessage();
			sE1Logger.severe(30, errMsg, null, null, ex);
			throw new EventProcessingFatalException(errMsg, ex);
		}
    }
}
