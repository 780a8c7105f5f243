/*
 * Starts the embedded container once for the class, seeds it through the EventSystemExample
 * helpers, and then drives the connector, monitoring, admin, processor and transfer services the
 * way their clients do: through JNDI homes and JMS queues. Effects are checked directly in the
 * event store through EventStore. All tests share one container and one store, so each test either
 * clears what it counts (it purges queues and deletes failed events) or compares against values it
 * took beforehand. Asynchronous work is awaited by polling up to 50 times at 100 ms, and receives
 * wait 10 seconds.
 */
package com.drarirex.pt.e1.server.enterprise.events;

import static com.drarirex.pt.e1.server.enterprise.events.EventSystemExample.*;
import static org.junit.Assert.*;

import com.ibm.ejs.container.EJSContainer;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService;
import com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorServiceHome;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;
import com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException;
import com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminService;
import com.drarirex.pt.e1.server.common.events.adminservice.internal.AdminServiceHome;
import com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoring;
import com.drarirex.pt.e1.server.common.events.monitoring.internal.EventMonitoringHome;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;

import java.util.Map;

import javax.jms.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The event system's jobs, called as the container and its clients call them. */
public class EventSystemTest
{
	/**
	 * Used as the valid credentials in connector calls, so seed() must have stored this user with
	 * this password.
	 */
	private static final ConnectorCredentials CREDENTIALS = new ConnectorCredentials("connector", "secret");
	/**
	 * Kept so that undeploy can stop the same container that deploy started.
	 */
	private static EJSContainer sContainer;

	@BeforeClass
	public static void deploy() throws Exception
	{
		sContainer = start();
		// Seeding needs the running container, so it comes after start.
		seed();
	}

	@AfterClass
	public static void undeploy() throws Exception
	{
		stop(sContainer);
	}

	private static ConnectorService connector() throws Exception
	{
		// Each call creates a new bean instance from the home bound at CONNECTOR_HOME.
		return ((ConnectorServiceHome) JNDIUtil.lookup(CONNECTOR_HOME)).create();
	}

	/** Takes the message of the event from the queue, dropping others. */
	private static Message receiveEvent(String queue, String eventId) throws Exception
	{
		// Keeps receiving until a message carries the wanted EventId, or until a receive waits 10
		// s and gets nothing. Messages for other events are taken off the queue and dropped, so
		// messages left over from earlier tests don't break the match.
		for (Message m; (m = receive(queue, 10000)) != null;)
			if (eventId.equals(m.getStringProperty("EventId")))
				return m;
		return null;
	}

	private static void awaitDeleted(String eventId) throws Exception
	{
		// Polls up to 50 times with 100 ms sleeps, so the test fails if the processor has not
		// deleted the event after about 5 seconds.
		for (int i = 0; i < 50 && eventStored(eventId); i++)
			Thread.sleep(100);
		assertFalse(eventStored(eventId));
	}

	@Test
	public void connectorServiceAnswersValidCredentialsOnly() throws Exception
	{
		ConnectorService connector = connector();
		assertEquals(SUBSCRIBER_QUEUE, connector.getQueueJNDIName(CREDENTIALS));
		assertEquals("jms/E1EventsQCF", connector.getQueueConFactJNDIName(CREDENTIALS));
		assertFalse(connector.isMSMQUser(CREDENTIALS));
		// The first subscription is {event name, environment}, here JDESOOUT in DV.
		assertArrayEquals(new String[] { "JDESOOUT", "DV" }, (String[]) connector.getSubscriptions(CREDENTIALS).get(0));
		// The names come in the cached event map's key order, with the "/type" suffix removed.
		assertEquals("[JDEADDRESS, JDESOOUT]", connector.getEventList(CREDENTIALS).toString());
		assertEquals("[JDESOOUT]", connector.getEventList(CREDENTIALS, "SUBA").toString());
		assertEquals("[JDEADDRESS, JDESOOUT]", connector.getEventListForEnv(CREDENTIALS, "DV").toString());
		// No seeded subscription is in environment PD, so the list is empty.
		assertTrue(connector.getEventListForEnv(CREDENTIALS, "PD").isEmpty());
		assertEquals("<JDESOOUT><OrderNumber/></JDESOOUT>", connector.getEventTemplate(CREDENTIALS, "JDESOOUT", 1, "XML", "u", "p"));
		// The lower-case "xml" passes because the format check ignores case.
		assertTrue(connector.getEventSchema(CREDENTIALS, "JDESOOUT", 1, "xml", "u", "p").contains("name=\"JDESOOUT\""));
		// Only the ESB subscriber has the MSMQ flag set.
		assertEquals("[" + ESB_SUBSCRIBER_QUEUE + "]", connector.getMSMQInfo().toString());
		try
		{
			// The right user with a wrong password must be refused.
			connector.getSubscriptions(new ConnectorCredentials("connector", "wrong"));
			fail();
		}
		catch (InvalidCredentialsException expected)
		{
		}
		try
		{
			// The logic checks credentials before it looks for a subscriber, so
			// NoSubscriberException here means the seeded users include "nobody" with this
			// password but no subscriber for it.
			connector.getQueueJNDIName(new ConnectorCredentials("nobody", "secret"));
			fail();
		}
		catch (NoSubscriberException expected)
		{
		}
		try
		{
			// XML is the only format offered, so JSON is refused.
			connector.getEventTemplate(CREDENTIALS, "JDESOOUT", 1, "JSON", "u", "p");
			fail();
		}
		catch (NotSupportedException expected)
		{
		}
	}

	@Test
	public void connectorPasswordsAreNotStoredPlain() throws Exception
	{
		// The plain text of the password must match no stored PASSWORD, because hashPassword
		// stores a salt and a hash.
		assertEquals(0, EventStore.number("SELECT COUNT(*) FROM E1EV_USER WHERE PASSWORD = ?", CREDENTIALS.getPassword()));
	}

	@Test
	public void monitoringReportsAndCleansUp() throws Exception
	{
		EventMonitoring monitoring = ((EventMonitoringHome) JNDIUtil.lookup(MONITORING_HOME)).create();
		// The seeded subscribers come back sorted by name.
		assertEquals("[BROKEN, ESB, SUBA]", monitoring.getAllSubscribers().toString());
		// Clears failed events left by earlier tests, such as P2 from the processor test, so the
		// count of 2 below holds.
		monitoring.deleteAllFailedEvents();
		String insert = "INSERT INTO E1EV_FAILED_EVENT (EVENT_ID, EVENT_NAME, SUBSCRIBER, ERROR, PAYLOAD) VALUES (?, ?, ?, ?, ?)";
		EventStore.update(insert, "F1", "JDESOOUT", "SUBA", "down", "12345");
		EventStore.update(insert, "F2", "JDESOOUT", "ESB", "down", "123");
		assertEquals(2L, monitoring.getEventMetrics().get("failedEvents"));
		// The payloads "12345" and "123" add up to 5 + 3 = 8, so the storage in use is at least 8.
		assertTrue(monitoring.getCurrentQueueStorageSpace() >= 8);
		assertEquals(Long.parseLong(EventStore.setting("storage.limit")) - monitoring.getCurrentQueueStorageSpace(), monitoring.getStorageSpaceRemaining());
		// F1 was inserted first and is expected first. Its "id" entry, not its eventId, is what
		// deleteFailedEvent takes.
		Map first = (Map) monitoring.getFailedEventsInfo().get(0);
		assertEquals("F1", first.get("eventId"));
		monitoring.deleteFailedEvent((String) first.get("id"));
		assertEquals("F2", ((Map) monitoring.getFailedEventsInfo().get(0)).get("eventId"));
		monitoring.deleteAllFailedEvents();
		assertTrue(monitoring.getFailedEventsInfo().isEmpty());

		// The queue is emptied and the routed count is read first, so the checks below are
		// relative to this point.
		monitoring.purgeSubscriberQueue(SUBSCRIBER_QUEUE);
		long routed = monitoring.getNumberOfRoutedMessages("SUBA");
		commitEvent("M1", "JDESOOUT", "DV", "<JDESOOUT/>");
		send(EventStore.setting("jms.processorQueue"), new CommittedEventKey("M1"));
		// The processor deletes the stored event once it has routed it, so the wait also makes
		// sure the routing has finished.
		awaitDeleted("M1");
		assertEquals(routed + 1, monitoring.getNumberOfRoutedMessages("SUBA"));
		// The queue was purged before the commit, so exactly the one routed message is on it.
		assertEquals(1, monitoring.getNumberOfQueueMessages(SUBSCRIBER_QUEUE));
		monitoring.purgeSubscriberQueue(SUBSCRIBER_QUEUE);
		assertEquals(0, monitoring.getNumberOfQueueMessages(SUBSCRIBER_QUEUE));
	}

	@Test
	public void reloadRefreshesCachedSubscriptions() throws Exception
	{
		ConnectorService connector = connector();
		int before = connector.getSubscriptions(CREDENTIALS).size();
		EventStore.update("INSERT INTO E1EV_SUBSCRIPTION (SUBSCRIBER, EVENT_NAME, ENVIRONMENT) VALUES (?, ?, ?)", "SUBA", "JDEADDRESS", "PY");
		// A row inserted straight into the store is not seen until the cache is reloaded.
		assertEquals(before, connector.getSubscriptions(CREDENTIALS).size());
		AdminService admin = ((AdminServiceHome) JNDIUtil.lookup(ADMIN_HOME)).create();
		admin.reloadData("SUBSCRIBERS");
		// The reload may finish after reloadData returns, so the test polls for up to about 5 s.
		for (int i = 0; i < 50 && connector.getSubscriptions(CREDENTIALS).size() == before; i++)
			Thread.sleep(100);
		assertEquals(before + 1, connector.getSubscriptions(CREDENTIALS).size());
		try
		{
			// An unknown reload category is refused.
			admin.reloadData("EVERYTHING");
			fail();
		}
		catch (UnknownDataReloadCategoryException expected)
		{
		}
	}

	@Test
	public void processorRoutesAndDeletesOnCommitKeepsOnRollback() throws Exception
	{
		// A JDESOOUT event in DV is routed to SUBA's queue and then deleted from the store.
		commitEvent("P1", "JDESOOUT", "DV", "<JDESOOUT><OrderNumber>1</OrderNumber></JDESOOUT>");
		send(EventStore.setting("jms.processorQueue"), new CommittedEventKey("P1"));
		assertNotNull(receiveEvent(SUBSCRIBER_QUEUE, "P1"));
		awaitDeleted("P1");

		// Delivery of this event is expected to fail. The work rolls back: the message goes to the
		// dead-letter queue, the stored event is kept, and one failed-event row records it.
		commitEvent("P2", "JDEADDRESS", "DV", "<JDEADDRESS/>");
		send(EventStore.setting("jms.processorQueue"), new CommittedEventKey("P2"));
		assertNotNull(receive(DEAD_LETTER_QUEUE, 10000));
		assertTrue(eventStored("P2"));
		assertEquals(1, EventStore.number("SELECT COUNT(*) FROM E1EV_FAILED_EVENT WHERE EVENT_ID = ?", "P2"));
	}

	@Test
	public void transferAgentAndQueueTransferMoveEventsOn() throws Exception
	{
		commitEvent("T1", "JDESOOUT", "DV", "<JDESOOUT><OrderNumber>2</OrderNumber></JDESOOUT>");
		// A message on the agent's queue starts the transfer, and the committed T1 is expected to
		// reach the ESB queue, named by its EventName property.
		send(TRANSFER_AGENT_QUEUE, "go");
		Message esb = receiveEvent(EventStore.setting("jms.esbQueue"), "T1");
		assertEquals("JDESOOUT", esb.getStringProperty("EventName"));
		awaitDeleted("T1");
	}
}
