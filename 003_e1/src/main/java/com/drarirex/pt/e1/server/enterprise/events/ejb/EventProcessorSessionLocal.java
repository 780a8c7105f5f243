/*
 * Local interface through which callers in the same JVM ask the event processor session bean to
 * process one committed event, identified by its key.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;

import javax.ejb.EJBLocalObject;

/**
 * EventProcessorSessionLocal
 * 
 * Local interface to EventProcessorSessionBean
 */

public interface EventProcessorSessionLocal extends EJBLocalObject
{
	public void processEvent(CommittedEventKey key) throws EventProcessingException;

} // end EventProcessorSessionLocal
