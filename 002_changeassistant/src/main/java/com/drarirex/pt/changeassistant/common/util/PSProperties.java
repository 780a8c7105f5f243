/*
 * Wraps java.util.Properties around a single file. open replaces the in-memory set with the file's
 * contents, get and put work only in memory, and save writes everything back with the header given
 * to putHeader. Nothing reaches the disk until save is called.
 */
package com.drarirex.pt.changeassistant.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A properties file. A name given with Windows separators is read with the platform's.
 */
public class PSProperties
{
    private final File m_file;
    private final Properties m_properties = new Properties();
    private String m_header;

    public PSProperties(String file)
    {
        // Backslashes become the platform separator, so on Unix "conf\a.properties" names
        // a.properties inside folder conf.
        m_file = new File(file.replace('\\', File.separatorChar));
    }

    /**
     * Loads the file; a missing or unreadable file leaves no properties.
     */
    public void open()
    {
        // Clearing first means keys put before open are lost, even when the file then cannot be
        // read.
        m_properties.clear();
        try (InputStream in = new FileInputStream(m_file))
        {
            m_properties.load(in);
        }
        catch (IOException e)
        {
        }
    }

    /**
     * @return the value, or an empty string when the key is not set
     */
    public String get(String key)
    {
        return m_properties.getProperty(key, "");
    }

    public void put(String key, String value)
    {
        m_properties.setProperty(key, value);
    }

    public void putHeader(String header)
    {
        m_header = header;
    }

    /**
     * Writes the file; a failure is printed and the file left as it was.
     */
    public void save()
    {
        // getParentFile is null for a bare file name, which then resolves against the working
        // directory.
        if (m_file.getParentFile() != null)
        {
            m_file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(m_file))
        {
            // With no header set, store writes no header comment line but still writes its
            // timestamp comment.
            m_properties.store(out, m_header);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
