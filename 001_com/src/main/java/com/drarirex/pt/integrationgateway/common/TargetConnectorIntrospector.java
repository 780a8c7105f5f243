/*
 * Discovers target connectors on disk. The connector directory is built from the ig.installdir and
 * ig.connector.prefix properties. Each .class file listed there is loaded by name, and only
 * classes that directly implement the TargetConnector interface under the same prefix are
 * instantiated. Each instance's introspectConnector result is collected unless that class's status
 * property is "0" or "1". main concatenates the results inside an IBResponse element and writes
 * them to a fixed file.
 */
package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.integrationgateway.targetconnector.TargetConnector;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

public class TargetConnectorIntrospector
{
	public static void main(String[] args)
	{
		try
		{
			com.drarirex.pt.integrationgateway.common.ConnectorDataCollection[] cdc = getTargetConnectorInfo();

			String result = "<IBResponse>";

			for (int i = 0; i < cdc.length; i++)
			{
				// Each collection is appended through its string form, so the output depends on
				// ConnectorDataCollection's toString.
				result += cdc[i];
			}
			result += "</IBResponse>";

			java.io.FileWriter reqfw = new java.io.FileWriter("C:\\tmpOut\\TgtIntro.xml");
			reqfw.write(result.toCharArray());
			reqfw.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static ConnectorDataCollection[] getTargetConnectorInfo() throws GeneralFrameworkException
	{
		String installDir = IntegrationGatewayProperties.getIGProp("ig.installdir");

		// A missing required property is reported with catalog entry 10207 and the property name
		// as its parameter.
		if (installDir == null)
		{
			String []parms = { "ig.installdir" };
			throw new GeneralFrameworkException("TargetIntrospection:GeneralFrameworkException. ig.installdir is a required property", new MessageCatalogEntry(10207, parms), null);
		}

		installDir += System.getProperty("file.separator");

		String tgtDir = IntegrationGatewayProperties.getIGProp("ig.connector.prefix");

		if (tgtDir == null)
		{
			String []parms = { "ig.connector.prefix" };
			throw new GeneralFrameworkException("TargetIntrospection:GeneralFrameworkException. ig.connector.prefix is a required property.", new MessageCatalogEntry(10207, parms), null);
		}

		// Dots in the prefix become path separators. For example, installdir "/ig" and prefix
		// "a.b." give "/ig/a/b/".
		tgtDir = installDir + tgtDir.replace('.', System.getProperty("file.separator").toCharArray()[0]);

		File targetDirectory;

		try
		{
			targetDirectory = new File(tgtDir);
		}
		catch (Exception e)
		{
			String[] parms = {tgtDir};
			throw new GeneralFrameworkException("TargetIntrospection:GeneralFrameworkException. " + e.getMessage(), new MessageCatalogEntry(10208, parms), e);
		}
		// A directory that is missing, or a path that is not a directory, raises catalog entry
		// 10208 instead of returning an empty array.
		if (targetDirectory != null && targetDirectory.exists() && targetDirectory.isDirectory())
		{
			String [] fileList = targetDirectory.list();
			Vector tmpVector = new Vector();
			for (int i = 0; i < fileList.length; i++)
			{
				TargetConnector tcClass = getTargetConnectorClass(fileList[i]);

				if (tcClass != null)
				{
					// Removing the last 6 characters strips ".class", so "Foo.class" is looked up
					// as ig.targetconnector.status.Foo.
					String tcStatus = IntegrationGatewayProperties.getIGProp("ig.targetconnector.status." + fileList[i].substring(0, fileList[i].length() -6));
					// A status of exactly "0" or "1" skips the connector; an absent or any other
					// value lets it be introspected.
					if (tcStatus == null || !(tcStatus.equals("1") || tcStatus.equals("0")))
					{
						ConnectorDataCollection cdc = tcClass.introspectConnector();
						
						if (cdc != null)
						{
							cdc.setConnectorClassName(fileList[i].substring(0, fileList[i].length() -6));
							tmpVector.addElement(cdc);
						}
					}
				}
			}
			// When nothing is found, the caller gets a zero-length array, not null.
			ConnectorDataCollection[] cdcArray = new ConnectorDataCollection[tmpVector.size()];
			
			if (tmpVector.size() != 0)
			{
				tmpVector.copyInto(cdcArray);
			}
			return cdcArray;
		}
		else
		{
			String[] parms = {tgtDir};
			throw new GeneralFrameworkException("TargetIntrospection:GeneralFrameworkException. Invalid directory :" + targetDirectory, new MessageCatalogEntry(10208, parms), null);
		}

	}
	/**
	 * Takes a resource and returns an instance of a TargetConnector class based
	 * on this class name.
	 */
	private static com.drarirex.pt.integrationgateway.targetconnector.TargetConnector 
						getTargetConnectorClass (String fileName)
	{
		// Directories and other non-class entries in the listing are ignored.
		if (!fileName.endsWith(".class"))
		{
			return null;
		}

		String classPrefix = IntegrationGatewayProperties.getIGProp("ig.connector.prefix");
		
		// The prefix is joined directly to the simple name, so it must end with a dot to form a
		// valid fully qualified class name.
		String className = classPrefix + fileName.substring(0, fileName.length() - 6);
			
		try
		{
			Class tgtClass = Class.forName(className);
			Class[] interfaces = tgtClass.getInterfaces();
		
			for (int i = 0; i < interfaces.length; i++)
			{
				interfaces[i].getName();
				
				// getInterfaces lists only interfaces declared directly on the class, so a
				// connector that inherits TargetConnector through a superclass is not matched.
				if (interfaces[i].getName().equals(classPrefix + "TargetConnector"))
				{
					return (TargetConnector)tgtClass.newInstance();
				}
			}
		}
		catch (Exception e) {return(null);}
		catch (Throwable t) {return(null);}
		
		// Any failure to load, check or instantiate the class yields null, so that file is skipped
		// and the scan goes on.
		return null;
	}
}
