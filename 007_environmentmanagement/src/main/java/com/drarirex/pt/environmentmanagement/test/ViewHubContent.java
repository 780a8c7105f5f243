/*
 * Starts this peer, then asks the hub for every com.drarirex object of six fixed types and prints
 * every attribute of each object under a banner per type. Values print by runtime type: String
 * arrays and UpdateInfo arrays element by element with nulls skipped, an ArrayList stored under
 * "MBeans" item by item, Integers as ints, and anything else through its string form. The same
 * printing logic appears in EnvironmentFriendlyFilteredBeans.iterateResults. A single outer catch
 * means any failure ends the whole listing, not just the current object.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is sample class that can be used to view the entire Hub's contents
 */
public class ViewHubContent extends PeerSupport
{

	private ViewHubContent() throws BaseEMFException
	{
		startPeer();

		// Each entry becomes the type value of one query, and this order sets the print order of
		// the sections.
		String[] mbeans = { "Environment", "Host", "Application Server", "Process Scheduler", "File Server", "Web Server" };


		IServer server = getConnection().getServer();


		try
		{
			for (int iCount_mbeans = 0; iCount_mbeans < mbeans.length; iCount_mbeans++)
			{
				// The wildcard leaves other key properties open, so any com.drarirex object with
				// this exact type value matches.
				Set results = server.query(new ObjectName("com.drarirex:*,type=" + mbeans[iCount_mbeans]), null);
				// Prints the static ALL_AGENTS_UNAVAILABLE flag once per type, before that type's
				// results.
				System.out.println("##############AGENTSUNAVAILABLE=" + PeerSupport.ALL_AGENTS_UNAVAILABLE);

				System.out.println(separator(mbeans[iCount_mbeans]));
				Iterator iter = results.iterator();
				while (iter.hasNext())
				{
					ObjectName name = (ObjectName) iter.next();
					// The cast expects the hub to hand back a DisconnectedMBeanProxy; anything
					// else throws ClassCastException, which the outer catch prints, stopping all
					// remaining types.
					DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(name);
					Map m = proxy.getAllAttributes();
					Set set = m.keySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext())
					{

						String next = (String) iterator.next();
						Attribute attribute = (Attribute) m.get(next);
						Object value = attribute.getValue();
						if (value instanceof String[])
						{
							String[] array = (String[]) value;
								{
									for (int iCount = 0; iCount < array.length; iCount++)
									{
										if (array[iCount] != null)
										{
											System.out.println(next + "->" + array[iCount]);
										}
									}
									continue;
								}
							}

							else if (value instanceof UpdateInfo[])// UPDATE Attribute handled here
						{
							UpdateInfo[] array = (UpdateInfo[]) value;
							for (int iCount = 0; iCount < array.length; iCount++)
							{
								if (array[iCount] != null){
									// Each non-null update prints as
									// "name->updateid->fixoprid->maintlogtype".
									System.out.println(next + "->" + array[iCount]._updateid+"->"+array[iCount]._fixoprid+"->"+array[iCount]._maintlogtype);
								}
							}
									continue;
							 }
							else if (value instanceof ArrayList && next.equals("MBeans"))
							{
								// An ArrayList under any other key is not expanded and falls
								// through to the final branch, printing through its toString.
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
								// Reads the same attribute from the map again, so this prints the
								// same value held in value.
								System.out.println(next + "->" + ((Attribute) m.get(next)).getValue());
							}

						}
						// Closes each object's block, so objects within one type section are
						// divided by this line.
						System.out.println("*****************************************************************");
				}
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private String separator(String string)
	{
		// A three-line banner with CRLF line endings and the type name padded by tabs.
		return "*****************************************************************\r\n"+
		"*\t\t\t\t\t\t" + string + "\t\t\t\t\t\t\t\t  \r\n"+
		"*****************************************************************";
	}

	public String getType()
	{
		return "ViewHubContent";
	}

	public static void main(String[] args)
	{
		try
		{
			new ViewHubContent();
		}
		catch (BaseEMFException e)
		{
			e.printStackTrace();
		}

	}

	public void recreate() throws BaseEMFException
	{

	}
}
