package com.drarirex.pt.integrationgateway.framework;

import bea.jolt.ServiceException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import psft.pt8.net.LoginInfo;
import psft.pt8.net.NetSession;

/**
 * This class holds Session pools for all available logins to the server.
 * Use the getSession method to obtain a Session from a pool.
 * Use the releaseSession method to release a session taken from the above method.
 * 
 */
public class SessionPoolManager {

    /**
     * Package-private and created lazily by getInstance.
     */
    static SessionPoolManager manager = null;
    private Hashtable sessionPools = new Hashtable();

    private SessionPoolManager(){
        
    }

    /*
     * Returns the shared instance, creating it on first use
     */
    public static synchronized SessionPoolManager getInstance() {
        if (manager == null) {
            manager = new SessionPoolManager();
        }
        return manager;
    }

    /*
     * Get a Session from a pool
     */
    public NetSession getSession(LoginInfo _loginInfo) throws ServiceException,
            IOException {
        //Make the key out of LoginInfo.
        //If a Pool does not exist for a given login then create a pool
        //Get the Session from the respective pool and return
        StringBuffer strBuffer = new StringBuffer(100);
        // The key is the four login values joined with no separator. releaseSession must build the
        // identical string, or it will not find the pool.
        strBuffer.append(_loginInfo.getServerURL()).append(
                _loginInfo.getToolsRel()).append(_loginInfo.getOprId())
                .append(_loginInfo.getOprPwd());
        SessionPool theSessionPool = (SessionPool) sessionPools.get(strBuffer
                .toString());

        // If the pool does not exist for this key then Create a pool session
        // and store it
        if (theSessionPool == null) {
            // The first request for a login creates its pool and opens a fresh session through it.
            SessionPool sessionPool = new SessionPool();
            sessionPools.put(strBuffer.toString(), sessionPool);
            return sessionPool.getSession(_loginInfo);
        } else {
            return theSessionPool.getSession(_loginInfo);
        }
    }

    /*
     * Release a session after usage.
     */
    public void releaseSession(LoginInfo _loginInfo, NetSession session)
            throws ServiceException {
        String strKey = _loginInfo.getServerURL() + _loginInfo.getToolsRel()
                + _loginInfo.getOprId() + _loginInfo.getOprPwd();

        // When no pool exists for the key, for instance after resetAllSessionPools, the session is
        // neither pooled nor ended here.
        SessionPool theSessionPool = (SessionPool) sessionPools.get(strKey);
        if (theSessionPool != null) {
            theSessionPool.releaseSession(session);
        }
    }

    /*
     * Removes all pools and ends the free sessions they held
     */
    public void resetAllSessionPools() throws ServiceException {
        Hashtable sessionPools_clone;
        
        // synchronize to avoid possible race conditions
        synchronized (sessionPools) {
            // Hashtable methods lock on the table itself, so this block excludes concurrent get
            // and put calls from getSession. Copying and then clearing lets endSession run outside
            // the lock, and any getSession call after the clear starts a fresh pool.
            sessionPools_clone = new Hashtable(sessionPools);
            sessionPools.clear();
        }

        Enumeration allSessionPools = sessionPools_clone.elements();
        SessionPool theSessionPool;
        while (allSessionPools.hasMoreElements()) {
            theSessionPool = (SessionPool) allSessionPools.nextElement();
            theSessionPool.closeAllFreeSessions();
        }
    }

}
