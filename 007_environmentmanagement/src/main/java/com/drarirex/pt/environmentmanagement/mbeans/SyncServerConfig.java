package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

import javax.management.MBeanNotificationInfo;
import javax.management.NotificationBroadcasterSupport;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SyncServerConfig	extends NotificationBroadcasterSupport
						implements SyncServerConfigMBean
{
	// instance variables
	/**
     * Document element
     */
	private Element m_elemConfig;
	
	/**
     * This MBean's name
     */
	private ObjectName m_nameThis;

	// constructors
	/**
	 * Standard MBean constructor
	 */
	public SyncServerConfig(String sConfigPath)
	{
		DocumentBuilderFactory	builderFactory;
		DocumentBuilder	builder;
		Document	docConfig;
		
		// get document builder factory
		builderFactory = DocumentBuilderFactory.newInstance();
		
		// parse XML configuration file
		docConfig = null;
		builder = null;
		try
		{
			// do not resolve external entities
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setExpandEntityReferences(false);
			builder = builderFactory.newDocumentBuilder();
			docConfig = builder.parse(new BufferedInputStream(new FileInputStream(sConfigPath)));
			m_elemConfig = docConfig.getDocumentElement();
			// The config path is the id value; it is quoted when it holds characters that an
			// unquoted value may not contain.
			String sId = sConfigPath;
			if (sId.matches("(?s).*[,=:\"*?\n].*"))
				sId = javax.management.ObjectName.quote(sId);
			m_nameThis = new ObjectName("DrariRex:type=SyncServer,id=" + sId);
		}
		catch (Exception e)
		{
			// Any failure, including a parser that rejects these features, stops construction.
			throw new IllegalStateException("Cannot load sync server configuration: " + sConfigPath, e);
		}
		
	}

	// MBean interface methods
	/**
	 * @return MBean's ObjectName
	 */
	public ObjectName getObjectName()
	{
		return m_nameThis;
	}
	
	public MBeanNotificationInfo[]	getNotificationInfo()
	{
		MBeanNotificationInfo[]	notifications;
		
		// setup single-element array
		notifications = new MBeanNotificationInfo[1];
		// Declares a single notification type, the retry notification.
		notifications[0] = 
			new com.drarirex.pt.environmentmanagement.jmxaliases.MBeanNotificationInfo(new String[] { "com.drarirex.syncserver.RetryNotification"}
									, "com.drarirex.syncserver.RetryNotification"
									, "Notification published when any command encounters a retry event").toJMX();
		
		// return info array
		return notifications;
	}

	/**
	 * @return Maximum time slice
	 */
	public long getMaxTimeSlice()
	{
		String	sValue;
		long	lValue;
		
		// get text value
		sValue = getChildElementValue(m_elemConfig, "max-timeslice");
		
		// convert to long
		lValue = Long.parseLong(sValue);
		
		// return it
		return lValue;
	}
	
	/**
	 * @return primary domain
	 */
	public String getPrimaryDomain()
	{
		return getChildElementValue(m_elemConfig, "primary-domain");
	}
	
	/**
	 * @return trace level
	 */
	public long getTraceLevel()
	{
		return Long.parseLong(getChildElementValue(m_elemConfig, "trace-level"));
	}
	
	/**
	 * These operations only print and report success.
	 */
	public boolean clearStatistics()
	{
		System.out.println("SyncServerConfig.clearStatistics()");
		return true;
	}
	
	public boolean shutdown()
	{
		System.out.println("SyncServerConfig.shutdown()");
		return true;
	}
	
	public boolean startup()
	{
		System.out.println("SyncServerConfig.startup()");
		return true;
	}
	/**
	 * @param elemParent parent element
	 * @param sChildName child element name
	 * @return child text value
	 */
	public static String getChildElementValue(Element elemParent, String sChildName)
	{
		NodeList	children;
		Node		child;
		int			iElement;
		Node		text;
		
		// loop through children
		children = elemParent.getChildNodes();
		// Only direct children are searched and the first name match wins, even if it has no text.
		for (iElement = 0;  iElement < children.getLength();  iElement = iElement+1)
		{
			// get current element
			child = children.item(iElement);
			
			// does the name match?
			if (child.getNodeName().compareTo(sChildName) == 0)
			{
				// found it, let's get text
				text = child.getFirstChild();
				if (text != null)
				{
					// Returns the first child's value untrimmed; if that child is an element
					// rather than text, the value is null.
					return text.getNodeValue();
				}
				else
				{
					return null;
				}
			}
		}
		
		// if we made it to here, we couldn't find it
		return null;
	}
}
