/*
 * Adds a volatile status to Thread, so a status set by the worker is seen by other threads that
 * read it. It starts at 0 until setStatus is called.
 */
package com.drarirex.pt.changeassistant.common.util;

/**
 * A worker thread that reports how its work ended: 0 for success.
 */
public class PSThread extends Thread
{
    private volatile int m_status;

    public PSThread()
    {
    }

    public PSThread(String name)
    {
        super(name);
    }

    public int getStatus()
    {
        return m_status;
    }

    public void setStatus(int status)
    {
        m_status = status;
    }
}
