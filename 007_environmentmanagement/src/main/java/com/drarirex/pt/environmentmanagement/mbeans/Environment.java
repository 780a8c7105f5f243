/*
 * Publishes one environment as a JMX dynamic MBean whose attribute values live in a name-keyed
 * map, with a parallel MBeanAttributeInfo array that describes them. The "MBeans" attribute holds
 * the list of ObjectNames this environment tracks, and addMBean and removeMBean keep that list and
 * the map entry in step. Each change goes through setAttribute or a direct save, refreshes the
 * last-update time and saves the whole bean through the HubMBeanPersistance singleton. The bean's
 * own ObjectName comes from its GUID attribute. When the last tracked MBean is removed, the bean
 * unregisters itself from the peer's MBean server and is deleted from persistence.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.hub.HubMBeanPersistance;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

public class Environment implements DynamicMBean, Serializable
{
	/**
	 * Restores an instance from previously saved state, taking every field as given, including the
	 * next free slot in the attribute-info array.
	 */
	public Environment (ArrayList list, Calendar creation_time, Calendar last_update_time, String[] param_specific_attribute_names, Integer index, Map attributes_cache, MBeanAttributeInfo[] attribute_info)
	{
		m_mbeanlist = list;
		_beanCreationTime = creation_time;
		_beanLastUpdateTime = last_update_time;	
		specific_attribute_names = param_specific_attribute_names;
		m_index = index;
		m_attributesCache = attributes_cache;
		m_attribute_info = attribute_info;
	}
	/**
	 * Builds a fresh environment with 20 attributes: "MBeans" plus the 19 names in
	 * environment_attribute_names. Each attribute gets an empty value of its expected type and a
	 * matching info entry.
	 */
	public Environment()
	{
		_beanCreationTime = Calendar.getInstance();
		_beanLastUpdateTime = Calendar.getInstance();
		String[] specific_attribute_names = new String[1];
		specific_attribute_names[0] = "MBeans";

		// One slot per attribute: 1 specific name plus 19 environment names gives 20, and
		// addAttribute fills them in call order through m_index.
		m_attribute_info = new MBeanAttributeInfo[specific_attribute_names.length + environment_attribute_names.length];			
		
		int iCount;

		for (iCount = 0; iCount < specific_attribute_names.length; iCount ++)
		{
			String attr_name = specific_attribute_names[iCount];
			
			Object obj = "";			
			addAttribute(attr_name, obj);
		}
		for (iCount = 0; iCount < environment_attribute_names.length; iCount ++)
		{
			String attr_name = environment_attribute_names[iCount];
			if (attr_name != null)
			{				
				// UPDATE and LANGUAGE_CD start as empty arrays and every other name starts as "",
				// so addAttribute records the array types for those two and java.lang.String for
				// the rest.
				Object obj = getEnvironmentEmptyObjectForAttribute(attr_name);
				addAttribute(attr_name, obj);					
			}
		}
	}
	/**
	 * Builds "com.drarirex:type=Environment, id=<envID>". Returns null when the name is
	 * malformed, so callers must check for null.
	 */
	public static ObjectName createObjectNameFromEnvID(String envID)
	{
		//com.drarirex:type=Environment, id=
		try{
		        return new ObjectName("com.drarirex:type=Environment, id="+ envID);
		    } catch (MalformedObjectNameException e ){
			e.printStackTrace();
			return null;
		    }
	}
	/**
	 * Reads the GUID attribute and turns its value into this environment's ObjectName. Returns
	 * null when the lookup fails or the name cannot be built.
	 */
	public ObjectName getObjectName()
	{
		//com.drarirex:type=Environment, id=
		try{
			String str = null;
			Object obj = getAttribute("GUID");			

			
			if (obj instanceof Attribute)
			{
				Attribute att = (Attribute) obj;
				str = (String) att.getValue();
			}
			else if (obj instanceof com.drarirex.pt.environmentmanagement.jmxaliases.Attribute)
			{
				com.drarirex.pt.environmentmanagement.jmxaliases.Attribute att = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute) obj;
				str = (String) att.getValue();			
			}
			return createObjectNameFromEnvID(str);
		    } catch (AttributeNotFoundException e ){
			e.printStackTrace();
		    } catch (ReflectionException e)
		    {
		    	e.printStackTrace();
		    }
		    return null;
	}
	
	/**
	 * Appends the name, writes the list back as the "MBeans" attribute and saves. The list is
	 * changed first so the stored attribute reflects the addition, and lookup or value errors are
	 * only printed.
	 */
	public synchronized void addMBean(ObjectName proxy_name)
	{
		m_mbeanlist.add(proxy_name);
		try{
			setAttribute(new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute("MBeans", m_mbeanlist).toJMX());	
		}
		catch (AttributeNotFoundException anfe)
		{
			anfe.printStackTrace();
		}
		catch (javax.management.InvalidAttributeValueException iave)
		{
			iave.printStackTrace();
		}
		catch (ReflectionException re)
		{		
			re.printStackTrace();
		}
		_beanLastUpdateTime = Calendar.getInstance();
		HubMBeanPersistance hp = HubMBeanPersistance.getInstance();
		hp.saveThisBeanToPersistance(this);	
	}
	
	/**
	 * If the name is tracked and was the last one, unregisters this bean from the peer's server
	 * and deletes its saved copy. It returns without saving again. Otherwise it rewrites the
	 * "MBeans" attribute. An unknown name changes nothing but the timestamp and still triggers a
	 * save.
	 */
	public synchronized void removeMBean(ObjectName proxy_name, IPeer peer)
	{
		int index = m_mbeanlist.indexOf(proxy_name);
		if (index != -1)
		{
			m_mbeanlist.remove(index);
			if (m_mbeanlist.isEmpty())
			{
				try
				{
					// Unregistering comes before the delete in one try block, so if unregistration
					// throws, the persisted copy is kept.
					peer.getMBeanServer().unregisterMBean(getObjectName().toJMX());
					HubMBeanPersistance hp = HubMBeanPersistance.getInstance();
					hp.deleteThisBeanFromPersistance(this);	
				}
				catch (InstanceNotFoundException infe)
				{
					infe.printStackTrace();
				}
				catch (MBeanRegistrationException mre)
				{
					mre.printStackTrace();
				}				
				return;
			}
			try{
				setAttribute(new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute("MBeans", m_mbeanlist).toJMX());	
			}
			catch (AttributeNotFoundException anfe)
			{
				anfe.printStackTrace();
			}
			catch (javax.management.InvalidAttributeValueException iave)
			{
				iave.printStackTrace();
			}
			catch (ReflectionException re)
			{		
				re.printStackTrace();
			}	
		}
		_beanLastUpdateTime = Calendar.getInstance();
		HubMBeanPersistance hp = HubMBeanPersistance.getInstance();
		hp.saveThisBeanToPersistance(this);	
	}	
	
	/**
	 * Caches the value and writes its info entry at m_index, then advances the index. More calls
	 * than the array has slots overflow it. A value of any type not listed below gets an empty
	 * type string.
	 */
	private void addAttribute(String attribute_name, Object attribute_value)
	{		
		m_attributesCache.put(attribute_name, new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute(attribute_name, attribute_value));
		String class_type = "";
		if (attribute_value instanceof String)
		{
			class_type = "java.lang.String";
		}
		else if (attribute_value instanceof String[])
		{
			class_type = "java.lang.String[]";
		}
		else if (attribute_value instanceof UpdateInfo[])
		{
			class_type = "com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo[]";
		}
		else if (attribute_value instanceof Integer)
		{
			class_type = "java.lang.Integer";
		}
		m_attribute_info[m_index] = new MBeanAttributeInfo(attribute_name, class_type, "description", true, true, false);
		m_index ++;
	}       
	
	/**
	 * Looks the name up in the cache and converts a stored javax.management.Attribute into the
	 * alias type. An unknown name yields null, not an exception.
	 */
	public Object getAttribute(String name) throws AttributeNotFoundException, ReflectionException
	{
		Object obj = m_attributesCache.get(name);
		com.drarirex.pt.environmentmanagement.jmxaliases.Attribute att = null;
		if (obj instanceof Attribute)
		{
			Attribute jmx_attr = (Attribute) obj;
			att = new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute(jmx_attr.getName(), jmx_attr.getValue());
		}
		else
		{
			att = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute) obj;
		}
		
		return att;
	}

	/**
	 * Applies the same lookup and conversion to each requested name, in order. A name missing from
	 * the cache passes null to the list's add.
	 */
	public AttributeList getAttributes(String[] names)
	{
		com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList att_list = new com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList();

			for (int n = 0; n < names.length; n++)
		{
			Object obj = m_attributesCache.get(names[n]);
			com.drarirex.pt.environmentmanagement.jmxaliases.Attribute att = null;
			if (obj instanceof Attribute)
			{
				Attribute jmx_attr = (Attribute) obj;
				att = new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute(jmx_attr.getName(), jmx_attr.getValue());
			}
			else
			{
				att = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute) obj;
			}		
				
			att_list.add(att);
		}	
		return att_list.toJMX();
	}
	
	public MBeanInfo	getMBeanInfo()
	{
		// The description carries only the attribute array built by addAttribute. Null is passed
		// for the three remaining arguments.
		return new com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo
				(
					"com.drarirex.pt.environmentmanagement.mbeans.Environment",
					"Environment MBean description",
					m_attribute_info,
					null,
					null,
					null
				).toJMX();
	}

	public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException
	{
		return null;
	}

   	/**
   	 * Replaces the cached value wrapped in the alias Attribute type, so reads need no conversion.
   	 * Every call refreshes the timestamp and saves the whole bean.
   	 */
   	public void  	setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, ReflectionException
    {
    	m_attributesCache.put(attribute.getName(), new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute(attribute.getName(), attribute.getValue()));
		_beanLastUpdateTime = Calendar.getInstance();   	
    	HubMBeanPersistance hp = HubMBeanPersistance.getInstance();
		hp.saveThisBeanToPersistance(this);	    	
    }
	
	public AttributeList  	setAttributes(AttributeList attributes)
	{
		return null;
	}
	
	/**
	 * Supplies the starting value for an attribute name. Its types match what addAttribute can
	 * describe. A null name throws NullPointerException at the first equals.
	 */
	public static Object getEnvironmentEmptyObjectForAttribute(String attribute_name)
	{

		if (attribute_name.equals(Environment.UPDATE))
		{
			UpdateInfo [] updatesInfo = new UpdateInfo[0];
			return updatesInfo;		
		}
		else if(attribute_name.equals (Environment.LANGUAGE_CD))
		{
			String [] languageCds = new String[0];
		
			return languageCds;
		}
		else
		{
			return "";	
		}

	}

	/**
	 * Rewrites every cache entry into the alias Attribute type. Calling put on a key that already
	 * exists does not structurally change a HashMap, so the key iterator stays valid during the
	 * loop.
	 */
	public void convertEnvironment()
	{
		Iterator it = m_attributesCache.keySet().iterator();
		while (it.hasNext())
		{
			String key = (String)it.next();
			Object obj = m_attributesCache.get(key);
			com.drarirex.pt.environmentmanagement.jmxaliases.Attribute att = null;
			if (obj instanceof Attribute)
			{
				Attribute jmx_attr = (Attribute) obj;
				att = new com.drarirex.pt.environmentmanagement.jmxaliases.Attribute(jmx_attr.getName(), jmx_attr.getValue());
			}
			else
			{
				att = (com.drarirex.pt.environmentmanagement.jmxaliases.Attribute) obj;
			}	
			
			m_attributesCache.put(key, att);
		}
	}
	
	// getter names, in the order of the full constructor's parameters
	public static String[] getConstructorsGetters()
		{
			// Adding "get" to an entry gives the name of a getter below. For example, "Index"
			// gives getIndex.
			return new String[] {				
								 "ArrayList",	
								 "CreationTime",
								 "LastUpdateTime",							 
								 "SpecificAttributeNames",
								 "Index",
								 "AttributesCache",
								 "MBeanAttributeInfoList"				
								};
							
							
		}
	
	public ArrayList getArrayList() { return m_mbeanlist; }
	public Calendar getCreationTime() { return _beanCreationTime; }
	public Calendar getLastUpdateTime() { return _beanLastUpdateTime;}
	public String[] getSpecificAttributeNames() { return 	specific_attribute_names;}
	/**
	 * Returns the next free slot in the attribute-info array, which is 20 after the no-arg
	 * constructor.
	 */
	public Integer getIndex() { return new Integer(m_index);}
	public Map getAttributesCache() { return m_attributesCache;}
	public MBeanAttributeInfo[] getMBeanAttributeInfoList() {return m_attribute_info;}
		
	private ArrayList m_mbeanlist = new ArrayList();

	private Calendar _beanCreationTime;
	private Calendar _beanLastUpdateTime;
	private String[] specific_attribute_names;
	private int m_index = 0;
	
	/**
	 * Values may be either javax.management.Attribute or the alias Attribute, and every read path
	 * here accepts both.
	 */
	protected Map m_attributesCache = new HashMap();
	protected MBeanAttributeInfo[] m_attribute_info;

    /*============================ CONSTANTS ========================*/

	public static String[] environment_attribute_names = {
															"GUID",
															"SHORTNAME",
															"LONGNAME",
															"SYSTEMTYPE",
															"MAINTLOGVALID",
															"PRODUCT_CATEGORY",
															"VERSION",
															"PTPATCHLEVEL",
															"LICENSE_CODE",
															"LICENSE_GROUP",
															"DBNAME",
															"DBTYPE",
															"DBSERVERNAME",
															"DBSERVERNAME_MSSQL",
														    "UNICODE",
														    "OWNERID",
														    "TOOLSREL",
														    "LANGUAGE_CD",
														    "UPDATE"														    
														};
													
	public static String UPDATE = "UPDATE";
	public static String LANGUAGE_CD = "LANGUAGE_CD";
	
	private static final long serialVersionUID = -7638645037218675295L;
}
