/*
 * Manual check that loads a named database configuration from the embedded XML store. It then
 * writes a one-statement SQL script for the job "TEST" through CreateSQLScriptHandler.
 */
package com.drarirex.pt.changeassistant.scripthandler;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.main.Settings;

import java.io.IOException;

import org.w3c.dom.Document;

public class TestSQLScriptCreates
{
	public static void main(String[] args) throws IOException
	{
		Settings settings = Settings.get();
		// Set before getEnvironment, the first call here that reaches the embedded XML database.
		System.setProperty("xindice.configuration","C:\\xml-xindice\\config\\system.xml");
		
		DatabaseConfiguration environment = getEnvironment();
		
		System.out.println(settings.getPSHOME());
		@SuppressWarnings("unused")
		CreateSQLScriptHandler testscript 
		= new CreateSQLScriptHandler(environment,"SELECT TOOLSREL FROM PSSTATUS;", "TOOLSREL", "TEST");
		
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
	            // Any failure is printed and null is returned, and the handler above then receives
	            // that null as its configuration.
	            e.printStackTrace();
	        }
	        return null;
		}
}
