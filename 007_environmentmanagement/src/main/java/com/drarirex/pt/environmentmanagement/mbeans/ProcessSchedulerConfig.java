/*
 * Exposes a Process Scheduler domain as a dynamic JMX MBean. Its attributes start as five fixed
 * names with empty values and grow with each entry of the domain's psprcs.cfg. Callers set
 * ConfigPath and Domain first, because populateMBean builds the config file path from them.
 * populateMBean then records host name and state, builds a logging id, reads the file and finally
 * calls getDBInfo. getObjectName composes the registered name from GUID, path, domain, peer id and
 * host name, and notifyChanged hands that name to the agent.
 */
package com.drarirex.pt.environmentmanagement.mbeans;

import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.exceptions.MBeanException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanInfo;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

/**
 * This class serves as MBean class for the Process Scheduler.
 * It holds the dynamic attributes for the Process Scheduler MBean
 */
public class ProcessSchedulerConfig extends BaseConfig implements DynamicMBean, Serializable
{
	/**
	 * The five attributes every instance carries; their order fixes the first slots of
	 * m_attribute_info, which readConfigFile copies when it reallocates the array.
	 */
	private String[] specific_attribute_names;		
	
	public ProcessSchedulerConfig()
	{
		this.specific_attribute_names = new String[5];	
		this.specific_attribute_names[0]="ConfigPath";
		this.specific_attribute_names[1]="State";
		this.specific_attribute_names[2]="Domain";
		this.specific_attribute_names[3]="HostName";
		this.specific_attribute_names[4]="TOOLSRELBIN";
		
		// Sized for the fixed names only; readConfigFile later replaces this array with a larger
		// one.
		m_attribute_info = new MBeanAttributeInfo[specific_attribute_names.length];

		//Initialize the required attribute names with empty strings
		for (int iCount=0; iCount<specific_attribute_names.length;iCount++)
		{
			// Registers each fixed name with an empty value before any setter or populateMBean
			// runs.
			this.addAttribute(specific_attribute_names[iCount],"");
		}		
	}
		
	/**
	 * populateMBean: populate the MBean with data about the Process Scheduler
	 * 				 		
	 * @exception MBeanException
	 */	
	public void populateMBean() throws MBeanException
	{	
		try
		{			
			// Example: on Unix, ConfigPath "/ps" and Domain "PRCSDOM" give
			// "/ps/appserv/prcs/PRCSDOM/psprcs.cfg"; if neither setter ran, the empty defaults
			// give "/appserv/prcs//psprcs.cfg".
			m_config_file_path = 
				((Attribute)this.getAttribute("ConfigPath")).getValue()
			 +	File.separator
			 +	"appserv" 
			 +	File.separator 
			 +	"prcs" 
			 +	File.separator 
			 +	((Attribute)this.getAttribute("Domain")).getValue()
			 +	File.separator 
			 +	"psprcs.cfg";			 				
		}
		catch(AttributeNotFoundException anfe)
		{
			m_logger.error("ProcessScheduler mbean error: cannot determine config file path ");
			Vector v = new Vector();
			v.add("ProcessScheduler Mbean");		
			throw new MBeanException("ProcessScheduler Mbean", 461, 932,
					v, null, null);
		}
		catch(ReflectionException re)
		{
			m_logger.error("ProcessScheduler mbean error: cannot determine config file path ");
			Vector v = new Vector();
			v.add("ProcessScheduler");		
			throw new MBeanException("ProcessScheduler", 461, 932,
					v, null, null);
		}
		//Find the Hostname and set it as an attribute
		m_hostName = OSInformation.getHostName();
		try{
			// A null host name leaves HostName at its empty default, but m_hostName is still used
			// below in the bean id and object name.
			if (m_hostName!=null)
				this.setAttribute(new Attribute("HostName", m_hostName).toJMX());
		}
		catch(AttributeNotFoundException anfe)
		{
			this.throwAttributeError("Process Scheduler", "Hostname");			
		}
		catch(InvalidAttributeValueException iave)
		{
			this.throwAttributeError("Process Scheduler", "Hostname");
		}
		catch(ReflectionException re)
		{
			this.throwAttributeError("Process Scheduler", "Hostname");
		}
		//set the state attribute
		try{
			// m_state is not assigned here; when it is null the State attribute keeps its empty
			// default.
			if (m_state!=null)
				this.setAttribute(new Attribute("State", m_state).toJMX());
		}
		catch(AttributeNotFoundException anfe)
		{
			this.throwAttributeError("Process Scheduler", "State");
		}
		catch(InvalidAttributeValueException iave)
		{
			this.throwAttributeError("Process Scheduler", "State");
		}
		catch(ReflectionException re)
		{
			this.throwAttributeError("Process Scheduler", "State");
		}
		try
		{
			// The id joins path, domain, the agent's peer "id" key and host name; it labels the
			// later log lines and MBeanExceptions.
			m_bean_id = "Process Scheduler: path="
			+ ((Attribute)this.getAttribute("ConfigPath")).getValue()
			+ ",domain="
			+ ((Attribute)this.getAttribute("Domain")).getValue()
			+ ",peerid="
			+m_agent.getPeerName().getKeyProperty("id")
			+ ",hotsname="
			+ m_hostName;
			m_bean_id = StringUtils.formatForLogging(m_bean_id);	
		}
		catch(AttributeNotFoundException anfe)
		{
			// Failure only warns, so m_bean_id keeps its previous value and population continues.
			m_logger.warn("ProcessScheduler mbean : cannot determine m_bean_is for logging ");
		}
		catch(ReflectionException re)
		{
			m_logger.warn("ProcessScheduler mbean : cannot determine m_bean_is for logging ");			
		}
		
		//read the config file
		readConfigFile();
		// Runs only after readConfigFile has filled m_dbname, m_dbtype, m_userid, m_userpswd and
		// m_servername from the Startup section.
		getDBInfo();	
	}
	
	/**
	 * readConfigFile: read psprcs.cfg and add its entries as MBean attributes
	 * 
	 * @exception MBeanException if the config file cannot be parsed
	 */
	private void readConfigFile()
	throws MBeanException
	{
		try{
			m_reader = new INIReader(m_config_file_path);
			m_logger.debug("Reading config file "+ m_config_file_path);
			// Parsing must come before any getValue2 lookup or read of _sectionKeyValuePairs.
			m_reader.parseINIFileToCreateHash();
			
			//populate the db information needed for queries			
			m_dbname = m_reader.getValue2("Startup", "DBName");
			m_dbtype = m_reader.getValue2("Startup", "DBType");
			m_userid = m_reader.getValue2("Startup", "UserId");
			m_userpswd = m_reader.getValue2("Startup", "UserPswd");
			String ret = m_reader.getValue2("Startup", "ServerName");
			// Only ServerName is turned into an empty string when missing; the other Startup
			// values are stored as returned.
			if ( ret == null )
			{
				ret="";
			}
			m_servername = ret;
			
			//populate the MBean with the attributes from psprcs.cfg	
			//Get a pointer to the all key-value pairs in the config file
			Hashtable confighash = m_reader._sectionKeyValuePairs;
			
			//iterate over the sections
			Enumeration keys = confighash.keys();

			//Allocate few more slots in m_attribute_info to support the dynamic attributes in the config file
			MBeanAttributeInfo temp_attribute_info[] = this.m_attribute_info;
			// New length is config entry count plus environment attribute names plus the five
			// fixed names; for example, 40 entries and 6 environment names give 51 slots.
			this.m_attribute_info = new MBeanAttributeInfo
			[m_reader._configsize+Environment.environment_attribute_names.length+specific_attribute_names.length];
			
			//copy all the objects from temp_attribute_info[].
			for ( int iCount=0; iCount<specific_attribute_names.length; iCount++)
			{
				// Only the first five slots are carried over, so a second call to readConfigFile
				// drops anything the previous array held beyond them.
				this.m_attribute_info[iCount]=temp_attribute_info[iCount];
			}

			while(keys.hasMoreElements())
		    { 
				Object key = keys.nextElement();
		    	//Each entry is a vector of key-value pairs for the section				
				Vector key_value_pairs = (Vector)confighash.get(key);
				//iterate over the list of key value pairs
				for ( Iterator iter = key_value_pairs.iterator(); iter.hasNext(); )
				{
					ArrayList key_value_pair= (ArrayList)iter.next();
					// Each pair is an ArrayList with the key at index 0 and the value at index 1;
					// section "Startup" and key "DBName" give "psprcs.cfg_Startup_DBName".
					String attribute_name = "psprcs.cfg_" + (String)key+"_"+(String)(key_value_pair.get(0));
					String attribute_value = (String)(key_value_pair.get(1));
					addAttribute(attribute_name, attribute_value);		
				}
		    }
	
		}	
		catch(EMFFileParseException efpe)
		{
			// A parse failure is logged as fatal and rethrown as an MBeanException carrying the
			// parse exception as its cause.
			m_logger.fatal("error parsing "+this.m_config_file_path
					+ "for" +m_bean_id);	
			Vector v = new Vector();
			v.add(m_bean_id);				
			throw new MBeanException(m_bean_id,
					434, 925,
					v, null, efpe);	
		}
	}

	
	/**
	 * notifyChanged: notify the agent that the ProcessSchedulerConfig mbean has
	 * changed.
	 * 				 		
	 * @exception MBeanException 
	 */	
	public void notifyChanged() throws MBeanException
	{
		try
		{
			// The name comes from getObjectName, so an empty GUID makes this call fail with that
			// method's MBeanException before the agent is contacted.
			m_agent.notifyChanged(getObjectName());
		}
		catch (PeerException pe)
		{
			m_logger.error("PeerException while notifying Process Scheduler MBean changed");
			Vector v = new Vector();
			v.add(m_bean_id);
			throw new MBeanException(m_bean_id,
					435, 
					926,
					v, null, pe);		
		}	
	}
	
	public ObjectName getObjectName() throws MBeanException
	{
		String objname = "";
		try
		{		
			String environment_property = "";
			// GUID is not one of the five fixed attributes; it must hold a non-empty value here,
			// or the MBean cannot be attached to an environment.
			String attribute_guid = (String)((Attribute)this.getAttribute("GUID")).getValue();
			if ((attribute_guid==null) || (attribute_guid.equals("")))
			{
				m_logger.error("The appserver:"+ m_bean_id+ 
						" cannot be attached to an environment: the GUID column in PSOPTIONS table is empty");
				Vector v = new Vector();
				v.add(m_bean_id);				
				throw new MBeanException(m_bean_id,
						464, 934,
						v, null, null);	
			}
			// Colons in ConfigPath are replaced by '/', since an unquoted ObjectName value may not
			// contain ':'; for example, "C:/ps" becomes "C//ps".
			objname =  "com.drarirex:type=Process Scheduler,env="
			+	((Attribute)this.getAttribute("GUID")).getValue()
		    +	",path="
		    +	((String)((Attribute)this.getAttribute("ConfigPath")).getValue()).replace(':','/')
			+	",domain="
			+	((Attribute)this.getAttribute("Domain")).getValue()
			+ 	",peerid="
			+	m_agent.getPeerName().getKeyProperty("id")
		    +	",hostname="
			+	m_hostName;
			return new ObjectName(objname);			
		}
		catch (MalformedObjectNameException monf)
		{
			// All three failures are handled the same way; objname is still "" if the failure came
			// before it was assigned.
			m_logger.error("MalformedObjectName " + objname + " for mbean:"+ m_bean_id);
			Vector v = new Vector();
			v.add(m_bean_id);
			Vector v_recovery = new Vector();
			v_recovery.add(objname);
			throw new MBeanException(m_bean_id,
					437, 928,
					v, v_recovery, null);			
		}
		catch(ReflectionException re)
		{
			m_logger.error("MalformedObjectName " + objname + " for mbean:"+ m_bean_id);
			Vector v = new Vector();
			v.add(m_bean_id);
			Vector v_recovery = new Vector();
			v_recovery.add(objname);			
			throw new MBeanException(m_bean_id, 
					437, 928,
					v, v_recovery, null);
		}
		catch(AttributeNotFoundException anfe)
		{
			m_logger.error("MalformedObjectName " + objname + " for mbean:"+ m_bean_id);
			Vector v = new Vector();
			v.add(m_bean_id);
			Vector v_recovery = new Vector();
			v_recovery.add(objname);				
			throw new MBeanException(m_bean_id, 
					437, 928,
					v, v_recovery, null);
		}					

	}
	

	/**
	 * Set Attribute ConfigPath
	 * @param configpath
	 * @return void
	 */
	public void setConfigPath(String configpath)
	{
		try{
			if (configpath!=null)
				this.setAttribute(new Attribute("ConfigPath", configpath).toJMX());
			// m_config_path is updated even for null, whereas the ConfigPath attribute then keeps
			// its old value.
			this.m_config_path=configpath;
		}
		catch(AttributeNotFoundException anfe)
		{
			this.m_logger.error("ProcessScheduler MBean : Error setting attribute ConfigPath");			
		}
		catch(InvalidAttributeValueException iave)
		{
			this.m_logger.error("ProcessScheduler MBean : Error setting attribute ConfigPath");
		}
		catch(ReflectionException re)
		{
			this.m_logger.error("ProcessScheduler MBean : Error setting attribute ConfigPath");
		}
		
	}
	
	
	/**
	 * Set Attribute Domain
	 * @param domain
	 * @return void 
	 */
	public void setDomain(String domain)
	{	
		try{		
			// Errors are only logged, not thrown, so populateMBean may later build paths from the
			// empty default.
			if (domain!=null)
				this.setAttribute(new Attribute("Domain", domain).toJMX());
		}
		catch(AttributeNotFoundException anfe)
		{
			this.m_logger.error("ProcessScheduler MBean : Error setting attribute Domain");			
		}
		catch(InvalidAttributeValueException iave)
		{
			this.m_logger.error("ProcessScheduler MBean : Error setting attribute Domain");
		}
		catch(ReflectionException re)
		{
			this.m_logger.error("ProcessScheduler MBean : Error setting attribute Domain");
		}
	}	
	
	public MBeanInfo getMBeanInfo()
	{	
		// Reports the current m_attribute_info, so the described attributes grow once
		// populateMBean has read the config file; no constructors, operations or notifications are
		// declared.
		return (new com.drarirex.pt.environmentmanagement.
				jmxaliases.MBeanInfo(
				"com.drarirex.pt.environmentmanagement.mbeans.ProcessSchedulerConfig"
				, "ProcessScheduler MBean description"
				, m_attribute_info
				, null
				, null
				, null)).toJMX();
	}
	
    public Object invoke(String actionName, Object[] params, String[] signature)
    throws ReflectionException
    {
    	// No operations are exposed; every action name yields null.
    	return null;
    }
}
