/*
 * Exposes an application server domain as a JMX DynamicMBean whose attributes come from its domain
 * config file. The constructor seeds five named attributes; setConfigPath and setDomain must run
 * before populateMBean, which builds the config file path from them. populateMBean then sets
 * HostName and State, builds a log identifier, reads every INI entry into a "psappsrv.cfg_"
 * attribute and finally calls getDBInfo. getObjectName and notifyChanged derive the JMX name from
 * the GUID, ConfigPath and Domain attributes, the agent's peer id and the host name.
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

public class ApplicationServerConfig extends BaseConfig implements DynamicMBean, Serializable
{

	/**
	 * Server-specific attribute names; readConfigFile relies on them occupying the first five
	 * slots of m_attribute_info.
	 */
	private String[] specific_attribute_names = new String[5];

	public ApplicationServerConfig()
	{
		super();

		this.specific_attribute_names[0] = "ConfigPath";
		this.specific_attribute_names[1] = "State";
		this.specific_attribute_names[2] = "Domain";
		this.specific_attribute_names[3] = "HostName";
		this.specific_attribute_names[4] = "TOOLSRELBIN";

		// Sized for the specific attributes only; readConfigFile replaces this array with a larger
		// one once the config entry count is known.
		this.m_attribute_info = new MBeanAttributeInfo[this.specific_attribute_names.length];

		for( int iCount = 0; iCount < this.specific_attribute_names.length; iCount++ )
		{
			this.addAttribute( this.specific_attribute_names[iCount], "" );
		}
	}

	public void populateMBean() throws MBeanException
	{

		// fill environment specific attributes
		try
		{

			// For example, ConfigPath "C:\psft" and Domain "HR" on Windows give
			// "C:\psft\appserv\HR\psappsrv.cfg".
			this.m_config_file_path = ((Attribute) getAttribute( "ConfigPath" )).getValue() + File.separator + "appserv" + File.separator + ((Attribute) getAttribute( "Domain" )).getValue() + File.separator + "psappsrv.cfg";
		}
		catch ( AttributeNotFoundException e )
		{
			this.m_logger.error( "Appserver mbean error: cannot determine config file path " );
			Vector v = new Vector();
			v.add( "Appserver Mbean" );
			// Without a config path nothing else can be read, so population stops here with the
			// component label as the only message argument.
			throw new MBeanException( "Appserver Mbean", 461, 932, v, null, null );
		}
		catch ( ReflectionException e )
		{
			this.m_logger.error( "Appserver mbean error: cannot determine config file path " );
			Vector v = new Vector();
			v.add( "Appserver Mbean" );
			throw new MBeanException( "Appserver Mbean", 461, 932, v, null, null );
		}

		this.m_hostName = OSInformation.getHostName();
		try
		{
			if( null != this.m_hostName )
			{
			}
			// Any failure to store the host name is turned into an error through
			// throwAttributeError, the same as for State below.
			this.setAttribute( new Attribute( "HostName", this.m_hostName ).toJMX() );
		}
		catch ( AttributeNotFoundException e )
		{
			throwAttributeError( "ApplicationServer", "Hostname" );
		}
		catch ( InvalidAttributeValueException e )
		{
			throwAttributeError( "ApplicationServer", "Hostname" );
		}
		catch ( ReflectionException e )
		{
			throwAttributeError( "ApplicationServer", "Hostname" );
		}
		try
		{
			// State is written only when m_state has been assigned; otherwise the attribute keeps
			// its initial value.
			if( null != this.m_state )
			{
				this.setAttribute( new Attribute( "State", this.m_state ).toJMX() );
			}
		}
		catch ( AttributeNotFoundException e )
		{
			throwAttributeError( "ApplicationServer", "State" );
		}
		catch ( InvalidAttributeValueException e )
		{
			throwAttributeError( "ApplicationServer", "State" );
		}
		catch ( ReflectionException e )
		{
			throwAttributeError( "ApplicationServer", "State" );
		}
		try
		{
			// This identifier is used only in log messages and exception arguments; if an
			// attribute lookup fails, a warning is logged and m_bean_id keeps its previous value.
			this.m_bean_id = "Appserver: path=" + ((Attribute) getAttribute( "ConfigPath" )).getValue() + ",domain=" + ((Attribute) getAttribute( "Domain" )).getValue()
					+ ",peerid=" + this.m_agent.getPeerName().getKeyProperty( "id" ) + ",hotsname=" + this.m_hostName;
			this.m_bean_id = StringUtils.formatForLogging( this.m_bean_id );
		}
		catch ( AttributeNotFoundException e )
		{
			this.m_logger.warn( "Appserver mbean : cannot determine m_bean_is for logging " );
		}
		catch ( ReflectionException e )
		{
			this.m_logger.warn( "Appserver mbean : cannot determine m_bean_is for logging " );
		}

		// The config file is read only after m_config_file_path has been computed above, and
		// getDBInfo runs after the Startup values have been stored in the fields.
		this.readConfigFile();
		this.getDBInfo();

	}

	private void readConfigFile() throws MBeanException
	{

		try
		{
			this.m_reader = new INIReader( m_config_file_path );
			this.m_logger.debug( "Reading config file " + m_config_file_path );
			this.m_reader.parseINIFileToCreateHash();

			// These fields stay null when the key is missing; only ServerName is replaced by an
			// empty string.
			this.m_dbname = this.m_reader.getValue2( "Startup", "DBName" );
			this.m_dbtype = this.m_reader.getValue2( "Startup", "DBType" );

			this.m_userid = this.m_reader.getValue2( "Startup", "UserId" );
			this.m_userpswd = this.m_reader.getValue2( "Startup", "UserPswd" );

			String ret = this.m_reader.getValue2( "Startup", "ServerName" );
			if( ret == null )
			{
				ret = "";
			}
			this.m_servername = ret;

			// Maps each section name to a Vector of two-element ArrayLists holding key and value,
			// as the casts below expect.
			Hashtable confighash = this.m_reader._sectionKeyValuePairs;

			Enumeration keys = confighash.keys();

			MBeanAttributeInfo[] temp_attribute_info = this.m_attribute_info;

			// Sized as config entries plus environment attributes plus the five specific ones; for
			// example, 40 entries and E environment names give 45 + E slots.
			this.m_attribute_info = new MBeanAttributeInfo[this.m_reader._configsize + Environment.environment_attribute_names.length + this.specific_attribute_names.length];

			// Copies the five specific attribute infos into the new array so they are not lost
			// when it is replaced.
			for( int iCount = 0; iCount < this.specific_attribute_names.length; iCount++ )
			{
				this.m_attribute_info[iCount] = temp_attribute_info[iCount];
			}

			while( keys.hasMoreElements() )
			{
				Object key = keys.nextElement();
				Vector key_value_pairs = (Vector) confighash.get( key );

				Iterator iter = key_value_pairs.iterator();

				while( iter.hasNext() )
				{
					ArrayList key_value_pair = (ArrayList) iter.next();
					// attribute names resemble the config file entries, e.g.
					// psappsrv.cfg_AppSrv_AEServerThreadPool

					String attribute_name = "psappsrv.cfg_" + (String) key + "_" + (String) key_value_pair.get( 0 );
					String attribute_value = (String) key_value_pair.get( 1 );

					// Adds one attribute per entry in every section, with the raw string value
					// from the file.
					addAttribute( attribute_name, attribute_value );
				}
			}
		}
		catch ( EMFFileParseException e )
		{
			// A parse failure aborts population and is rethrown with the parse exception as its
			// cause.
			this.m_logger.fatal( "error parsing " + this.m_config_file_path + "for" + this.m_bean_id );
			Vector v = new Vector();
			v.add( m_bean_id );
			throw new MBeanException( m_bean_id, 434, 925, v, null, e );
		}

	}

	public ObjectName getObjectName() throws MBeanException
	{
		String objname = "";
		try
		{

			String environment_property = "";
			// The name cannot be built without a GUID, so a null or empty value is rejected before
			// any formatting.
			String attribute_guid = (String) ((Attribute) getAttribute( "GUID" )).getValue();
			if( attribute_guid == null || attribute_guid.equals( "" ) )
			{
				this.m_logger.error( "The appserver:" + this.m_bean_id + " cannot be attached to an environment: the GUID column in PSOPTIONS table is empty" );
				Vector v = new Vector();
				v.add( m_bean_id );
				throw new MBeanException( m_bean_id, 464, 934, v, null, null );
			}

			// Colons in the path are replaced because ':' is not allowed in an unquoted ObjectName
			// value; for example, "C:\psft" becomes "C/\psft".
			objname = "com.drarirex:type=Application Server,env=" + attribute_guid + ",path=" + ((String) ((Attribute) getAttribute( "ConfigPath" )).getValue()).replace( ':', '/' )
					+ ",domain=" + ((Attribute) getAttribute( "Domain" )).getValue() + ",peerid=" + this.m_agent.getPeerName().getKeyProperty( "id" ) + ",hostname=" + this.m_hostName;

			return new ObjectName( objname );

		}
		catch ( MalformedObjectNameException e )
		{
			// All three failures raise the same exception, with objname in the recovery list;
			// objname is still "" if the failure came before it was assigned.
			this.m_logger.error( "MalformedObjectName " + objname + " for mbean:" + this.m_bean_id );
			Vector v = new Vector();
			v.add( m_bean_id );

			Vector v_recovery = new Vector();
			v_recovery.add( objname );
			throw new MBeanException( m_bean_id, 437, 928, v, v_recovery, null );
		}
		catch ( ReflectionException e )
		{
			this.m_logger.error( "MalformedObjectName " + objname + " for mbean:" + this.m_bean_id );
			Vector v = new Vector();
			v.add( m_bean_id );

			Vector v_recovery = new Vector();
			v_recovery.add( objname );
			throw new MBeanException( m_bean_id, 437, 928, v, v_recovery, null );
		}
		catch ( AttributeNotFoundException e )
		{
			this.m_logger.error( "MalformedObjectName " + objname + " for mbean:" + this.m_bean_id );
			Vector v = new Vector();
			v.add( m_bean_id );

			Vector v_recovery = new Vector();
			v_recovery.add( objname );
			throw new MBeanException( m_bean_id, 437, 928, v, v_recovery, null );
		}

	}

	public void notifyChanged() throws MBeanException
	{
		// recompute the object name

		try
		{
			// The name is rebuilt on each call, so changes to ConfigPath or Domain are reflected
			// in the name passed to the agent.
			this.m_agent.notifyChanged( this.getObjectName() );
		}
		catch ( PeerException e )
		{
			this.m_logger.error( "PeerException while notifying appserver MBean changed" );
			Vector v = new Vector();
			v.add( m_bean_id );
			throw new MBeanException( m_bean_id, 435, 926, v, null, e );
		}
	}

	public MBeanInfo getMBeanInfo()
	{
		// Publishes the current attribute info array, with no constructors, operations or
		// notifications.
		return new com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo( "com.drarirex.pt.environmentmanagement.mbeans.ApplicationServerConfig", "ApplicationServer MBean description",
				m_attribute_info, null, null, null ).toJMX();

	}

	public Object invoke( String operation, Object[] params, String[] signature ) throws ReflectionException
	{
		// No operations are supported; every invocation returns null.
		return null;
	}

	public void setConfigPath( String configpath )
	{
		try
		{
			// A null path leaves the attribute unchanged, but m_config_path is still set to null
			// below.
			if( null != configpath )
			{
				this.setAttribute( new Attribute( "ConfigPath", configpath ).toJMX() );
			}
			this.m_config_path = configpath;
		}
		catch ( AttributeNotFoundException e )
		{
			// Errors are only logged and not rethrown, so the caller is not told that the
			// attribute was not set.
			this.m_logger.error( "Appserver MBean : Error setting attribute ConfigPath" );
		}
		catch ( InvalidAttributeValueException e )
		{
			this.m_logger.error( "Appserver MBean : Error setting attribute ConfigPath" );
		}
		catch ( ReflectionException e )
		{
			this.m_logger.error( "Appserver MBean : Error setting attribute ConfigPath" );
		}
	}

	public void setDomain( String domain )
	{
		try
		{
			// As with setConfigPath, null is ignored and any failure is only logged.
			if( null != domain )
			{
				this.setAttribute( new Attribute( "Domain", domain ).toJMX() );
			}
		}
		catch ( AttributeNotFoundException e )
		{
			this.m_logger.error( "Appserver MBean : Error setting attribute Domain" );
		}
		catch ( InvalidAttributeValueException e )
		{
			this.m_logger.error( "Appserver MBean : Error setting attribute Domain" );
		}
		catch ( ReflectionException e )
		{
			this.m_logger.error( "Appserver MBean : Error setting attribute Domain" );
		}
	}

}
