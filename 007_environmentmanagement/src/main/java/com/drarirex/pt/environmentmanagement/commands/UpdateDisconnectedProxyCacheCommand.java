/*
 * Replaces the JMX registration of a disconnected proxy with a fresh DisconnectedMBeanProxy built
 * from a snapshot of an MBean's info and attributes. The constructor takes that snapshot from one
 * MBean server. execute later runs against a peer's server: when the name has a peerid it records
 * the bean under that peer in the hub state, then it unregisters whatever holds the name, checks
 * the name's key properties, and registers and persists the new proxy. For Web Server, Application
 * Server and Process Scheduler proxies with a non-empty env key, it first creates and persists an
 * Environment MBean, or copies the proxy's environment attributes into the existing one and adds
 * the proxy name to its MBeans collection. A failure in that environment step ends execute with a
 * BeanRegistrationException before the proxy is registered.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.BeanRegistrationException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.HubMBeanPersistance;
import com.drarirex.pt.environmentmanagement.hub.HubStateInformation;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.ReflectionException;

/**
 * Update the Cache of a Disconnected Proxy.
 * This unregisters the old DisconnectedMBeanProxy and registers
 * a new one built from the cached mbean data. For server proxies
 * the matching environment mbean is created or updated as well.
 *
 */
public class UpdateDisconnectedProxyCacheCommand implements ICommand
{

   /**
    * Constructor
    * 
    * @param name
    * @param server
    * @throws InstanceNotFoundException 
    * @throws ReflectionException 
    * @throws IntrospectionException 
    */
	public UpdateDisconnectedProxyCacheCommand(ObjectName name, MBeanServer server) throws InstanceNotFoundException, IntrospectionException, ReflectionException
    {
        
        // Reads the source MBean's metadata and current attributes once, here, so execute builds
        // the proxy from these stored values and never queries the source server again; exceptions
        // from getMBeanInfo reach the caller.
        m_name = name;
        javax.management.MBeanInfo beanInfo = server.getMBeanInfo(m_name.toJMX());
        m_info = MBeanInfo.convertJMXMBeanInfoToMBeanInfo(beanInfo);
        m_attributes = DisconnectedMBeanProxy.getMBeanAttributes(server, m_name);
    }
	
	public ObjectName getSource()
	{
		return null;
	}

	public ObjectName getTarget()
	{
		return null;
	}
    public boolean execute(IPeer peer) throws BaseEMFException
    {
    	HubStateInformation healthState = null;
	    HubMBeanPersistance mBeanPersistanceInstance = null;

		try {
			healthState = HubStateInformation.getStateInforInstance();
			mBeanPersistanceInstance = HubMBeanPersistance.getInstance();
			
			m_name.getKeyProperty("env");
	        String peerid = m_name.getKeyProperty("peerid");
	        int iEnvId = -1;
		    long lpeerID = -1;
		    // Only a name with a peerid key is recorded in the hub state. A value that is not a
		    // decimal long makes parseLong throw NumberFormatException, which neither catch below
		    // handles, so execute stops there.
		    if (peerid != null)
	        {
	        	lpeerID  = Long.parseLong(peerid);
	        	
	        }
		    if (lpeerID != -1)
	        {
	        	ObjectName peerObjName = Server.createPeerObjectName(lpeerID);
	        	healthState.addMBeanToPeer(iEnvId, peerObjName.toString(), m_name.toString());
	        }
			// Unregistering first frees the name for the registerMBean call at the end. A missing
			// or unremovable old proxy is ignored here, but if the old one stays registered the
			// final registration fails and execute throws BeanRegistrationException.
			peer.getMBeanServer().unregisterMBean(m_name.toJMX());
		} catch (InstanceNotFoundException eNotFound)
	    {
			// the old proxy may not be registered; carry on
	    } catch (MBeanRegistrationException eRegistration)
	    {
	    	// the old proxy could not be unregistered; carry on
	    }
    	
	    
	    // The proxy is built before validation because its attribute map is the source of the
	    // environment values copied below.
	    DisconnectedMBeanProxy proxy = new DisconnectedMBeanProxy(peer, m_name, m_info, m_attributes);
	    System.out.println("Registering proxy type= " + m_name.getKeyProperty("type"));
	    // This check runs before the type-specific branch, which calls equals on the type and
	    // would otherwise throw NullPointerException for a name without one.
	    if(m_name.getKeyProperty("type") == null || m_name.getKeyProperty("type").equals(""))
		{
			//proxy without a type cannot be registered
			throw new BaseEMFException(428, 919, null);
		}
	    //if arrived here, pretty much good to go.. Will register proxy with peer
	    
	    	if((m_name.getKeyProperty("type").equals("Web Server") ||  m_name.getKeyProperty("type").equals("Application Server") ||  m_name.getKeyProperty("type").equals("Process Scheduler")))
    		{
    			// The three server types must also carry domain, path and peerid keys. Each
    			// missing key throws the same BaseEMFException with the name as its only argument.
    			// Other types skip these checks and the environment step entirely.
    			if(m_name.getKeyProperty("domain") != null  )
	    		{
	    			if(m_name.getKeyProperty("path") != null)
	    			{
	    				if(m_name.getKeyProperty("peerid") != null)
	    				{
	    	//create the environment if it is not registered yet, otherwise update it
		    				String envID = m_name.getKeyProperty("env");
		    				try
		    				{
		    					// A missing or empty env key skips the environment step and goes
		    					// straight to registering the proxy.
		    					if(envID != null && !envID.equals(""))
		    					{
		    						ObjectName envObjName  = Environment.createObjectNameFromEnvID(envID);
		    						if(!peer.getMBeanServer().isRegistered(envObjName.toJMX()))
		    						{
		    							//create an environment
		    							Environment envmbean = new Environment();
		    							
		    							Map proxy_attributes = proxy.getAllAttributes();
		    							Set set = proxy_attributes.keySet();
		    							Iterator iter = set.iterator();
		    							// GUID comes from the env key rather than from the proxy's
		    							// attributes.
		    							envmbean.setAttribute(new Attribute("GUID" , envID).toJMX());
		    							Vector environment_vector = new Vector();
		    							int iCount = 0;
		    							// Only proxy attributes whose names appear in
		    							// Environment.environment_attribute_names are copied. In
		    							// this creation branch they are copied as they are, empty
		    							// values included.
		    							while(iCount < Environment.environment_attribute_names.length)
		    							{
		    								environment_vector.add(Environment.environment_attribute_names[iCount]);
		    								iCount++;
		    							}
		    							while(iter.hasNext())
		    							{
		    								String attribute_name = (String)iter.next();
		    								if( environment_vector.contains(attribute_name) ){ 
		    									envmbean.setAttribute( ((Attribute)proxy_attributes.get(attribute_name)).toJMX());
		    								}
		    							}
		    							// The environment is registered first, then given this
		    							// proxy's name and persisted.
		    							peer.getMBeanServer().registerMBean( envmbean, envObjName .toJMX());
		    							System.out.println("creating environment: " + envObjName);
		    							
		    							envmbean.addMBean(m_name );
		    							mBeanPersistanceInstance.saveThisBeanToPersistance(envmbean);
		    						}
		    						else
		    						{
		    							//then already exists
		    							
		    							Map proxy_attributes = proxy.getAllAttributes();
		    							Set set = proxy_attributes.keySet();
		    							Iterator iter = set.iterator();
		    							Vector environment_vector = new Vector();
		    			    			int iCount = 0;
		    			    			while(iCount < Environment.environment_attribute_names.length)
		    			    			{
		    			    				environment_vector.add(Environment.environment_attribute_names[iCount]);
		    			    				iCount++;
		    			    			}
		    			    			while(iter.hasNext())
		    			    			{
		    			    				
		    			    				String attribute_name = (String)iter.next();
		    			    				//Simply set the environment attributes
		    			    				
		    			    				if(attribute_name != null &&  environment_vector.contains(attribute_name) ){ 
		    			    					Attribute attribute = ((Attribute)proxy_attributes.get(attribute_name));		    			    					
		    			    					// Non-empty values overwrite the environment's. For
		    			    					// example, an Application Server proxy whose
		    			    					// attribute is "" resets that environment attribute
		    			    					// to Environment's empty object for the name, while
		    			    					// a Web Server proxy with the same "" leaves it
		    			    					// unchanged.
		    			    					if(attribute != null  && attribute.getValue() != null && !checkIfEmpty(attribute))
		    			    					{
		    			    						peer.getMBeanServer().setAttribute(envObjName.toJMX() , attribute.toJMX());	
		    			    					}
		    			    					else
		    			    					{
		    			    						if(!m_name.getKeyProperty("type").equals("Web Server") && attribute != null)
		    			    						{
		    			    							//so get the empty value for the attribute
		    			    							Object obj = Environment.getEnvironmentEmptyObjectForAttribute(attribute_name);
		    			    							peer.getMBeanServer().setAttribute(envObjName.toJMX() , new Attribute(attribute_name , obj ).toJMX());	
		    			    						}
		    			    					}
		    			    				}
		    			    			}
		    							// MBeans is read, extended with this name only if it is
		    							// absent, and written back, so running the command twice
		    							// for one proxy lists it once.
		    							Collection collec = (Collection) ((Attribute)peer.getMBeanServer().getAttribute(envObjName.toJMX() , "MBeans")).getValue();
		    							if(!collec.contains(m_name) )
		    							{
		    								//if not contain , then add 							
		    								System.out.println("adding proxy:" + m_name + " to environment id:" + envID);
		    								collec.add(m_name);
		    								peer.getMBeanServer().setAttribute(envObjName.toJMX() , new Attribute("MBeans" , collec ).toJMX() );
		    							}
		    						}
		    					}
		    				}
		    				catch(MBeanRegistrationException e)
		    				{
		    					// Every JMX failure in the environment step becomes a
		    					// BeanRegistrationException through commonRegistrationException,
		    					// so in that case the proxy itself is never registered.
		    					commonRegistrationException(peer);
		    				}catch(MBeanException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
		    				catch(InstanceAlreadyExistsException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
		    				catch(InstanceNotFoundException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
		    				catch(AttributeNotFoundException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
		    				catch(ReflectionException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
		    				catch(NotCompliantMBeanException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
		    				catch(InvalidAttributeValueException e)
		    				{
		    					commonRegistrationException(peer);
		    				}
	    				}
	    				else
	    				{
	    					//invalid argument . so report error.
	    					Vector v = new  Vector();
	    					v.add(m_name.toString());
	    					throw new BaseEMFException(428, 919, 
	    							v, null, null );  
	    				}
	    			
	    			}
	    			else
	    			{
	    				//invalid argument . so report error.
	    				Vector v = new  Vector();
    					v.add(m_name.toString());
    					throw new BaseEMFException(428, 919, 
    							v, null, null );      					
	    			}
	    		}
	    		else
	    		{
	    			//invalid argument . so report error.
	    			Vector v = new  Vector();
					v.add(m_name.toString());
					throw new BaseEMFException(428, 919, 
							v, null, null );  
	    			
	    		}
	    	
	    
    		}
    		
    		try
    		{
    			// The proxy is persisted only after registration succeeds. Any failure in either
    			// step is printed and rethrown as BeanRegistrationException naming the peer and
    			// this bean, so true means both steps succeeded.
    			peer.getMBeanServer().registerMBean(proxy, m_name.toJMX());
    			mBeanPersistanceInstance.saveThisBeanToPersistance(proxy);
    			return true;
    		}
    		catch(Exception e)
    		{
    			e.printStackTrace();
    			throw new BeanRegistrationException(peer.getConnection().getPeerName().toString(), m_name.toString(), 429, 920 , null);     			
    		}
	    
    	
    	
    	
    }
    
    /**
     * Checks if an attribute is empty.. 
     * @param attribute attribute to check
     * @return true if empty , false if not empty
     */
    private boolean checkIfEmpty(Attribute attribute)
    {
    	
    		// Emptiness depends on the value's type. null and "" are empty. A String[] is empty
    		// unless some element is non-null and non-empty, so {null, "", "x"} is not empty. An
    		// UpdateInfo[] is empty unless some element is non-null. A zero-length array is empty
    		// because ret is set true before its loop.
    		boolean ret = false;
    		Object attribute_value = attribute.getValue();
			if(attribute_value == null )
			{
				ret = true;
			}else if(attribute_value instanceof String)
			{
				if(attribute_value == null || ((String)attribute_value).equals(""))
				{
					ret = true;
				}
				
			}else if(attribute_value instanceof String[])
			{
				ret = true;
				for(int iCount = 0; iCount < ((String[])attribute_value).length ; iCount++)
				{
					if(((String[])attribute_value)[iCount] != null && !((String[])attribute_value)[iCount].equals(""))
					{
						ret = false;
						break;
					}
				}
			}
			else if(attribute_value instanceof UpdateInfo[])
			{
				ret = true;
				for(int iCount = 0; iCount < ((UpdateInfo[])attribute_value).length ; iCount++)
				{
					if(((UpdateInfo[])attribute_value)[iCount] != null )
					{
						ret = false;
						break;
					}
				}
			}
			else
			{
				//any other type is treated as empty
				ret = true;
			}
    	return ret;
    }
    /**
	 * Reports a failed environment registration for the given peer.
	 * @param peer
	 * @throws BeanRegistrationException
	 */
	private void commonRegistrationException(IPeer peer) throws BeanRegistrationException
	{
		// Always throws, so each catch that calls this ends execute. The peer name is taken from
		// the peer's connection.
		throw new BeanRegistrationException(peer.getConnection().getPeerName().toString(), m_name.toString(), 430, 430 , null);
	}
    
    
    /**
     * Set once by the constructor and used to build the new proxy and check its key properties. As
     * fields of a Serializable command they belong to its serialized form.
     */
    private ObjectName m_name;
    private MBeanInfo m_info;
    private AttributeList m_attributes;
}
