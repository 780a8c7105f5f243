/*
 * Manual check that loads Settings, fetches a named database configuration from the embedded XML
 * store and prints the PSHOME setting. The fetched configuration is not used further.
 */
package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.main.Settings;

import java.io.IOException;

import org.w3c.dom.Document;

public class TestSQLScriptUpdates
{
	public static void main(String[] args) throws IOException
	{
		Settings settings = Settings.get();
		// Set before getEnvironment, which is the first call here that reaches the embedded XML
		// database.
		System.setProperty("xindice.configuration","C:\\xml-xindice\\config\\system.xml");
		
		@SuppressWarnings("unused")
		DatabaseConfiguration environment = getEnvironment();
		
		System.out.println(settings.getPSHOME());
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
	            // On any failure the stack trace is printed and null is returned.
	            e.printStackTrace();
	        }
	        return null;
		}
}
