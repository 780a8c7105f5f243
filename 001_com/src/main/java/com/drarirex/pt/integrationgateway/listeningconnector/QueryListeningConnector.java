/*
 * Accepts SOAP query requests over POST, routes each to a destination node chosen from the URL
 * path and gateway properties through GatewayManager, and returns either the server's answer or a
 * SOAP fault. doPost runs a fixed pipeline. It requires a SOAP Action header and detects the SOAP
 * version, then builds the IBRequest and resolves the node. It sets profiling, arrival time and
 * distinguished name, connects, and rejects a status-20 reply. Finally it uncompresses the first
 * content section and lets doPostProcessing hand the query result, close and cancel actions to
 * QASRepositoryReader. Every failure along the way is caught and turned into a SOAP fault by
 * getErrorXml, and GET returns a fixed XML status document.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ErrorResponseGenerator;
import com.drarirex.pt.integrationgateway.framework.GatewayManager;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.listeningconnector.http.HttpListeningConnectorUtility;
import com.drarirex.pt.integrationgateway.qas.QASDefines;
import com.drarirex.pt.integrationgateway.qas.QASException;
import com.drarirex.pt.integrationgateway.qas.QASRepositoryReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.SAXException;

import psft.pt8.util.PIAContext;
import psft.pt8.util.PSHttpUtil;

public class QueryListeningConnector extends HttpServlet {
    /**
     * The default destination node.
     */
    public static final String DEFAULT_DESTINATION_NODE = "Default_Destination_Node";
    /**
     * Guards init so that repeat calls on the same instance return before super.init and
     * PIAContext.init1 run again.
     */
    private boolean init = false;

    /**
     * Synchronized together with the flag, so concurrent or repeated calls initialise the PIA
     * context exactly once per servlet instance and keep the first config.
     */
    @Override
    public synchronized void init(final ServletConfig config) throws ServletException {
        if (init) {
            return;
        }

        init = true;
        super.init(config);
        final PIAContext piaContext = PIAContext.getPIAContext();
        piaContext.init1(config);
    }

    /**
     * If the request method is not permitted (as indicated by the result of
     * PSHttpUtil.isRequestMethodPermitted), return without servicing the
     * request; otherwise hand it to the superclass.
     *
     * @exception ServletException
     *                if the request could not be handled
     * @exception IOException
     *                if an input or output error occurs
     */
    @Override
    public void service(final HttpServletRequest request, final HttpServletResponse responseInner)
        throws IOException, ServletException {
        // Rejected methods end here with nothing more written by this servlet; permitted ones are
        // dispatched by HttpServlet to doGet or doPost.
        if (!PSHttpUtil.isRequestMethodPermitted(request, responseInner)) {
            return;
        }

        super.service(request, responseInner);
    }

    @Override
    public void doGet(final HttpServletRequest req, final HttpServletResponse resp) throws IOException, ServletException {
        String pingResponse = null;
        // The status document is fixed and does not reflect the state of any node or the gateway
        // manager.
        pingResponse = "<?xml version='1.0' ?>"
            + "<Response>"
            + "<WebApp>DrariRex Integration Gateway"
            + "<Connector>Query Listening Connector"
            + "<Status>Active</Status>"
            + "</Connector>"
            + "</WebApp>"
            + "</Response>";
        resp.setContentType("text/xml; charset=utf8");
        HttpListeningConnectorUtility.sendResponseBackToRequestor(pingResponse, resp);
    }

    @Override
    public void doPost(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {
        // Starts invalid, so a failure raised before the version is detected, such as a missing
        // SOAP Action, is rendered by getErrorXml with the non-1.1 envelope namespace.
        int soapVersion = HttpListeningConnectorUtility.SOAP_VERSION_INVALID;
        // -1 means no explicit status is set, leaving the container's default for a successful
        // reply; each catch block replaces it.
        int respError = -1;
        String actualResponse = null;
        String soapActionHeader = null;
        String ibDestinationNode = null;
        String requestDataString = null;
        IBRequest ibRequest = null;
        IBResponse ibResponse = null;
        final HttpListeningConnectorUtility util = new HttpListeningConnectorUtility();

        try {
            final long requestTime = Calendar.getInstance().getTime().getTime();
            // An absent property defaults to FALSE, and only a case-insensitive "TRUE" turns
            // profiling on for the request.
            String profileFlag = IntegrationGatewayProperties.getIGProp("ig.ProfileInformation");
            if (profileFlag == null) {
                profileFlag = "FALSE";
            }
            // The InputStreamReader is built without a charset, so the body is decoded with the
            // platform default rather than IBMessage.ENCODING.
            requestDataString = MiscUtil.readerToString(new InputStreamReader(req.getInputStream()));
            // Request headers are collected and logged only when the log level is exactly
            // LOW_IMPORTANCE_INFORMATION.
            if (Logger.getLogLevel() == Logger.LOW_IMPORTANCE_INFORMATION) {
                final Vector<String> httpHeadersVector = new Vector<String>();
                final Enumeration httpHeaders = req.getHeaderNames();
                String httpHeaderName = null;
                while (httpHeaders.hasMoreElements()) {
                    httpHeaderName = (String) httpHeaders.nextElement();
                    httpHeadersVector.add(httpHeaderName + " : " + req.getHeader(httpHeaderName));
                }
                Logger.logMessage("QueryListeningConnector: HTTP Headers in the Request", httpHeadersVector,
                    Logger.LOW_IMPORTANCE_INFORMATION);
            }
            Logger.logMessage("QueryListeningConnector: HTTP Request", requestDataString, Logger.STANDARD_INFORMATION);
            soapActionHeader = HttpListeningConnectorUtility.getSoapAction(req);

            // The SOAP Action header is mandatory; it selects the post-processing
            // applied to the response.
            if (soapActionHeader == null) {
                // Raised as a GeneralFrameworkException with a catalog entry, so it is caught by
                // the GeneralFrameworkException handler below and returned as a fault.
                throw new GeneralFrameworkException(null, new MessageCatalogEntry(
                    QASDefines.SOAPACTION_HDR_NOTFOUND, null, QASDefines.QAS_MESSAGE_SET_NBR,
                    null, "Mandatory SOAP Action HTTP Header not found in the request."), null);
            }
            String contentType = req.getContentType();
            if (contentType == null) {
                contentType = "text/xml";
            }
            try {
                // Parser and read errors are wrapped so that they also end in the
                // GeneralFrameworkException handler rather than the Throwable one.
                soapVersion = util.findSoapVersion(requestDataString);
            } catch (final SAXException saxEx) {
                throw new GeneralFrameworkException("QueryListeningConnector: Failed to determine the SOAP Version", saxEx);
            } catch (final IOException ioEx) {
                throw new GeneralFrameworkException("QueryListeningConnector: Failed to determine the SOAP Version", ioEx);
            }
            if (soapVersion == HttpListeningConnectorUtility.SOAP_VERSION_INVALID) {
                throw new GeneralFrameworkException(null, new MessageCatalogEntry(
                    QASDefines.INVALID_SOAP_VERSION, null,
                    QASDefines.QAS_MESSAGE_SET_NBR, null,
                    "Failed to determine the SOAP version of the request."), null);
            }
            ibRequest = util.createIBRequest("XML", req, requestDataString);
            // A null node means neither the general nor the path-specific server URL property is
            // configured, which is reported as a catalog error.
            ibDestinationNode = this.getDestinationNode(req);
            if (ibDestinationNode == null) {
                throw new GeneralFrameworkException(null, new MessageCatalogEntry(
                    QASDefines.DESTINATION_NODE_NOTFOUND, null,
                    QASDefines.QAS_MESSAGE_SET_NBR, null,
                    "Destination Node not configured in the Integration Gateway to process this request."), null);
            }
            // The sentinel is never added as a destination node, so only real node names from the
            // path reach the request.
            if (ibDestinationNode.compareTo(QueryListeningConnector.DEFAULT_DESTINATION_NODE) != 0) {
                ibRequest.addDestinationNode(ibDestinationNode);
            }
            if (profileFlag.equalsIgnoreCase("TRUE")) {
                ibRequest.setIsProfileOn(true);
            } else {
                ibRequest.setIsProfileOn(false);
            }
            ibRequest.setRequestInTime(requestTime);
            ibRequest.setDistinguishedName(HttpListeningConnectorUtility.getDistNameFromCertificate(req));
            // Connect failures are converted into an error response here instead of propagating,
            // so the status check below also sees that generated response.
            try {
                final GatewayManager conMgr = new GatewayManager();
                ibResponse = conMgr.connect(ibRequest);
            } catch (final GeneralFrameworkException gfEx) {
                final ErrorResponseGenerator erg = new ErrorResponseGenerator();
                ibResponse = erg.generateErrorResponse(gfEx);
                Logger.logError("Gateway Manager: GeneralFrameworkException", gfEx.getMessage(), null, ibResponse,
                    Logger.STANDARD_GATEWAY_EXCEPTION, gfEx);
            }
            // If a GeneralFrameworkException is not thrown and still the status code is 20,
            // Throw a GeneralFrameworkException with the message associated with the failed response.
            if (ibResponse.getStatusCode() == 20) {
                // Copies the failed response's message set, id, parameters and texts into a
                // catalog entry, so the outer handler builds the fault from the server's own
                // message.
                throw new GeneralFrameworkException(null, new MessageCatalogEntry(ibResponse.getMessageID(),
                    ibResponse.getMessageParms(), ibResponse.getMessageSet(), ibResponse.getDefaultTitle(),
                    ibResponse.getDefaultMessage()), null);
            }
            // Only the first content section is used; a positive uncompressed length marks it as
            // compressed and is passed to psUncompress, while 0 leaves the text as it is.
            actualResponse = ibResponse.getContentSectionAt(0);
            final int respLength = ibResponse.getUncompressedLength(ibResponse.getContentSectionInfoAt(0));
            if (respLength > 0) {
                actualResponse = MiscUtil.psUncompress(actualResponse, respLength);
            }
            // The header is known to be non-null here, which doPostProcessing relies on.
            actualResponse = this.doPostProcessing(soapActionHeader, actualResponse);
        } catch (final InvalidMessageException imEx) {
            // Each typed handler renders a SOAP fault and takes the HTTP status that the utility
            // gives for that exception and SOAP version.
            actualResponse = this.getErrorXml(imEx, soapVersion);
            respError = util.getSoapStatusCodeForError(imEx, soapVersion);
            Logger.logError("QueryListeningConnector: InvalidMessageException", imEx.getMessage(), ibRequest, ibResponse,
                Logger.STANDARD_GATEWAY_EXCEPTION, imEx);
        } catch (final MessageMarshallingException mmEx) {
            actualResponse = this.getErrorXml(mmEx, soapVersion);
            respError = util.getSoapStatusCodeForError(mmEx, soapVersion);
            Logger.logError("QueryListeningConnector: MessageMarshallingException", mmEx.getMessage(), ibRequest, ibResponse,
                Logger.STANDARD_GATEWAY_EXCEPTION, mmEx);
        } catch (final MessageUnmarshallingException muEx) {
            actualResponse = this.getErrorXml(muEx, soapVersion);
            respError = util.getSoapStatusCodeForError(muEx, soapVersion);
            Logger.logError("QueryListeningConnector: MessageUnmarshallingException", muEx.getMessage(), ibRequest, ibResponse,
                Logger.STANDARD_GATEWAY_EXCEPTION, muEx);
        } catch (final QASException qasEx) {
            actualResponse = this.getErrorXml(qasEx, soapVersion);
            respError = util.getSoapStatusCodeForError(qasEx, soapVersion);
            Logger.logError("QueryListeningConnector: GeneralFrameworkException", qasEx.getMessage(), ibRequest,
                ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, qasEx);
        } catch (final GeneralFrameworkException gfEx) {
            actualResponse = this.getErrorXml(gfEx, soapVersion);
            respError = util.getSoapStatusCodeForError(gfEx, soapVersion);
            if (gfEx.getMessage() != null) {
                Logger.logError("QueryListeningConnector: GeneralFrameworkException. ", gfEx.getMessage(), ibRequest,
                    ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, gfEx);
            } else {
                // A framework exception without a message is logged through the overload that
                // takes no message text.
                Logger.logError("QueryListeningConnector: GeneralFrameworkException. ", ibRequest, ibResponse,
                    Logger.STANDARD_GATEWAY_EXCEPTION, gfEx);
            }
        } catch (final Throwable t) {
            // Any other failure, including runtime errors, becomes a fault whose body carries the
            // general QAS failure id, and gets HTTP 500.
            actualResponse = this.getErrorXml(t, soapVersion);
            respError = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            Logger.logError("QueryListeningConnector: Throwable. ", t.getMessage(), ibRequest, ibResponse,
                Logger.LANGUAGE_EXCEPTION, t);
        }

        // Applies to both normal replies and faults, since every path through doPost reaches here
        // with actualResponse set.
        resp.setContentType("text/xml; charset=utf8");
        Logger.logMessage("QueryListeningConnector: HTTP Response", actualResponse, Logger.STANDARD_INFORMATION);

        if (respError != -1) {
            resp.setStatus(respError);
        }

        HttpListeningConnectorUtility.sendResponseBackToRequestor(actualResponse, resp);

    }

    /**
     * This method returns the error response in xml format.
     *
     * @param t
     *            the <code>Throwable</code> describing the error
     * 
     * @param soapVersion
     *            the SOAP version of the request
     * 
     * @return a <code>String</code> representing the SOAP error response.
     * 
     */
    protected String getErrorXml(final Throwable t, final int soapVersion) {
        // Builds the detail fields first and then wraps them in a SOAP envelope whose namespace
        // depends on soapVersion.
        String soapFaultXml = null;
        String errorXml = null;
        if (t instanceof GeneralFrameworkException) {
            final GeneralFrameworkException gfEx = (GeneralFrameworkException) t;
            // Framework exceptions supply their own message set, id and default text, with the
            // text XML-escaped.
            errorXml = "<MessageSet xsi:type=\"xsd:nonNegativeInteger\">" + gfEx.getMessageSet() + "</MessageSet>";
            errorXml += "<MessageId xsi:type=\"xsd:nonNegativeInteger\">" + gfEx.getMessageId() + "</MessageId>";
            if (gfEx.getDefaultMessage() != null) {
                errorXml += "<Description xsi:type=\"xsd:string\">" + MiscUtil.escapeXml(gfEx.getDefaultMessage()) + "</Description>";
            } else {
                errorXml += "<Description xsi:type=\"xsd:string\">Error occurred while processing the request. </Description>";
            }
            final String[] parms = gfEx.getMessageParms();
            int parmIndex = 0;
            if (parms != null) {
                // Each parameter replaces the first remaining two-character placeholder starting
                // with '%', for example a description "Node %1 missing" with parameters {"A&B"}
                // becomes "Node A&amp;B missing". Extra parameters with no placeholder left are
                // ignored.
                for (int parmCount = 0; parmCount < parms.length; parmCount++) {
                    parmIndex = errorXml.indexOf("%");
                    if (parmIndex > 0) {
                        final String bindVar = errorXml.substring(parmIndex, parmIndex + 2);
                        // quoteReplacement keeps any '$' or '\' in a parameter literal instead of
                        // letting replaceFirst read it as a group reference.
                        errorXml = errorXml.replaceFirst(bindVar, Matcher.quoteReplacement(MiscUtil.escapeXml(parms[parmCount])));
                    }
                }
            }
        } else {
            // Any other throwable is reported under the QAS message set with the general failure
            // id, with its escaped message appended to a fixed description.
            errorXml = "<MessageSet xsi:type=\"xsd:nonNegativeInteger\">"
                + QASDefines.QAS_MESSAGE_SET_NBR + "</MessageSet>";
            errorXml += "<MessageId xsi:type=\"xsd:nonNegativeInteger\">" + QASDefines.QAS_GENERAL_FAILURE + "</MessageId>";
            errorXml += "<Description xsi:type=\"xsd:string\">Error occurred while processing the request. " + MiscUtil.escapeXml(t.getMessage())
                + "</Description>";
        }

        soapFaultXml = "<?xml version='1.0' ?>";
        // SOAP 1.1 gets the xmlsoap.org envelope namespace; every other value, including the
        // invalid one, gets the 2002/12 namespace.
        if (soapVersion == HttpListeningConnectorUtility.SOAP_VERSION_11) {
            soapFaultXml += "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"";
        } else {
            soapFaultXml += "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2002/12/soap-envelope\"";
        }
        soapFaultXml += " xmlns:ns=\"http://soap.drarirex.com\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
        // The fault code is always SOAP-ENV:Server with the fixed string "Server Error"; the
        // specific error is carried only in the detail element.
        soapFaultXml += "<SOAP-ENV:Body><SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode>"
            + "<faultstring>Server Error</faultstring><detail><Fault xsi:type=\"ns:FaultDetail\">";
        soapFaultXml += errorXml;
        soapFaultXml += "</Fault></detail></SOAP-ENV:Fault></SOAP-ENV:Body></SOAP-ENV:Envelope>";
        return soapFaultXml;
    }

    /**
     * This method determines the destination node to which
     * the request has to be sent to.
     *
     * @param req
     *            An <code>HttpServletRequest</code> object representing a request.
     * 
     * @return a <code>String</code> representing the destination node.
     * 
     */
    protected String getDestinationNode(final HttpServletRequest req) {
        String ibNodeName = null;
        String igPropName = null;
        String pathInfo = null;
        // If a default server URL is configured, use the default destination node.
        if (IntegrationGatewayProperties.getIGProp("ig.isc.serverURL") != null) {
            ibNodeName = QueryListeningConnector.DEFAULT_DESTINATION_NODE;
        }
        // A node named in the path info overrides the default if a server URL is configured for it.
        pathInfo = req.getPathInfo();
        // A path of "/" is treated as naming no node. For example, "/NODEA" with
        // ig.isc.NODEA.serverURL set yields "NODEA"; without that property it yields the sentinel
        // or null.
        if ((pathInfo != null) && !pathInfo.equals("/")) {
            // The leading slash is stripped off to get the node name.
            if (pathInfo.startsWith("/")) {
                pathInfo = pathInfo.substring(1);
            }
            igPropName = "ig.isc." + pathInfo + ".serverURL";
            if (IntegrationGatewayProperties.getIGProp(igPropName) != null) {
                ibNodeName = pathInfo;
            }
        }
        return ibNodeName;
    }

    /**
     * This method post-processes the server response for the QAS
     * get-query-results, close-query and cancel-query actions.
     *
     * @param soapActionHdr
     *            A <code>String</code> representing the SOAP Action
     * 
     * @param serverResponse
     *            A <code>String</code> representing the response
     *            returned by the server.
     * 
     * @return a <code>String</code> representing the processed response, or the
     *         server response unchanged for other actions.
     * 
     */
    protected String doPostProcessing(String soapActionHdr, final String serverResponse) throws QASException {
        // Precondition: soapActionHdr is non-null. Surrounding quotes are stripped first, so a
        // header like "#QAS_CLOSEQUERY_MSG#x" in quotes still matches.
        String finalResponse = serverResponse;
        if (soapActionHdr.startsWith("\"") && soapActionHdr.endsWith("\"")) {
            soapActionHdr = soapActionHdr.substring(1, soapActionHdr.length() - 1);
        }
        if (soapActionHdr.startsWith("#QAS_GETQUERYRESULTS_MSG#")
            || soapActionHdr.startsWith("#QAS_CLOSEQUERY_MSG#")
            || soapActionHdr.startsWith("#QAS_CANCELQUERY_MSG#")) {
            // Takes the text between the first two '#' characters, for example
            // "#QAS_GETQUERYRESULTS_MSG#abc" gives "QAS_GETQUERYRESULTS_MSG", as the message name
            // for the repository reader.
            final String msgName = soapActionHdr.substring(1, soapActionHdr.indexOf("#", 1));
            final QASRepositoryReader qasRepositoryReader = new QASRepositoryReader();
            qasRepositoryReader.setInputXml(msgName, serverResponse);
            finalResponse = qasRepositoryReader.processMessage();
        }
        // For any other action the server response comes back unchanged.
        return finalResponse;
    }
}
