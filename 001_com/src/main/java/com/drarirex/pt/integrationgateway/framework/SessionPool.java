package com.drarirex.pt.integrationgateway.framework;

import bea.jolt.ServiceException;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Stack;

import psft.pt8.net.LoginInfo;
import psft.pt8.net.NetSession;

/**
 * This class holds all the Sessions corresponding to a particular login.
 * 
 */

public class SessionPool {
    /**
     * Number of idle sessions on the stack. releaseSession increments it on each push and
     * getSession decrements it on each pop.
     */
    private int sessionsAvailable;
    private Stack sessions = new Stack();
    
    private static final String IG_CONNECTION = "ig.connection";
    private static final int DEFAULT_CONNECTIONS = 10;

    /*
     * Get a session from the currently available Sessions for this login
     */
    public synchronized NetSession getSession(LoginInfo _loginInfo)
            throws ServiceException, IOException {
        NetSession session;
        // Reuses the most recently released session first, since the stack is LIFO. Otherwise it
        // opens a new NetSession, so this class does not cap the sessions handed out, only the
        // idle ones it keeps.
        if (sessionsAvailable > 0) {
            sessionsAvailable--;
            session = (NetSession) sessions.pop();
            return session;
        } else if (sessionsAvailable == 0) {
            session = new NetSession(_loginInfo, null, null, null);
            return session;
        } else {
            return null;
        }
    }

    /*
     * Release the given session
     */
    public synchronized void releaseSession(NetSession session) {
    	int connections = 0;
    	try {
    		// Read on every release. Integer.parseInt throws NumberFormatException for null as
    		// well as for non-numeric text, so both fall back to 10 and are logged.
    		connections = Integer.parseInt(IntegrationGatewayProperties.getIGProp(IG_CONNECTION));
    	}
    	catch(NumberFormatException nfe) {
    		connections = DEFAULT_CONNECTIONS;
    		Logger.logError("SessionPool: Invalid integration gateway property : ig.connection should be an integer", null, null, Logger.LANGUAGE_EXCEPTION, nfe);
    	}
    	
        // If the sessions available are less than the pool size
        // accept new sessions
        // If new connections are added to the server later on,
        // the sessions will automatically
        // expand to take up that pool size
        if (sessionsAvailable < connections) {
            // Example: with ig.connection=2 and two idle sessions, a third release ends that
            // session. A configured value of zero or less ends every released session.
            sessions.push(session);
            sessionsAvailable++;
        } else {
            // The pool is full; end this session.
            session.endSession();
        }
    }

    /*
     * Ends all sessions currently held in the pool
     */

    public synchronized void closeAllFreeSessions() throws ServiceException {
        Enumeration allSessions = sessions.elements();
        NetSession theSession;
        while (allSessions.hasMoreElements()) {
            theSession = (NetSession) allSessions.nextElement();
            theSession.endSession();
        }
        sessions.removeAllElements();
        sessionsAvailable = 0;
    }
}
