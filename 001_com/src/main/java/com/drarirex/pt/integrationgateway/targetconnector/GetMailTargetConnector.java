/*
 * Serves integration requests that read, count or delete messages on a POP3 or IMAP mail server
 * and that manage saved attachments, and returns the mailbox's XML reply. send hands the request
 * to processMessage, which parses the request's first content section and takes each setting from
 * the MCFEM_REQ element when present, otherwise from the connector's configured fields. Those
 * settings become a Properties set for MCFMailBox. The method name then picks one mailbox call,
 * and the box is opened before and closed after that call for every method except
 * DeleteRepositoryAttach. introspectConnector lists the configurable fields with their defaults,
 * and the two static date formats supply CURRDATE and CURRHOUR values for the attachment root
 * path.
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
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;
import com.drarirex.pt.integrationgateway.targetconnector.pop3.MCFMailBox;
import com.drarirex.pt.integrationgateway.targetconnector.pop3.MetaStringEvaluator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import javax.mail.internet.InternetHeaders;

import psft.pt8.pshttp.PSCipher;

/**
 * This target connector class handles requests to read messages from a remote mail server and optionally delete mail messages. 
 * 
 */
public class GetMailTargetConnector implements TargetConnector {

  /**
   * Empty constructor
   */
  public GetMailTargetConnector() {
  }

  /** 
   * Ping the external system.
   *
   * @param request the <code>com.drarirex.pt.integrationgateway.framework.IBRequest</code>.
   *
   * @return the <code>com.drarirex.pt.integrationgateway.framework.IBResponse</code>
   * that encapsulates information sent back from the external system.
   *
   * @throw com.drarirex.pt.integrationgateway.common.GeneralFrameworkException
   * @throws com.drarirex.pt.integrationgateway.common.InvalidMessageException
   * @throws com.drarirex.pt.integrationgateway.common.ExternalSystemContactException
   * @throws com.drarirex.pt.integrationgateway.common.ExternalApplicationException
   * @throws com.drarirex.pt.integrationgateway.common.MessageMarshallingException
   * @throws com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException
   */
  public IBResponse ping(IBRequest request) throws GeneralFrameworkException, 
                                                   InvalidMessageException, 
                                                   ExternalSystemContactException, 
                                                   ExternalApplicationException, 
                                                   MessageMarshallingException,
                                                   MessageUnmarshallingException {

    // Returns a new, empty response without opening any mail connection and without reading the
    // request.
    IBResponse response = new IBResponse();
    return response;
  }

  /**
   * Extract the value of a named node from an XML string.
   *
   * @param rootNode Root node of XML document to be parsed
   * @param nodeTag String name of the child node to extract
   *
   * @return string - If child node is found and contains a text node, return its value. Otherwise return an empty string.
   */
  String getParmFromNode(XmlNode rootNode, String nodeTag) {
    // Starts as the empty string so that callers always get a non-null value; an empty result
    // means the tag was absent, had no text, or the lookup failed.
    String nodeVal = "";

    try {
      // The path is relative to the document element, so tag MCF_PORT looks up
      // MsgData/Transaction/MCFEM_REQ/MCF_PORT; a message without that nesting yields no node.
      XmlNode theNode = rootNode.FindNodeUsingDom("MsgData/Transaction/MCFEM_REQ/" + nodeTag);
      if (theNode != null) nodeVal = theNode.GetNodeValue();
      // A node that exists but has no text value is also turned into the empty string.
      if (nodeVal == null) nodeVal = "";
    }
    catch (Exception e) {
    }

    // Any exception from the lookup is swallowed above, so this method never throws and a
    // malformed request falls back to connector defaults.
    return nodeVal;
  }

  /**
   * Handle a mail request message.
   *
   * @param request the <code>com.drarirex.pt.integrationgateway.framework.IBRequest</code> to be send
   *
   * @return a <code>com.drarirex.pt.integrationgateway.framework.IBResponse</code> representing the mail response message.
   * 
   * @throw com.drarirex.pt.integrationgateway.common.GeneralFrameworkException
   * @throws com.drarirex.pt.integrationgateway.common.InvalidMessageException
   * @throws com.drarirex.pt.integrationgateway.common.DuplicateMessageException
   * @throws com.drarirex.pt.integrationgateway.common.ExternalSystemContactException
   * @throws com.drarirex.pt.integrationgateway.common.ExternalApplicationException
   * @throws com.drarirex.pt.integrationgateway.common.MessageMarshallingException
   * @throws com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException
   */
  public IBResponse send(IBRequest request) throws GeneralFrameworkException, 
                                                   DuplicateMessageException, 
                                                   InvalidMessageException, 
                                                   ExternalSystemContactException, 
                                                   ExternalApplicationException, 
                                                   MessageMarshallingException,
                                                   MessageUnmarshallingException {
    // All mail work happens in processMessage; its XML string becomes the single content section
    // of the response.
    String responseString = processMessage(request);
    InternalIBResponse response = new InternalIBResponse();
    // The section is labelled text/xml because every mailbox call returns an XML string.
    InternetHeaders internetHeaders = new InternetHeaders();
    internetHeaders.addHeader("Content-Type", "text/xml");
    response.addContentSection(internetHeaders, responseString);
    return response;
  }

  /**
   * Introspect me. Returns an ConnectorDataCollection object.
   * 
   * @return com.drarirex.pt.integrationgateway.common.ConnectorDataCollection This returns the target connector's introspection data containing basic configuration information (defaults).
   */
  public ConnectorDataCollection introspectConnector() {
    ConnectorDataCollection conCollection = new ConnectorDataCollection();
    // All fields below are grouped under the connector name GETMAILTARGET.
    ConnectorData conData = new ConnectorData("GETMAILTARGET");
    // Only this field belongs to the HEADER group; the others use the shorter overload. Each gives
    // a name, a boolean flag, a default, and a '|'-separated list of allowed values, which is
    // empty where any value is accepted.
    conData.addConnectorField("HEADER", "sendUncompressed", true, "Y", "Y|N");
    conData.addConnectorField("MCF_User", true, "", "");
    conData.addConnectorField("MCF_AttServ", true, "http://'domain'/PSAttachServlet/", "");
    conData.addConnectorField("MCF_Password", true, "", "");
    conData.addConnectorField("MCF_Server", true, "", "");
    // Defaults to 143; the allowed list also offers 110, 993 and 995. processMessage also treats a
    // request port of "0" as unset and falls back to this field.
    conData.addConnectorField("MCF_Port", true, "143", "110|143|993|995");
    conData.addConnectorField("MCF_Count", true, "0", "");
    // These values match the branches in processMessage, where they are compared
    // case-insensitively; any other value ends in an InvalidMessageException.
    conData.addConnectorField("MCF_MethodName", true, "MessageCount",
        "ReadAll|MessageCount|DeleteMessage|ReadHeadersWithAttach|ReadMessageWithAttach|DeleteRepositoryAttach|DownloadAndDelete|MakeFolder");
    conData.addConnectorField("MCF_Email_Lang_CD", true, "ENG", "ENG");
    conData.addConnectorField("MCF_Protocol", true, "IMAP4", "POP3|IMAP4");
    conData.addConnectorField("MCF_AttRoot", true, "", "");
    conData.addConnectorField("MCF_Force_Download_Attachments", false, "False", "False|True");
    conData.addConnectorField("MCF_EmSz_Conn", true, "", "");
    conData.addConnectorField("MCF_EmSz_IB", true, "", "");
    conData.addConnectorField("MCF_EmSz_Part", true, "", "");
    conData.addConnectorField("MCF_ContentTypes", false, "text/plain", "");
    conData.addConnectorField("MCF_Quarantine", false, "Quarantine", "");
    conData.addConnectorField("MCF_UseSSL", true, "N", "Y|N");
    conData.addConnectorField("MCF_ClientCertAlias", false, "", "");
    conData.addConnectorField("MCF_ClientCertPass", false, "", "");
    // Passed on as mail.imap.fetchsize whenever it is non-null.
    conData.addConnectorField("MCF_FetchSize", false, "819200" , "");
    // MCF_RepositoryType defines where email attachments are 
    // saved. Possible values: FILE (default) and DATABASE.
    conData.addConnectorField("MCF_RepositoryType", false, "FILE", "FILE|DATABASE");
    // The collection holds this single connector description.
    conCollection.addConnectorData(conData);
    return conCollection;
  }

  /**
   * Format a date in HH
   */
  private static DateFormat hourFormat = new SimpleDateFormat("HH");
  
  /**
   * Format a date in YYYYMMDD format
   */
  private static DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
  
  
  /**
   * Read or delete mail messages.
   * 
   * @param request the <code>com.drarirex.pt.integrationgateway.framework.IBRequest</code> to process
   * 
   * @throws GeneralFrameworkException
   * @throws DuplicateMessageException
   * @throws InvalidMessageException
   * @throws ExternalSystemContactException
   * @throws ExternalApplicationException
   * @throws MessageMarshallingException
   * @throws MessageUnmarshallingException
   * 
   */
  private String processMessage(IBRequest request) throws GeneralFrameworkException, 
                                                          DuplicateMessageException, 
                                                          InvalidMessageException, 
                                                          ExternalSystemContactException, 
                                                          ExternalApplicationException, 
                                                          MessageMarshallingException,
                                                          MessageUnmarshallingException {
    // A null value here means the setting did not come from the request XML; after parsing, each
    // one is either a request value or the empty string.
    String userName = null;
    String password = null;
    String serverName = null;
    String protocol = null;
    String port = null;
    String methodName = null;
    String attRootDir = null;
    String servletPath = null;
    String uidl = null;
    String countStr = null;
    String lang = null;
    String szOnIB = null;
    String szOnConn = null;
    String szOnPart = null;
    String bforceAttDownload = null;
    String quarantineFolder = null;
    String contentTypes = null;
    String dbName = null;
    String useSSL = null;
    String clientCertAlias = null;
    String clientCertPass = null;
    String fetchSize = null;
    String repositoryType = null;

    // Extract the request message's content section
    String contentSection = null;
    // If the first content section cannot be read, contentSection stays null and every setting
    // comes from the connector fields.
    try {
      contentSection = request.getContentSectionAt(0);
      Logger.logMessage("GetMailTargetConnector: Request", contentSection, Logger.STANDARD_INFORMATION);
    } 
    catch (MessageMarshallingException mme) {
    }

    // Get the MCFEM_REQ node if it exists
    XmlDocument xmlDoc = new XmlDocument();
    // Stays null when there is no content or the XML does not parse, and in that case the
    // request-override block below is skipped.
    XmlNode rootNode = null;
    if (contentSection != null) {
      try {
        xmlDoc.ParseXmlFromString(contentSection);
        rootNode = xmlDoc.GetDocumentElement();
      } 
      catch (XmlException xe) {
      }
    }

    // If we have a valid XML message, parse any parameters we may
    // have overriding the default connector parameters.
    if (rootNode != null) {
      // getParmFromNode never returns null, so after this block missing tags show up as "" and are
      // caught by the empty-string checks further down.
      userName = getParmFromNode(rootNode, "MCF_USER");
      password = getParmFromNode(rootNode, "MCF_PASSWORD");
      serverName = getParmFromNode(rootNode, "MCF_SERVER");
      protocol = getParmFromNode(rootNode, "MCF_PROTOCOL");
      port = getParmFromNode(rootNode, "MCF_PORT");
      methodName = getParmFromNode(rootNode, "MCF_METHODNAME");
      attRootDir = getParmFromNode(rootNode, "MCF_ATTROOT");
      servletPath = getParmFromNode(rootNode, "MCF_ATTSERV");
      uidl = getParmFromNode(rootNode, "MCF_UID_LIST");
      countStr = getParmFromNode(rootNode, "MCF_NUMROWS");
      lang = getParmFromNode(rootNode, "MCF_EMAIL_LANG_CD");
      szOnIB = getParmFromNode(rootNode, "MCF_EMSZ_IB");
      szOnConn = getParmFromNode(rootNode, "MCF_EMSZ_CONN");
      szOnPart = getParmFromNode(rootNode, "MCF_EMSZ_PART");
      bforceAttDownload = getParmFromNode(rootNode, "MCF_FORCE_DOWNLOAD_ATTACHMENTS");
      quarantineFolder = getParmFromNode(rootNode, "MCF_QUARANTINE");
      contentTypes = getParmFromNode(rootNode, "MCF_CONTENT_TYPE");
      // DBNAME has no connector-field fallback; it is used only as a meta value when expanding the
      // attachment root path.
      dbName = getParmFromNode(rootNode, "DBNAME");
      useSSL = getParmFromNode(rootNode, "MCF_UseSSL");
      clientCertAlias = getParmFromNode(rootNode, "MCF_ClientCertAlias");
      clientCertPass = getParmFromNode(rootNode, "MCF_ClientCertPass");
      fetchSize = getParmFromNode(rootNode, "MCF_FetchSize");
      repositoryType = getParmFromNode(rootNode, "MCF_RepositoryType");
    }


    // Get the connector info object
    ConnectorInfo connectorInfo = request.getConnectorInfo();
    // Connector info is required even when the request XML supplies every setting, and its absence
    // fails the request before any mailbox work.
    if (connectorInfo == null) {
      String[] errString = {"ConnectorInfo"};
      throw new InvalidMessageException("HttpTargetConnector: InvalidMessageException", new MessageCatalogEntry(10504, errString), null);
    }

    // Initialize all other parameters from the connector info object if 
    // they were not set in the XML request
    if (userName == null || userName.equals("")) 
        userName = connectorInfo.getFieldValue("MCF_User");
    // Only a password taken from the connector fields is decoded with PSCipher; a password
    // supplied in the request XML is used exactly as given.
    if (password == null || password.equals("")) {
      password = connectorInfo.getFieldValue("MCF_Password");
      // decode password using pscipher
      try {
        // When the connector has no stored password there is nothing to decode and password stays
        // null.
        if (password != null ) {
          password = PSCipher.decodePassword(password);
        }
      } catch (Exception e) {
        e.printStackTrace();
        throw new GeneralFrameworkException("GetmailTargetConnector. Unable to decrypt the password", new MessageCatalogEntry(10209), e);
      }
    } if (serverName == null || serverName.equals("")) 
        serverName = connectorInfo.getFieldValue("MCF_Server");
    if (protocol == null || protocol.equals("")) 
        protocol = connectorInfo.getFieldValue("MCF_Protocol");
    // A port of "0" also counts as unset. For example, MCF_PORT 0 in the request with MCF_Port 993
    // configured gives 993.
    if (port == null || port.equals("") || port.equals("0")) 
        port = connectorInfo.getFieldValue("MCF_Port");
    if (methodName == null || methodName.equals("")) 
        methodName = connectorInfo.getFieldValue("MCF_MethodName");
    if (attRootDir == null || attRootDir.equals("")) 
        attRootDir = connectorInfo.getFieldValue("MCF_AttRoot");
    if (servletPath == null || servletPath.equals("")) 
        servletPath = connectorInfo.getFieldValue("MCF_AttServ");
    if (countStr == null || countStr.equals("")) 
        countStr = connectorInfo.getFieldValue("MCF_Count");
    if (lang == null || lang.equals("")) 
        lang = connectorInfo.getFieldValue("MCF_Email_Lang_CD");
    // As with the port, a size threshold of "0" in the request falls back to the configured value,
    // and the same rule applies to the two thresholds below.
    if (szOnIB == null || szOnIB.equals("") || szOnIB.equals("0")) 
        szOnIB = connectorInfo.getFieldValue("MCF_EmSz_IB");
    if (szOnConn == null || szOnConn.equals("") || szOnConn.equals("0")) 
        szOnConn = connectorInfo.getFieldValue("MCF_EmSz_Conn");
    if (szOnPart == null || szOnPart.equals("") || szOnPart.equals("0")) 
        szOnPart = connectorInfo.getFieldValue("MCF_EmSz_Part");
    if (bforceAttDownload == null || bforceAttDownload.equals("")) 
        bforceAttDownload = connectorInfo.getFieldValue("MCF_Force_Download_Attachments");
    if (quarantineFolder == null || quarantineFolder.equals("")) 
        quarantineFolder = connectorInfo.getFieldValue("MCF_Quarantine");
    // Only a null field value falls back to text/plain; an empty configured value is passed
    // through as empty.
    if (contentTypes == null || contentTypes.equals("")) {
      contentTypes = connectorInfo.getFieldValue("MCF_ContentTypes");
      // Handle deletion of a content type set by setting content types to the default
      if (contentTypes == null) 
          contentTypes = "text/plain";
    }
    
    if(useSSL == null || useSSL.equals(""))
        useSSL = connectorInfo.getFieldValue("MCF_UseSSL");
    
    if(clientCertAlias == null || clientCertAlias.equals(""))
        clientCertAlias = connectorInfo.getFieldValue("MCF_ClientCertAlias");
    
    // The client certificate password from the connector fields is used as stored, and any
    // exception while reading it is wrapped in a GeneralFrameworkException.
    if(clientCertPass == null || clientCertPass.equals("")) {
        try {
           clientCertPass = connectorInfo.getFieldValue("MCF_ClientCertPass");
        }  catch (Exception e) {
            throw new GeneralFrameworkException("GetmailTargetConnector. Unable to decrypt the password", new MessageCatalogEntry(10209), e);
        }
    }
    
    if (repositoryType == null || repositoryType.equals("")) 
        repositoryType = connectorInfo.getFieldValue("MCF_RepositoryType");
    
    
    if (fetchSize == null || fetchSize.equals("")) 
            fetchSize = connectorInfo.getFieldValue("MCF_FetchSize");
    
    // Expand any meta delimiters in the repository root dir
    if (MetaStringEvaluator.containsDelimiters(attRootDir)) {
      // Create the string value to dateFormat/hourFormat with
      Date d = new Date();
      // Meta keys available to the root path are CURRDATE (yyyyMMdd digits) and CURRHOUR (24-hour,
      // 00 to 23), both taken from the same instant, plus OPRID and, when known, DBNAME.
      HashMap map = new HashMap();
      map.put("CURRDATE", dateFormat.format(d));
      map.put("CURRHOUR", hourFormat.format(d));
      // OPRID is the user who originated the integration request.
      map.put("OPRID", request.getOriginatingUser());
      // When the request XML parsed, dbName is at least the empty string, so DBNAME is mapped; it
      // is missing only when no XML root was found.
      if (dbName != null)
        map.put("DBNAME", dbName);

      // The expanded path replaces attRootDir and is later given to the mailbox as
      // mcf.mail.repositoryHome.
      MetaStringEvaluator evaluator = new MetaStringEvaluator(map);
      attRootDir = evaluator.evaluate(attRootDir);
    }

    // These properties are the only configuration MCFMailBox receives; the mail.* keys use
    // JavaMail names and the mcf.* keys are read by the mailbox.
    Properties mailBoxProperties = new Properties();

    //-----------------------------------------------------------------------------
    // Add the connector parameters as mail properties for the MCFMailBox object.
    //-----------------------------------------------------------------------------
    mailBoxProperties.setProperty("mail.user", userName);
    // Properties, like Hashtable, rejects null values, so each value set unconditionally here and
    // below must be non-null by this point.
    mailBoxProperties.setProperty("mail.password", password);
    mailBoxProperties.setProperty("mail.host", serverName);
    // The protocol is matched by prefix, ignoring case: POP3 selects pop3 and IMAP4 selects imap.
    // Any other value leaves mail.store.protocol and the SSL socket factory unset.
    if ((protocol != null) && (protocol.toLowerCase().startsWith("pop"))) {
      mailBoxProperties.setProperty("mail.store.protocol", "pop3");
      if(useSSL != null && useSSL.equals("Y")) {
          mailBoxProperties.setProperty("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
      }
    } else if ((protocol != null) && (protocol.toLowerCase().startsWith("imap"))) {
      mailBoxProperties.setProperty("mail.store.protocol", "imap");
      if(useSSL != null && useSSL.equals("Y")) {
          mailBoxProperties.setProperty("mail.imap.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
      }
    }
    // SSL requires exactly "Y"; lower-case "y" or any other value leaves SSL off.
    if(useSSL != null &&  useSSL.equals("Y")) {
    	// System properties are JVM-wide, so these values are seen by every thread and connector
    	// and stay set after this method returns.
    	System.setProperty("isexternalstore", Boolean.toString(true));
        if(clientCertAlias != null)
            System.setProperty("alias", clientCertAlias);
        if(clientCertPass != null)
            System.setProperty("certpassword", clientCertPass);
        // The keystore path and password come from the gateway's own properties, and the same
        // values go to both the custom keys and the standard javax.net.ssl keys.
        System.setProperty("keystorepath", IntegrationGatewayProperties.getIGProp("secureFileKeystorePath", false));
    	System.setProperty("keystorepwd", IntegrationGatewayProperties.getIGProp("secureFileKeystorePasswd", false));
    	System.setProperty("javax.net.ssl.keyStore", IntegrationGatewayProperties.getIGProp("secureFileKeystorePath", false));
    	System.setProperty("javax.net.ssl.keyStorePassword", IntegrationGatewayProperties.getIGProp("secureFileKeystorePasswd", false));
    }
    // Port, repository home, servlet path, language and the three thresholds are set
    // unconditionally, so each must have resolved to a non-null value.
    mailBoxProperties.setProperty("mail.port", port);
    mailBoxProperties.setProperty("mcf.mail.repositoryHome", attRootDir);
    // The repository type is optional; when it is null the key is left out of the properties.
    if(repositoryType != null) {
    	mailBoxProperties.setProperty("mcf.getmail.repositoryType", repositoryType);
    }

    mailBoxProperties.setProperty("mcf.getmail.servletPath", servletPath);
    mailBoxProperties.setProperty("mcf.getmail.langcode", lang); 
    mailBoxProperties.setProperty("mcf.getmail.xmlThreshold", szOnIB);
    mailBoxProperties.setProperty("mcf.getmail.connectorThreshold", szOnConn);
    mailBoxProperties.setProperty("mcf.getmail.partThreshold", szOnPart);
    if (quarantineFolder != null) {
      mailBoxProperties.setProperty("mcf.getmail.quarantineFolder", quarantineFolder);
    }
    mailBoxProperties.setProperty("mcf.getmail.contentTypes", contentTypes);
    if (bforceAttDownload != null) {
      mailBoxProperties.setProperty("mcf.getmail.forceAttachDownload", bforceAttDownload);
    }

    // Set properties fetch action for fasters access
    if (methodName.equalsIgnoreCase("ReadAll") ||
        methodName.equalsIgnoreCase("ReadMessageWithAttach")) {
      // ReadAll and ReadMessageWithAttach read bodies and parts without forcing a download.
      mailBoxProperties.setProperty("mcf.getmail.readBody", "True");
      mailBoxProperties.setProperty("mcf.getmail.readParts", "True");
      mailBoxProperties.setProperty("mcf.getmail.forceDownload", "False");
    } else if (methodName.equalsIgnoreCase("DownloadAndDelete")) {
      // DownloadAndDelete is the only method that sets forceDownload to True.
      mailBoxProperties.setProperty("mcf.getmail.readBody", "True");
      mailBoxProperties.setProperty("mcf.getmail.readParts", "True");
      mailBoxProperties.setProperty("mcf.getmail.forceDownload", "True");
    } else if (methodName.equalsIgnoreCase("ReadHeadersWithAttach")) {
      // ReadHeadersWithAttach reads parts but not bodies. The remaining methods set none of these
      // three flags.
      mailBoxProperties.setProperty("mcf.getmail.readBody", "False");
      mailBoxProperties.setProperty("mcf.getmail.readParts", "True");
      mailBoxProperties.setProperty("mcf.getmail.forceDownload", "False");
    }
    // Setting fetchsize.
    if (fetchSize != null) {
    	// Applied whatever the protocol, although only the imap key name is used.
    	mailBoxProperties.setProperty("mail.imap.fetchsize", fetchSize);
    }
    // The mailbox is built for every method, including DeleteRepositoryAttach, which never opens
    // it.
    MCFMailBox mailBox = new MCFMailBox(mailBoxProperties);

    // DeleteRepositoryAttach works only on saved attachments, so it needs no server connection.
    boolean openMailBoxNeeded = true;
    if (methodName.equalsIgnoreCase("DeleteRepositoryAttach")) {
      openMailBoxNeeded = false;
    }

    String xmlResponse = "";
    // open is called before the try block, so if it throws, the finally block does not run and
    // close is not called.
    if (openMailBoxNeeded) {
      mailBox.open();
    }
    try {
      // The case-insensitive comparisons mean "messagecount" and "MessageCount" select the same
      // branch.
      if (methodName.equalsIgnoreCase("MessageCount")) {
        xmlResponse = mailBox.messageCount();
      } else if (methodName.equalsIgnoreCase("ReadHeadersWithAttach")) {
        // ReadHeadersWithAttach and ReadAll share this count-based call; their difference comes
        // only from the readBody flag set earlier.
        xmlResponse = mailBox.readEmails(getCount(countStr));
      } else if (methodName.equalsIgnoreCase("ReadAll")) {
        xmlResponse = mailBox.readEmails(getCount(countStr));
      } else if (methodName.equalsIgnoreCase("ReadMessageWithAttach")) {
        // ReadMessageWithAttach and DeleteMessage need a non-empty UID list from the request,
        // because the connector fields provide no default for it.
        if ((uidl != null) && !uidl.equals("")) {
          xmlResponse = mailBox.readEmails(uidl);
        } else {
          String[] errString = {"UID"};
          throw new InvalidMessageException("GetMailTargetConnectorParams: Invalid", new MessageCatalogEntry(10504, errString), null);
        }
      } else if (methodName.equalsIgnoreCase("DeleteMessage")) {
        if ((uidl != null) && !uidl.equals("")) {
          xmlResponse = mailBox.deleteMessages(uidl);
        } else {
          String[] errString = {"UID"};
          throw new InvalidMessageException("GetMailTargetConnectorParams: Invalid", new MessageCatalogEntry(10504, errString), null);
        }
      } else if (methodName.equalsIgnoreCase("DownloadAndDelete")) {
        // A UID list of "NEW", or no list at all, switches to a count-based read. For example,
        // uidl NEW with MCF_Count 10 reads up to 10 messages.
        if (((uidl != null) && !uidl.equals("")) && !uidl.equals("NEW"))
          xmlResponse = mailBox.readEmails(uidl);
        else
          xmlResponse = mailBox.readEmails(getCount(countStr));
      } else if (methodName.equalsIgnoreCase("DeleteRepositoryAttach")) {
        // Unlike the other UID-based methods, the UID list is passed without an emptiness check.
        xmlResponse = mailBox.deleteAttachments(uidl);
      } else if (methodName.equalsIgnoreCase("MakeFolder")) {
        if ((quarantineFolder != null) && !quarantineFolder.equals("")) {
          xmlResponse = mailBox.createFolder(quarantineFolder);
        } else {
          String[] errString = {"QUARANTINE"};
          throw new InvalidMessageException("GetMailTargetConnectorParams: Invalid", new MessageCatalogEntry(10504, errString), null);
        }
      } else {
        // An unrecognised method name is rejected only after the mailbox has been opened, and the
        // finally block still closes it.
        String[] errString = {"MethodName"};
        throw new InvalidMessageException("GetMailTargetConnector: ConnectorParams: Invalid", new MessageCatalogEntry(10504, errString), null);
      }
    } catch (XmlException xmlEx) {
      // Only XmlException is translated here; the other checked exceptions from the mailbox calls
      // propagate unchanged.
      throw new ExternalApplicationException("GetMailTargetConnector: XmlException", new MessageCatalogEntry(10415), xmlEx);
    } finally {
      // The close condition mirrors the open condition, so a box that was never opened is never
      // closed.
      if (openMailBoxNeeded) {
        mailBox.close();
      }
    }

    // The full XML reply is logged before it is returned to send.
    Logger.logMessage("GetMailTargetConnector: Application Message Response", xmlResponse, Logger.STANDARD_INFORMATION);
    return xmlResponse;
  }

  /**
   * Local method to convert the string representation of the countStr to an int.
   *
   * @return the number of messages to return
   */
  private int getCount(String countStr) {
    // A missing or empty count gives 0, the same as the MCF_Count default.
    if ((countStr == null) || countStr.equals("")) return 0;

    int count = 0;
    try {
      // For example, "25" gives 25. Input such as "abc", or a value too large for an int, is
      // logged and leaves count at 0.
      count = Integer.parseInt(countStr);
    } catch (NumberFormatException numEx) {
      Logger.logError("GetMailTargetConnector: Invalid count " + countStr + ". Setting count to 0.",
                      null, 
                      null, 
                      Logger.STANDARD_GATEWAY_EXCEPTION, 
                      numEx);
    }
    // The count is returned unchecked, so a negative input such as "-3" reaches readEmails as -3.
    return count;
  }
}
