/*
 * Turns HTTP REST calls into IBRequest objects, passes them through a gateway manager, and writes
 * the resulting IBResponse back as the HTTP reply. service collects the request headers, reads
 * and, where needed, decompresses the body, picks up Basic or PSToken credentials, and derives the
 * destination node, operation name and resource URI from the path. It then calls sendToGateway and
 * hands the response to returnHttpResponse. returnHttpResponse maps the gateway status and HTTP
 * codes to a reply and passes the body to determineCompression. determineCompression picks gzip,
 * base64(deflate) or plain output and, except for gzip, writes through sendData.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ContentSectionInfo;
import com.drarirex.pt.integrationgateway.framework.ErrorResponseGenerator;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerFactory;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerInterface;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.mail.Header;
import javax.mail.internet.InternetHeaders;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is the RESTfulListeningConnector Servlet
 *
 */

public class RESTListeningConnector extends HttpServlet {

  // static variables
  private final static String PSIGW = "/PSIGW/RestListeningConnector/";
  private final static String VIRTUAL_SERVER_NODE = "ig.isc.virtualServerNode";
  private final static String DEFT_SERVER_PROP = "ig.isc.serverURL";
  /**
   * ISCSTR and ISCURSERID wrap the second path segment into a property key; for path "/NODEA/op"
   * the key is "ig.isc.NODEA.userid". A non-null value for that key marks NODEA as a configured
   * node.
   */
  private final static String ISCSTR	= "ig.isc.";
  private final static String ISCURSERID	= ".userid";
  private final static String HTTP_PUT = "PUT";
  private final static String HTTP_POST = "POST";
  private final static String HTTP_DELETE = "DELETE";
  private final static String HTTP_HEAD = "HEAD";
  private final static String HTTP_GET = "GET";
  private final static String HTTP_TRACE = "TRACE";

  /**
   * Set as the operation name when the path ends in ".xsd"; GETWADL is set for ".wadl", so these
   * requests skip the node and operation parsing.
   */
  public final static String GETSCHEMA	= "GetSchema";
  public final static String GETWADL		= "GetWADL";

  private final static String ibInfoCloseTag = "</IBInfo>";

  private final static int ibInfoCloseTagLen = ibInfoCloseTag.length();
  /**
   * Fixed XML body sent when the gateway answers with HTTP 403.
   */
  private final static String ssLResponseError =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ErrorResponse>" +
    "<IntegrationBroker>REST Service Must Be Invoked with SSL " +
    "protocol!!</IntegrationBroker></ErrorResponse>";
  /**
   * Counted in characters; the text is all ASCII, so this matches its UTF-8 byte count.
   */
  private final static int ssLResponseErrorLen = ssLResponseError.length();
  /**
   * These tag pieces build the XML exception document returned to clients whose User-Agent starts
   * with "Java" when the gateway reports an error without an HTTP code.
   */
  private final static String msgSetTagOpen = "<MsgSet>";
  private final static String msgSetTagCls = "</MsgSet>";
  private final static String msgIdTagOpen = "<MsgID>";
  private final static String msgIdTagCls = "</MsgID>";
  private final static String parmsTagOpen = "<Parameters count=";
  private final static String parmsTagCls = "</Parameters>";
  private final static String exceptionTagCls = "</Exception>";
  private final static String dftMsgTagOpen = "<DefaultMsg>";
  private final static String dftMsgTagCls = "</DefaultMsg>";
  private final static String parmTagOpen = "<Parm>";
  private final static String parmTagCls = "</Parm>";

  /**
   * Content type used for the 403 body and when the IBResponse has no content sections.
   */
  private final static String cTypeTxtXml = "text/xml; encoding=\"UTF-8\"";

  /**
   * A User-Agent value starting with "Java" selects the XML exception format; any other value, or
   * none, gets an HTML page.
   */
  private final static String USER_AGENT_HDR = "User-Agent";

  private final static String[] UserAgentArr = {"Mozilla", "FireFox", "Chrome",
                                                "Opera", "Internet Explorer",
                                                "NetScape",
                                                "Safari", "Explorer", "MSIE"};
  private final static List<String> UserAgentList = new ArrayList<String>(Arrays.asList(UserAgentArr));

  // instantiate variables
  Writer wr = null;
  int responseCode = 0;

  /*

   * This method is invoked by the container on every request to the servlet.*/

  public void service(HttpServletRequest req, final HttpServletResponse resp)
  throws IOException {
    // Filled in step by step through service and then passed to sendToGateway.
    IBRequest ibReq = new IBRequest();
    IBResponse ibResp = null;
    String operationName = null;
    StringBuilder uriForIB = new StringBuilder();
    String userID = null;
    String virtualServerNode = null;
    String dftAppServer = null;
    String pathInfo = "";
    String[] pathTokens = null;
    String reqMethod = req.getMethod();
    String contentEncoding = req.getHeader("Content-Encoding");

    // Arrival time in epoch milliseconds, recorded on the request together with the profiling
    // flag.
    long requestTime = Calendar.getInstance().getTime().getTime();
    String profileFlag = IntegrationGatewayProperties.getIGProp("ig.ProfileInformation");
    // A missing "ig.ProfileInformation" property counts as FALSE; only a case-insensitive "TRUE"
    // turns profiling on.
    if (profileFlag == null) {
      profileFlag = "FALSE";
    }
    if (profileFlag.equalsIgnoreCase("TRUE")) {
      ibReq.setIsProfileOn(true);
    } else {
      ibReq.setIsProfileOn(false);
    }
    ibReq.setRequestInTime(requestTime);

    ibReq.setRequestProtocol(req.getScheme());
    ibReq.setHTTPMethod(reqMethod);

    // First Get all the Headers
    Enumeration incomingHeaders = req.getHeaderNames();
    Object headerKey = null;
    // headerNVP holds "name : value" strings for the log. ih holds the same headers as
    // InternetHeaders and becomes the content-section headers for requests without a body.
    Vector headerNVP = new Vector();
    InternetHeaders ih = new InternetHeaders();
    while (incomingHeaders.hasMoreElements()) {
      headerKey = incomingHeaders.nextElement();
      if (headerKey == null) {
        continue;
      }
      headerNVP.add((String) headerKey + " : " +
                    req.getHeader((String) headerKey));
      // req.getHeader returns the first value of a repeated header, so only that value reaches ih
      // and the log, and setHeader keeps one entry per name.
      ih.setHeader((String) headerKey, req.getHeader((String) headerKey));
    }

    Logger.logMessage("RESTListeningConnector: HTTP Headers in the Request",
                      headerNVP,
                      Logger.LOW_IMPORTANCE_INFORMATION);
    // Holds Content-Type and Content-Transfer-Encoding for the content section. An empty map
    // selects the addContentSection overload without headers.
    HashMap hdrMap = new HashMap();
    String contentType = null;
    String transferEncoding = null;
    String restTransaction = null;

    contentType = req.getHeader("Content-Type");
    if (contentType != null) {
      hdrMap.put("Content-Type", contentType);
    }
    transferEncoding = req.getHeader("Content-Transfer-Encoding");
    if (transferEncoding != null) {
      hdrMap.put("Content-Transfer-Encoding", transferEncoding);
    }

    // The RESTTransaction header is passed through unchanged when present.
    restTransaction = req.getHeader("RESTTransaction");
    if(restTransaction != null)
      ibReq.setRESTTransaction(restTransaction);


    if (contentEncoding != null &&
        (!contentEncoding.contains("gzip") &&
        !contentEncoding.contains("base64(deflate)") &&
        !contentEncoding.contains("no-encoding") && !contentEncoding.contains("")
        )) {
      Logger.logError("RESTListeningConnector:service()", null, null,
                      Logger.STANDARD_GATEWAY_EXCEPTION,
                      new DataFormatException("Content-Encoding: " +
                                              contentEncoding +
                                              " is not currently supported"));
      resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                     "Illegal Content Encoding - Allowable Content-Encoding is gzip or base64(deflate)");
      return;
    }

    BufferedReader entityBody = null;
    String httpRequestDecomp = "";
    StringBuilder entityBuilder = new StringBuilder();

    // A decoding is chosen only when a Content-Encoding header exists and the declared length is
    // positive. getContentLength returns -1 when the length is unknown, which takes the else
    // branch and reads the body as plain text.
    if (contentEncoding != null && (req.getContentLength() > 0)) {
      if (contentEncoding.contains("gzip")) {
        Logger.logMessage("RESTListeningConnector Request Header: " +
                          "Content-Encoding: gzip - decompressing... ", null,
                          Logger.LOW_IMPORTANCE_INFORMATION);
        if (req.getContentLength() > 0) {
          // The reader decodes the decompressed bytes with the platform default charset, because
          // no charset is given.
          GZIPInputStream iIs = new GZIPInputStream(req.getInputStream());
          entityBody = new BufferedReader(new InputStreamReader(iIs));
          Logger.logMessage("RESTListeningConnector:service: " +
                            "Content-Encoding: gzip", null,
                            Logger.LOW_IMPORTANCE_INFORMATION);
        }
      } else if (contentEncoding.contains("base64(deflate)")) {
        Logger.logMessage("RESTListeningConnector:service " +
                          "Content-Encoding: base64(deflate) -  ",
                          null, Logger.LOW_IMPORTANCE_INFORMATION);
        // The base64(deflate) body is read as text here. Decompression happens later through
        // psUncompress when a "length" header is present.
        entityBody = req.getReader();
      } else if (contentEncoding.contains("deflate")) {
        Logger.logError("RESTListeningConnector - deflate compression not currently supported",
                        null, null, Logger.STANDARD_GATEWAY_EXCEPTION,
                        new DataFormatException());
        resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                       "Compression format deflate not currently support by " +
                       "RESTListingConnector - Support compressions are: " +
                       "deflate and Base64(deflte)");
        return;
      } else {
        Logger.logMessage("RESTListeningConnector Request Header: " +
                          "Content-Encoding: not set",
                          null, Logger.LOW_IMPORTANCE_INFORMATION);
        // Any other encoding value is read as plain text.
        entityBody = req.getReader();
      }
    } else {
      // no content encoding or no message body
      Logger.logMessage("RESTListeningConnector Request Header: " +
                        "Content-Encoding: not set",
                        null,
                        Logger.LOW_IMPORTANCE_INFORMATION);

      entityBody = req.getReader();
    }

    String line = null;
    String uncompressedContent = null;

    try {

      // Only PUT, POST and DELETE have their body read; HEAD, GET and TRACE get an empty content
      // section built from the request headers.
      if (reqMethod.equalsIgnoreCase(HTTP_PUT) ||
          reqMethod.equalsIgnoreCase(HTTP_POST) ||
          reqMethod.equalsIgnoreCase(HTTP_DELETE)) {

        if (req.getContentLength() > 0) {
          // readLine drops line terminators, so the lines are joined without newlines: a body
          // "a\nb" becomes "ab".
          while ((line = entityBody.readLine()) != null) {
            entityBuilder.append(line);
          }

          // A "length" header is taken as the uncompressed size, and the joined text is treated as
          // compressed data. A DataFormatException is only logged, and the body stays as received.
          if (req.getHeader("length") != null) {
            try {
              uncompressedContent =
                MiscUtil.psUncompress(entityBuilder.toString(),
                                      Integer.parseInt(req.getHeader("length")));
            } catch (DataFormatException dfe) {
              Logger.logError("RESTListeningConnector: unable to decompress",
                              null,
                              null,
                              Logger.LANGUAGE_EXCEPTION, dfe);
            }
          }
          // The body is replaced only when decompression produced a result.
          if (uncompressedContent != null) {
            entityBuilder = new StringBuilder(uncompressedContent);
          }

          // The Content-Type must equal "text/xml" exactly, ignoring case, so a value with
          // parameters such as "text/xml; charset=UTF-8" skips the rewrite. The body must also
          // start with an XML declaration that has an encoding attribute.
          if ("text/xml".equalsIgnoreCase(contentType) &&
              entityBuilder.length() > 0 &&
              entityBuilder.indexOf("<?xml version=\"1.0\" encoding=") == 0) {
            String tmpInput = entityBuilder.toString();
            // For UTF-16
            if(!tmpInput.contains("encoding=UTF-16") ||
               !tmpInput.contains("encoding=utf-16")) {
              // Everything before "?>" is replaced, so the encoding attribute is dropped and "?>"
              // is kept: `<?xml version="1.0" encoding="UTF-8"?><a/>` becomes `<?xml
              // version="1.0"?><a/>`.
              int endIndex = tmpInput.indexOf("?>");
              entityBuilder.replace(0, endIndex, "<?xml version=\"1.0\"");
            }
          }

          if (hdrMap.size() > 0) {
            ibReq.addContentSection(null, entityBuilder.toString(), hdrMap);
          } else {
            ibReq.addContentSection(null, entityBuilder.toString());
          }
        } else {
          // A PUT, POST or DELETE with zero or unknown length gets an empty content section that
          // carries the raw request headers.
          ibReq.addContentSection(ih, "");
        }
        Logger.logMessage("RESTListeningConnector: Service Request ",
                          entityBuilder,
                          Logger.LOW_IMPORTANCE_INFORMATION);
      } else if (reqMethod.equalsIgnoreCase(HTTP_HEAD) ||
                 reqMethod.equalsIgnoreCase(HTTP_GET) ||
                 reqMethod.equalsIgnoreCase(HTTP_TRACE)) {
        // need to build ib content header from incoming headers
        ibReq.addContentSection(ih, "");
      } else if (!reqMethod.equalsIgnoreCase(HTTP_PUT) &&
                 !reqMethod.equalsIgnoreCase(HTTP_POST) &&
                 !reqMethod.equalsIgnoreCase(HTTP_HEAD) &&
                 !reqMethod.equalsIgnoreCase(HTTP_DELETE) &&
                 !reqMethod.equalsIgnoreCase(HTTP_GET) &&
                 !reqMethod.equalsIgnoreCase(HTTP_TRACE)) {
        // Any other method ends here with 405 and an Allow header, without calling the gateway or
        // writing a body.
        resp.setHeader("Allow", "POST|PUT|HEAD|DELETE|GET");
        resp.setStatus(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
        return;
      }
    } catch (MessageUnmarshallingException mue) {
      // A failure while adding the content section is logged, and processing continues with the
      // request as built so far.
      Logger.logError("RESTListeningConnector:service()", ibReq, null,
                      Logger.STANDARD_GATEWAY_EXCEPTION,
                      mue);
    }

    // If there is an security Info
    // get the user and a password from the authorization header info
    String authorization = req.getHeader("Authorization");
    String userId = "";
    String userPassword = "";
    Boolean authHeaderValid = false;

    // The header needs at least the six characters of "Basic " before its scheme can be compared,
    // ignoring case.
    if (authorization != null && authorization.length() >= 6) {
      if (authorization.substring(0, 6).equalsIgnoreCase("Basic ")) {
        String userInfo = authorization.substring(6).trim();
        // The MIME decoder skips characters outside the base64 alphabet instead of failing on
        // them.
        java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
        if (userInfo != null && !userInfo.trim().equals("")) {
          // The decoded bytes are turned into text with the platform default charset.
          String nameAndPassword = new String(decoder.decode(userInfo));
          if (nameAndPassword != null &&
              !nameAndPassword.trim().equals("")) {
            int index = nameAndPassword.indexOf(":");
            // The colon must exist and must be neither the first nor the last character, so an
            // empty user or an empty password is ignored. For "bob:pw" the index is 3, giving user
            // "bob" and password "pw". For "bob:" the index 3 equals length-1, so no credentials
            // are set. The split uses the first colon, so a password may contain colons.
            if (index != -1 && index != 0 &&
                index != nameAndPassword.length() - 1) {
              userId = nameAndPassword.substring(0, index);
              userPassword = nameAndPassword.substring(index + 1);
              authHeaderValid = true;
              ibReq.setExternalUserName(userId);
              ibReq.setExternalUserPassword(userPassword);
              ibReq.setWSTokenType("BA");
            }
          }
        }
      }
    }

    // This runs after Basic parsing, so a PSToken header changes the token type to "PSFT" even
    // when Basic credentials were also stored on the request.
    if (req.getHeader("PSToken") != null) {
      ibReq.setAuthToken(req.getHeader("PSToken"));
      ibReq.setWSTokenType("PSFT");
    }
    // The path after the servlet mapping, or null when there is none.
    pathInfo = req.getPathInfo();
    if (pathInfo != null) {
      // The leading slash yields an empty first token, and split drops trailing empty tokens:
      // "/NODEA/op/" gives ["", "NODEA", "op"].
      pathTokens = req.getPathInfo().split("/");
    }
    try {
      String nodeName = null;
      if (pathTokens != null) {
        nodeName = extractDestinationNodeFromURL(pathTokens);
      }
      // When the node is configured and the path has at least three tokens, the same node is
      // passed to addDestinationNode again further down.
      if (nodeName != null) {
        ibReq.addDestinationNode(nodeName);
      }
      /* First check if there is a schema request or wadl request
       */
      if (pathInfo == null) {

        // send to gateway
        // The ref will fail in the gateway - however we do not know
        // what type of request this is as the query string args are absent
        ibResp = sendToGateway(ibReq);
        // Logs this response together with the request, because without a path the kind of request
        // cannot be known here.
        Logger.logError("RESTListeningConnector.service: " +
                        "URL Appears malformed, It may be query parms which " +
                        "are required to invoke a service...",
                        ibReq, ibResp,
                        Logger.STANDARD_GATEWAY_EXCEPTION,
                        null);

      } else {
        // The query argument is the last path segment without its extension: "/schemas/Foo.v1.xsd"
        // gives xsd = "Foo.v1".
        if (pathInfo.endsWith(".xsd")) {
          ibReq.setOperationName(GETSCHEMA);
          ibReq.addQsArg("xsd",
                         pathInfo.substring(pathInfo.lastIndexOf("/") + 1,
                                            pathInfo.length() -
                                            ".xsd".length()));

        } else if (pathInfo.endsWith(".wadl")) {
          ibReq.setOperationName(GETWADL);
          ibReq.addQsArg("wadl",
                         pathInfo.substring(pathInfo.lastIndexOf("/") + 1,
                                            pathInfo.length() -
                                            ".wadl".length()));
        } else {
          String nodeProp = null;
          // Builds the same property key as extractDestinationNodeFromURL to decide whether
          // tokens[1] is a configured node.
          if (pathTokens != null && pathTokens.length >= 2) {
            nodeProp = ISCSTR + pathTokens[1] + ISCURSERID;
          }
          if (nodeProp != null) {
            userID = IntegrationGatewayProperties.getIGProp(nodeProp);
            virtualServerNode = IntegrationGatewayProperties.getIGProp(VIRTUAL_SERVER_NODE);
            dftAppServer = IntegrationGatewayProperties.getIGProp(DEFT_SERVER_PROP);
          }
          // For a configured node, tokens[2] is the operation; with fewer than three tokens no
          // operation name is set.
          if (userID != null) {
            if (pathTokens.length >= 3) {
              ibReq.addDestinationNode(pathTokens[1]);
              ibReq.setOperationName(pathTokens[2]);
              operationName = pathTokens[2];
            }
          } else {
            // Without a configured node, tokens[1] is taken as the operation, so "/CI_ORDER/items"
            // sets operation "CI_ORDER" and no destination node.
            if (pathTokens.length >= 1) {
              Logger.logMessage("RESTListeningConnector.service() " +
                                "A Default Local Node may not be defined..",
                                "A Default Local Node may not be have been " +
                                "defined in the integrationGateway.properties " +
                                "file. Using Default Appserver For Request!",
                                Logger.LOW_IMPORTANCE_INFORMATION);
              ibReq.setOperationName(pathTokens[1]);
              operationName = pathTokens[1];
            }
          }

          String queryString = req.getQueryString();

          // The resource URI is whatever follows the first occurrence of the operation name in the
          // full request URI. For URI "/ctx/NODEA/CI_ORDER/items/5" with operation "CI_ORDER" this
          // gives "/items/5", and then "items/5". The length test means a path of just "/CI_ORDER"
          // adds nothing here.
          if (operationName != null &&
              pathInfo.length() >= operationName.length() + 2) {
            int pos = req.getRequestURI().indexOf(operationName);
            if (pos != -1) {
              uriForIB.append(req.getRequestURI().substring(pos + operationName.length()));
            }
            // Only one leading slash is removed.
            if (uriForIB.toString().startsWith("/")) {
              uriForIB.deleteCharAt(0);
            }
          }

          // The query string is appended even when there is no resource path, giving for example
          // "?a=1", or "items/5?a=1" with the example above.
          if (queryString != null) {
            uriForIB.append("?").append(queryString);
          }

          // An empty builder means no resource URI is set on the request.
          if (uriForIB.length() != 0) {
            ibReq.setURIResource(uriForIB.toString());
            Logger.logMessage("RestListeningConnecotr.Service() query string",
                              uriForIB.toString(),
                              Logger.LOW_IMPORTANCE_INFORMATION);
          }
        }
      }
      // send to gateway
      ibResp = sendToGateway(ibReq);
    } catch (MessageUnmarshallingException mue) {
      Logger.logError("RESTListeningConnector MessageUnmarshallingException ",
                      ibReq, null, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
    }
    // Every path that did not return early ends here, and the reply is written from ibResp.
    returnHttpResponse(resp, req, ibResp);
  }

  /**
   * Returns tokens[1] when the property "ig.isc.<tokens[1]>.userid" has a value, otherwise null.
   * Only the presence of the value matters, and at least two tokens are required.
   */
  private String extractDestinationNodeFromURL(String[] _tokens) {

    String userID = null;
    String nodeProp = null;

    if (_tokens != null && _tokens.length >= 2) {
      nodeProp = ISCSTR + _tokens[1] + ISCURSERID;
    }
    if (nodeProp != null) {
      userID = IntegrationGatewayProperties.getIGProp(nodeProp);
    }
    if (userID != null) {
      return _tokens[1];
    }
    return null;
  }


  /** This function copies the connector specific attributes
   *  from the IBResponse and creates/sets HTTP Response Headers
   * @param theIBResp
   * @param resp reference to where to set the HTTP Headers
   */
  public void setConnectorHeader(IBResponse theIBResp, HttpServletResponse resp) {
    // Each connector header from the IBResponse becomes an HTTP response header and a "key :value"
    // log entry.
    Vector headerNVP = new Vector();
    // addHeader appends to any existing value. On the success path returnHttpResponse later calls
    // setHeader with the same map, which leaves one value per key.
    Map connHeaders = theIBResp.getConnectorHeaders();
    if (connHeaders.size() > 0) {
      Iterator it = connHeaders.keySet().iterator();
      while (it.hasNext()) {
        String key = (String) it.next();
        String value = (String) connHeaders.get(key);
        resp.addHeader(key, value);
        headerNVP.add(key + " :" + value);
      }
    }
    Logger.logMessage("RESTListeningConnector: Headers in the Response",
                      headerNVP,
                      Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /** to compress or not
   * This method will determine if the output stream should be compressed
   * when delivering to the client side.
   * @param resp the HttpServletResponse reference to add header of output stream.
   * @param responseData This an incoming response stream.
   * @param acceptedEncodings the type of delivery compression format.
   * @param msgLength the uncompressed length of the response data, or -1 if it is not compressed.
   */
  private void determineCompression(HttpServletResponse resp,
                                    String responseData,
                                    String acceptedEncodings, int msgLength) {
    // acceptedEncodings "identity" in any case, which returnHttpResponse also uses when
    // Accept-Encoding is missing, selects the uncompressed branch at the end. msgLength -1 means
    // the content is stored uncompressed; any other value is the uncompressed size used to inflate
    // it.
    try {
      if (acceptedEncodings != null &&
          !acceptedEncodings.equalsIgnoreCase("identity")) {
        // The match is a plain substring test, so "gzip, deflate" selects gzip. Stored compressed
        // content is first inflated and then gzipped. The bytes use the platform default charset,
        // and no Content-Length is set in this branch.
        if (acceptedEncodings.indexOf("gzip") != -1) {
          Logger.logMessage("RESTListeningConnector:determine delivery Compression...",
                            "gzip", Logger.LOW_IMPORTANCE_INFORMATION);
          if(msgLength != -1)
            responseData = MiscUtil.psUncompress(responseData, msgLength);
          resp.addHeader("Content-Encoding", "gzip");
          OutputStream ost = resp.getOutputStream();
          GZIPOutputStream gzos = new GZIPOutputStream(ost);
          gzos.write(responseData.getBytes());
          gzos.close();
          ost.close();
        } else if (acceptedEncodings.indexOf("base64(deflate)") != -1 && msgLength != -1) {
            resp.addHeader("Content-Encoding", "base64(deflate)");
            new String();
            resp.addHeader("length", String.valueOf(responseData.length()));
            new String();
            resp.addHeader("Content-Length", String.valueOf(responseData.length()));
            sendData(resp, responseData);
        } else if (acceptedEncodings.indexOf("base64(deflate)") != -1) {
          Logger.logMessage("RESTListeningConnector:determine delivery Compression...",
                            "base64(deflate)",
                            Logger.LOW_IMPORTANCE_INFORMATION);
          // Uncompressed content: "length" records the size before psCompress, and Content-Length
          // records the size after it. A DataFormatException from psCompress leaves responseData
          // unchanged.
          resp.addHeader("Content-Encoding", "base64(deflate)");
          new String();
          resp.addHeader("length", String.valueOf(responseData.length()));
          try {
            responseData = MiscUtil.psCompress(responseData);
          } catch (DataFormatException dfe) {
          }
          new String();
          resp.addHeader("Content-Length", String.valueOf(responseData.length()));
          sendData(resp, responseData);
        } else {
          // no supported compression requested
          sendData(resp, responseData);
        }
      } else {
        // With no compression requested, stored compressed content is inflated so the client
        // receives plain text.
        Logger.logMessage("RESTListeningConnector:determine delivery Compression...",
                                  "none",
                                  Logger.LOW_IMPORTANCE_INFORMATION);
        if(msgLength != -1)
          responseData = MiscUtil.psUncompress(responseData, msgLength);
        new String();
        // Content-Length is the character count of the text, and sendData sets the length again
        // from the same count.
        resp.addHeader("Content-Length", String.valueOf(responseData.length()));
        sendData(resp, responseData);
      }
    }
    catch (IOException io) {
      // Failures are only logged; headers or part of the body may already have been sent.
      Logger.logError("RESTListeningConnector","IOException", null, null,
                        Logger.STANDARD_GATEWAY_EXCEPTION, io);
    }catch (DataFormatException dfe) {
      Logger.logError("RESTListeningConnector","DataFormatException", null, null,
                        Logger.STANDARD_GATEWAY_EXCEPTION, dfe);
    }
  }

  /**
   * To send the data to client.
   * @param resp
   * @param theResp
   */
  private void sendData(HttpServletResponse resp, String theResp) {

    // The length is the character count of theResp.
    resp.setContentLength(theResp.length());
    try {
      // The writer is kept in the field wr. Closing it commits the response, so nothing more can
      // be written after this call.
      wr = resp.getWriter();
      wr.write(theResp);
      wr.flush();
      wr.close();
    } catch (IOException io) {
      // Write failures are only printed, not passed to the caller.
      io.printStackTrace();
    }
  }

  private String  encodeStringUTF8(String src){
    String utf8Str = "";
    try{
          byte[] utf8Bytes = src.getBytes("UTF8");
                        utf8Str = new String(utf8Bytes, "UTF8");
    }catch(UnsupportedEncodingException e){
    e.printStackTrace();
    }
    return utf8Str;
  }

/** Returns response back to the client. If this was a
 * successful response, it will return the content, else figures
 * out the various error conditions via the IB errorcodes and
 * sends an error response
 * @param resp
 * @param req
 */
 private void returnHttpResponse(HttpServletResponse resp, HttpServletRequest req, IBResponse theIBresp) {

    InternetHeaders ih = null;
    // The User-Agent value chooses between the XML and HTML error formats below.
    String user_Agent = req.getHeader(USER_AGENT_HDR);
    String acceptEncodings = req.getHeader("Accept-Encoding");
    if (acceptEncodings == null) {
      // A missing Accept-Encoding becomes "Identity", which determineCompression treats as no
      // compression.
      acceptEncodings = "Identity";
    }
    try {
    // The inner catch logs ordinary exceptions; the outer catch silently absorbs anything else,
    // including Errors.
    try {

      // Connector headers are set first, so they also appear on the 401 and 403 replies.
      setConnectorHeader(theIBresp, resp);
      // 401 sends a Basic challenge with no-store caching headers and no body, then returns.
      if (theIBresp.getHTTPResponseCode() == 401) { // auth required
        resp.setHeader("WWW-Authenticate",
                       "BASIC realm=\"DrariRex Enterprise PeopleTools\"");
        resp.addHeader("Cache-Control", "no-store");
        resp.addHeader("Cache-Control", "must-revalidate");
        resp.addHeader("Cache-Control", "private");
        resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        return;
      } else {
        // 403 returns the fixed XML error body with the text/xml content type.
        if (theIBresp.getHTTPResponseCode() == 403) { // SSL Connect required
          Logger.logError("RESTListeningConnector:service() Https scheme is required to invoke this service...",
                          null, null, Logger.STANDARD_GATEWAY_EXCEPTION, null);
          resp.setContentType(cTypeTxtXml);
          resp.setContentLength(ssLResponseErrorLen);
          resp.getWriter().write(ssLResponseError);
          resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
          return;
        }
      }
      String contentType = cTypeTxtXml;
      int counter = 0;
      String sectionID = null;
      Header[] headers = null;

      String content = null;
      if (theIBresp.getContentSectionCount() > 0) {
        ContentSectionInfo ci = theIBresp.getContentSectionInfoAt(0);
        String cType = ci.getContentType();
        HashMap ht = new HashMap();
        // Every pass reads the same section-0 info, so the type comes from the first section:
        // "application/json" becomes `application/json; encoding="UTF-8"`.
        for (; counter < theIBresp.getContentSectionCount(); counter++) {
          contentType = ci.getContentType();
        }
        resp.setContentType(contentType + "; encoding=" + "\"UTF-8\"");
      } else {
        resp.setContentType(cTypeTxtXml);
      }

      String finalResponse = "";
      int httpStatusCode = theIBresp.getHTTPResponseCode();
      // The default single entry is replaced by getMessageParms only when the parameter count is
      // positive.
      String[] parms = {"Integration Gateway Error"};

      StringBuilder responseBlder = new StringBuilder("<?xml version=\"1.0\"?><Exception>");
      StringBuilder httpResponseBldr = new StringBuilder("<HTML><HEAD><TITLE>RESTListeningConnector</TITLE></HEAD>"+
                                                       "<BODY><H3>EXCEPTION!!</H3>");

      // -1 when there are no content sections; otherwise the uncompressed length recorded for
      // section 0 is passed on to determineCompression.
      int msgLength = -1;
      if(theIBresp.getContentSectionCount() > 0)
        msgLength = theIBresp.getUncompressedLength(theIBresp.getContentSectionInfoAt(0));

      // A status code of 20 takes the error branch, which always returns at its end.
      if (theIBresp.getStatusCode() == 20) { // there was an error
      Logger.logError("RESTListeningConnector:returnResponse() " +
                      theIBresp.getDefaultMessage(),
                      null, theIBresp,
                      Logger.STANDARD_GATEWAY_EXCEPTION, null);
      if (httpStatusCode != -1) {
        // With an HTTP code, only 4xx copies section 0 into the body; any other code leaves
        // finalResponse empty.
        if ((httpStatusCode >= 400) && (httpStatusCode < 500)) {
          if (theIBresp.getContentSectionCount() > 0) {
            finalResponse = theIBresp.getContentSectionAt(0);
          }
        }

      } else {
        // no HTTP code, so default to 500
        httpStatusCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;

        int msgSet = theIBresp.getMessageSet();
        int msgId = theIBresp.getMessageID();
        String dftTitle = theIBresp.getDefaultTitle();
        int parmCnt = theIBresp.getMessageParmCount();
        String msg = theIBresp.getDefaultMessage();
        // Example for a Java client with msgSet 158, msgId 1, and parameters "a" and "b": `<?xml
        // version="1.0"?><Exception><MsgSet>158</MsgSet><MsgID>1</MsgID><Parameters
        // count="2"><Parm>a</Parm><Parm>b</Parm></Parameters><DefaultMsg>msg</DefaultMsg></Exception>`.
        if (user_Agent != null && user_Agent.startsWith("Java")) {
          responseBlder.append(msgSetTagOpen).append(msgSet).append(msgSetTagCls).
          append(msgIdTagOpen).append(msgId).append(msgIdTagCls).
          append(parmsTagOpen).append("\"").append(parmCnt).append("\">");
          if (parmCnt > 0) {
            parms = theIBresp.getMessageParms();
          }
          // The loop runs parmCnt times over the array returned by getMessageParms.
          for (int i = 0; i < parmCnt; i++) {
            responseBlder.append(parmTagOpen).append(parms[i]).append(parmTagCls);
          }
          responseBlder.append(parmsTagCls);
          responseBlder.append(dftMsgTagOpen).append(msg).append(dftMsgTagCls).
          append(exceptionTagCls);
          finalResponse = responseBlder.toString();

        } else {
          // Other clients get an HTML page holding the default message, sent with status 200 and
          // text/html instead of 500.
          httpResponseBldr.append(msg + "</BODY></HTML>");
          httpStatusCode = HttpServletResponse.SC_OK;
          resp.setContentType("text/html");
          finalResponse = httpResponseBldr.toString();
        }
      }
      resp.setStatus(httpStatusCode);


    // A 500 for a client that is not Java, reached when the gateway itself returned HTTP 500, gets
    // a fixed two-line text instead of finalResponse.
    if(httpStatusCode == HttpServletResponse.SC_INTERNAL_SERVER_ERROR &&
       !(user_Agent != null && user_Agent.startsWith("Java")))
      {
        // This local writer hides the field wr.
        PrintWriter wr = resp.getWriter();
        wr.println("500 Internal Server Error");
        wr.println("The server encountered an unexpected condition which prevented it from fulfilling the request.");
        wr.close();
        return;
      }

      // The error body goes through the same compression choice as a normal reply, using the
      // msgLength of section 0.
      determineCompression(resp, finalResponse, acceptEncodings, msgLength);
      return;
}

      // there was no error so extract the response
      String actualResponse = "";
      // setHeader replaces the values that setConnectorHeader added, and null values are skipped.
      HashMap headersMap = (HashMap) theIBresp.getConnectorHeaders();
      Iterator it = headersMap.keySet().iterator();
      while (it.hasNext()) {
        String key = (String) it.next();
        String val = (String) headersMap.get(key);
        if (val != null) {
          resp.setHeader(key, val);
        }
      }

      // HEAD replies get only a status, with no body and no compression handling.
      if (!req.getMethod().equalsIgnoreCase("head")) {

        // Without content sections the body comes from getContent; otherwise from section 0.
        if (theIBresp.getContentSectionCount() == 0) {
          actualResponse = theIBresp.getContent();
          Logger.logMessage("RESTListeningConnector Http Response",
                            actualResponse,
                            Logger.LOW_IMPORTANCE_INFORMATION);
        } else {
          actualResponse = theIBresp.getContentSectionAt(0);
          Logger.logMessage("RESTListeningConnector Http Response",
                            actualResponse,
                            Logger.LOW_IMPORTANCE_INFORMATION);
        }
        if (httpStatusCode != -1) {
          // Only 2xx codes from the gateway pass through: 204 stays 204, while 302 or -1 become
          // 200.
          if (theIBresp.getHTTPResponseCode() >= 200 &&
              theIBresp.getHTTPResponseCode() <= 299) {
            resp.setStatus(httpStatusCode);
          } else {
            // default to OK
            resp.setStatus(HttpServletResponse.SC_OK);
          }
        } else {
          // default to OK
          resp.setStatus(HttpServletResponse.SC_OK);
        }
        // Successful bodies are marked as not to be cached.
        resp.addHeader("Cache-Control", "no-cache");
        resp.addHeader("Cache-Control", "must-revalidate");
        resp.addHeader("Cache-Control", "private");
        determineCompression(resp, actualResponse, acceptEncodings, msgLength);
      } else {
        // Unlike the body path, HEAD passes any code other than -1 through unchanged.
        if (httpStatusCode != -1) {
          resp.setStatus(httpStatusCode);
        } else {
          resp.setStatus(HttpServletResponse.SC_OK);
        }
      }
    } catch (Exception ioe) {
      // The reply may already be partly written when this is logged.
      Logger.logError("RESTListeningConnector:sendTheResponse", ioe.getStackTrace().toString(), null, null,
                      Logger.LANGUAGE_EXCEPTION, ioe);
    }
    } catch (Throwable e) {
      // anything else is swallowed
    }
    return;
  }

  private IBResponse sendToGateway(IBRequest ibReq) {
    IBResponse IBresponse = null;
    // A new factory and gateway manager are created for each call, so nothing is shared between
    // requests here.
    GatewayManagerFactory gmFactory = new GatewayManagerFactory();
    try {
      GatewayManagerInterface conMgr =
        (GatewayManagerInterface) gmFactory.createGatewayManager();
      // connect returns the gateway's IBResponse for the filled-in request.
      IBresponse = conMgr.connect(ibReq);
      Logger.logMessage("RESTListeningConnector Response: ", IBresponse,
                        Logger.LOW_IMPORTANCE_INFORMATION);
    } catch (MessageMarshallingException mme) {
      Logger.logError("RESTListeningConnector: MessageMarshallingException. ",
                      mme.getMessage(), ibReq, IBresponse, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
      ErrorResponseGenerator erg = new ErrorResponseGenerator();
      // The marshalling failure is turned into an error IBResponse, so returnHttpResponse still
      // receives a response object.
      IBresponse = erg.generateErrorResponse(mme);
    } catch (GeneralFrameworkException gfe) {
      gfe.printStackTrace();
      ErrorResponseGenerator erg = new ErrorResponseGenerator();
      // The same conversion is done for a GeneralFrameworkException, after its stack trace is
      // printed.
      IBresponse = erg.generateErrorResponse(gfe);
      Logger.logError("Gateway Manager: GeneralFrameworkException",
                      gfe.getMessage(), null, IBresponse, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);

    }
    // Any other exception propagates to service uncaught.
    return IBresponse;
  }
}
