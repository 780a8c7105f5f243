/*
 * Runs every recognised request element of an incoming XML message on its own MultiThread worker
 * and returns an XML response read from a shared MultiThread object. send parses content section 0
 * and starts one thread per matching child element. It then joins each thread for at most the
 * configured TIMEOUT and stops them all. The response is assembled only after these steps. ping
 * simply reuses send, and introspectConnector publishes the TIMEOUT field and sample request
 * templates. Logging appends timestamped lines to a fixed file and never throws.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.mail.internet.InternetHeaders;

/**
 * Target Connector che esegue in parallelo, su thread separati,
 * le richieste contenute nel messaggio XML e ne restituisce la risposta.
 */


public class MULTITHREADTargetConnector implements TargetConnector {

	/**
	 * A ping runs the full request path, so it starts the same threads and returns the same kind
	 * of response as a normal send.
	 */
	public IBResponse ping(IBRequest ibRequest) throws GeneralFrameworkException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
	{
		Date  data_sistema = new Date();
		scriviLog("PING              Data Ora: " );

		//Eseguiamo uno Send
		return (send(ibRequest));
	}


	/**
	 * The calls run in a fixed order: parse, start all threads, join with timeout, stop, then
	 * build the response. Only XML parse errors are turned into InvalidMessageException; a bad
	 * TIMEOUT value fails earlier with NumberFormatException.
	 */
	public IBResponse send(IBRequest ibRequest) throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
	{
		String richiesta_xml = null;
		String step = "";
		IBResponse ibres = null;
		InternetHeaders addHeaders = null;
		String timeout_s = "";

		String rispostaTotale_s = "";

		// Initial capacity only; the array is doubled on demand when more requests arrive.
		MultiThread richieste[] = new MultiThread[20];
		int num_risp = 0;

		// Only the first content section is read; any further sections are ignored.
		richiesta_xml = ibRequest.getContentSectionAt(0);
		XmlDocument xmldoc = new XmlDocument();
		XmlNode node = null;
		XmlNode online = null;

		ConnectorInfo 	info = ibRequest.getConnectorInfo(); 
		int 		num = 0;
		int 		irichiesta = 0;
		int 		irichiesta_old = 0;
		String 		id = "";
		int timeout = 0;

		timeout_s = info.getFieldValue("TIMEOUT");
		// Milliseconds for each single join. A value of 0 makes Thread.join wait with no limit.
		timeout = (Integer.parseInt(timeout_s));

		MultiThread  richiesta_tot;
		try
		{
			//	Leggo la richiesta XML
			xmldoc.ParseXmlFromString (richiesta_xml);

			step = "Leggo XML Richiesta";				

			node = xmldoc.GetDocumentElement();
			step = "Parse XML Richiesta";				
			// Initialised before any request thread starts, and its response is read only after
			// every thread has been joined and stopped.
			richiesta_tot   = new MultiThread();
			richiesta_tot.inizializza();

			for (int i=0; i<node.GetChildNodeCount(); i++)
			{
				online = node.GetChildNode(i);
				String tipo_Richiesta = online.GetNodeName();
				int len1 = tipo_Richiesta.length();

				// Only these nine element names start a thread. Any other child of the root
				// element is skipped silently.
				if ((tipo_Richiesta.equals ( "JDBCREQUEST" )) ||  
						(tipo_Richiesta.equals ( "SQL_SELECT_REQUEST" )) ||  
						(tipo_Richiesta.equals ( "SQL_SP_REQUEST" )) ||  
						(tipo_Richiesta.equals ( "SQL_UPDATE_REQUEST" )) ||  
						(tipo_Richiesta.equals ( "HTTPREQUEST" )) ||  
						(tipo_Richiesta.equals ( "HTTP_POSTREQUEST" )) ||  
						(tipo_Richiesta.equals ( "HTTP_XML_POSTREQUEST" )) ||  
						(tipo_Richiesta.equals ( "TCP_REQUEST" )) ||  
						(tipo_Richiesta.equals ( "DB_REQUEST" )))
				{
					// Incremented before use, so requests occupy indexes 1 to irichiesta and slot
					// 0 stays empty. The loops below count down to 1 for this reason.
					irichiesta++;
					// Growth happens before the write. With length 20, the 20th request makes
					// irichiesta 20, so the array becomes 40 long before index 20 is assigned.
					if (irichiesta >= richieste.length) richieste = Arrays.copyOf(richieste, richieste.length * 2);
					step = "start Thread";				
					richieste[irichiesta] = new MultiThread(online);
					richieste[irichiesta].start();
				} //if tipo richiesta
			} //for i	

			//	=======================Faccio una join su tutti i Threads=======================
			step = "join Thread con timeout";				
			// Threads are joined one after another, so the waits can add up. For example, 3 slow
			// threads with TIMEOUT 10000 can hold the call for up to 30 seconds.
			for (int i = irichiesta; i > 0 ; --i)
			{
				step = " join thread " + i ;				
				try
				{
					// An interrupt ends the wait for this thread only; the loop continues with the
					// next one.
					richieste[i].join(timeout);
				}
				catch(InterruptedException ex){};
			} //for i irichiesta
			//	Fermo i thread ancora attivi
			for (int i = irichiesta; i > 0 ; --i)
			{
				step = " join thread " + i ;				
				try
				{
					richieste[i].stop();
				}
				catch(Exception ex){scriviLog(" Errore durante stop() del thread " + i );};
			} //for i irichiesta

		} //try
		catch (XmlException xe)
		{
			// step records the last phase reached, so the log shows where parsing failed before
			// the exception is rethrown with catalog entry 10509.
			scriviLog("ERRORE DURANTE" + step + " catch (XmlException xe)" + xe);
			throw new InvalidMessageException ( "ExampleTargetConnector:InvalidMessageException",
					new MessageCatalogEntry( 10509), xe);

		}

		step = "Leggo la risposta";				
		// An XML declaration is prefixed to the text returned by the shared MultiThread object.
		rispostaTotale_s = 	"<?xml version=\"1.0\"?>" + richiesta_tot.getRisposta();
		ibres = new InternalIBResponse();
		addHeaders = new InternetHeaders();
		addHeaders.addHeader( "Content-Type", "text/xml");
		ibres.addContentSection( addHeaders, rispostaTotale_s);
		return ibres;
	}

	public String simulateSendingMessage(String strIn)
	throws GeneralFrameworkException, DuplicateMessageException,
	InvalidMessageException, ExternalSystemContactException,
	ExternalApplicationException, MessageMarshallingException,
	MessageUnmarshallingException, XmlException {         

		// Returns a fixed string whatever the input.
		return "test message";      
	}

	/**
	 * Implements the introspection using the ConnectorData interface.
	 */

	public ConnectorDataCollection introspectConnector(){

		// Oggetto collection

		ConnectorDataCollection connData 	= new ConnectorDataCollection();

		//	Oggetto connectorData

		ConnectorData connectorData			= new ConnectorData ( "MULTITHREAD");

		//	Creo e assegno le proprieta'.

		//	Nome, Obbligatorio (Required), Sotto tag (Occurs), Default		

		connectorData.addConnectorField (    "TIMEOUT", 							true, "1", "10000");

		// Like TIMEOUT above (required, default 10000), each request field is optional. Its
		// default is a sample XML element showing the children that the matching request type
		// expects.
		connectorData.addConnectorField (  "JDBCREQUEST", 							 	false,"1",
		"<JDBCREQUEST>" +

		"<id>1</id>" +
		"<dbConnectionString>jdbc:oracle:thin:@172.30.8.6:1521:CR89SVIL</dbConnectionString>" +
		"<dbUser>CR89SVIL</dbUser>" +
		"<dbPassword>password</dbPassword>" +
		"<stringSQL>select sysdate from dual</stringSQL>" +
		"</JDBCREQUEST>" );

		connectorData.addConnectorField (  "SQL_SELECT_REQUEST", 	false,"1",
		"<SQL_SELECT_REQUEST>" +

		"<id>2</id>" +
		"<dbConnectionString>jdbc:oracle:thin:@172.30.8.6:1521:CR89SVIL</dbConnectionString>" +
		"<dbUser>CR89SVIL</dbUser>" +
		"<dbPassword>password</dbPassword>" +
		"<stringSQL>select sysdate from dual</stringSQL>" +
		"	</SQL_SELECT_REQUEST>" );

		connectorData.addConnectorField (  "HTTPREQUEST", 	false,"1",
		"<HTTPREQUEST>" +

		"<id>5</id>" +
		"<URL>http://localhost:80</URL>" +
		"</HTTPREQUEST>" );

		connectorData.addConnectorField (  "HTTP_XML_POSTREQUEST", 	false,"1",
		"<HTTP_XML_POSTREQUEST>" +

		"<id>6</id>" +
		"<URL>http://localhost:80</URL>" +
		"<XML_POST>MYXML</XML_POST>" +
		"</HTTP_XML_POSTREQUEST>" );

		connectorData.addConnectorField (  "TCP_REQUEST", 	false,"1",
		"<TCP_REQUEST>" +

		"<id>7</id>" +
		"<HOST>127.0.0.1</HOST>" +
		"<PORT>5002</PORT>" +
		"<MESSAGGIO>MESSAGGIO MESSAGGIO</MESSAGGIO>" +
		"</TCP_REQUEST>" );

		//	Aggiungo il connectorData a connData

		connData.addConnectorData (connectorData);

		// The collection always holds exactly one ConnectorData entry, named MULTITHREAD.
		return connData; 
	}

        /**
         * Opens the log file in append mode and closes it on every call, so entries survive a
         * crash. Any I/O failure is swallowed, so logging can never break send or ping.
         */
        private static void scriviLog (String log){
			// A new formatter is created on each call because SimpleDateFormat is not thread-safe
			// and this method is static.
			SimpleDateFormat outputFormat = new SimpleDateFormat( "dd/MM/yyyy HH:mm:ss.S" );
			Date  data_sistema = new Date();
			String displayTime = outputFormat.format( data_sistema );
			try{
				BufferedWriter out = new BufferedWriter(
										new FileWriter( "/var/tmp/MULTITHREADConnector.log", true));
				// Every entry is the timestamp followed directly by the message, then a NUL
				// character and a newline.
				out.write (displayTime + log + "\0\n");
				out.close();
			} //try
			catch( Exception e)
			{
	
			}

	} //scrivilog

	//	Conversione delle entita' xml: restituisce la stringa invariata
	private String convert_xml_entita(String s_da_conv)
	{
		// Performs no entity conversion; the argument is returned exactly as given.
		return s_da_conv;	
	} //convert_xml_entita
}
