/*
 * Receives inbound AS2 messages over HTTP, unpacks them with the IPWorks EDI As2receiver, passes
 * the payload to the gateway manager as an IBRequest, and answers the sender with an MDN. service
 * handles each request from start to end. It sets the receiver's runtime license, reads the AS2
 * headers, maps the AS2From and AS2To identifiers to node names through integrationgateway
 * properties, and picks certificates by the configured security type. It then processes the
 * message, calls GatewayManagerInterface.connect, and sends the receipt. The only shared state is
 * the static log directory set in init and the static security-type table, which every call reads.
 * After the license step, any failure is caught, logged and answered with HTTP 500.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.common.as2.AS2CertificatesCache;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerFactory;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerInterface;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import ipworksedi.As2receiver;
import ipworksedi.EDIData;
import ipworksedi.Header;
import ipworksedi.HeaderList;
import ipworksedi.IPWorksEDIException;
import ipworksedi.MDNReceipt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.mail.internet.InternetHeaders;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.util.PSHttpUtil;

/**
 * AS2 Listening Connector/Listener.
 *
 */

public class AS2ListeningConnector extends HttpServlet {
    /**
     * Static, so every servlet instance shares it. init writes it once, and every service call
     * reads it before reading the request.
     */
    private static String logDirectory = "";
    /**
     * These four codes are the switch labels in service. certActionMap links them to the
     * Security.Type property values, so a new type needs a constant, a map entry and a case.
     */
    private static final int SignedOnly = 1;
    private static final int EncryptedSigned = 2;
    private static final int EncryptedOnly = 3;
    private static final int None = 4;

    /**
     * The keys must match the Security.Type property value exactly, because HashMap.get is
     * case-sensitive. A value that is not one of the four keys returns null, and unboxing it
     * throws NullPointerException, which the Throwable handler in service turns into HTTP 500.
     */
    private static Map<String, Integer> certActionMap = new HashMap<String, Integer>();

    static {
        // The map is filled once when the class loads, before any request can look up a security
        // type.
        certActionMap.put("SignedOnly", new Integer(SignedOnly));
        certActionMap.put("EncryptedSigned", new Integer(EncryptedSigned));
        certActionMap.put("EncryptedOnly", new Integer(EncryptedOnly));
        certActionMap.put("None", new Integer(None));
    }

    // get the log directory
    public void init() {
        // Runs once when the container starts the servlet. Because the field is static, a later
        // init on another instance replaces the value for all of them.
        logDirectory = IntegrationGatewayProperties
                .getIGProp("ig.AS2.LogDirectory");
    }

    /**
     * Scans the receiver's header list in order and compares each field name to key ignoring case.
     * For example, a header named "nodepassword" matches the key "NodePassword". The first match
     * wins, and null means the header is absent.
     */
    private String findHeader(HeaderList hdrList, String key) {
        Iterator it = hdrList.iterator();
        Header hdr = null;
        String val = "";
        // Linear search, so every lookup costs one pass over the headers. service performs several
        // lookups per request.
        while (it.hasNext()) {
            hdr = (Header) it.next();
            val = hdr.getField();
            if (val.equalsIgnoreCase(key))
                return (hdr.getValue());
        }
        // Callers treat null as "header not supplied" and skip the matching IBRequest setter.
        return (null);
    }

    /**
     * The service method executes inbound AS2 messages at the endpoint.
     *
     * @param HttpServletRequest req - The HTTP request object holds the inbound
     * AS2 messages.
     * @param HttpServletResponse resp - the HTTP respone object returns an
     * appropriate response for the inbound AS2 messages.
     *
     */
    @Override
    public void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        // The helper decides whether this HTTP method is accepted. On false, nothing is read,
        // processed or answered here.
        if(!PSHttpUtil.isRequestMethodPermitted(req, resp)) {
            return;
        }
        String actualResponse = null;
        // Built up step by step through the try block and passed to every log call. A failure
        // early in the request therefore logs a partly filled request.
        IBRequest request = new IBRequest();
        // wrap the inbound AS2 message in the IBRequest
        IBResponse response = null;
        String message = "Error";
        // Only ibError decides later whether an MDN is attempted. It stays false on success and
        // also on IPWorksEDIException and InvalidMessageException.
        boolean as2Error = false; // i,e any error outside Integbroker
        boolean ibError = false; // i.e Error IBHandleRequest

        String hdrlist = "";
        As2receiver as2Rec = new As2receiver();
        // The property holds an encoded license for As2receiver. It is decoded first, then set on
        // the receiver before the request is read.
        String runtimeLicense = IntegrationGatewayProperties
                .getIGProp("as2v");
        try {

            if (runtimeLicense != null) {
                // A null property skips decoding, and the null is passed on to setRuntimeLicense
                // unchanged.
                runtimeLicense = PSCipher.decodePassword(runtimeLicense);
            }

        } catch (Exception e) {
            Logger
                    .logError(
                            "AS2ListeningConnector receive: Unable to decrypt as2v",
                            e.getMessage(), null, null,
                            Logger.STANDARD_GATEWAY_EXCEPTION, e);
            // A decode failure stops the request here with a ServletException, outside the main
            // try. No HTTP 500 is written by this class and no MDN is sent.
            throw new ServletException(
                    "AS2ListeningConnector receive: Unable to decrypt as2v");
        }
        // Must come before readRequest and processRequest, which use this receiver instance.
        as2Rec.setRuntimeLicense(runtimeLicense);
        String mdnDeliveryOption = null;
        String sendersEmail = null;
        try {

            req.getContentType();
            /**
             * Set the log directory for log files. If it is not set, the
             * logging will be disabled.
             */
            if (logDirectory == "") {
                Logger
                        .logError(
                                "AS2ListeningConnector: LogDirectory property in integrationgateway.properties is invalid. ",
                                null, request, response,
                                Logger.LANGUAGE_EXCEPTION, null);
            } else {
                // The log directory is set before readRequest, so the receiver has it before it
                // reads anything from the request.
                as2Rec.setLogDirectory(logDirectory);
            }
            /*
             * Read the inbound AS2 message request. The readRequest method
             * reads the message from the HTTP request header.
             */

            as2Rec.readRequest(req);
            /*
             * Get the HTTP headers of the request.
             */
            HeaderList HDRList = as2Rec.getRequestHeaders();
            /*
             * Get the MDN delivery option, sender e-mail, node password and
             * Message Type from the http header.
             */
            if (Logger.getLogLevel() == Logger.LOW_IMPORTANCE_INFORMATION) {
                // mask the node password before logging the headers
                String headersString = as2Rec.getRequestHeadersString();
                // The header value is looked up so its exact text can be masked in the full header
                // string before that string is logged.
                String passwordToMask = findHeader(HDRList, "NodePassword");
                // An empty password is skipped because String.replace with an empty target would
                // insert the mask between every character. replace also masks every other place
                // where the same text appears.
                if (headersString != null && passwordToMask != null && passwordToMask.length() > 0) {
                    headersString = headersString.replace(passwordToMask, "********");
                }
                Logger
                        .logMessage(
                                "AS2ListeningConnector: HTTP Headers in the Request",
                                headersString,
                                Logger.LOW_IMPORTANCE_INFORMATION);
            }
            // When this header is present, the MDN is later sent asynchronously to its value. When
            // absent, the MDN is written into this HTTP response.
            mdnDeliveryOption = findHeader(HDRList, "Receipt-delivery-option");
            sendersEmail = findHeader(HDRList, "Disposition-Notification-To");

            /*
             * Set the node password if supplied.
             */
            String nodePassword = findHeader(HDRList, "NodePassword");
            // The node password and message type are copied into the IBRequest only when supplied.
            // Otherwise the IBRequest setters are not called.
            if (nodePassword != null) {
                request.setPassword(nodePassword);
            }

            String msgType = findHeader(HDRList, "MessageType");
            if (msgType != null) {
                request.setMessageType(msgType);
            }

            // Set the request and destination node in the IBRequest
            String from = as2Rec.getAS2From();
            // AS2From is mandatory. Its absence raises InvalidMessageException, which is answered
            // with HTTP 500.
            if (from == null) {
                throw new InvalidMessageException(
                        "AS2ListeningConnector: AS2From is a required Http header",
                        new MessageCatalogEntry(10544, null), null);
            }

            // Maps the sender's AS2 identifier to a requesting node. For example, AS2From
            // "PARTNERA" reads "ig.AS2.AS2ListenerMap.From.PARTNERA"; if that is set to "NODE_A",
            // NODE_A becomes the node, and otherwise PARTNERA is used as is.
            from = IntegrationGatewayProperties.getIGProp(
                    "ig.AS2.AS2ListenerMap.From." + from);

            // Set AS2From to requesting Node if not overriden in map
            if (from == null) {
                // The raw AS2From is read again because the variable now holds the null returned
                // by the property lookup.
                from = as2Rec.getAS2From();
            }
            // AS2To is mapped the same way as AS2From but is optional. When absent, to stays null,
            // and the later property keys contain the text "null", for example
            // "ig.AS2.NODE_A.null.MessageName".
            String to = as2Rec.getAS2To();
            if (to != null) {
                to = IntegrationGatewayProperties.getIGProp(
                        "ig.AS2.AS2ListenerMap.To." + to);
                // Set AS2To to Destination Node if not overriden in map
                if (to == null) {
                    to = as2Rec.getAS2To();
                }
            }
            as2Rec.getMDNTo();

            // Obtain MessageName from http header, query string or default from
            // integrationgateway properties
            String msgName = req.getHeader("MessageName");
            // MessageName is looked up in order: HTTP header, then query-string parameter, then
            // the per-pair property "ig.AS2.<from>.<to>.MessageName". An empty string counts as
            // missing at each step.
            if (msgName == null || msgName.equalsIgnoreCase("")) {
                msgName = req.getParameter("MessageName");
                if (msgName == null || msgName.equalsIgnoreCase("")) {
                    msgName = IntegrationGatewayProperties
                            .getIGProp("ig.AS2." + from + "." + to + ".MessageName");
                }
                // This check sits inside the header-missing branch, so it runs only when the
                // header gave nothing. The mapped node names are used, not the raw AS2
                // identifiers.
                if (msgName == null || msgName.equalsIgnoreCase("")) {
                    throw new InvalidMessageException(
                            "MessageName is required and it should be passed in either "
                                    + "HTTP Headers, Query String Arguments or must be set in integrationgateway.properties",
                            null, null);
                }
            }

            // The operation name and nodes come from the mapped values. The request protocol
            // starts as the HTTP scheme and may be replaced below by a security type.
            request.setOperationName(msgName);
            request.setRequestProtocol(req.getScheme());
            request.setRequestingNode(from);
            request.addDestinationNode(to);

            String secType = null;
            String certAlias = null;
            String signerCertAlias = null;

            // All three security properties are keyed by the mapped from and to nodes. A missing
            // Security.Type defaults to "None".
            secType = IntegrationGatewayProperties
                    .getIGProp("Security.Type." + from + "." + to + "" );
            if(secType == null)
                secType="None";
            certAlias = IntegrationGatewayProperties.getIGProp("ig.AS2." + from
                    + "." + to + ".CertificateAlias");
            signerCertAlias = IntegrationGatewayProperties.getIGProp("ig.AS2."
                    + from + "." + to + ".SignerCertificateAlias");

            // Proceeds when the type is None or at least one alias is configured. For example,
            // SignedOnly with only CertificateAlias set passes here and then fails inside its case
            // because SignerCertificateAlias is missing.
            if (secType.equalsIgnoreCase("None") ||
                    (certAlias != null || signerCertAlias != null))
            {
                // Certificates must be set on the receiver before processRequest, which uses them
                // to verify or decrypt the incoming message.
                switch (certActionMap.get(secType).intValue()) {
                    case SignedOnly:
                        if (signerCertAlias != null) {
                            as2Rec.setSignerCert(AS2CertificatesCache.getInstance()
                                    .getCertificate(signerCertAlias));
                            Logger.logMessage(
                                    "AS2ListeningConnector: Certificate Found and Set..",
                                    "Alias: " + signerCertAlias,
                                    Logger.LOW_IMPORTANCE_INFORMATION);
                            // Replaces the scheme set earlier as the request protocol.
                            request.setRequestProtocol(
                                    "WSTokenSigned");

                        } else {
                            Logger.logError(
                                    "AS2ListeningConnector:SignerCertificateAlias has not been set, "
                                            + "Security Type Selected is SignedOnly - Therefore the SignerCertificateAlias must be set "
                                    , null, null, Logger.LANGUAGE_EXCEPTION,
                                    null);
                            throw new GeneralFrameworkException(
                                    "AS2ListeningConnector: SignerCertificateAlias must be set for SignedOnly");
                        }
                        break;

                    case EncryptedSigned:
                        if (certAlias != null && signerCertAlias != null) {
                            as2Rec.setSignerCert(AS2CertificatesCache.getInstance()
                                    .getCertificate(signerCertAlias));
                            Logger.logMessage(
                                    "AS2ListeningConnector: Certificate Found and Set..",
                                    "Alias: " + signerCertAlias,
                                    Logger.LOW_IMPORTANCE_INFORMATION);
                            //We have to decrypt the payload with an internal(this) key.
                            as2Rec.setCertificate(AS2CertificatesCache
                                    .getInstance().getCertificate(certAlias));
                            Logger.logMessage(
                                    "AS2ListeningConnector: Certificate Found and Set..",
                                    "Alias: " + certAlias,
                                    Logger.LOW_IMPORTANCE_INFORMATION);
                            // Both token names are set in this order for a signed and encrypted
                            // message.
                            request.setRequestProtocol(
                                    "WSTokenSigned");
                            request.setRequestProtocol(
                                    "WSTokenEncrypted");

                        } else {

                            Logger.logError(
                                    "AS2ListeningConnector:CertificateAlias and SignerCertificateAlias have "
                                            + "not been set, Security Type Selected is EncryptedSigned - Therefore both CertificateAlias"
                                            + " must be set ", null, null,
                                    Logger.LANGUAGE_EXCEPTION, null);
                            throw new GeneralFrameworkException(
                                    "AS2ListeningConnector: CertificateAlias and SignerCertificateAlias must be set for EncryptedSigned");
                        }

                        break;
                    case EncryptedOnly:
                        if (certAlias != null) {
                            //We have to decrypt the payload with an internal(this) key.
                            as2Rec.setCertificate(AS2CertificatesCache
                                    .getInstance().getCertificate(certAlias));
                            Logger.logMessage(
                                    "AS2ListeningConnector: Certificate Found and Set..",
                                    "Alias: " + certAlias,
                                    Logger.LOW_IMPORTANCE_INFORMATION);
                            request.setRequestProtocol(
                                    "WSTokenEncrypted");
                        } else {
                            Logger.logError(
                                    "AS2ListeningConnector:CertificateAlias has not been set, Security Type Selected is EncryptedOnly"
                                            + " - Therefore the CertificateAlias must be set ",
                                    null, null, Logger.LANGUAGE_EXCEPTION,
                                    null);
                            throw new GeneralFrameworkException(
                                    "AS2ListeningConnector: CertificateAlias must be set for EncryptedOnly");
                        }

                        break;

                    // Reached for "None", the only key without a case. No certificate is set, and
                    // the scheme stays as the request protocol.
                    default:
                        Logger.logMessage(
                                "AS2ListeningConnector: SecurityType in use - : ",
                                secType, Logger.LOW_IMPORTANCE_INFORMATION);
                }
            } else {
                // Reached when the type is not None and neither alias is set. The thrown
                // GeneralFrameworkException is handled below with HTTP 500 and no MDN.
                Logger.logError(
                        "AS2ListeningConnector:Certificate aliases have not been Set, Please set them in the "
                                + "IntegerationGateway.properties file. If you trading Partner is signing or encrypting.  ) ",
                        null, null, Logger.LANGUAGE_EXCEPTION, null);
                throw new GeneralFrameworkException(
                        "AS2ListeningConnector: Certificate aliases must be set for Security Type " + secType);
            }

            // process the inbound AS2 message
            as2Rec.processRequest();

            // processRequest fills the EDI data. The payload is converted to a String and attached
            // as a single text/plain content section of the IBRequest.
            EDIData data = as2Rec.getEDIData();
            data.getEDIType();
            data.getName();
            String content = new String(data.getData());
            InternetHeaders ih = new InternetHeaders();
            ih.addHeader("Content-Type", "text/plain");
            request.addContentSection(ih, content);

            // A new factory and gateway manager are created for every request. Nothing is cached
            // between calls.
            GatewayManagerFactory gmFactory = new GatewayManagerFactory();
            GatewayManagerInterface gm = (GatewayManagerInterface) gmFactory
                    .createGatewayManager();
            // Calling the GatewayManager passing the IBRequest
            response = gm.connect(request);

            // Status codes 10 and 20 from connect are converted to GeneralFrameworkException. Its
            // handler sets ibError, returns HTTP 500 and suppresses the MDN.
            if (response.getStatusCode() == 10) {
                Logger.logError(
                        "AS2ListeningConnector:GatewayManager thrown "
                                +
                                "ExternalSystemContactException(StatusCode = 10) ", request,
                        response, Logger.STANDARD_GATEWAY_EXCEPTION,
                        null);
                throw new GeneralFrameworkException("Error occured. Returned " +
                        "staus code is 10");
            } else if (response.getStatusCode() ==
                    20) {
                Logger.logError(
                        "AS2ListeningConnector:GatewayManager thrown " +
                                "ExternalApplicationException" +
                                "(StatusCode =     20)",
                        request, response, Logger.STANDARD_GATEWAY_EXCEPTION,
                        null);
                throw new GeneralFrameworkException("Error occured. Returned " +
                        "staus code is 20");
            }

            message = "Message is successfully delivered";
        }

        catch (IPWorksEDIException ex) {
            // Errors from the AS2 library leave ibError false, so after sendError the MDN step
            // below still runs.
            as2Error = true;
            Logger.logError("AS2ListeningConnector: IPWorksEDIException.",
                    ex.getMessage(), request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, ex);
            message = " IntegrationBrokerError " + ex.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, ex.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
            ex.printStackTrace();

        } catch (InvalidMessageException ime) {
            // An invalid message, such as a missing AS2From or MessageName, also leaves ibError
            // false. The MDN step still runs after the 500 is sent.
            Logger.logError("AS2ListeningConnector: InvalidMessageException. ",
                    ime.getMessage(),
                    request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, ime);
            message = " IntegrationBrokerError : " + ime.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, ime.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
        }

        catch (ExternalSystemContactException esce) {
            // Gateway-side exceptions set ibError, so only the HTTP 500 reaches the sender and no
            // MDN is attempted.
            ibError = true;
            // handle the GaeatwayManager exceptions
            if (esce.getMessage() != null) {
                Logger.logError(
                        "AS2ListeningConnector: ExternalSystemContactException. ",
                        esce.getMessage(), request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, esce);

            } else {
                Logger.logError(
                        "AS2ListeningConnector: ExternalSystemContactException. ",
                        request, response,
                        Logger.STANDARD_GATEWAY_EXCEPTION, esce);

            }
            message = " IntegrationBrokerError " + esce.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, esce.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors

        } catch (ExternalApplicationException esee) {
            ibError = true;
            // handle the GaeatwayManager exceptions
            Logger.logError(
                    "AS2ListeningConnector: ExternalApplicationException",
                    esee.getMessage(),
                    request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, esee);
            message = " IntegrationBrokerError " + esee.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, esee.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
        } catch (MessageMarshallingException mme) {
            ibError = true;
            // handle the GaeatwayManager exceptions
            Logger.logError(
                    "AS2ListeningConnector: MessageMarshallingException. ",
                    mme.getMessage(), request,
                    response, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
            message = " IntegrationBrokerError " + mme.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, mme.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
        } catch (MessageUnmarshallingException mue) {
            ibError = true;
            // handle the GaeatwayManager exceptions
            Logger.logError(
                    "AS2ListeningConnector: MessageUnmarshallingException. ",
                    mue.getMessage(),
                    request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
            message = " IntegrationBrokerError " + mue.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, mue.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
        } catch (GeneralFrameworkException gfe) {
            // This handler also receives the exceptions thrown above for missing certificate
            // aliases and for status codes 10 and 20.
            ibError = true;
            // handle the GaeatwayManager exceptions
            if (gfe.getMessage() != null) {
                Logger.logError(
                        "AS2ListeningConnector: GeneralFrameworkException. ",
                        gfe.getMessage(),
                        request, response, Logger.STANDARD_GATEWAY_EXCEPTION,
                        gfe);

            } else {
                Logger.logError(
                        "HTTPListeningConnector: GeneralFrameworkException. ",
                        request, response, Logger.STANDARD_GATEWAY_EXCEPTION,
                        gfe);

            }
            message = " IntegrationBrokerError " + gfe.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, gfe.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
        } catch (Throwable t) {
            // Catches everything not listed above, such as the NullPointerException from an
            // unknown security type. It is treated as a gateway error, so no MDN is sent.
            ibError = true;
            // handle any other exceptions
            t.printStackTrace();
            Logger.logError("AS2ListeningConnector: Throwable. ",
                    t.getMessage(), request, response, Logger.LANGUAGE_EXCEPTION, t);
            message = " IntegrationBrokerError " + t.getMessage();
            /*
             * Prepare and send the error code 500 for the sender if an error
             * occured. Below is one way to send the error code in case of an
             * exception.
             */
            resp.sendError(500, t.getMessage());
            // Send an HTTP error response code (5xx) for internal system errors
        }

        boolean noError = true;
        /*
         * Unless Integration Broker reported an error, send the MDN to the
         * sender, asynchronously if requested, otherwise synchronously.
         */
        if (ibError == false && noError) {
            // Runs when ibError is false: after success, and after an AS2 or invalid-message error
            // that has already sent a 500.
            try {
                MDNReceipt mdnRec = as2Rec.getMDNReceipt();
                // Asynchronous delivery sends the receipt's content and headers to the address in
                // Receipt-delivery-option. The synchronous branch writes the MDN into this
                // servlet's HTTP response instead.
                if (mdnDeliveryOption != null) {
                    as2Rec.sendAsyncMDN(mdnDeliveryOption, mdnRec.getContent(),
                            mdnRec.getHeaders());
                    Logger.logMessage(
                            "AS2ListeningConnector: sendRespons Async MDN requested",
                            mdnRec.getHeaders(),
                            Logger.STANDARD_INFORMATION);
                } else {
                    Logger
                            .logMessage(
                                    "AS2ListeningConnector: Sync Response ",
                                    mdnRec.getHeaders(),
                                    Logger.STANDARD_INFORMATION);
                    // sendResponse writes the MDN as the HTTP reply, so nothing else may have
                    // committed the response before this call on the success path.
                    as2Rec.sendResponse(resp); // send a sync Response
                }
            } catch (Exception e) {
                // A failure while sending the MDN is only logged. The sender then gets whatever
                // the response already holds, or the container's default reply.
                Logger.logError(
                        "AS2ListeningConnector: Unable to send the response.",
                        request, response, Logger.STANDARD_GATEWAY_EXCEPTION, e);
            }
        }
    }

    // ------------------End of Service Method-------
}
