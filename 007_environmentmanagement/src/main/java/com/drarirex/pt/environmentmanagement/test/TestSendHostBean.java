package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.ApplicationServerConfig;
import com.drarirex.pt.environmentmanagement.mbeans.BaseConfig;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.mbeans.WebServerConfig;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.management.InstanceAlreadyExistsException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Test peer that builds MBeans from an XML file, registers them with the local MBean server and
 * notifies the hub. ValidateHostBean then compares the hub's copies with the beans that were sent.
 */
public class TestSendHostBean extends PeerSupport 
{

	private Vector          	_instantiatedMBeans = new Vector();
    private EMFLogger       		_logger;

  	public TestSendHostBean(  ) throws BaseEMFException 
  	{

    }
  	/**
  	 * _logger must be set before instantiateMBeans runs, because that method logs through it.
  	 */
  	public TestSendHostBean( String FileName, String BeanType  ) throws BaseEMFException 
  	{                                                 
    	System.out.println( "Starting" );
		startPeer();
	    _logger     = EMFLogger.getInstance( "EMF_CATEGORY" );
		System.out.println( "MakingBeans" );
		instantiateMBeans( FileName );
		System.out.println( "SendingBeans");
		CreateMBean( ); 
	}

	/**
	 * Returns false when no hub bean of the same type matches a sent bean in every attribute, and
	 * when a bean's query or comparison throws. Returns true when everything matches. It also
	 * returns true when no bean is an ApplicationServerConfig or WebServerConfig.
	 */
	public boolean ValidateHostBean( String ValidateType ) throws BaseEMFException 
	{
		IServer server = this.getConnection().getServer();
		Vector v = getInstantiatedMBeans();
		for ( int i=0; i < v.size(); i++ )
		{
			BaseConfig bean = (BaseConfig)v.elementAt( i );
			String SearchType;
			System.out.println("Before Try");
			if (bean instanceof ApplicationServerConfig )
			{
				SearchType = "Application Server";
			}
			else if (bean instanceof WebServerConfig )
			{
				SearchType = "Web Server";
			}
			else
				continue;
			    
			try 
			{
				System.out.println("In Try");
				String myid = this.getPeerName().getKeyProperty("id");
				// The one-second pause happens once per bean, so validating n matching beans takes
				// at least n seconds.
				Thread.sleep(1000);
				// Example: with peer id "3" and an application server bean, the pattern is
				// "com.drarirex:*,peerid=3,type=Application Server".
				Set results = server.query( new ObjectName( "com.drarirex:*,peerid=" + myid + ",type=" +SearchType), null);
				System.out.println( "Query " +"com.drarirex:*,peerid="+myid+",type="+SearchType );
				if (results.iterator().hasNext() )
					System.out.println( "Does have next");
				else
					System.out.println( "Does not have next");
					
				boolean matched = false;
				hubBeans:
				for ( Iterator iter = results.iterator(); iter.hasNext(); )
				{
					ObjectName name = (ObjectName)iter.next();
					DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy)server.getObject(name);
					Map m = proxy.getAllAttributes();
					Set set = m.keySet();
					for ( Iterator iterator = set.iterator(); iterator.hasNext(); )
					{
						String next    = (String)iterator.next();
						Attribute attribute   = (Attribute)m.get(next);
						Object value   = attribute.getValue();
						// The sent value is read from the local bean under the same attribute name
						// the hub reported. Any exception while comparing fails validation.
						Object beanvalue = bean.getAttribute(next);
						Attribute att2 = (Attribute)beanvalue;
						Object value2  = att2.getValue();
						if (value instanceof String[] )
						{	
							String[] array = (String[])value;
							String[] array2  = (String[])value2;
							// Arrays of different lengths differ; elements are compared null-safely.
							if (array2.length != array.length)
								continue hubBeans;
							for (int iCount = 0; iCount < array.length; iCount++)
							{
								if (array[iCount] != null )
									System.out.println(next + "- In Hub : " + array[iCount] + " Sent: " + array2[iCount] );

								if (!java.util.Objects.equals(array2[iCount], array[iCount]))
									continue hubBeans;
							}
						}
						else if (value instanceof UpdateInfo[] )
						{
							continue;
						}
						else if (value instanceof ArrayList && next.equals("MBeans" )) 
						{
								continue;
						}
						else
						{	
                        	System.out.println(next + "- In Hub : " + value + " Sent: " + value2 );
							// A null hub value matches only a null sent value.
							if (!java.util.Objects.equals(value, value2))
							{
								continue hubBeans;
							}
						}
                    }
                    matched = true;
                    break;
               }
               if (!matched)
                    return false;

			}
			catch ( Exception e ) 
			{
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	public void recreate() throws BaseEMFException 
	{

	}

	public String getType()
	{
		return "TESTHOSTBEAN";	
	}

	/**
	 * For each instantiated bean, this attaches this peer, populates it, registers it under its
	 * JMX name and notifies the hub when connected. A populate failure is only logged, and
	 * registration is still attempted.
	 */
	public void CreateMBean()  throws BaseEMFException 
	{

        Vector v = getInstantiatedMBeans();
        int i;
        for( i = 0 ; i < v.size() ; i++ ) 
        {
            BaseConfig bean = ( BaseConfig )v.elementAt( i );
            bean.setIPeer( this );
            try {
                bean.populateMBean();
            }
            catch ( BaseEMFException tpe ) {
                // log an error saying ( BaseEMFException tpe ) caught
                // trying to populate the MBean
                m_logger.error( tpe.traceBack() );
            }
            catch ( Exception e ){
                // log an error saying unexpected exception caught while instanciating an mbean
                m_logger.error( "unexpected exception caught while instanciating an mbean" );
            }

			try 
			{
				try
				{
					// InstanceAlreadyExistsException is caught on its own so that a bean already
					// registered still reaches notifyChanged.
					getMBeanServer().registerMBean( bean, bean.getObjectName().toJMX() );
				}
				catch ( InstanceAlreadyExistsException iaee )
				{
					m_logger.error( "Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub" );
				}
                if (this.getConnection() != null)
                {
                    bean.notifyChanged();
                }
			}
			catch ( BaseEMFException tpe ) 
			{
                // log an error sating BaseEMFException e caught trying to register
                m_logger.error( tpe.traceBack() );
				m_logger.error( "Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub" );
			}
			catch ( Exception e ) 
			{
				m_logger.error( "Error registering MBean. This could be because of an automatic recrawl or revalidation that has been issued by the hub" );
			}
        }
	}

	public Vector getInstantiatedMBeans() 
	{
		return _instantiatedMBeans;
	}

	/**
	 * Reads <EnvmetadataPath>envmetadata/data/<filename>, using File.separator. Each top-level
	 * element with an MBEANCLASS child becomes an instance of that class. Every other child
	 * element X calls setX(String) with its text, e.g. <Port>9000</Port> calls setPort("9000").
	 * Failures for one bean or property are logged and skipped. A null document throws
	 * EMFFileParseException.
	 */
	public void instantiateMBeans(String filename) throws BaseEMFException 
	{

        Document rootDoc = null;
       	rootDoc = DomParseUtils.getDocument( EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + File.separator + "data" + File.separator + filename );

        if ( rootDoc != null ) 
        {
            Node rootNode = rootDoc.getDocumentElement();
            NodeList  nodeList = rootNode.getChildNodes();
            for ( int i = 0 ; i < nodeList.getLength() ; i++ ) 
            {
                Node to_work_on = null;
                Node n = nodeList.item( i );
                if ( n.getNodeType() == Node.ELEMENT_NODE ) 
                {
                    to_work_on = n;
                    // got the node
                    String mBeanClass = unMarshellThisNodeAndGetMBeanClass( to_work_on );
                    Vector v = unMarshellThisNodeAndGetNameValuePairs( to_work_on );
                    if ( mBeanClass != null ) 
                    {
                        Class clazz;
                        try 
                        {
                            clazz = Class.forName( mBeanClass );
                            Object mbean_obj = null;
                            try 
                            {
                                // The MBean class needs an accessible no-argument constructor.
                                // Otherwise the bean is logged and left out.
                                mbean_obj = clazz.newInstance();
                                int iCount2;
                                if ( v != null ) 
                                {
                                    for( iCount2 = 0 ; iCount2 < v.size() ; iCount2++ ) 
								{
                                        String nvPair[] = ( String[] )v.elementAt( iCount2 );
									if ( nvPair.length != 2 )
									{
										_logger.error( "Error getting properties for MBean " + mBeanClass + ". Ignoring the MBean" );
										continue;
									}
                                        String property_name = nvPair[ 0 ];
                                        String property_value = nvPair[ 1 ];
                                        // MBEANCLASS is itself one of the child elements, so it is
                                        // skipped here instead of calling setMBEANCLASS.
                                        if ( property_name.compareTo( "MBEANCLASS" ) != 0 ) 
									{
										Method setMethod = null;
                                            //call the setproperty_name method on the object
										Object arguments[] = { property_value };
                                            //geting the class object for the Method.Not to   be confused with clazz
										Class c = mbean_obj.getClass();
                                            //defining the method signatures
										Class parameterTypes[] = { classForName("java.lang.String") };
                                            //calling the method
										String setMethodName = "set" + property_name;
                                            
										try 
										{
											_logger.debug( "calling " + setMethodName + " on mBeanClass" );
											setMethod = c.getMethod( setMethodName,parameterTypes );
											setMethod.invoke( mbean_obj, arguments );
										} 
										catch ( NoSuchMethodException nsme ) 
										{
                                                    // log an error stating that ( NoSuchMethodException nsme ) was caught trying to	 perform the function mentioned
											_logger.error( "Failed calling " + setMethodName + " on mBeanClass" );
										}
										catch ( IllegalAccessException iae ) 
										{
											_logger.error( "Failed calling " + setMethodName + " on mBeanClass" );
                                                    // log an error stating that (	IllegalAccessException iae ) was caught trying to perform the function mentioned
										} 
										catch ( InvocationTargetException ite ) 
										{
											_logger.error( "Failed calling " + setMethodName + " on mBeanClass" );
                                                    // log an error stating that ( InvocationTargetException ite ) was caught trying to perform the function mentioned
										}
									}
								} // end setting properties
							} // end if property valueS WERE NOT NULL
                                // The bean is kept even when some of its setters failed.
                                _instantiatedMBeans.add( mbean_obj );
                            }
                            catch ( InstantiationException ie ){
                                // log an error sating ( InstantiationException ie ) caught trying to create MBean with name mBeanClass. 
                                // Ignoring this MBean
                                _logger.error( "InstantiationException while creating MBean " + mBeanClass + ". Ignoring this MBean" );
                            }
                            catch ( IllegalAccessException iae ){
                                _logger.error( "InstantiationException while creating MBean " + mBeanClass + ". Ignoring this MBean" );
                                // log an error sating ( IllegalAccessException iae ) caught trying to create MBean with name mBeanClass.
                                // Ignoring this MBean
                            }
                        }
                        catch ( ClassNotFoundException cnfe ){
                            _logger.error( "ClassNotFoundException while creating MBean " + mBeanClass + ". Ignoring this MBean" );
                            // log an error sating ( ClassNotFoundException cnfe ) caught trying to create MBean with name mBeanClass.
                            // Ignoring this MBean
                        }
                    }
                    else {
                        // log an error saying the MBean class is missing for this node
                        _logger.error ( "Error!. Missing MBean class for node " + to_work_on.getNodeName() + ". Ignoring this component" );
                    }
                }
            }
        }
			else throw new EMFFileParseException( "search-results.xml", 413, 905, null );
    }

	/**
	 * Returns the text of the first MBEANCLASS child element, or null when there is none, which
	 * makes the caller skip the node.
	 */
	private String unMarshellThisNodeAndGetMBeanClass( Node to_work_on ) 
	{
        NodeList nodes = to_work_on.getChildNodes();
        for( int i = 0 ; i < nodes.getLength() ; i++ ) 
        {
            Node n = nodes.item( i );
            if ( ( n.getNodeType() == Node.ELEMENT_NODE )
                && n.getNodeName().equals( "MBEANCLASS" ) ) 
            {
                    return unmarshallText( n );
            } 
        }
        return null;
    }

    /**
     * Every child element becomes a {name, text} pair in document order, MBEANCLASS included.
     */
    private Vector unMarshellThisNodeAndGetNameValuePairs( Node to_work_on ) 
    {
        Vector ret_value = null;
        NodeList nodes = to_work_on.getChildNodes();
        if ( nodes != null ) 
        {
            ret_value = new Vector();
        }
        for( int i = 0 ; i < nodes.getLength() ; i++ ) 
        {
            Node n = nodes.item( i );
            if ( n.getNodeType() == Node.ELEMENT_NODE ) 
            {
                String nvPair[] = new String[ 2 ];
                nvPair[ 0 ] = n.getNodeName();
                nvPair[ 1 ] = unmarshallText( n );
                ret_value.add( nvPair );
            }
        }
        return ret_value;
    }

    /**
     * Concatenates direct TEXT_NODE children only. CDATA sections and text inside nested elements
     * are not included.
     */
    private String unmarshallText( Node textNode ) 
    {
        StringBuffer buf = new StringBuffer();
        NodeList nodes = textNode.getChildNodes();
        for( int i = 0 ; i < nodes.getLength() ; i++ ) 
        {
            Node n = nodes.item( i );
            if ( n.getNodeType() == Node.TEXT_NODE ) 
            {
                buf.append( n.getNodeValue() );
            }
        }
        return buf.toString();
    }

	public void destroy_peer()
	{
		destroy();
	}
	/**
	 * A missing class is rethrown as NoClassDefFoundError. That is an Error, so the exception
	 * handlers around the setter calls do not catch it.
	 */
	static Class classForName(String className) 
	{
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cause) {
            throw new NoClassDefFoundError(cause.getMessage());
        }
    }

}
