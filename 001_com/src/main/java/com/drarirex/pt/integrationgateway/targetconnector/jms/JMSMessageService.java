package com.drarirex.pt.integrationgateway.targetconnector.jms;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Contains JMS specific services to connect to a JMS server and manage cached
 * JMS specific objects such as Contexts and Sessions. The JNDI factory for a
 * given JMS provider is read from the Integration Gateway property that
 * follows this pattern.
 * ig.jms.JMSProvider.JNDIFactory.[JMS Provider]=
 */
public class JMSMessageService {

	public static String JMS_JNDI_FACTORY_PREFIX = "ig.jms.JMSProvider.JNDIFactory.";

	// Cache the Initial context
	private static HashMap ctxMap = new HashMap();

	// Store a list of ConnectionFactories
	private static HashMap conFactMap = new HashMap();

	// Cache Connection
	private static HashMap conMap = new HashMap();

	// Cache Queue connections
	private static HashMap qMap = new HashMap();

	// Cache Topics
	private static HashMap tMap = new HashMap();

	// Cache destinations
	private static HashMap destMap = new HashMap();

	// Hash map of our wrapper around JMS objects
	private static HashMap jmsMap = new HashMap();

	/**
	 * Contexts are keyed by JMS URL, security principal and credentials, so messages share one
	 * cached context only when they log in to JNDI the same way.
	 */
	public static String getContextKey(JMSMessageInfo msg) {
		return msg.getJMSUrl() + "@" + msg.getJMSSecurityPrincipal() + "@" + msg.getJMSSecurityCredentials();

	}

	/**
	 * The factory, the context key, the user name and the password. For example, factory "F1" and
	 * URL "U1" with no principal, credentials, user or password give the key
	 * "F1@U1@null@null@null@null".
	 */
	public static String getConnectionKey(JMSMessageInfo msg) {
		StringBuffer cacheKey = new StringBuffer(msg.getJMSFactory());
		cacheKey.append("@");
		cacheKey.append(getContextKey(msg));
		cacheKey.append("@" + msg.getJMSUserName() + "@" + msg.getJMSPassword());

		return cacheKey.toString();
	}

	/**
	 * Queues, topics and connection wrappers are all keyed by name and connection key. A queue and
	 * a topic with the same name and connection key get the same key.
	 */
	public static String getDestinationKey(String name, JMSMessageInfo msg) {
		StringBuffer cacheKey = new StringBuffer(name);
		cacheKey.append("@");
		cacheKey.append(getConnectionKey(msg));

		return cacheKey.toString();
	}

	/**
	 * Returns an InitialContext object to a JMS server
	 */
	public static InitialContext getInitialContext(String url, String jndiFactory, String JMSProvider, String JMSSecurityPrincipal, String JMSSecurityCredentials) throws NamingException {

		Hashtable env = new Hashtable();
		InitialContext ctx = null;
		System.out.println(jndiFactory);
		// A null URL falls back to a fixed file provider URL.
		if (url == null) {
			url = "file:c:\\";
		}

		// JMSProvider must not be null, since equals is called on it.
		if (JMSProvider.equals("OracleApplicationServer")) {
			env.put("dedicated.rmicontext", "true");
		}

		env.put(Context.INITIAL_CONTEXT_FACTORY, jndiFactory);

		// Hashtable rejects null values, so the principal and credentials are only added when set.
		if (JMSSecurityPrincipal != null) {
			env.put(Context.SECURITY_PRINCIPAL, JMSSecurityPrincipal);
		}
		if (JMSSecurityCredentials != null) {
			env.put(Context.SECURITY_CREDENTIALS, JMSSecurityCredentials);
		}
		env.put(Context.PROVIDER_URL, url);

		ctx = new InitialContext(env);
		return ctx;

	}

	public static InitialContext getCachedInitialContext(JMSMessageInfo jmsMessageInfo) throws NamingException {
		String key = getContextKey(jmsMessageInfo);

		InitialContext ctx = (InitialContext) ctxMap.get(key);
		if (ctx == null) {
			// The map is read again under the lock because another thread may have created the
			// context meanwhile. This keeps it to one context per key.
			synchronized (ctxMap) {
				ctx = (InitialContext) ctxMap.get(key);
				if (ctx == null) {

					ctx = getInitialContext(jmsMessageInfo);

					ctxMap.put(key, ctx);
				}
				return ctx;
			}
		}
		return ctx;
	}

	public static InitialContext getInitialContext(JMSMessageInfo jmsMessageInfo) throws NamingException {
		InitialContext ctx = null;
		try {
			// For example, provider "X" reads the property "ig.jms.JMSProvider.JNDIFactory.X".
			String jmsJNDI = JMS_JNDI_FACTORY_PREFIX + jmsMessageInfo.getJMSProvider();
			ctx = JMSMessageService.getInitialContext(jmsMessageInfo.getJMSUrl(), IntegrationGatewayProperties.getIGProp(jmsJNDI), jmsMessageInfo.getJMSProvider(), jmsMessageInfo.getJMSSecurityPrincipal(), jmsMessageInfo.getJMSSecurityCredentials());
		} catch (NamingException ne) {
			throw new NamingException("Unable to create the InitialContext. Check JMSUrl" + ne.getMessage());
		}
		return ctx;
	}

	public static QueueConnectionFactory getQueueConnectionFactory(InitialContext ctx, JMSMessageInfo jmsMessageInfo) throws NamingException {
		// Queue and topic factories share one cache key. If the bound object is not a
		// QueueConnectionFactory, the cast throws ClassCastException.
		return (QueueConnectionFactory) getCachedConnectionFactory(ctx, jmsMessageInfo);
	}

	public static TopicConnectionFactory getTopicConnectionFactory(InitialContext ctx, JMSMessageInfo jmsMessageInfo) throws NamingException {
		return (TopicConnectionFactory) getCachedConnectionFactory(ctx, jmsMessageInfo);
	}

	public static ConnectionFactory getCachedConnectionFactory(InitialContext ctx, JMSMessageInfo jmsMessageInfo) throws NamingException {
		return getCachedConnectionFactory(getConnectionKey(jmsMessageInfo), ctx, jmsMessageInfo);
	}

	public static ConnectionFactory getCachedConnectionFactory(String connKey, InitialContext ctx, JMSMessageInfo jmsMessageInfo) throws NamingException {
		ConnectionFactory conFactory = (ConnectionFactory) conFactMap.get(connKey);
		if (conFactory == null) {
			synchronized (conFactMap) {
				conFactory = (ConnectionFactory) conFactMap.get(connKey);
				if (conFactory == null) {

					try {
						// A failed lookup throws before the put, so nothing is cached and the next
						// call tries the lookup again.
						conFactory = (ConnectionFactory) ctx.lookup(jmsMessageInfo.getJMSFactory());
					} catch (NamingException e) {
						throw new NamingException("Invalid ConnectionFactory : " + jmsMessageInfo.getJMSFactory() + ". " + e.getMessage());
					}
					conFactMap.put(connKey, conFactory);
				}
				return conFactory;
			}
		}
		return conFactory;
	}

	/**
	 * Looks up the connection factory named in the message info, without
	 * caching it.
	 */
	public static ConnectionFactory getConnectionFactory(InitialContext ctx, JMSMessageInfo msg) throws NamingException {
		ConnectionFactory conFactory = null;
		try {
			conFactory = (ConnectionFactory) ctx.lookup(msg.getJMSFactory());
		} catch (NamingException e) {
			throw new NamingException("Invalid ConnectionFactory : " + msg.getJMSFactory() + ". " + e.getMessage());
		}

		return conFactory;

	}

	/**
	 * Returns a JMS connection based on the JMSMessageInfo object that is
	 * passed. If a connection doesn't exist already than it will be created.
	 * Otherwise a connection to the JMS server is returned.
	 * 
	 * @param connKey
	 * @param qconFactory
	 * @param jmsMessageInfo
	 * @throws JMSException
	 * @throws JMSSecurityException
	 */
	public static QueueConnection getCachedQueueConnection(String connKey, QueueConnectionFactory qconFactory, JMSMessageInfo jmsMessageInfo) throws JMSException, JMSSecurityException {
		// Queue and topic connections share conMap, so a key already holding a TopicConnection
		// makes this cast fail.
		QueueConnection qcon = (QueueConnection) conMap.get(connKey);
		if (qcon == null) {
			synchronized (conMap) {
				qcon = (QueueConnection) conMap.get(connKey);
				if (qcon == null) {
					qcon = getQueueConnection(qconFactory, jmsMessageInfo);
					conMap.put(connKey, qcon);
				}
			}
			return qcon;
		}
		return qcon;
	}

	/**
	 * Given a connection factory this method creates a connection and starts
	 * it. The connection is not cached and should be managed by the user of
	 * this method. If both the user name and password are null than a secured
	 * connection is not created.
	 * 
	 * @param factory
	 * @param jmsMessageInfo
	 * @throws JMSException
	 * @throws JMSSecurityException
	 */
	public static QueueConnection getQueueConnection(QueueConnectionFactory factory, JMSMessageInfo jmsMessageInfo) throws JMSException, JMSSecurityException {

		QueueConnection qcon = null;

		// Only when both are null is an anonymous connection made. If just one is null, the
		// credentialed overload gets that null.
		if (jmsMessageInfo.getJMSUserName() == null && jmsMessageInfo.getJMSPassword() == null) {
			qcon = factory.createQueueConnection();
		} else {
			qcon = factory.createQueueConnection(jmsMessageInfo.getJMSUserName(), jmsMessageInfo.getJMSPassword());
		}

		// The connection is started here so that consumers on it receive messages.
		qcon.start();
		return qcon;
	}

	public static TopicConnection getCachedTopicConnection(String connKey, TopicConnectionFactory tconFactory, JMSMessageInfo jmsMessageInfo) throws JMSException, JMSSecurityException {
		TopicConnection tcon = (TopicConnection) conMap.get(connKey);
		if (tcon == null) {
			synchronized (conMap) {
				tcon = (TopicConnection) conMap.get(connKey);
				if (tcon == null) {
					if (jmsMessageInfo.getJMSUserName() == null && jmsMessageInfo.getJMSPassword() == null) {
						tcon = tconFactory.createTopicConnection();
					} else {
						tcon = tconFactory.createTopicConnection(jmsMessageInfo.getJMSUserName(), jmsMessageInfo.getJMSPassword());
					}

					tcon.start();
					conMap.put(connKey, tcon);

				}
				return tcon;
			}
		}
		return tcon;
	}

	public static TopicConnection getTopicConnection(TopicConnectionFactory tconFactory, JMSMessageInfo msg) throws JMSException, JMSSecurityException {
		TopicConnection tcon = null;
		if (msg.getJMSUserName() == null && msg.getJMSPassword() == null) {
			tcon = tconFactory.createTopicConnection();
		} else {
			tcon = tconFactory.createTopicConnection(msg.getJMSUserName(), msg.getJMSPassword());
		}

		tcon.start();
		return tcon;
	}

	/**
	 * Returns a Queue destination based on the destination name.
	 * 
	 * @param destinationName
	 * @param ctx
	 * @param jmsMessageInfo
	 * @throws NamingException
	 */
	public static Queue getCachedQueue(String destinationName, InitialContext ctx, JMSMessageInfo jmsMessageInfo) throws NamingException {
		String key = getDestinationKey(destinationName, jmsMessageInfo);
		Queue queue = (Queue) destMap.get(key);
		if (queue == null) {
			try {
				queue = (Queue) ctx.lookup(destinationName);
			} catch (NamingException ne) {
				throw new NamingException("Invalid Queue: " + destinationName + ". " + ne.getMessage());
			}
			synchronized (destMap) {
				destMap.put(key, queue);
			}
		}
		return queue;
	}

	public static Topic getCachedTopic(String destinationName, InitialContext ctx, JMSMessageInfo jmsMessageInfo) throws NamingException {
		String key = getDestinationKey(destinationName, jmsMessageInfo);
		Topic topic = (Topic) destMap.get(key);
		if (topic == null) {

			try {
				topic = (Topic) ctx.lookup(destinationName);
			} catch (NamingException ne) {
				throw new NamingException("Invalid Topic: " + destinationName + ". " + ne.getMessage());
			}

			synchronized (destMap) {
				destMap.put(key, topic);
			}
		}
		return topic;
	}

	public static QueueSession getQueueSession(JMSMessageInfo msgInfo) throws JMSException, NamingException {
		// This builds a new, uncached InitialContext on every call.
		InitialContext ctx = getInitialContext(msgInfo);
		return getQueueSession(ctx, msgInfo);
	}

	public static QueueSession getQueueSession(InitialContext ctx, JMSMessageInfo msgInfo) throws JMSException, NamingException {
		QueueSession session;

		String key = getConnectionKey(msgInfo);
		QueueConnectionFactory fact = getQueueConnectionFactory(ctx, msgInfo);
		// Sessions with the same connection key share one cached, started connection.
		QueueConnection qcon = getCachedQueueConnection(key, fact, msgInfo);

		// The session is transacted exactly when getJMSReplyTo is false. JMS ignores the
		// acknowledgement mode for transacted sessions.
		session = qcon.createQueueSession(!msgInfo.getJMSReplyTo(), msgInfo.getJMSAcknowledgement());

		return session;

	}

	public static TopicSession getTopicSession(InitialContext ctx, JMSMessageInfo msgInfo) throws JMSException, NamingException {
		String key = getConnectionKey(msgInfo);

		TopicConnection tcon;
		TopicConnectionFactory fact = getTopicConnectionFactory(ctx, msgInfo);
		tcon = getCachedTopicConnection(key, fact, msgInfo);

		TopicSession session = tcon.createTopicSession(!msgInfo.getJMSReplyTo(), msgInfo.getJMSAcknowledgement());
		return session;
	}

	public static JMSConnectionWrapper getJMSConnectionWrapper(JMSMessageInfo msgInfo, boolean isQueue, String destName) throws JMSException, NamingException {
		// Wrappers are cached per destination name and connection key. isQueue only matters when
		// the wrapper is first created, and later calls with the same key get the existing wrapper.
		String key = getDestinationKey(destName, msgInfo);
		JMSConnectionWrapper jmsW = (JMSConnectionWrapper) jmsMap.get(key);
		if (jmsW == null) {
			synchronized (jmsMap) {
				jmsW = (JMSConnectionWrapper) jmsMap.get(key);
				if (jmsW == null) {
					InitialContext ctx = getInitialContext(msgInfo);
					jmsW = new JMSConnectionWrapper(ctx, msgInfo, isQueue, destName);
					jmsMap.put(key, jmsW);
				}
				return jmsW;
			}
		}

		return jmsW;

	}

	/**
	 * The key must be built with getDestinationKey. The wrapper is only dropped from the map, not
	 * closed.
	 */
	public static void removeConnectionWrapper(String key) {
		synchronized (jmsMap) {
			jmsMap.remove(key);
		}

	}

	/**
	 * Returns the live cache map itself, so changes made through it affect the cache.
	 */
	public static java.util.Map getJMSMap() {
		return jmsMap;
	}

	// Shutdown hook that closes every cached connection wrapper
	private static class CacheCleaner extends Thread {

		public void run() {
			Logger.logMessage("JMSMessageService", "Clearing Cache", Logger.IMPORTANT_INFORMATION);
			try {

				Set set = jmsMap.entrySet();
				Iterator itr = set.iterator();
				JMSConnectionWrapper conn = null;
				while (itr.hasNext()) {
					// The first close that throws ends the loop, so the wrappers after it are not
					// closed.
					conn = (JMSConnectionWrapper) ((Map.Entry) itr.next()).getValue();
					conn.close();
				}

			} catch (Exception e) {
				Logger.logError("JMSMessageService:JMSException:ClearCache: Unable to release Connection while clearing cache.", null, null, Logger.WARNING, e);
			}
		}
	}

	/**
	 * Static initializers run in text order, so this field must stay above the static block, or
	 * the hook would be registered as null.
	 */
	private static Thread ccthread_ = new CacheCleaner();
	static {
		try {
			// This runs once, at class load. A failed registration is only printed, and the class
			// still loads with no cleanup hook.
			Runtime.getRuntime().addShutdownHook(ccthread_);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
