/*
 * Static helpers that query the hub reached through a peer's connection for com.drarirex object
 * names and reduce the results to sets, vectors or a flag. Three methods return raw name sets for
 * one environment GUID and one server type; the others read attributes through
 * DisconnectedMBeanProxy objects to gather environment GUIDs for a host, host names for an OS type
 * or environments carrying an update, or to test one GUID for an update. Checked JMX and
 * BaseEMFException errors are printed, not thrown: the name-set methods then return null, the
 * gathering methods return what they held when the error hit, and the update check returns false.
 * iterateResults prints every attribute of a given set of names.
 */
package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

public class EnvironmentFriendlyFilteredBeans
{

	/**
	 * return clients appservers associated to an environment
	 */
	public static Set getAppServers(IPeer peer, String guid)
	{
		// Pattern "com.drarirex:*,env=<guid>,type=Application Server". Returns null on a
		// malformed name or a hub error, so callers must check for it.
		IServer server = peer.getConnection().getServer();
		try
		{
			return server.query(
				new ObjectName(
					"com.drarirex"
						+ ":*,env="
						+ guid
						+ ","
						+ "type"
						+ "="
						+ "Application Server"),
				null);
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * return clients process schedulers associated to an environment
	 */
	public static Set getProcessSchedulers(IPeer peer, String guid)
	{
		// Same pattern as getAppServers with type "Process Scheduler"; e.g. guid "E1" queries
		// "com.drarirex:*,env=E1,type=Process Scheduler". Returns null on error.
		IServer server = peer.getConnection().getServer();
		try
		{
			return server.query(
				new ObjectName(
					"com.drarirex"
						+ ":*,env="
						+ guid
						+ ","
						+ "type"
						+ "="
						+ "Process Scheduler"),
				null);
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * return clients webservers associated to an environment
	 */
	public static Set getWebServers(IPeer peer, String guid)
	{
		// Same pattern with type "Web Server"; null on error, so callers must check.
		IServer server = peer.getConnection().getServer();
		try
		{
			return server.query(
				new ObjectName(
					"com.drarirex"
						+ ":*,env="
						+ guid
						+ ","
						+ "type"
						+ "="
						+ "Web Server"),
				null);
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 *return all unique env guids for a host
	 **/
	public static Vector getAllGuidsReferredByThisHost(IPeer peer, String hostName)
	{
		IServer server = peer.getConnection().getServer();
		// Vector keeps the order in which environments are first seen; the contains check keeps
		// one entry per GUID.
		Vector uniqueEnvs = new Vector();
		try
		{
			// Matches any com.drarirex name whose hostname key equals hostName, whatever its type.
			Set objectnames =
				server.query(
					new ObjectName("com.drarirex" + ":*," + "hostname" + "=" +hostName),
					null);

			Iterator iter = objectnames.iterator();
			while (iter.hasNext())
			{
				ObjectName objectname = (ObjectName) iter.next();
				String env = objectname.getKeyProperty("env");
				// Names without an env key are skipped rather than adding a null entry.
				if (env == null)
					continue;
				if (!uniqueEnvs.contains(env))
					uniqueEnvs.add(env);
			}
			return uniqueEnvs;
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		// Only the name construction and the query can throw here, both before any GUID is
		// gathered, so an error yields an empty vector rather than null.
		return uniqueEnvs;
	}

	/**
	 *return all hostnames that match this os type
	 **/
	public static Vector getAllHostsOfThisOSType(IPeer peer, String osName)
	{
		IServer server = peer.getConnection().getServer();
		Vector uniqueHosts = new Vector();
		try
		{
			// Each Host object is opened through its proxy to compare its OsType attribute.
			Set objectnames =
				server.query(new ObjectName("com.drarirex" + ":*," + "type" + "=" + "Host"), null);

			Iterator iter = objectnames.iterator();
			while (iter.hasNext())
			{
				ObjectName objectname = (ObjectName) iter.next();
				DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(objectname);
				Attribute attr = (Attribute) proxy.getAttribute("OsType");
				// A Host without an OsType attribute is skipped.
				if (attr == null)
					continue;

				String attr_value = (String) attr.getValue();
				// An exact, case-sensitive match; e.g. "Linux" does not match "linux".
				if (attr_value.compareTo(osName) == 0)
				{
					Attribute hostNameAttr = (Attribute) proxy.getAttribute("HostName");
					String hostNameAttrValue = (String) hostNameAttr.getValue();
					// A null HostName value is skipped, and repeated host names are added once.
					if (hostNameAttrValue == null)
						continue;
					if (!uniqueHosts.contains(hostNameAttrValue))
					{
						uniqueHosts.add(hostNameAttrValue);
					}
				}
			}
			return uniqueHosts;
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		catch (AttributeNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (MBeanException e)
		{
			e.printStackTrace();
		}
		catch (ReflectionException e)
		{
			e.printStackTrace();
		}

		// Errors can arise mid-loop from getObject or getAttribute, so the vector returned then
		// holds only the hosts matched before the failure.
		return uniqueHosts;
	}

	/**
	 * Prints each object's attributes using the same type dispatch as ViewHubContent. Passing the
	 * null that the name-set getters return on error throws inside the try and is only printed, so
	 * nothing is output.
	 */
	public static void iterateResults(IPeer peer, Set results)
	{
		IServer server = peer.getConnection().getServer();
		try
		{

			Iterator iter = results.iterator();
			while (iter.hasNext())
			{
				ObjectName name = (ObjectName) iter.next();
				DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(name);
				Map m = proxy.getAllAttributes();
				Set set = m.keySet();
				Iterator iterator = set.iterator();
				while (iterator.hasNext())
				{

					String next = (String) iterator.next();
					Attribute attribute = (Attribute) m.get(next);
					Object value = attribute.getValue();
					// Arrays are checked first; an attribute whose value is null matches none of
					// the instanceof tests and reaches the last branch, printing "name->null".
					if (value instanceof String[])
					{
						String[] array = (String[]) value;
						for (int iCount = 0; iCount < array.length; iCount++)
						{
							if (array[iCount] != null)
							{
								System.out.println(next + "->" + array[iCount]);
							}
						}
						continue;
					}

					else if (value instanceof UpdateInfo[])// UPDATE Attribute handled here
					{
						UpdateInfo[] array = (UpdateInfo[]) value;
						for (int iCount = 0; iCount < array.length; iCount++)
						{
							if (array[iCount] != null)
							{
								System.out.println(
									next
										+ "->"
										+ array[iCount]._updateid
										+ "->"
										+ array[iCount]._fixoprid
										+ "->"
										+ array[iCount]._maintlogtype);
							}
						}
						continue;
					}
					else if (value instanceof ArrayList && next.equals("MBeans"))
					{
						Iterator arraylist_iterator = ((ArrayList) value).iterator();
						while (arraylist_iterator.hasNext())
						{
							System.out.println(next + "->" + arraylist_iterator.next());
						}
						continue;
					}

					else if (value instanceof Integer)
					{
						System.out.println(next + "->" + ((Integer) value).intValue());
						continue;
					}
					else
					{
						System.out.println(next + "->" + ((Attribute) m.get(next)).getValue());
					}

				}
				// Marks the end of one object's attributes.
				System.out.println("*****************************************************************");
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/*
	 * A query could return a vector of several environments. Each unique Environment
	 * here is expressed as a "triple" string of guid, db name and db type.
	 * i.e. get all guids which have this particular update applied
	 */
	public static Vector getAllGUIDSThatHaveAppiedThisUpdateID(IPeer peer, String updateid)
	{
		// Each environment listing the update adds one "guid,dbname,dbtype" string; e.g. GUID
		// "E1", DBNAME "HR", DBTYPE "ORA" gives "E1,HR,ORA". An environment listing the same
		// update twice still adds one entry because of the contains check.
		IServer server = peer.getConnection().getServer();
		Vector uniqueGUIDs = new Vector();
		try
		{
			Set objectnames =
				server.query(new ObjectName("com.drarirex" + ":*," + "type" + "=" + "Environment"), null);

			Iterator iter = objectnames.iterator();
			while (iter.hasNext())
			{
				ObjectName objectname = (ObjectName) iter.next();
				DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(objectname);
				Attribute attr = (Attribute) proxy.getAttribute("UPDATE");
				// Environments without an UPDATE attribute are skipped.
				if (attr == null)
					continue;

				UpdateInfo[] array = (UpdateInfo[]) attr.getValue();
				for (int iCount = 0; iCount < array.length; iCount++)
				{
					if (array[iCount] != null)
					{
						// Exact, case-sensitive comparison of the update id; null array slots are
						// skipped by the check above.
						if (array[iCount]._updateid.compareTo(updateid) == 0)
						{
							Attribute guidAttr = (Attribute) proxy.getAttribute("GUID");
							String nextGUID = (String) guidAttr.getValue();

							Attribute dbNameAttr = (Attribute) proxy.getAttribute("DBNAME");
							String nextDbName = (String) dbNameAttr.getValue();

							Attribute dbTypeAttr = (Attribute) proxy.getAttribute("DBTYPE");
							String nextDbType = (String) dbTypeAttr.getValue();

							String triplet = nextGUID + "," + nextDbName + "," + nextDbType;
							if (!uniqueGUIDs.contains(triplet))
								uniqueGUIDs.add(triplet);
						}

					}
				}
			}
			return uniqueGUIDs;
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		catch (AttributeNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (MBeanException e)
		{
			e.printStackTrace();
		}
		catch (ReflectionException e)
		{
			e.printStackTrace();
		}

		return uniqueGUIDs;
	}

	public static boolean hasThisPatchBeenAppliedToThisGUID(IPeer peer, String guid, String updateID)
	{
		// Returns true at the first returned environment whose UPDATE list holds updateID; false
		// when no names match, no entry matches or any checked error occurs.
		IServer server = peer.getConnection().getServer();
		try
		{
			// Environment names carry the key " id", space included (Environment.createObjectNameFromEnvID).
			Set objectnames =
				server.query(new ObjectName("com.drarirex" + ":*,type=Environment" + ", id=" + guid), null);

			Iterator iter = objectnames.iterator();
			while (iter.hasNext())
			{
				ObjectName objectname = (ObjectName) iter.next();
				DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(objectname);
				Attribute attr = (Attribute) proxy.getAttribute("UPDATE");
				if (attr == null)
					continue;
				UpdateInfo[] array = (UpdateInfo[]) attr.getValue();
				for (int iCount = 0; iCount < array.length; iCount++)
				{
					// The null check comes first so empty slots never reach compareTo.
					if (array[iCount] != null && array[iCount]._updateid.compareTo(updateID) == 0)
					{
						return true;
					}
				}
			}
			return false;
		}
		catch (MalformedObjectNameException e)
		{
			e.printStackTrace();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}
		catch (AttributeNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (MBeanException e)
		{
			e.printStackTrace();
		}
		catch (ReflectionException e)
		{
			e.printStackTrace();
		}
		return false;
	}
}
