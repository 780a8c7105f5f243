package com.drarirex.pt.environmentmanagement.peer;

import com.drarirex.pt.environmentmanagement.commands.UpdateDisconnectedProxyCacheCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Timer;

import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ReflectionException;

/**
 * Provides the base level support functionality for writing a  
 * Peer, that is any other agent/client which is running in the framework.
 * <p/>
 * This class provides a "One-line" startup for your agent to 
 * be able to operate with the rest of the framework. This includes all 
 * the required functionality to allow any agent/client to be 
 * connected to the hub of the DEM and be able to send and received 
 * commands.  
 */

public abstract class PeerSupport implements IPeer
{
	/**
	 * This method is called to initialize the peer and to open a connection with another peer/hub.
	 * The Property file containing peer location details is located on the assumption that the
	 * client is the environmentmangement client itself. This should be overriden by Peers if a different property
	 * file and/or a different location is being used for property files.
	 * @throws BaseEMFException
	 */
	public void startPeer() throws BaseEMFException
	{
		startPeer(null, false);
	}	
	
	/**
	 * Will start a Peer using the Default configuration properties and marking the first heartbeat as 
	 * a reconnect.
	 * 
	 * This method is called to initialize the peer and to open a connection with another peer/hub.
	 * The Property file containing peer location details is located on the assumption that the
	 * client is the environmentmangement client itself. This should be overriden by Peers if a different property
	 * file and/or a different location is being used for property files.
	 * @throws BaseEMFException
	 */
	public void startPeerReconnect() throws BaseEMFException
	{
		startPeer(null, true);
	}	

	/**
	 * Will start a Peer using the given Connection   
	 * 
	 * @param connection
	 * @throws BaseEMFException
	 */
	public void startPeer(Connection connection) throws BaseEMFException
	{
		startPeer(connection, false);
	}
	
	/**
	 * Will start a Peer using the given Connection and marking the first heartbeat as 
	 * a reconnect.
	 * 
	 * @param connection
	 * @param isReconnect
	 * @throws BaseEMFException
	 */
	public void startPeer(Connection connection, boolean isReconnect) throws BaseEMFException
	{
		// The MBeanServer is created only once, so a restart through interruptAndReconnect keeps
		// the same server and anything registered on it.
		if (m_server == null)
			m_server = MBeanServerFactory.createMBeanServer();

		m_logger = EMFLogger.getInstance("EMF_CATEGORY");

		// With no connection given, the hub URL is read from configuration.properties under
		// envmetadata/config below the envmetadata path.
		if (connection == null)
		{			
			try
			{
				Properties props = new Properties();

				props.load(new FileInputStream(
					new File(
						new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append(
							"config").append(File.separator).append(
							STR_CONFIG_PROPS).toString()
						)
					)
				);

				String hubURL = props.getProperty(STR_HUB_URL);

				// The three-argument Connection form is used only on reconnect, so that the first
				// heartbeat is reported as a reconnect.
				if (isReconnect == true) 
				{
					m_connection = new Connection(hubURL, this, 1);
				}
				else
				{
					m_connection = new Connection(hubURL, this);
				}
			}
			catch (IOException e)
			{
				if (m_logger != null)
				{
					m_logger.error(ResourceIDMapper.getStringMapping(414));
					m_logger.error(ResourceIDMapper.getStringMapping(905));
				}
				else
					System.out.println("Unable to open 'configuration.properties' file");
				
				// The IOException is not passed on as the cause, so only the logged messages show
				// the file problem.
				throw new PeerException("PEER_SUPPORT", 417, 908, null);
			}
			catch (BaseEMFException e)
			{
				throw new PeerException(new String("PEER_SUPPORT"), 417, 908, e);
			}
		}
		else
		{
			m_connection = connection;
		}

		// init reads the peer name from m_connection, so it must run after m_connection has been
		// assigned.
		init();

		// A timer is scheduled only when none exists; interruptAndReconnect clears m_timer first
		// so a restart gets a fresh one. The first heartbeat runs at once, then one every
		// m_heartbeatIntervalInMS.
		if (m_timer == null)
		{
			m_timer = new Timer();
			m_timer.schedule(new HeartbeatTask(this), 0, m_heartbeatIntervalInMS);
		}
		
		// This is the only place m_peerName is set, so getPeerName returns null until startPeer
		// has finished.
		this.m_peerName = m_connection.getPeerName();

	}

	/**
	 * Returns the name of the Peer itself
	 * @return
	 */
	public ObjectName getPeerName() {
		return m_peerName;
	}
	
	/**
	 * Will create a Peer but will not start any Heartbeats
	 * 
	 * @throws BaseEMFException
	 */
    public void startPeerWithoutTimer() throws BaseEMFException
    {
        // Always reads the hub URL from the configuration file and never marks a reconnect.
        if (m_server == null)
            m_server = MBeanServerFactory.createMBeanServer();

        m_logger = EMFLogger.getInstance("EMF_CATEGORY");

        try
        {
            Properties props = new Properties();

            props.load(new FileInputStream(new File(new StringBuffer().append(EnvmetadataPath.getEnvmetadataPath()).append("envmetadata").append(File.separator).append(
                    "config").append(File.separator).append(STR_CONFIG_PROPS).toString())));

            String hubURL = props.getProperty(STR_HUB_URL);

            m_connection = new Connection(hubURL, this);
            
        }
        catch (IOException e)
        {
            if (m_logger != null)
            {
                m_logger.error(ResourceIDMapper.getStringMapping(414));
                m_logger.error(ResourceIDMapper.getStringMapping(905));
            }
            else
                System.out.println("Unable to open 'configuration.properties' file");
            
            throw new PeerException("PEER_SUPPORT", 417, 908, null);
        }
        catch (BaseEMFException e)
        {
            throw new PeerException(new String("PEER_SUPPORT"), 417, 908, e);
        }
        
        init();
    }
	
	/**
	 * Will start the heartbeat timer only.
	 */
	public void startTimer()
	{
		// The first heartbeat runs at once, then one every m_heartbeatIntervalInMS.
		m_timer = new Timer();
		m_timer.schedule(new HeartbeatTask(this), 0, m_heartbeatIntervalInMS);
	}


    /**
     * Constructs a proper PeerSupport
     * @throws BaseEMFException
     */
    public PeerSupport()
        throws BaseEMFException
    {
		m_logger = EMFLogger.getInstance("EMF_CATEGORY");
		// Reading the interval here makes getHeartBeatIntervalInMS valid before any start method
		// runs.
		getPingIntervalForPeer();
    }

	/**
	 * Convenience constructor which can be used when the connection to the
	 * remote server is well known ahead of creation of the Peer.
	 * @param server - Connection to server.
	 * @throws BaseEMFException
	 */
	public PeerSupport(IServer server)
		throws BaseEMFException
	{
		m_logger = EMFLogger.getInstance("PeerSupport");
		m_server = MBeanServerFactory.createMBeanServer();

		try
		{
			// This constructor opens the connection and runs init, but it starts no heartbeat
			// timer.
			m_connection = new Connection(server);
		}
		catch (BaseEMFException e)
		{
			throw new PeerException("PeerSupport", 417, 908, e);

		}

		init();
	}
	/**
	 * Sets up the input message queue and its worker and reads the ping interval.
	 * @throws BaseEMFException
	 */
	private void init()
		throws BaseEMFException
	{
		try
		{
			// The queue is named after the normalized peer name, so each peer persists to its own
			// storage directory.
			ObjectName peerName = m_connection.getPeerName();
			
			// create the input message queue and worker which will use the queue
			if (m_queue == null)
			{
			    m_queue = new InputMessageQueue(PersistentCollection.normalizeName(peerName));	
			}
			
			// Queue and worker are built only when null; interruptAndReconnect and destroy clear
			// them so the next init builds new ones.
			if (m_worker == null)
			{
				m_worker = new QueueWorker(this);
				m_worker.start();
			}
			getPingIntervalForPeer();
		}
		catch (Throwable ex)
		{
			// Any Throwable, including runtime errors, reaches the caller as a BaseEMFException.
			throw new BaseEMFException("Critical exception caught in " + "PeerSupport.init()", ex);
		}
	}
	/**
	 * Get the MBEanServer owned by this Peer
	 * @return the Peer's MBeanServer
	 */
	public MBeanServer getMBeanServer()
	{
		return m_server;

	}
	
	/**
	 * Sends a remotable command to a remote peer (via Hub).
	 * @param remoteObject
	 * @param command
	 * @throws BaseEMFException
	 * @throws UnregisteredPeerException
	 */
	public synchronized void send(ObjectName remoteObject, ICommand command) throws BaseEMFException, UnregisteredPeerException
	{
		send(
			Message.makeMessageFromCommand(
				this.getConnection().getPeerName(),
				remoteObject,
				command));
	}

	/**
	 * Sends a message along with the reconcile IDs of the input queue and
	 * queues any reply.
	 * 
	 * @param message
	 * @throws BaseEMFException
	 * @throws UnregisteredPeerException
	 */
	public synchronized void send(Message message) throws BaseEMFException, UnregisteredPeerException {

		// peerlock is static, so sends from every peer in this JVM are serialized, not just sends
		// on this instance.
		synchronized (peerlock)
		{
			Message[] reply = null;
			UUID[] uuidarray = null;
	
	
			// Without a queue the message is dropped after logging, and the caller gets no
			// exception.
			if (getQueue() == null)
			{
			    m_logger.error("Attempt to send a messaage while the connection is down - Not proceeding with sending message");
			    return;
			}
			else
			{
			    // The input queue's reconcile IDs travel with every request to the hub.
			    uuidarray = getQueue().getReconcileIDs();
			}

			if (debugflag) {
				m_logger.info("in Peersupport - handleMessage. ReconcileIds:{");
				
				if (uuidarray != null) {
					for (int iCount = 0 ;iCount < uuidarray.length ;iCount++) {
						m_logger.info(uuidarray[iCount].toString() + ";");
					}// for
				}// if
				
				m_logger.info("}");
			}// if
				
			// Replies are queued for the QueueWorker instead of being executed on the sending
			// thread.
			reply = m_connection.requestService(message, uuidarray);
			
			if (reply != null) {
				getQueue().add(reply);
			}// if
		}
	}


	/**
	 * Always reports the message as received.
	 * 
	 * @param messageID
	 * @return
	 */
	public boolean verifyReceipt(UUID messageID) {
		return true;	
	}
	/**
	 * Sends an UpdateDisconnectedProxyCacheCommand for the source to the hub. Every failure is
	 * logged and rethrown as a PeerException without its cause.
	 */
	public void notifyChanged(ObjectName source)
		    throws PeerException
	{
		try
		{
			ICommand command = new UpdateDisconnectedProxyCacheCommand (source, m_server);
			
			Message message = Message.makeMessageFromCommand(
					m_connection.getPeerName(),
					Server.getName(),
					command);
			this.send(message);
		}
		catch (InstanceNotFoundException e1) {
			e1.printStackTrace();
			m_logger.error ("InstanceNotFoundException while sending notifications");
			throw new PeerException(Server.getName().toString(), 909, 909, null);
		}
		catch (IntrospectionException e1) {
			e1.printStackTrace();
			m_logger.error ("IntrospectionException while sending notifications");
			throw new PeerException(Server.getName().toString(), 909, 909, null);
		}
		catch (ReflectionException e1) {
			e1.printStackTrace();
			m_logger.error ("ReflectionException while sending notifications");
			throw new PeerException(Server.getName().toString(), 909, 909, null);
		}
		catch (Exception e1) {
			e1.printStackTrace();
			m_logger.error ("Unexpected exception while sending notifications");
			throw new PeerException(Server.getName().toString(), 909, 909, null);
	
		}
	}

    
    public synchronized InputMessageQueue getQueue()
    {
    	return m_queue.getInstance();
	}
	
	/**
	 * Get the Connection Object representing the Peer itself
	 *
	 */
	public Connection getConnection() {
		return this.m_connection;
	}
	
    /**
     * Cancels heartbeats and drops the queue and worker so that init recreates them, then restarts
     * from the configuration file as a reconnect. A failed restart is logged, which leaves the
     * timer cancelled.
     */
    public void interruptAndReconnect()
    {
        if (m_timer != null)
        {
		    m_timer.cancel();
			m_timer = null;
        }
        
        m_queue = null;
        m_worker = null;
        
        try {
			startPeerReconnect();
		} catch (BaseEMFException e) {
			e.printStackTrace();
			if (m_logger != null)
				m_logger.error("Unable to restart peer during reconnect: " + e.getMessage());
		}
    }
	public void destroy()
	{
		// Removes this peer's saved state and the queue's stored messages; m_queue must still be
		// set when this runs.
		PeerMetadataPersistance.cleanupStateForThisPeer(this);
		if (m_timer != null)
		    m_timer.cancel();
		
		m_timer = null;
		m_queue.cleanupAllMessageTraces();
		m_queue = null;
		m_worker = null;
		m_connection = null;
	}

	/**
	 * Destroy this Peer leaving the Input Message Queues intact. 
	 */

	public void destroyKeepPersistance()
	{
		// The queue, the worker and the stored messages stay intact; only the timer and the
		// connection are released.
		if (m_timer != null)
		    m_timer.cancel();
		
		m_timer = null;
		m_connection = null;		
	}
	
	/**
	 * Return our current known interval between heartbeats in MS
	 *@return heartbeat interval (in milliseconds)
	 */
	public int getHeartBeatIntervalInMS()
	{
		return m_heartbeatIntervalInMS;
	}

	/**
	 * Gets the pinginterval set in the configuration.properties
	 *
	 */
	private void getPingIntervalForPeer()
	{
		Properties props = new Properties();

		try
		{
			props.load(
			new FileInputStream(
				new File(
					new StringBuffer().append(
						EnvmetadataPath.getEnvmetadataPath()).append(
						"envmetadata").append(
						File.separator).append(
						"config").append(
						File.separator).append(
						STR_CONFIG_PROPS).toString())));

			// pinginterval is in milliseconds. If it is missing, unparsable or below 10000, 10000
			// is used, so a value of 5000 becomes 10000.
			String pingStr = props.getProperty("pinginterval");
			
			if (pingStr != null) {
				m_heartbeatIntervalInMS = Integer.parseInt(pingStr);
			} else {
				m_heartbeatIntervalInMS = 10 * 1000;
			}
			
			if (m_heartbeatIntervalInMS < 10 * 1000) {
				// m_errorDisplayed limits the warning to once per instance, since the interval is
				// read again on every init.
				if (!m_errorDisplayed)
					m_logger.info ("Pinginterval cannot be less than 10 seconds. Setting to default value");
				m_heartbeatIntervalInMS = 10 * 1000;
				m_errorDisplayed = true;
			}

		}
		catch (IOException e)
		{
			// A missing or unreadable configuration file also gives the 10 second default.
			System.out.println("Invalid value for pinginterval restoring to default");
			m_heartbeatIntervalInMS =  10 * 1000;
		}
		catch (Throwable t)
		{
			System.out.println("Invalid value for pinginterval restoring to default");
			m_heartbeatIntervalInMS = 10 * 1000;
		}
	}
	
	public String getUnavailableAgents()
	{
	    return ALL_AGENTS_UNAVAILABLE;
	}
	
	private boolean m_errorDisplayed = false;

	protected Timer m_timer;
	protected Connection m_connection;
	protected MBeanServer m_server;
	protected InputMessageQueue m_queue;
	protected QueueWorker m_worker;
	protected EMFLogger m_logger;
	protected int m_heartbeatIntervalInMS;
	
    public static String ALL_AGENTS_UNAVAILABLE= "";
	
    /**
     * Shared by all PeerSupport instances; send holds it for the whole request.
     */
    public static Object peerlock = new Object();
    private static final String STR_PEER_SUPPORT = "PeerSupport";
	public static final String STR_CONFIG_PROPS = "configuration.properties";
	private static final String STR_HUB_URL = "hubURL";
	public static final String STR_WINDOWS_DRIVES_TO_CRAWL = "windowsdrivestocrawl";
	public static final String STR_UNIX_DRIVES_TO_CRAWL = "unixdrivestocrawl";
	private ObjectName m_peerName;

	private boolean debugflag = false;
}
