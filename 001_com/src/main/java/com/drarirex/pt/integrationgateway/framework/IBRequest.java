/*
 * Represents one gateway request: routing, identity, security, web-service addressing and
 * connector settings all live in a single RequestInfo, attachments sit in an AttachmentSection,
 * and content sections sit in the inherited list. Data comes in through three parsers:
 * setFromPS_XML reads a raw message carrying a Data payload, setInfoFromXMLString reads the
 * ExternalOperationName layout and setInfoFromOldXMLString reads the MessageName layout. It goes
 * out through the matching writers getInfoXMLString and getOldInfoXMLString. Every parser builds
 * ConnectorInfo near its end through createConnectorInfo, which branches on the direct-gateway
 * flag that the two info parsers set first. Helpers also manage per-thread debug log overrides and
 * assemble WS-ReliableMessaging SOAP envelopes from the content sections.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.common.NameValuePair;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.IBXmlDocument;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.LogOverrideEntry;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.mail.internet.InternetHeaders;

import psft.pt8.logger.Logger;

/**
 * IBRequest is used in Integration Broker; it holds the RequestInfo, the content
 * sections and the attachments of a request.
 */
public class IBRequest extends IBMessage {
	/**
	 * Holds every header value that the parsers read and the writers emit, and most public getters
	 * and setters only delegate to it. setFromPS_XML swaps in a fresh instance, so values set
	 * before that call are lost. The two info parsers only add to the existing instance.
	 */
	RequestInfo requestInfo = new RequestInfo();
	/**
	 * Input-type code for the three-argument constructor. Its switch tests the literal 1 rather
	 * than this field, so changing this value would not change which input is accepted.
	 */
	public static int PS_XML = 1;
	/**
	 * The three operation types that setOperationType and setMessageType accept. They are compared
	 * ignoring case, so SYNC and Sync both pass.
	 */
	public static String PING_MSG_TYPE = "ping";
	public static String SYNC_MSG_TYPE = "sync";
	public static String ASYNC_MSG_TYPE = "async";
	/**
	 * IntegrationGateway protocol HTTP
	 */
	private static final String HTTP_PROTOCOL = "HTTP";
	/**
	 * IntegrationGateway protocol HTTPS
	 */
	private static final String HTTPS_PROTOCOL = "HTTPS";
	/**
	 * IntegrationGateway protocol FTP
	 */
	private static final String FTP_PROTOCOL = "FTP";
	/**
	 * IntegrationGateway protocol FTPS
	 */
	private static final String FTPS_PROTOCOL = "FTPS";
	/**
	 * Connector names and class names that only createConnectorInfoForDirectGatewayRequest
	 * assigns, chosen from the scheme of the URL parameter.
	 */
	private static final String HTTP_CONNECTOR_NAME = "HTTPTARGET";
	private static final String HTTP_CONNECTOR_CLASS_NAME = "HttpTargetConnector";
	private static final String FTP_CONNECTOR_NAME = "FTPTARGET";
	private static final String FTP_CONNECTOR_CLASS_NAME = "FTPTargetConnector";
	//Integration Service prefix in IGProperties
	private static final String ISCSTR = "ig.isc.";
	//Integration Service tools release
	private static final String ISCTOOLSREL = ".toolsRel";
	/**
	 * Used only to report a missing transaction log directory property in deleteThreadedLogFiles.
	 */
	private static Logger psftlogger = Logger
		.getLogger();
	
	/**
	 * Filled from the parsed root node by setFromPS_XML and setInfoFromXMLString, and appended as
	 * the last child of IBInfo by getInfoXMLString. The MessageName layout neither reads nor
	 * writes it.
	 */
	AttachmentSection attachmentSection = new AttachmentSection();
	/**
	 * Arrival time stored by setRequestInTime and read back by getRequestInTime. Nothing else in
	 * this class uses it, and it stays 0 until set.
	 */
	public long timeIn = 0;
	public IBRequest() {
	}
	/**
	 * Hands the whole message to the inherited setContent, whose MessageUnmarshallingException
	 * propagates. The InputStream constructor below does the same with a stream.
	 */
	public IBRequest(String messageContent)
		throws MessageUnmarshallingException {
		setContent(messageContent);
	}
	public IBRequest(InputStream messageContent)
		throws MessageUnmarshallingException {
		setContent(messageContent);
	}
	/**
	 * Builds a request from a raw PS_XML message. Only inputType 1 is accepted; any other value
	 * throws catalog entry 10414. An XmlException raised while parsing is wrapped as 10415,
	 * keeping its message and cause. The caller's headers object is filled in place by
	 * setFromPS_XML.
	 */
	public IBRequest(InternetHeaders internetHeaders, String requestString,
		int inputType) throws MessageUnmarshallingException {
		switch (inputType) {
		// PS_XML
		case 1: {
			try {
				setFromPS_XML(internetHeaders, requestString);
			} catch (XmlException xe) {
				String xeMsg = xe.getMessage();
				// The parser's message is kept after a prefix naming this constructor, and the
				// XmlException stays attached as the cause for logging.
				throw new MessageUnmarshallingException(
					"IBRequest(). " + xeMsg,
					new MessageCatalogEntry(10415), xe);
			}
			break;
		}
		default: {
			// Every input type other than PS_XML ends here. No parsing has happened yet, so the
			// request stays empty.
			throw new MessageUnmarshallingException(
				"IBRequest(). Invalid Xml format specified for constructing IBRequest.",
				new MessageCatalogEntry(10414), null);
		}
		}
	}
	 /**
	  * Cuts the Data payload out of the raw message and parses only the surrounding header XML. It
	  * copies each known element into a new RequestInfo and finally registers the payload as a
	  * content section. Elements it does not find leave the matching fields unset. Only
	  * ExternalOperationName, or its MessageName fallback, is required.
	  */
	 private void setFromPS_XML(InternetHeaders internetHeaders,
	 String requestString) throws MessageUnmarshallingException,
	 XmlException {
	 // An empty or null message fails early with 10406, before the index arithmetic below could
	 // act on it.
	 if ((requestString == null) || (requestString.length() == 0)) {
	 throw new MessageUnmarshallingException(
	 "IBRequest:setFromPS_XML(). XML Message is empty or null.",
	 new MessageCatalogEntry(10406), null);
	 }
	 // This is a plain text search, not XML parsing. The first opening tag and the last closing
	 // tag bound the section, so any ContentSection text repeated in between stays inside it.
	 int contentBeginsAt = requestString.indexOf("<ContentSection>");
	 int contentEndsAt = requestString.lastIndexOf("</ContentSection>");
	 // If either tag is missing, 10403 is thrown naming ContentSection. The Data check below does
	 // the same but names Data.
	 if ((contentBeginsAt == -1) || (contentEndsAt == -1)) {
	 String[] parms = { "ContentSection" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setFromPS_XML(). Invalid content section in IBInfo.",
	 new MessageCatalogEntry(10403, parms), null);
	 }
	 // The Data search starts at the ContentSection tag, so a Data element earlier in the message
	 // is not picked up. The end is the last closing Data tag anywhere in the string.
	 contentBeginsAt = requestString.indexOf("<Data>", contentBeginsAt);
	 contentEndsAt = requestString.lastIndexOf("</Data>");
	 if ((contentBeginsAt == -1) || (contentEndsAt == -1)) {
	 String[] parms = { "Data" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setFromPS_XML(). Invalid content section in IBInfo.",
	 new MessageCatalogEntry(10403, parms), null);
	 }
	 // Takes everything between the tags, untrimmed. For example, <Data> <x/> </Data> yields the
	 // text " <x/> " with its spaces.
	 String contentSection = requestString.substring(contentBeginsAt
	 + "<Data>".length(), contentEndsAt);
	 String trimContentSection = contentSection.trim();
	 // A CDATA wrapper is removed only when the trimmed text is at least ten characters long and
	 // starts with the nine-character marker, matched in any case. The text is taken up to the
	 // last ]]>, so inner markers stay: <![CDATA[<a/>]]> becomes <a/>. With no closing marker, or
	 // shorter text, the untrimmed text is used as it is.
	 if (trimContentSection.length() >= 10) {
	 if (trimContentSection.substring(0, 9).equalsIgnoreCase(
	 "<![CDATA[")) {
	 int endCDATA = trimContentSection.lastIndexOf("]]>");
	 if (endCDATA != -1) {
	 contentSection = trimContentSection.substring(9, endCDATA);
	 }
	 }
	 }
	 // remove the data part before parsing the rest of the message
	 requestString = requestString.substring(0, contentBeginsAt)
	 + requestString.substring(contentEndsAt + "</Data>".length());
	 // By now requestString holds the text before <Data> joined to the text after </Data>, so a
	 // payload that is not well-formed XML never reaches the parser. For example,
	 // <ContentSection><Data>abc</Data></ContentSection> is parsed as
	 // <ContentSection></ContentSection>.
	 IBXmlDocument xmlDoc = new IBXmlDocument();
	 XmlNode rootNode = null;
	 xmlDoc.ParseXmlFromString(requestString);
	 rootNode = xmlDoc.GetDocumentElement();
	 // Replaces any earlier RequestInfo, so fields set through the setters before this parse are
	 // discarded.
	 requestInfo = new RequestInfo();
	 // ExternalOperationName wins when it is present. Otherwise MessageName is required, and a
	 // non-empty MessageVersion is appended after a dot: MessageName PO with MessageVersion V2
	 // gives operation PO.V2. If both names are missing, 10403 is thrown naming
	 // ExternalOperationName.
	 XmlNode tmpNode = rootNode.FindNodeUsingDom("ExternalOperationName");
	 if (tmpNode != null) {
	 requestInfo.setOperationName(tmpNode.GetNodeValue());
	 } else {
	 tmpNode = rootNode.FindNodeUsingDom("MessageName");
	 if (tmpNode == null) {
	 String[] parms = { "ExternalOperationName" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setFromPS_XML(). ExternalOperationName is a required field.",
	 new MessageCatalogEntry(10403, parms), null);
	 }
	 String msgName = tmpNode.GetNodeValue();
	 tmpNode = rootNode.FindNodeUsingDom("MessageVersion");
	 if ((tmpNode != null) && (tmpNode.GetNodeValue().length() > 0)) {
	 msgName = msgName + "." + tmpNode.GetNodeValue();
	 }
	 requestInfo.setOperationName(msgName);
	 }
	 // Reads OperationType, falling back to MessageType. The value is stored without the ping,
	 // sync or async check that setOperationType applies.
	 tmpNode = rootNode.FindNodeUsingDom("OperationType");
	 if (tmpNode != null) {
	 requestInfo.setOperationType(tmpNode.GetNodeValue());
	 } else {
	 tmpNode = rootNode.FindNodeUsingDom("MessageType");
	 if (tmpNode != null) {
	 requestInfo.setOperationType(tmpNode.GetNodeValue());
	 }
	 }
	 // TransactionID goes to the inherited setter rather than RequestInfo, so getTransactionID
	 // sees it.
	 tmpNode = rootNode.FindNodeUsingDom("TransactionID");
	 if (tmpNode != null) {
	 setTransactionID(tmpNode.GetNodeValue());
	 }
	 // Attachments are read from the same parsed root, which no longer contains the payload text.
	 attachmentSection.setAttachmentSection(rootNode);
	 // Each From child maps onto one RequestInfo field and is set only when its element exists, so
	 // absent elements keep the fresh RequestInfo's defaults.
	 tmpNode = rootNode.FindNodeUsingDom("From/RequestingNode");
	 if (tmpNode != null) {
	 requestInfo.setRequestingNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/Password");
	 if (tmpNode != null) {
	 requestInfo.setPassword(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigUser");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingUser(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigNode");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigProcess");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingProcess(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/ExternalMessageID");
	 if (tmpNode != null) {
	 requestInfo.setExternalMessageID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigTimeStamp");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingTimeStamp(tmpNode.GetNodeValue());
	 }
	 // SubQueue, Queue, PublishNode and VisitedNodes are looked up at root level, not under From.
	 tmpNode = rootNode.FindNodeUsingDom("SubQueue");
	 if (tmpNode != null) {
	 requestInfo.setSubQueue(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("Queue");
	 if (tmpNode != null) {
	 requestInfo.setQueue(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("PublishNode");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("VisitedNodes");
	 if (tmpNode != null) {
	 requestInfo.setVisitedNodes(tmpNode.GetNodeValue());
	 }
	 // Every DestinationNode child of To that has a value is added in document order. Other
	 // children and valueless ones are skipped, and a repeated name is passed on as many times as
	 // it appears.
	 tmpNode = rootNode.FindNodeUsingDom("To");
	 if (tmpNode != null) {
	 for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
	 XmlNode destNode = tmpNode.GetChildNode(i);
	 if ((destNode != null)
	 && (destNode.GetNodeName().equals("DestinationNode"))
	 && (destNode.GetNodeValue() != null)) {
	 requestInfo.addDestinationNode(destNode.GetNodeValue());
	 }
	 }
	 }
	 // FinalDestinationNode is a child of To, but the loop above tests element names, so it is
	 // never also added as a DestinationNode.
	 tmpNode = rootNode.FindNodeUsingDom("To/FinalDestinationNode");
	 if (tmpNode != null) {
	 requestInfo.setFinalDestinationNode(tmpNode.GetNodeValue());
	 }
	 // The connector info comes from the Connector element. The direct-gateway branch inside
	 // createConnectorInfo applies only if that flag was already set before this constructor ran,
	 // because this parser never sets it.
	 requestInfo.setConnectorInfo(createConnectorInfo(rootNode));
	 tmpNode = rootNode
	 .FindNodeUsingDom("ContentSections/ContentSection/NonRepudiation");
	 // Only the exact value Y turns non-repudiation on; y or Yes leave it false.
	 boolean nonRepudiation = false;
	 if ((tmpNode != null) && (tmpNode.GetNodeValue() != null)
	 && (tmpNode.GetNodeValue().equals("Y"))) {
	 nonRepudiation = true;
	 }
	 // The encoding, length and encodedlength headers go into the caller's InternetHeaders before
	 // addContentSection runs below, so the new section carries them. getUncompressedLength later
	 // reads encoding and length from these headers to decide on inflation.
	 tmpNode = rootNode
	 .FindNodeUsingDom("ContentSections/ContentSection/Headers/encoding");
	 if ((tmpNode != null) && (tmpNode.GetNodeValue() != null)) {
	 internetHeaders.addHeader("encoding", tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode
	 .FindNodeUsingDom("ContentSections/ContentSection/Headers/length");
	 if ((tmpNode != null) && (tmpNode.GetNodeValue() != null)) {
	 internetHeaders.addHeader("length", tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode
	 .FindNodeUsingDom("ContentSections/ContentSection/Headers/encodedlength");
	 if ((tmpNode != null) && (tmpNode.GetNodeValue() != null)) {
	 internetHeaders.addHeader("encodedlength", tmpNode.GetNodeValue());
	 }
	 // MessageVersion under the content section becomes the version header, copied whenever the
	 // element exists.
	 tmpNode = rootNode
	 .FindNodeUsingDom("ContentSections/ContentSection/MessageVersion");
	 if (tmpNode != null) {
	 internetHeaders.addHeader("version", tmpNode.GetNodeValue());
	 }
	 // An empty payload adds no content section at all, so getContentSectionCount stays as it was.
	 if ((contentSection != null) && (contentSection.length() != 0)) {
	 addContentSection(internetHeaders, contentSection, nonRepudiation);
	 }
	 // The message version comes from Headers/version, a different path from the MessageVersion
	 // copied into the version header above.
	 tmpNode = rootNode
	 .FindNodeUsingDom("ContentSections/ContentSection/Headers/version");
	 if (tmpNode != null) {
	 requestInfo.setMsgVersion(tmpNode.GetNodeValue());
	 }
	 // Segment order, conversation and chunk values are kept as strings exactly as read, with no
	 // numeric check.
	 tmpNode = rootNode.FindNodeUsingDom("From/SegmentsUnOrder");
	 if (tmpNode != null) {
	 requestInfo.setSegmentsUnOrder(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/ConversationID");
	 if (tmpNode != null) {
	 requestInfo.setConversationID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/DataChunk");
	 if (tmpNode != null) {
	 requestInfo.setDataChunk(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/DataChunkCount");
	 if (tmpNode != null) {
	 requestInfo.setDataChunkCount(tmpNode.GetNodeValue());
	 }
	 // WS-Addressing values are copied verbatim from From. RelatesTo is not read in this format;
	 // setInfoFromXMLString reads it.
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-MessageID");
	 if (tmpNode != null) {
	 requestInfo.setWSAMessageID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-ReplyTo");
	 if (tmpNode != null) {
	 requestInfo.setWSAReplyTo(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-To");
	 if (tmpNode != null) {
	 requestInfo.setWSATo(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-Action");
	 if (tmpNode != null) {
	 requestInfo.setWSAAction(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-FaultTo");
	 if (tmpNode != null) {
	 requestInfo.setWSAFaultTo(tmpNode.GetNodeValue());
	 }
	 // Get all the security header values for Web Service invocation
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenType");
	 // Sentinel values are dropped. A token type of NONE, or N for encrypted and signed, leaves
	 // the field null, so getInfoXMLString omits that element. Any other value is stored,
	 // including lowercase none.
	 String nodeValue = "";
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if ((nodeValue != null) && (!nodeValue.equals("NONE"))) {
	 requestInfo.setWSTokenType(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenEncrypted");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if ((nodeValue != null) && (!nodeValue.equals("N"))) {
	 requestInfo.setWSTokenEncrypted(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenSigned");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if ((nodeValue != null) && (!nodeValue.equals("N"))) {
	 requestInfo.setWSTokenSigned(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenEncryptLevel");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setWSTokenEncryptLevel(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSRequestAliasName");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setWSRequestAliasName(tmpNode.GetNodeValue());
	 }
	 }

	 // Get all the SAML values for Web Service invocation
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-CertAlias");
	 // SAML values are copied whenever their element exists with a value. No sentinel is filtered
	 // here, unlike the token flags above.
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLCertAlias(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-QualifierName");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLQualifierName(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-SubjectName");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLSubjectName(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-Issuer");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLIssuer(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-Signature");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLSignature(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-TokenData");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLTokenData(tmpNode.GetNodeValue());
	 }
	 }
	 }
	// Returns the uncompressed length of the content section, or -1 if it must stay compressed
	private int getUncompressedLength(ContentSectionInfo csi) {
		// Returns the declared length only when the section is not non-repudiated, the connector
		// header sendUncompressed is exactly Y, and the section encoding is base64(deflate). For
		// example, length 2048 with those settings returns 2048. Any failure is swallowed and
		// gives -1, which getContentSectionAt treats as leaving the text unchanged; this covers a
		// missing header, a null header array and a non-numeric length.
		try
		{
			String sendUncompressed = getConnectorInfo().getHeader("sendUncompressed");
			InternetHeaders ih = csi.getAllInternetHeaders();
			String contentSectionEncoding = (ih.getHeader("encoding"))[0];
			int length = Integer.parseInt((ih.getHeader("length"))[0]);
			if (!csi.isNonRepudiation() && sendUncompressed.equals("Y") &&
				contentSectionEncoding.equals("base64(deflate)"))
			{
				return length;
			}
		} catch (Exception e) {
		}
		return -1;
	}


	/**
	 * Inflates a compressed section on the fly: when getUncompressedLength yields a length,
	 * MiscUtil.psUncompress is applied with it. A null stored section is returned as null. Any
	 * error while inflating is swallowed and the stored text is returned unchanged, so callers
	 * cannot tell whether inflation happened.
	 */
	@Override
	public String getContentSectionAt(int index) throws MessageMarshallingException
	{
		String result = super.getContentSectionAt(index);
		if (result != null)
		{
			try
			{
				ContentSectionInfo csi = getContentSectionInfoAt(index);
				int length = getUncompressedLength(csi);
				if (length != -1)
				{
					result = MiscUtil.psUncompress(result, length);
				}
			} catch (Exception e) {
			}
		}
		return result;
	}


	/**
	 * To get the Transaction details in an XML String format.
	 * 
	 * @return infoString - transaction details in an XML String foramt
	 * @exception MessageMarshallingException
	 *                 If one of the Request parameters is not set
	 **/
	@Override
	protected String getInfoXMLString() throws MessageMarshallingException {
		// Serializes the request into the ExternalOperationName layout by plain string
		// concatenation; setInfoFromXMLString reads this layout back. A null or empty operation
		// name throws 10403 before anything is built.
		if ((requestInfo.getOperationName() == null)
			|| (requestInfo.getOperationName().length() == 0)) {
			String[] parms = { "ExternalOperationName" };
			throw new MessageMarshallingException(
				"IBRequest:getInfoXMLString(). ExternalOperationName is a required field.",
				new MessageCatalogEntry(10403, parms), null);
		}
		// Most values are wrapped in CDATA so markup characters survive. Values written without
		// CDATA, such as OperationType, Protocol, the token flags and the timestamp, would break
		// the XML if they held < or &.
		String infoString = "<?xml version=\"1.0\"?><IBInfo><ExternalOperationName><![CDATA["
			+ requestInfo.getOperationName() + "]]></ExternalOperationName>";
		// The type is lowercased on output, so SYNC set through setOperationType is written as
		// sync.
		if (requestInfo.getOperationType() != null) {
			infoString += ("<OperationType>"
				+ requestInfo.getOperationType().toLowerCase() + "</OperationType>");
		}
		// RESTTransaction is written without CDATA and read back from the root by
		// setInfoFromXMLString.
		if (requestInfo.getRESTTransaction() != null) {
			infoString += ("<RESTTransaction>"
				+ requestInfo.getRESTTransaction() + "</RESTTransaction>");
		}
		// The transaction ID comes from the inherited getter, not from RequestInfo.
		if (getTransactionID() != null) {
			infoString += ("<TransactionID><![CDATA[" + getTransactionID() + "]]></TransactionID>");
		}
		//publish node
		if (requestInfo.getPublishNode() != null) {
			infoString += ("<PublishNode><![CDATA["
				+ requestInfo.getPublishNode() + "]]></PublishNode>");
		}
		if (requestInfo.getQueue() != null) {
			infoString += ("<Queue><![CDATA[" + requestInfo.getQueue() + "]]></Queue>");
		}
		if (requestInfo.getSubQueue() != null) {
			infoString += ("<SubQueue><![CDATA[" + requestInfo.getSubQueue()
				+ "]]></SubQueue>");
		}
		if (requestInfo.getVisitedNodes() != null) {
			infoString += ("<VisitedNodes><![CDATA[" + requestInfo.getVisitedNodes()
				+ "]]></VisitedNodes>");
		}
		// The session ID is nested as HttpSession/SessionID, the path setInfoFromXMLString reads.
		if (requestInfo.getHttpSessionID() != null) {
			infoString += ("<HttpSession><SessionID><![CDATA["
				+ requestInfo.getHttpSessionID() + "]]></SessionID></HttpSession>");
		}
		// From stays open until after the WS-RM block. Everything appended up to there, including
		// HTTP method and URI resource, is nested in From, matching the From/... paths the parsers
		// search.
		infoString += "<From>";
		// RequestingNode
		if (requestInfo.getRequestingNode() != null) {
			infoString += ("<RequestingNode><![CDATA["
				+ requestInfo.getRequestingNode() + "]]></RequestingNode>");
		}
		// RequestingNodeDescription
		if (requestInfo.getRequestingNodeDescription() != null) {
			infoString += ("<RequestingNodeDescription><![CDATA["
				+ requestInfo.getRequestingNodeDescription() + "]]></RequestingNodeDescription>");
		}
		if (requestInfo.getProtocol() != null) {
			infoString += ("<Protocol>" + requestInfo.getProtocol() + "</Protocol>");
		}
		// Password
		if (requestInfo.getPassword() != null) {
			// The password is written as NodePassword here, while getOldInfoXMLString writes
			// Password. Each parser reads its own name.
			infoString += ("<NodePassword><![CDATA[" + requestInfo.getPassword()
				+ "]]></NodePassword>");
		}
		if (requestInfo.getExternalUserName() != null) {
			infoString += ("<ExternalUserName><![CDATA["
				+ requestInfo.getExternalUserName() + "]]></ExternalUserName>");
		}
		if (requestInfo.getExternalUserPassword() != null) {
			infoString += ("<ExternalUserPassword><![CDATA["
				+ requestInfo.getExternalUserPassword() + "]]></ExternalUserPassword>");
		}
		if (requestInfo.getAuthToken() != null) {
			infoString += ("<AuthToken><![CDATA[" + requestInfo.getAuthToken()
				+ "]]></AuthToken>");
		}
		// The WS-Addressing elements are written as ReplyTo, MessageID, RelatesTo, To, Action,
		// FaultTo. The parser looks each one up by path, so this order is not needed to read them
		// back.
		if (requestInfo.getWSAReplyTo() != null) {
			infoString += ("<WSA-ReplyTo><![CDATA["
				+ requestInfo.getWSAReplyTo() + "]]></WSA-ReplyTo>");
		}
		if (requestInfo.getWSAMessageID() != null) {
			infoString += ("<WSA-MessageID><![CDATA["
				+ requestInfo.getWSAMessageID() + "]]></WSA-MessageID>");
		}
		if (requestInfo.getWSARelatesTo() != null) {
			infoString += ("<WSA-RelatesTo><![CDATA["
				+ requestInfo.getWSARelatesTo() + "]]></WSA-RelatesTo>");
		}
		if (requestInfo.getWSATo() != null) {
			infoString += ("<WSA-To><![CDATA["
				+ requestInfo.getWSATo() + "]]></WSA-To>");
		}
		if (requestInfo.getWSAAction() != null) {
			infoString += ("<WSA-Action><![CDATA["
				+ requestInfo.getWSAAction() + "]]></WSA-Action>");
		}
		if (requestInfo.getWSAFaultTo() != null) {
			infoString += ("<WSA-FaultTo><![CDATA["
				+ requestInfo.getWSAFaultTo() + "]]></WSA-FaultTo>");
		}
		// Write out the security token info for Integration Broker
		// WS-Security elements
		infoString = infoString + "<WS-Security>";
		// The WS-Security wrapper is written even when none of its children are set, giving an
		// empty element.
		if (requestInfo.getWSTokenType() != null) {
			infoString += ("<WSTokenType><![CDATA["
				+ requestInfo.getWSTokenType() + "]]></WSTokenType>");
		}

		if (requestInfo.getWSTokenEncrypted() != null) {
			infoString += ("<WSTokenEncrypted>"
				+ requestInfo.getWSTokenEncrypted() + "</WSTokenEncrypted>");
		}

		if (requestInfo.getWSTokenSigned() != null) {
			infoString += ("<WSTokenSigned>"
				+ requestInfo.getWSTokenSigned() + "</WSTokenSigned>");
		}
		if (requestInfo.getWSTokenEncryptLevel() != null) {
			infoString += ("<WSTokenEncryptLevel>"
				+ requestInfo.getWSTokenEncryptLevel() + "</WSTokenEncryptLevel>");
		}
		if (requestInfo.getWSRequestAliasName() != null) {
			infoString += ("<WSRequestAliasName><![CDATA["
				+ requestInfo.getWSRequestAliasName() + "]]></WSRequestAliasName>");
		}
		infoString = infoString + "</WS-Security>";

		// Write out the SAML info for Integration
		if (requestInfo.getSAMLCertAlias() != null) {
			// The SAML elements sit directly under From, outside WS-Security, matching the
			// From/SAML-... paths the parsers use.
			infoString += ("<SAML-CertAlias><![CDATA["
				+ requestInfo.getSAMLCertAlias() + "]]></SAML-CertAlias>");
		}
		if (requestInfo.getSAMLQualifierName() != null) {
			infoString += ("<SAML-QualifierName><![CDATA["
				+ requestInfo.getSAMLQualifierName() + "]]></SAML-QualifierName>");
		}
		if (requestInfo.getSAMLIssuer() != null) {
			infoString += ("<SAML-Issuer><![CDATA["
				+ requestInfo.getSAMLIssuer() + "]]></SAML-Issuer>");
		}
		if (requestInfo.getSAMLSubjectName() != null) {
			infoString += ("<SAML-SubjectName><![CDATA["
				+ requestInfo.getSAMLSubjectName() + "]]></SAML-SubjectName>");
		}
		if (requestInfo.getSAMLSignature() != null) {
			infoString += ("<SAML-Signature><![CDATA["
				+ requestInfo.getSAMLSignature() + "]]></SAML-Signature>");
		}
		if (requestInfo.getSAMLTokenData() != null) {
			infoString += ("<SAML-TokenData><![CDATA["
				+ requestInfo.getSAMLTokenData() + "]]></SAML-TokenData>");
		}
		//HttpMethod
		if (requestInfo.getHTTPMethod() != null) {
			// HTTP method, URI resource and resource index are read back from From/HttpMethod,
			// From/URIResource and From/URIResourceIndex.
			infoString += ("<HttpMethod>"
				+ requestInfo.getHTTPMethod() + "</HttpMethod>");
		}
		//URIResource
		if (requestInfo.getURIResource() != null) {
			infoString += ("<URIResource><![CDATA["
				+ requestInfo.getURIResource() + "]]></URIResource>");
		}
		//URIResourceIndex
		if (requestInfo.getURIResourceIndex() != null) {
			infoString += ("<URIResourceIndex>"
				+ requestInfo.getURIResourceIndex() + "</URIResourceIndex>");
		}
		// DistinguishedName
		if (requestInfo.getDistinguishedName() != null) {
			// The distinguished name is written as NodeDN here and as DN in the MessageName
			// layout.
			infoString += ("<NodeDN><![CDATA["
				+ requestInfo.getDistinguishedName() + "]]></NodeDN>");
		}
		// OriginatingUser
		if (requestInfo.getOriginatingUser() != null) {
			infoString += ("<OrigUser><![CDATA["
				+ requestInfo.getOriginatingUser() + "]]></OrigUser>");
		}
		// OriginatingNode
		if (requestInfo.getOriginatingNode() != null) {
			infoString += ("<OrigNode><![CDATA["
				+ requestInfo.getOriginatingNode() + "]]></OrigNode>");
		}
		// OriginatingProcess
		if (requestInfo.getOriginatingProcess() != null) {
			infoString += ("<OrigProcess><![CDATA["
				+ requestInfo.getOriginatingProcess() + "]]></OrigProcess>");
		}
		// OriginatingTimeStamp
		if (requestInfo.getOriginatingTimeStamp() != null) {
			infoString += ("<OrigTimeStamp>"
				+ requestInfo.getOriginatingTimeStamp() + "</OrigTimeStamp>");
		}
		// ExternalMessageID
		if (requestInfo.getExternalMessageID() != null) {
			infoString += ("<ExternalMessageID><![CDATA["
				+ requestInfo.getExternalMessageID() + "]]></ExternalMessageID>");
		}

		// Timeout and segment order are written as bare text, without CDATA.
		if (requestInfo.getSyncServiceTimeout() != null) {
			infoString += ("<SyncServiceTimeout>"
				+ requestInfo.getSyncServiceTimeout() + "</SyncServiceTimeout>");
		}
		if (requestInfo.getSegmentsUnOrder() != null) {
			infoString += ("<SegmentsUnOrder>"
				+ requestInfo.getSegmentsUnOrder() + "</SegmentsUnOrder>");
		}
		if (requestInfo.getConversationID() != null) {
			infoString += ("<ConversationID><![CDATA["
				+ requestInfo.getConversationID() + "]]></ConversationID>");
		}
		// Next data chunk
		if (requestInfo.getDataChunk() != null) {
			infoString += ("<DataChunk><![CDATA["
				+ requestInfo.getDataChunk() + "]]></DataChunk>");
		}
		// Data chunk count
		if (requestInfo.getDataChunkCount() != null) {
			infoString += ("<DataChunkCount><![CDATA["
				+ requestInfo.getDataChunkCount() + "]]></DataChunkCount>");
		}
		
		if (requestInfo.getInReplyToID() != null) {
			infoString += ("<InReplyToID><![CDATA["
				+ requestInfo.getInReplyToID() + "]]></InReplyToID>");
		}

		// The WS-RM block is emitted only for a non-empty action. The two message numbers are
		// written only when non-empty, so an empty string is treated like unset.
		if (requestInfo.getWSRMAction() != null
			&& requestInfo.getWSRMAction().length() > 0) {

			//Create the WS-RM tag if there is a WS-RM Action
			infoString += ("<WS-RM>");

			// WS-RM Action
			if (requestInfo.getWSRMAction() != null) {
				infoString += ("<Action><![CDATA["
					+ requestInfo.getWSRMAction() + "]]></Action>");
			}

			// WS-RM AcksTo
			if (requestInfo.getWSRMAcksTo() != null) {
				infoString += ("<AcksTo><![CDATA["
					+ requestInfo.getWSRMAcksTo() + "]]></AcksTo>");
			}

			// WS-RM Duration
			if (requestInfo.getWSRMDuration() != null) {
				infoString += ("<Duration><![CDATA["
					+ requestInfo.getWSRMDuration() + "]]></Duration>");
			}

			// WS-RM Identifier
			if (requestInfo.getWSRMIdentifier() != null) {
				infoString += ("<SequenceID><![CDATA["
					+ requestInfo.getWSRMIdentifier() + "]]></SequenceID>");
			}

			// WS-RM LastMsgNumber
			if (requestInfo.getWSRMLastMsgNumber() != null
				&& requestInfo.getWSRMLastMsgNumber().length() > 0) {
				infoString += ("<LastMessageNumber>"
					+ requestInfo.getWSRMLastMsgNumber() + "</LastMessageNumber>");
			}

			// WS-RM MessageNumber
			if (requestInfo.getWSRMMessageNumber() != null
				&& requestInfo.getWSRMMessageNumber().length() > 0) {
				infoString += ("<MessageNumber>"
					+ requestInfo.getWSRMMessageNumber() + "</MessageNumber>");
			}

			//Close the WS-RM tag
			infoString += ("</WS-RM>");

		} //end if wsrm action is set

		// destination nodes and query string arguments
		infoString = infoString + "</From>" + requestInfo.getDestinationNodesString()
			+ requestInfo.getQSArgString();
		// Cookies
		if (getCookies() != null) {
			// Cookies and PathInfo follow To and QStrArgs at root level, where the parsers look
			// for them without a From prefix.
			infoString += ("<Cookies><![CDATA[" + getCookies()
				+ "]]></Cookies>");
		}
		// PathInfo
		if (requestInfo.getPathInfo() != null) {
			infoString += ("<PathInfo><![CDATA[" + requestInfo.getPathInfo()
				+ "]]></PathInfo>");
		}
		// Content Section
		infoString = infoString + getContentSectionsInfoString()
			// INTERNALINFO
			+ requestInfo.getInternalInfoString()
			// CONNECTOR INFO
			+ requestInfo.getConnectorInfo().toXMLNodeString();
		
		// The profile block is added only when its flag is on. getIBProfile must return an object
		// here; both info parsers always install one, switched on or off.
		if (requestInfo.getIBProfile().isProfileOn) {
			infoString = infoString + requestInfo.getIBProfile().getIBProfileXMLString();
		}

		// Attachments form the last child, written just before the root element closes.
		infoString = infoString + attachmentSection.getAttachmentSection();

		infoString += "</IBInfo>";
		return infoString;
	}
	/**
	 * Reads the Connector element into a new ConnectorInfo, or hands the whole job to
	 * createConnectorInfoForDirectGatewayRequest for direct gateway requests. Without a Connector
	 * element the result is an empty ConnectorInfo. With one, ConnectorClassName is required: a
	 * missing element throws 10403 and an element with no value throws 10404.
	 */
	private ConnectorInfo createConnectorInfo(XmlNode rootNode) throws MessageUnmarshallingException, XmlException {
	 ConnectorInfo ci = new ConnectorInfo();
	 // FOR DIRECT GATEWAY REQUEST
	 if (isDirectGatewayRequest()) {
	 ci = createConnectorInfoForDirectGatewayRequest(rootNode);
	 return ci;
	 }
	 XmlNode connectorNode = rootNode.FindNodeUsingDom("Connector");
	 if (connectorNode != null) {
	 XmlNode tmpNode = connectorNode.FindNodeUsingDom("ConnectorName");
	 if (tmpNode != null) {
	 ci.setConnectorName(tmpNode.GetNodeValue());
	 }
	 try {
	 tmpNode = connectorNode.FindNodeUsingDom("ConnectorClassName");
	 if (tmpNode == null) {
	 String[] parms = { "ConnectorClassName" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:createConnectorInfo(). ConnectorClassName is a required field.",
	 new MessageCatalogEntry(10403, parms), null);
	 }
	 if (tmpNode.GetNodeValue() == null) {
	 String[] parms = { "ConnectorClassName" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:createConnectorInfo(). ConnectorClassName is a required field.",
	 new MessageCatalogEntry(10404, parms), null);
	 }
	 // The class name is stored as given; whether it names a loadable class is not tested here.
	 ci.setConnectorClassName(tmpNode.GetNodeValue());
	 } catch (MessageUnmarshallingException mue) {
	 throw mue;
	 }
	 tmpNode = connectorNode.FindNodeUsingDom("RemoteFrameworkURL");
	 if (tmpNode != null) {
	 ci.setRemoteFrameworkURL(tmpNode.GetNodeValue());
	 }
	 // Only ConnectorParam children count, and each must have both Name and Value elements, or
	 // 10410 is thrown. A parameter whose Name has no value is silently skipped, and a missing
	 // value becomes the empty string; for example, Name URL with an empty Value stores URL as "".
	 tmpNode = connectorNode.FindNodeUsingDom("ConnectorParameters");
	 if (tmpNode != null) {
	 for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
	 XmlNode parmNode = tmpNode.GetChildNode(i);
	 if ((parmNode != null)
	 && (parmNode.GetNodeName().equals("ConnectorParam"))) {
	 XmlNode parmNameNode = parmNode.FindNodeUsingDom("Name");
	 if (parmNameNode == null) {
	 String[] parms = { "Name", "ConnectorParam" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:createConnectorInfo(). Missing Name node inside Connector Parameters.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 XmlNode parmValueNode = parmNode.FindNodeUsingDom("Value");
	 if (parmValueNode == null) {
	 String[] parms = { "Value", "ConnectorParam" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:createConnectorInfo(). Missing Value node inside Connector parameters.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 String parmName = parmNameNode.GetNodeValue();
	 if (parmName != null) {
	 String parmValue = parmValueNode.GetNodeValue();
	 if (parmValue == null) {
	 parmValue = "";
	 }
	 ci.setField(parmName, parmValue);
	 }
	 }
	 }
	 // if tmpNode, 'ConnectorParameters'
	 }
	 // Headers follow the same rules as parameters but are stored with addHeader instead of
	 // setField. getUncompressedLength reads sendUncompressed from these headers.
	 tmpNode = connectorNode.FindNodeUsingDom("ConnectorHeaders");
	 if (tmpNode != null) {
	 for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
	 XmlNode parmNode = tmpNode.GetChildNode(i);
	 if ((parmNode != null)
	 && (parmNode.GetNodeName().equals("Header"))) {
	 XmlNode parmNameNode = parmNode.FindNodeUsingDom("Name");
	 if (parmNameNode == null) {
	 String[] parms = { "Name", "Header" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:createConnectorInfo(). Missing Name node inside Header.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 XmlNode parmValueNode = parmNode.FindNodeUsingDom("Value");
	 if (parmValueNode == null) {
	 String[] parms = { "Value", "Header" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:createConnectorInfo(). Missing value node inside Header.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 String parmName = parmNameNode.GetNodeValue();
	 if (parmName != null) {
	 String parmValue = parmValueNode.GetNodeValue();
	 if (parmValue == null) {
	 parmValue = "";
	 }
	 ci.addHeader(parmName, parmValue);
	 }
	 }
	 }
	 } // if tmpNode, 'ConnectorHeaders'
	 } // if connectorNode
	 return ci;
	}
	 /**
	  * Reads the ExternalOperationName layout written by getInfoXMLString, adding to the existing
	  * RequestInfo and content section list rather than replacing them. The direct-gateway flag is
	  * read first because createConnectorInfo, called near the end, branches on it. Everything
	  * else is parsed only when ExternalOperationName exists; without it, control falls to the
	  * 10403 exception at the end.
	  */
	 @Override
	 protected void setInfoFromXMLString(String infoXMLString)
	 throws MessageUnmarshallingException, XmlException {
	 IBXmlDocument xmlDoc = new IBXmlDocument();
	 xmlDoc.ParseXmlFromString(infoXMLString);
	 XmlNode rootNode = xmlDoc.GetDocumentElement();
	 // Only Y, in any case, sets the flag. Nothing here clears it, so an earlier true value
	 // survives.
	 XmlNode tmpNode = rootNode.FindNodeUsingDom("From/DirectGatewayRequest");
	 if ((tmpNode != null) && (tmpNode.GetNodeValue() != null)
	 && (tmpNode.GetNodeValue().equalsIgnoreCase("Y"))) {
	 setDirectGatewayRequest(true);
	 }
	 tmpNode = rootNode.FindNodeUsingDom("ExternalOperationName");
	 if (tmpNode != null) {
	 requestInfo.setOperationName(tmpNode.GetNodeValue());
	 tmpNode = rootNode.FindNodeUsingDom("OperationType");
	 if (tmpNode != null) {
	 requestInfo.setOperationType(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("RESTTransaction");
	 if (tmpNode != null) {
	 requestInfo.setRESTTransaction(tmpNode.GetNodeValue());
	 }
	 // The same TransactionID value is recorded both as the response transaction ID and as this
	 // request's own ID.
	 tmpNode = rootNode.FindNodeUsingDom("TransactionID");
	 if (tmpNode != null) {
	 setResponseTransactionID(tmpNode.GetNodeValue());
	 setTransactionID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("HttpSession/SessionID");
	 if (tmpNode != null) {
	 requestInfo.setHttpSessionID(tmpNode.GetNodeValue());
	 }
	 attachmentSection.setAttachmentSection(rootNode);
	 // set Source Node Tools Rel# and the requesting node
	 tmpNode = rootNode.FindNodeUsingDom("From/RequestingNode");
	 // Besides being stored, the requesting node name is used by setSrcNodeToolsRel to look up
	 // that node's tools release in the gateway properties.
	 if (tmpNode != null) {
	 setSrcNodeToolsRel(tmpNode.GetNodeValue());
	 requestInfo.setRequestingNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/RequestingNodeDescription");
	 if (tmpNode != null) {
	 requestInfo.setRequestingNodeDescription(tmpNode.GetNodeValue());
	 }
	 // The password is read from NodePassword, the name getInfoXMLString writes.
	 tmpNode = rootNode.FindNodeUsingDom("From/NodePassword");
	 if (tmpNode != null) {
	 requestInfo.setPassword(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/ExternalUserName");
	 if (tmpNode != null) {
	 requestInfo.setExternalUserName(tmpNode.GetNodeValue());
	 }

	 tmpNode = rootNode.FindNodeUsingDom("From/ExternalUserPassword");
	 if (tmpNode != null) {
	 requestInfo.setExternalUserPassword(tmpNode.GetNodeValue());
	 }

	 tmpNode = rootNode.FindNodeUsingDom("From/AuthToken");
	 if (tmpNode != null) {
	 requestInfo.setAuthToken(tmpNode.GetNodeValue());
	 }

	 tmpNode = rootNode.FindNodeUsingDom("From/InReplyToID");
	 if (tmpNode != null) {
	 requestInfo.setInReplyToID(tmpNode.GetNodeValue());
	 }

	 // NodeDN fills the distinguished name, mirroring the writer.
	 tmpNode = rootNode.FindNodeUsingDom("From/NodeDN");
	 if (tmpNode != null) {
	 requestInfo.setDistinguishedName(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigUser");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingUser(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigNode");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigProcess");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingProcess(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/OrigTimeStamp");
	 if (tmpNode != null) {
	 requestInfo.setOriginatingTimeStamp(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/ExternalMessageID");
	 if (tmpNode != null) {
	 requestInfo.setExternalMessageID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SyncServiceTimeout");
	 if (tmpNode != null) {
	 requestInfo.setSyncServiceTimeout(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/AuthToken");
	 if (tmpNode != null) {
	 requestInfo.setAuthToken(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SegmentsUnOrder");
	 if (tmpNode != null) {
	 requestInfo.setSegmentsUnOrder(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/ConversationID");
	 if (tmpNode != null) {
	 requestInfo.setConversationID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/DataChunk");
	 if (tmpNode != null) {
	 requestInfo.setDataChunk(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/DataChunkCount");
	 if (tmpNode != null) {
	 requestInfo.setDataChunkCount(tmpNode.GetNodeValue());
	 }

	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-MessageID");
	 if (tmpNode != null) {
	 requestInfo.setWSAMessageID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-RelatesTo");
	 if (tmpNode != null) {
	 requestInfo.setWSARelatesTo(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-ReplyTo");
	 if (tmpNode != null) {
	 requestInfo.setWSAReplyTo(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-To");
	 if (tmpNode != null) {
	 requestInfo.setWSATo(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-Action");
	 if (tmpNode != null) {
	 requestInfo.setWSAAction(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WSA-FaultTo");
	 if (tmpNode != null) {
	 requestInfo.setWSAFaultTo(tmpNode.GetNodeValue());
	 }
	 // DestinationNode children are added to the list as in setFromPS_XML. The To/DestinationNode
	 // lookup below also stores the node that path finds as the single destination node.
	 tmpNode = rootNode.FindNodeUsingDom("To");
	 if (tmpNode != null) {
	 for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
	 XmlNode destNode = tmpNode.GetChildNode(i);
	 if ((destNode != null)
	 && (destNode.GetNodeName().equals("DestinationNode"))
	 && (destNode.GetNodeValue() != null)) {
	 requestInfo.addDestinationNode(destNode.GetNodeValue());
	 }
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("To/AppServerDomain");
	 if (tmpNode != null) {
	 requestInfo.setAppServerDomain(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("To/FinalDestinationNode");
	 if (tmpNode != null) {
	 requestInfo.setFinalDestinationNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("To/DestinationNode");
	 if (tmpNode != null) {
	 requestInfo.setDestinationNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("Cookies");
	 if (tmpNode != null) {
	 setCookies(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("PathInfo");
	 if (tmpNode != null) {
	 setPathInfo(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("SubQueue");
	 if (tmpNode != null) {
	 requestInfo.setSubQueue(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("Queue");
	 if (tmpNode != null) {
	 requestInfo.setQueue(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("PublishNode");
	 if (tmpNode != null) {
	 requestInfo.setPublishNode(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("VisitedNodes");
	 if (tmpNode != null) {
	 requestInfo.setVisitedNodes(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/URIResource");
	 if (tmpNode != null) {
	 requestInfo.setURIResource(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/URIResourceIndex");
	 if (tmpNode != null) {
	 requestInfo.setURIResourceIndex(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/HttpMethod");
	 if (tmpNode != null) {
	 requestInfo.setHTTPMethod(tmpNode.GetNodeValue());
	 }
	 // Query string arguments follow the connector parameter rules. Both Name and Value elements
	 // are required, or 10410 is thrown. A valueless name is skipped and a valueless value becomes
	 // "".
	 tmpNode = rootNode.FindNodeUsingDom("QStrArgs");
	 if (tmpNode != null) {
	 for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
	 XmlNode parmNode = tmpNode.GetChildNode(i);
	 if ((parmNode != null)
	 && (parmNode.GetNodeName().equals("QStrArg"))) {
	 XmlNode parmNameNode = parmNode.FindNodeUsingDom("Name");
	 if (parmNameNode == null) {
	 String[] parms = { "Name", "QStrArg" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setInfoFromXMLString(). Missing Name node in  Query String Arguments.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 XmlNode parmValueNode = parmNode.FindNodeUsingDom("Value");
	 if (parmValueNode == null) {
	 String[] parms = { "Value", "QStrArg" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setInfoFromXMLString(). Missing Value node in Query String Arguments.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 String parmName = parmNameNode.GetNodeValue();
	 if (parmName != null) {
	 String parmValue = parmValueNode.GetNodeValue();
	 if (parmValue == null) {
	 parmValue = "";
	 }
	 requestInfo.addQsArg(parmName, parmValue);
	 }
	 }
	 }
	 // if tmpNode, 'QStrArgs'
	 }
	 // The message version is read from the Headers/version path under the content sections.
	 tmpNode = rootNode.FindNodeUsingDom("ContentSections/ContentSection/Headers/version");
	 if (tmpNode != null) {
	 requestInfo.setMsgVersion(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("PathInfo");
	 if (tmpNode != null) {
	 requestInfo.setPathInfo(tmpNode.GetNodeValue());
	 }
	 // contentSections
	 tmpNode = rootNode.FindNodeUsingDom("ContentSections");
	 // Each child of ContentSections becomes a ContentSectionInfo appended to the inherited list,
	 // so parsing twice gives duplicate sections. Every child must have an ID with a value: a
	 // missing element throws 10410 and an empty one throws 10419.
	 if (tmpNode != null) {
	 for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
	 XmlNode cntSectionNode = tmpNode.GetChildNode(i);
	 XmlNode idNode = cntSectionNode.FindNodeUsingDom("ID");
	 if (idNode == null) {
	 String[] parms = { "ID", "ContentSection" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setInfoFromXMLString(). ContentSectionID is a required field.",
	 new MessageCatalogEntry(10410, parms), null);
	 }
	 if (idNode.GetNodeValue() == null) {
	 String[] parms = { "ID", "ContentSection" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setInfoFromXMLString(). ContentSectionID is a required field.",
	 new MessageCatalogEntry(10419, parms), null);
	 }
	 boolean nonRepudiation = false;
	 XmlNode nonRepudiationNode = cntSectionNode
	 .FindNodeUsingDom("NonRepudiation");
	 if ((nonRepudiationNode != null)
	 && (nonRepudiationNode.GetNodeValue() != null)
	 && (nonRepudiationNode.GetNodeValue().equals("Y"))) {
	 nonRepudiation = true;
	 }
	 // Every child of Headers becomes a header named after its element, so Headers/encoding and
	 // Headers/length feed getUncompressedLength later.
	 InternetHeaders internetHeaders = new InternetHeaders();
	 XmlNode headersNode = cntSectionNode.FindNodeUsingDom("Headers");
	 if (headersNode != null) {
	 for (int ii = 0; ii < headersNode.GetChildNodeCount(); ii++) {
	 XmlNode parmNode = headersNode.GetChildNode(ii);
	 if (parmNode != null) {
	 internetHeaders.addHeader(parmNode.GetNodeName(),
	 parmNode.GetNodeValue());
	 }
	 }
	 }
	 // CONTENTTYPE, CONTENTTRANSFER
	 XmlNode contentTypeNode = cntSectionNode
	 .FindNodeUsingDom("ContentType");
	 XmlNode contentTransferNode = cntSectionNode
	 .FindNodeUsingDom("ContentTransfer");
	 // The section keeps this request, its ID, the copied headers and the non-repudiation flag.
	 ContentSectionInfo csi = new ContentSectionInfo(this,
	 idNode.GetNodeValue(), internetHeaders, nonRepudiation);
	 // An absent ContentType or ContentTransfer element gets the inherited default. An element
	 // that is present but has no value leaves the field unset instead.
	 if (contentTypeNode != null) {
	 if (contentTypeNode.GetNodeValue() != null) {
	 csi.setContentType(contentTypeNode.GetNodeValue());
	 }
	 } else {
	 csi.setContentType(CONTENT_TYPE);
	 }
	 if (contentTransferNode != null) {
	 if (contentTransferNode.GetNodeValue() != null) {
	 csi.setContentEncoding(contentTransferNode.GetNodeValue());

	 }
	 } else {
	 csi.setContentEncoding(CONTENT_TRANSFER_ENCODING);
	 }
	 contentSectionInfos.addElement(csi);

	 } // for i
	 } // if tmpnode content section
	 // InternalInfo
	 XmlNode appMsgNode = rootNode.FindNodeUsingDom("InternalInfo/AppMsg");
	 // AppMsg values are read after the root-level ones, so SubChannel and VisitedNodes here
	 // override the SubQueue and VisitedNodes read earlier.
	 if (appMsgNode != null) {

	 tmpNode = appMsgNode.FindNodeUsingDom("SubChannel");
	 if (tmpNode != null) {
	 requestInfo.setSubQueue(tmpNode.GetNodeValue());
	 }

	 tmpNode = appMsgNode.FindNodeUsingDom("DefaultDataVersion");
	 if (tmpNode != null) {
	 requestInfo.setDefaultDataVersion(tmpNode.GetNodeValue());
	 }

	 // VisitedNodes
	 tmpNode = appMsgNode.FindNodeUsingDom("VisitedNodes");
	 if (tmpNode != null) {
	 requestInfo.setVisitedNodes(tmpNode.GetNodeValue());
	 }
	 // publicationID
	 tmpNode = appMsgNode.FindNodeUsingDom("PublicationID");
	 if (tmpNode != null) {
	 requestInfo.setPublicationID(tmpNode.GetNodeValue());
	 }
	 }
	 // CONNECTORINFO
	 requestInfo.setConnectorInfo(createConnectorInfo(rootNode));
	 // IBProfileInformationNode
	 XmlNode profileNode = new XmlNode();
	 // A profile is always installed. When IBProfileInformation exists, it is loaded from the root
	 // and switched on; otherwise an empty profile is switched off. Either way getInfoXMLString
	 // finds one to test.
	 profileNode = rootNode.FindNodeUsingDom("IBProfileInformation");
	 if (profileNode != null) {
	 IBProfile profile = new IBProfile();
	 profile.setIBProfile(rootNode);
	 profile.setIsProfileOn(true);
	 requestInfo.setIBProfile(profile);
	 } else {
	 IBProfile profile = new IBProfile();
	 profile.setIsProfileOn(false);
	 requestInfo.setIBProfile(profile);
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SegmentsUnOrder");
	 if (tmpNode != null) {
	 requestInfo.setSegmentsUnOrder(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/ConversationID");
	 if (tmpNode != null) {
	 requestInfo.setConversationID(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/DataChunk");
	 if (tmpNode != null) {
	 requestInfo.setDataChunk(tmpNode.GetNodeValue());
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/DataChunkCount");
	 if (tmpNode != null) {
	 requestInfo.setDataChunkCount(tmpNode.GetNodeValue());
	 }
	 // Get all the security header values for Web Service invocation
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenType");
	 // Token and SAML values pass the same filters as in setFromPS_XML: NONE and N are dropped and
	 // other values kept.
	 String nodeValue = "";
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if ((nodeValue != null) && (!nodeValue.equals("NONE"))) {
	 requestInfo.setWSTokenType(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenEncrypted");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if ((nodeValue != null) && (!nodeValue.equals("N"))) {
	 requestInfo.setWSTokenEncrypted(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenSigned");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if ((nodeValue != null) && (!nodeValue.equals("N"))) {
	 requestInfo.setWSTokenSigned(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSTokenEncryptLevel");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setWSTokenEncryptLevel(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/WS-Security/WSRequestAliasName");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setWSRequestAliasName(tmpNode.GetNodeValue());
	 }
	 }

	 // Get all the SAML values for Web Service invocation
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-CertAlias");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLCertAlias(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-QualifierName");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLQualifierName(tmpNode.GetNodeValue());
	 }
	 }

	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-SubjectName");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLSubjectName(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-Issuer");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLIssuer(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-Signature");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLSignature(tmpNode.GetNodeValue());
	 }
	 }
	 tmpNode = rootNode.FindNodeUsingDom("From/SAML-TokenData");
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null) {
	 requestInfo.setSAMLTokenData(tmpNode.GetNodeValue());
	 }
	 }

	 // threaded transaction log handling
	 tmpNode = rootNode.FindNodeUsingDom("IBDebugLogFile/Action");
	 // IBDebugLogFile/Action controls per-thread debug logging. CREATE registers an override for
	 // the current thread, DELETE removes the named log files, and RESET empties the shared
	 // override map for every thread. Any other action, or a missing value, changes nothing.
	 if (tmpNode != null) {
	 nodeValue = tmpNode.GetNodeValue();
	 if (nodeValue != null && nodeValue.equals("CREATE")) {
	 createThreadedLogEntry(rootNode);
	 } else if (nodeValue != null && nodeValue.equals("DELETE")) {
	 // The parent of Action is the IBDebugLogFile element, whose FileName children
	 // deleteThreadedLogFiles walks.
	 deleteThreadedLogFiles(tmpNode.GetParentNode());

	 } else if (nodeValue != null && nodeValue.equals("RESET")) {
	 // remove all threaded log entries from the log override map
	 com.drarirex.pt.integrationgateway.common.Logger.logOverrideMap.clear();
	 }

	 }
	 // Normal exit. Reaching the throw below means ExternalOperationName was missing and nothing
	 // else was parsed.
	 return;
	 }
	 String[] parms = { "ExternalOperationName" };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setInfoFromXMLString(). ExternalOperationName is a required field.",
	 new MessageCatalogEntry(10403, parms), null);
	 }
	private void createThreadedLogEntry(XmlNode theNode) throws XmlException {

		XmlNode tmpNode;
		// Adds an override only when both FileName and LogLevel exist. The level must parse as an
		// integer; otherwise NumberFormatException propagates out of setInfoFromXMLString. The
		// entry is keyed by the current thread's hash code, so it applies to the parsing thread
		// and replaces any earlier entry under that key.
		tmpNode = theNode.FindNodeUsingDom("IBDebugLogFile/FileName");
		if (tmpNode != null) {
			LogOverrideEntry loe = new LogOverrideEntry();
			loe.fileName = tmpNode.GetNodeValue();
			tmpNode = theNode.FindNodeUsingDom("IBDebugLogFile/LogLevel");

			if (tmpNode != null) {
				Integer theLogLevel = new Integer(tmpNode.GetNodeValue());
				loe.logLevel = theLogLevel;
				com.drarirex.pt.integrationgateway.common.Logger.logOverrideMap
					.put(Thread.currentThread().hashCode(), loe);

			}
		}

	 }
	 /**
	  * Deletes each FileName listed under the given node from the transaction log directory. The
	  * path is the directory plus the name plus .html, so the property must end with a separator:
	  * directory logs/ and name T1 give logs/T1.html. A missing property logs an error and deletes
	  * nothing. A file that lies outside the directory, does not exist or cannot be removed is
	  * reported through the gateway logger, and the loop moves on.
	  */
	 private void deleteThreadedLogFiles(XmlNode theNode) throws XmlException {
	 String logFilePath = IntegrationGatewayProperties.getIGProp(
	 "ig.transactionLog.directory");
	 if (logFilePath == null) {
	 psftlogger.error("Could not read property : ig.transactionLog.directory",
	 2);
	 return;
	 }
	 for (int i = 0; i < theNode.GetChildNodeCount(); i++) {
	 XmlNode theChildNode = theNode.GetChildNode(i);
	 // Only children named FileName count; the Action child and any others are skipped.
	 if ("FileName".equals(theChildNode.GetNodeName())) {
	 String completeFileName = logFilePath + theChildNode.GetNodeValue()
	 + ".html";
	 File theFile = new File(completeFileName);
	 boolean fileWasDeleted = false;
	 // The directory check runs before exists and delete, so a name whose path resolves outside
	 // the directory is never deleted and is reported instead.
	 if (isInLogDirectory(logFilePath, theFile) && theFile.exists()) {
	 fileWasDeleted = theFile.delete();
	 }
	 if (!fileWasDeleted) {
	 com.drarirex.pt.integrationgateway.common.Logger
	 .logMessage(
	 "TransactionLogging: Unable to delete file ",
	 completeFileName,
	 com.drarirex.pt.integrationgateway.common.Logger.STANDARD_INFORMATION);
	 }

	 }
	 }
	 }
	 // checks that the file lies within the directory that log file names are resolved against
	 private static boolean isInLogDirectory(String logFilePath, File theFile) {
	 // Appending x and taking the parent gives the directory part of the prefix, whether or not it
	 // ends with a separator: logs/ gives logs, and logs/pre also gives logs. Both paths are
	 // canonical, so .. segments and links are resolved before comparing. A trailing separator is
	 // added to the base, so logs2/a does not count as inside logs. An IOException, or a prefix
	 // with no parent, answers false.
	 try {
	 File baseDir = new File(logFilePath + "x").getAbsoluteFile().getParentFile();
	 if (baseDir == null) {
	 return false;
	 }
	 String base = baseDir.getCanonicalPath();
	 if (!base.endsWith(File.separator)) {
	 base = base + File.separator;
	 }
	 return theFile.getCanonicalPath().startsWith(base);
	 } catch (IOException e) {
	 return false;
	 }
	 }
	 /**
	 * This is an internal method to set the publishing node name
	 * 
	 * @param publishingNode
	 *            The publish node name
	 */
	protected void setPublishNode(String publishingNode) {
		// Stored in RequestInfo and written as PublishNode by getInfoXMLString.
		requestInfo.setPublishNode(publishingNode);
	}
	/**
	 * This is an internal Function to set the queue name
	 * 
	 * @param queue
	 *            The queue name
	 */
	public void setQueue(String queue) {
		requestInfo.setQueue(queue);
	}
	/**
	 * This is an internal Function to set the subqueue name
	 * 
	 * @param subQueue
	 *            The subqueue name
	 */
	public void setSubQueue(String subQueue) {
		requestInfo.setSubQueue(subQueue);
	}
	/**
	 * Sets the Publication ID for Publish-Subscribe scenarios.
	 * 
	 * @param publicationID
	 *            The PublicationID to set.
	 */
	@Override
	protected void setPublicationID(String publicationID) {
		requestInfo.setPublicationID(publicationID);
	}
	/**
	 * Returns the requesting node
	 * 
	 * @return the requesting node
	 */
	public String getRequestingNode() {
		return requestInfo.getRequestingNode();
	}
	/**
	 * Returns the destination nodes
	 * 
	 * @return destination nodes
	 */
	public String[] getDestinationNodes() {
		return requestInfo.getDestinationNodes();
	}
	/**
	 * Returns the final destination node
	 * 
	 * @return final destination node
	 */
	public String getFinalDestinationNode() {
		return requestInfo.getFinalDestinationNode();
	}
	/**
	 * returns the operation name
	 * 
	 * @return operation Name
	 */
	public String getOperationName() {
		return requestInfo.getOperationName();
	}
	/**
	 * returns the password
	 * 
	 * @return password
	 */
	public String getPassword() {
		return requestInfo.getPassword();
	}
	/**
	 * returns DN
	 * 
	 * @return DN
	 */
	public String getDistinguishedName() {
		return requestInfo.getDistinguishedName();
	}
	/**
	 * returns query string arguments
	 * 
	 * @return query string arguments
	 */
	public NameValuePair[] getQsArgs() {
		return requestInfo.getQsArgs();
	}
	/**
	 * returns the connector name
	 * 
	 * @return connector Name
	 */
	public String getConnectorName() {
		return requestInfo.getConnectorInfo().getConectorName();
	}
	/**
	 * returns connector class name
	 * 
	 * @return connectorClassName
	 */
	public String getConnectorClassName() {
		return requestInfo.getConnectorInfo().getConnectorClassName();
	}
	/**
	 * returns connector Info
	 * 
	 * @return connector Info
	 */
	public ConnectorInfo getConnectorInfo() {
		return requestInfo.getConnectorInfo();
	}
	/**
	 * Returns the PathInfo
	 * 
	 * @return the PathInfo
	 */
	public String getPathInfo() {
		return requestInfo.getPathInfo();
	}
	/**
	 * returns message type
	 */
	public String getOperationType() {
		return requestInfo.getOperationType();
	}
	/**
	 * returns Originating user
	 */
	public String getOriginatingUser() {
		return requestInfo.getOriginatingUser();
	}
	/**
	 * gets Originating node
	 */
	public String getOriginatingNode() {
		return requestInfo.getOriginatingNode();
	}
	/**
	 * returns Originating process
	 **/
	public String getOriginatingProcess() {
		return requestInfo.getOriginatingProcess();
	}
	/**
	 * retuns Originating time stamp
	 **/
	public String getOriginatingTimeStamp() {
		return requestInfo.getOriginatingTimeStamp();
	}
	/**
	 * returns WS-Adressing element value of the Reply to address of the reply
	 * message
	 */
	public String getWSAReplyTo() {
		return requestInfo.getWSAReplyTo();
	}
	/**
	 * Sets WS-Addressing ReplyTo address
	 */
	public void setWSAReplyTo(String _WSAReplyTo) {
		requestInfo.setWSAReplyTo(_WSAReplyTo);
	}
	/**
	 * returns WS-Adressing element value of the message an unique identifier
	 * for the transaction
	 */
	public String getWSAMessageID() {
		return requestInfo.getWSAMessageID();
	}
	/**
	 * Set WS-Addressing MessageID
	 */
	public void setWSAMessageID(String _WSAMessageID) {
		requestInfo.setWSAMessageID(_WSAMessageID);
	}
	/**
	 * returns WS-Adressing element value of the Relates to address for the reply
	 * message
	 */
	public String getWSARelatesTo() {
		return requestInfo.getWSARelatesTo();
	}
	/**
	 * Set WS-Addressing RelatesTo address
	 */
	public void setWSARelatesTo(String _WSARelatesTo) {
		requestInfo.setWSARelatesTo(_WSARelatesTo);
	}
	/**
	 * returns WS-Adressing element value of the To address
	 *  
	 */
	public String getWSATo() {
		return requestInfo.getWSATo();
	}
	/**
	 * Set WS-Addressing To
	 */
	public void setWSATo(String _WSATo) {
		requestInfo.setWSATo(_WSATo);
	}
	/**
	 * Gets the WS-Addressing Action value
	 */
	public String getWSAAction() {
		return requestInfo.getWSAAction();
	}
	/**
	 * Sets the WS-Addressing Action value
	 */
	public void setWSAAction(String _WSAAction) {
		requestInfo.setWSAAction(_WSAAction);
	}
	/**
	 * returns WS-Adressing element value of the Fault address
	 */
	public String getWSAFaultTo() {
		return requestInfo.getWSAFaultTo();
	}
	/**
	 * Set WS-Addressing FaultTo
	 */
	public void setWSAFaultTo(String _WSAFaultTo) {
		requestInfo.setWSAFaultTo(_WSAFaultTo);
	}
	/**
	 * Returns the NodeCertificates SAML Cerificate Alias.
	 */
	public String getSAMLCertAlias() {
		return requestInfo.getSAMLCertAlias();
	}
	/**
	 * Set SAMLCertAlias
	 */
	public void setSAMLCertAlias(String _SAMLCertAlias) {
		requestInfo.setSAMLCertAlias(_SAMLCertAlias);
	}
	/**
	 * Returns the SAML Qualifier Name
	 */
	public String getSAMLQualifierName() {
		return requestInfo.getSAMLQualifierName();
	}
	/**
	 * Set SAMLQualifierName
	 */
	public void setSAMLQualifierName(String _SAMLQualifierName) {
		requestInfo.setSAMLQualifierName(_SAMLQualifierName);
	}
	/**
	 * Returns the SAML Issuer
	 */
	public String getSAMLIssuer() {
		return requestInfo.getSAMLIssuer();
	}
	/**
	 * Set SAMLIssuer
	 */
	public void setSAMLIssuer(String _SAMLIssuer) {
		requestInfo.setSAMLIssuer(_SAMLIssuer);
	}

	/**
	 * Returns the SAML Subject Name
	 */
	public String getSAMLSubjectName() {
		return requestInfo.getSAMLSubjectName();
	}
	/**
	 * Set SAMLSubjectName
	 */
	public void setSAMLSubjectName(String _SAMLSubjectName) {
		requestInfo.setSAMLSubjectName(_SAMLSubjectName);
	}
	/**
	 * Returns the SAML Signature
	 */
	public String getSAMLSignature() {
		return requestInfo.getSAMLSignature();
	}
	/**
	 * Set SAMLSignature
	 */
	public void setSAMLSignature(String _SAMLSignature) {
		requestInfo.setSAMLSignature(_SAMLSignature);
	}
	/**
	 * Returns the SAML Token Data
	 */

	public String getSAMLTokenData() {
		return requestInfo.getSAMLTokenData();
	}
	/**
	 * Set SAMLTokenData
	 */
	public void setSAMLTokenData(String _SAMLTokenData) {
		requestInfo.setSAMLTokenData(_SAMLTokenData);
	}
	/**
	 * checks to see if the request is handled by a remote connector
	 * 
	 * @return if its remote connector return true. otherwise false
	 */
	public boolean isRemoteConnector() {
		return requestInfo.getConnectorInfo().isRemoteConnector();
	}
	/**
	 * sets the Requesting node
	 * 
	 * @param requestingNode
	 *            The node which requested the transactions
	 */
	public void setRequestingNode(String requestingNode) {
		requestInfo.setRequestingNode(requestingNode);
	}
	/**
	 * Adds the destination node to the list of destination nodes. <br>
	 * If it is not the final destination, it will be used for publishing
	 * 
	 * @param destinationNode
	 *            The destination node that the transaction will be sent to
	 */
	public void addDestinationNode(String destinationNode) {
		// The list kept by RequestInfo is what getDestinationNodesString writes into both layouts.
		requestInfo.addDestinationNode(destinationNode);
	}
	/**
	 * Removes the destination node from the list of destination nodes.
	 * 
	 * @param destinationNode
	 *            The destination node that needs to be removed.
	 */
	public void removeDestinationNode(String destinationNode) {
		requestInfo.removeDestinationNode(destinationNode);
	}
	/**
	 * This will clear all the destination nodes.
	 */
	public void clearDestinationNodes() {
		requestInfo.clearDestinationNodes();
	}
	/**
	 * Sets the final destination.
	 * 
	 * @param finalDestinationNode
	 *            The final destination.
	 */
	public void setFinalDestinationNode(String finalDestinationNode) {
		requestInfo.setFinalDestinationNode(finalDestinationNode);
	}
	/**
	 * Sets the Message name. For example "PO"
	 * 
	 * @param messageName
	 *            The name of the message
	 */
	public void setOperationName(String messageName) {
		// Stored as given. getInfoXMLString requires the name to be non-empty, and
		// getOldInfoXMLString splits it at its first dot into name and version.
		requestInfo.setOperationName(messageName);
	}
	/**
	 * Sets the password of the request. This should be the node password.
	 * 
	 * @param password
	 *            password used for basic authentication
	 */
	public void setPassword(String password) {
		requestInfo.setPassword(password);
	}
	/**
	 * Sets the distinguished name for certificate based authorization
	 * 
	 * @param distinguishedName
	 *            distinguished name
	 */
	public void setDistinguishedName(String distinguishedName) {
		requestInfo.setDistinguishedName(distinguishedName);
	}
	/**
	 * @param name
	 *            name of the query string parameter
	 * @param value
	 *            value of the query string parameter
	 * @exception MessageUnmarshallingException
	 *                If a query string parameter with a null or empty name is
	 *                provided.
	 */
	public void addQsArg(String name, String value)
		throws MessageUnmarshallingException {
		// A null or empty name throws 10403 here, while the parsers silently skip nameless
		// arguments. The value is passed on unchecked, even when null.
		if ((name == null) || (name.length() == 0)) {
			String[] parms = { "QStrArg/Name" };
			throw new MessageUnmarshallingException(
				"IBRequest:setInfoFromXMLString(). QueryString Argument Name is a required field.",
			new MessageCatalogEntry(10403, parms), null);
		}
		requestInfo.addQsArg(name, value);
	}
	/**
	 * Removes the query string parameter from the list of query string
	 * parameters in the connector parameter section.
	 * 
	 * @param name
	 *            The name of the query string parameter
	 */
	public void removeQsArg(String name) {
		requestInfo.removeQsArg(name);
	}
	/**
	 * Sets the connector information
	 */
	public void setConnectorInfo(ConnectorInfo connectorInfo) {
		// Replaces the connector info wholesale. Every parser later calls the same setter with the
		// result of createConnectorInfo, which discards anything set here.
		requestInfo.setConnectorInfo(connectorInfo);
	}
	/**
	 * Sets the PathInfo.
	 * 
	 * @param pathInfo
	 *            The PathInfo value.
	 */
	public void setPathInfo(String pathInfo) {
		requestInfo.setPathInfo(pathInfo);
	}
	/**
	 * Sets the message type, "sync" or "async"
	 * 
	 * @param operationType
	 *            "sync" or "async". "ping"
	 * @exception MessageUnmarshallingException
	 *                If a message type other than sync, async or ping is
	 *                provided.
	 **/
	public void setOperationType(String operationType)
		throws MessageUnmarshallingException {
		// Null is accepted and stored. Any other value must equal ping, sync or async ignoring
		// case, or 10405 is thrown with the value as its parameter. An accepted value keeps its
		// original case.
		if ((operationType != null)
			&& (!operationType.equalsIgnoreCase(PING_MSG_TYPE))
			&& (!operationType.equalsIgnoreCase(SYNC_MSG_TYPE))
			&& (!operationType.equalsIgnoreCase(ASYNC_MSG_TYPE))) {
			String[] parms = { operationType };
			throw new MessageUnmarshallingException(
				"IBRequest:setOperationType(). MessageType is a required field.",
			new MessageCatalogEntry(10405, parms), null);
		}
		requestInfo.setOperationType(operationType);
	}
	public void setOriginatingUser(String originatingUser) {
		requestInfo.setOriginatingUser(originatingUser);
	}
	public void setOriginatingNode(String originatingNode) {
		requestInfo.setOriginatingNode(originatingNode);
	}
	public void setOriginatingProcess(String originatingProcess) {
		requestInfo.setOriginatingProcess(originatingProcess);
	}
	public void setOriginatingTimeStamp(String originatingTimeStamp) {
		requestInfo.setOriginatingTimeStamp(originatingTimeStamp);
	}
	public void setConnectorName(String connectorName) {
		// Changes the name on the current connector info in place, so a ConnectorInfo passed to
		// setConnectorInfo earlier is changed too.
		requestInfo.getConnectorInfo().setConnectorName(connectorName);
	}
	public void setConnectorClassName(String connectorClassName) {
		requestInfo.getConnectorInfo().setConnectorClassName(
			connectorClassName);
	}
	/**
	 * Unlike setSubQueue, a null sub-channel is ignored and the current sub-queue is kept.
	 */
	public void setSubChannel(String subChannel) {
		if (subChannel != null) {
			requestInfo.setSubQueue(subChannel);
		}
	}
	public void setAuthToken(String authToken) {
		requestInfo.setAuthToken(authToken);
	}
	/**
	 * returns the application server domain name
	 */
	public String getAppServerDomain() {
		return requestInfo.getAppServerDomain();
	}
	//sets appserver domain
	public void setAppServerDomain(String appServerDomain) {
		requestInfo.setAppServerDomain(appServerDomain);
	}
	/**
	 * sets the IB Profile object to the RequestInfo object
	 * 
	 * @param profile
	 *            - IB Profile Object
	 */
	public void setIBProfile(IBProfile profile) {
		requestInfo.setIBProfile(profile);
	}
	/**
	 * returns the IBProfile of the request info
	 * 
	 * @return IBProfile - IBProfile
	 */
	public IBProfile getIBProfile() {
		return requestInfo.getIBProfile();
	}
	/**
	 * Sets the SegmentsUnOrder value.
	 * 
	 * @param SegmentsUnOrder
	 *            The SegmentsUnOrder value.
	 */
	public void setSegmentsUnOrder(String SegmentsUnOrder) {
		requestInfo.setSegmentsUnOrder(SegmentsUnOrder);
	}
	/**
	 * Retrieving the SegmentsUnOrder value.
	 * 
	 * @return String - the SegmentsUnOrder value.
	 */
	public String getSegmentsUnOrder() {
		return requestInfo.getSegmentsUnOrder();
	}

	/**
	 * Setting Conversation ID.
	 * 
	 * @param conversionID
	 *            The Conversation ID.
	 */
	public void setConversationID(String conversionID) {
		requestInfo.setConversationID(conversionID);
	}
	/**
	 * Retrieving the Conversation ID.
	 * 
	 * @return String - the Conversation ID.
	 */
	public String getConversationID() {
		return requestInfo.getConversationID();

	}

	/**
	 * Setting Data Chunk.
	 * 
	 * @param segmentCount
	 *            The dataChunk.
	 */
	public void setDataChunk(String segmentCount) {
		requestInfo.setDataChunk(segmentCount);
	}
	/**
	 * Retrieving the data chunk.
	 * 
	 * @return String - the dataChunk value .
	 */
	public String getDataChunk() {
		return requestInfo.getDataChunk();
	}
	/**
	 * Setting Data Chunk count.
	 * 
	 * @param processDelay
	 *            The dataChunkCount.
	 */
	public void setDataChunkCount(String processDelay) {
		requestInfo.setDataChunkCount(processDelay);
	}
	/**
	 * Retrieving the data chunk count.
	 * 
	 * @return String - the data chunk count.
	 */
	public String getDataChunkCount() {
		return requestInfo.getDataChunkCount();
	}
	/**
	 * 
	 * set Request In time
	 *  
	 */
	public void setRequestInTime(long requestTimeIn) {
		timeIn = requestTimeIn;
	}
	/**
	 * 
	 * returns authentication token
	 *  
	 */
	public String getAuthToken() {
		return requestInfo.getAuthToken();
	}
	/**
	 * gets time In
	 *  
	 */
	public long getRequestInTime() {
		return timeIn;
	}
	/**
	 * returns the WSTokenType
	 */

	public String getWSTokenType() {
		return requestInfo.getWSTokenType();
	}
	/**
	 * Sets the WSTokenType in RequestInfo
	 */
	public void setWSTokenType(String _WSTokenType) {
		requestInfo.setWSTokenType(_WSTokenType);
	}
	public String getWSTokenEncrypted() {
		return requestInfo.getWSTokenEncrypted();
	}
	/**
	 * Sets the WSTokenEncrypted in RequestInfo
	 */
	public void setWSTokenEncrypted(String _WSTokenEncrypted) {
		requestInfo.setWSTokenEncrypted(_WSTokenEncrypted);
	}
	public String getWSTokenSigned() {
		return requestInfo.getWSTokenSigned();
	}
	/**
	 * Sets the WSTokenSigned in RequestInfo
	 */
	public void setWSTokenSigned(String _WSTokenSigned) {
		requestInfo.setWSTokenSigned(_WSTokenSigned);
	}
	public String getWSTokenEncryptLevel() {
		return requestInfo.getWSTokenEncryptLevel();
	}
	/**
	 * Sets the WSTokenEncryptLevel in RequestInfo
	 */
	public void setWSTokenEncryptLevel(String _WSTokenEncryptLevel) {
		requestInfo.setWSTokenEncryptLevel(_WSTokenEncryptLevel);
	}
	public String getWSRequestAliasName() {
		return requestInfo.getWSRequestAliasName();
	}
	/**
	 * Sets the WSRequestAliasName in RequestInfo
	 */
	public void setWSRequestAliasName(String _WSRequestAliasName) {
		requestInfo.setWSRequestAliasName(_WSRequestAliasName);
	}
	/**
	 * returns the destination node
	 */
	public String getDestinationNode() {
		return requestInfo.getDestinationNode();
	}
	/**
	 * @return User/Name for basic Authentication
	 */
	public String getExternalUserName() {
		return requestInfo.getExternalUserName();
	}
	/**
	 * Sets the UserName A.K.A Userid as authentication
	 */
	public void setExternalUserName(String _userName) {
		requestInfo.setExternalUserName(_userName);
	}
	/**
	 * @return User/Password for basic Authentication
	 */
	public String getExternalUserPassword() {
		return requestInfo.getExternalUserPassword();
	}
	/**
	 * Sets the UserPassword for basic Authentication
	 */
	public void setExternalUserPassword(String _password) {
		requestInfo.setExternalUserPassword(_password);
	}
	/**
	 * @return request protocol
	 */
	public String getRequestProtocol() {
		return requestInfo.getProtocol();
	}
	/**
	 * Sets the Request Protocol
	 */
	public void setRequestProtocol(String _requestProtocol) {
		requestInfo.setProtocol(_requestProtocol);
	}
	/**
	 * returns true if there is a WS-RM Action
	 */
	public boolean isWSRMActive() {

		// Active means a non-null, non-empty WS-RM action, the same test getInfoXMLString uses to
		// emit the WS-RM block.
		if (requestInfo.getWSRMAction() == null
			|| requestInfo.getWSRMAction().length() <= 0)
			return false;
		else
			return true;
	}
	/**
	 * returns the WS-RM Action
	 */
	public String getWSRMAction() {
		return requestInfo.getWSRMAction();
	}
	/**
	 * Sets the WS-RM Action
	 */
	public void setWSRMAction(String _WSRMAction) {
		requestInfo.setWSRMAction(_WSRMAction);
	}
	/**
	 * returns the WS-RM AcksTo
	 */
	public String getWSRMAcksTo() {
		return requestInfo.getWSRMAcksTo();
	}
	/**
	 * Sets the WS-RM AcksTo
	 */
	public void setWSRMAcksTo(String _WSRMAcksTo) {
		requestInfo.setWSRMAcksTo(_WSRMAcksTo);
	}
	/**
	 * returns the WS-RM Duration
	 */
	public String getWSRMDuration() {
		return requestInfo.getWSRMDuration();
	}
	/**
	 * Sets the WS-RM Duration
	 */
	public void setWSRMDuration(String _WSRMDuration) {
		requestInfo.setWSRMDuration(_WSRMDuration);
	}
	/**
	 * returns the WS-RM Identifier
	 */
	public String getWSRMIdentifier() {
		return requestInfo.getWSRMIdentifier();
	}
	/**
	 * Sets the WS-RM Identifier
	 */
	public void setWSRMIdentifier(String _WSRMIdentifier) {
		requestInfo.setWSRMIdentifier(_WSRMIdentifier);
	}
	/**
	 * returns the WS-RM LastMsgNumber
	 */
	public String getWSRMLastMsgNumber() {
		return requestInfo.getWSRMLastMsgNumber();
	}
	/**
	 * Sets the WS-RM LastMsgNumber
	 */
	public void setWSRMLastMsgNumber(String _WSRMLastMsgNumber) {
		requestInfo.setWSRMLastMsgNumber(_WSRMLastMsgNumber);
	}
	/**
	 * returns the WS-RM MessageNumber
	 */
	public String getWSRMMessageNumber() {
		return requestInfo.getWSRMMessageNumber();
	}
	/**
	 * Sets the WS-RM MessageNumber
	 */
	public void setWSRMMessageNumber(String _WSRMMessageNumber) {
		requestInfo.setWSRMMessageNumber(_WSRMMessageNumber);
	}
	/**
	 * returns the WS-RM Namespace
	 */
	public String getWSRMNamespace() {
		return requestInfo.getWSRMNamespace();
	}
	/**
	 * Sets the WS-RM Namespace
	 */
	public void setWSRMNamespace(String _WSRMNamespace) {
		requestInfo.setWSRMNamespace(_WSRMNamespace);
	}
	/**
	 * returns the WS-RM Namespace Prefix
	 */
	public String getWSRMNamespacePrefix() {
		return requestInfo.getWSRMNamespacePrefix();
	}
	/**
	 * Sets the WS-RM Namespace Prefix
	 */
	public void setWSRMNamespacePrefix(String _WSRMNamespacePrefix) {
		requestInfo.setWSRMNamespacePrefix(_WSRMNamespacePrefix);
	}
	/**
	 * returns the SOAP Namespace Prefix
	 */
	public String getSOAPNamespacePrefix() {
		return requestInfo.getSOAPNamespacePrefix();
	}
	/**
	 * Sets the SOAP Namespace Prefix
	 */
	public void setSOAPNamespacePrefix(String _SOAPNamespacePrefix) {
		requestInfo.setSOAPNamespacePrefix(_SOAPNamespacePrefix);
	}
	/**
	 * returns the SOAP Namespace
	 */
	public String getSOAPNamespace() {
		return requestInfo.getSOAPNamespace();
	}
	/**
	 * Sets the SOAP Namespace
	 */
	public void setSOAPNamespace(String _SOAPNamespace) {
		requestInfo.setSOAPNamespace(_SOAPNamespace);
	}

	public void setURIResource(String _URIResource) {
		requestInfo.setURIResource(_URIResource);
	}
	public void setHTTPMethod(String _HTTPMethod) {
		requestInfo.setHTTPMethod(_HTTPMethod);
	}
	public void setURIResourceIndex(String _URIResourceIndex) {
		requestInfo.setURIResourceIndex(_URIResourceIndex);
	}
	public void setRESTTransaction(String _RESTTrans) {
		requestInfo.setRESTTransaction(_RESTTrans);
	}
	public String getURIResourceIndex(String URIResourceIndex) {
		return requestInfo.getURIResourceIndex();
	}
	public String getURIResource(String URIResource) {
		return requestInfo.getURIResource();
	}
	public String getHTTPMethod(String HTTPMethod) {
		return requestInfo.getHTTPMethod();
	}
	public String getRESTTransaction() {
		return requestInfo.getRESTTransaction();
	}
	/**
	 * Sets the IsProfileOn flag
	 * 
	 * @param flag
	 *            - boolean
	 */
	public void setIsProfileOn(boolean flag) {
		// Flips the flag on the profile already installed rather than creating one, so a profile
		// must exist first.
		requestInfo.getIBProfile().setIsProfileOn(flag);
	}
	/**
	 * Is the Profile turned on
	 * 
	 * @return boolean
	 */
	public boolean isProfileOn() {
		return requestInfo.getIBProfile().isProfileOn();
	}
	/**
	 * Builds the connector info of a direct gateway request from the URL
	 * connector parameter.
	 */
	public ConnectorInfo createConnectorInfoForDirectGatewayRequest(XmlNode rootNode) throws XmlException,
		MessageUnmarshallingException {

		// Uses only a URL parameter. An http or https scheme picks the HTTP target connector and
		// ftp or ftps picks the FTP one; either way the URL is stored and Method is forced to GET.
		// Any other scheme, or no URL, returns an empty ConnectorInfo. Unlike createConnectorInfo,
		// every child of ConnectorParameters is examined whatever its element name.
		ConnectorInfo ci = new ConnectorInfo();
		XmlNode tmpNode = rootNode.FindNodeUsingDom("Connector/ConnectorParameters");
		if (tmpNode != null) {
			for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
				XmlNode parmNode = tmpNode.GetChildNode(i);
				XmlNode parmNameNode = parmNode.FindNodeUsingDom("Name");
				XmlNode parmValueNode = parmNode.FindNodeUsingDom("Value");
				// 10410 is thrown only when both Name and Value are missing from a child.
				if (parmNameNode == null && parmValueNode == null) {
					String[] parms = { "Name & Value", "Connector/ConnectorParameters" };
					throw new MessageUnmarshallingException(
						"IBRequest:createConnectorInfoForDirectGatewayRequest(). Name & Value Node are missing in Connector Parameters.",
					new MessageCatalogEntry(10410, parms), null);
				}
				String parmName = parmNameNode.GetNodeValue();
				if (parmName != null) {
					String parmValue = parmValueNode.GetNodeValue();
					// Only a parameter named exactly URL with a value is used. Other parameters,
					// including any Method given, are ignored.
					if (parmName.equals("URL") && parmValue != null) {
						String protocol = getProtocol(parmValue);
						//is http
						if (protocol.equalsIgnoreCase(HTTP_PROTOCOL) || protocol.equalsIgnoreCase(HTTPS_PROTOCOL)) {
							ci.setConnectorName(HTTP_CONNECTOR_NAME);
							ci.setConnectorClassName(HTTP_CONNECTOR_CLASS_NAME);
							ci.setField(parmName, parmValue);
							ci.setField("Method", "GET");
							//is ftp
						} else if (protocol.equalsIgnoreCase(FTP_PROTOCOL) || protocol.equalsIgnoreCase(FTPS_PROTOCOL)) {
							ci.setConnectorName(FTP_CONNECTOR_NAME);
							ci.setConnectorClassName(FTP_CONNECTOR_CLASS_NAME);
							ci.setField(parmName, parmValue);
							ci.setField("Method", "GET");
						}
					}
				}
			}
		}
		return ci;
	}
	// returns the part of the URL before the first ':'
	private String getProtocol(String parmValue) {
		int index = parmValue.trim().indexOf(":");
		if (index <= 0) {
			return "";
		}
		String protocol = parmValue.substring(0, index);
		return protocol;
	}
	/**
	 * Set the external message Id.
	 * 
	 * @param externalMessageID
	 *            externalMessageID of the message
	 */
	public void setExternalMessageID(String externalMessageID) {
		requestInfo.setExternalMessageID(externalMessageID);
	}
	/**
	 * returns the external message Id.
	 * 
	 * @return the external message Id
	 */
	public String getExternalMessageID() {
		return requestInfo.getExternalMessageID();
	}
	/**
	 * set the timeout value
	 */
	public void setSyncServiceTimeout(String serviceTimeout) {
		requestInfo.setSyncServiceTimeout(serviceTimeout);
	}
	/**
	 * returns the timeout value;
	 */
	public String getSyncServiceTimeout() {
		return requestInfo.getSyncServiceTimeout();
	}
	/**
	 * To get the Transaction details in an XML String format.
	 * 
	 * @return infoString - transaction details in an XML String foramt
	 * @exception MessageMarshallingException
	 *                If one of the Request parameters is not set
	 **/
	@Override
	protected String getOldInfoXMLString() throws MessageMarshallingException {
		// Serializes into the MessageName layout that setInfoFromOldXMLString reads. Both the
		// operation name and the requesting node are required, and each throws 10403 when null or
		// empty. Unlike getInfoXMLString, it writes no security, addressing, WS-RM or attachment
		// data.
		if ((requestInfo.getOperationName() == null)
			|| (requestInfo.getOperationName().length() == 0)) {
			String[] parms = { "MessageName or OperationName" };
			throw new MessageMarshallingException(
				"IBRequest:getOldInfoXMLString(). OperationName is a required field.",
			new MessageCatalogEntry(10403, parms), null);
		}
		if ((requestInfo.getRequestingNode() == null)
			|| (requestInfo.getRequestingNode().length() == 0)) {
			String[] parms = { "RequestingNode" };
			throw new MessageMarshallingException(
				"IBRequest:getOldInfoXMLString(). RequestingNode is a required field.",
			new MessageCatalogEntry(10403, parms), null);
		}
		String version = requestInfo.getMsgVersion();
		String operationName = requestInfo.getOperationName();
	   String msgName = "";
		String msgVersion = "";
		// The operation name is split at its first dot into message name and version, the reverse
		// of the join in setInfoFromOldXMLString. PURCHASE.VERSION_1 becomes MessageName PURCHASE
		// with version VERSION_1, and A.B.C gives A and B.C. A non-blank version is pushed into
		// the content sections by resetContentSectionsVersion, so this writer also changes the
		// request's state. With no dot, the name is written whole.
		int posDot = operationName.indexOf(".");
		if (posDot != -1) {
		   msgName = operationName.substring(0, posDot);
		   msgVersion = operationName.substring(posDot + 1, operationName.length());
		   version = msgVersion;
		   operationName = msgName;
		   // reset content sections version attribute if there is a new version
		   if (version != null && !version.trim().equals("")) {
		   	resetContentSectionsVersion(version.trim());
		   } 
		}
		String infoString = "<?xml version=\"1.0\"?><IBInfo><MessageName><![CDATA[" + operationName + "]]></MessageName>";
		if (requestInfo.getOperationType() != null) {
			// Unlike the ExternalOperationName layout, the type is written with its stored case.
			infoString += ("<MessageType>" + requestInfo.getOperationType() + "</MessageType>");
		}
		if (getTransactionID() != null) {
			infoString += ("<TransactionID><![CDATA[]]></TransactionID>");
		}
		
		infoString += "<From>";
		// RequestingNode
		if (requestInfo.getRequestingNode() != null) {
			infoString += ("<RequestingNode><![CDATA["
				+ requestInfo.getRequestingNode() + "]]></RequestingNode>");
		}
		// Password
		if (requestInfo.getPassword() != null) {
			// This layout uses the names Password and DN, not NodePassword and NodeDN.
			infoString += ("<Password><![CDATA[" + requestInfo.getPassword()
				+ "]]></Password>");
		}
		// DistinguishedName
		if (requestInfo.getDistinguishedName() != null) {
			infoString += ("<DN><![CDATA["
				+ requestInfo.getDistinguishedName() + "]]></DN>");
		}
		// OriginatingUser
		if (requestInfo.getOriginatingUser() != null) {
			infoString += ("<OrigUser><![CDATA["
				+ requestInfo.getOriginatingUser() + "]]></OrigUser>");
		}
		// OriginatingNode
		if (requestInfo.getOriginatingNode() != null) {
			infoString += ("<OrigNode><![CDATA["
				+ requestInfo.getOriginatingNode() + "]]></OrigNode>");
		}
		// OriginatingProcess
		if (requestInfo.getOriginatingProcess() != null) {
			infoString += ("<OrigProcess><![CDATA["
				+ requestInfo.getOriginatingProcess() + "]]></OrigProcess>");
		}
		// OriginatingTimeStamp
		if (requestInfo.getOriginatingTimeStamp() != null) {
			infoString += ("<OrigTimeStamp>"
				+ requestInfo.getOriginatingTimeStamp() + "</OrigTimeStamp>");
		}
		// ExternalMessageID
		if (requestInfo.getExternalMessageID() != null) {
			// ExternalMessageID falls back to the transaction ID when no external ID is set.
			infoString += ("<ExternalMessageID><![CDATA["
				+ requestInfo.getExternalMessageID() + "]]></ExternalMessageID>");
		} else if (getTransactionID() != null) {
			infoString += ("<ExternalMessageID><![CDATA["
				+ getTransactionID() + "]]></ExternalMessageID>");

		}
		if (requestInfo.getSyncServiceTimeout() != null) {
			infoString += ("<SyncServiceTimeout>"
				+ requestInfo.getSyncServiceTimeout() + "</SyncServiceTimeout>");
		}
		if (requestInfo.getSegmentsUnOrder() != null) {
			infoString += ("<SegmentsUnOrder>"
				+ requestInfo.getSegmentsUnOrder() + "</SegmentsUnOrder>");
		}
		if (requestInfo.getConversationID() != null) {
			infoString += ("<ConversationID><![CDATA["
				+ requestInfo.getConversationID() + "]]></ConversationID>");
		}

		if (requestInfo.getDataChunk() != null) {
			infoString += ("<DataChunk><![CDATA["
				+ requestInfo.getDataChunk() + "]]></DataChunk>");
		}

		if (requestInfo.getDataChunkCount() != null) {
			infoString += ("<DataChunkCount><![CDATA["
				+ requestInfo.getDataChunkCount() + "]]></DataChunkCount>");
		}

		// destination nodes and query string arguments
		infoString = infoString
			+ "</From>" + requestInfo.getDestinationNodesString()
			+ requestInfo.getQSArgString();
		// Cookies
		if (getCookies() != null) {
			infoString += ("<Cookies><![CDATA[" + getCookies() + "]]></Cookies>");
		}
		// PathInfo
		if (requestInfo.getPathInfo() != null) {
			infoString += ("<PathInfo><![CDATA[" + requestInfo.getPathInfo() + "]]></PathInfo>");
		}
		// Content Section
		infoString = infoString
			+ getContentSectionsInfoString()
			// INTERNALINFO
			+ requestInfo.getInternalInfoString()
			// CONNECTOR INFO
			+ requestInfo.getConnectorInfo().toXMLNodeString();
								
		// The profile block is added only when its flag is on, as in getInfoXMLString.
		if (requestInfo.getIBProfile().isProfileOn) {
			infoString = infoString + requestInfo.getIBProfile().getIBProfileXMLString();
		}
		infoString += "</IBInfo>";
		return infoString;
	}
		/**
		 * Reads the MessageName layout. MessageName is required, and within that
		 * From/RequestingNode is required; each throws 10403 naming its field. All other fields
		 * are parsed only when both exist. Like the other info parser, it reads the direct-gateway
		 * flag first and adds to the existing content section list.
		 */
		@Override
		protected void setInfoFromOldXMLString(String infoXMLString)
		throws MessageUnmarshallingException, XmlException {
		IBXmlDocument xmlDoc = new IBXmlDocument();
		xmlDoc.ParseXmlFromString(infoXMLString);
		XmlNode rootNode = xmlDoc.GetDocumentElement();
		XmlNode tmpNode = rootNode.FindNodeUsingDom("From/DirectGatewayRequest");
		if ((tmpNode != null) && (tmpNode.GetNodeValue() != null)
			&& (tmpNode.GetNodeValue().equalsIgnoreCase("Y"))) {
			setDirectGatewayRequest(true);
		}
		tmpNode = rootNode.FindNodeUsingDom("MessageName");
		if (tmpNode != null) {
			requestInfo.setOperationName(tmpNode.GetNodeValue());
			tmpNode = rootNode.FindNodeUsingDom("MessageType");
			if (tmpNode != null) {
				requestInfo.setOperationType(tmpNode.GetNodeValue());
			}
			// Only the response transaction ID is set from TransactionID here; the request's own
			// ID is not touched.
			tmpNode = rootNode.FindNodeUsingDom("TransactionID");
			if (tmpNode != null) {
				setResponseTransactionID(tmpNode.GetNodeValue());
			}
			// When the ExternalMessageID element exists but is empty, the last 70 characters of
			// TransactionID are used instead. A 100-character ID keeps characters 30 to 99, and
			// one of 70 characters or fewer is kept whole.
			tmpNode = rootNode.FindNodeUsingDom("From/ExternalMessageID");
			if (tmpNode != null) {
				String extmsgid = tmpNode.GetNodeValue();
				if (extmsgid != null) {
					requestInfo.setExternalMessageID(extmsgid);
				} else {
					// fall back to the last 70 characters of the transaction ID
					tmpNode = rootNode.FindNodeUsingDom("TransactionID");
					if (tmpNode != null) {
						extmsgid = tmpNode.GetNodeValue();
						if (extmsgid != null) {
							if (extmsgid.length() > 70) {
								extmsgid = extmsgid.substring(extmsgid.length() - 70);
							}
							setExternalMessageID(extmsgid);
						}
					}
				}
			}
			// set Source Node Tools Rel#
			tmpNode = rootNode.FindNodeUsingDom("From/RequestingNode");
			if (tmpNode != null) {
				setSrcNodeToolsRel(tmpNode.GetNodeValue());
				requestInfo.setRequestingNode(tmpNode.GetNodeValue());
				tmpNode = rootNode.FindNodeUsingDom("From/Password");
				if (tmpNode != null) {
					requestInfo.setPassword(tmpNode.GetNodeValue());
				}
				// The distinguished name is read from DN, the name getOldInfoXMLString writes.
				tmpNode = rootNode.FindNodeUsingDom("From/DN");
				if (tmpNode != null) {
					requestInfo.setDistinguishedName(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/OrigUser");
				if (tmpNode != null) {
					requestInfo.setOriginatingUser(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/OrigNode");
				if (tmpNode != null) {
					requestInfo.setOriginatingNode(tmpNode.GetNodeValue());
		
				}
				tmpNode = rootNode.FindNodeUsingDom("From/OrigProcess");
				if (tmpNode != null) {
					requestInfo.setOriginatingProcess(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/OrigTimeStamp");
				if (tmpNode != null) {
					requestInfo.setOriginatingTimeStamp(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/ExternalMessageID");
				if (tmpNode != null) {
					requestInfo.setExternalMessageID(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/SyncServiceTimeout");
				if (tmpNode != null) {
					requestInfo.setSyncServiceTimeout(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/AuthToken");
				if (tmpNode != null) {
					requestInfo.setAuthToken(tmpNode.GetNodeValue());
				}
				// Destination nodes are collected by the same name-filtered loop as the other
				// parsers.
				tmpNode = rootNode.FindNodeUsingDom("To");
				if (tmpNode != null) {
					for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
						XmlNode destNode = tmpNode.GetChildNode(i);
						if ((destNode != null)
							&& (destNode.GetNodeName().equals("DestinationNode"))
							&& (destNode.GetNodeValue() != null)) {
							requestInfo.addDestinationNode(destNode.GetNodeValue());
						}
					}
				}
				tmpNode = rootNode.FindNodeUsingDom("To/AppServerDomain");
				if (tmpNode != null) {
					requestInfo.setAppServerDomain(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("To/FinalDestinationNode");
				if (tmpNode != null) {
					requestInfo.setFinalDestinationNode(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("Cookies");
				if (tmpNode != null) {
					setCookies(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("QStrArgs");
				if (tmpNode != null) {
					for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
						XmlNode parmNode = tmpNode.GetChildNode(i);
						if ((parmNode != null)
							&& (parmNode.GetNodeName().equals("QStrArg"))) {
							XmlNode parmNameNode = parmNode.FindNodeUsingDom("Name");
							if (parmNameNode == null) {
								String[] parms = { "Name", "QStrArg" };
								throw new MessageUnmarshallingException(
									"IBRequest:setInfoFromXMLString(). Missing Name node in  Query String Arguments.",
								new MessageCatalogEntry(10410, parms), null);
							}
							XmlNode parmValueNode = parmNode.FindNodeUsingDom("Value");
							if (parmValueNode == null) {
								String[] parms = { "Value", "QStrArg" };
								throw new MessageUnmarshallingException(
									"IBRequest:setInfoFromXMLString(). Missing Value node in Query String Arguments.",
								new MessageCatalogEntry(10410, parms), null);
							}
							String parmName = parmNameNode.GetNodeValue();
							if (parmName != null) {
								String parmValue = parmValueNode.GetNodeValue();
								if (parmValue == null) {
									parmValue = "";
								}
								requestInfo.addQsArg(parmName, parmValue);
							}
						}
					}
					// if tmpNode, 'QStrArgs'
				}
				tmpNode = rootNode.FindNodeUsingDom("PathInfo");
				if (tmpNode != null) {
					requestInfo.setPathInfo(tmpNode.GetNodeValue());
				}
				// contentSections
				tmpNode = rootNode.FindNodeUsingDom("ContentSections");
				if (tmpNode != null) {
					for (int i = 0; i < tmpNode.GetChildNodeCount(); i++) {
						XmlNode cntSectionNode = tmpNode.GetChildNode(i);
						XmlNode idNode = cntSectionNode.FindNodeUsingDom("ID");
						if (idNode == null) {
							String[] parms = { "ID", "ContentSection" };
							throw new MessageUnmarshallingException(
								"IBRequest:setInfoFromXMLString(). ContentSectionID is a required field.",
							new MessageCatalogEntry(10410, parms), null);
						}
						if (idNode.GetNodeValue() == null) {
							String[] parms = { "ID", "ContentSection" };
							throw new MessageUnmarshallingException(
								"IBRequest:setInfoFromXMLString(). ContentSectionID is a required field.",
							new MessageCatalogEntry(10419, parms), null);
						}
						boolean nonRepudiation = false;
						XmlNode nonRepudiationNode = cntSectionNode
							.FindNodeUsingDom("NonRepudiation");
						
						if ((nonRepudiationNode != null)
							&& (nonRepudiationNode.GetNodeValue() != null)
							&& (nonRepudiationNode.GetNodeValue().equals("Y"))) {
							nonRepudiation = true;
						}
						// Headers are copied by element name as in the ExternalOperationName
						// layout, but ContentType and ContentTransfer are neither read nor
						// defaulted here.
						InternetHeaders internetHeaders = new InternetHeaders();
						XmlNode headersNode = cntSectionNode.FindNodeUsingDom("Headers");
						if (headersNode != null) {
							for (int ii = 0; ii < headersNode.GetChildNodeCount(); ii++) {
	
								XmlNode parmNode = headersNode.GetChildNode(ii);
								if (parmNode != null) {
									internetHeaders.addHeader(parmNode.GetNodeName(), parmNode.GetNodeValue());
								}
							}
						}
						ContentSectionInfo csi = new ContentSectionInfo(this,
							idNode.GetNodeValue(), internetHeaders, nonRepudiation);
						contentSectionInfos.addElement(csi);
					}
				} // if tmpnode content section
				// InternalInfo
				XmlNode appMsgNode = rootNode.FindNodeUsingDom("InternalInfo/AppMsg");
				if (appMsgNode != null) {
					// Channel fills the queue and SubChannel the sub-queue; these are this
					// layout's names for those fields.
					tmpNode = appMsgNode.FindNodeUsingDom("Channel");
					if (tmpNode != null) {
						requestInfo.setQueue(tmpNode.GetNodeValue());
					}
					tmpNode = appMsgNode.FindNodeUsingDom("SubChannel");
					if (tmpNode != null) {
						requestInfo.setSubQueue(tmpNode.GetNodeValue());
					}
					// append the default data version to the operation name
					tmpNode = appMsgNode.FindNodeUsingDom("DefaultDataVersion");
					// A non-empty DefaultDataVersion is appended to the operation name after a
					// dot, undoing the split in getOldInfoXMLString: MessageName PURCHASE with
					// version VERSION_1 becomes PURCHASE.VERSION_1.
					if (tmpNode != null) {
						String defaultDataVersion = tmpNode.GetNodeValue();
						requestInfo.setDefaultDataVersion(defaultDataVersion);
						if (defaultDataVersion != null && defaultDataVersion.length() > 0) {
							requestInfo.setOperationName(requestInfo.getOperationName() + "." + defaultDataVersion);
						}
					}
					tmpNode = appMsgNode.FindNodeUsingDom("VisitedNodes");
					if (tmpNode != null) {
						requestInfo.setVisitedNodes(tmpNode.GetNodeValue());
					}
					// publicationID
					tmpNode = appMsgNode.FindNodeUsingDom("PublicationID");
					if (tmpNode != null) {
						requestInfo.setPublicationID(tmpNode.GetNodeValue());
					}
				}
				// CONNECTORINFO
				requestInfo.setConnectorInfo(createConnectorInfo(rootNode));
				// IBProfileInformationNode
				XmlNode profileNode = new XmlNode();
				// As in setInfoFromXMLString, a profile is always installed, switched on only when
				// IBProfileInformation exists.
				profileNode = rootNode.FindNodeUsingDom("IBProfileInformation");
				if (profileNode != null) {
					IBProfile profile = new IBProfile();
					profile.setIBProfile(rootNode);
					profile.setIsProfileOn(true);
					requestInfo.setIBProfile(profile);
				} else {
					IBProfile profile = new IBProfile();
					profile.setIsProfileOn(false);
					requestInfo.setIBProfile(profile);
				}
				tmpNode = rootNode.FindNodeUsingDom("From/SegmentsUnOrder");
				if (tmpNode != null) {
					requestInfo.setSegmentsUnOrder(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/ConversationID");
				if (tmpNode != null) {
					requestInfo.setConversationID(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/DataChunk");
				if (tmpNode != null) {
					requestInfo.setDataChunk(tmpNode.GetNodeValue());
				}
				tmpNode = rootNode.FindNodeUsingDom("From/DataChunkCount");
				if (tmpNode != null) {
					requestInfo.setDataChunkCount(tmpNode.GetNodeValue());
				}
				return;
			}
			// Reached only when MessageName was found but From/RequestingNode was not.
			String[] parms = { "RequestingNode" };
			throw new MessageUnmarshallingException(
				"IBRequest::setInfoFromXMLString(). RequestingNode is a required field.",
				new MessageCatalogEntry(10403, parms), null);
		}
		// Reached when MessageName is absent; nothing beyond the direct-gateway flag has been
		// read.
		String[] parms = { "MessageName or OperationName" };
		throw new MessageUnmarshallingException(
			"IBRequest:setInfoFromOldXMLString(). MessageName or OperationName is a required field.",
			new MessageCatalogEntry(10403, parms), null);
	}
	// set Source Node Tools Rel
	private String setSrcNodeToolsRel(String _requestNode) {
	 // Looks up the property ig.isc.<node>.toolsRel, for example ig.isc.N1.toolsRel for node N1.
	 // Its value, or the empty string when unset, is passed to the inherited
	 // setSourceNodeToolsRel. A null node name yields the key ig.isc.null.toolsRel through string
	 // concatenation.
	 String version = "";
	 String prop_version = ISCSTR + _requestNode + ISCTOOLSREL;
	 version = IntegrationGatewayProperties.getIGProp(prop_version);
	 if (version == null) {
	 version = "";
	 }
	 setSourceNodeToolsRel(version);
	 return version;
	}
	public void setMessageName(String messageName) {
	 requestInfo.setOperationName(messageName);
	}
	/**
	 * Alias of getOperationName, so the value may carry a .version suffix added by the parsers.
	 */
	public String getMessageName() {
	 return requestInfo.getOperationName();
	}
	/**
	 * Validates like setOperationType: null passes, and anything other than ping, sync or async
	 * ignoring case throws 10405.
	 */
	public void setMessageType(String messageType)
	 throws MessageUnmarshallingException {
	 // only ping, sync or async are allowed
	 if ((messageType != null)
	 && (!messageType.equalsIgnoreCase(PING_MSG_TYPE))
	 && (!messageType.equalsIgnoreCase(SYNC_MSG_TYPE))
	 && (!messageType.equalsIgnoreCase(ASYNC_MSG_TYPE))) {
	 String[] parms = { messageType };
	 throw new MessageUnmarshallingException(
	 "IBRequest:setMessageType(). MessageType is a required field.",
	 new MessageCatalogEntry(10405, parms), null);
	 }
	 requestInfo.setOperationType(messageType);
	}
	public String getMessageType() {
	 return requestInfo.getOperationType();
	}
	/**
	 * Gets the Publication ID for Publish-Subscribe scenarios.
	 *  
	 */
	public String getPublicationID() {
	 return requestInfo.getPublicationID();
	}
	/**
	 * Given part of the content section, generate the whole SOAP message for WSRM.
	 *  
	 */
	public String generateSOAPMessageForWSRM(String data, String targetURL, int currentCount)
		throws MessageMarshallingException {
		// The position in the sequence decides the kind of message. Index 0 is CreateSequence,
		// indexes below the last content section are Sequence, and the rest are TerminateSequence.
		// With four content sections, 0 creates, 1 and 2 send, and 3 terminates; with one or two
		// sections there is no Sequence index.
		boolean startSequence = false;
		boolean sendSequence = false;
		boolean terminateSequence = false;
		if (0 == currentCount) {
			startSequence = true;
		} else if (currentCount < (this.getContentSectionCount() - 1)) {
			sendSequence = true;
		} else {
			terminateSequence = true;
		}
		// Prefixes and namespaces come from RequestInfo and are concatenated as they are, so they
		// must be set before this call.
		String wsrmPrefix = getWSRMNamespacePrefix();
		String soapPrefix = getSOAPNamespacePrefix();
		String messageBody = "<?xml version=\"1.0\"?>";
		String wsrmPrefixDefinition = "xmlns:" + wsrmPrefix + "=\"" + getWSRMNamespace() + "\" ";
		// envelope
		messageBody += ("<" + soapPrefix + ":Envelope ");
		messageBody += ("xmlns:" + soapPrefix + "=\"" + getSOAPNamespace() + "\" ");
		messageBody += ("xmlns:" + wsrmPrefix + "=\"" + getWSRMNamespace() + "\" ");
		messageBody += ("xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" ");
		messageBody += (">");
		// header
		messageBody += ("<" + soapPrefix + ":Header>");
		// The transaction ID serves as the WS-Addressing message ID, and the target URL as the To
		// address.
		messageBody += ("<wsa:MessageID>" + getTransactionID() + "</wsa:MessageID>");
		messageBody += ("<wsa:To>" + targetURL + "</wsa:To>");
		if (startSequence) {
			messageBody += ("<wsa:Action>" + getWSRMNamespace() + "/CreateSequence" + "</wsa:Action>");
		}
		if (sendSequence) {
			messageBody += ("<wsa:Action>" + getWSRMNamespace() + "/Sequence" + "</wsa:Action>");
		}
		if (terminateSequence) {
			messageBody += ("<wsa:Action>" + getWSRMNamespace() + "/TerminateSequence" + "</wsa:Action>");
		}
		// The Sequence header carries the identifier and uses the index itself as the message
		// number, so index 2 is sent as message 2.
		if (sendSequence) {
			messageBody += ("<" + wsrmPrefix + ":Sequence " + soapPrefix + ":mustUnderstand='1'>");
			messageBody += ("<" + wsrmPrefix + ":Identifier>");
			messageBody += (getWSRMIdentifier());
			messageBody += ("</" + wsrmPrefix + ":Identifier>");
			messageBody += ("<" + wsrmPrefix + ":MessageNumber>");
			messageBody += (currentCount);
			messageBody += ("</" + wsrmPrefix + ":MessageNumber>");
			messageBody += ("</" + wsrmPrefix + ":Sequence>");
		}
		messageBody += ("</" + soapPrefix + ":Header>");
		messageBody += ("<" + soapPrefix + ":Body>");
		if (startSequence) {
			messageBody += ("<" + wsrmPrefix + ":CreateSequence>");
			// acks to
			messageBody += ("<" + wsrmPrefix + ":AcksTo><wsa:Address>");
			// The acknowledgement address for CreateSequence comes from the gateway property
			// ig.WSRM.CreateSequenceAcksTo.
			messageBody += (IntegrationGatewayProperties
				.getIGProp("ig.WSRM.CreateSequenceAcksTo"));
			messageBody += ("</wsa:Address></" + wsrmPrefix + ":AcksTo>");
			messageBody += ("</" + wsrmPrefix + ":CreateSequence>");
		}
		if (sendSequence) {
			//SOAP body without the XML declaration
			String sequenceData = getContentSectionAt(0);
			// The body of every Sequence message is content section 0, inflated if needed by
			// getContentSectionAt. A leading XML declaration is cut at its first > so the payload
			// can sit inside the Body element.
			if (sequenceData.startsWith("<?xml")) {
				sequenceData = sequenceData.substring(sequenceData.indexOf(">") + 1);
			}
			messageBody += (sequenceData);
		}
		if (terminateSequence) {
			messageBody += ("<" + wsrmPrefix + ":TerminateSequence>");
			messageBody += ("<" + wsrmPrefix + ":Identifier>");
			messageBody += (getWSRMIdentifier());
			messageBody += ("</" + wsrmPrefix + ":Identifier>");
			messageBody += ("<" + wsrmPrefix + ":LastMessageNumber>");
			// LastMessageNumber is one below the terminating index: index 3 reports 2, the number
			// of the last Sequence message.
			messageBody += (currentCount - 1);
			messageBody += ("</" + wsrmPrefix + ":LastMessageNumber>");
			messageBody += ("</" + wsrmPrefix + ":TerminateSequence>");
		}
		messageBody += ("</" + soapPrefix + ":Body>");
		messageBody += ("</" + soapPrefix + ":Envelope>");
		return messageBody;
	 }
	/**
	 * Create content sections to be used for WSRM
	 *  
	 */
	public void createContentSectionsForWSRM() throws MessageUnmarshallingException, MessageMarshallingException {

		// Appends two sections that carry fixed marker text plus the first section's headers and
		// non-repudiation flag. One section becomes three, so generateSOAPMessageForWSRM treats
		// index 0 as CreateSequence, 1 as Sequence and 2 as TerminateSequence. An empty list is
		// left alone, and each call adds two more.
		if (contentSectionInfos.size() != 0) {

			ContentSectionInfo csi = getContentSectionInfoAt(0);
			
			// Create the Sequence Created Content Section
			addContentSection(csi.getAllInternetHeaders(), "WS-ReliableMessaging CreateSegment", csi.isNonRepudiation());

			// Create the Terminate Sequence Content Section
			addContentSection(csi.getAllInternetHeaders(), "WS-ReliableMessaging TerminateSegment", csi.isNonRepudiation());

		}
	}
	 /**
	  * Command-line demonstration that builds a request through the setters and prints it in the
	  * MessageName layout. The removals leave one destination node and only parm2 as a query
	  * argument. getOldInfoXMLString writes the operation name PURCHASE.VERSION_1 as MessageName
	  * PURCHASE. Any exception is reduced to its message on standard output.
	  */
	 public static void main(String[] args) {
	 try {
	 System.out.println("In main of IBRequest (version 2)");
	 IBRequest req = new IBRequest();
	 req.setRequestingNode("FORD");
	 req.addDestinationNode("FIRESTONE");
	 req.addDestinationNode("GOODYEAR");
	 req.removeDestinationNode("FIRESTONE");
	 req.setOperationName("PURCHASE.VERSION_1");
	 // SYNC_MSG_TYPE passes validation and is stored as sync, its declared case.
	 req.setOperationType(SYNC_MSG_TYPE);
	 req.setPassword("NODE_PASSWORD_PLACEHOLDER");
	 req.setDistinguishedName("7387sdfjk20");
	 req.setOriginatingUser("PTDMO");
	 req.setOriginatingNode("FORD");
	 req.setOriginatingProcess("INV_ITEM_DEFIN");
	 req.setOriginatingTimeStamp("2001-03-05T09:27:46.647000-0800");
	 req.addQsArg("parm1", "value1");
	 req.addQsArg("parm2", "value2");
	 req.removeQsArg("parm1");
	 req.setCookies("CUSTOMER=WILE_E_COYOTE; PART_NUMBER=ROCKET_LAUNCHER_0001; SHIPPING=FEDEX");
	 ConnectorInfo ci = new ConnectorInfo();
	 ci.setConnectorName("HTTPTC");
	 ci.setConnectorClassName("HttpTargetConnector");
	 String requrl = "http://finance.yahoo.com/q?symbols=PSFT&format=l1c1d1t1";
	 ci.setField("URL", requrl);
	 ci.setField("Username", "SampleUser");
	 ci.setField("Password", "PASSWORD_PLACEHOLDER");
	 ci.setField("HTTPMethod", "GET");
	 ci.addHeader("Content-Type", "text/xml");
	 ci.addHeader("Content-ID", "ContentSection");
	 req.setConnectorInfo(ci);
	 req.setPathInfo("/sounds/totally/madeup");
	 // The three-argument setTransactionID is inherited. Because no external message ID is set,
	 // getOldInfoXMLString writes this transaction ID as the ExternalMessageID.
	 req.setTransactionID("FORD", "KAC_CHNL", "18234947294379");
	 req.setConnectorName("HTTPTC");
	 req.setConnectorClassName("HttpTargetConnector");
	 String classname = req.getConnectorName();
	 classname = req.getConnectorClassName();
	 System.out.println("-----------------------------------");
	 System.out.println(req.getOldInfoXMLString());
	 System.out.println("-----------------------------------");

	 }
	 catch (Exception e) {
	 System.out.println("Exception:" + e.getMessage());
	 }
	 }
}
