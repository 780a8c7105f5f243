/*
 * Local home that the queue transfer message-driven bean looks up under JNDI_NAME and uses to
 * create a session.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface QueueTransferSessionLocalHome extends EJBLocalHome
{
	public static final String JNDI_NAME = "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/QueueTransferSessionLocalHome";
	QueueTransferSessionLocal create() throws CreateException;
}
