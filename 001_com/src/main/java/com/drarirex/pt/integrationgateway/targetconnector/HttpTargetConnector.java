/*
 * Sends an integration request to an HTTP endpoint and turns the reply into a gateway response or
 * a thrown gateway exception. A static factory is built once from gateway properties (key store,
 * certificate, proxy), and send uses it to open one connection per pass of a loop. Each pass sends
 * one content section ("DataChunk"), then either continues with the next section or returns or
 * throws once the status code has been read. A request goes either to a remote gateway as a plain
 * POST, or to an external endpoint whose URL, method, headers and optional body transforms (WS-RM,
 * MTOM, WS-Addressing, WS-Security, base64, compression) come from the connector info. ping reuses
 * send with a forced method, and introspectConnector lists the properties that send reads.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.common.NameValuePair;
import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IBXmlDocument;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.ContentSectionInfo;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;
import com.drarirex.pt.integrationgateway.framework.MTOMUtility;
import com.drarirex.pt.integrationgateway.listeningconnector.http.HttpListeningConnectorUtility;
import com.drarirex.pt.security.wss.PSGatewayMessageContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.zip.DataFormatException;

import javax.mail.Header;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.ParseException;

import psft.pt8.pshttp.PSHttp;
import psft.pt8.pshttp.PSHttpFactory;

/**
 * Instances hold two flags that send writes while it runs, so one instance shares them across
 * calls; the HTTP factory and the status-code table are static and shared by all instances.
 */
public class HttpTargetConnector implements TargetConnector {

  /**
   * Configured values for this header are not sent as given: send base64-encodes them and prefixes
   * "Basic " before setting the header.
   */
  private final static String      ProxyAuthHeader   = "Proxy-Authorization";
  /**
   * The request body is URL-encoded only when the configured Content-Type header equals this
   * string exactly; a value with parameters such as "; charset=UTF-8" does not match.
   */
  private final static String      URLENCODED        = "application/x-www-form-urlencoded";
  private final static String      BasicAuthHeader   = "Authorization";
  /**
   * Shared factory that creates every PSHttp connection. A null value means initHttpFactory
   * failed, and send calls it again before giving up with catalog message 2842.
   */
  private static PSHttpFactory     fact              = null;

  /**
   * Reset to false and then set from the first content section on each non-REST pass of send;
   * while it is true, send skips the outgoing WS-Security step.
   */
  private boolean                  isNonRepudiation  = false;
  /**
   * Set to true when a non-empty SOAPAction connector header is applied; while it is true, the
   * WS-Security branches of send do not add a default action taken from the operation name.
   */
  private boolean                  hasSoapActionHeader = false;

  /**
   * Maps a 4xx status code to a two-element list: index 0 holds the catalog message number as an
   * Integer and index 1 holds the descriptive text. generateCatalogException reads both elements
   * by position and casts them, so every entry must keep that order.
   */
  private static Map<Integer, ArrayList> httpErrorMap = new HashMap<Integer, ArrayList>();

  static {
    // The factory is built before the table is filled; if building it fails, fact stays null and
    // send retries later instead of the class failing to load.
    HttpTargetConnector.initHttpFactory();

    // Every entry follows the same pattern; for example, status 400 maps to [17500, "Http Response
    // Status 400 - Bad Request ..."], and a later REST reply with status 400 throws with catalog
    // number 17500.
    ArrayList arr400 = new ArrayList();
    arr400.add(new Integer(17500));
    arr400
        .add("Http Response Status 400 - Bad Request The request cannot be fulfilled due to bad syntax.");
    httpErrorMap.put(new Integer(400), arr400);

    ArrayList arr401 = new ArrayList();
    arr401.add(new Integer(17501));
    arr401
        .add("Http Response Status 401 - UnauthorizedSimilar to 403 Forbidden, but specifically for use when authentication is possible but has failed or not yet been provided.");
    httpErrorMap.put(new Integer(401), arr401);

    ArrayList arr403 = new ArrayList();
    arr403.add(new Integer(17502));
    arr403
        .add("Http Response Status 403 - Forbidden The request was a legal request, but the server is refusing to respond to it.");
    httpErrorMap.put(new Integer(403), arr403);

    ArrayList arr404 = new ArrayList();
    arr404.add(new Integer(17503));
    arr404
        .add("Http Response Status 404 - Not Found The requested resource could not be found but may be available again in the future.");
    httpErrorMap.put(new Integer(404), arr404);

    ArrayList arr405 = new ArrayList();
    arr405.add(new Integer(17504));
    arr405
        .add("Http Response Status 405 - Method Not Allowed A request was made of a resource using a request method not supported by that resource.");
    httpErrorMap.put(new Integer(405), arr405);

    ArrayList arr406 = new ArrayList();
    arr406.add(new Integer(17505));
    arr406
        .add("Http Response Status 406 - Not Acceptable The requested resource is only capable of generating content not acceptable according to the Accept headers sent in the request.");
    httpErrorMap.put(new Integer(406), arr406);

    ArrayList arr407 = new ArrayList();
    arr407.add(new Integer(17506));
    arr407.add("Http Response Status 407 - Proxy Authentication Required.");
    httpErrorMap.put(new Integer(407), arr407);

    ArrayList arr408 = new ArrayList();
    arr408.add(new Integer(17507));
    arr408
        .add("Http Response Status 408 - Request Timeout The server timed out waiting for the request.");
    httpErrorMap.put(new Integer(408), arr408);

    ArrayList arr409 = new ArrayList();
    arr409.add(new Integer(17508));
    arr409
        .add("Http Response Status 409 - Conflict Indicates that the request could not be processed because of conflict in the request.");
    httpErrorMap.put(new Integer(409), arr409);

    ArrayList arr410 = new ArrayList();
    arr410.add(new Integer(17509));
    arr410
        .add("Http Response Status 410 - Gone Indicates that the resource requested is no longer available and will not be available again.");
    httpErrorMap.put(new Integer(410), arr410);

    ArrayList arr411 = new ArrayList();
    arr411.add(new Integer(17510));
    arr411
        .add("Http Response Status 411 - Length Required The request did not specify the length of its content, which is required by the requested resource.");
    httpErrorMap.put(new Integer(411), arr411);

    ArrayList arr412 = new ArrayList();
    arr412.add(new Integer(17511));
    arr412
        .add("Http Response Status 412 - Precondition Failed The server does not meet one of the preconditions that the requester put on the request.");
    httpErrorMap.put(new Integer(412), arr412);

    ArrayList arr413 = new ArrayList();
    arr413.add(new Integer(17512));
    arr413
        .add("Http Response Status 413 - Request Entity Too Large The request is larger than the server is willing or able to process.");
    httpErrorMap.put(new Integer(413), arr413);

    ArrayList arr414 = new ArrayList();
    arr414.add(new Integer(17513));
    arr414
        .add("Http Response Status 414 - Request-URI Too Long The URI provided was too long for the server to process.");
    httpErrorMap.put(new Integer(414), arr414);

    ArrayList arr415 = new ArrayList();
    arr415.add(new Integer(17514));
    arr415
        .add("Http Response Status 415 - Unsupported Media Type The request entity has a media type which the server or resource does not support.");
    httpErrorMap.put(new Integer(415), arr415);

    ArrayList arr416 = new ArrayList();
    arr416.add(new Integer(17515));
    arr416
        .add("Http Response Status 416 - Requested Range Not Satisfiable The client has asked for a portion of the file, but the server cannot supply that portion.");
    httpErrorMap.put(new Integer(416), arr416);

    ArrayList arr417 = new ArrayList();
    arr417.add(new Integer(17516));
    arr417
        .add("Http Response Status 417 - Expectation Failed The server cannot meet the requirements of the Expect request-header field.");
    httpErrorMap.put(new Integer(417), arr417);
    
    // Codes 418 to 421 have no entry, so generateCatalogException returns without throwing for
    // them and send handles those codes through its normal REST response path.
    ArrayList arr422 = new ArrayList();
    arr422.add(new Integer(17517));
    arr422
        .add("Http Response Status 422- Unprocessable Entity The request was well-formed but was unable to be followed due to semantic errors.");
    httpErrorMap.put(new Integer(422), arr422);
    
    ArrayList arr423 = new ArrayList();
    arr423.add(new Integer(17518));
    arr423
        .add("Http Response Status 423- Locked The resource that is being accessed is locked.");
    httpErrorMap.put(new Integer(423), arr423);

  }

  /**
   * Has nothing to do: the HTTP factory and the error table are set up in the static block.
   */
  public HttpTargetConnector() {

  }

  /**
   * Builds the shared factory from gateway properties. Any exception, including a bad proxy port,
   * is caught and leaves fact null, so callers detect failure only by checking fact for null.
   */
  public static void initHttpFactory() {
    try {
      String javaHome = IntegrationGatewayProperties
          .getPropertiesFileLocation();
      // The properties location is joined to the file name with no separator added, so the
      // returned location has to end with one for the path to resolve.
      String configFile = javaHome + "integrationGateway.properties";
      // The key store implementation is named as "className:propertiesFile", so that class reads
      // its keys from the same properties file.
      String keyStoreStr = "psft.pt8.pshttp.SecureFileKeyStoreImpl:"
          + configFile;
      fact = new PSHttpFactory();
      fact.setKeyStoreImpl(keyStoreStr);
      String alias = IntegrationGatewayProperties
          .getIGProp("ig.certificateAlias");
      String keyPwd = IntegrationGatewayProperties
          .getIGProp("ig.certificatePasswd");
      // The certificate alias and password from the properties are registered under the key name
      // "NODE".
      fact.setCertificateKey("NODE", alias, keyPwd);

      String proxyHost = IntegrationGatewayProperties.getIGProp("ig.proxyHost");
      String proxyPort = IntegrationGatewayProperties.getIGProp("ig.proxyPort");
      int intPort = -1;
      // A proxy is set only when both host and port are non-empty. A non-numeric port makes
      // parseInt throw, and the catch below then discards the whole factory, not just the proxy
      // setting.
      if ((proxyHost != null && !proxyHost.equals(""))
          && (proxyPort != null && !proxyPort.equals(""))) {
        intPort = Integer.parseInt(proxyPort);
        fact.setProxy(proxyHost, intPort);
      }

      String nonProxyHosts = IntegrationGatewayProperties
          .getIGProp("ig.nonProxyHosts");
      // nonProxyHosts is optional and is passed through unchanged.
      if (nonProxyHosts != null && !nonProxyHosts.equals("")) {
        fact.setNonProxyHosts(nonProxyHosts);
      }
    } catch (Exception e) {
      // Drops a partly configured factory so that send never uses one that failed midway.
      fact = null;
    }
  }

  /**
   * Sends the request and returns the parsed reply. Each pass of the loop creates a connection,
   * sets the authentication, routing and connector headers, writes the current segment's body,
   * reads the status code and body, and then either moves on to the next segment, returns a
   * response, or throws. Host, encoding and I/O failures are mapped to gateway exceptions in the
   * catch blocks, and the last connection is closed in finally.
   */
  public IBResponse send(IBRequest isReq) throws GeneralFrameworkException,
      InvalidMessageException, ExternalSystemContactException,
      ExternalApplicationException, MessageMarshallingException,
      MessageUnmarshallingException {
    // These locals live outside the loop. timeOut, cType and mtomAction are filled while the
    // connector headers are scanned, and the values survive into later segment passes.
    String urlString = null;
    InternalIBResponse isRes = null;
    boolean isRemote = false;
    boolean isWSRMActive = false;
    boolean isMTOMActive = false;
    String mtomAction = null;
    boolean isSOAP12 = false;
    PSHttp httpObj = null;
    String authString = null;
    Integer timeOut = null;
    String cType = null;

    // Helper for SOAP detection, SOAP wrapping, body extraction and WS-Security on both the
    // request and the response.
    HttpListeningConnectorUtility util = new HttpListeningConnectorUtility();
    MTOMUtility MTOMFactory = new MTOMUtility();
    try {
      // Gives factory setup another chance when the static initializer failed, for example because
      // properties were not yet readable.
      if (fact == null) {
        HttpTargetConnector.initHttpFactory();
      }

      // We don' have a fact - can't proceed.
      if (fact == null) {
        // Without a factory no connection can be created, so the request fails at once with
        // catalog message 2842.
        MessageCatalogEntry mce = new MessageCatalogEntry(2842, null, 0, null,
            "Cannot establish HTTP connection.");
        throw new GeneralFrameworkException("Cannot establish HTTP connection.",
            mce, null);
      }

      // Make sure that there is connector info.
      ConnectorInfo connInfo = isReq.getConnectorInfo();
      // Connector info supplies the URL, method, headers and feature flags, so its absence is
      // reported as an invalid message (catalog 10504) before anything is sent.
      if (connInfo == null) {
        String msgParms[] = { "ConnectorInfo" };
        throw new InvalidMessageException(
            "HttpTargetConnector:InvalidMessageException. ConnectorInfo is missing in IBInfo.",
            new MessageCatalogEntry(10504, msgParms), null);
      }
      // The WS-RM sections are created here, before segmentCount is read further down, so they are
      // counted as segments and sent by the loop.
      if (connInfo.getFieldValue("WS-RM") != null
          && connInfo.getFieldValue("WS-RM").equals("Y")) {
        isReq.createContentSectionsForWSRM();
        isWSRMActive = true;
      }
      if (connInfo.getFieldValue("MTOM") != null
          && connInfo.getFieldValue("MTOM").equals("Y")) {
        isMTOMActive = true;
      }
      // With SOAP12 set, a configured Content-Type header is not sent as given, and the SOAP
      // action goes into the Content-Type parameter instead of a SOAPAction header.
      if (connInfo.getFieldValue("SOAP12") != null
          && connInfo.getFieldValue("SOAP12").equals("Y")) {
        isSOAP12 = true;
      }
      // If this is a remote Gateway connection, get the URL of the remote and
      // then clear it
      // from the ConnectorInfo object so that ONLY the Remote Gateway URL is
      // used.
      if (isReq.isRemoteConnector()) {
        urlString = connInfo.getRemoteFrameworkURL();
        connInfo.setRemoteFrameworkURL(null);
        isRemote = true;
      }
      if (isRemote == false) {
        // For an external endpoint, the configured URL gets the request's query-string arguments
        // appended by urlWithQueryString.
        urlString = connInfo.getFieldValue("URL");
        // Add any query string args to the URL.
        urlString = urlWithQueryString(isReq, urlString);
      }

      // Get the URL to set up the connection.
      if (urlString == null) {
        String msgParms[] = { "URL" };
        throw new InvalidMessageException(
            "HttpTargetConnector:InvalidMessageException. URL is a required Connector Property.",
            new MessageCatalogEntry(10504, msgParms), null);
      }

      // segmentCount is read once. segmentNumber is the zero-based index of the section sent in
      // the current pass; for 3 sections the passes use 0, 1 and 2.
      int segmentCount = isReq.getContentSectionCount();
      int segmentNumber = 0;

      // Each pass opens a new connection for one segment. A pass ends with continue (next
      // segment), return, or an exception.
      while (true) {

        httpObj = fact.create(urlString);

        // Stays -1 until the response code is read later in this pass.
        int httpStatusCode = -1;

        // The token header is sent only for token type PSFT (any letter case) and a non-empty
        // token.
        if (isReq.getWSTokenType() != null
            && isReq.getWSTokenType().equalsIgnoreCase("PSFT")
            && isReq.getAuthToken().length() != 0) {
          httpObj.setRequestProperty("PSToken", isReq.getAuthToken());
        }
        // If user has provided username password and it is to be sent as BA
        if (isReq.getWSTokenType() != null
            && isReq.getWSTokenType().equalsIgnoreCase("BA")) {
          String extUserName = isReq.getExternalUserName();
          String extuserPass = isReq.getExternalUserPassword();

          if (extUserName != null && extuserPass != null) {
            // getBytes() without a charset uses the platform default encoding for "user:password"
            // before it is base64-encoded.
            String usernamePassword = extUserName + ":" + extuserPass;
            String basicAuthString = "Basic "
                + MiscUtil.psBase64Encode(usernamePassword.getBytes());

            httpObj.setRequestProperty(BasicAuthHeader, basicAuthString);
          }
        }

        // If Gateway to Gateway, the HTTP Method is automatically POST.
        if (isRemote) {
          // A gateway-to-gateway call ignores the configured method and connector headers: it
          // posts the whole message text as text/plain in IBMessage.ENCODING.
          httpObj.setRequestMethod("POST");
          httpObj.setRequestProperty("content-type", "text/plain");
          logHttpHeader(httpObj,
              "HttpTargetConnector: HTTP Headers in the Request");
          Logger.logMessage("HttpTargetConnector: Http Request",
              isReq.getContent(), Logger.STANDARD_INFORMATION);
          httpObj.send(isReq.getContent().getBytes(IBMessage.ENCODING));

        }

        // Not remote, the Method must be retrieved and added.
        else {
          // The Method of the connection must be retrieved add added.
          // The URL has already been determined.
          String httpMethod = connInfo.getFieldValue("Method");
          if (httpMethod == null) {
            String msgParms[] = { "Method" };
            throw new InvalidMessageException(
                "HttpTargetConnector:InvalidMessageException. Method is a required Connector Property.",
                new MessageCatalogEntry(10504, msgParms), null);
          }
          httpObj.setRequestMethod(httpMethod);

          // Get the ConnectorInfo Headers and place them in the HTTP headers
          Header headerList[] = connInfo.getHeaders();
          // With no configured headers the request defaults to text/plain; this also means cType
          // stays null, so no URL encoding is applied.
          if (headerList.length == 0) {
            httpObj.setRequestProperty("content-type", "text/plain");
          } else {
            // Headers with a null name or value are skipped. Content-Type is recorded in cType
            // and, unless SOAP12 is set, also sent through the final else branch like any other
            // header.
            for (int i = 0; i < headerList.length; i++) {
              if (headerList[i].getName() != null
                  && headerList[i].getValue() != null) {
                // Processing Content Type
                if (headerList[i].getName().equals("Content-Type")) {
                  cType = headerList[i].getValue();
                  if (isSOAP12)
                    continue;
                }

                // A SOAPAction with an empty value does not count: it fails this test and is sent
                // as an ordinary header, leaving hasSoapActionHeader unchanged.
                if (headerList[i].getName().equals("SOAPAction")
                    && headerList[i].getValue().length() > 0) {
                  hasSoapActionHeader = true;
                  setSoapActionOnRequest(headerList[i].getValue(), isSOAP12, httpObj);
                  // Kept so the MTOM builder can use the configured action; if none is configured,
                  // MTOM falls back to the operation name.
                  mtomAction = headerList[i].getValue();
                  
                } else if (headerList[i].getName().equals(ProxyAuthHeader)) {
                  // The configured proxy credentials are base64-encoded in IBMessage.ENCODING and
                  // prefixed with "Basic ".
                  authString = "Basic "
                      + MiscUtil.psBase64Encode(headerList[i].getValue()
                          .getBytes(IBMessage.ENCODING));
                  httpObj.setRequestProperty(ProxyAuthHeader, authString);
                } else if (headerList[i].getName().equals("TimeOut")) {
                  // TimeOut is not sent under its own name; it is kept and sent as PSTimeout
                  // below. A non-numeric value throws NumberFormatException, which none of the
                  // catch blocks in send handle.
                  timeOut = new Integer(headerList[i].getValue());
                }

                else {
                  httpObj.setRequestProperty(headerList[i].getName(),
                      headerList[i].getValue());
                }
              }

            }
          }

          // Pass the configured timeout on to the receiver.
          try {
            // Any exception while setting PSTimeout is swallowed, so a timeout problem never stops
            // the request.
            if (timeOut != null) {
              httpObj.setRequestProperty("PSTimeout", timeOut.toString());
            }
          }

          catch (Exception e) {
          }

          // Get the ContentSectionInfo Headers and place them in the HTTP
          // headers
          if (segmentCount > 0) {

            ContentSectionInfo contentSectionInfo = isReq
                .getContentSectionInfoAt(0);
            InternetHeaders internetHeaders = contentSectionInfo
                .getInternetHeaders();

            // Check the content section for Content-Encoding header
            String encodingHdr[] = internetHeaders.getHeader("encoding");
            if (encodingHdr != null) {
              String contentSectionEncoding = internetHeaders
                  .getHeader("encoding")[0];
              if (contentSectionEncoding != null
                  && contentSectionEncoding.equals("base64(deflate)")) {
                httpObj.setRequestProperty("Content-Encoding",
                    "base64(deflate)");
              }
            }

            for (Enumeration headerEnum = internetHeaders.getAllHeaders(); headerEnum
                .hasMoreElements();) {
              Header header = (Header) headerEnum.nextElement();
              // A proxy credential in the section headers is encoded the same way as the connector
              // one and is set after it.
              if (header.getName().equals(ProxyAuthHeader)) {
                authString = null;
                authString = "Basic "
                    + MiscUtil.psBase64Encode(header.getValue().getBytes(
                        IBMessage.ENCODING));
                httpObj.setRequestProperty(ProxyAuthHeader, authString);
              } else {

                httpObj.setRequestProperty(header.getName(), header.getValue());
              }
            }

          }

          // Place some specific headers on the wire
          if (isReq.getRESTTransaction() == null
              || (!(isReq.getRESTTransaction().equalsIgnoreCase("Y")))) {
            if (isReq.getDestinationNodes() != null
                && isReq.getDestinationNodes().length > 0) {
              // When there are several destination nodes, only the first one is sent as the To
              // header.
              httpObj.setRequestProperty("To", isReq.getDestinationNodes()[0]);
            }
            if (isReq.getRequestingNode() != null) {
              httpObj.setRequestProperty("From", isReq.getRequestingNode());
            }
            if (isReq.getOperationName() != null) {
              httpObj.setRequestProperty("MessageName",
                  isReq.getOperationName());
            }
            if (isReq.getOperationType() != null) {
              httpObj.setRequestProperty("MessageType",
                  isReq.getOperationType());
            }
            if (isReq.getOriginatingTimeStamp() != null) {
              httpObj.setRequestProperty("OrigTimeStamp",
                  isReq.getOriginatingTimeStamp());
            }
            if (isReq.getTransactionID() != null) {
              httpObj.setRequestProperty("TransactionID",
                  isReq.getTransactionID());
            }

            // Look to see if we are in segmented mode and place the
            // information about the number of segments on the wire.
            if (isReq.getContentSectionCount() > 0) {
              httpObj.setRequestProperty("DataChunk",
                  Integer.toString(segmentNumber + 1));
              httpObj.setRequestProperty("DataChunkCount", Integer.toString(isReq
                  .getContentSectionCount()));
            }
            // Figure out if the request is a non-repudiation transaction
            this.isNonRepudiation = false;
            if (isReq.getContentSectionCount() > 0) {
              ContentSectionInfo contentSectionInfo = isReq
                  .getContentSectionInfoAt(0);
              if (contentSectionInfo.isNonRepudiation()) {
                httpObj.setRequestProperty("NonRepudiation", "True");
                this.isNonRepudiation = true;
              } else {
                httpObj.setRequestProperty("NonRepudiation", "False");
              }
            }
          }

          // Set up any cookies
          if (isReq.getCookies() != null) {
            httpObj.setRequestProperty("Cookie", isReq.getCookies());
          }

          // Now place the contents of the request section on the wire
          if ((httpMethod.equalsIgnoreCase("POST") || httpMethod
              .equalsIgnoreCase("PUT"))) {
            if (isReq.getContentSectionCount() > 0) {
              // Each pass sends the section at segmentNumber, so segment 1 goes out on the second
              // pass.
              String content = isReq.getContentSectionAt(segmentNumber);
              // The whole body is URL-encoded in IBMessage.ENCODING when cType matches; for
              // example "a b&c" becomes "a+b%26c".
              if (cType != null && cType.equals(URLENCODED)) {
                content = URLEncoder.encode(content, IBMessage.ENCODING);
              }
              int counter = 0;
              String contentType = "text/plain";
              String contEncoding = "8bit";
              // For REST, Content-Type and Content-Transfer-Encoding come from the content section
              // headers. Each visited section overwrites the same request headers, so the last one
              // visited decides them. text/html gets a charset parameter and other types get an
              // encoding parameter, and Content-Type is set only when the current body is
              // non-empty.
              if (isReq.getRESTTransaction() != null
                  && isReq.getRESTTransaction().equalsIgnoreCase("Y")) {
                if (isReq.getContentSectionCount() > 0) {
                  while (counter < isReq.getContentSectionCount()) {
                    ContentSectionInfo ci = isReq
                        .getContentSectionInfoAt(counter++);
                    isReq.getContentSectHeaders(ci.getID());
                    HashMap headersMap = new HashMap();
                    headersMap.putAll(isReq.getContentSectHeaders(ci.getID()));
                    contentType = (String) headersMap.get("Content-Type");
                    contEncoding = (String) headersMap
                        .get("Content-Transfer-Encoding");
                    counter++;
                    if (content.length() > 0) {
                      if (contentType.equalsIgnoreCase("text/html")) {
                        httpObj.setRequestProperty("Content-Type", contentType
                            + "; charset=\"UTF-8\"");
                      } else {
                        httpObj.setRequestProperty("Content-Type", contentType
                            + "; encoding=\"UTF-8\"");
                      }
                    }
                    httpObj.setRequestProperty("Content-Transfer-Encoding",
                        contEncoding);
                    httpObj.setRequestProperty("RESTTransaction", "Y");
                  }
                }
              }
              // WS-RM: wrap the content into the WS-RM SOAP message
              if (isWSRMActive) {
                content = isReq.generateSOAPMessageForWSRM(content, urlString,
                    segmentNumber);
              }
              // MTOM pattern
              if (isMTOMActive) {
                content = MTOMFactory.getXmlForMtomMessage(isReq);
              }

              Logger.logMessage("HttpTargetConnector: Http Request", content,
                  Logger.STANDARD_INFORMATION);

              // WS Addressing
              String messageID = "";
              // WS-Addressing runs only when a non-empty message ID is present. Non-SOAP content
              // is wrapped in a SOAP envelope first, because the addressing data goes into the
              // SOAP Header.
              messageID = isReq.getWSAMessageID();
              if ((messageID != null) && (messageID.length() > 0)) {
                if (!util.isSoapDoc(content)) {
                  // If content is not SOAP doc yet, wrap it first then add WSA data.
                  content = util.wrapContentToSOAPDoc(content, connInfo, isSOAP12);
                  Logger.logMessage(
                      "HttpTargetConnector: Http Request - SOAP doc wrap",
                      content, Logger.LOW_IMPORTANCE_INFORMATION);
                }

                content = setWSAInfoToSOAPHeader(content, isReq, connInfo);
                Logger
                    .logMessage(
                        "HttpTargetConnector: Http Request - Add WS addressing info",
                        content, Logger.LOW_IMPORTANCE_INFORMATION);
              }

              // WSS security. Do not execute it for ReST messages.
              if (!isNonRepudiation) {
                if (isReq.getRESTTransaction() == null
                    || (!(isReq.getRESTTransaction().equalsIgnoreCase("Y")))) {
                  boolean wssInvoked = false;
                  try {
                    // content is already SOAP message containing WS Addressing data
                    if (util.isSoapDoc(content)) {
                      wssInvoked = true;
                      if(!hasSoapActionHeader) {
                        setSoapActionOnRequest(isReq.getOperationName(), isSOAP12, httpObj);
                      }
                      content = util.invokeSenderWSSecurity(isReq, content);
                      Logger.logMessage(
                          "HttpTargetConnector: Http Request - WS security",
                          content, Logger.LOW_IMPORTANCE_INFORMATION);
                    }
                    // SOAPUp content
                    else if ((connInfo.getFieldValue("SOAPUpContent") != null)
                        && (connInfo.getFieldValue("SOAPUpContent").equals("Y"))) {
                      wssInvoked = true;
                      if(!hasSoapActionHeader) {
                        setSoapActionOnRequest(isReq.getOperationName(), isSOAP12, httpObj);
                      }
                      content = util.wrapContentToSOAPDoc(content, connInfo, isSOAP12);
                      content = util.invokeSenderWSSecurity(isReq, content);

                      Logger.logMessage("HttpTargetConnector: Http Request - SOAP doc wrap & WS security", content,
                          Logger.LOW_IMPORTANCE_INFORMATION);
                    }
                  } catch (Exception e) {
                    Logger.logError("HttpTargetConnector: SOAPup Message", e
                        .getMessage(), null, null,
                        Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    if (wssInvoked) {
                      throw new GeneralFrameworkException();
                    }
                  }

                }
              }

              // If the content being supplied is a byte stream that is encoded
              // in a base64 form, the base64 form will be converted and stored
              // in this byte array for writing to the OutputStream of the URL
              // Connection object.
              if (connInfo.getFieldValue("Base64toBinary") != null
                  && connInfo.getFieldValue("Base64toBinary").equals("Y")) {
                byte decodedBytes[] = MiscUtil.psBase64Decode(content);
                httpObj.send(decodedBytes);
                Logger.logMessage("HttpTargetConnector: Base64toBinary",
                    "Conversion done.", Logger.STANDARD_INFORMATION);
              }
              // Verify if the content of message needs to be sent as MTOM
              // binary
              // If so then create MTOM formated message and write it directly to
              // the connection
              // outputStream
              else if (isMTOMActive) {
                // Without a configured SOAPAction, MTOM uses the operation name as its action.
                if (mtomAction == null) {
                  mtomAction = isReq.getOperationName();
                }

                byte[] binaryMessage = MTOMFactory.buildMtomMessage(
                    isReq, content, isSOAP12, mtomAction);
                httpObj.send(binaryMessage);
                Logger.logMessage("HttpTargetConnector: MTOM Message sent",
                    "Number of bytes sent: " + binaryMessage.length,
                    Logger.STANDARD_INFORMATION);
                // The MTOM message carries the whole request at once, so segmentNumber jumps to
                // the last index and the loop ends after this reply; for 3 sections it becomes 2,
                // and the continue check below fails.
                segmentNumber = segmentCount - 1;
              }
              // ReST payloads may be compressed or uncompressed
              else if (isReq.getRESTTransaction() != null
                  && isReq.getRESTTransaction().equalsIgnoreCase("Y")) {
                String contentEncoding = null;
                String contentSectionContentEnc = "";
                ContentSectionInfo contentSectionInfo = isReq
                    .getContentSectionInfoAt(0);
                InternetHeaders internetHeaders = contentSectionInfo
                    .getInternetHeaders();
                // A "length" header on the first section is copied to the request and marks the
                // content as already compressed.
                String length[] = internetHeaders.getHeader("length");
                String lengthVal = null;
                if (length != null) {
                  lengthVal = internetHeaders.getHeader("length")[0];
                  httpObj.setRequestProperty("length", lengthVal);
                }
                // All configured Content-Encoding values are joined, each followed by a comma;
                // "gzip" and "base64(deflate)" give "gzip,base64(deflate),".
                if (headerList != null) {
                  for (int i = 0; i < headerList.length; i++) {
                    if (headerList[i].getName() != null
                        && headerList[i].getValue() != null) {
                      if (headerList[i].getName().equals("Content-Encoding")) {
                        contentEncoding = (contentEncoding == null ? "" : contentEncoding)
                            + headerList[i].getValue() + ",";
                      }

                    }

                  }
                }

                // Only gzip or base64(deflate) count; any other configured encoding is treated as
                // none.
                if (contentEncoding != null
                    && contentEncoding.indexOf("gzip") == -1
                    && contentEncoding.indexOf("base64(deflate)") == -1) {
                  contentEncoding = null;
                }
                // The joined string is sent as it is, trailing comma included, for example
                // "gzip,".
                if (contentEncoding != null) {
                  httpObj.setRequestProperty("Content-Encoding",
                      contentEncoding);

                  // gzip: send the content through a gzip stream
                  if (contentEncoding.contains("gzip")) {
                    httpObj.sendGZIPoutStream(content
                        .getBytes(IBMessage.ENCODING));
                  }

                  // Content is already compressed: send it as is
                  else if (contentEncoding.contains("base64(deflate)")
                      && lengthVal != null) {
                    httpObj.send(content.getBytes(IBMessage.ENCODING));
                  }

                  // if content is not compressed and header shows
                  // "base64(deflate)"
                  // we will attempt to compress content If we fail to compress
                  // we will throw GeneralFramework Exceprion
                  else if (contentEncoding.contains("base64(deflate)")) {
                    // Before compressing, the "length" header is set to the uncompressed length in
                    // characters; no section length was present in this branch.
                    httpObj.setRequestProperty("length", String.valueOf(content
                        .length()));
                    String compressedContent;
                    try {
                      compressedContent = MiscUtil.psCompress(content);
                      httpObj.send(compressedContent
                          .getBytes(IBMessage.ENCODING));

                    }

                    catch (DataFormatException dfe) {

                      // A compression failure is logged and raised as a GeneralFrameworkException
                      // with no message.
                      Logger.logError("HttpTargetConnector: unable to decompress",
                          isReq, isRes, Logger.LANGUAGE_EXCEPTION, dfe);
                      throw new GeneralFrameworkException();

                    }
                  }

                }

                // if content is compressed and header DOES NOT exist than we
                // have to uncompress it and them send uncompressed
                else if (contentEncoding == null && lengthVal != null) {
                  String uncompressedContent = "";
                  try {
                    uncompressedContent = MiscUtil.psUncompress(content, Integer
                        .parseInt(lengthVal));
                  } catch (DataFormatException dfe) {

                    Logger.logError("HttpTargetConnector: unable to decompress", isReq, isRes,
                        Logger.LANGUAGE_EXCEPTION, dfe);
                    throw new GeneralFrameworkException();
                  }
                  httpObj.setRequestProperty("Content-Encoding", "no-encoding");
                  httpObj.send(uncompressedContent.getBytes(IBMessage.ENCODING));
                }

                else {
                  // Neither a supported encoding nor a length header: the body goes out unchanged.
                  httpObj.send(content.getBytes(IBMessage.ENCODING));
                }
              } else {
                httpObj.send(content.getBytes(IBMessage.ENCODING));
              }

            }

            // No content sections: send an empty request body
            else {
              // POST or PUT with no content sections sends send(null) as the body.
              Logger.logMessage("HttpTargetConnector: Http Request", null,
                  Logger.STANDARD_INFORMATION);
              httpObj.send(null);
            }

          }

          // GET, HEAD, DELETE or TRACE: there should be no content.
          else if ((httpMethod.equalsIgnoreCase("GET")
              || httpMethod.equalsIgnoreCase("HEAD")
              || httpMethod.equalsIgnoreCase("DELETE") || httpMethod
              .equalsIgnoreCase("TRACE"))) {

            // Don't send any content.
          }

          // Oops. Method can only be POST or GET or PUT or DELETE or HEAD or TRACE
          else {
            // Any other method is rejected with catalog message 10508.
            String msgParms[] = { "Method", "POST,GET,PUT,DELETE,HEAD", "TRACE" };
            throw new InvalidMessageException(
                "HttpTargetConnector:InvalidMessageException."
                    + "The value of Method Property must be either POST,GET,PUT,DELETE,HEAD,TRACE.",
                new MessageCatalogEntry(10508, msgParms), null);
          }
        } // End of !isRemote

        // Write out the properties on the way out.
        logHttpHeader(httpObj, "HttpTargetConnector: HTTP Headers in the Request");

        // Get the response code now.
        long beforeRequestTime = (new Date()).getTime();
        if (isReq.isProfileOn()) {
          isReq.getIBProfile().setGatewayRequestTime(
              Long.toString(beforeRequestTime - isReq.getRequestInTime()));
        }
        httpStatusCode = httpObj.getResponseCode();

        // If there is a problem with the REST Transaction raise an
        // error and throw the appropriate exception

        if (isReq.getRESTTransaction() != null
            && isReq.getRESTTransaction().equalsIgnoreCase("Y")
            && (httpStatusCode >= 400 && httpStatusCode < 500)) {
          generateCatalogException(httpStatusCode);
        }

        long afterRequestTime = 0;
        long connectorRequestTime = 0;
        if (isReq.isProfileOn()) {
          afterRequestTime = (new Date()).getTime();
          connectorRequestTime = afterRequestTime - beforeRequestTime;
        }

        String responseString = null;
        byte theBytes[] = null;
        // No response body is read for 204 and 400.
        if (httpStatusCode != 204 && httpStatusCode != 400) {
          if (httpObj.getHeaderField("Content-Encoding") != null
              && httpObj.getHeaderField("Content-Encoding").equalsIgnoreCase(
                  "gzip")) {
            theBytes = httpObj.getInflatedContent();
          } else {
            theBytes = httpObj.getContent();
          }
        }

        // Convert the content to a string.
        if (theBytes != null) {
          // The body is decoded with the charset named in the Content-Type, or with
          // IBMessage.ENCODING when no charset is given.
          responseString = new String(theBytes, getContentEncoding(httpObj
              .getHeaderField("Content-Type")));

          // Find if the document contains 'encoding' in the preamble
          int xmlDeclIndex = responseString.indexOf("<?xml version=", 0);
          if (xmlDeclIndex >= 0) {
            int encodingIndex = responseString
                .indexOf("encoding=", xmlDeclIndex);
            int declEndIndex = responseString.indexOf("?>", xmlDeclIndex);
            int utf8Length = 5;
            if ((encodingIndex > xmlDeclIndex) && (declEndIndex > encodingIndex)) {
              String sEncodingTag = responseString.substring(encodingIndex,
                  declEndIndex);

              // Find if encoding is UTF-8 and change it to UTF-16
              int utf8Index = sEncodingTag.toUpperCase().indexOf("UTF-8");
              if (utf8Index == -1) {
                utf8Index = sEncodingTag.toUpperCase().indexOf("UTF8");
                if (utf8Index != -1) {
                  utf8Length = 4;
                }
              }
              if (utf8Index != -1) {
                String sNewEncodingTag = sEncodingTag.substring(0, utf8Index)
                    + "UTF-16"
                    + sEncodingTag.substring(utf8Index + utf8Length);
                responseString = responseString.substring(0, encodingIndex)
                    + sNewEncodingTag
                    + responseString.substring(declEndIndex);
              }
            }
          }

        }
        Logger.logMessage("HttpTargetConnector: Http Response", responseString,
            Logger.STANDARD_INFORMATION);

        String contentTransEnc = null;
        Map<String, String> headerMap = new HashMap<String, String>();
        // This branch handles every request that is not flagged REST, and also REST requests that
        // have no operation type or an empty REST flag.
        if (isReq.getRESTTransaction() == null
            || isReq.getOperationType() == null
            || isReq.getRESTTransaction().length() == 0) {
          // Status ok and has content
          if ((httpStatusCode == 200 && responseString != null)

              || // httpObj.HTTP_ACCEPTED and all 2xx codes
              (httpStatusCode >= 201
                  && httpStatusCode <= 206 && (isReq.getOperationType() == null || !isReq
                  .getOperationType().equalsIgnoreCase(IBRequest.SYNC_MSG_TYPE)))) {
            // A remote gateway answers with a MIME message, which is parsed into the response.
            // Error 10409 from the parser becomes an ExternalSystemContactException (10721); any
            // other parse error becomes a MessageUnmarshallingException.
            if (isRemote) {
              // What we will get back is a MIME file.
              try {
                isRes = new InternalIBResponse(responseString);
                isRes.setIBProfile(isReq.getIBProfile());

                long responseTime = (new Date()).getTime();
                isRes.setResponseInTime(responseTime);
              }

              // The response is not a valid MIME message
              catch (MessageUnmarshallingException mue) {

                if (mue.getMessageId() == 10409) {
                  String messageParms[] = { "Return message is not a MIME Message" };
                  throw new ExternalSystemContactException(
                      "HttpTargetConnector:Return message is not a MIME Message",
                      new MessageCatalogEntry(10721, messageParms), null);
                } else {
                  String messageParms[] = { "Return message is not a valid MIME Message" };
                  throw new MessageUnmarshallingException(
                      "HttpTargetConnector:MessageUnmarshallingException:Return message is not a valid MIME Message",
                      new MessageCatalogEntry(10409), null);
                }
              }
            }

            // An external endpoint returned something other than a MIME
            // response.
            else {
              // Return the raw response.
              isRes = new InternalIBResponse();

              // Run the cookies into place.
              String sessionID = null;
              // Cookies are copied to the response. The session ID runs from "JSESSIONID" (or
              // "jsessionid") to the next ';' or the end: "a=1; JSESSIONID=xyz; b=2" gives
              // "JSESSIONID=xyz". Other spellings such as "JSessionId" are not matched.
              if (httpObj.getCookies() != null) {
                // Temporarily put cookies on the response
                // until an Operation is found.
                isRes.setCookies(httpObj.getCookies());
                int index = httpObj.getCookies().indexOf("JSESSIONID");
                if (index == -1) {
                  index = ((httpObj.getCookies()).indexOf("jsessionid"));
                }
                if (index != -1) {
                  int endindex = (httpObj.getCookies()).indexOf(";", index);
                  if (endindex != -1) {
                    sessionID = httpObj.getCookies().substring(index, endindex);
                  } else {
                    sessionID = httpObj.getCookies().substring(index);
                  }
                }
                if (sessionID != null) {
                  isRes.setHttpSessionID(sessionID);
                }
              }

              if (responseString != null) {
                // Pre-process the responseString to validate the start
                // tag if RemoveSOAP-Response option is used

                ContentType contentType = null;

                // An unparsable Content-Type is ignored. An xml subtype whose body does not start
                // with "<?xml" gets a declaration added: "<a/>" becomes `<?xml
                // version="1.0"?><a/>`.
                if (httpObj.getHeaderField("Content-Type") != null) {
                  try {
                    contentType = new ContentType(httpObj
                        .getHeaderField("Content-Type"));
                  }
                  // If an exception occurs here, silently ignore it, we will
                  // just have no validation of the ContentType
                  catch (ParseException pe) {
                  }
                }

                if (contentType != null) {
                  if (contentType.getSubType().equalsIgnoreCase("xml")
                      && responseString.trim().indexOf("<?xml") != 0) {
                    responseString = "<?xml version=\"1.0\"?>" + responseString;
                  }
                }

                // WS-RM response message must be checked first
                boolean isTheResponseSoap = false;

                // WS-RM replies are handled first. CreateSequenceResponse stores the sequence
                // identifier on the request for later segments, Fault jumps to the last segment so
                // the loop stops, and TerminateSequenceResponse empties the body.
                if (isWSRMActive) {
                  isRes.processWSRMResponseMessage(responseString, segmentNumber);

                  if (isRes.getWSRMAction() != null
                      && isRes.getWSRMAction().equalsIgnoreCase(
                          "CreateSequenceResponse")) {
                    isReq.setWSRMIdentifier(isRes.getWSRMIdentifier());
                  }
                  
                  
                  if (isRes.getWSRMAction() != null
                      && isRes.getWSRMAction().equalsIgnoreCase(
                          "Fault")) {
                    segmentNumber = segmentCount-1;
                  }
                  if (isRes.getWSRMAction() != null
                      && isRes.getWSRMAction().equalsIgnoreCase(
                          "TerminateSequenceResponse")) {
                    responseString = "";
                  }
                }
                
                // Any failure of the SOAP test counts as "not SOAP".
                try {
                  isTheResponseSoap = util.isSoapDoc(responseString);
                } catch (Exception e1) {
                  isTheResponseSoap = false;
                }

                // WS security of the response: store the credentials found on
                // the response; a response that fails the check is an error.
                if (((connInfo.getFieldValue("SOAPUpContent") != null) && (connInfo
                    .getFieldValue("SOAPUpContent").equals("Y")))
                    || isTheResponseSoap) {
                  try {
                    String wssUserName = "";
                    String wssPassword = "";
                    String wssSAMLCertAlias = "";
                    String wssSAMLIssuerName = "";
                    String wssSAMLNameQualifier = "";
                    String wssSAMLSubjName = "";
                    String wssTokenType = "";
                    String wssRequestAliasName = "";
                    String wssTokenEncrypted = "N";
                    String wssTokenSigned = "N";
                    byte[] wssSigBytes = null;
                    byte[] wssSigData = null;

                    PSGatewayMessageContext gatewayMsgCtx = util
                        .invokeReceiverWSSecurity(responseString);

                    if (gatewayMsgCtx != null) {
                      responseString = gatewayMsgCtx.getSOAPMessageString();
                      wssUserName = gatewayMsgCtx.getUsername();
                      wssPassword = gatewayMsgCtx.getPassword();
                      wssSAMLCertAlias = gatewayMsgCtx.getSAMLCertAlias();
                      wssSAMLIssuerName = gatewayMsgCtx.getIssuerName();
                      wssSAMLNameQualifier = gatewayMsgCtx.getNameQualifier();
                      wssSAMLSubjName = gatewayMsgCtx.getSamlName();
                      wssSigBytes = gatewayMsgCtx.getSigBytes();
                      wssSigData = gatewayMsgCtx.getSignedData();
                      wssTokenType = gatewayMsgCtx.getTokenType();
                      wssRequestAliasName = gatewayMsgCtx.getRequestAliasName();
                      
                      if (gatewayMsgCtx.getTokenEncrypted())
                        wssTokenEncrypted = "Y";
                      if (gatewayMsgCtx.getTokenSigned())
                        wssTokenSigned = "Y";

                      if (wssUserName != null && wssUserName.length() > 0)
                        isRes.setExternalUserName(wssUserName);

                      if (wssPassword != null && wssPassword.length() > 0)
                        isRes.setExternalUserPassword(wssPassword);
                      if (wssSAMLCertAlias != null
                          && wssSAMLCertAlias.length() > 0) {
                        isRes.setSAMLCertAlias(wssSAMLCertAlias);
                        isRes.setSAMLIssuer(wssSAMLIssuerName);
                        isRes.setSAMLQualifierName(wssSAMLNameQualifier);
                        isRes.setSAMLSubjectName(wssSAMLSubjName);
                        isRes.setSAMLSignature(MiscUtil
                            .psBase64Encode(wssSigBytes));
                        isRes.setSAMLTokenData(MiscUtil
                            .psBase64Encode(wssSigData));
                      }

                      isRes.setWSTokenType(wssTokenType);
                      isRes.setWSTokenEncrypted(wssTokenEncrypted);
                      isRes.setWSTokenSigned(wssTokenSigned);
                      isRes.setWSRequestAliasName(wssRequestAliasName);
                    }

                  } catch (Exception e) {
                    Logger.logError("HttpTargetConnector: SOAPUp WS security Message",
                        e.getMessage(), null, null,
                        Logger.STANDARD_GATEWAY_EXCEPTION, e);
                    throw new GeneralFrameworkException(
                        "HttpTargetConnector: WS security of the response failed.", e);
                  }
                  Logger.logMessage(
                      "HttpTargetConnector: HTTP After WS security Message Response",
                      responseString, Logger.STANDARD_INFORMATION);
                }

                // RemoveSOAP-Response replaces the SOAP reply with its body content before it is
                // stored.
                if (connInfo.getFieldValue("RemoveSOAP-Response") != null
                    && connInfo.getFieldValue("RemoveSOAP-Response").equals("Y")) {
                  responseString = util
                      .getBodyContentFromSoapMessage(responseString);
                }

                isRes.addContentSection(null, responseString);
              }
            }
            // Send the next segment, if any
            if (segmentCount > 0
                && (segmentCount - 1 != segmentNumber)) {
              segmentNumber++;
              continue;
            }
            // With profiling on, the response carries the connector round-trip time and the time
            // at which the reply arrived.
            if (isReq.getIBProfile().isProfileOn()) {
              isRes.setIBProfile(isReq.getIBProfile());
              isRes.getIBProfile().setConnectorRequestTime(
                  Long.toString(connectorRequestTime));
              isRes.setResponseInTime(afterRequestTime);
            }
            return isRes;
          }

          // Any other status is an error
          if (httpStatusCode == 503) {
            String[] messageParms = { "The server is currently unable to handle the request"
                + " due to a temporary overloading or maintenance of the server."
                + " HttpStatusCode returned : " + Integer.toString(httpStatusCode) };
            throw new ExternalSystemContactException(
                "HttpTargetConnector:ExternalSystemContactException. HttpStatusCode Returned = 503",
                new MessageCatalogEntry(10723, messageParms), null);
          } else if (httpStatusCode == 404) {
            String[] messageParms = { "The server has not found anything matching"
                + " the Request-URI. HttpStatusCode returned : "
                + Integer.toString(httpStatusCode) };
            throw new ExternalSystemContactException(
                "HttpTargetConnector:ExternalApplicationException. HttpStatusCode Returned = 404",
                new MessageCatalogEntry(10724, messageParms), null);
          } else {
            String[] messageParms = { "HttpStatusCode returned : "
                + Integer.toString(httpStatusCode) };
            if (responseString != null) {
              throw new ExternalApplicationException(
                  "HttpTargetConnector:ExternalApplicationException. External System responded with an Error status.",
                  new MessageCatalogEntry(10623, messageParms), null,
                  responseString);
            }

            throw new ExternalApplicationException(
                "HttpTargetConnector:ExternalApplicationException. External System responded with an Error status.",
                new MessageCatalogEntry(10623, messageParms), null);
          }
        }

        // Synchronous REST responses
        String contentTransEncoding = null;
        String contentType = null;
        // Synchronous REST replies are returned as responses with status fields set rather than
        // thrown, except for 501.
        if ((isReq.getRESTTransaction().equalsIgnoreCase("Y"))
            && isReq.getOperationType().equalsIgnoreCase(IBRequest.SYNC_MSG_TYPE)) {

          isRes = new InternalIBResponse();
          String[] messageParms = { "Http Status Code:" + httpStatusCode };
          String responseMessage = "";

          // Process a response message from the Connector
          buildResponseHeaders(isRes, httpObj);
          if (httpObj.getHeaderField("Content-Type") != null) {
            contentType = httpObj.getHeaderField("Content-Type");
            headerMap.put("Content-Type", contentType);

          }
          if (httpObj.getHeaderField("Content-Transfer-Encoding") != null) {
            contentTransEncoding = httpObj
                .getHeaderField("Content-Transfer-Encoding");
            headerMap.put("Content-Transfer-Encoding", contentTransEncoding);

          }

          // Defaults used when the error body cannot be read: set 158, message 10623, and the
          // single parameter "Integration Gateway Error".
          int msgSet = 158;
          int msgID = 10623;
          int parmCtn = 1;
          String[] msgParms = { "Integration Gateway Error" };
          String defaultMsg = "";
          XmlDocument adHocDoc = new XmlDocument();
          XmlNode rootNode = null;
          XmlNode tmpNode = null;
          // A 5xx reply other than 501 is read as an XML error document with MsgSet, MsgID,
          // DefaultMsg and Parameters. A missing node gives "", so parseInt throws and set and ID
          // fall back to 158/10623. An XmlException is logged and keeps whatever values were read
          // before it.
          if (httpStatusCode >= 500 && httpStatusCode != 501) {
            try {
              if (responseString != null) {
                adHocDoc.ParseXmlFromString(responseString);
              }
              rootNode = adHocDoc.GetDocumentElement();
              msgSet = Integer.parseInt(getNodeValue(rootNode, "MsgSet"));
              msgID = Integer.parseInt(getNodeValue(rootNode, "MsgID"));
              defaultMsg = getNodeValue(rootNode, "DefaultMsg");
              parmCtn = Integer.parseInt(getNodeAttributes(rootNode, "Parameters"));
              XmlNode parmsNode = rootNode.FindNodeUsingDom("Parameters");
              int parmChildrewCtn = parmsNode.GetChildNodeCount();
              msgParms = new String[parmChildrewCtn];
              XmlNode tmpiNode = null;
              for (int j = 0; j < parmChildrewCtn; j++) {
                tmpiNode = parmsNode.GetChildNode(j);
                if (tmpiNode != null) {
                  msgParms[j] = tmpiNode.GetNodeValue();
                }
              }
            } catch (XmlException xe) {
              Logger.logError(
                  "HttpTargetConnector: problem parsing xml response: ", isReq,
                  isRes, Logger.STANDARD_GATEWAY_EXCEPTION, xe);
              // Just ignore the exception. Use default values.
            } catch (NumberFormatException nfe) {
              msgSet = 158;
              msgID = 10623;
            }

            isRes.setMessageSet(msgSet);
            isRes.setMessageID(msgID);
            isRes.setDefaultMessage(defaultMsg);
            // Status code 20 marks an error reply and 0 a successful one.
            isRes.setStatusCode(20);
            isRes.setHTTPResponseCode(httpStatusCode);
            isRes.addContentSection(null, responseString, headerMap);
            for (int j = 0; j < msgParms.length; j++) {
              isRes.addMessageParm(msgParms[j]);
            }
          }// Trap the errors 4xx which should not be retried in the Gateway
          else if (httpStatusCode >= 400 && httpStatusCode < 500) {
            isRes.addContentSection(null, responseString, headerMap);
            isRes.setStatusCode(20);
            isRes.setHTTPResponseCode(httpStatusCode);
          }// Trap the 2xx responses
          else if (httpStatusCode >= 200 && httpStatusCode < 300
              && httpStatusCode != 204) {
            isRes.setStatusCode(0);
            isRes.addContentSection(null, responseString, headerMap);
            isRes.setHTTPResponseCode(httpStatusCode);
          }

          // Accepting 204 the Response code for a successful transaction
          else if (httpStatusCode == 204) {
            isRes.setStatusCode(0);
            isRes.addContentSection(null, "", headerMap);
            isRes.setHTTPResponseCode(httpStatusCode);
          }// Trap http 501, provide a meaningful error message
          else if (httpStatusCode == 501) {
            String[] messageParms1 = { "The server returned 501 Not Implemented: If the request"
                + " method is TRACE, then security restriction may haveprevented completion"
                + " of request : See your server documentation "
                + Integer.toString(httpStatusCode) };
            throw new ExternalSystemContactException(
                "HttpTargetConnector:ExternalSystemContactException. HttpStatusCode Returned = 501",
                new MessageCatalogEntry(10723, messageParms1), null);
          }
          return isRes;
        }
      }

    }

    // Connection was never established.
    catch (java.net.UnknownHostException httpe) {
      // UnknownHostException is a subclass of IOException, so this catch has to come before the
      // IOException one to keep its own message.
      String[] messageParms = { "java.net.UnknownHostException: The host couldn't be resolved." };
      throw new ExternalSystemContactException(
          "HttpTargetConnector:ExternalSystemContactException."
              + "The host couldn't be resolved. Please check your URL.",
          new MessageCatalogEntry(10721, messageParms), httpe);
    } catch (UnsupportedEncodingException ue) {
      // UnsupportedEncodingException is also an IOException and is caught first, so it is reported
      // as an invalid message (10529).
      String messageParms[] = { ue.getMessage() };
      throw new InvalidMessageException(
          "HttpTargetConnector:InvalidMessageException.UnsupportedEncoding. "
              + ue, new MessageCatalogEntry(10529, messageParms), ue);
    } catch (IOException ioe) {
      // Every other I/O failure, including connection errors, becomes an
      // ExternalSystemContactException (10721).
      String[] messageParms = { "IOException: The host couldn't be resolved." };
      throw new ExternalSystemContactException(
          "HttpTargetConnector:ExternalSystemContactException "
              + ioe.getMessage(), new MessageCatalogEntry(10721,
              messageParms), ioe);
    } finally {
      // Only the connection from the last pass is still referenced here and disconnected.
      if (httpObj != null) {
        httpObj.disconnect();
      }
    }
  }

  /*************************************************************************
   * ping
   * 
   * Tests whether the connector can reach the target. A non-repudiation
   * request is sent with "POST", any other request with "GET".
   *************************************************************************
   */

  public IBResponse ping(IBRequest request) throws GeneralFrameworkException,
      InvalidMessageException, ExternalSystemContactException,
      ExternalApplicationException, MessageMarshallingException,
      MessageUnmarshallingException {

    // Non-repudiation requests are posted, all others use GET.
    if (request.getContentSectionCount() > 0
        && request.getContentSectionInfoAt(0).isNonRepudiation()) {
      // Changes the Method field on the caller's connector info, so the request keeps this method
      // after ping returns. A remote-gateway request still posts, because send ignores Method for
      // remote calls.
      request.getConnectorInfo().setField("Method", "POST");
    } else {
      request.getConnectorInfo().setField("Method", "GET");
    }

    return send(request);
  }

  /**
   * Describes the settings that send reads. The Method entry offers POST, GET, PUT, DELETE and
   * HEAD, while send also accepts TRACE.
   */
  public ConnectorDataCollection introspectConnector() {
    ConnectorDataCollection conCollection = new ConnectorDataCollection();

    ConnectorData conData = new ConnectorData("HTTPTARGET");
    conData.addConnectorField("PRIMARYURL", "URL", true, "", "");
    conData.addConnectorField("BACKUPURL", "URL", false, "", "");
    conData.addConnectorField("HTTPPROPERTY", "Method", true, "POST",
        "POST|GET|PUT|DELETE|HEAD");
    conData.addConnectorField("HEADER", "sendUncompressed", true, "Y", "Y|N");
    conData.addConnectorField("HEADER", "SOAPAction", false, "\"\"", "");
    conData.addConnectorField("HEADER", "Trailer", false, "", "");

    conData.addConnectorField("HEADER", "Accept", false, "",
        "*/*|text/xml|text/xml, text/html, text/*");
    conData.addConnectorField("HEADER", "Accept-Charset", false, "",
        "iso-8859-5| |utf-8, iso_8859-1");
    conData.addConnectorField("HEADER", "Accept-Encoding", false, "",
        "* | base64(deflate)");
    conData.addConnectorField("HEADER", "Accept-Language", false, "", "en");
    conData.addConnectorField("HEADER", "Accept-Ranges", false, "", "");
    conData.addConnectorField("HEADER", "Age", false, "", "");
    conData.addConnectorField("HEADER", "Allow", false, "",
        "GET,POST,PUT,HEAD,DELETE");
    conData.addConnectorField("HEADER", "Authorization", false, "", "");

    conData.addConnectorField("HEADER", "Cache-Control", false, "", "");
    conData.addConnectorField("HEADER", "Connection", false, "", "");
    conData.addConnectorField("HEADER", "Content-Length", false, "", "");
    conData.addConnectorField("HEADER", "Content-Location", false, "", "");
    conData.addConnectorField("HEADER", "Content-MD5", false, "", "");
    conData.addConnectorField("HEADER", "Content-Range", false, "", "");
    conData.addConnectorField("HEADER", "Content-Type", false, "",
        "text/xml|*/*|text/xml; encoding=utf-8|application/x-www-form-urlencoded|text/plain; charset=UTF-8|application/json; encoding= UTF-8|application/xml; encoding=UTF-8|text/html; charset=UTF-8");

    conData.addConnectorField("HEADER", "Cookie2", false, "$Version=1", "");
    conData.addConnectorField("HEADER", "Date", false, "", "");
    conData.addConnectorField("HEADER", "ETag", false, "", "");
    conData.addConnectorField("HEADER", "Expect", false, "", "");
    conData.addConnectorField("HEADER", "Expires", false, "", "");
    conData.addConnectorField("HEADER", "From", false, "", "");
    conData.addConnectorField("HEADER", "Host", false, "", "");
    conData.addConnectorField("HEADER", "If-Match", false, "", "");
    conData.addConnectorField("HEADER", "If-Modified-Since", false, "", "");
    conData.addConnectorField("HEADER", "If-None-Match", false, "", "");
    conData.addConnectorField("HEADER", "If-Range", false, "", "");
    conData.addConnectorField("HEADER", "If-Unmodified-Since", false, "", "");
    conData.addConnectorField("HEADER", "Last-Modified", false, "", "");

    conData.addConnectorField("HEADER", "Location", false, "", "");
    conData.addConnectorField("HEADER", "Max-Forwards", false, "", "");
    conData.addConnectorField("HEADER", "Pragma", false, "", "");
    conData.addConnectorField("HEADER", "Proxy-Authenticate", false, "", "");
    // send base64-encodes this value and adds "Basic " before sending it.
    conData.addConnectorField("HEADER", "Proxy-Authorization", false, "", "");
    conData.addConnectorField("HEADER", "Range", false, "", "");
    conData.addConnectorField("HEADER", "Referer", false, "", "");
    conData.addConnectorField("HEADER", "Retry-After", false, "", "");
    conData.addConnectorField("HEADER", "Trailer", false, "", "");
    conData.addConnectorField("HEADER", "Transfer-Encoding", false, "", "");
    conData.addConnectorField("HEADER", "Upgrade", false, "", "");
    conData.addConnectorField("HEADER", "User-Agent", false, "", "");
    conData.addConnectorField("HEADER", "Vary", false, "", "");
    conData.addConnectorField("HEADER", "Via", false, "", "");
    conData.addConnectorField("HEADER", "WWW-Authenticate", false, "", "");
    // send does not forward TimeOut under this name; it sends the value as the PSTimeout header.
    conData.addConnectorField("HEADER", "TimeOut", false, "", "");
    conData.addConnectorField("HEADER", "Warning", false, "", "");
    conData.addConnectorField("HEADER", "SSLProtocols", false, "", "");
    // These properties switch the send features: SOAP wrapping with WS-Security, base64 decoding
    // of the body, WS-RM, SOAP body extraction from replies, the WS-Addressing namespace, MTOM and
    // SOAP 1.2.
    conData
        .addConnectorField("HTTPPROPERTY", "SOAPUpContent", false, "Y", "Y|N");
    conData.addConnectorField("HTTPPROPERTY", "Base64toBinary", false, "Y",
        "Y|N");
    conData.addConnectorField("HTTPPROPERTY", "WS-RM", false, "Y", "Y|N");
    conData.addConnectorField("HTTPPROPERTY", "RemoveSOAP-Response", false, "Y",
        "Y|N");
    conData.addConnectorField("HTTPPROPERTY", "Use-WSA10-Namespace", false, "Y",
        "Y|N");
    conData.addConnectorField("HTTPPROPERTY", "MTOM", false, "Y", "Y|N");
    conData.addConnectorField("HTTPPROPERTY", "SOAP12", false, "Y", "Y|N");

    conCollection.addConnectorData(conData);
    return conCollection;
  }

  private String urlWithQueryString(IBRequest isReq, String urlString) {
    String finalUrl = urlString;
    NameValuePair qPair[] = isReq.getQsArgs();
    if (qPair.length == 0) {
      return finalUrl;
    }

    // If no dangling q-string exists, add one.
    if (finalUrl.indexOf('?') < 0) {
      finalUrl = finalUrl + "?";
    }
    // If the URL ends with a '?', do nothing.
    // If the URL ends with an '&' do nothing.
    else if ((finalUrl.indexOf('?') == finalUrl.length() - 1)
        || (finalUrl.charAt(finalUrl.length() - 1) == '&')) {
      ;
    }

    // Any other URL ending requires an '&'
    else {
      finalUrl = finalUrl + "&";
    }

    // Now, add the args
    for (int i = 0; i < qPair.length; i++) {
      finalUrl = finalUrl + qPair[i].getName();
      finalUrl = finalUrl + "=";
      finalUrl = finalUrl + qPair[i].getValue();
      if (i != qPair.length - 1) {
        finalUrl = finalUrl + "&";
      }
    }

    return finalUrl;

  }

  /**
   * Picks the charset used to decode the reply: a non-empty charset parameter wins, so "text/xml;
   * charset=ISO-8859-1" gives ISO-8859-1, and "text/xml", an unparsable value or null gives
   * IBMessage.ENCODING.
   */
  String getContentEncoding(String contentType) {
    String responseEncoding = IBMessage.ENCODING;
    if (contentType != null) {
      try {
        ContentType responseContentType = new ContentType(contentType);

        // If nothing is specified for the charset, we
        // default to IBMessage.ENCODING
        String tempEncoding = responseContentType.getParameter("charset");
        if (tempEncoding != null && tempEncoding.length() > 0) {
          responseEncoding = tempEncoding;
        } else if (responseContentType.getPrimaryType() != null
            && responseContentType.getPrimaryType().equals("text/html")) {
          // HTML error responses are read with ISO-8859-4.
          responseEncoding = "ISO-8859-4";
        }
      }
      // If an exception occurs here, silently ignore it, we will
      // just have no validation of the ContentType
      catch (ParseException pe) {
      }
    }
    return responseEncoding;
  }

  /*
   * setWSAInfoToSOAPHeader - Adds WS Addressing information to SOAP Header of _SOAPDoc.
   * No guarantees for data validity
   * Guarantees that WSA data will not appear multiple times
   */
  private String setWSAInfoToSOAPHeader(String _SOAPDoc, IBRequest _IBreq, ConnectorInfo _ConnectorInfo) {
    // local constants
    String WSA_MESSAGE_ID = "MessageID";
    String WSA_RELATES_TO = "RelatesTo";
    String WSA_REPLY_TO = "ReplyTo";
    String WSA_ADDRESS = "Address";
    String WSA_TO = "To";
    String WSA_ACTION = "Action";
    String WSA_FAULT_TO = "FaultTo";
    // The 2003 addressing namespace is the default; Use-WSA10-Namespace=Y switches new elements to
    // the W3C 2005 namespace.
    String WSA_NAMESPACE = "http://schemas.xmlsoap.org/ws/2003/03/addressing";
    if (_ConnectorInfo.getFieldValue("Use-WSA10-Namespace") != null
        && _ConnectorInfo.getFieldValue("Use-WSA10-Namespace").equals("Y"))
      WSA_NAMESPACE = "http://www.w3.org/2005/08/addressing";

    IBXmlDocument xmlDoc = new IBXmlDocument();
    XmlNode rootNode = null;
    XmlNode headerNode = null;
    XmlNode tmpNode = null;
    String prefix = "";
    String prefixNamespace = "";
    boolean isMsgId = false, isReplyTo = false, isTo = false, isAction = false, isFaultTo = false, isRelatesTo = false;
    // Parses the SOAP text, makes sure the envelope has a Header, updates the first existing
    // addressing element of each kind, then adds any missing ones that have a non-null value.
    try {
      xmlDoc.ParseXmlFromString(_SOAPDoc);
      rootNode = xmlDoc.GetDocumentElement();
      prefix = rootNode.GetPrefix();
      prefixNamespace = rootNode.GetNameSpaceURI();

      // Traverse starting from root node.
      // If Header node of SOAP doc not found, add it to root(Envelope)
      // If Header node already there then simply update it with required WS Addressing data
      int count = 0;
      // The Header is found by local name only. If none exists, a new one is inserted as the
      // envelope's first child, using the envelope's prefix and namespace.
      int childCount = rootNode.GetChildNodeCount();
      for (; count < childCount; count++) {
        headerNode = rootNode.GetChildNode(count);
        if (headerNode.GetLocalName().equals("Header"))
          break;
      }
      if (count == childCount) {
        headerNode = rootNode.InsertElementNS(prefixNamespace, prefix + ":Header", 0);
      }

      /*
       * traverse through all Header child nodes and look for all possible wsa data.
       * Required wsa data nodes will be updated if found.
       */
      count = 0;
      childCount = headerNode.GetChildNodeCount();
      for (; count < childCount; count++) {
        tmpNode = headerNode.GetChildNode(count);

        // update data found
        if (!isMsgId && tmpNode.GetLocalName().equals(WSA_MESSAGE_ID)) {
          tmpNode.SetNodeValue(_IBreq.getWSAMessageID());
          isMsgId = true;
        }
        if (!isRelatesTo && tmpNode.GetLocalName().equals(WSA_RELATES_TO)) {
          tmpNode.SetNodeValue(_IBreq.getWSARelatesTo());
          isRelatesTo = true;
        }
        if (!isReplyTo && tmpNode.GetLocalName().equals(WSA_REPLY_TO)) {
          if (_IBreq.getWSAReplyTo() != null) {
            boolean addressNodeNotFound = true;
            // Every Address child of ReplyTo is updated. If there is none, one is added with the
            // ReplyTo element's own prefix and namespace.
            for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
              if (tmpNode.GetChildNode(i).GetLocalName().equals(WSA_ADDRESS)) {
                tmpNode.GetChildNode(i).SetNodeValue(_IBreq.getWSAReplyTo());
                addressNodeNotFound = false;
              }
            }
            if (addressNodeNotFound) {
              // add Address node if not found
              String addressPrefix = tmpNode.GetPrefix();
              tmpNode = tmpNode.AddElementNS(tmpNode.GetNameSpaceURI(),
                  (addressPrefix != null && addressPrefix.length() > 0 ? addressPrefix + ":" : "")
                      + WSA_ADDRESS);
              tmpNode.SetNodeValue(_IBreq.getWSAReplyTo());
            }
          }
          isReplyTo = true;
        }
        if (!isTo && tmpNode.GetLocalName().equals(WSA_TO)) {
          tmpNode.SetNodeValue(_IBreq.getWSATo());
          isTo = true;
        }
        if (!isAction && tmpNode.GetLocalName().equals(WSA_ACTION)) {
          tmpNode.SetNodeValue(_IBreq.getWSAAction());
          isAction = true;
        }
        if (!isFaultTo && tmpNode.GetLocalName().equals(WSA_FAULT_TO)) {
          tmpNode.SetNodeValue(_IBreq.getWSAFaultTo());
          isFaultTo = true;
        }
      }

      // add WSA data if not found and if it is not null
      if (!isMsgId && _IBreq.getWSAMessageID() != null) {
        tmpNode = headerNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_MESSAGE_ID);
        tmpNode.SetNodeValue(_IBreq.getWSAMessageID());
      }
      if (!isRelatesTo && _IBreq.getWSARelatesTo() != null) {
        tmpNode = headerNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_RELATES_TO);
        tmpNode.SetNodeValue(_IBreq.getWSARelatesTo());
      }
      if (!isReplyTo && _IBreq.getWSAReplyTo() != null) {
        tmpNode = headerNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_REPLY_TO);
        tmpNode = tmpNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_ADDRESS);
        tmpNode.SetNodeValue(_IBreq.getWSAReplyTo());
      }
      if (!isTo && _IBreq.getWSATo() != null) {
        tmpNode = headerNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_TO);
        tmpNode.SetNodeValue(_IBreq.getWSATo());
      }
      if (!isAction && _IBreq.getWSAAction() != null) {
        tmpNode = headerNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_ACTION);
        tmpNode.SetNodeValue(_IBreq.getWSAAction());
      }
      if (!isFaultTo && _IBreq.getWSAFaultTo() != null) {
        tmpNode = headerNode.AddElementNS(WSA_NAMESPACE, "wsa:" + WSA_FAULT_TO);
        tmpNode.SetNodeValue(_IBreq.getWSAFaultTo());
      }

    } catch (XmlException e) {
      // A parse or edit failure is only logged; the document is still serialized and returned in
      // whatever state it reached.
      Logger.logError("HttpTargetConnector: setWSAInfoToSOAPHeader", e.getMessage(), null, null,
          Logger.STANDARD_GATEWAY_EXCEPTION, e);
    }

    String rtnString = xmlDoc.GenXmlString();
    return rtnString;

  }

  private void logHttpHeader(PSHttp _httpObject, String _theValue) {
    // Headers are logged only when the log level equals LOW_IMPORTANCE_INFORMATION, one "name :
    // value" line per header.
    if (Logger.getLogLevel() == Logger.LOW_IMPORTANCE_INFORMATION) {
      Vector headerVector = new Vector();
      Map headerFields = _httpObject.getMessageHeaders();
      Iterator keys = headerFields.keySet().iterator();
      Object headerKey = null;

      while (keys.hasNext()) {
        headerKey = keys.next();
        headerVector.add((String) headerKey + " : "
            + headerFields.get(headerKey));
      }
      Logger.logMessage(_theValue, headerVector,
          Logger.LOW_IMPORTANCE_INFORMATION);
    }
  }

  private void buildResponseHeaders(InternalIBResponse intIBresp, PSHttp _httpObj) {
    String httpHeader = null;
    String httpHeaderValue = null;
    Map headerMap = new HashMap();
    Vector headerVector = new Vector();

    // Reads headers by index, starting at 1 and stopping at the first null key. A repeated header
    // name keeps only its last value in the map, but every occurrence is logged.
    for (int i = 1; (httpHeader = _httpObj.getHeaderFieldKey(i)) != null; i++) {
      httpHeaderValue = _httpObj.getHeaderField(i);
      headerMap.put(httpHeader, httpHeaderValue);
      headerVector.add(httpHeader + " : " + httpHeaderValue);
    }

    Logger.logMessage("HttpTargetConnector: HTTP Headers in the Response",
        headerVector, Logger.LOW_IMPORTANCE_INFORMATION);

    // Update the ConnectorHeaders in the IntegrationGateway Response
    intIBresp.setConnectorHeaders(headerMap);
  }

  /**
   * Returns "" when the node is missing or lookup fails, which makes a later parseInt of the
   * result throw NumberFormatException.
   */
  private String getNodeValue(XmlNode _rootNode, String _NodeNameTag) {
    XmlNode tmpNode = null;
    String nodeValue = "";
    try {
      tmpNode = _rootNode.FindNodeUsingDom(_NodeNameTag);
      if (tmpNode != null) {
        nodeValue = tmpNode.GetNodeValue();
      }
    } catch (XmlException xe) {
    }
    return nodeValue;
  }

  /**
   * Returns the value of the node's first attribute, or "" when the node is missing, has no
   * attributes, or lookup fails.
   */
  private String getNodeAttributes(XmlNode _rootNode, String _NodeNameTag) {
    XmlNode tmpNode = null;
    String nodeAttribute = "";
    try {
      tmpNode = _rootNode.FindNodeUsingDom(_NodeNameTag);
      if ((tmpNode != null) && ((tmpNode.GetAttributeCount()) > 0)) {
        nodeAttribute = tmpNode.GetAttributeValue(0);
      }
    } catch (XmlException xe) {
    }
    return nodeAttribute;
  }

  /**
   * Returns null when the lookup throws an XmlException.
   */
  private XmlNodeList getNodeList(XmlNode _rootNode, String _NodeNameTag) {
    XmlNodeList nodeList = null;
    try {
      nodeList = _rootNode.FindNodes(_NodeNameTag);
    } catch (XmlException xe) {
    }
    return nodeList;
  }

  private void generateCatalogException(int httpResponseCode)
      throws ExternalApplicationException {
    String[] messageParms = {};
    // Unmapped status codes are left to the caller's handling.
    if (httpErrorMap.get(httpResponseCode) == null) {
      return;
    }
    Integer errorCode = (Integer) httpErrorMap.get(httpResponseCode).get(0);
    String errorString = (String) httpErrorMap.get(httpResponseCode).get(1);

    // For example, 404 throws with catalog number 17503, no message parameters, and the table text
    // as the detail.
    throw new ExternalApplicationException(
        "HttpTargetConnector:ExternalApplicationException. External System responded with an Error status.",
        new MessageCatalogEntry(errorCode.intValue(), messageParms), null, errorString);

  }
  
  
  private void setSoapActionOnRequest(String theSoapAction, boolean isSOAP12, PSHttp httpObj) {
    // SOAP 1.2 carries the action as a parameter of the Content-Type, replacing any earlier
    // Content-Type. SOAP 1.1 uses a quoted SOAPAction header: "urn:op" becomes `SOAPAction:
    // "urn:op"`.
    if(isSOAP12) {
      httpObj.setRequestProperty("Content-Type",
          "application/soap+xml; charset=utf-8; action=\"" + theSoapAction + "\"");
    } else {
      httpObj.setRequestProperty("SOAPAction", "\"" + theSoapAction + "\"");
    }
  }

}
