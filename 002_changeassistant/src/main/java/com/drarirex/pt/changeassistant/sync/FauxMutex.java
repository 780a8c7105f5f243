/*
 * Opens the lock file read-write and takes a non-blocking exclusive lock on its channel. The file
 * stays open until unlock releases the lock and closes it. tryLock and unlock are synchronized, so
 * one instance changes its state from one thread at a time.
 */
package com.drarirex.pt.changeassistant.sync;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * A mutex between processes, held as a lock on a file.
 */
public class FauxMutex
{
    private final File m_file;
    private RandomAccessFile m_raf;
    private FileLock m_lock;

    private FauxMutex(File file)
    {
        m_file = file;
    }

    public static FauxMutex create(String lockFile)
    {
        return new FauxMutex(new File(lockFile));
    }

    /**
     * @return true when the lock is now held by this mutex, false when another holds it
     */
    public synchronized boolean tryLock()
    {
        // A repeated call while the lock is held returns true without locking again, so a single
        // unlock releases it.
        if (m_lock != null)
        {
            return true;
        }
        try
        {
            if (m_file.getParentFile() != null)
            {
                m_file.getParentFile().mkdirs();
            }
            m_raf = new RandomAccessFile(m_file, "rw");
            m_lock = m_raf.getChannel().tryLock();
        }
        catch (IOException | java.nio.channels.OverlappingFileLockException e)
        {
            m_lock = null;
        }
        if (m_lock == null)
        {
            // When tryLock returns null because another process holds the lock, the file is closed
            // so no handle is left open.
            close();
        }
        return m_lock != null;
    }

    public synchronized void unlock()
    {
        try
        {
            if (m_lock != null)
            {
                m_lock.release();
            }
        }
        catch (IOException e)
        {
        }
        m_lock = null;
        close();
    }

    private void close()
    {
        try
        {
            if (m_raf != null)
            {
                m_raf.close();
            }
        }
        catch (IOException e)
        {
        }
        m_raf = null;
    }
}
