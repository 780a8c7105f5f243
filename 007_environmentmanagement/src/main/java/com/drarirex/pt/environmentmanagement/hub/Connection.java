package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.HTTP.ServerProxy;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.PeerMetadataPersistance;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

/**
 * The Connection class provides a peer's connection to the Environment Hub
 * server. It registers the peer with the server and forwards request
 * messages to it.
 */

public class Connection {
    /**
     * Lets the three host-based constructors share the connect-and-retry loop in init and differ
     * only in which registration call runs.
     */
    private interface IRegistrationBehavior {
        void register(Connection connection, PeerSupport peer) throws BaseEMFException;
    }

    /**
     * Creates a connection that talks directly to a local server instance.
     *
     * @param server the server to use
     * @throws BaseEMFException
     */
    public Connection(IServer server) throws BaseEMFException {
        // Talks to the given server as is: no registration is done, and the peer name comes from
        // Server.getName().
        m_server = server;
        m_logger = EMFLogger.getInstance("EMF_CATEGORY");
        m_peerName = Server.getName();
    }

    /**
     * Creates a connection to the server on the given host and registers the peer.
     *
     * @param host           The host on which the server runs
     * @param peer           The peer to register
     * @throws BaseEMFException
     */
    public Connection(String host, PeerSupport peer) throws BaseEMFException {

        // Registers the peer, reusing its persisted object name when one exists.
        init(host, peer, false, new IRegistrationBehavior() {
            public void register(final Connection connection, final PeerSupport peer) throws BaseEMFException {
                connection.register(peer);
            }
        });
    }

    /**
     * Creates a connection and registers the peer as reconnecting.
     * The iToReconnect value is not used.
     */
    public Connection(String host, PeerSupport peer, int iToReconnect) throws BaseEMFException {

        // Registers with the reconnect flag set to true on the server call.
        init(host, peer, false, new IRegistrationBehavior() {
            public void register(final Connection connection, final PeerSupport peer) throws BaseEMFException {
                connection.registerToReconnect(peer);
            }
        });
    }

    /**
     * When notToReconnect is true, the first registration failure ends the constructor with an
     * exception, even while auto retry is on.
     */
    public Connection(String host, PeerSupport peer, boolean notToReconnect) throws BaseEMFException {
        init(host, peer, notToReconnect, new IRegistrationBehavior() {
            public void register(final Connection connection, final PeerSupport peer) throws BaseEMFException {
                connection.register(peer);
            }
        });
    }

    /**
     * Connects to the server and registers the peer. While auto retry is on,
     * failed attempts are retried unless notToReconnect is set.
     *
     * @param host
     * @param peer
     * @param notToReconnect
     * @param behavior
     * @throws BaseEMFException
     */
    private void init(String host,
                      PeerSupport peer,
                      boolean notToReconnect, IRegistrationBehavior behavior) throws BaseEMFException {
        try {
            m_logger = EMFLogger.getInstance(STR_CONNECTION_CAT);
            // Attempt counter, starting at 1 on the first pass; it is only used in the retry log
            // line.
            int i = 0;
            while (true) {

                i++;
                try {
                    // A new proxy is built on each attempt, so a retry never reuses the proxy from
                    // a failed attempt.
                    m_server = new ServerProxy(host);
                    behavior.register(this, peer);
                    break;
                } catch (com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException bex) {

                    // With auto retry on and notToReconnect false, this loop has no attempt limit
                    // and waits 10 seconds after each failure.
                    if (Connection.isAutoRetry() == true) {
                        performBrokenConnectionRoutine(bex, notToReconnect, i);

                    } else {
                        throw bex;
                    }

                } catch (Exception jex) {
                    m_logger.error(jex.getMessage() + " while creating connection");
                    throw new BaseEMFException(jex.getMessage() + " while creating connection", jex);
                }

            }
        } catch (Exception ex) {
            // Exceptions thrown inside the loop are caught and wrapped again here, so the caller
            // always gets a BaseEMFException.
            m_logger.error(ex.getMessage() + " while creating connection");
            throw new BaseEMFException(ex.getMessage() + " while creating connection", ex);
        }

    }

    /**
     * Shares the server and logger of an existing connection. A registration failure is passed
     * on to the caller.
     */
    public Connection(Connection connection, PeerSupport peer) throws BaseEMFException {
        m_server = connection.m_server;
        m_logger = connection.m_logger;
        try {
            register(peer);
        } catch (BaseEMFException ex) {
            throw ex;
        }
    }

    // <-- Helper functions used by the constructors
    public static boolean isAutoRetry() {
        return m_autoRetry;
    }

    /**
     * Static: the setting applies to every connection constructed afterwards, in any thread.
     */
    public static void setAutoRetry(boolean setToTrueOrFalse) {
        Connection.m_autoRetry = setToTrueOrFalse;
    }

    /**
     * With a persisted name, the server may confirm it or assign another; the name returned is
     * kept and persisted. Without one, a fresh registration runs.
     */
    private void register(PeerSupport peer) throws BaseEMFException {
        m_peerName = PeerMetadataPersistance.getLastObjectName(peer);

        if (m_peerName != null) {
            ObjectName tempName = m_server.register(peer.getHeartBeatIntervalInMS(), m_peerName.toString(), false);

            // The names are compared by their string forms.
            if (tempName.toString().compareTo(m_peerName.toString()) != 0) {
                System.out.println("Server has assigned a new peerid to this peer");
                m_peerName = tempName;
            }
            PeerMetadataPersistance.persistObjectNameAndPeerID(this, peer);
        }

        if (m_peerName == null) {
            m_peerName = m_server.register(peer.getHeartBeatIntervalInMS());
            PeerMetadataPersistance.persistObjectNameAndPeerID(this, peer);
        }

    }

    /**
     * If the server accepts the persisted name, that name is kept and nothing is persisted again.
     * Only a fresh registration is persisted.
     */
    private void registerToReconnect(PeerSupport peer) throws BaseEMFException {
        m_peerName = PeerMetadataPersistance.getLastObjectName(peer);
        if (m_peerName != null) {
            m_peerName = m_server.register(peer.getHeartBeatIntervalInMS(), m_peerName.toString(), true);
        }
        if (m_peerName == null) {
            m_peerName = m_server.register(peer.getHeartBeatIntervalInMS());
            PeerMetadataPersistance.persistObjectNameAndPeerID(this, peer);
        }
    }

    /**
     * Obtains the peer name as generated and returned by the
     * server during registration.
     *
     * @return The peer name as allocated by the hub.
     */
    public ObjectName getPeerName() {
        return (m_peerName);
    }

    /**
     * Returns the server this connection talks to.
     *
     * @return the server object presently connected to this peer
     */
    public IServer getServer() {
        return m_server;
    }

    /**
     * Sends a request message together with a list of resolved messages
     * to the server.
     *
     * @param request   The request message.
     * @param reconcile The list of resolved messages.
     * @return An array of messages which represent the response
     * to the incoming request.
     * It can be null if there are
     * no commands to be serviced.
     * @throws BaseEMFException .
     */
    public Message[] requestService(Message request, UUID[] reconcile) throws BaseEMFException,
            UnregisteredPeerException {
        // The result may be null or empty when there are no commands to service.
        Message[] responses = null;
        responses = m_server.handleMessage(request, reconcile, 10000);
        if ((responses != null) && (responses.length > 0)) {
            m_logger.debug("Connection.requestService() for " + getPeerName() + " returned " + responses.length
                    + " commands");
        }
        return (responses);

    }

    /**
     * If to_reconnect is true, the failure is rethrown. Otherwise the method waits 10 seconds and
     * returns, so the caller tries again.
     */
    private void performBrokenConnectionRoutine(Exception bex, boolean to_reconnect, int i) throws BaseEMFException {
        if (to_reconnect == true) {

            throw new BaseEMFException(bex.getCause() + " while creating connection", bex);

        } else {
            m_logger.error("Error while connecting to server - retrying attempt " + i);
            System.out.println("Error while connecting to server - retrying attempt " + i);
            try {
                Thread.sleep(10000);

            }
            catch (InterruptedException iex) {
                iex.printStackTrace();
                Thread.currentThread().interrupt();
                throw new BaseEMFException("Interrupted while creating connection", iex);

            }

        }


    }

    // <-- member variables
    private ObjectName m_peerName;
    private IServer m_server;
    private EMFLogger m_logger;
    /**
     * Auto retry is on until setAutoRetry(false) is called.
     */
    private static boolean m_autoRetry = true;
    private static final String STR_CONNECTION_CAT = "connection.cat";


}
