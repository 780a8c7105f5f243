/*
 * Runs a complete event-system session in one JVM: main calls start, then seed, then the demo
 * calls, and finally stop. start brings up a non-persistent embedded broker, binds the connection
 * factory and queues in JNDI, and deploys the session beans and the message-driven beans that
 * listen on those queues. seed empties and fills the E1EV_ tables and reloads the event cache. The
 * helpers that commit, count, send and receive work on those same tables and queues. The broker is
 * kept in a static field that start sets and stop uses, so start must run first.
 */
package com.drarirex.pt.e1.server.enterprise.events;

import com.ibm.ejs.container.EJSContainer;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.connectorsvc.internal.*;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;
import com.drarirex.pt.e1.server.common.events.adminservice.UnknownDataReloadCategoryException;
import com.drarirex.pt.e1.server.common.events.adminservice.internal.*;
import com.drarirex.pt.e1.server.common.events.monitoring.internal.*;
import com.drarirex.pt.e1.server.enterprise.events.cache.EventCacheManagerLogic;
import com.drarirex.pt.e1.server.enterprise.events.common.CommittedEventKey;
import com.drarirex.pt.e1.server.enterprise.events.common.DataReloadCategory;
import com.drarirex.pt.e1.server.enterprise.events.common.EventStore;
import com.drarirex.pt.e1.server.enterprise.events.ejb.*;

import java.io.Serializable;
import java.util.Arrays;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;

/**
 * Does the application server's part for the event system and runs its jobs: starts an embedded
 * broker, binds the JMS objects in JNDI, deploys the beans on the container stand-in (which binds
 * their homes) and feeds the message-driven beans from their queues, then makes its own data and
 * calls the beans through their homes.
 */
public class EventSystemExample
{
	public static final String CONNECTOR_HOME = "ejb/e1/ConnectorServiceHome";
	public static final String MONITORING_HOME = "ejb/e1/EventMonitoringHome";
	public static final String ADMIN_HOME = "ejb/e1/AdminServiceHome";
	public static final String TRANSFER_AGENT_QUEUE = "jms/E1TransferAgentQ";
	public static final String SUBSCRIBER_QUEUE = "jms/E1SubscriberQ";
	public static final String ESB_SUBSCRIBER_QUEUE = "jms/E1ESBSubscriberQ";
	public static final String DEAD_LETTER_QUEUE = "jms/DLQ";
	/**
	 * Set by start and stopped by stop.
	 */
	private static BrokerService sBroker;

	public static EJSContainer start() throws Exception
	{
		sBroker = new BrokerService();
		sBroker.setBrokerName("e1events");
		sBroker.setPersistent(false);
		sBroker.setUseJmx(false);
		sBroker.start();
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://e1events?create=false");
		// Object messages are deserialized only for classes in these packages, which cover the
		// application's keys and the JDK types they carry.
		factory.setTrustedPackages(Arrays.asList("com.drarirex.pt.e1", "java.lang", "java.util"));
		// No redelivery, so a message whose handling rolls back goes straight to the dead letter
		// queue that main reads.
		factory.getRedeliveryPolicy().setMaximumRedeliveries(0);
		InitialContext ctx = new InitialContext();
		ctx.rebind(EventStore.setting("jms.connectionFactory"), factory);
		for (String name : new String[] { EventStore.setting("jms.processorQueue"), EventStore.setting("jms.cacheQueue"),
				EventStore.setting("jms.esbQueue"), TRANSFER_AGENT_QUEUE, SUBSCRIBER_QUEUE, ESB_SUBSCRIBER_QUEUE })
			ctx.rebind(name, new ActiveMQQueue(name.substring(4)));
		// Bound to the broker's default dead letter queue.
		ctx.rebind(DEAD_LETTER_QUEUE, new ActiveMQQueue("ActiveMQ.DLQ"));

		EJSContainer container = new EJSContainer();
		// The last argument is true for the three services looked up through remote homes and
		// false for the two stateful beans with local homes.
		container.deploy(CONNECTOR_HOME, EJSStatelessConnectorServiceHomeBean_05ab70aa.class, EJSRemoteStatelessConnectorServiceHome_05ab70aa.class,
				EJSRemoteStatelessConnectorService_05ab70aa.class, ConnectorServiceBean.class, true);
		container.deploy(MONITORING_HOME, EJSStatelessEventMonitoringHomeBean_f3aaff89.class, EJSRemoteStatelessEventMonitoringHome_f3aaff89.class,
				EJSRemoteStatelessEventMonitoring_f3aaff89.class, EventMonitoringBean.class, true);
		container.deploy(ADMIN_HOME, EJSStatelessAdminServiceHomeBean_f6cf9006.class, EJSRemoteStatelessAdminServiceHome_f6cf9006.class,
				EJSRemoteStatelessAdminService_f6cf9006.class, AdminServiceBean.class, true);
		container.deploy(EventProcessorSessionLocalHome.JNDI_NAME, EJSStatefulEventProcessorSessionHomeBean_5f592a57.class,
				EJSLocalStatefulEventProcessorSessionHome_5f592a57.class, EJSLocalStatefulEventProcessorSession_5f592a57.class,
				EventProcessorSessionBean.class, false);
		container.deploy(QueueTransferSessionLocalHome.JNDI_NAME, EJSStatefulQueueTransferSessionHomeBean_53d8efbd.class,
				EJSLocalStatefulQueueTransferSessionHome_53d8efbd.class, EJSLocalStatefulQueueTransferSession_53d8efbd.class,
				QueueTransferSessionBean.class, false);
		// Each listener consumes its queue. The ESB queue, the subscriber queue and the dead
		// letter queue get none, so main and monitoring can still read or count their messages.
		container.deployMessageDriven(EventProcessorBean.class, factory, queue(EventStore.setting("jms.processorQueue")));
		container.deployMessageDriven(EventCacheManagerBean.class, factory, queue(EventStore.setting("jms.cacheQueue")));
		container.deployMessageDriven(TransferAgentBean.class, factory, queue(TRANSFER_AGENT_QUEUE));
		container.deployMessageDriven(QueueTransferBean.class, factory, queue(ESB_SUBSCRIBER_QUEUE));
		return container;
	}

	public static void stop(EJSContainer container) throws Exception
	{
		// The container closes before the broker, so its listeners stop before the broker goes
		// away.
		container.close();
		sBroker.stop();
	}

	/** Makes the data of a run: users, subscribers, subscriptions and event definitions. */
	public static void seed() throws Exception
	{
		// Empties every table first, so that repeated runs start from the same rows.
		for (String table : new String[] { "USER", "SUBSCRIBER", "SUBSCRIPTION", "EVENT", "COMMITTED_EVENT", "FAILED_EVENT" })
			EventStore.update("DELETE FROM E1EV_" + table);
		String users = "INSERT INTO E1EV_USER (USERNAME, PASSWORD) VALUES (?, ?)";
		EventStore.update(users, "connector", EventStore.hashPassword("secret"));
		EventStore.update(users, "esb", EventStore.hashPassword("esbsecret"));
		// "nobody" has a password but no subscriber.
		EventStore.update(users, "nobody", EventStore.hashPassword("secret"));
		String subscribers = "INSERT INTO E1EV_SUBSCRIBER (NAME, USERNAME, QUEUE_JNDI, MSMQ) VALUES (?, ?, ?, ?)";
		EventStore.update(subscribers, "SUBA", "connector", SUBSCRIBER_QUEUE, false);
		// Only ESB is flagged as an MSMQ subscriber.
		EventStore.update(subscribers, "ESB", "esb", ESB_SUBSCRIBER_QUEUE, true);
		// BROKEN has no user and a queue name that is never bound in JNDI. Its subscription to
		// JDEADDRESS is what EV2 reaches later.
		EventStore.update(subscribers, "BROKEN", null, "jms/NotBound", false);
		String subscriptions = "INSERT INTO E1EV_SUBSCRIPTION (SUBSCRIBER, EVENT_NAME, ENVIRONMENT) VALUES (?, ?, ?)";
		EventStore.update(subscriptions, "SUBA", "JDESOOUT", "DV");
		EventStore.update(subscriptions, "ESB", "JDESOOUT", "DV");
		EventStore.update(subscriptions, "BROKEN", "JDEADDRESS", "DV");
		String events = "INSERT INTO E1EV_EVENT (EVENT_NAME, EVENT_TYPE, TEMPLATE, EVENT_SCHEMA) VALUES (?, ?, ?, ?)";
		EventStore.update(events, "JDESOOUT", 1, "<JDESOOUT><OrderNumber/></JDESOOUT>",
				"<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"JDESOOUT\"/></xs:schema>");
		EventStore.update(events, "JDEADDRESS", 1, "<JDEADDRESS><AddressNumber/></JDEADDRESS>",
				"<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"JDEADDRESS\"/></xs:schema>");
		// The rows were written directly to the tables, so the cache is reloaded for the beans to
		// see them.
		EventCacheManagerLogic cache = new EventCacheManagerLogic();
		cache.reloadData(DataReloadCategory.SUBSCRIBERS);
		cache.reloadData(DataReloadCategory.EVENTS);
	}

	public static void commitEvent(String id, String name, String environment, String payload) throws Exception
	{
		// A committed row is what the transfer agent picks up when it is triggered.
		EventStore.update("INSERT INTO E1EV_COMMITTED_EVENT (EVENT_ID, EVENT_NAME, ENVIRONMENT, PAYLOAD) VALUES (?, ?, ?, ?)",
				id, name, environment, payload);
	}

	public static boolean eventStored(String id) throws Exception
	{
		return EventStore.number("SELECT COUNT(*) FROM E1EV_COMMITTED_EVENT WHERE EVENT_ID = ?", id) > 0;
	}

	public static Queue queue(String jndiName) throws Exception
	{
		return (Queue) JNDIUtil.lookup(jndiName);
	}

	public static void send(String queueJndiName, Serializable object) throws Exception
	{
		// Each call opens and closes its own connection. A producer does not need the connection
		// to be started.
		try (Connection c = ((ConnectionFactory) JNDIUtil.lookup(EventStore.setting("jms.connectionFactory"))).createConnection())
		{
			Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
			s.createProducer(queue(queueJndiName)).send(s.createObjectMessage(object));
		}
	}

	public static Message receive(String queueJndiName, long millis) throws Exception
	{
		try (Connection c = ((ConnectionFactory) JNDIUtil.lookup(EventStore.setting("jms.connectionFactory"))).createConnection())
		{
			Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// A consumer gets nothing until the connection is started. receive returns null if no
			// message comes within millis.
			c.start();
			return s.createConsumer(queue(queueJndiName)).receive(millis);
		}
	}

	public static void main(String[] args) throws Exception
	{
		EJSContainer container = start();
		try
		{
			seed();
			ConnectorCredentials credentials = new ConnectorCredentials("connector", "secret");
			System.out.println("== connector service");
			ConnectorService connector = ((ConnectorServiceHome) JNDIUtil.lookup(CONNECTOR_HOME)).create();
			System.out.println("queue: " + connector.getQueueJNDIName(credentials) + ", factory: " + connector.getQueueConFactJNDIName(credentials)
					+ ", MSMQ user: " + connector.isMSMQUser(credentials));
			for (Object s : connector.getSubscriptions(credentials))
				System.out.println("subscription: " + Arrays.toString((String[]) s));
			System.out.println("events: " + connector.getEventList(credentials) + ", of SUBA: " + connector.getEventList(credentials, "SUBA")
					+ ", in DV: " + connector.getEventListForEnv(credentials, "DV"));
			System.out.println("template: " + connector.getEventTemplate(credentials, "JDESOOUT", 1, "XML", "JDE", "JDE"));
			System.out.println("schema: " + connector.getEventSchema(credentials, "JDESOOUT", 1, "XML", "JDE", "JDE"));
			try
			{
				// The same user with a wrong password is refused with InvalidCredentialsException.
				connector.getQueueJNDIName(new ConnectorCredentials("connector", "wrong"));
			}
			catch (InvalidCredentialsException e)
			{
				System.out.println("refused: " + e.getMessage());
			}
			System.out.println("MSMQ info: " + connector.getMSMQInfo());

			System.out.println("== transfer agent and queue transfer, event processor");
			commitEvent("EV1", "JDESOOUT", "DV", "<JDESOOUT><OrderNumber>1001</OrderNumber></JDESOOUT>");
			// The message only triggers the transfer agent. EV1's payload then reaches the ESB
			// queue through the processor.
			send(TRANSFER_AGENT_QUEUE, "transfer");
			TextMessage esb = (TextMessage) receive(EventStore.setting("jms.esbQueue"), 10000);
			System.out.println("ESB received " + esb.getStringProperty("EventName") + ": " + esb.getText());
			// Gives the processing time to finish before the stored row is checked.
			Thread.sleep(500);
			System.out.println("EV1 still stored after commit: " + eventStored("EV1"));
			commitEvent("EV2", "JDEADDRESS", "DV", "<JDEADDRESS><AddressNumber>7</AddressNumber></JDEADDRESS>");
			// EV2 is sent straight to the processor. Its only subscriber is BROKEN, so the message
			// is expected to land in the dead letter queue while the row stays.
			send(EventStore.setting("jms.processorQueue"), new CommittedEventKey("EV2"));
			System.out.println("dead letter after rollback: " + (receive(DEAD_LETTER_QUEUE, 10000) != null) + ", EV2 still stored: " + eventStored("EV2"));

			System.out.println("== event monitoring");
			EventMonitoring monitoring = ((EventMonitoringHome) JNDIUtil.lookup(MONITORING_HOME)).create();
			System.out.println("subscribers: " + monitoring.getAllSubscribers());
			System.out.println("failed events: " + monitoring.getFailedEventsInfo());
			System.out.println("metrics: " + monitoring.getEventMetrics());
			System.out.println("messages in " + SUBSCRIBER_QUEUE + ": " + monitoring.getNumberOfQueueMessages(SUBSCRIBER_QUEUE)
					+ ", routed to SUBA: " + monitoring.getNumberOfRoutedMessages("SUBA"));
			monitoring.purgeSubscriberQueue(SUBSCRIBER_QUEUE);
			System.out.println("after purge: " + monitoring.getNumberOfQueueMessages(SUBSCRIBER_QUEUE));
			System.out.println("storage used: " + monitoring.getCurrentQueueStorageSpace() + ", remaining: " + monitoring.getStorageSpaceRemaining());
			// Deletes the first failed event by its id, which throws if the list is empty. The
			// remaining ones are then deleted together.
			monitoring.deleteFailedEvent((String) ((java.util.Map) monitoring.getFailedEventsInfo().get(0)).get("id"));
			monitoring.deleteAllFailedEvents();
			System.out.println("failed events after deletion: " + monitoring.getFailedEventsInfo());

			System.out.println("== admin service and cache manager");
			// Written directly to the table, so the cached count printed next is unchanged until a
			// reload.
			EventStore.update("INSERT INTO E1EV_SUBSCRIPTION (SUBSCRIBER, EVENT_NAME, ENVIRONMENT) VALUES (?, ?, ?)", "SUBA", "JDEADDRESS", "PY");
			System.out.println("cached subscriptions: " + connector.getSubscriptions(credentials).size());
			AdminService admin = ((AdminServiceHome) JNDIUtil.lookup(ADMIN_HOME)).create();
			admin.reloadData("SUBSCRIBERS");
			// Gives the reload time to reach the cache before counting again.
			Thread.sleep(1000);
			System.out.println("after reload: " + connector.getSubscriptions(credentials).size());
			try
			{
				// A category name that is not known is refused with an exception.
				admin.reloadData("EVERYTHING");
			}
			catch (UnknownDataReloadCategoryException e)
			{
				System.out.println("refused: " + e.getMessage());
			}
		}
		finally
		{
			// The container and the broker are stopped even when a step above fails.
			stop(container);
		}
	}
}
