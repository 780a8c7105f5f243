/*
 * Connects to a POP3 mailbox for each request and returns the mailbox result as an XML string.
 * send passes the request to processMessage. processMessage parses the first content section as
 * XML and reads user, password, server, port, method name, row count and UIDL from fixed paths
 * under MsgData/Transaction/EMAIL_REQ_WRK. When any required value is missing, it uses the
 * connector's configured fields instead. It then opens a pop3 session, dispatches on the method
 * name, closes the session and returns the text, which send wraps as a text/xml response. ping
 * does no mailbox work, and introspectConnector describes the configuration fields that the
 * fallback reads.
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
import com.drarirex.pt.integrationgateway.targetconnector.pop3.pop3;

import java.io.IOException;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.internet.InternetHeaders;

import psft.pt8.pshttp.PSCipher;

/**
 * Implements the generic TargetConnector interface for interacting with
 * POP3. This is a target connector. The message passed to this class
 * to process is an XML message string.
 *
 * @see IBRequest
 * @see IBResponse
 *
 */
public class POP3TargetConnector implements TargetConnector
{
    //
    // Do nothing for the ping
    //
	public IBResponse ping(IBRequest request) throws GeneralFrameworkException,
		InvalidMessageException, ExternalSystemContactException,
		ExternalApplicationException, 
		MessageMarshallingException, MessageUnmarshallingException

	{
		// Returns an empty response without opening a POP3 connection, so a ping does not depend
		// on the mail server being reachable.
		IBResponse ibResponse = new IBResponse();
		return ibResponse;
	}

	public IBResponse send(IBRequest request) throws
		GeneralFrameworkException, DuplicateMessageException,
		InvalidMessageException, ExternalSystemContactException,
		ExternalApplicationException,
        	MessageMarshallingException, MessageUnmarshallingException
	{
		String responseString;

		// Every exception from processMessage propagates unchanged, so a response is built only
		// from a successful run.
		responseString = processMessage(request);

        	InternalIBResponse response = new InternalIBResponse();
        	InternetHeaders internetHeaders = new InternetHeaders();
        	 
        	// The content type is text/xml for every method name; the returned string is added as
        	// the single content section without any check.
        	internetHeaders.addHeader("Content-Type", "text/xml");
        	response.addContentSection(internetHeaders, responseString);
		
		return response;
	}

	//
	// Connector introspection data
	// 
    	public ConnectorDataCollection introspectConnector()
    	{
    		// Describes the POP3TARGET fields that processMessage reads through
    		// ConnectorInfo.getFieldValue when the request lacks a required value. The names here
    		// must match those lookups exactly.
    		ConnectorData conData;
    		ConnectorDataCollection conCollection = new ConnectorDataCollection();

        	// Create POP3TARGET connector data
        	conData = new ConnectorData("POP3TARGET");
        	conData.addConnectorField("User", true, "", "");
        	conData.addConnectorField("Password", true, "", "");
        	conData.addConnectorField("Server", true, "", "");
        	// The defaults 110 and 0 match the values processMessage uses when the port or count
        	// string is null.
        	conData.addConnectorField("Port", true, "110", "");
        	conData.addConnectorField("Count", true, "0", "");
        	// The last argument lists the method names separated by pipes. processMessage compares
        	// against the same names ignoring case, and any other name fails there with an
        	// InvalidMessageException.
        	conData.addConnectorField("MethodName", true,
             	"MessageCount",
             	"ReadAll|ReadAndDelete|MessageCount|ReadMessage|DeleteMessage|ReadHeaders|ReadHeadersWithAttach|ReadMessageWithAttach");
        	conCollection.addConnectorData(conData);

        	return conCollection;
    	}

	/**
	 * A missing or unparsable body is not an error by itself. It leaves every node null, so all
	 * settings come from configuration, and the UIDL-based methods then fail because no UIDL is
	 * present.
	 */
	private String processMessage(IBRequest request)
                throws GeneralFrameworkException,
                DuplicateMessageException, InvalidMessageException,
                ExternalSystemContactException, 
		ExternalApplicationException,
                MessageMarshallingException,
                MessageUnmarshallingException
	{
        	String message = null;
        	XmlDocument xmlDoc = new XmlDocument();
        	XmlNode rootNode = null;

        	try {
            		// Only the first content section is read. In the log copy, the content of
            		// every PASSWORD element is replaced with asterisks; (?s) lets the non-greedy
            		// match span line breaks. The string used for parsing is left unmasked.
            		message = request.getContentSectionAt(0);
            		// The request may carry a password; mask it before logging
            		Logger.logMessage("POP3TargetConnector: Application Message Request",
                            	message == null ? null
                            	: message.replaceAll("(?s)<PASSWORD>.*?</PASSWORD>", "<PASSWORD>****</PASSWORD>"),
                            	Logger.STANDARD_INFORMATION);
        	}
        	catch (MessageMarshallingException xe) {
            		// A marshalling failure is treated like an absent body, which sends the method
            		// down the configuration fallback.
            		message = null;
        	}

        	if (message != null) {
            		try {
                		// A parse failure is swallowed, leaving rootNode null.
                		xmlDoc.ParseXmlFromString(message);
                		rootNode = xmlDoc.GetDocumentElement();
            		}
            		catch (XmlException xe) {
            		}
        	}

		XmlNode userNameNode = null;
		XmlNode passwordNode = null;
		XmlNode serverNode = null;
		XmlNode portNode = null;
		XmlNode methodNode = null;
		XmlNode uidlNode = null;
		XmlNode countNode = null;

        	if (rootNode != null) {
            		try {
                		// These four lookups share one try block, so an XmlException on any of
                		// them clears all four and forces the configuration fallback below.
                		userNameNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/USER");

                		passwordNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/PASSWORD");

                		serverNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/SERVER");

                		methodNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/METHODNAME");
            		} catch (XmlException xe) {
                		userNameNode = null;
                		passwordNode = null;
                		serverNode = null;
                		methodNode = null;
            		}

			// Port, row count and UIDL are optional, so each has its own try block and a failure
			// clears only that one value.
			try {
                		portNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/PORT");
            		} catch (XmlException xe) {
                		portNode = null;
            		}

			try {
                		countNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/NUMROWS");
            		} catch (XmlException xe) {
                		countNode = null;
            		}

			try {
                		uidlNode = rootNode.FindNode
				("MsgData/Transaction/EMAIL_REQ_WRK/UIDL");
            		} catch (XmlException xe) {
                		uidlNode = null;
            		}
		}

        	// The properties in request document override configuration
		// properties
		String userName = null;
		String password = null;
		String serverName = null;
		String port = null;
		String methodName = null;
		String uidl = null;
		String countStr = null;

		if (userNameNode != null)
       			userName = userNameNode.GetNodeValue();

		if (passwordNode != null)
       			password = passwordNode.GetNodeValue();

		if (serverNode != null)
       			serverName = serverNode.GetNodeValue();

		if (portNode != null)
       			port = portNode.GetNodeValue();

		if (methodNode != null)
       			methodName = methodNode.GetNodeValue();

		if (countNode != null)
       			countStr = countNode.GetNodeValue();

		// If any of the four required values is missing, every value except UIDL is replaced from
		// configuration, including values the request did supply. For example, a request with
		// USER, SERVER, METHODNAME and PORT 995 but no PASSWORD ends up using the configured user,
		// server, method and port.
		if (userName == null || password == null ||
			serverName == null || methodName == null) {

                        // Without connector info there is no fallback source, so the request fails
                        // immediately.
                        ConnectorInfo ci = request.getConnectorInfo();
                        if (ci == null) {
                                throw new GeneralFrameworkException
                                ("POP3TargetConnector: ConnectorInfo",
                                new MessageCatalogEntry(10206), null);
                        }

                        userName = ci.getFieldValue("User");
                        password = ci.getFieldValue("Password");

                        try {
                        	// A configured password is decoded with PSCipher unless the request is
                        	// a direct gateway request. A password taken from the request XML
                        	// never reaches this step.
                        	if (password != null && !request.isDirectGatewayRequest())
                                	password = PSCipher.decodePassword(password);
                        } catch (Exception e) {
                                e.printStackTrace();
                                // Any decoding failure, including a runtime exception, is reported
                                // as a framework exception carrying the original cause.
                                throw new GeneralFrameworkException("POP3TargetConnector. Unable to decrypt the password",
                                        new MessageCatalogEntry(10209),
                                        e);
                        }

                        serverName = ci.getFieldValue("Server");
                        methodName = ci.getFieldValue("MethodName");
                        port = ci.getFieldValue("Port");
                        countStr = ci.getFieldValue("Count");
		}

		// UIDL is read only from the request, never from configuration, so the single-message and
		// delete methods need it in the request body.
		if (uidlNode != null)
       			uidl = uidlNode.GetNodeValue();

		if (userName != null && password != null &&
			serverName != null && methodName != null) 
		{
                        // These are the values used when the port or count string is null. 110 is
                        // the standard POP3 port, and 0 is the count passed to the reading calls.
                        int portNum = 110;
                        int countNum = 0;

                        try {
                                if (port != null)
                                        portNum = Integer.parseInt(port);
                        }
                        catch (Exception e) {
                            // A non-numeric value such as "abc" fails here, and the catalog entry
                            // names the field "Port". The count check below does the same with
                            // "Count".
                            String errString[] = new String[1];
                            errString[0] = "Port";
                            throw new InvalidMessageException(
                                "POP3TargetConnector: ConnectorParams",
                                new MessageCatalogEntry(10506, errString), e);
                        }

						try {
                                if (countStr != null)
                                        countNum = Integer.parseInt(countStr);
                        }
                        catch (Exception e) {
                            String errString[] = new String[1];
                            errString[0] = "Count";
                            throw new InvalidMessageException(
                                "POP3TargetConnector: ConnectorParams",
                                new MessageCatalogEntry(10506, errString), e);
                        }

                        // A new pop3 session object is created for each request and closed in the
                        // finally block below.
                        pop3 pop = new pop3(serverName, portNum,
                                         userName, password);

			String retStr = null;

                        // NoSuchProviderException and AuthenticationFailedException are javax.mail
                        // subclasses of MessagingException, so they must be caught first; Java
                        // rejects a subclass catch after its parent. Because connect sits outside
                        // the try that has the finally, quit is not called when connecting fails.
                        try {
                    		pop.connect();
			}
			catch (NoSuchProviderException npe) {
                    		throw new ExternalApplicationException
                               	("POP3TargetConnector: NoSuchProviderException: Connect", 
				new MessageCatalogEntry(10621), npe);
			}
			catch (AuthenticationFailedException afe) {
                    		throw new ExternalApplicationException
                               	("POP3TargetConnector: AuthenticationFailed: Connect", 
				new MessageCatalogEntry(10622), afe);
			}
			catch (MessagingException msge) {
                    		throw new ExternalApplicationException
                               	("POP3TargetConnector: MessagingException: Connect", 
				new MessageCatalogEntry(10621), msge);
			}

			try {
                        	// Method names match ignoring case, so "readall" and "ReadAll" choose
                        	// the same branch. ReadAll and both header reads pass countNum;
                        	// ReadAndDelete and the single-message reads pass 0.
                        	if (methodName.equalsIgnoreCase("ReadAll")) {
                                	retStr = pop.MessageRead(false, true, false, countNum, null, methodName);
                        	}
                        	else if (methodName.equalsIgnoreCase("ReadAndDelete")) {
                                	retStr = pop.MessageRead(true, true, false, 0, null, methodName);
                        	}
                        	else if (methodName.equalsIgnoreCase("ReadHeaders")) {
                                	retStr = pop.MessageRead(false, false, false, countNum, null, methodName);
                        	}
                        	else if (methodName.equalsIgnoreCase("ReadHeadersWithAttach")) {
                                	retStr = pop.MessageRead(false, false, true, countNum, null, methodName);
                        	}
                        	else if (methodName.equalsIgnoreCase("ReadMessage")) {
					// ReadMessage, ReadMessageWithAttach and DeleteMessage all require a UIDL.
					// Without one they throw before any call on the session, but after connecting,
					// so the finally block still closes it.
					if (uidl == null) {
            					String errString[] = new String[1];
            					errString[0] = "UIDL";
            					throw new InvalidMessageException(
                			    	"POP3TargetConnector: ConnectorParams: ReadMessage",
                			   	new MessageCatalogEntry(10504, errString), null);
					}
                                	retStr = pop.MessageRead(false, true, false, 0, uidl, methodName);
				
					// A null result is replaced with EMPTY_MESSAGE, so the response carries an XML
					// element instead of null.
					if (retStr == null) {
						retStr = EMPTY_MESSAGE;
					}
                        	}
                        	else if (methodName.equalsIgnoreCase("ReadMessageWithAttach")) {
					if (uidl == null) {
            					String errString[] = new String[1];
            					errString[0] = "UIDL";
            					throw new InvalidMessageException(
                			    	"POP3TargetConnector: ConnectorParams: ReadMessageWithAttach",
                			   	new MessageCatalogEntry(10504, errString), null);
					}
                                	retStr = pop.MessageRead(false, true, true, 0, uidl, methodName);
				
					if (retStr == null) {
						retStr = EMPTY_MESSAGE;
					}
                        	}
                        	else if (methodName.equalsIgnoreCase("MessageCount")) {
					retStr = pop.MessageCount();
                        	}
                        	else if (methodName.equalsIgnoreCase("DeleteMessage")) {
					if (uidl == null) {
            					String errString[] = new String[1];
            					errString[0] = "UIDL";
            					throw new InvalidMessageException(
                			    	"POP3TargetConnector: ConnectorParams: DeleteMessage",
                			   	new MessageCatalogEntry(10504, errString), null);
					}
					retStr = pop.DeleteMessage(uidl);
                        	} else {
            				// An unrecognized method name fails here, after the connection is
            				// open. The catalog entry names "MethodName", and the finally block
            				// still closes the session.
            				String errString[] = new String[1];
            				errString[0] = "MethodName";
            				throw new InvalidMessageException(
                			    "POP3TargetConnector: ConnectorParams: Invalid",
                			   new MessageCatalogEntry(10504, errString), null);
                        	}
			}
			catch (XmlException xe) {
                    		// Failures during the call are rethrown as
                    		// ExternalApplicationException with the method name appended to the
                    		// text. An InvalidMessageException thrown inside the try is not caught
                    		// by these clauses and propagates unchanged.
                    		throw new ExternalApplicationException
                               	("POP3TargetConnector: XmlException: "+methodName, 
				new MessageCatalogEntry(10415), xe);
			}
                        catch (IOException ioe) {
                                throw new ExternalApplicationException
                                ("POP3TargetConnector: IOException: "+methodName,
                                new MessageCatalogEntry(10621), ioe);
                        }
			catch (MessagingException msge) {
                    		throw new ExternalApplicationException
                               	("POP3TargetConnector: MessagingException:"+methodName, 
				new MessageCatalogEntry(10621), msge);
			} finally {
				// Runs both on success and on every exception from the dispatch, so a session that
				// connected is closed in every case.
				pop.quit();
			}

			Logger.logMessage("POP3TargetConnector: Application Message Response", retStr,
                            	Logger.STANDARD_INFORMATION);

                        return retStr;
		}

            	// Reached only when at least one required value is still null after the fallback.
            	// Each of the four slots stays a single space unless its value is missing; for
            	// example, a missing server and method give {" ", " ", "Server ", "MethodName "}.
            	String errString[] = new String[4];
		errString[0] = " ";
		errString[1] = " ";
		errString[2] = " ";
		errString[3] = " ";

                if (userName == null) {
                   	errString[0] = "User ";
		}
                if (password == null) {
                   	errString[1] = "Password ";
		}
                if (serverName == null) {
                   	errString[2] = "Server ";
		}
                if (methodName == null) {
                   	errString[3] = "MethodName ";
		}

                throw new InvalidMessageException(
			"POP3TargetConnector: ConnectorParams",
                	new MessageCatalogEntry(10504, errString), null);
	}

        /**
         * Returned by ReadMessage and ReadMessageWithAttach in place of a null read result.
         */
        private static String EMPTY_MESSAGE = "<Email_Collection></Email_Collection>";
}
