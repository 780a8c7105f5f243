/*
 * Manual check that only loads a named database configuration from the embedded XML store and
 * discards the result.
 */
package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.XMLDBAccess;

import org.w3c.dom.Document;

public class TestUpdate
{
	public static void main(String[] args)
	{
		// Set before getEnvironment runs, since that is where the embedded database is first
		// reached.
		System.setProperty("xindice.configuration","C:\\xml-xindice\\config\\system.xml");
		@SuppressWarnings("unused")
		DatabaseConfiguration environment = getEnvironment();
	  }
		private static DatabaseConfiguration getEnvironment()
		{
			String environment = "Q843";
			
	        try
	        {
                Document document = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/environments",environment);
	    		DatabaseConfiguration databaseconfiguration = DatabaseConfiguration.fromXML(document);
	    		return databaseconfiguration;
				
	        }
	        catch (Exception e)
	        {
	            // Failures are printed and yield null.
	            e.printStackTrace();
	        }
	        return null;
		}
}
