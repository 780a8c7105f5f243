/*
 * Runs a console check of the environment lookups in EnvironmentFriendlyFilteredBeans. The
 * constructor calls startPeer first, then runs each query, passing this object as the peer. It
 * prints the app servers, process schedulers and web servers found under fixed GUIDs through
 * iterateResults. It then prints the Vector results for GUIDs referred to by a host, hosts of one
 * OS type and GUIDs that applied an update ID, and finally whether that patch was applied to one
 * GUID. main only builds the object and prints the stack trace of any BaseEMFException.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.EnvironmentFriendlyFilteredBeans;

import java.util.Set;
import java.util.Vector;

/**
 * This is a test case  
 */
public class BeansOfTypeBelongingToEnvironment extends PeerSupport
{
	
	public BeansOfTypeBelongingToEnvironment() throws BaseEMFException
	{

		// The peer is started before any query, because every query below is handed this object as
		// its peer.
		startPeer();
				
		Set appservers =  EnvironmentFriendlyFilteredBeans.getAppServers(this,"f6a7c8b0-1160-11d8-86cc-d035a5862abb");
		System.out.println("*************APPSERVERS*********************************");
		// iterateResults is given the peer as well as the Set, so the printing of each result is
		// left to the utility class.
		EnvironmentFriendlyFilteredBeans.iterateResults(this,appservers);
		System.out.println("*************PRCS*********************************");
		Set prcs =  EnvironmentFriendlyFilteredBeans.getProcessSchedulers(this,"f6a7c8b0-1160-11d8-86cc-d035a5862abb");
		EnvironmentFriendlyFilteredBeans.iterateResults(this,prcs);
		System.out.println("*************Web Servers*********************************");
		// This query uses a different GUID from the app server and scheduler queries above.
		Set websvrs =  EnvironmentFriendlyFilteredBeans.getWebServers(this,"31a609f4-1bd3-11b3-d3c5-f22f40c17a44");
		EnvironmentFriendlyFilteredBeans.iterateResults(this,websvrs);
			
		System.out.println("*************GUIDS ON HOST*********************************");
		Vector v = EnvironmentFriendlyFilteredBeans.getAllGuidsReferredByThisHost(this,"testhost01.example");
		// Each element is cast to String, so an element of any other type would throw
		// ClassCastException and end the constructor.
		for (int iCount =0; iCount < v.size(); iCount++)
			System.out.println((String)v.elementAt(iCount));


		System.out.println("*************HOSTS WITH SPECIFIC OS*********************************");
		v = EnvironmentFriendlyFilteredBeans.getAllHostsOfThisOSType(this,"Windows 2000");
		for (int iCount =0; iCount < v.size(); iCount++)
			System.out.println((String)v.elementAt(iCount));
		
		
		System.out.println("*************GUIDS THAT HAVE APPLIED A PATCH*********************************");
		v = EnvironmentFriendlyFilteredBeans.getAllGUIDSThatHaveAppiedThisUpdateID(this,"141709");
		for (int iCount =0; iCount < v.size(); iCount++)
			System.out.println((String)v.elementAt(iCount));		
		
		
		System.out.println("*************HAS A PATCH BEEN APPLIED TP A GUID*********************************");
		// The arguments are the GUID first and the update ID second, the same update ID used in
		// the query above.
		boolean flag = 
			EnvironmentFriendlyFilteredBeans.hasThisPatchBeenAppliedToThisGUID(this,"f6a7c8b0-1160-11d8-86cc-d035a5862abb","141709");
		System.out.println("patch applied status is "+flag);		

	}

	/*-----------------------------------------------------------------------------------------------------*/
	/** @see PeerSupport#getType()
	 */
	public String getType()
	{
		// This fixed name is what getType reports for this peer.
		return new String("BeansOfTypeBelongingToEnvironment");
	}

	/*-----------------------------------------------------------------------------------------------------*/
	public void recreate() throws BaseEMFException
   {

	}


	/*-----------------------------------------------------------------------------------------------------*/
	/**
	 * Format with separator
	 * 
	 */
	private String separator(String string)
	{
		// Builds a three-line banner with the text between two rows of asterisks, padded with
		// tabs, with CRLF ending the first two lines.
		return	"*****************************************************************\r\n"+
				"*\t\t\t\t\t\t"+string +"\t\t\t\t\t\t\t\t  \r\n"+
				"*****************************************************************";
	}

	/*-----------------------------------------------------------------------------------------------------*/
	public static void main(String[] args)
	{
		try
		{
			// All the work happens in the constructor, so building the object runs the whole
			// check.
			new BeansOfTypeBelongingToEnvironment();
		}
		catch(BaseEMFException e)
		{
			e.printStackTrace();
		}
	}

}
