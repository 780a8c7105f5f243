package com.drarirex.pt.integrationgateway.common;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * Holds the gateway settings read from integrationGateway.properties in one static Properties
 * object, plus the cache of compiled XSL transformations built from those settings.
 */
public class IntegrationGatewayProperties
{
private static psft.pt8.logger.Logger psftlogger = psft.pt8.logger.Logger.getLogger();
	
	

	static Properties properties = new Properties();
	public static boolean isTransformEnable = false;
	/**
	 * Keys have the form messageName.sourceNode.destinationNode, for example
	 * "ORDER.NODE_A.NODE_B". Values are TemplateCacheObject entries.
	 */
	public static HashMap templatesCache = new HashMap();
	private static javax.xml.transform.TransformerFactory tFactory;
	
/**
 * Method getIGProp : Returns the value for server property property name.
 * @return String - a single property value
 * @param propertyName The property name.
 * @param refreshIfPropNotFound If this is true and properties are not already resolved then
 * re-initialize properties.
 */
public static String getIGProp(String propertyName, boolean refreshIfPropNotFound)
	{
	String propertyValue = properties.getProperty(propertyName);

	//If property is not found and refreshing was requested, or the properties were never
	//loaded, reload them now.

	if ((propertyValue == null && refreshIfPropNotFound == true) || (properties.getProperty("ig.version") == null))
	{
		// Load failures are swallowed here. The caller then gets whatever value is in memory,
		// which may be null.
		try
		{
			setIGProps();
			propertyValue = properties.getProperty(propertyName);
		}
		catch (java.io.IOException ioe)
		{}
		catch (GeneralFrameworkException ge)
			{}
	}
	// The keystore password is stored encoded and returned decoded. A blank value or a decode
	// failure is logged and yields null, never the stored text.
	if (propertyName.equals("secureFileKeystorePasswd") && propertyValue!=null)
	{
		try
		{
			if (propertyValue.length() < 1)
			{
				com.drarirex.pt.integrationgateway.common.Logger.logError("IntegrationGatewayProperties : secureFileKeystorePasswd is blank", null, null, com.drarirex.pt.integrationgateway.common.Logger.LANGUAGE_EXCEPTION, null);
				return null;
			}
			else {
				return psft.pt8.pshttp.PSCipher.decodePassword(propertyValue);
			}
		}
		catch (Exception e)
		{
			com.drarirex.pt.integrationgateway.common.Logger.logError("IntegrationGatewayProperties : Error decoding secureFileKeystorePasswd", null, null, com.drarirex.pt.integrationgateway.common.Logger.LANGUAGE_EXCEPTION, e);
			return null;
		}
	}
	else {
		return propertyValue;
	}
}
	/**
	 * Method getIGProp : Returns the value for server property property name.
	 * @return String - a single property value
	 * @param propertyName The property name.
	 */
	public static String getIGProp(String propertyName)
	{
	return getIGProp(propertyName, false);
	}
/**
 * Method getIGProps : Returns Hashtable containing all the in memory properties.
 * @return Properties containing property key and values.
 */
public static Properties getIGProps()
{
	//If this is first time in and properties have not been read, do so now.
	if (properties.getProperty("ig.version") == null)
	{
		try
		{setIGProps();}
			catch (Exception e)
		{;}
	}
	// This is the shared object itself, not a copy, so changes made by a caller are seen by every
	// reader.
	return properties;

}
/**
 * Method setIGProps : Configure in memory properties based on the integrationGateway.properties
 * file found at the properties file location.
 * @exception IOException thrown if properties file cannot be read.
 * @exception GeneralFrameworkException thrown if properties file is not found.
 */
public static synchronized void setIGProps() throws IOException, GeneralFrameworkException {
	
	// Synchronized on the class so that two file reloads cannot interleave. The stream overload
	// below is not synchronized.
	java.io.FileInputStream fis = null;
	
	String fileLocation = getPropertiesFileLocation();

	try {
		fis = new java.io.FileInputStream(fileLocation + "integrationGateway.properties");
	}
	catch (java.io.IOException ioe)
	{
		psftlogger.error("properties file not found at :" + fileLocation + "integrationGateway.properties", 2);
		psftlogger.error(ioe.getMessage(), 2);
	}
	
	// If the file could not be opened, fis is still null and this call throws
	// GeneralFrameworkException, so close is not reached.
	setIGProps(fis);
	
	fis.close();
	


}
/**
 * Method setIGProps : Configure in memory properties based on a input stream passed from where
 * properties need to be obtained.
 * @param fis The InputStream from which the properties file will be read.
 * @exception IOException thrown if properties cannot be read from the stream.
 * @exception GeneralFrameworkException thrown if the stream is null.
 */
public static void setIGProps(java.io.InputStream fis) throws IOException, GeneralFrameworkException
{
String propName = null;

	// A null stream is rejected before any in-memory property is touched.
	if (fis == null) {
		throw new GeneralFrameworkException("FileInput Stream is null");
	}

	// Loading into a separate object first means a read error leaves the current properties
	// unchanged.
	Properties tempProp = new Properties();

	tempProp.load(fis);

	//Remove existing "ig" properties before reading the new ones to ensure tha all removed
	//properties are cleared out.

	Enumeration enumx = properties.propertyNames();
	
	while (enumx.hasMoreElements())
	{	
		propName = (String)enumx.nextElement();
		
		// Only ig.* keys and the two keystore keys are pruned when the new file lacks them. Any
		// other key stays in memory.
		if ((propName.indexOf("ig.") ==0 || propName.equals("secureFileKeystorePath") || propName.equals("secureFileKeystorePasswd")) && tempProp.getProperty(propName) == null) {
			properties.remove(propName);
		}
	}

	//Now move all the local properties over to the properties variable.

	enumx = tempProp.propertyNames();
	
	while (enumx.hasMoreElements())
	{	
		//Get a property name one at a time and add it to store all properties
		propName = (String)enumx.nextElement();
		// Keys in the new file overwrite existing values of the same name.
		properties.setProperty(propName, tempProp.getProperty(propName));
	}
	
	// The cache is cleared and rebuilt under the templatesCache lock. If caching throws, the
	// exception leaves this method and the server list below is not refreshed.
	synchronized (templatesCache)
	{
		clearTransformationsCache();
		String enableFlag = properties.getProperty("ig.isGatewayTransformationEnabled");
		if (enableFlag == null) {
			enableFlag = "FALSE";
		}
		if (enableFlag.equalsIgnoreCase("TRUE")) {
			isTransformEnable = true;
		}
		cacheTransformations();
	}
	//If the configured install directory does not exist, derive it from the class location
	String strInstallDir = properties.getProperty("ig.installdir");
	if (strInstallDir != null)
	{
		File outFile = new File(strInstallDir);
		if (outFile.exists() == false)
		{
			String strFileLocation = "";
			String className = new IntegrationGatewayProperties().getClass().getName();
			if (className.startsWith("/") == false)
			{
				className = "/" + className;
			}
			className = className.replace('.', '/');
			className = className + ".class";
			java.net.URL classUrl = new IntegrationGatewayProperties().getClass().getResource(className);
			if (classUrl != null) {
				strFileLocation = classUrl.getFile();
				String upperString = strFileLocation.toUpperCase();
				int position = upperString.indexOf("WEB-INF");
				// Keeps the path up to and including the separator after WEB-INF. For
				// "/app/WEB-INF/classes/..." WEB-INF starts at 5, so substring(0, 13) gives
				// "/app/WEB-INF/" and the property becomes "/app/WEB-INF/classes".
				if (position> 0)
			    	strFileLocation = strFileLocation.substring(0,position+8);
				properties.setProperty("ig.installdir", strFileLocation+"classes");
			}
			else
			{   
			    psftlogger.warning("Could not read ig.installdir property from the IntegrationGatewayProperties class resource.", 2);
			}
		}
	}
	//Load up list of servers and their availability
	GatewayVirtualTemplateManager.updateServersFromIG();
	
}

/**
 * Method getPropertiesFileLocation : Resolves the directory holding the properties file.
 * @return String - the path up to and including WEB-INF, or the JAVA_HOME directory
 * if no WEB-INF location can be found.
 */
public static String getPropertiesFileLocation()
	{
	//If we have a valid installdir property, we'll use that, check and see if such a location
	//has a WEB-INF.
	String installdir = properties.getProperty("ig.installdir");
	// Uses the same WEB-INF trimming as the install directory check, so the result ends with a
	// separator ready for the file name.
	if (installdir != null) {
		String upperDir = installdir.toUpperCase();
		int pos = upperDir.indexOf("WEB-INF");
		if (pos >0) {
			return (installdir.substring(0, pos+8));
		}
	}
	//If installdir didn't work, this is a backup strategy.
	String fileLocation = "";
	//Get Class name of obj.
	String className = new IntegrationGatewayProperties().getClass().getName();

	//Replace dot with slash
	if (className.startsWith("/") == false) {
		className = "/" + className;
	}
	className = className.replace('.', '/');
	className = className + ".class";
	java.net.URL classUrl = new IntegrationGatewayProperties().getClass().getResource(className);
	if (classUrl != null) {
		fileLocation = classUrl.getFile();
		String upperString = fileLocation.toUpperCase();
		int position = upperString.indexOf("WEB-INF");
		if (position >0) {
			return (fileLocation.substring(0, position+8));
		}
	}
	if (psftlogger.isLoggable(psft.pt8.logger.PSLevel.FINE)) {
		psftlogger.fine("GatewayProperties not found at the expected location, looking " +
			"for it at the JAVA_HOME directory", 2);
	}
	// Last resort is the JRE directory named by java.home, with a trailing separator so the file
	// name can be appended directly.
	fileLocation = System.getProperties().getProperty("java.home");
	String sep = System.getProperties().getProperty("file.separator");

	return (fileLocation + sep);
}
	
/**
 * Builds one cache entry per ig.transformN group, with N running from 1 to ig.transforms. A
 * missing or non-numeric count means no transforms. Does nothing unless
 * ig.isGatewayTransformationEnabled is TRUE, ignoring case.
 */
private static void cacheTransformations() throws GeneralFrameworkException
{
	String enableFlag = properties.getProperty("ig.isGatewayTransformationEnabled");
	if (enableFlag == null)
	{
	 enableFlag = "FALSE";
	}
	if (enableFlag.equalsIgnoreCase("TRUE"))
	{
	 isTransformEnable = true;
	}
	else
	{
	 return;
	}
	
	if(isTransformEnable) {
		// A new factory is created on every reload that has transformations enabled.
		tFactory = javax.xml.transform.TransformerFactory.newInstance();
	}
	int transforms;
	try
	{
	 transforms = (new Integer(properties.getProperty("ig.transforms"))).intValue();
	}
	catch (Exception e)
	{
	 transforms = 0;
	}   
	boolean isError = false;
	for (int i = 1; i <= transforms; i++)
	{
	 TemplateCacheObject cachedObject = new TemplateCacheObject();
	 
	 //Load Message Name
	 String messageName = properties.getProperty("ig.transform" + i+".MessageName");
	 
	 // A missing MessageName or XSL stops the loop at once. Entries already cached for earlier N
	 // stay in the cache.
	 if (messageName == null)
	 {
	  throw new GeneralFrameworkException("IntegrationGatewayProperties : cacheTransformations - " +
	    "Transformation error, transform property Message Name is invalid");
	 }
	 
	 cachedObject.setMessageName(messageName.trim());

	 String transform = properties.getProperty("ig.transform"+i+".XSL");

	 if (transform == null)
	 {
	  throw new GeneralFrameworkException("IntegrationGatewayProperties : " +
	    "cacheTransformations - Transformation error : transform property " +
	    "XSL is invalid");
	 }

	 // A missing or empty SourceNode falls back to ig.DefaultServer.LocalNode. A missing one with
	 // no local node set is an error.
	 String source = properties.getProperty("ig.transform"+i+".SourceNode");
	 String destination = properties.getProperty("ig.DefaultServer.LocalNode");
	 String destinationMessageName = properties.getProperty("ig.transform"+i+
	    ".DestinationMessageName");

	 //Sanity Check
	 if (destinationMessageName != null)
	 {
	  cachedObject.setDestinationMessageName(destinationMessageName);
	 } 
	 //Sanity Check
	 if (source == null)
	 {
	  source = destination;
	  if (destination == null)
	  {
	   throw new GeneralFrameworkException("IntegrationGatewayProperties : " +
	     "cacheTransformations - Transformation Error : Source Node and " +
	     "ig.DefaultServer.LocalNode is empty in integrationGateway.properties file.");
	  }
	 }
	 else if (source.length() == 0)
	 {
	  source = destination;
	 }

	 cachedObject.setSourceNode(source.trim());

	 // DestinationNode falls back to the local node when it is missing, empty or ANY in any case.
	 // Only the missing case requires the local node to be set.
	 destination = properties.getProperty("ig.transform"+i+ ".DestinationNode");
	 
	 //Sanity check
	 if (destination == null)
	 {
	  if (properties.getProperty("ig.DefaultServer.LocalNode") == null)
	  {
	   throw new GeneralFrameworkException("IntegrationGatewayProperties : " +
	     "cacheTransformations - Transformation Error : Destination and " +
	     "ig.DefaultServer.LocalNode is empty in integrationGateway.properties file.");
	  }

	  destination = properties.getProperty("ig.DefaultServer.LocalNode");
	 }
	 else if (destination.equalsIgnoreCase("ANY") || destination.length() == 0)
	 {
	  //Try Default Server
	  destination = properties.getProperty("ig.DefaultServer.LocalNode");
	 }

	 cachedObject.setDestinationNode(destination.trim());
	 
	 try
	 {	 
	  // The XSL property is passed as the StreamSource system ID, so it is read as a URI or path.
	  javax.xml.transform.stream.StreamSource xslSource = new javax.xml.transform.stream.StreamSource(transform);
	  javax.xml.transform.Templates templates = tFactory.newTemplates(xslSource);

	  cachedObject.setTemplates(templates);	  
	  // The key uses the untrimmed message name and node values, while the entry stores trimmed
	  // ones.
	  templatesCache.put(messageName +"."+source+"."+destination, cachedObject); 
	 }
	 catch (Exception e)
	 {
	  // A failed compile is still cached, flagged as an error, and the loop continues. One
	  // exception is thrown after all entries have been tried.
	  e.printStackTrace();
	  Logger.logError("IntegrationGatewayProperties: GeneralFrameworkException, Error while Caching Transforms", null, null, Logger.LANGUAGE_EXCEPTION, e);
	  isError = true;
	  cachedObject.setError(true);
	  templatesCache.put(messageName +"."+source+"."+destination, cachedObject);
	 }
	}
	if (isError)
	{
	 throw new GeneralFrameworkException("IntegrationGatewayProperties : Error while caching transformations");
	}
	
}

/**
 * This method is called to scrub the 'in memory' Transformation cache. 
 * This is called at properties reset
 */
private static void clearTransformationsCache() 
{
	if (templatesCache == null)
	{
		return;
	}
	Set keyset = templatesCache.keySet();
	Iterator iterator = keyset.iterator();
	TemplateCacheObject tempObject;
	while (iterator.hasNext()) 
	{
		String key = (String)iterator.next();
		tempObject = (TemplateCacheObject)IntegrationGatewayProperties.templatesCache.get(key);
		// Removing through the iterator avoids ConcurrentModificationException while walking the
		// key set.
		iterator.remove();
	}
}

}
