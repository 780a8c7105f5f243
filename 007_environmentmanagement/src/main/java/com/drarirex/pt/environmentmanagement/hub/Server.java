/*
 * Routes messages between remote peers and a central hub by keeping one OutputMessageQueue per
 * registered peer in a static table keyed by the peer's ObjectName string. Each poll through
 * handleMessage either delivers the incoming message to the local peer's input queue, when it is
 * addressed to the server's own name, or appends it to the target peer's queue. It then reconciles
 * the sender's queue with the UUIDs the sender returned and replies with whatever that queue
 * holds. startServerPeer must run first: it sets the shared logger, the ServerPeer and its MBean
 * server, the health state and the per-peer queues, and it restores persisted environment and
 * proxy MBeans; shutdownServerPeer undoes this when the start count falls back to zero. Around the
 * routing, the class also queues recrawl and revalidate commands based on elapsed hours read from
 * a properties file, hands out new peer ids through register, and unwinds a failed file transfer.
 */
package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.HTTP.FileEntityTransferTransaction;
import com.drarirex.pt.environmentmanagement.HTTP.FileListTransferTransaction;
import com.drarirex.pt.environmentmanagement.HTTP.FileTransferMonitorHash;
import com.drarirex.pt.environmentmanagement.commands.IOExceptionCommand;
import com.drarirex.pt.environmentmanagement.commands.ISerializedFile;
import com.drarirex.pt.environmentmanagement.commands.RecrawlCommand;
import com.drarirex.pt.environmentmanagement.commands.RevalidateCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.LargeTransferException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.InputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.OutputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.PersistentCollection;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.Vector;

import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.QueryExp;
import javax.management.ReflectionException;

/**
 * Container for Message Queues, Responsible for Queue maintenance, Message
 * Handling, etc. This is the main piece of code in the EJB container.
 */

public class Server implements IServer, ServerMBean {
    /**
     * Retrieve the health state object
     * 
     * @return the hub state information
     */
    public HubStateInformation getHealthStateObject() {
        // Returns null until startServerPeer, handleMessage or the three-argument register has
        // loaded the health state into this instance.
        return _healthState;
    }

    /**
     * Startup method for the Server.
     * 
     * @throws BaseEMFException
     */

    public synchronized void startServerPeer() throws BaseEMFException {
        // m_instances is static, so only the first start call across all instances initializes
        // anything; later calls only raise the count, which shutdownServerPeer lowers again, so
        // starts and shutdowns have to be paired.
        m_instances++;
        if (m_instances == 1) {
            try {
                // Get the last copy of the health state information
                _healthState = HubStateInformation.getStateInforInstance();
                System.out.println("Initializing Logger");
                // m_logger is static and is assigned only here, and every other method logs
                // through it, so they all depend on this start having run first.
                m_logger = com.drarirex.pt.environmentmanagement.logging.EMFLogger
                        .getInstance("EMF_CATEGORY");
                // The ServerPeer receives this server, and its MBean server is where the server,
                // environments and proxies are all registered; m_peer is static, so every Server
                // instance shares this one peer.
                m_peer = new ServerPeer(this);
                MBeanServer mbeanServer = m_peer.getMBeanServer();
                // Registers the server under the fixed name from getName(); a failure here reaches
                // the outer catch and aborts startup with BaseEMFException, unlike the
                // per-environment and per-proxy failures below, which are only logged.
                mbeanServer.registerMBean(this, getName().toJMX());

                m_logger.debug("----------------------------------------------------------------");
                m_logger.debug("New ServerPeer created");
                m_logger.debug("----------------------------------------------------------------");
                m_logger.debug("Deserializing previous environments");
                // deserialize the environments, proxies, and peers
                HubMBeanPersistance instance = HubMBeanPersistance.getInstance();
                // A null array means no environments were persisted, and the loop is skipped.
                Environment[] env_array = instance.getEnvironments();

                if (env_array != null) {

                    for (int iCount = 0; iCount < env_array.length; iCount++) {
                        Environment bean = env_array[iCount];
                        try {
                            mbeanServer.registerMBean(bean, bean.getObjectName().toJMX());
                        } catch (Exception e) {
                            // we don't want to blow up completely if one
                            // environment is unregisterable
                            // else the entire hub will be down
                            m_logger.error("Warning!! unable to register environment MBean");
                        }
                    }
                }
                m_logger.debug("Deserializing previous proxies");
                // Re-register all persisted proxies if any
                DisconnectedMBeanProxy[] proxy_array = instance.getProxies();
                Vector proxy_names = new Vector();
                if (proxy_array != null) {

                    for (int iCount = 0; iCount < proxy_array.length; iCount++) {
                        DisconnectedMBeanProxy bean = proxy_array[iCount];
                        ObjectName bean_obj_name = bean.getObjectName();
                        try {
                            mbeanServer.registerMBean(bean, bean_obj_name.toJMX());
                        } catch (Exception e) {
                            // we don't want to blow up completely if one proxy
                            // is not registerable
                            // else the entire hub will be down
                            m_logger.error("Warning!! unable to register MBean");
                            // Skipping to the next proxy matters because the setAttribute call
                            // below is outside the inner try; on a name that failed to register,
                            // its exception would reach the outer catch and abort the whole
                            // startup.
                            continue;
                        }
                        // set its state to down.
                        Attribute attribute = new Attribute("State", new Integer(DisconnectedMBeanProxy.IS_DOWN));
                        mbeanServer.setAttribute(bean.getObjectName().toJMX(), attribute.toJMX());
                    }
                }

                // Create an output queue for every known peer
                Vector peerNames = _healthState.getAllPeerNames();
                for (int iCount = 0; iCount < peerNames.size(); iCount++) {
                    String obj_name = (String) peerNames.elementAt(iCount);
                    ObjectName real_obj_name = new ObjectName(obj_name);
                    OutputMessageQueue queue = new OutputMessageQueue(PersistentCollection.normalizeName(real_obj_name));
                    m_queues.put(obj_name.toString(), queue);
                }
                // Schedule the machine health monitor
                m_timer = new Timer();
                // HealthMonitorTask runs at once and then every 30 000 ms on the timer's own
                // thread; shutdownServerPeer cancels it.
                m_timer.schedule(new HealthMonitorTask(this), 0, 30 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
                m_logger.error(e.getMessage() + " while registering MBean");
                // Exceptions are wrapped in BaseEMFException, but the Throwable branch below only
                // logs, so an Error leaves startup half done and the method returns normally.
                throw new BaseEMFException(e.getMessage() + " while registering MBean", e);
            } catch (Throwable t) {
                t.printStackTrace();
                m_logger.error(t.getMessage() + " while starting Server");
            }
        }
    }

    /**
     * Shutdown method for the Server.
     */

    public synchronized void shutdownServerPeer() {
        // Depends on startServerPeer having set m_logger and m_peer.
        m_logger.debug(getClass().getName() + ".ejbRemove()");
        m_instances--;

        // Teardown runs whenever the count is zero or less after the decrement.
        if (m_instances <= 0) {
            MBeanServer mbeanServer = m_peer.getMBeanServer();
            try {
                // Both failures are printed and ignored so the environments and proxies below are
                // still unregistered.
                mbeanServer.unregisterMBean(getName().toJMX());
            } catch (InstanceNotFoundException e) {
                e.printStackTrace();
            } catch (MBeanRegistrationException e) {
                e.printStackTrace();
            }

            // simply call unregister on all environments
            // first
            HubMBeanPersistance instance = HubMBeanPersistance.getInstance();
            // The persisted list is used rather than a query of the MBean server, so the same set
            // that startServerPeer registered is removed, together with any persisted since.
            Environment[] env_array = instance.getEnvironments();

            if (env_array != null) {

                for (int iCount = 0; iCount < env_array.length; iCount++) {
                    Environment bean = env_array[iCount];
                    try {
                        mbeanServer.unregisterMBean(bean.getObjectName().toJMX());
                    } catch (Exception e) {
                        // we don't want to blow up completely if one
                        // environment is unregisterable
                        // else the entire hub will be down
                        m_logger.error("Warning!! unable to un-register environment MBean");
                    } catch (Throwable t) {
                        m_logger.error("Warning!! unable to shutdown server gracefully");
                    }
                }
            }
            // Unregister all proxies if any
            DisconnectedMBeanProxy[] proxy_array = instance.getProxies();
            if (proxy_array != null) {

                for (int iCount = 0; iCount < proxy_array.length; iCount++) {
                    DisconnectedMBeanProxy bean = proxy_array[iCount];
                    ObjectName bean_obj_name = bean.getObjectName();
                    try {
                        mbeanServer.unregisterMBean(bean_obj_name.toJMX());
                    } catch (Exception e) {
                        // we don't want to blow up completely if one proxy
                        // is not unregisterable
                        // else the entire hub will be down
                        m_logger.error("Warning!! unable to shutdown server gracefully");
                    } catch (Throwable t) {
                        m_logger.error("Warning!! unable to shutdown server gracefully");
                    }
                }
            }
            // m_timer is null when startup failed before scheduling the task, or when this
            // instance never ran the first start.
            if (m_timer != null) {
                m_timer.cancel();
            }
            // clean the queues
            m_queues.clear();
            // The peer is destroyed last because its MBean server was needed for every unregister
            // call above; the in-memory queue table was cleared just before, and a later start
            // rebuilds it from the health state.
            m_peer.destroy();
            m_logger.debug("----------------------------------------------------------------");
            m_logger.debug("ServerPeer destroyed");
            m_logger.debug("----------------------------------------------------------------");

        }
    }

    /**
     * This method will return an instance of the MBean from the Hub locally -
     * will not contact or queue any message to the remote peer. This method
     * should be used only when the object needs to be retrieved without an
     * agent queueing any messages!!
     * 
     * @throws BaseEMFException
     * 
     * 
     */
    public synchronized Object getInstanceOfEnvironment(ObjectName name) throws BaseEMFException {
        // check if this MBean is an enviroment
        MBeanServer mbeanServer = m_peer.getMBeanServer();
        // Looks only at the persisted environments and never consults the MBean server. It
        // compares each ObjectName with equals and returns the first matching Environment object,
        // or null when nothing is persisted or nothing matches.
        HubMBeanPersistance hpmbean = HubMBeanPersistance.getInstance();
        Environment[] env = hpmbean.getEnvironments();
        if (env == null) {
            return null;
        }
        for (int iCount = 0; iCount < env.length; iCount++) {
            if (env[iCount].getObjectName().equals(name)) {
                return env[iCount];
            }
        }
        return null;
    }

    /**
     * Returns a proxy object for a remote ObjectName
     * 
     * @throws BaseEMFException
     * 
     */
    public synchronized Object getObject(ObjectName name) throws BaseEMFException {
        // Builds a DisconnectedMBeanProxy from the bean's current MBeanInfo and an attribute
        // snapshot; the result works without a live connection to the remote peer.
        MBeanServer mbeanServer = m_peer.getMBeanServer();
        try {
            // With a pattern name, the loop walks every query match and leaves name set to the
            // last one the iterator yields; with several matches, which one that is depends on
            // HashSet order. A plain name fails the isPattern test at once and is used unchanged,
            // and a pattern with no matches also stays as it is.
            for (Iterator found = query(name, null).iterator(); name.toJMX().isPattern() && found.hasNext();) name = (ObjectName) found.next();
            // Converts the JMX MBeanInfo into the local alias type that the proxy constructor
            // expects.
            MBeanInfo mBeanInfoObj = MBeanInfo.convertJMXMBeanInfoToMBeanInfo(mbeanServer.getMBeanInfo(name
                    .toJMX()));
            return new DisconnectedMBeanProxy(m_peer, name, mBeanInfoObj, DisconnectedMBeanProxy.getMBeanAttributes(
                    mbeanServer, name));
        } catch (InstanceNotFoundException e) {
            m_logger.error("InstanceNotFoundException while creating DisconnectedMBeanProxy");
            // The three checked JMX failures are logged and turned into a bare BaseEMFException;
            // any other Throwable is printed and gives null, so callers have to handle both
            // outcomes.
            throw new BaseEMFException();
        } catch (IntrospectionException e) {
            m_logger.error("InstanceNotFoundException while creating DisconnectedMBeanProxy");
            throw new BaseEMFException();
        } catch (ReflectionException e) {
            m_logger.error("InstanceNotFoundException while creating DisconnectedMBeanProxy");
            throw new BaseEMFException();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Executes a query on the MBean Server and returns the list of ObjectName
     * returned by the query
     * 
     * @throws BaseEMFException
     * 
     */
    public synchronized Set query(ObjectName patternName, QueryExp filter) throws BaseEMFException {
        try {
            MBeanServer mbeanServer = m_peer.getMBeanServer();
            // The local pattern is converted to a JMX name for the query, and each result is
            // converted back below.
            Set from_mbean_server = mbeanServer.queryNames(patternName.toJMX(), filter);
            Set ret_value = new HashSet();
            Iterator iter = from_mbean_server.iterator();
            while (iter.hasNext()) {
                javax.management.ObjectName o = (javax.management.ObjectName) iter.next();
                try {
                    // Each JMX name is re-parsed from its string form into the local ObjectName
                    // type; names that fail to parse are printed and dropped, so the returned set
                    // can be smaller than the server's result.
                    ObjectName objname = new ObjectName(o.toString());
                    ret_value.add(objname);
                } catch (MalformedObjectNameException e) {
                    e.printStackTrace();
                }
            }
            return ret_value;
        } catch (Throwable t) {
            t.printStackTrace();
            m_logger.error("error querying server");
            // Any failure gives an empty set, so callers cannot tell an error from a query with no
            // matches.
            return new HashSet();
        }
    }

    /**
     * Interface Method that implements the message passing scheme from the
     * client to the server and back.
     * 
     * 
     */
    public synchronized Message[] handleMessage(Message message, UUID[] reconcileIDs, int iHeartBeatInterval)
            throws BaseEMFException, UnregisteredPeerException {

        try {
            // source names the polling peer whose queue supplies the reply; target is where this
            // message goes.
            String source = message.getMessageSource();
            String target = message.getMessageDestination();
            int iEnvID = -1; // hardcoded environment !!!!!!!!!!!!!!!!

            // Loaded lazily, since handleMessage can be called on an instance other than the one
            // that ran startServerPeer.
            if (_healthState == null) {
                _healthState = HubStateInformation.getStateInforInstance(); // retrieve
                // last
                // saved
                // state
                // information
                // object
            }

            // check if a recrawl has been issued!
            try {
                // get remote peer's name
                ObjectName name = new ObjectName(source);
                // -1 is the not-yet-loaded marker: both intervals are read from the properties
                // file on the first message to this instance and then cached, so a later edit to
                // the file only takes effect in a new Server instance.
                if (_iRecrawlTimeInHours == -1) {
                    _iRecrawlTimeInHours = getMaximumRecrawl();
                }
                if (_iRevalidateTimeInHours == -1) {
                    _iRevalidateTimeInHours = getMaximumRevalidate();
                    m_logger.debug("_iRevalidateTimeInHours is " + _iRevalidateTimeInHours);
                }
                // get recrawl information from the healthstate mbean
                Calendar last_time = _healthState.getLastRecrawlTimeForThisPeer(iEnvID, name.toString());
                Calendar last_recrawl_time = _healthState.getLastRevalidateTimeForThisPeer(iEnvID, name.toString());
                Calendar last_revalidate_time = _healthState.getLastRevalidateTimeForThisPeer(iEnvID, name.toString());
                Calendar now = Calendar.getInstance();
                boolean recrawled = false;

                // check if the recrawl interval has passed
                if ((last_time != null)
                        && (isItNHoursBetweenTheseTimestamps(now, last_time, _iRecrawlTimeInHours))) // don't even check if last recrawl has been null
                {

                    // yes, it's time to recrawl
                    // check if messages are present
                    // if no messages are present, it's time to recrawl so send a
                    // message to the peer
                    m_logger.debug(" Found candidate for recrawl, checking for prerequisites");
                    // The recrawl goes to the polling peer, so its own queue is looked up; a peer
                    // without a queue is rejected with UnregisteredPeerException, which the outer
                    // catch rethrows unchanged.
                    OutputMessageQueue queueTarget = (OutputMessageQueue) m_queues.get(source);
                    if (queueTarget == null) {
                        throw new UnregisteredPeerException(target);
                    }
                    // A recrawl is queued only when the peer has nothing pending. Because the time
                    // is not touched otherwise, the interval test passes again on the next poll,
                    // and the recrawl goes out once the queue has drained.
                    if (!queueTarget.doesAtleastOneMessageExist()) {
                        m_logger.debug(" No messages found for this peer - recrawl");
                        // create a recrawl command
                        RecrawlCommand recrawl_obj = new RecrawlCommand();
                        // create a message
                        Message msg = Message.makeMessageFromCommand(getName(), name, recrawl_obj);

                        queueTarget.add(msg);
                        m_queues.put(source, queueTarget); // Updating it in memory

                        // touch the recrawl time for this peer
                        _healthState.touchLastRecrawlTimeForThisPeer(iEnvID, name.toString());
                        _healthState.touchLastRevalidateTimeForThisPeer(iEnvID, name.toString()); // touch the revalidate
                        // time also - so that you
                        // don't have to do double
                        // recrawls forever
                        recrawled = true; // recrawl has been set
                    }
                }

                // check for revalidate ( only if it has not been recrawled )
                if (!recrawled) {
                    m_logger.debug("not recrawled yet - checkeing if revalidate is required");
                    // Example with the default 6 hours: if the last revalidate was at 09:10 and
                    // now is 15:05 on the same day, the hour fields differ by 6, which meets the
                    // threshold, so a revalidate is queued when the queue is empty.
                    if ((last_revalidate_time != null)
                            && (isItNHoursBetweenTheseTimestamps(now, last_revalidate_time, _iRevalidateTimeInHours))) {
                        // yes, it's time to revalidate
                        // check if messages are present
                        // if no messages are present, it's time to reavalidate so send a
                        // message to the peer
                        m_logger.debug(" Found candidate for revalidate, checking for prerequisites");
                        // Looked up again here because the recrawl branch may not have run.
                        OutputMessageQueue queueTarget = (OutputMessageQueue) m_queues.get(source);
                        if (queueTarget == null) {
                            throw new UnregisteredPeerException(target);
                        }
                        if (!queueTarget.doesAtleastOneMessageExist()) {
                            m_logger.debug(" No messages round for this peer - recrawl");
                            // create a revalidate command
                            RevalidateCommand revalidate_obj = new RevalidateCommand();
                            // create a message
                            Message msg = Message.makeMessageFromCommand(getName(), name, revalidate_obj);

                            queueTarget.add(msg);
                            m_queues.put(source, queueTarget); // Updating it in memory

                            // touch the revalidate time for this peer
                            _healthState.touchLastRevalidateTimeForThisPeer(iEnvID, name.toString());
                        }
                    }
                    // not yet time for a revalidate
                }

            } catch (MalformedObjectNameException e1) {
                e1.printStackTrace();
                // A malformed source name stops the call with null before any routing, so the
                // incoming message is neither delivered nor queued.
                return null;
            }
            // continue processing
            Calendar now = Calendar.getInstance(); // for timestamp

            // now write some debugging code!
            String debugstring = "\r\n******************************************\r\n";
            Date d = now.getTime();
            // The debug text is built on every call but printed only when debugflag is true.
            debugstring += "Time: " + d.toString() + "\r\n  From->" + source + " Target->" + target + "\r\n";

            // We need to update the health of this peer in the machine health
            // state bean
            _healthState.touchPeerHealth(iEnvID, source, this);

            // The target string must equal the server's canonical name exactly; every other
            // destination is treated as a peer and relayed.
            if (target.compareTo(getName().toString()) == 0)// if the message is
            // to be handled by
            // the hub !!!!!!!!!!!
            {
                debugstring += " HEARTBEAT TASK";
                // Messages for the hub go into the local peer's input queue as a one-element array
                // instead of any output queue.
                InputMessageQueue queue = m_peer.getQueue();
                queue.add(new Message[] { message });

                UUID id[] = queue.getReconcileIDs();
            } else {
                debugstring += " MSG FOR PEER :" + target + " instance of "
                        + message.getCommand().getClass().toString() + " with uuid " + message.getUUID().toString();
                // If the target has no queue, the exception is thrown before the sender's queue is
                // touched, so the sender's reconcile IDs are not applied and no messages are
                // returned on this poll.
                OutputMessageQueue queueTarget = (OutputMessageQueue) m_queues.get(target);
                if (queueTarget == null) {
                    throw new UnregisteredPeerException(target);
                }

                // add message to the target
                queueTarget.add(message);
                m_queues.put(target, queueTarget); // Updating it in memory

                m_logger.debug("Added message to " + target + "'s queue");
            }

            // The reply always comes from the sender's own queue, whichever branch handled the
            // incoming message.
            OutputMessageQueue queueSource = (OutputMessageQueue) m_queues.get(source);
            if (queueSource == null) {
                throw new UnregisteredPeerException(source);
            }
            try {
                // The UUIDs the peer sent back are handed to its queue before it is read; a
                // reconcile failure is printed and ignored so the poll still returns messages.
                queueSource.reconcile(reconcileIDs);
            } catch (BaseEMFException e) {
                e.printStackTrace();
            }

            Message reply[] = null;
            // Includes any recrawl or revalidate command queued earlier in this same call.
            reply = queueSource.getMessages();
            m_queues.put(source, queueSource); // Updating it in memory

            debugstring += "Reconciles ={";
            // Both reconcileIDs and reply may be null, so each is guarded before being added to
            // the debug text.
            if (reconcileIDs != null) {
                for (int iCount = 0; iCount < reconcileIDs.length; iCount++) {
                    debugstring += reconcileIDs[iCount].toString() + ";";
                }
            }
            debugstring += "}";

            debugstring += " Messages returned ={";
            if (reply != null) {
                for (int iCount = 0; iCount < reply.length; iCount++) {
                    debugstring += reply[iCount].getUUID().toString() + ";";
                }
            }

            debugstring += "}";
            debugstring += "\r\n******************************************\r\n";
            if (debugflag) {
                System.out.println(debugstring);
            }
            return reply;
        } catch (Throwable t) {
            // LargeTransferException is rethrown as a new instance and UnregisteredPeerException
            // as it was caught; every other failure is logged and gives the peer a null reply.
            if (t instanceof LargeTransferException)
                throw new LargeTransferException();
            if (t instanceof UnregisteredPeerException)
                throw (UnregisteredPeerException) t;
            t.printStackTrace();
            m_logger.error("error in HandleMessage");
            return null;
        }
    }

    /**
     * Retrieve the first unreconciled message in queue without removing it
     * 
     * @throws UnregisteredPeerException -
     *             if peer unregistered
     */

    public synchronized Message peekMessage(String target) throws UnregisteredPeerException {
        // A null target is rejected the same way as an unknown one, before the Hashtable lookup,
        // which does not accept null keys.
        if (target == null) {
            throw new UnregisteredPeerException(target);
        }
        OutputMessageQueue queueTarget = (OutputMessageQueue) m_queues.get(target);
        if (queueTarget == null) {
            throw new UnregisteredPeerException(target);
        }
        // The message stays at the head of the queue; cleanUpFileTransferError relies on this to
        // inspect a transfer before deciding to remove it.
        return queueTarget.peekMessage();
    }

    /**
     * Retrieve and remove the first message in an agent's queue
     * 
     * @throws UnregisteredPeerException -
     *             Agent expected, but not found... (agent de-registered??)
     */
    public synchronized Message peekAndRemoveMessage(String target) throws UnregisteredPeerException {
        if (target == null) {
            throw new UnregisteredPeerException(target);
        }
        OutputMessageQueue queueTarget = (OutputMessageQueue) m_queues.get(target);
        if (queueTarget == null) {
            throw new UnregisteredPeerException(target);
        }
        // The queue is stored back under the same key after removal.
        Message ret_msg = queueTarget.peekAndRemoveMessage();
        m_queues.put(target, queueTarget); // Updating it in memory
        return ret_msg;
    }

    /**
     * Clean up all items in a transaction that had an IOError during a file
     * transfer
     * 
     * @param errorSource
     * @param transactionID
     * @param errorText
     * @throws UnregisteredPeerException
     */
    public synchronized void cleanUpFileTransferError(String errorSource, int transactionID, String errorText)
            throws UnregisteredPeerException {
        m_logger.error("IOException of '" + errorText + "' occurred during the file transfer '" + transactionID
                + "' to " + errorSource);
        // Declare file transfer session variables
        FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
        // This directory holds the transaction's files and is deleted wholesale once the failure
        // is confirmed below.
        String path_to_delete = new String(EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator
                + "transactions" + File.separator + transactionID);
        // The UUID recorded for this transaction ties it to a particular queued message; with no
        // recorded UUID, nothing is cleaned up.
        String errorUUID = file_transfer_hash.getUUIDStringForThisTransactionID(transactionID);
        String errorFile = null;
        IOExceptionCommand ioec = null;

        Hashtable htFileList = null;
        FileListTransferTransaction fltt = null;
        FileEntityTransferTransaction[] fetl = null;

        try {
            // An unknown errorSource makes peekMessage throw UnregisteredPeerException, which
            // passes straight to the caller.
            Message msgFileTransfer = peekMessage(errorSource);
            // Cleanup goes ahead only when the head of the receiver's queue is a serialized-file
            // command whose UUID matches the transaction. Otherwise nothing is deleted or removed
            // and no one is notified.
            if (!(msgFileTransfer.getCommand() instanceof ISerializedFile)) {
                return;
            } else {
                // Main code to clean this up
                if ((errorUUID == null) || (!msgFileTransfer.getUUID().toString().equals(errorUUID))) {
                    return;
                }
                // get the source
                String transferSource = msgFileTransfer.getMessageSource();
                // Create Object Names for the source and target of the transfer
                ObjectName onErrorSource = new ObjectName(errorSource);
                ObjectName onTransferSource = new ObjectName(transferSource);

                // find the first file of this transaction that did not complete
                htFileList = file_transfer_hash.getReceiverHashtable();
                // The receiver-side table is keyed by the transaction id boxed as an Integer.
                fltt = (FileListTransferTransaction) htFileList.get(new Integer(transactionID));
                fetl = fltt.getFileEntityTransactionList();
                // Finds the first file not marked complete, which is reported to the sender; if
                // every file reports complete, errorFile stays null.
                for (int iFileCount = 0; iFileCount < fetl.length; iFileCount++) {
                    if (!fetl[iFileCount].getCompletionStatus()) {
                        errorFile = fetl[iFileCount].getFileName();
                        // Stops at the first incomplete file, so later incomplete ones are not
                        // reported.
                        break;
                    }
                }
                // delete the entire list transaction
                DirectoryUtils.deleteDirectoryAndAllFilesInIt(path_to_delete);
                // clean up queue associated with the errorSource
                // get errorSource queue
                OutputMessageQueue queueErrorSource = (OutputMessageQueue) m_queues.get(errorSource);
                // delete the current message
                queueErrorSource.removeMessage();
                // get transferSource queue
                OutputMessageQueue queueTransferSource = (OutputMessageQueue) m_queues.get(transferSource);

                // tell the transferSource about the IOException
                ioec = new IOExceptionCommand(errorSource, errorText, errorFile);

                // create a new message
                Message msgToSource = Message.makeMessageFromCommand(onErrorSource, onTransferSource, ioec);

                // only if the transferSource has a queue
                if (queueTransferSource != null) {
                    // add the message to the queue
                    queueTransferSource.add(msgToSource); // Updating it in memory
                    // Before this, the transaction directory is deleted and the failed transfer
                    // message is dropped from the head of the receiver's queue. The
                    // IOExceptionCommand is addressed from the receiver to the original sender,
                    // and it is queued only when the sender still has a queue; the monitor's entry
                    // for the UUID is then cleared either way.
                    m_queues.put(transferSource, queueTransferSource);
                }
                // clean up hashtable
                file_transfer_hash.cleanupThisUUID(msgFileTransfer.getUUID());
            }
        } catch (MalformedObjectNameException e) {
            // A malformed source or sender name is only logged, and whatever steps ran before it
            // stay in effect.
            m_logger.error(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns true if this agent is due for another recrawl of it's objects
     * 
     * @param now
     * @param iRecrawlTimeInHours
     * @return Id peer n hours between timestamps
     */
    private boolean isItNHoursBetweenTheseTimestamps(Calendar now, Calendar last_time, int iRecrawlTimeInHours) {
        // Zero turns the check off. The two config readers replace negative values with defaults,
        // so zero is the only way to disable recrawl or revalidate from the file.
        if (iRecrawlTimeInHours == 0) {
            return false; // never recrawl if at 0 hours
        }
        // Elapsed hours are built from separate field differences, each possibly negative, rather
        // than from millisecond times. MONTH being zero-based makes no difference because only
        // differences are used.
        int iYearsBetweenTime = now.get(Calendar.YEAR) - last_time.get(Calendar.YEAR);
        int iMonthsBetweenTime = now.get(Calendar.MONTH) - last_time.get(Calendar.MONTH);
        int iDaysBetweenTime = now.get(Calendar.DATE) - last_time.get(Calendar.DATE);
        int iHoursBetweenTime = now.get(Calendar.HOUR_OF_DAY) - last_time.get(Calendar.HOUR_OF_DAY);
        m_logger.debug("Years diff: " + iYearsBetweenTime + " Months Between: " + iMonthsBetweenTime + " Days between: "
                + iDaysBetweenTime + " Hours between: " + iHoursBetweenTime);
        // Example: last 10 March at 08:00 and now 11 March at 09:00 give 0 + 0 + 1×24 + 1 = 25
        // hours, which meets a 24-hour threshold.
        int iTotalhours = iYearsBetweenTime * DAYS_IN_YEAR * 24; // assume all years are 365
                                                                 // days
        iTotalhours += iMonthsBetweenTime * DAYS_IN_MONTH * 24; // assume all months are 30
                                                                // days !!!!!!
        iTotalhours += iDaysBetweenTime * 24; // assume all days are 24 hours !!!!
        iTotalhours += iHoursBetweenTime;
        // Reaching the threshold exactly counts as due.
        if (iTotalhours >= iRecrawlTimeInHours) {
            return true;
        }
        return false;
    }

    /**
     * Register a new client to the server.
     * 
     */

    public synchronized ObjectName register(int iPingIntervalInMS, String peername, boolean inReconnectMode)
            throws BaseEMFException {
        try {
            m_logger.info("register called with ObjectName " + peername);
            ObjectName name;
            try {
                // A peer name that does not parse gives null rather than a new id.
                name = new ObjectName(peername);
            } catch (MalformedObjectNameException e) {
                e.printStackTrace();
                return null;
            }
            int iEnvironmentID = -1; // assume all peers belong to the same
            // environment

            if (!inReconnectMode) {
                // reconcile all proxies associated with this peer
                // get all proxies from the persistance store, if they are
                // associated with this peer, remove them!
                HubMBeanPersistance persistance_instance = HubMBeanPersistance.getInstance();
                Environment[] env_array = persistance_instance.getEnvironments();
                // The id key is the numeric part that createPeerObjectName puts in every peer
                // name; it selects all persisted proxies belonging to this peer.
                String peer_id_for_peer = name.getKeyProperty("id");
                DisconnectedMBeanProxy[] proxies_from_peer = persistance_instance
                        .getAllProxiesWithThisPeerid(peer_id_for_peer);

                // A fresh, non-reconnect registration clears the peer's old proxies from the MBean
                // server, from every environment and from the store; in reconnect mode they are
                // kept as they are.
                MBeanServer mbeanServer = m_peer.getMBeanServer();
                // remove all the proxies if any!
                m_logger.info("Unregistering the proxies from the server");
                if (proxies_from_peer != null) {
                    for (int iProxyCount = 0; iProxyCount < proxies_from_peer.length; iProxyCount++) {
                        DisconnectedMBeanProxy proxy_obj = proxies_from_peer[iProxyCount];
                        try {
                            m_logger.info("Unregistering proxies " + proxy_obj.getObjectName().toString()
                                    + " from the server");
                            // unregister all the proxies
                            mbeanServer.unregisterMBean(proxy_obj.getObjectName().toJMX());
                        } catch (InstanceNotFoundException e1) {
                            // swallow this exception - cleaning up !!
                            m_logger.error("InstanceNotFoundException while unregistering "
                                    + proxy_obj.getObjectName().toString());
                        } catch (MBeanRegistrationException e1) {
                            // Both unregister failures are logged and the proxy is still removed
                            // from the environments and the store.
                            m_logger.error("MBeanRegistrationException while unregistering "
                                    + proxy_obj.getObjectName().toString());
                        }
                        // also remove the proxy from all environments
                        if (env_array != null) {
                            for (int iEnvCount = 0; iEnvCount < env_array.length; iEnvCount++) {
                                // remove this object name
                                Environment env_obj = env_array[iEnvCount];
                                // Removal is requested from every environment, whether or not the
                                // proxy belongs to it.
                                env_obj.removeMBean(proxy_obj.getObjectName(), m_peer);
                            }
                        }
                        // remove the proxy from the persistance store
                        persistance_instance.deleteThisBeanFromPersistance(proxy_obj);
                    }

                } else {
                    // After this branch, every proxy with this peer id is deleted from the store,
                    // whether or not any were found.
                    m_logger.info("Did not find any matching proxies from peer");
                }
                // non-null or not, clean up anyways!
                persistance_instance.deleteAllProxiesWithThisPeerID(peer_id_for_peer);
            }

            // A new queue object replaces any existing entry for this name, even when
            // reconnecting.
            OutputMessageQueue queue = new OutputMessageQueue(PersistentCollection.normalizeName(name)); // Create the queue by
            // calling persistance!
            if (queue == null) {
                System.out.println("Request for registration with an invalid peerid - EM Hub is assigning this peer a new peerid");
                return register(iPingIntervalInMS); // re-register the peer
            }
            // Keyed by the name string, which is the form handleMessage looks up as a message's
            // source or target.
            m_queues.put(name.toString(), queue); // Updating it in memory

            // verify if this is a valid peer
            if (_healthState == null) {
                _healthState = HubStateInformation.getStateInforInstance();
            }

            // Only a peer the health state already knows keeps the name it asked for. Any other
            // peer gets a new id from register(int), so callers must use the returned name rather
            // than the one they sent.
            if (_healthState.isThisPeerAddedToEnvironment(iEnvironmentID, peername)) {
                // the peer is added
                if (!inReconnectMode)
                {
                    // Clean up peer MBeans as the server has died and proxies
                    // don't exist anymore
                    _healthState.removeAllMBeansForPeer(iEnvironmentID, peername);
                }
                // Registration counts as a liveness signal and records the peer's ping interval.
                _healthState.touchPeerHealth(iEnvironmentID, peername, this);
                _healthState.setPingIntervalForThisPeer(iEnvironmentID, peername, iPingIntervalInMS);
                return name; // peer successfully registered
            } else {
                // invalid reconnect peer
                System.out.println("Request for registration with an invalid peerid - EM Hub is assigning this peer a new peerid");
                // The queue created above under the rejected name remains in the table.
                return register(iPingIntervalInMS); // re-register the peer
            }
        } catch (Throwable t) {
            t.printStackTrace();
            m_logger.error("error in register");
            // Any failure, including one from the new-id path, is logged and gives null.
            return null;
        }
    }

    /**
     * The register method is invoked when a peer is getting added to the
     * environment for the first time - since the peer does not have a peerid as
     * yet
     * 
     * @param iPingIntervalInMS
     * @return the new peer's ObjectName
     */
    public synchronized ObjectName register(int iPingIntervalInMS) throws BaseEMFException {
        try {
            // This overload does not load _healthState itself, so it depends on startServerPeer or
            // the three-argument register having done so. Example: a last used id of 7 gives id 8
            // and a peer name with id=8.
            m_ConfigMgrId = _healthState.getLastUsedPeerID() + 1;
            ObjectName theNewName = createPeerObjectName(m_ConfigMgrId);
            if (theNewName == null) {
                return null;
            } // should not happen!!!!!
            // All this stuff needs to be done inorder to make the remove work
            // correctly
            _healthState.setLastUsedPeerID(m_ConfigMgrId);
            // Recording the id before adding the peer means a failure after this point still does
            // not reuse the id.
            _healthState.addPeer(-1, theNewName.toString(), 1, iPingIntervalInMS); // peers added to the
            // default environment,
            // peer state - 1 = online
            _healthState.saveStateInformation();
            // The state is saved before the queue is created, so after a restart startServerPeer
            // rebuilds this queue from the saved peer names.
            OutputMessageQueue queue = new OutputMessageQueue(PersistentCollection.normalizeName(theNewName));
            m_queues.put(theNewName.toString(), queue);
            return theNewName;
        } catch (Throwable t) {
            t.printStackTrace();
            m_logger.error("error in register");
            return null;
        }
    }

    /**
     * Builds the peer name with the numeric id key that register reads back from the name; a parse
     * failure gives null.
     */
    public synchronized static ObjectName createPeerObjectName(long iPeerID) {
        try {
            return new ObjectName("com.drarirex.emf.peer:id=" + iPeerID);
        } catch (MalformedObjectNameException e) {
            return null;
        }
    }

    /**
     * Builds a new object on every call; handleMessage compares its string form with a message's
     * target.
     */
    public static ObjectName getName() {
        try {
            return new ObjectName("com.drarirex.emf:name=server,type=Server");
        } catch (MalformedObjectNameException e) {
            return null;
        }
    }

    /**
     * Depends on startServerPeer having created m_peer.
     */
    public MBeanServer getMBeanServer() {
        return m_peer.getMBeanServer();
    }

    /**
     * Static count of start calls minus shutdown calls across all instances.
     */
    private static long m_instances = 0L;
    /**
     * Last peer id handed out, refreshed from the health state on each new registration.
     */
    private static long m_ConfigMgrId = 1L;
    // Constants
    private static final String RECRAWL_IN_HOURS = "recrawlinterval";
    /**
     * Property keys read from the configuration file by the two interval readers.
     */
    private static final String REVALIDATE_IN_HOURS = "revalidateinterval";
    /**
     * Fixed year and month lengths used to turn calendar field differences into hours.
     */
    private static final int DAYS_IN_YEAR = 365;
    private static final int DAYS_IN_MONTH = 30;
    // end of constants
    private static IPeer m_peer;
    /**
     * Peer name string mapped to its OutputMessageQueue, shared by all instances; after each
     * change the queue object is put back under its key.
     */
    private static Hashtable m_queues = new Hashtable();

    /**
     * Peer names mapped to the string false for every peer reported unavailable.
     */
    private static Hashtable m_agents_unavailable = new Hashtable();
    private static EMFLogger m_logger;

    /**
     * Reads the configuration file on every call. A missing file or key, a negative value or an
     * unparsable value all give 6 hours; zero passes through and disables revalidation.
     */
    private static int getMaximumRevalidate() {
        Properties properties = new Properties();
        int revalidate_int;
        try {
            m_logger.debug("Reading config for recrawl interval");
            // get Local Config file
            properties.load(new FileInputStream(new File(EnvmetadataPath.getEnvmetadataPath() + "envmetadata"
                    + File.separator + "config" + File.separator + "configuration.properties")));
            String revalidate_in_hours = properties.getProperty(REVALIDATE_IN_HOURS);
            if (revalidate_in_hours != null) {
                revalidate_int = Integer.parseInt(revalidate_in_hours);
                if (revalidate_int < 0) {
                    System.out
                            .println("The revalidate interval in the configuration file is not a valid positive integer, restoring to default");
                    revalidate_int = 6;
                }
            } else {
                revalidate_int = 6;
            }
        } catch (IOException e1) {
            // the file was probably not found!
            System.out.println("Cannot find the revalidate interval in configuration files, restoring to default");
            revalidate_int = 6;
        } catch (NumberFormatException e2) {
            // could not parse the config file - not good
            System.out
                    .println("The revalidate interval in the configuration file is not a valid integer, restoring to default");
            revalidate_int = 6;
        }
        return revalidate_int;
    }

    /**
     * Same rules as the revalidate reader, with a default of 24 hours.
     */
    private static int getMaximumRecrawl() {
        Properties properties = new Properties();
        int recrawl_int;
        try {
            m_logger.debug("Reading config for recrawl interval");
            // get Local Config file
            properties.load(new FileInputStream(new File(EnvmetadataPath.getEnvmetadataPath() + "envmetadata"
                    + File.separator + "config" + File.separator + "configuration.properties")));
            String recrawl_in_hours = properties.getProperty(RECRAWL_IN_HOURS);
            if (recrawl_in_hours != null) {
                recrawl_int = Integer.parseInt(recrawl_in_hours);
                if (recrawl_int < 0) {
                    System.out
                            .println("The recrawl interval in the configuration file is not a valid positive integer, restoring to default");
                    recrawl_int = 24;
                }
            } else {
                recrawl_int = 24;
            }
        } catch (IOException e1) {
            // the file was probably not found!
            System.out.println("Cannot find the recrawl interval in configuration files, restoring to default");

            recrawl_int = 24;
        } catch (NumberFormatException e2) {
            // could not parse the config file - not good
            System.out.println("The recrawl interval in the configuration file is not a valid integer, restoring to default");
            recrawl_int = 24;
        }
        return recrawl_int;
    }

    /**
     * Per-instance handle on the hub state, loaded lazily by the methods that need it.
     */
    private HubStateInformation _healthState;

    private Timer m_timer;

    /**
     * -1 means not yet read from configuration; handleMessage fills it on its first call.
     */
    private int _iRecrawlTimeInHours = -1; // init to -1

    private int _iRevalidateTimeInHours = -1; // init to -1

    // Debugging code
    private boolean debugflag = false;

    /**
     * Update the hash table holding agents unavailability info
     * 
     * @param agentAvailable
     */
    public synchronized void updateAgentsUnavailable(String agentAvailable) {

        // Expects a peer name and a flag separated by '~'; null or empty input is ignored.
        if ((agentAvailable == null) || (agentAvailable.length() == 0)) {

            return;
        }

        String peer_name = "";
        try {
            StringTokenizer stok = new StringTokenizer(agentAvailable, "~");
            // A missing second token makes nextToken throw, which the catch below logs.
            peer_name = stok.nextToken();
            String peer_available = stok.nextToken();
            if ((peer_available == null) || (peer_name == null) || (peer_available.length() == 0)
                    || (peer_name.length() == 0)) {
                m_logger.error("The HUB recieved an invalid string and failed updating the peer availabilty for peer "
                        + peer_name);
                return;
            }
            // Only the exact string false marks a peer unavailable; any other flag removes it.
            // Example: a peer name followed by ~false is added, and the same name followed by
            // ~true removes it.
            if (peer_available.equals("false")) {
                // agent not available
                m_agents_unavailable.put(peer_name, peer_available);
            } else {
                // agent available, remove from list
                m_agents_unavailable.remove(peer_name);
            }
        } catch (Exception e) {
            m_logger.error("The HUB recieved an invalid string and failed updating the peer availabilty for peer "
                    + peer_name);
        }
    }

    /**
     * Get list of all unavailable agents.
     * 
     * @return names of all agents that are currently unavailable, separated by '|'
     */
    public synchronized String getAllAgentsUnavailableAsString() {

        // Joins the names with '|' in Hashtable key order, which is unspecified; with no
        // unavailable peers the result is the empty string.
        String result = "";
        Set keys = m_agents_unavailable.keySet();
        Iterator iter = keys.iterator();
        int iteration = 0;
        while (iter.hasNext()) {
            if (iteration > 0) {
                result = result + "|";
            }

            result = result + iter.next();
            iteration++;
        }
        return result;
    }

    /**
     * Carry out the specified operation for all agents associated with the
     * Environment
     * 
     * @param guid - GUID
     *            of the environment whose agents receive the request
     * @param iOption - option indicating what operation is to be carried out
     *        (5001 = Recrawl, 5002 = Revalidate)
     * @return always false
     */

    public synchronized boolean issueRecrawlToAllPeersWithGUID(String guid, int iOption) throws BaseEMFException {

        // The Vector collects each peer id once, so a peer with many beans in the environment gets
        // a single command.
        Vector peerids = new Vector();

        try {

            // Query all the mbeans containing this guid
            Set objectnames = query(new ObjectName("com.drarirex:*,env=" + guid), null);
            // Every bean whose name carries env equal to the given guid is matched, and each one's
            // peerid key names the peer that owns it.
            Iterator iter = objectnames.iterator();
            // for each of this mbeans get the peerid
            while (iter.hasNext()) {
                ObjectName objectname = (ObjectName) iter.next();
                String peerid = objectname.getKeyProperty("peerid");
                if (!peerids.contains(peerid)) { // Add the peerid only once
                    peerids.add(peerid);
                }
            }

        } catch (MalformedObjectNameException e2) {
            // A query failure is printed and leaves the peer list empty or partial, so only the
            // peers already found receive commands.
            e2.printStackTrace();
        } catch (BaseEMFException e2) {

            e2.printStackTrace();
        }
        // For all the peerids queue the message
        Iterator peerids_iter = peerids.iterator();
        while (peerids_iter.hasNext()) {
            String next_peerid = (String) peerids_iter.next();
            // The numeric peer id is turned back into the full peer name so that it matches the
            // keys in m_queues; for example, peerid 3 becomes the name with id=3.
            int ipeerid = Integer.parseInt(next_peerid);
            // generate the agent id from the peerid
            String peer_name = createPeerObjectName(ipeerid).toString();
            ObjectName name;
            try {
                name = new ObjectName(peer_name);
            } catch (MalformedObjectNameException e1) {
                e1.printStackTrace();
                continue;
            }

            // Get the target queue
            OutputMessageQueue queueTarget = (OutputMessageQueue) m_queues.get(peer_name);
            // Peers without a queue are logged and skipped so the remaining peers still receive
            // the command.
            if (queueTarget == null) {
                m_logger.error("UnregisteredPeerException");
                continue;
            }

            // Check if command to be sent is Recrawl or Revalidate
            switch (iOption) {
                // Unlike the timed path in handleMessage, commands queued here do not wait for an
                // empty queue and do not touch the recorded recrawl or revalidate times; any
                // option other than 5001 or 5002 queues nothing.
                case 5001:
                    RecrawlCommand recrawl_obj = new RecrawlCommand();
                    // create a message
                    Message msg = Message.makeMessageFromCommand(getName(), name, recrawl_obj);

                    queueTarget.add(msg);

                    m_queues.put(peer_name, queueTarget);
                    break;
                case 5002:
                    RevalidateCommand revalidate_obj = new RevalidateCommand();
                    // create a message
                    Message msg1 = Message.makeMessageFromCommand(getName(), name, revalidate_obj);

                    queueTarget.add(msg1);

                    m_queues.put(peer_name, queueTarget);
                    break;
            }
        }
        // Every path returns false, so the result carries no information about what was queued.
        return false;
    }
}
