/*
 * Runs one JMS topic subscription on its own thread and keeps it alive. The run loop calls
 * reconnectTopic, which looks up the factory and topic through JNDI, opens a connection and a
 * transacted session, and attaches a RequestMessageListener before starting delivery. When a setup
 * attempt fails, the loop retries after a growing sleep. A TopicExceptionListener interrupts the
 * thread when the provider reports a connection error, which sends the loop back to reconnecting.
 * Other threads read the status through getListenerConnectionStatus and can pause, resume or shut
 * down the listener, acting on the same connection and flag fields the run loop uses.
 */
package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SubscriberTopic extends Thread {

	private String provider = null;
	private String factoryName,topicName = null;
	private String reply = "False";
	private String messageSelector = null;
	private String userName,userPassword,JNDIFactory,url=null;
	private String securityPrincipal,securityCredentials;
	private TopicConnectionFactory factory = null;
	private TopicConnection connection = null;
	private javax.jms.Topic topic = null;
	private TopicSession session = null;
	private TopicPublisher publisher = null;
	private TopicSubscriber subscriber = null;
	private int sequence;
	/**
	 * Set only by shutDown; the run loop and each setup step check it, so no new resources are
	 * created once shutdown has begun.
	 */
	private boolean bShutdownSequence = false;
	/**
	 * Counts attempts since the last success; reconnectTopic stops logging setup errors once this
	 * reaches 26.
	 */
	private int iConnectionAttempts = 0;
	private int iMesssagesLogged = 1;
	/**
	 * Back-off delay in milliseconds that run uses after a failed reconnect.
	 */
	private int iSleepTime = 1000;
	private boolean bQueueConnectionHasStarted = false;
	/**
	 * True while a connect or reconnect is still needed; run stores the result of reconnectTopic
	 * here.
	 */
	boolean bReconnect = true;
	private int stateFlag = 0;
	/**
	 * Set to -1 by any failed reconnect; getListenerConnectionStatus reports Failure while it is
	 * -1 and a reconnect is pending.
	 */
	private int connFlag = 0;

	public SubscriberTopic(String p_provider, String p_topicConnectionFactory,
		String p_topic, String p_reply, String p_messageSelector,
		String p_URL, String p_userName, String p_userPassword,
		int p_sequence, String p_securityPrincipal, String p_securityCredentials)
		throws GeneralFrameworkException {

		sequence = p_sequence;
		// The JNDI factory class comes from the property keyed by provider name; without it no
		// context can be built, so construction fails.
		JNDIFactory = IntegrationGatewayProperties.getIGProp("ig.jms.JMSProvider.JNDIFactory."+p_provider);
		if (JNDIFactory == null)
		{
			throw new GeneralFrameworkException("Factory Name is invalid for topic : " + p_topic
			                         + "Check in the properties file");
		} // Check if the factory name is property defined in properties file
		factoryName = p_topicConnectionFactory;
		topicName = p_topic;
		reply = p_reply;
		messageSelector = p_messageSelector;
		url = p_URL;
		userName = p_userName;
		userPassword = p_userPassword;
		securityCredentials = p_securityCredentials;
		securityPrincipal = p_securityPrincipal;
	}

	public static void main(String[] args) {

	}

	public void run() {
		String sRestartMessage = "Attempting to restart topic " + topicName;
		String sMessage = "Waiting for the topic connection : " + topicName;
		while (!bShutdownSequence) {
			try {
				if (bReconnect) {
					// reconnectTopic returns false on success, so the flag clears once the
					// subscriber is running.
					bReconnect = reconnectTopic();
				}
				if (!bReconnect) {
					// While connected the thread idles in one-second sleeps, where an interrupt
					// from the exception listener can land.
					this.sleep(1000);
				}
				else {
					// Doubling from the initial 1000 ms gives waits of 2000, 4000, … 1024000 ms,
					// and the eleventh doubling reaches 2048000, which passes 1800000; the next
					// pass then caps the wait at one hour.
					if(iSleepTime <= 1800000 ) {
						Logger.logError(sMessage, null, null, 2, null);
						System.out.println(sMessage);
						this.sleep(iSleepTime *= 2);
					}
					else if(iSleepTime > 1800000 && iSleepTime < 3600000) {
						iSleepTime = 3600000;
						Logger.logError(sMessage, null, null, 2, null);
						System.out.println(sMessage);
						this.sleep(iSleepTime);
					}
					else {
						// iMesssagesLogged counts every failed wait, so the hourly warnings stop
						// once it reaches 26, after one final notice.
						if(iMesssagesLogged < 26) {
							Logger.logError(sMessage, null, null, 2, null);
							System.out.println(sMessage);
						}
						else if(iMesssagesLogged == 26) {
							Logger.logError("No more warnings will be logged, but reconnection efforts will continue once an hour for topic " + topicName, null, null, 2, null);
							System.out.println("No more warnings will be logged, but reconnection efforts will continue once an hour for topic " + topicName);
						}
						this.sleep(iSleepTime);
					}

					iMesssagesLogged++;
				}
			}
			catch (InterruptedException ie) {
				// Dropping the references makes the next pass rebuild everything; an interrupt
				// that arrives while the thread is not sleeping stays pending and ends the next
				// sleep at once.
				System.out.println(sRestartMessage);
				publisher = null;
				session = null;
				connection = null;
				bReconnect = true;
			}
		}
		try {
			// Reached only after shutDown sets the flag, so resources are closed a second time;
			// JMS treats close on an already closed object as a no-op.
			closeAll();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void init()
		throws NamingException {
		// Looks up the factory and topic by their JNDI names; this must run before
		// createTopicConnection, which uses factory.
		if (!bShutdownSequence) {
			InitialContext ctx = getInitialContext();
			factory = (TopicConnectionFactory) ctx.lookup(factoryName);
			topic = (Topic) ctx.lookup(topicName);
		}
	}

	private void createTopicConnection(String p_userName, String p_Password)
		throws javax.jms.JMSException, JMSSecurityException {

		if (!bShutdownSequence) {
			try {
				// The no-argument form is used only when both credentials are null; a single null
				// is passed on to the provider.
				if ( ( (p_userName == null) && (p_Password == null))) {
					connection = factory.createTopicConnection();
				}
				else {
					connection = factory.createTopicConnection(p_userName, p_Password);
				}
			}
			catch (JMSException jmse) {
				throw jmse;
			}
			if (connection != null) {
				// Registers the listener that interrupts this thread when the provider reports a
				// connection failure.
				connection.setExceptionListener(new TopicExceptionListener(this));
			}
		}
	}

	private void createTopicSession()
		throws javax.jms.JMSException {
		if (!bShutdownSequence) {

			// The session is transacted, so JMS ignores the acknowledge mode argument.
			session = connection.createTopicSession(true, javax.jms.Session.AUTO_ACKNOWLEDGE);
		}
	}

	private void closeAll()
		throws javax.jms.JMSException {
		// Closing the connection also closes its sessions and their consumers under JMS rules.
		System.out.println("Closing the TopicSubscriber : " + topicName);
		if(publisher != null) publisher.close();
		if(session != null) session.close();
		if(connection != null) connection.close();
	}

	public void startTopicSubscriber()
		throws javax.jms.JMSException {
		if (!bShutdownSequence) {
			// A null selector subscribes to every message; otherwise the selector filters
			// messages, with noLocal set to false.
			if (messageSelector == null) {
				subscriber = session.createSubscriber(topic);
			}
			else {
				subscriber = session.createSubscriber(topic, messageSelector, false);
			}
			System.out.println("Topic Listener started for " + topicName);
			try {
				subscriber.setMessageListener(new RequestMessageListener(topicName, topic, session, sequence));
				// Delivery begins only here, after the listener is attached, so no message arrives
				// before a listener exists.
				connection.start();
				bQueueConnectionHasStarted = true;
			} catch(javax.jms.JMSException ce) {
				System.out.println("The Provider is down");
				throw ce;
			}

		}
	}
	/**
	 * Called after a failed setup step so the next attempt starts from a fresh connection and
	 * session.
	 */
	private void closeFailedConnection() {
		try {
			if (connection != null) connection.close();
		} catch (JMSException e) {
			e.printStackTrace();
		}
		connection = null;
		session = null;
	}
	public boolean getTopicConnectionStatus() {
		return bQueueConnectionHasStarted;
	}
	public String getListenerConnectionStatus() {

		// Shutdown outranks everything, then a pending failed reconnect, then a started
		// connection; any other state reads as Paused.
		if(!bShutdownSequence && stateFlag != -1)  {
			if(bReconnect && connFlag == -1) {
				return "Failure";
			}
			else if(bQueueConnectionHasStarted && stateFlag == 0) {
				return "Listening";
			}
			else
				return "Paused";
		}
		return "Terminated";
	}
	public void pauseConnectionListen() {

			try {
				// During a reconnect the connection may be null; the resulting exception is caught
				// and printed.
				connection.stop();
				System.out.println("PAUSE listener for " + topicName);
				bQueueConnectionHasStarted = false;
			}catch(Throwable t) {
				t.printStackTrace();
			}
	}

	public void resumeConnectionListen() {

		try {
			connection.start();
			System.out.println("RESUME listener for " + topicName);
			bQueueConnectionHasStarted = true;
		}catch(Throwable t) {
			t.printStackTrace();
		}
	}
	public void shutDown()
		throws javax.jms.JMSException {
		// Set before closing so the run loop exits instead of reconnecting after the close.
		bShutdownSequence = true;
		System.out.println("Stopping listener for topicName");

		closeAll();
	}

	/**
		* @return the JNDI context built from the configured factory, URL and credentials
		*/
	private javax.naming.InitialContext getInitialContext()
		throws javax.naming.NamingException {
		Hashtable env = new Hashtable();
		// The RMI factory gets an extra client-side load-balancing property.
		if (JNDIFactory.equals("oracle.j2ee.rmi.RMIInitialContextFactory"))
        {
          env.put("oracle.j2ee.rmi.loadBalance", "client");
        }

        env.put("java.naming.factory.initial", JNDIFactory);

		env.put("java.naming.provider.url", url);
		if (securityPrincipal != null) {
			env.put("java.naming.security.principal", securityPrincipal);
		}

		if (securityCredentials != null) {
			env.put("java.naming.security.credentials", securityCredentials);
		}

		return new InitialContext(env);
	}
	/**
	* @return true,if the resource is not properly established(connection,session or subscriber)
	*			false, once it is established
	*
	*
	*/

	public boolean reconnectTopic() {
		try {
			// The steps must run in this order, because each one uses what the previous one
			// created.
			iConnectionAttempts++;
			init();
			createTopicConnection(userName, userPassword);
			createTopicSession();
			startTopicSubscriber();
			// If all goes well reset these counters
			iConnectionAttempts = 1;
			iMesssagesLogged = 1;
			iSleepTime = 1;
			return false;
		}
		catch (NamingException ne) {
			if (iConnectionAttempts < 26) {
				Logger.logError("JMSSubscriberTopic, run() : NamingException,name not found. " +
								  ne.getMessage(), null, null, Logger.LANGUAGE_EXCEPTION, ne);
				ne.printStackTrace();
			}
			// NamingException comes only from init, before any connection exists, so there is
			// nothing to close.
			connFlag = -1;
			return true;
		}
		catch (JMSSecurityException jse) {
			if (iConnectionAttempts < 26) {
				Logger.logError("JMSSubscriberTopic, run() : JMSSecurity,check for User/Password",
								  null, null, Logger.LANGUAGE_EXCEPTION, jse);
				jse.printStackTrace();
			}
			closeFailedConnection();
			connFlag = -1;
			return true;
		}
		catch (JMSException je) {
			if (iConnectionAttempts < 26) {
				Logger.logError("JMSSubscriberTopic, run() : JMSException. " +
								  je.getMessage(), null, null, Logger.LANGUAGE_EXCEPTION, je);
				je.printStackTrace();
			}
			closeFailedConnection();
			connFlag = -1;
			return true;
		}
	}
}
