/*
 * Holds the GUI settings as one shared, lazily loaded instance backed by settings.xml in the
 * working directory. get() builds the instance from that file with XMLEncoding.fromXML, or uses
 * the field defaults when no file exists. The setters change only the in-memory object. Nothing
 * reaches disk until save() writes the whole object through LoggingXMLEncoder, so callers must
 * call save() after changing values they want to keep.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.XMLEncoding;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Used to manage GUI settings.
 */ 
public class Settings 
{
    /**
     * If settings.xml exists but cannot be parsed or decoded, the exception is logged, m_settings
     * stays null and null is returned; each later call tries the file again until it loads.
     */
    public static Settings get()
    {
        if (m_settings == null)
        {
            File file = new File("settings.xml");

            if (file.exists())
            {
                try
                {
                    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                    try
                    {
                        // the settings file carries no DOCTYPE; refuse one to keep external entities out
                        builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    }
                    catch(ParserConfigurationException ignored)
                    {
                        // feature not supported by this parser
                    }
                    DocumentBuilder  builder = builderFactory.newDocumentBuilder();
                    Document document = builder.parse(new InputSource(new FileInputStream(file)));
                    // The decoded object must be a Settings; any other type fails this cast, which
                    // is caught and logged like a parse error.
                    m_settings = (Settings)XMLEncoding.fromXML(document);
                }
                catch(Exception ex)
                {
                    Logger.caught(ex);
                }
            }
            else
            {
                // Defaults are not written to disk here; settings.xml appears only after save() is
                // called.
                m_settings = new Settings();
            }
        }
        return m_settings;
    }

    public String getDownloadDirectory()
    {
        return m_downloadDirectory;
    }

    /**
     * Window geometry in pixels, restored from or stored into the shared instance.
     */
    public int getMainHeight()
    {
        return m_mainHeight;
    }
    public int getMainLeft()
    {
        return m_mainLeft;
    }
    public int getMainTop()
    {
        return m_mainTop;
    }
    public int getMainWidth()
    {
        return m_mainWidth;
    }
    public int getPort()
    {
        return m_port;
    }
    public String getReceiverAddress()
    {
        return m_receiverAddress;
    }
    public String getSenderAddress()
    {
        return m_senderAddress;
    }
    public String getSMTPServer()
    {
        return m_SMTPServer;
    }
    public boolean getSendNotifications()
    {
        return m_sendNotifications;
    }    
    public boolean isTemplateMode()
    {
    	return m_templateMode;
    }
    public boolean isMidMarket()
    {
    	return m_midMarket;
    }
    public boolean getViewActivity()
    {
        return m_viewActivity;
    }    
    public boolean getViewDocumentation()
    {
        return m_viewDocumentation;
    }
    public boolean getViewStepDetails()
    {
        return m_viewStepDetails;
    }
    /**
     * Directory paths start as empty strings, except the last directory, which starts as c:\\.
     */
    public String getPSHOME()
    {
    	return m_PSHOME;
    }
    public String getStagingDirectory()
    {
    	return m_StagingDirectory;
    }
    public String getDocumentDirectory()
    {
        return m_documentDirectory;
    }

    public void setDocumentDirectory(String directory)
    {
        m_documentDirectory = directory;
    }

    public String getOutputDirectory()
    {
    	return m_OutputDirectory;
    }
    public String getLastDirectory()
    {
    	return m_lastDirectory;
    }
    
    public String getProxyHost()
    {
    	return m_proxyHost;
    }
    public int getProxyPort()
    {
    	return m_proxyPort;
    }
    public String getCCLogonSite()
    {
    	return m_CCLogonSite;
    }
    public String getCCActionURL()
    {
    	return m_CCActionURL;
    }
    public String getCCTargetURL()
    {
    	return m_CCTargetURL;
    }
    public String getCCPrivatePolicyURL()
    {
    	return m_CCPrivatePolicyURL;
    }
    public String getUGURL()
    {
    	return m_UGURL;
    }
    public String getIBServerURL()
    {
        return m_IBServerURL;
    }
    public String getIBUploadNode()
    {
        return m_IBUploadNode;
    }
    public String getIBUploadMessage()
    {
        return m_IBUploadMessage;
    }
    public String getIBDownloadNode()
    {
        return m_IBDownloadNode;
    }
    public String getIBDownloadMessage()
    {
        return m_IBDownloadMessage;
    }
           
    public void setDownloadDirectory(String directory)
    {
        m_downloadDirectory = directory;
    }
    public void setMainHeight(int height)
    {
        m_mainHeight = height;
    }
    public void setMainLeft(int left)
    {
        m_mainLeft = left;
    }
    public void setMainTop(int top)
    {
        m_mainTop = top;
    }
    public void setMainWidth(int width)
    {
        m_mainWidth = width;
    }
    public void setPort(int port)
    {
        m_port = port;
    }
    public void setReceiverAddress(String address)
    {
        m_receiverAddress = address;    
    }
    public void setSenderAddress(String address)
    {
        m_senderAddress = address;    
    }
    public void setSendNotifications(boolean send)
    {
        m_sendNotifications = send;
    }
    public void setSMTPServer(String server)
    {
        m_SMTPServer = server;
    }
    public void setTemplateMode(boolean mode)
    {
    	m_templateMode = mode;
    }
    public void setMidMarket(boolean midMarket)
    {
        m_midMarket = midMarket;
    }
    public void setViewActivity(boolean view)
    {
        m_viewActivity = view;
    }
    public void setViewDocumentation(boolean view)
    {
        m_viewDocumentation = view;
    }
    public void setViewStepDetails(boolean view)
    {
        m_viewStepDetails = view;
    }
    public void setPSHOME(String home)
    {
    	m_PSHOME = home;
    }
    public void setStagingDirectory(String directory)
    {
    	m_StagingDirectory = directory;
    }
    public void setOutputDirectory(String directory)
    {
    	m_OutputDirectory = directory;
    }
    public void setLastDirectory(String directory)
    {
    	m_lastDirectory = directory;
    }
    
    public void setProxyHost(String name)
    {
    	m_proxyHost = name;
    }
    public void setProxyPort(int port)
    {
    	m_proxyPort = port;
    }
    public void setCCLogonSite(String url)
    {
    	m_CCLogonSite = url;
    }
    public void setCCActionURL(String url)
    {
    	m_CCActionURL = url;
    }
    public void setCCTargetURL(String url)
    {
    	m_CCTargetURL = url;
    }
    public void setCCPrivatePolicyURL(String url)
    {
    	m_CCPrivatePolicyURL = url;
    }
    public void setUGURL(String url)
    {
    	m_UGURL = url;
    }
    public void setIBServerURL(String url)
    {
        m_IBServerURL = url;
    }
    public void setIBUploadNode(String name)
    {
        m_IBUploadNode = name;
    }
    public void setIBUploadMessage(String name)
    {
        m_IBUploadMessage = name;
    }
    public void setIBDownloadNode(String name)
    {
        m_IBDownloadNode = name;
    }
    public void setIBDownloadMessage(String name)
    {
        m_IBDownloadMessage = name;
    }
           
    public void save()
    {
        try
        {
        	// Overwrites settings.xml in the working directory with the current state of this
        	// object. Failures are only logged, so the caller is not told that the save failed.
        	LoggingXMLEncoder encoder = new LoggingXMLEncoder(new FileOutputStream("settings.xml"));
            encoder.writeObject(this);
            encoder.close();
        }
        catch(Exception ex)
        {
            Logger.caught(ex);
        }
    }

    /**
     * The default main window is 800 by 800 at the top-left corner, 0,0.
     */
    private int m_mainHeight = 800;
    private int m_mainLeft = 0;
    private int m_mainTop = 0;
    private int m_mainWidth = 800;
    private int m_port = 0;
    private String m_receiverAddress = "";
    private String m_senderAddress = "";
    /**
     * Notifications are off by default, and the address and server strings start empty.
     */
    private boolean m_sendNotifications = false;
    private String m_SMTPServer = "";
    private boolean m_templateMode = false;
    private boolean m_midMarket = false;
    /**
     * All three views start visible.
     */
    private boolean m_viewActivity = true;
    private boolean m_viewDocumentation = true;
    private boolean m_viewStepDetails = true;
    private String m_PSHOME = "";
    private String m_StagingDirectory = "";
    private String m_OutputDirectory = "";
    private String m_documentDirectory = "";
    /**
     * A Windows-style default for the last directory used.
     */
    private String m_lastDirectory = "c:\\";
    
        
    /**
     * These fields have no initializer, so a freshly created Settings returns null for each String
     * and 0 for the proxy port until they are set or loaded.
     */
    private String m_proxyHost;
    private int m_proxyPort;    
    private String m_CCLogonSite;
    private String m_CCActionURL;
    private String m_CCTargetURL;
    private String m_CCPrivatePolicyURL;
    private String m_UGURL;
    private String m_IBServerURL;
    private String m_IBUploadNode;
    private String m_IBUploadMessage;
    private String m_IBDownloadNode;
    private String m_IBDownloadMessage;
    
    /**
     * Also starts null, unlike the other directories, which start empty.
     */
    private String m_downloadDirectory;
    /**
     * The shared instance returned by get(); it stays null after a failed load.
     */
    private static Settings m_settings;
}
