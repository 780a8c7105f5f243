/*
 * Forwards a gateway request to a remote host as one line of text over a TCP socket, then answers
 * with a small XML status document. The framework calls send or ping, and both run sendTcpMsg.
 * That method reads the message text, host, port and timeout from the request's connector fields,
 * whose names match the ones introspectConnector declares. send wraps the returned XML as a
 * text/xml content section of a new response. simulateSendingMessage is a separate path that
 * totals Item prices from an XML string without using the network.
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
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.InternetHeaders;

// Target connector that sends the configured message over a plain TCP socket.
public class TCPTargetConnector implements TargetConnector
{
	public TCPTargetConnector() 
	{
	}
	/**
	 * Ping has no probe of its own: it delegates to send, so a ping writes the configured message
	 * to the remote host just as a send does.
	 */
	public IBResponse ping(IBRequest request) throws GeneralFrameworkException, InvalidMessageException, 
			ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException 
	{
		Date now = new Date();
		TCPTargetConnector.writeLog("PING              Data Ora: ");
		return send(request);
	}
	/**
	 * Gets its result from sendTcpMsg; an XmlException is rethrown here as InvalidMessageException
	 * with catalog entry 10509, while socket failures arrive already wrapped as
	 * GeneralFrameworkException.
	 */
	public IBResponse send(IBRequest request) throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException 
	{
        String strfuncio = null;
		String sendTcpMsg = "";
		
		TCPTargetConnector.writeLog(" SEND         ");
		try {
			// Logs the first content section of the request; the text written to the socket comes
			// from connector fields, not from this section.
			Logger.logMessage("ExampleTargetConnector: Request", request.getContentSectionAt(0), Logger.STANDARD_INFORMATION);

			sendTcpMsg = sendTcpMsg(request);

			Logger.logMessage("ExampleTargetConnector: Response", sendTcpMsg, Logger.STANDARD_INFORMATION);
		}
		catch (XmlException xe) {
			TCPTargetConnector.writeLog(" catch (XmlException xe)              Data Ora: ");
			throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10509), xe);
		}
		// The XML returned by sendTcpMsg becomes the only content section of the response, marked
		// as text/xml.
		InternalIBResponse response = new InternalIBResponse();
		InternetHeaders headers = new InternetHeaders();
		
		headers.addHeader("Content-Type", "text/xml");
		response.addContentSection(headers, sendTcpMsg);
		TCPTargetConnector.writeLog(" END SEND              Data Ora: ");
		return response;
	}

	/**
	 * Parses requestStr and either throws an exception named in the request or returns the summed
	 * price of its Item children; a parse failure becomes InvalidMessageException.
	 */
	public String simulateSendingMessage (String requestStr) throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException, XmlException
	{
		XmlDocument xmlDoc = new XmlDocument();
		XmlNode requestNode = null;

		try {
			xmlDoc.ParseXmlFromString(requestStr);
			requestNode = xmlDoc.GetDocumentElement();
		} catch(XmlException xe) {
			throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", xe);
		}
		
		// A "Throw" node tells the connector to throw the named exception.
		float totalPrice = 0.0f;

		// If the root contains a Throw node, its value must be the simple name of a class in the
		// common exceptions package, for example DuplicateMessageException; an instance built with
		// its no-argument constructor is thrown.
		XmlNode throwNode = requestNode.FindNode("Throw");
		if(throwNode != null) {
			GeneralFrameworkException frameworkEx;

			try {
				// Create the exception to throw from its name.
				frameworkEx = (GeneralFrameworkException)Class.forName("com.drarirex.pt.integrationgateway.common." +
					throwNode.GetNodeValue()).newInstance();
			} catch(Exception ex) {
				// A name with no such class, a class that is not a GeneralFrameworkException (the
				// cast fails) or one without an accessible no-argument constructor all end up
				// here, wrapped with the cause.
				throw new GeneralFrameworkException("ExampleTargetConnector:GeneralFrameworkException", ex);
			}
			throw frameworkEx;
		}           
		
        // Only direct children named Item count; other children are ignored, and with no Item the
        // total stays 0.0.
        for (int i = 0; i < requestNode.GetChildNodeCount(); i++) {
		XmlNode xmlChildNode = requestNode.GetChildNode(i);
		if (xmlChildNode.GetNodeName().equals("Item")) {
                XmlNode itemNode = xmlChildNode;
                if (itemNode == null) {
                    String msgData[] = new String[1];
                    msgData[0] = "Item";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10503, msgData), null);
                }

                // Each item needs a numeric "Price".
                XmlNode priceNode = itemNode.FindNode("Price");
                // Each missing or unreadable field raises InvalidMessageException whose catalog
                // entry carries the field name: 10503 when the node is absent, 10504 when it has
                // no value, 10507 for an unparsable price and 10506 for an unparsable quantity.
                if (priceNode == null) {
                    String msgData[] = new String[1];
                    msgData[0] = "Price";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10503, msgData), null);
                }
                String priceStr = priceNode.GetNodeValue();
                if (priceStr == null) {
                    String msgData[] = new String[1];
                    msgData[0] = "Price";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10504, msgData), null);
                }
                float price;
                try {
                    price = Float.parseFloat(priceStr);
                } catch (NumberFormatException nfe) {
                    String msgData[] = new String[1];
                    msgData[0] = "Price";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10507, msgData), nfe);
                }

                // Each item needs an integer "Quantity".
                XmlNode quantityNode = itemNode.FindNode("Quantity");
                if (quantityNode == null) {
                    String msgData[] = new String[1];
                    msgData[0] = "Quantity";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10503, msgData), null);
                }
                String quantityStr = quantityNode.GetNodeValue();
                if (quantityStr == null) {
                    String msgData[] = new String[1];
                    msgData[0] = "Quantity";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10504, msgData), null);
                }
                try {
                    // Each item adds price times quantity, e.g. items (2.5, 4) and (1.0, 3) give
                    // 10.0 + 3.0 = 13.0; the quantity must parse as an int, so "2.0" is rejected.
                    totalPrice = totalPrice + (price * Integer.parseInt(quantityStr));
                } catch (NumberFormatException nfe) {
                    String msgData[] = new String[1];
                    msgData[0] = "Quantity";
                    throw new InvalidMessageException("ExampleTargetConnector:InvalidMessageException", new MessageCatalogEntry(10506, msgData), nfe);
                }
        	}
   		}			
		// The float is concatenated with Java's default formatting, so a total of 13 appears as
		// 13.0 inside TotalPrice, and the status code is the literal 0.
		return "<?xml version=\"1.0\"?>" +
			"<ExampleResponse>" +
			"<Status>" +
			"<Code>0</Code>" +
			"</Status>" +
			"<ResponseBody>" +
			"<TotalPrice>" + totalPrice + "</TotalPrice>" +
			"</ResponseBody>" +
			"</ExampleResponse>";
	}

    /**
     * Declares the fields set for this connector, each with a default; sendTcpMsg reads them back
     * by the same four names, so renaming one here requires the same change there.
     */
    public ConnectorDataCollection introspectConnector()
    {
        ConnectorDataCollection collection = new ConnectorDataCollection();
        ConnectorData connectorData = new ConnectorData("TCP");

        String message="test";
        String remoteAddress="0.0.0.0";
        String remotePort="0";
        String timeoutSec="5";
        connectorData.addConnectorField("strMsg", true, "1", message);
        connectorData.addConnectorField("remoteAddress", true, "1", remoteAddress);
        connectorData.addConnectorField("remotePort", true, "1", remotePort);
        connectorData.addConnectorField("timeout", true, "1", timeoutSec);

        collection.addConnectorData(connectorData);
        return collection;
    }

	private String convert_xml_entita(String strOld)
	{
		return strOld;
	}
	
	/**
	 * Sends the strMsg connector field to remoteAddress:remotePort and returns an XML status whose
	 * Code and rc are both "0" on success; nothing from the request body or from the peer is used.
	 */
	private String sendTcpMsg(IBRequest request) throws GeneralFrameworkException, DuplicateMessageException,
		InvalidMessageException, ExternalSystemContactException, ExternalApplicationException,
		MessageMarshallingException, MessageUnmarshallingException, XmlException {
		String code = "";
		String strMsg = "";

		String remoteAddress = "";
		String remotePort = "";
		String psServiceOp = "";
		String psComp = "";
		String timeoutSec = "";

		DataOutputStream outToServer = null;
		DataInputStream inFromServer = null;
		Socket clientSocket = null;

		ConnectorInfo connectorInfo = request.getConnectorInfo();

		TCPTargetConnector.writeLog("Inizio sendTcpMsg");
		// Field values are taken as strings; remotePort and timeout must parse as integers or the
		// socket step below throws.
		strMsg = connectorInfo.getFieldValue("strMsg");
		TCPTargetConnector.writeLog("strMsg= " + strMsg);
		remoteAddress = connectorInfo.getFieldValue("remoteAddress");
		TCPTargetConnector.writeLog("remoteAddress= " + remoteAddress);
		remotePort = connectorInfo.getFieldValue("remotePort");
		TCPTargetConnector.writeLog("remotePort= " + remotePort);
		timeoutSec = connectorInfo.getFieldValue("timeout");
		TCPTargetConnector.writeLog("timeout= " + timeoutSec);

		byte[] messageByteArray = null;
		XmlDocument xmlDoc = new XmlDocument();

		XmlNode requestNode = null;

		String sDataTimeSpedizione;
		SimpleDateFormat formatter = new SimpleDateFormat(
				"dd/MM/yyyy HH:mm:ss");

		// The send timestamp prefixes every failure log line so those lines can be matched to this
		// attempt.
		sDataTimeSpedizione = formatter.format(new Date());

		
		TCPTargetConnector.writeLog("sendTcpMsg  strMsg="+strMsg+"  Data Ora: "+sDataTimeSpedizione);
		
		try 
		{
			// The constructor resolves the host and connects at once, so an unknown host or a
			// refused connection raises here and reaches the catch below.
			clientSocket = new Socket(remoteAddress, Integer
					.parseInt(remotePort));
			// setSoTimeout takes milliseconds, so the timeout field is read in milliseconds and
			// the default "5" from introspectConnector means 5 ms; it bounds only reads from the
			// socket.
			clientSocket.setSoTimeout(Integer.parseInt(timeoutSec));

			outToServer = new DataOutputStream(clientSocket.getOutputStream());
			inFromServer = new DataInputStream(clientSocket.getInputStream());

			BufferedReader inFromUser = new BufferedReader(
					new InputStreamReader(System.in));

	
			// Send the message as one line; no reply is read.
			outToServer.writeBytes(strMsg + '\n');

			// writeBytes keeps only the low eight bits of each character of the line written
			// above; closing the output stream flushes it before the socket is closed.
			outToServer.close();
			inFromServer.close();
			clientSocket.close();

			// Code is set only after the write and the closes succeed; every failure throws
			// instead of returning a nonzero code.
			code = "0";
		} catch (Exception e) {
		
			// Any failure, including a non-numeric port or timeout, is logged with the connection
			// parameters and then rethrown as GeneralFrameworkException carrying the cause.
			TCPTargetConnector.writeLog(sDataTimeSpedizione+"Stringa di connessione: ");
			TCPTargetConnector.writeLog(sDataTimeSpedizione+"                remoteAddress: "+remoteAddress);
			TCPTargetConnector.writeLog(sDataTimeSpedizione+"                   remotePort: "+remotePort);
			TCPTargetConnector.writeLog(sDataTimeSpedizione+"                       strMsg: "+strMsg);
			TCPTargetConnector.writeLog(sDataTimeSpedizione+"--------------------------------------------------------------------------------");

			throw new GeneralFrameworkException(
					"ExampleTargetConnector:GeneralFrameworkException", e);
		}
		return "<?xml version=\"1.0\"?>" + "<ExampleResponse>"
				+ "<Status>" + "<Code>" + code + "</Code>" + "</Status>"
				+ "<ResponseBody>" + "<rc>" + code + "</rc>" + "</ResponseBody>"
				+ "</ExampleResponse>";
	}

	/**
	 * Appends one timestamped line per call to a fixed local file, opening and closing it each
	 * time; any exception is swallowed, so logging never changes the outcome of a send.
	 */
	private static void writeLog(String pMessage)
	{
		String strDataOra = "";
		SimpleDateFormat formatter;
		// Timestamp prefix for each log line
		formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.S");
		// The formatter is not shared between calls, as SimpleDateFormat instances are not
		// thread-safe.
		strDataOra = formatter.format(new java.util.Date());
		try
		{
			// Append to the log file
			BufferedWriter br = new BufferedWriter(new FileWriter(
					"/var/tmp/JDBC_TEST.LOG", true));
			// Each entry is the timestamp, the message, a NUL character and a newline.
			br.write(strDataOra + pMessage+"\0"+ "\n");
			br.close();
		}
		catch (Exception e)
		{
		}
	}
}
