/*
 * Runs LDAP directory operations described in an XML request message and returns their outcomes as
 * one response content section. send stores the request, processSendRequest parses content section
 * 0, and each child of the document element goes to connect. connect opens one LDAP connection
 * from that child's attributes, runs each of its child operations in order through bind, search,
 * add, delete, compare, modify, rename or setOptions, and then disconnects. Every step writes its
 * result code and entries into the shared m_connectorResponse, whose text becomes the reply. The
 * operation methods rely on the connection held in m_ldap, so they only work while connect has it
 * open.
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
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import netscape.ldap.factory.JSSESocketFactory;
import com.drarirex.pt.integrationgateway.targetconnector.ldap.LDAPTargetConnectorRebind;
import com.drarirex.pt.integrationgateway.targetconnector.ldap.LDAPTargetConnectorResponse;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPDN;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPModificationSet;
import netscape.ldap.LDAPReferralException;
import netscape.ldap.LDAPSearchResults;
import netscape.ldap.util.ByteBuf;
import netscape.ldap.util.MimeBase64Decoder;

public class LDAPTargetConnector
  implements TargetConnector
{
  /**
   * Key of the gateway property naming the keystore path; connect looks up the same text when a
   * connection has ssl="true".
   */
  private static final String PS_SECURE_FILE_KS = "secureFileKeystorePath";
  /**
   * Key of the gateway property holding the password for that keystore.
   */
  private static final String PS_SECURE_FILE_PWD = "secureFileKeystorePasswd";
  /**
   * Set by send and used only as context for error logging; it stays null on the ping path.
   */
  private IBRequest m_request = null;
  /**
   * Created once per instance, so each send or ping call adds another content section to this same
   * response object.
   */
  IBResponse m_response;
  /**
   * Replaced by a new connection for each connection node in connect and disconnected when that
   * node finishes.
   */
  LDAPConnection m_ldap = null;

  /**
   * Collects connection, method, entry, modification and compare results over the instance's
   * lifetime; its toString text is the reply content.
   */
  LDAPTargetConnectorResponse m_connectorResponse;

  /**
   * Both result holders are built here, so results from earlier calls on this instance are still
   * present in later replies.
   */
  public LDAPTargetConnector()
  {
    this.m_response = new IBResponse();
    this.m_connectorResponse = new LDAPTargetConnectorResponse();
  }

  /**
   * Appends the connector response as it currently stands as an untitled content section and
   * returns the shared response object.
   */
  public IBResponse ping(IBRequest request)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    processPingRequest();
    this.m_response.addContentSection(null, this.m_connectorResponse.toString());
    return this.m_response;
  }

  private void processPingRequest()
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
  }

  /**
   * The request must be stored before processing because the private methods read it from the
   * field for parsing and logging.
   */
  public IBResponse send(IBRequest request)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    this.m_request = request;
    processSendRequest();
    this.m_response.addContentSection(null, this.m_connectorResponse.toString());
    return this.m_response;
  }

  /**
   * Fails with InvalidMessageException when content section 0 is missing, is not well-formed XML,
   * or has no document element. Each child of the document element is one connection, handled one
   * after another.
   */
  private void processSendRequest()
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    String msg = null;
    XmlNode requestNode = null;
    XmlDocument xmlDoc = new XmlDocument();

    msg = this.m_request.getContentSectionAt(0);
    // hideBindPassword returns null for null input, so this log line can run before the null check
    // below.
    Logger.logMessage("LDAPTargetConnector: Start Application Message Request", hideBindPassword(msg), Logger.STANDARD_INFORMATION);

    if (msg == null) {
      Logger.logError("LDAPTargetConnector: Application Message Error: Bad Content Section", this.m_request, null, Logger.STANDARD_GATEWAY_EXCEPTION, null);

      throw new InvalidMessageException();
    }try
    {
      xmlDoc.ParseXmlFromString(msg);
    } catch (XmlException e) {
      Logger.logError("LDAPTargetConnector: Application Message Error: Bad Content Section", this.m_request, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);

      throw new InvalidMessageException(e.getMessage());
    }
    try {
      requestNode = xmlDoc.GetDocumentElement();
    } catch (XmlException e) {
      Logger.logError("LDAPTargetConnector: Application Message Error: No Request", this.m_request, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);

      throw new InvalidMessageException(e.getMessage());
    }

    // A failing connection or bind throws out of this loop, so later connection nodes are not
    // processed, but results already recorded stay in the connector response.
    for (int i = 0; i < requestNode.GetChildNodeCount(); i++) {
      connect(requestNode.GetChildNode(i));
    }

    Logger.logMessage("LDAPTargetConnector: Finish Application Message Request", hideBindPassword(msg), Logger.STANDARD_INFORMATION);
  }

  /**
   * Opens an LDAP connection using the node's host, port, timeout, concurrent-delay and ssl
   * attributes. It then runs the operation children in document order on that one connection.
   * Order matters: a bind child must come before operations that need its identity, and
   * set-options only affects operations after it.
   */
  private void connect(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Connection Request", hideBindPassword(node.genXmlString()), Logger.LOW_IMPORTANCE_INFORMATION);

    String host = node.GetAttributeValue("host");
    String port = node.GetAttributeValue("port");
    String timeout = node.GetAttributeValue("timeout");
    String delay = node.GetAttributeValue("concurrent-delay");
    String ssl = node.GetAttributeValue("ssl");

    // For SSL the trust store is set through JVM-wide system properties, so the values apply to
    // every later SSL connection in the process, not only this one.
    if (ssl.equalsIgnoreCase("true")) {
      String keyStoreStr = IntegrationGatewayProperties.getIGProp("secureFileKeystorePath");
      String keyStorePasswd = IntegrationGatewayProperties.getIGProp("secureFileKeystorePasswd");
      System.out.println("keyStore->" + keyStoreStr);
      System.setProperty("javax.net.ssl.trustStore", keyStoreStr);
      System.setProperty("javax.net.ssl.trustStorePassword", keyStorePasswd);
      this.m_ldap = new LDAPConnection(new JSSESocketFactory(null));
    } else {
      this.m_ldap = new LDAPConnection();
    }

    // An empty attribute leaves the library default in place; a non-numeric value throws
    // NumberFormatException, which is not caught here and ends the whole send call.
    if (!"".equals(timeout)) {
      this.m_ldap.setConnectTimeout(new Integer(timeout).intValue());
    }
    if (!"".equals(delay)) {
      this.m_ldap.setConnSetupDelay(new Integer(delay).intValue());
    }

    try
    {
      // A non-numeric or empty port also throws NumberFormatException from this line, outside the
      // LDAPException handler.
      this.m_ldap.connect(host, new Integer(port).intValue());
      // protocol version 3
      this.m_ldap.setOption(17, new Integer(3));
    }
    catch (LDAPException e)
    {
      Logger.logError("LDAPTargetConnector.connect: " + e.toString(), this.m_request, null, Logger.WARNING, e);

      // The failed connection is recorded with the server's result code before the exception stops
      // all further processing.
      this.m_connectorResponse.addConnection(host, e.getLDAPResultCode(), e.errorCodeToString());

      throw new ExternalApplicationException();
    }
    // Success is recorded only after both the connect and the protocol option call have gone
    // through.
    this.m_connectorResponse.addConnection(host, 0, "Success");

    Logger.logMessage("LDAPTargetConnector: Connected to " + host + ":" + port, null, Logger.STANDARD_INFORMATION);

    XmlNode opNode = null;
    String op = null;

    try {
    // Children with no op attribute, or with an op name not listed below, are skipped without any
    // entry in the response.
    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      opNode = node.GetChildNode(i);

      op = opNode.GetAttributeValue("op");

      op = opNode.GetAttributeValue("op");

      if (op != null)
      {
        if (op.equalsIgnoreCase("bind")) {
          bind(opNode);
        } else if (op.equalsIgnoreCase("search")) {
          search(opNode);
        } else if (op.equalsIgnoreCase("add")) {
          add(opNode);
        } else if (op.equalsIgnoreCase("delete")) {
          delete(opNode);
        } else if (op.equalsIgnoreCase("set-options")) {
          setOptions(opNode);
        } else if (op.equalsIgnoreCase("compare")) {
          compare(opNode);
        } else if (op.equalsIgnoreCase("modify")) {
          modify(opNode);
        } else if (op.equalsIgnoreCase("rename")) {
          // Both rename and move go to rename, which chooses the operation from the child
          // element's name rather than from this op value.
          rename(opNode);
        } else if (op.equalsIgnoreCase("move")) {
          rename(opNode);
        }
      }
    }

    } finally {
    // The disconnect runs even when bind throws, and errors from it are ignored so they cannot
    // hide the original exception.
    try
    {
      this.m_ldap.disconnect();
    } catch (LDAPException e) {
    }
    }
    // This finishing log line is only reached when every operation on the connection returns
    // normally.
    Logger.logMessage("LDAPTargetConnector: Finish Connection Request", hideBindPassword(node.genXmlString()), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Masks the bind-password attribute value before XML is logged. The backreference makes the
   * match end at the same kind of quote that opened it, and the lazy match stops at the first such
   * quote. For example, bind-password="abc" becomes bind-password="****", and bind-password='abc'
   * keeps its single quotes.
   */
  private static String hideBindPassword(String xml)
  {
    return xml == null ? null : xml.replaceAll("(bind-password\\s*=\\s*([\"'])).*?\\2", "$1****$2");
  }

  /**
   * Binds with the bind-dn and bind-password attributes. When either is missing, nothing is sent
   * and nothing is recorded. A failed bind throws, which stops the remaining operations on this
   * connection.
   */
  private void bind(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Bind Request", node.GetAttributeValue("bind-dn"), Logger.LOW_IMPORTANCE_INFORMATION);

    String dn = node.GetAttributeValue("bind-dn");
    String pwd = node.GetAttributeValue("bind-password");

    if (dn != null & pwd != null) {
      try {
        this.m_ldap.bind(dn, pwd);
      }
      catch (LDAPException e)
      {
        Logger.logError("LDAPTargetConnector: BIND: (" + dn + ")", this.m_request, null, Logger.WARNING, e);

        Logger.logMessage("LDAPTargetConnector: Bind Failed: (" + e.getLDAPResultCode() + ") " + e.errorCodeToString() + ": " + dn, null, Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("BIND", e.getLDAPResultCode(), e.errorCodeToString());

        throw new ExternalApplicationException();
      }
      Logger.logMessage("LDAPTargetConnector: Bind Succeeded: " + dn, null, Logger.STANDARD_INFORMATION);

      this.m_connectorResponse.addMethod("BIND", 0, "Success");
      // On success the bound DN is also returned as an entry, so the caller can see which identity
      // is in use.
      this.m_connectorResponse.addEntry(new LDAPEntry(dn));

      try
      {
        // rebind with the same credentials when following referrals
        this.m_ldap.setOption(9, new LDAPTargetConnectorRebind(dn, pwd));
      }
      catch (LDAPException e)
      {
      }

    }

    Logger.logMessage("LDAPTargetConnector: Finish Bind Request", node.GetAttributeValue("bind-dn"), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Searches under the base DN with the given scope and filter. The text of each child element
   * names one attribute to return; with no children, an empty attribute list is passed. A failed
   * search is recorded and returns normally, so later operations still run.
   */
  private void search(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Search Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    String base = node.GetAttributeValue("base");
    String scope = node.GetAttributeValue("scope");
    String filter = node.GetAttributeValue("filter");

    int numAttrs = node.GetChildNodeCount();
    String[] attrs = new String[numAttrs];
    for (int i = 0; i < numAttrs; i++) {
      attrs[i] = node.GetChildNode(i).GetNodeValue();
    }

    // Scope "base" maps to 0, "one" to 1 and "sub" to 2. Any other value, including different case
    // handled by equalsIgnoreCase, falls back to 0.
    int iScope = 0;

    if (scope.equalsIgnoreCase("base")) {
      iScope = 0;
    }
    if (scope.equalsIgnoreCase("one")) {
      iScope = 1;
    }
    if (scope.equalsIgnoreCase("sub")) {
      iScope = 2;
    }

    LDAPSearchResults results = null;
    try
    {
      // The final false asks for attribute values as well as attribute names in the returned
      // entries.
      results = this.m_ldap.search(base, iScope, filter, attrs, false);
    } catch (LDAPException e) {
      Logger.logError("LDAPTargetConnector: SEARCH: ((Base: " + base + ") (Scope: " + scope + ") (Filter: " + filter + "))", this.m_request, null, Logger.WARNING, e);

      Logger.logMessage("LDAPTargetConnector: Search Failed: (" + e.getLDAPResultCode() + ") " + e.errorCodeToString(), node.genXmlString(), Logger.STANDARD_INFORMATION);

      this.m_connectorResponse.addMethod("SEARCH", e.getLDAPResultCode(), e.errorCodeToString());

      return;
    }

    Logger.logMessage("LDAPTargetConnector: Search Succeeded", node.genXmlString(), Logger.STANDARD_INFORMATION);

    this.m_connectorResponse.addMethod("SEARCH", 0, "Success");

    String resultString = null;
    LDAPEntry entry = null;

    // SEARCH is already recorded as successful before the entries are read. A referral met while
    // iterating is dropped, and other per-entry errors do not stop the loop, so the reply may hold
    // fewer entries than matched.
    while (results.hasMoreElements()) {
      try
      {
        entry = results.next();

        this.m_connectorResponse.addEntry(entry);
      }
      catch (LDAPReferralException e) {
      }
      catch (LDAPException e) {
        resultString = resultString + e.toString();
      }

    }

    Logger.logMessage("LDAPTargetConnector: Finish Search Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Adds one entry per child node, using its dn attribute and the attributes built from its
   * children. Each entry is tried on its own, so a failure is recorded and the next entry is still
   * attempted.
   */
  private void add(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Add Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    XmlNode entryNode = null;
    XmlNode attrNode = null;
    LDAPEntry entry = null;
    String dn = null;

    LDAPAttributeSet attrSet = null;

    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      boolean success = true;
      entryNode = node.GetChildNode(i);
      dn = entryNode.GetAttributeValue("dn");

      attrSet = getLDAPAttributeSet(entryNode);
      entry = new LDAPEntry(dn, attrSet);
      try
      {
        this.m_ldap.add(entry);
      }
      catch (LDAPException e)
      {
        success = false;

        Logger.logError("LDAPTargetConnector: ADD: " + dn, this.m_request, null, Logger.WARNING, e);

        Logger.logMessage("LDAPTargetConnector: Add Failed: (" + e.getLDAPResultCode() + ") " + e.errorCodeToString(), node.genXmlString(), Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("ADD", e.getLDAPResultCode(), e.errorCodeToString());
        // The entry is returned on failure too, so the caller can match each result code to its
        // DN.
        this.m_connectorResponse.addEntry(entry);
      }

      if (success)
      {
        Logger.logMessage("LDAPTargetConnector: Add Succeeded: " + dn, node.genXmlString(), Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("ADD", 0, "Success");
        this.m_connectorResponse.addEntry(entry);
      }
    }

    Logger.logMessage("LDAPTargetConnector: Finish Add Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Deletes the entry named by each child's dn attribute. Every child gets its own DELETE result
   * and entry, whether or not the delete succeeds.
   */
  private void delete(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Delete Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    XmlNode entryNode = null;

    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      boolean success = true;
      entryNode = node.GetChildNode(i);

      String dn = entryNode.GetAttributeValue("dn");
      try
      {
        this.m_ldap.delete(dn);
      }
      catch (LDAPException e)
      {
        success = false;

        Logger.logError("LDAPTargetConnector DELETE: " + dn, this.m_request, null, Logger.WARNING, e);

        Logger.logMessage("LDAPTargetConnector: Delete Failed: (" + e.getLDAPResultCode() + ") " + e.errorCodeToString(), node.genXmlString(), Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("DELETE", e.getLDAPResultCode(), e.errorCodeToString());
        this.m_connectorResponse.addEntry(new LDAPEntry(dn));
      }
      if (success)
      {
        Logger.logMessage("LDAPTargetConnector.delete: Success", dn, Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("DELETE", 0, "Success");
        this.m_connectorResponse.addEntry(new LDAPEntry(dn));
      }
    }

    Logger.logMessage("LDAPTargetConnector: Finish Delete Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Each child names an entry by dn, and only its first child is read for the change. A mod-dn
   * element moves the entry under new-parent and keeps its RDN. Any other element renames it to
   * new-rdn, with delete-old deciding whether the old RDN value is removed.
   */
  private void rename(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Rename Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    String newDN = null;
    Boolean delOld = null;
    XmlNode entryNode = null;
    XmlNode modNode = null;

    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      boolean success = true;
      entryNode = node.GetChildNode(i);

      String dn = entryNode.GetAttributeValue("dn");
      modNode = entryNode.GetChildNode(0);

      boolean move = false;

      if (modNode.GetNodeName().equalsIgnoreCase("mod-dn")) {
        move = true;
        newDN = modNode.GetAttributeValue("new-parent");
      } else {
        newDN = modNode.GetAttributeValue("new-rdn");
        // Boolean's string constructor yields true only for "true" in any case, so a missing or
        // misspelled delete-old keeps the old RDN value.
        delOld = new Boolean(modNode.GetAttributeValue("delete-old"));
      }

      String strOp = null;
      try {
        if (move) {
          strOp = "MOVE";
          // The leftmost RDN of the current DN is kept for the move. For example, dn
          // "cn=a,ou=x,o=y" with new-parent "ou=z,o=y" takes rdn "cn=a" and the entry ends up at
          // "cn=a,ou=z,o=y".
          String rdn = LDAPDN.explodeDN(dn, false)[0];
          this.m_ldap.rename(dn, rdn, newDN, false); } else {
          strOp = "RENAME";
          this.m_ldap.rename(dn, newDN, delOld.booleanValue());
        }
      }
      catch (LDAPException e) {
        success = false;

        Logger.logError("LDAPTargetConnector " + strOp + ": " + dn, this.m_request, null, Logger.WARNING, e);

        Logger.logMessage("LDAPTargetConnector: " + strOp + " Failed: (" + e.getLDAPResultCode() + ") " + e.errorCodeToString(), node.genXmlString(), Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod(strOp, e.getLDAPResultCode(), e.errorCodeToString());
        this.m_connectorResponse.addEntry(new LDAPEntry(dn));
      }

      if (success)
      {
        Logger.logMessage("LDAPTargetConnector.rename: Success", dn, Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod(strOp, 0, "Success");
        this.m_connectorResponse.addEntry(new LDAPEntry(dn));
      }

    }

    Logger.logMessage("LDAPTargetConnector: Finish Rename Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Each child names an entry by dn. All of its change children are merged into one modification
   * set, which is sent in a single modify request for that entry. Each entry gets its own MODIFY
   * result together with the set that was sent.
   */
  private void modify(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Modify Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    String dn = null;
    XmlNode entryNode = null;
    XmlNode changeNode = null;
    XmlNode attrNode = null;
    XmlNode valNode = null;

    LDAPAttributeSet attrSet = null;
    LDAPModificationSet modSet = null;
    String changeType = null;
    int modType = 0;

    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      boolean success = true;
      entryNode = node.GetChildNode(i);

      dn = entryNode.GetAttributeValue("dn");

      modSet = new LDAPModificationSet();

      for (int j = 0; j < entryNode.GetChildNodeCount(); j++) {
        changeNode = entryNode.GetChildNode(j);
        changeType = changeNode.GetAttributeValue("type");

        // Types map to modification codes: add to 0, replace to 2 and delete to 1. Every attribute
        // under the change node is added with that one code.
        if (changeType.equalsIgnoreCase("add"))
          modType = 0;
        else if (changeType.equalsIgnoreCase("replace"))
          modType = 2;
        else if (changeType.equalsIgnoreCase("delete")) {
          modType = 1;
        }

        // A delete change with an attribute that has no values yields a modification with no
        // values for that attribute.
        attrSet = getLDAPAttributeSet(changeNode);

        for (int k = 0; k < attrSet.size(); k++) {
          modSet.add(modType, attrSet.elementAt(k));
        }
      }

      try
      {
        // Sending all changes in one request lets the server apply them to the entry together,
        // following LDAP's per-entry modify semantics.
        this.m_ldap.modify(dn, modSet);
      }
      catch (LDAPException e)
      {
        success = false;

        Logger.logError("LDAPTargetConnector.modify: " + e.toString(), this.m_request, null, Logger.WARNING, e);

        Logger.logMessage("LDAPTargetConnector: Modify Failed: (" + e.getLDAPResultCode() + ") " + e.errorCodeToString(), node.genXmlString(), Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("MODIFY", e.getLDAPResultCode(), e.errorCodeToString());
        this.m_connectorResponse.addEntry(new LDAPEntry(dn));
        // The modification set is returned on both paths, so the caller sees exactly what was
        // attempted.
        this.m_connectorResponse.addModificationSet(modSet);
      }

      if (success)
      {
        Logger.logMessage("LDAPTargetConnector: Modify Succeeded", node.genXmlString(), Logger.STANDARD_INFORMATION);

        this.m_connectorResponse.addMethod("MODIFY", 0, "Success");
        this.m_connectorResponse.addEntry(new LDAPEntry(dn));
        this.m_connectorResponse.addModificationSet(modSet);
      }
    }

    Logger.logMessage("LDAPTargetConnector: Finish Modify Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Compares each attribute child of each entry against the server separately. Every comparison
   * produces its own COMPARE result, entry and match flag, so one entry with two attributes yields
   * two results.
   */
  private void compare(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Compare Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    boolean ok = false;
    boolean success = false;
    String dn = null;
    XmlNode entryNode = null;
    XmlNode attrNode = null;

    LDAPAttribute attr = null;

    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      entryNode = node.GetChildNode(i);

      dn = entryNode.GetAttributeValue("dn");

      for (int j = 0; j < entryNode.GetChildNodeCount(); j++) {
        success = true;

        attrNode = entryNode.GetChildNode(j);
        attr = getLDAPAttribute(attrNode);

        try
        {
          // ok is only read on the success path, so a stale value from an earlier comparison never
          // reaches the response.
          ok = this.m_ldap.compare(dn, attr);
        } catch (LDAPException e) {
          success = false;

          Logger.logError("LDAPTargetConnector.compare: " + e.toString(), this.m_request, null, Logger.WARNING, e);

          this.m_connectorResponse.addMethod("COMPARE", e.getLDAPResultCode(), e.errorCodeToString());
          this.m_connectorResponse.addEntry(new LDAPEntry(dn));
          // A failed comparison is reported as not matching, with the server's result code kept in
          // the method record.
          this.m_connectorResponse.addCompare(false, attr);
        }

        if (success) {
          this.m_connectorResponse.addMethod("COMPARE", 0, "Success");
          this.m_connectorResponse.addEntry(new LDAPEntry(dn));
          this.m_connectorResponse.addCompare(ok, attr);
        }
      }
    }

    Logger.logMessage("LDAPTargetConnector: Finish Compare Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Maps each child element name to a connection option, with the element text as its value.
   * Unknown names are ignored. Only failures are recorded in the response, and a non-numeric value
   * for a numeric option throws NumberFormatException, which is not caught here.
   */
  private void setOptions(XmlNode node)
    throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException
  {
    Logger.logMessage("LDAPTargetConnector: Start Set Options Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);

    XmlNode optionNode = null;

    for (int i = 0; i < node.GetChildNodeCount(); i++) {
      optionNode = node.GetChildNode(i);

      String option = optionNode.GetNodeName();
      try {
        if (option.equalsIgnoreCase("follow-referrals"))
          this.m_ldap.setOption(8, new Boolean(optionNode.GetNodeValue()));
        else if (option.equalsIgnoreCase("hop-limit"))
          this.m_ldap.setOption(10, new Integer(optionNode.GetNodeValue()));
        else if (option.equalsIgnoreCase("time-limit"))
          this.m_ldap.setOption(4, new Integer(optionNode.GetNodeValue()));
        else if (option.equalsIgnoreCase("size-limit"))
          this.m_ldap.setOption(3, new Integer(optionNode.GetNodeValue()));
        else if (option.equalsIgnoreCase("max-backlog"))
          this.m_ldap.setOption(30, new Integer(optionNode.GetNodeValue()));
        else if (option.equalsIgnoreCase("batchsize"))
          this.m_ldap.setOption(20, new Integer(optionNode.GetNodeValue()));
        else if (option.equalsIgnoreCase("dereference_aliases")) {
          // Only the text "always" selects the first setting; any other text, including an empty
          // value, selects the other.
          if (optionNode.GetNodeValue().equalsIgnoreCase("always"))
            this.m_ldap.setOption(2, new Integer(3));
          else
            this.m_ldap.setOption(2, new Integer(0));
        }
      }
      catch (LDAPException e)
      {
        Logger.logError("LDAPTargetConnector.setOptions: " + e.toString(), this.m_request, null, Logger.WARNING, e);

        this.m_connectorResponse.addMethod("SET-OPTIONS", e.getLDAPResultCode(), e.errorCodeToString());
      }

    }

    Logger.logMessage("LDAPTargetConnector: Finish Set Option Request", node.genXmlString(), Logger.LOW_IMPORTANCE_INFORMATION);
  }

  /**
   * Reports this connector under the single name "LDAPTarget".
   */
  public ConnectorDataCollection introspectConnector()
  {
    ConnectorDataCollection conCollection = new ConnectorDataCollection();
    ConnectorData conData = new ConnectorData("LDAPTarget");
    conCollection.addConnectorData(conData);
    return conCollection;
  }

  /**
   * Builds one attribute for each child element, in document order; a node with no children gives
   * an empty set.
   */
  private LDAPAttributeSet getLDAPAttributeSet(XmlNode root)
  {
    XmlNode attrNode = null;

    LDAPAttributeSet attrSet = new LDAPAttributeSet();

    for (int i = 0; i < root.GetChildNodeCount(); i++) {
      attrNode = root.GetChildNode(i);

      attrSet.add(getLDAPAttribute(attrNode));
    }

    return attrSet;
  }

  /**
   * An objectclass element takes its values straight from its children's text, with no encoding
   * handling. Any other element is named by its name attribute, and each child value is added as
   * plain text when its encoding attribute is empty, or as decoded bytes when it is base64. A
   * value with any other encoding is not added.
   */
  private LDAPAttribute getLDAPAttribute(XmlNode attrNode)
  {
    LDAPAttribute attr = null;
    String encoding = null;

    MimeBase64Decoder decoder = new MimeBase64Decoder();
    ByteBuf decoded = null;

    if (attrNode.GetNodeName().equalsIgnoreCase("objectclass"))
    {
      attr = new LDAPAttribute("objectclass");

      for (int k = 0; k < attrNode.GetChildNodeCount(); k++) {
        attr.addValue(attrNode.GetChildNode(k).GetNodeValue());
      }

      return attr;
    }
    attr = new LDAPAttribute(attrNode.GetAttributeValue("name"));

    for (int k = 0; k < attrNode.GetChildNodeCount(); k++) {
      encoding = attrNode.GetChildNode(k).GetAttributeValue("encoding");

      if (encoding.equals(""))
        attr.addValue(attrNode.GetChildNode(k).GetNodeValue());
      else if (encoding.equalsIgnoreCase("base64"))
      {
        // A fresh output buffer is made for each value so decoded bytes from earlier values do not
        // carry over, while the decoder itself is shared by all values of this attribute.
        decoded = new ByteBuf();
        decoder.translate(new ByteBuf(attrNode.GetChildNode(k).GetNodeValue()), decoded);

        attr.addValue(decoded.toBytes());
      }

    }

    return attr;
  }
}
