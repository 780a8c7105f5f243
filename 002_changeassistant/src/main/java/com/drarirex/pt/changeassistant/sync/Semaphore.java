/*
 * Keeps a static map from name to a single Semaphore, created on first request, so everyone asking
 * for a name shares one flag and one error code. signal sets the flag and wakes threads waiting on
 * the object's monitor. The flag stays set until resetSignalled clears it.
 */
package com.drarirex.pt.changeassistant.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * A named signal, one per name, that waiters wait on and responses signal.
 */
public class Semaphore
{
    private static final Map m_semaphores = new HashMap();

    private boolean m_signalled;
    private int m_errorCode;

    public static synchronized Semaphore getSemaphore(String name)
    {
        Semaphore semaphore = (Semaphore) m_semaphores.get(name);
        if (semaphore == null)
        {
            m_semaphores.put(name, semaphore = new Semaphore());
        }
        return semaphore;
    }

    public synchronized void signal()
    {
        m_signalled = true;
        notifyAll();
    }

    public synchronized boolean isSignalled()
    {
        return m_signalled;
    }

    public synchronized void resetSignalled()
    {
        m_signalled = false;
    }

    public synchronized void setErrorCode(int errorCode)
    {
        m_errorCode = errorCode;
    }

    public synchronized int getErrorCode()
    {
        return m_errorCode;
    }
}
