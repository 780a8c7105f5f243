/*
 * Wraps at most one RandomAccessFile opened on this path. open closes any earlier one first,
 * creates parent folders for writing and places the pointer at the end in "a" mode. The read,
 * write and clear methods need an open file.
 */
package com.drarirex.pt.changeassistant.common.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file that can be opened for reading ("r"), writing ("rw") or appending ("a").
 */
public class PSFile extends File
{
    /**
     * Null while closed; set by open and cleared by close.
     */
    private RandomAccessFile m_file;

    public PSFile(String name)
    {
        super(name);
    }

    public PSFile(String dir, String name)
    {
        super(dir, name);
    }

    public void open(String mode) throws IOException
    {
        // Reopening releases any file already open.
        close();
        // Parent folders are made only for modes that write.
        if (!mode.equals("r") && getParentFile() != null)
        {
            getParentFile().mkdirs();
        }
        // "a" opens as "rw"; other modes go to RandomAccessFile unchanged, which accepts only its
        // own modes.
        m_file = new RandomAccessFile(this, mode.equals("a") ? "rw" : mode);
        if (mode.equals("a"))
        {
            // The pointer starts at the end, so writes append.
            m_file.seek(m_file.length());
        }
    }

    public boolean isOpen()
    {
        return m_file != null;
    }

    public void close()
    {
        if (m_file != null)
        {
            try
            {
                // A close error is ignored, and the file still counts as closed.
                m_file.close();
            }
            catch (IOException e)
            {
            }
            m_file = null;
        }
    }

    /**
     * @return the rest of the file, from the current position, as text
     */
    public String readBuffer() throws IOException
    {
        // The byte count is cast to int, so the rest must fit in an int-sized array.
        byte[] b = new byte[(int) (m_file.length() - m_file.getFilePointer())];
        m_file.readFully(b);
        // Decoded with the platform's default charset.
        return new String(b);
    }

    public void write(byte[] b, int offset, int length) throws IOException
    {
        m_file.write(b, offset, length);
    }

    public void writeLine(String line) throws IOException
    {
        // Ends the line with the platform's separator; bytes use the default charset.
        m_file.write((line + System.getProperty("line.separator")).getBytes());
    }

    /**
     * Empties the open file.
     */
    public void clear() throws IOException
    {
        // Also moves the pointer back to 0, so the next write starts at the beginning.
        m_file.setLength(0);
    }

    public String getFileName()
    {
        return getName();
    }
}
