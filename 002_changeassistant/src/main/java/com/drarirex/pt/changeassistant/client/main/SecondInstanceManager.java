/*
 * Prevents a second ChangeAssistant console from running by holding a lock file. The constructor
 * reads the XML file named by the xindice.configuration system property and takes the dbroot
 * attribute of its root-collection element. It then creates a FauxMutex at
 * dbroot/changeassistant/ChangeAssistant.lock. tryLock and unlock delegate to that mutex.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.sync.FauxMutex;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Manages the lock used to prevent a second instance of the ChangeAssistant's
 * interface from running.
 */
class SecondInstanceManager
{
    /**
     * Constructor.
     */
    public SecondInstanceManager()
    {
        initInstanceLock();
    }
    
    private void initInstanceLock()
    {
        Document systemSettings = null;
        Element rootCollection = null;
        String dbroot = null;
        
        try
        {   String path = System.getProperty("xindice.configuration");
            systemSettings = DomParseUtils.getDocument(path);
        }
        catch( EMFFileParseException ex )
        {   Logger.caught(ex);
            // If the settings cannot be read, the lock stays null, so tryLock reports false and
            // unlock does nothing.
            return;
        }
        
        try
        {   rootCollection = (Element) XPathAPI.selectSingleNode(systemSettings, "//xindice/root-collection");
            dbroot = rootCollection.getAttribute("dbroot");
        }
        catch( TransformerException ex)
        {   Logger.caught(ex);
            return;
        }
        
        // For a dbroot of "db" on Unix this creates "db/changeassistant/ChangeAssistant.lock".
        m_instanceLock = FauxMutex.create(dbroot+File.separatorChar+"changeassistant"+File.separatorChar+"ChangeAssistant.lock");
    }
    
    public boolean tryLock()
    {
        if( m_instanceLock == null )
        {   return false; }
        return m_instanceLock.tryLock();
    }
    
    public void unlock()
    {
        if( m_instanceLock == null )
        {   return; }
        m_instanceLock.unlock();
    }
    
    // the mutex used to ensure that only a single instance of the tool's console is running at any one time.
    private FauxMutex m_instanceLock = null;
}
