/*
 * Fans out the request nodes of one incoming XML document to parallel MultiThreadV2 workers and
 * returns their combined answer as a single XML content section. send parses the first content
 * section and counts the supported nodes first, so an oversized batch is rejected before any
 * thread starts. It then starts one worker per node, all sharing a single thread ID, waits for
 * each with the configured TIMEOUT and stops them. Finally it reads the answer stored under that
 * ID. isRequestNode is the one filter used by both passes, and scriviLog appends progress and
 * errors to a local file.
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
import java.util.Date;

import javax.mail.internet.InternetHeaders;

/**
 * Implement the class targetConnector. Each supported request node of the
 * incoming document is handed to its own MultiThreadV2 thread:
 * 
 * JDBCREQUEST, SQL_SELECT_REQUEST, SQL_SP_REQUEST, SQL_UPDATE_REQUEST,
 * HTTPREQUEST, HTTP_POSTREQUEST, HTTP_XML_POSTREQUEST, TCP_REQUEST, DB_REQUEST
 * 
 * The collected answers are returned as a single XML response.
 */

public class MULTITHREADV2TargetConnector 
			implements TargetConnector
{
	/**
	 * ping Method.
	 * @param request ibRequest
	 * @return an IbResponse
	 */
	public IBResponse ping(IBRequest request)
			throws
			GeneralFrameworkException,
			InvalidMessageException,
			ExternalSystemContactException,
			ExternalApplicationException,
			MessageMarshallingException,
			MessageUnmarshallingException
	{
		/**
		 * The ping is logged and then handled as a normal send.
		 */
		
			Date dataora = new Date();
			
			// The log line is the timestamp followed directly by this text, so the entry reads as
			// a labelled date and time.
			scriviLog("PING              Data Ora: ");

			// Ping has no behaviour of its own: it runs the full fan-out, so a ping starts real
			// worker threads.
			return send(request);
	}

	/**
	 *
	 * @param request IBRequest object, whose first content section holds the
	 * XML document with the request nodes
	 *
	 * @return  response containing the XML answer collected from the threads
	 */
	
	public IBResponse send(IBRequest request)
			throws
			GeneralFrameworkException,
			DuplicateMessageException,
			InvalidMessageException,
			ExternalSystemContactException,
			ExternalApplicationException,
			MessageMarshallingException,
			MessageUnmarshallingException
	{

		// the IBRequest contains a collection of Content Sections, we get the first
		String contentSect;
		// Only section 0 is read; any further content sections of the request are ignored.
		contentSect = request.getContentSectionAt(0);
		XmlDocument xmlDocRequest;
		xmlDocRequest = new XmlDocument();
		XmlNode nodeDocResponse;
		XmlNode nodeNodeRicerca;

		ConnectorInfo connInfo;
		int cntNODES = 0;
		int lenMS = 0;

        String activity = "";

		connInfo = request.getConnectorInfo();
		
		/** parsando il DOMDocument dei Nodi */
		final int MAX_THREADS = 30;
		int TIMEOUT;
		int numero_exec = 0;

       	// A TIMEOUT that is not an integer makes parseInt throw NumberFormatException, which is
       	// not caught here and escapes send before any parsing starts.
       	TIMEOUT = Integer.parseInt(connInfo.getFieldValue("TIMEOUT"));
		MultiThreadV2 outThreadV2 ;
		int threadID;
		try {
    		
    		MultiThreadV2[] multiThread = new MultiThreadV2[MAX_THREADS];
    			xmlDocRequest.ParseXmlFromString(contentSect);
                activity = "Leggo XML Richiesta";
    			nodeNodeRicerca = xmlDocRequest.GetDocumentElement();
                activity = "Parse XML Richiesta";
			/** conteggio dei nodi gestiti prima di avviare i thread */
			int numero_richieste = 0;
			// This first pass only counts, so a batch that is too large is rejected before any
			// worker exists and no thread is left running.
			for (cntNODES = 0; cntNODES < nodeNodeRicerca.GetChildNodeCount(); cntNODES++)
			{
				if (isRequestNode(nodeNodeRicerca.GetChildNode(cntNODES).GetNodeName()))
				{
					numero_richieste = numero_richieste + 1;
				}
			}
			// Workers are stored from index 1 upward and slot 0 is never filled, so at most
			// MAX_THREADS - 1 requests fit: 29 are accepted, while 30 give numero_richieste 30 >=
			// 30 and are rejected with the message limit 29.
			if (numero_richieste >= MAX_THREADS)
			{
				scriviLog("ERRORE DURANTE"+activity+ " numero di richieste "+numero_richieste);
				throw new InvalidMessageException(
						"ExampleTargetConnector:InvalidMessageException",
						new MessageCatalogEntry(10509)		/* invalid message exception */
						,new IllegalArgumentException("Numero di richieste superiore a " + (MAX_THREADS - 1))
						);
			}
                outThreadV2 = new MultiThreadV2();
                threadID  = outThreadV2.getNewThreadID();
			/** ciclo di ricerca del nodo attivo */

			for (cntNODES = 0; cntNODES < nodeNodeRicerca.GetChildNodeCount(); cntNODES++)
			{
				/** PArsa i nodi delle request e li mette in un array. Solo per i nodi gestiti */
				nodeDocResponse = nodeNodeRicerca.GetChildNode(cntNODES);
				String nodeName = nodeDocResponse.GetNodeName();
				lenMS = nodeName.length();
                  		
				// Nodes with other names, including text or whitespace children, are skipped
				// without error. For example, children JDBCREQUEST, foo, TCP_REQUEST start workers
				// in slots 1 and 2.
				if ( isRequestNode(nodeName) )
				 {		
						numero_exec = numero_exec+1;
						activity = "start Thread";
						// The index is incremented before use, so the first worker lands in slot
						// 1, matching the join and stop loops that run from numero_exec down to 1.
						multiThread[numero_exec] = new MultiThreadV2(nodeDocResponse, threadID);
						multiThread[numero_exec].start();
				}
            } // for			
			

			/** a questo punto devo fare la join dei thread */
			activity = "join Thread con timeout";
					// Each join waits up to TIMEOUT milliseconds on its own, so the worst case is
					// numero_exec × TIMEOUT. For example, 3 hung workers with TIMEOUT 10000 block
					// for about 30 seconds, while finished workers return at once.
					for (int ii=numero_exec; ii > 0; ii--){
						activity = " join thread " + ii;
						try {
							multiThread[ii].join(TIMEOUT);
						} catch(InterruptedException iex){} 			
					}
			/* stop dei thread ancora attivi dopo il timeout */
			for (int ii=numero_exec; ii > 0; ii--){
				activity = " join thread " + ii;
				try {
					// stop is called on every worker, including ones that have already ended. A
					// failure is only logged so that the remaining workers are still stopped.
					multiThread[ii].stop();
				} catch(Exception iex){
					scriviLog(" Errore durante stop() del thread "+ii);
				}
			}

		} // try
		catch ( XmlException xe )
		{
			// Any XmlException from parsing or node traversal ends up here and is rethrown as an
			// InvalidMessageException with the original exception attached.
			scriviLog("ERRORE DURANTE"+activity+ " catch (XmlException xe)"+xe);

			throw new InvalidMessageException(
					"ExampleTargetConnector:InvalidMessageException",
					new MessageCatalogEntry(10509)		/* invalid message exception */
								/* number */
					,xe
					);
		}
		String risposta = null;

        	activity = "Leggo la risposta";
		// The collected answer is whatever the workers stored under threadID by this point. A
		// worker stopped after its timeout adds only what it wrote before being stopped.
		risposta = outThreadV2.getRisposta(threadID);
		// Only a bare XML declaration is prepended, with no encoding attribute, and the response
		// is returned with a text/xml Content-Type.
		risposta = "<?xml version=\"1.0\"?>"+risposta;

		InternalIBResponse result = new InternalIBResponse();
		//can create header
		InternetHeaders headers = new InternetHeaders();
		headers.addHeader(
					"Content-Type", "text/xml");
		//add to response
		result.addContentSection(
					headers, risposta);
					
		return result;
	} // send


	/**
	 * @param sentMessage message that was transmitted
	 *
	 * @return the string of the return document
	 */
	public String simulateSendingMessage(String sentMessage)
			throws
			GeneralFrameworkException,
			DuplicateMessageException,
			InvalidMessageException,
			ExternalSystemContactException,
			ExternalApplicationException,
			MessageMarshallingException,
			MessageUnmarshallingException,
			XmlException
	{
		// The same fixed string is returned for any input, and sentMessage is not examined.
		return "test message";
	}


	/**
	 * Provides configuration information for this Target Connector.
	 * @return ConnectorDataCollection object describing this Target Connector
	 */
	public ConnectorDataCollection introspectConnector()
	{
		ConnectorDataCollection result;
		result = new ConnectorDataCollection();
		ConnectorData connData;

		String connectorName = "MULTITHREADV2";

		connData = new ConnectorData(connectorName); 
		// TIMEOUT is the only field flagged true. The other fields carry sample documents showing
		// the node layouts that send dispatches.
		connData.addConnectorField("TIMEOUT",true, "1","10000");
		connData.addConnectorField("JDBCREQUEST", false ,"1", "<JDBCREQUEST><id>1</id><dbConnectionString>jdbc:oracle:thin:@172.30.8.6:1521:DEVDB</dbConnectionString><dbUser>DEVUSER</dbUser><dbPassword>PASSWORD_PLACEHOLDER</dbPassword><stringSQL>select sysdate from dual</stringSQL></JDBCREQUEST>" );
		connData.addConnectorField("SQL_SELECT_REQUEST", false, "1","<SQL_SELECT_REQUEST><id>2</id><dbConnectionString>jdbc:oracle:thin:@172.30.8.6:1521:DEVDB</dbConnectionString><dbUser>DEVUSER</dbUser><dbPassword>PASSWORD_PLACEHOLDER</dbPassword><stringSQL>select sysdate from dual</stringSQL>	</SQL_SELECT_REQUEST>");
		connData.addConnectorField("HTTPREQUEST", false, "1","<HTTPREQUEST><id>5</id><URL>http://localhost:80</URL></HTTPREQUEST>");
		connData.addConnectorField("HTTP_XML_POSTREQUEST", false, "1","<HTTP_XML_POSTREQUEST><id>6</id><URL>http://localhost:80</URL><XML_POST>MYXML</XML_POST></HTTP_XML_POSTREQUEST>");
		connData.addConnectorField("TCP_REQUEST", false, "1","<TCP_REQUEST><id>7</id><HOST>127.0.0.1</HOST><PORT>5002</PORT><MESSAGGIO>MESSAGGIO MESSAGGIO</MESSAGGIO></TCP_REQUEST>");
				
		result.addConnectorData(connData);

		return result;
	}

	/**
	 * Each call opens the file in append mode, writes one entry and closes it. Every exception is
	 * swallowed, so logging can never make send or ping fail.
	 */
	private static void scriviLog(String testoLog){

			String timestampString = "";
			Date dataora = new Date();
			SimpleDateFormat formattatore = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss.S");
			timestampString =formattatore.format(dataora);
			try
			{
			BufferedWriter fw = new BufferedWriter(new FileWriter("/var/tmp/MULTITHREADConnector.log", true));
			// Each entry is the timestamp, the text, a NUL character and a newline.
			fw.write(timestampString+testoLog+(char)0+"\n");
			fw.close();
			}
			catch (Exception E)
			{

			}
	}

	private String convert_xml_entita(String doc){
		// The document is passed back exactly as received.
		return doc;
	}

	private static boolean isRequestNode(String nodeName){
		// Names are compared exactly and case-sensitively against nine fixed names. Because both
		// passes in send use this method, the count and the started workers always agree.
		return nodeName.equals("JDBCREQUEST")||nodeName.equals("SQL_SELECT_REQUEST")||nodeName.equals("SQL_SP_REQUEST")
			||nodeName.equals("SQL_UPDATE_REQUEST")||nodeName.equals("HTTPREQUEST")
			||nodeName.equals("HTTP_POSTREQUEST")||nodeName.equals("HTTP_XML_POSTREQUEST")
			||nodeName.equals("TCP_REQUEST")||nodeName.equals("DB_REQUEST");
	}
}
