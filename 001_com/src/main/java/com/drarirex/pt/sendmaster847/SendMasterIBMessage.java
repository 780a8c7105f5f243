package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Connector;
import com.drarirex.pt.sendmaster847.common.ConnectorField;
import com.drarirex.pt.sendmaster847.common.ConnectorHeader;
import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.IBMessageBuildException;
import com.drarirex.pt.sendmaster847.exception.MIMEParseException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterFileData;
import com.drarirex.pt.sendmaster847.util.SendMasterMIME;
import com.drarirex.pt.sendmaster847.util.SendMasterURL;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.zip.DataFormatException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import psft.pt8.pshttp.PSCipher;

/**
 * The SendMasterIBMessage represents an IB style message.
 */
public class SendMasterIBMessage {
	public final static String CONTENT_TYPE_XML_VALUE = "Content-type: text/xml; charset=UTF8";
	private final static String NODE_IBREQUEST = "IBRequest";
	private final static String NODE_MESSAGE_NAME = "MessageName";
	private final static String NODE_MESSAGE_TYPE = "MessageType";
	private final static String NODE_DEFAULT_DATA_VERSION = "DefaultDataVersion";
	public final static String NODE_FROM = "From";
	public final static String NODE_TO = "To";
	public final static String NODE_REQUESTING_NODE = "RequestingNode";
	private final static String NODE_PASSWORD = "Password";
	private final static String NODE_ORIGINATING_USER = "OrigUser";
	private final static String NODE_ORIGINATING_NODE = "OrigNode";
	private final static String NODE_ORIGINATING_PROCESS = "OrigProcess";
	private final static String NODE_ORIGINATING_TIMESTAMP = "OrigTimeStamp";
	private final static String NODE_EXTERNAL_MESSAGE_ID = "ExternalMessageID";
	public final static String NODE_DESTINATION_NODE = "DestinationNode";
	private final static String NODE_FINAL_DESTINATION_NODE = "FinalDestinationNode";
	private final static String NODE_COOKIES = "Cookies";
	private final static String NODE_PUBLISHING_NODE = "PublishingNode";
	private final static String NODE_CHANNEL = "Channel";
	private final static String NODE_SUB_CHANNEL = "SubChannel";
	private final static String NODE_VISITED_NODES = "VisitedNodes";
	private final static String NODE_INTERNAL_INFO = "InternalInfo";
	private final static String NODE_APP_MSG = "AppMsg";
	private final static String NODE_CONTENT_SECTIONS = "ContentSections";
	private final static String NODE_CONTENT_SECTION = "ContentSection";
	private final static String NODE_ID = "ID";
	private final static String NODE_NON_REPUDIATION = "NonRepudiation";
	private final static String NODE_VERSION = "version";
	private final static String NODE_ENCODING = "encoding";
	private final static String NODE_ENCODED_LENGTH = "encodedlength";
	private final static String NODE_LENGTH = "length";
	private final static String NODE_HEADERS = "Headers";
	private final static String NODE_TRANSACTION_ID = "TransactionID";
	private final static String NODE_QUERY_ARGS = "QStrArgs";
	private final static String NODE_QUERY_ARG = "QStrArg";
	private final static String NODE_NAME = "Name";
	private final static String NODE_VALUE = "Value";
	private final static String NODE_PATHINFO = "PathInfo";
	private final static String NODE_CONNECTOR = "Connector";
	private final static String NODE_CONNECTOR_CLASS_NAME = "ConnectorClassName";
	private final static String NODE_REMOTE_FRAMEWORK_URL = "RemoteFrameworkURL";
	private final static String NODE_CONNECTOR_PARAMETERS = "ConnectorParameters";
	private final static String NODE_CONNECTOR_PARM = "ConnectorParam";
	private final static String NODE_CONNECTOR_HEADERS = "ConnectorHeaders";
	private final static String NODE_CONNECTOR_HEADER = "Header";
	private final static String NODE_DATA = "Data";
	private final static String NODE_PROFILE_INFORMATION = "IBProfileInformation";
	private final static String ENCODING_TEXT = "base64(deflate)";
	private final static String INTROSPECTION_REQUESTING_NODE = "SENDMASTER";
	private final static String INTROSPECTION_MESSAGE_NAME = "INTROSPECTION";
	private final static String INTROSPECTION_CLASS_NAME = "TargetIntrospection";
	private final static String ERROR_REQUESTING_NODE_NOT_FOUND = "You must specify a Requesting Node.";
	private final static String ERROR_MESSAGE_NAME_NOT_FOUND = "You must specify a Message Name.";
	private final static String ERROR_NO_INPUT_FILE_FOUND = "You must specify an input file.";
	private final static String ERROR_BASE64_ENCODING = "Error during base64 encoding of file ";
	private final static String ERROR_CONSTRUCTING_MIME_SECTION = "Could not construct MIME section: ";
	private final static String ERROR_CONSTRUCTING_MIME = "Could not construct MIME message: ";
	private final static String ERROR_PARSING_MIME = "Error parsing MIME: ";
	private final static String ERROR_INPUT_FILE_HEADERS = "Could not properly break apart input file headers.";
	private final static String ERROR_UNKNOWN_CONNECTOR_CLASS_NAME = "Could not locate the specified connector data for: ";
	private final static String ERROR_IBINFO_URL = "Could not construct IBInfo URL data";
	private final static String ERROR_PROJECT_OBJECT_NULL = "Project object passed was null.";
	private final static String ERROR_DECODING_PASSWORD = "Error decoding password: ";
	private final static String ERROR_LOADING_INPUTFILE = "Error loading input file: ";
	private final static String ERROR_UNKNOWN_TYPE = "Unknown project type: ";
	private final static String ERROR_MIME_DATA_NOT_VALID = "MIME data is empty.";
	private final static String ERROR_LOADING_MIME_DATA = "Error loading MIME data: ";
	private final static String ERROR_DECODING_DATA = "Error decoding data: ";
	private final static String VALUE_YES = "Y";
	private final static String VALUE_NO = "N";
	private final static String VALUE_ZERO = "0";
	private final static String VALUE_DUMMY_URL = "http://localhost";
	private final static String VALUE_DATA_CONTENT_SECTION_ID = "ContentSection0";
	private final static int VALUE_IBINFO_INDEX = 0;
	private final static int VALUE_DATA_INDEX = 1;
	private int pType;
	private String pURL;
	private String pInputFilePath;
	private String pDestinationNode;
	private String pFinalDestinationNode;
	private String pExternalMessageId;
	private boolean pBase64EncodeInputFile;
	private boolean pNonRepudiationInputFile;
	private boolean pGatherStatistics;
	private String pChannel;
	private String pRequestingNode;
	private String pSubChannel;
	private String pVisitedNodes;
	private String pMessageName;
	private String pMessageType;
	private String pMessageVersion;
	private String pNodePassword;
	private String pOriginatingUser;
	private String pOriginatingNode;
	private String pOriginatingProcess;
	private String pCookies;
	private String pUseConnectorClassName;
	private String pRemoteFrameworkUrl;
	private String pInputData;
	private Connector pConnector;
	private int pOriginalSize;
	private int pBase64Size;
	private int pDeflatedSize;
	private boolean pLoadFromProject;
	private SendMasterMIME pInternalMIME;

	/**
	 * Constructor.
	 * @param theProject The SendMasterProject from which to build the IB message.
	 * @exception IBMessageBuildException Thrown if the project object could not be parsed.
	 */
	public SendMasterIBMessage(Project theProject) throws IBMessageBuildException {
		// Without a project there are no field values to load, so construction stops here.
		if (theProject == null)
			throw new IBMessageBuildException(ERROR_PROJECT_OBJECT_NULL);

		// Marks pNodePassword as coming from the project, so it is passed through
		// PSCipher.decodePassword when IBInfo or XML is built.
		pLoadFromProject = true;
		pInputData = null;
		pConnector = null;
		pOriginalSize = 0;
		pBase64Size = 0;
		pDeflatedSize = 0;

		pType = theProject.getType();
		pURL = theProject.getURL();
		pRequestingNode = theProject.getRequestingNode();
		pDestinationNode = theProject.getDestinationNode();
		pMessageName = theProject.getMessageName();
		pMessageVersion = theProject.getMessageVersion();
		pMessageType = theProject.getMessageType();
		pInputFilePath = theProject.getInputFilePath();
		pFinalDestinationNode = theProject.getFinalDestinationNode();
		pExternalMessageId = theProject.getExternalMessageId();
		pBase64EncodeInputFile = theProject.getInputFileBase64Encode();
		pNonRepudiationInputFile = theProject.getInputFileNonRepudiation();
		pGatherStatistics = theProject.getGatherStatistics();
		pChannel = theProject.getChannel();
		pSubChannel = theProject.getSubChannel();
		pVisitedNodes = theProject.getVisitedNodes();
		pNodePassword = theProject.getNodePassword();
		pOriginatingUser = theProject.getOriginatingUser();
		pOriginatingNode = theProject.getOriginatingNode();
		pOriginatingProcess = theProject.getOriginatingProcess();
		pCookies = theProject.getCookies();
		pUseConnectorClassName = theProject.getUseConnectorClassName();
		pRemoteFrameworkUrl = theProject.getRemoteFrameworkURL();
		// The connector is only looked up when a class name is set. Otherwise pConnector stays
		// null and no Connector section is written.
		if (SendMasterUtil.isValidString(pUseConnectorClassName)) {
			try {
				pConnector = theProject.getConnector(pUseConnectorClassName);
			}
			catch (SendMasterParsingException smpe) {
				throw new IBMessageBuildException(smpe.getMessage());
			}
		}

		try {
			pInternalMIME = new SendMasterMIME();
			// Both sections are created empty up front, so the build methods can replace them with
			// setContentSectionAt. Index 0 holds IBInfo and index 1 holds the transaction data.
			pInternalMIME.addContentSection(VALUE_IBINFO_INDEX, "", SendMasterMIME.buildIBInfoHeaders());
			pInternalMIME.addContentSection(VALUE_DATA_INDEX, "", SendMasterMIME.buildContentSectionHeaders(VALUE_DATA_CONTENT_SECTION_ID));
		}
		catch (MIMEParseException mpe) {
			throw new IBMessageBuildException(ERROR_LOADING_MIME_DATA + mpe.getMessage());
		}
	}

	/**
	 * Constructor.
	 * @param theMIMEData The MIME data from which to extract information from the SendMasterIBMessage.
	 * @exception IBMessageBuildException Thrown if the MIME data contains invalid XML data.
	 */
	public SendMasterIBMessage(String theMIMEData) throws IBMessageBuildException {
		try {
			pInternalMIME = new SendMasterMIME(theMIMEData);
			// Index 0 is the IBInfo XML section, the same slot the project constructor reserves
			// for it.
			String theIBInfoData = pInternalMIME.getContentSectionAt(VALUE_IBINFO_INDEX);

			ExtendXml theIBInfoDoc = new ExtendXml();
			theIBInfoDoc.parseString(theIBInfoData, false);
			Node theIBInfoNode = theIBInfoDoc.getDocumentElement();

			// False here means the Password value from IBInfo is written back as read. Only
			// project-loaded passwords go through PSCipher.decodePassword when the message is
			// built.
			pLoadFromProject = false;
			// With no input file path, buildMIMEMessage on this object throws
			// ERROR_NO_INPUT_FILE_FOUND unless override transaction data is passed in.
			pInputFilePath = null;
			pBase64EncodeInputFile = false;
			pOriginalSize = 0;

			// A message parsed from MIME is always rebuilt as MIME, since getData sends type 1 to
			// buildMIMEMessage whatever format the project first used.
			pType = SendMasterConstant.TYPE_84_MIME;

			pMessageName = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_MESSAGE_NAME);
			pMessageType = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_MESSAGE_TYPE);
			// getIBInfoSection writes this node as an empty element when pGatherStatistics is
			// true.
			pGatherStatistics = SendMasterUtil.getBooleanValue(theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_PROFILE_INFORMATION));

			pCookies = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_COOKIES);

			// Find the MessageVersion - first check "IBInfo/ContentSections/ContentSection/Headers/version" and, if that
			// has no value, use the value in "IBInfo/InternalInfo/AppMsg/DefaultDataVersion".
			pMessageVersion = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_CONTENT_SECTIONS + "/"
																				+ NODE_CONTENT_SECTION + "/"
																				+ NODE_HEADERS + "/" + NODE_VERSION);
			if (!SendMasterUtil.isValidString(pMessageVersion))
				pMessageVersion = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_INTERNAL_INFO + "/"
																				+ NODE_APP_MSG + "/"
																				+ NODE_DEFAULT_DATA_VERSION);

			Node theFromNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_FROM);
			// A missing From, To, AppMsg or Connector node clears every field read from it, rather
			// than leaving them unset.
			if (theFromNode != null) {
				pRequestingNode = theIBInfoDoc.findNodeValue(theFromNode, NODE_REQUESTING_NODE);
				pNodePassword = theIBInfoDoc.findNodeValue(theFromNode, NODE_PASSWORD);
				pOriginatingUser = theIBInfoDoc.findNodeValue(theFromNode, NODE_ORIGINATING_USER);
				pOriginatingNode = theIBInfoDoc.findNodeValue(theFromNode, NODE_ORIGINATING_NODE);
				pOriginatingProcess = theIBInfoDoc.findNodeValue(theFromNode, NODE_ORIGINATING_PROCESS);
				pExternalMessageId = theIBInfoDoc.findNodeValue(theFromNode, NODE_EXTERNAL_MESSAGE_ID);
			}
			else {
				pRequestingNode = null;
				pNodePassword = null;
				pOriginatingUser = null;
				pOriginatingNode = null;
				pOriginatingProcess = null;
				pExternalMessageId = null;
			}

			Node theToNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_TO);
			if (theToNode != null) {
				pDestinationNode = theIBInfoDoc.findNodeValue(theToNode, NODE_DESTINATION_NODE);
				pFinalDestinationNode = theIBInfoDoc.findNodeValue(theToNode, NODE_FINAL_DESTINATION_NODE);
			}
			else {
				pDestinationNode = null;
				pFinalDestinationNode = null;
			}

			Node theAppMsgNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_INTERNAL_INFO + "/" + NODE_APP_MSG);
			if (theAppMsgNode != null) {
				pChannel = theIBInfoDoc.findNodeValue(theAppMsgNode, NODE_CHANNEL);
				pSubChannel = theIBInfoDoc.findNodeValue(theAppMsgNode, NODE_SUB_CHANNEL);
				pVisitedNodes = theIBInfoDoc.findNodeValue(theAppMsgNode, NODE_VISITED_NODES);
			}
			else {
				pChannel = null;
				pSubChannel = null;
				pVisitedNodes = null;
			}

			String thePathInfo = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_PATHINFO);
			NodeList theQueryArgsList = theIBInfoDoc.findNodes(theIBInfoNode, NODE_QUERY_ARGS + "/" + NODE_QUERY_ARG);
			// The host is a placeholder. Only the path and query string are used again, when
			// getQueryStringArgsAndFilePath splits this URL back into IBInfo nodes.
			pURL = VALUE_DUMMY_URL;
			if (SendMasterUtil.isValidString(thePathInfo))
				pURL += thePathInfo;
			if ((theQueryArgsList != null) && (theQueryArgsList.getLength() > 0)) {
				pURL += "?";
				for (int i = 0; i < theQueryArgsList.getLength(); i++) {
					if (i > 0)
						pURL += "&";
					pURL += theIBInfoDoc.findNodeValue(theQueryArgsList.item(i), NODE_NAME) + "="
						+ theIBInfoDoc.findNodeValue(theQueryArgsList.item(i), NODE_VALUE);
				}
			}

			Node theConnectorNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_CONNECTOR);
			if (theConnectorNode != null) {
				pUseConnectorClassName = theIBInfoDoc.findNodeValue(theConnectorNode, NODE_CONNECTOR_CLASS_NAME);
				pRemoteFrameworkUrl = theIBInfoDoc.findNodeValue(theConnectorNode, NODE_REMOTE_FRAMEWORK_URL);
				NodeList theConnectorHeadersList = theIBInfoDoc.findNodes(theConnectorNode, NODE_CONNECTOR_HEADERS + "/" + NODE_CONNECTOR_HEADER);
				NodeList theConnectorParmsList = theIBInfoDoc.findNodes(theConnectorNode, NODE_CONNECTOR_PARAMETERS + "/" + NODE_CONNECTOR_PARM);
				// A Connector element is only created when it has headers or parameters. With just
				// a class name, pConnector stays null and getConnectorInfo writes no Connector
				// section.
				if (((theConnectorHeadersList != null) && (theConnectorHeadersList.getLength() > 0)) || ((theConnectorParmsList != null) && (theConnectorParmsList.getLength() > 0))) {
					// The second argument is empty because only the class name is known from the
					// IBInfo data.
					pConnector = new Connector(pUseConnectorClassName, "");
					if ((theConnectorHeadersList != null) && (theConnectorHeadersList.getLength() > 0)) {
						for (int i = 0; i < theConnectorHeadersList.getLength(); i++)
							pConnector.addHeader(theIBInfoDoc.findNodeValue(theConnectorHeadersList.item(i), NODE_NAME), theIBInfoDoc.findNodeValue(theConnectorHeadersList.item(i), NODE_VALUE));
					}
					if ((theConnectorParmsList != null) && (theConnectorParmsList.getLength() > 0)) {
						for (int i = 0; i < theConnectorParmsList.getLength(); i++)
							pConnector.addField(theIBInfoDoc.findNodeValue(theConnectorParmsList.item(i), NODE_NAME), theIBInfoDoc.findNodeValue(theConnectorParmsList.item(i), NODE_VALUE));
					}
				}
			}
			else {
				pUseConnectorClassName = null;
				pRemoteFrameworkUrl = null;
				pConnector = null;
			}

			Node theContentSectionNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_CONTENT_SECTIONS + "/" + NODE_CONTENT_SECTION);
			if (theContentSectionNode != null) {
				// Only the exact value "Y" counts as non-repudiation.
				pNonRepudiationInputFile = theIBInfoDoc.findNodeValue(theContentSectionNode, NODE_NON_REPUDIATION).equals(VALUE_YES);
				String theEncoding = theIBInfoDoc.findNodeValue(theContentSectionNode, NODE_HEADERS + "/" + NODE_ENCODING);
				// If the encoding is anything other than base64(deflate), the sizes stay 0 and
				// getTransactionData returns the data section undecoded.
				if (SendMasterUtil.equals(theEncoding, ENCODING_TEXT)) {
					// pOriginalSize is later passed to decodeAndUncompress as the expected
					// uncompressed length, so it has to come from the same header set as
					// encodedlength.
					pOriginalSize = SendMasterUtil.getIntValue(theIBInfoDoc.findNodeValue(theContentSectionNode, NODE_HEADERS + "/" + NODE_LENGTH));
					// The encoded length has the form "base64Size(deflatedSize)"
					String theEncodedLength = theIBInfoDoc.findNodeValue(theContentSectionNode, NODE_HEADERS + "/" + NODE_ENCODED_LENGTH);
					// The value must contain "(". Without it, indexOf returns -1 and substring
					// throws, and the catch at the end of this constructor turns that into
					// IBMessageBuildException.
					int theFirstParen = theEncodedLength.indexOf("(");
					pBase64Size = SendMasterUtil.getIntValue(theEncodedLength.substring(0, theFirstParen));
					// For "1368(1024)" this gives pBase64Size 1368 and pDeflatedSize 1024. The
					// closing ")" is assumed to be the last character and is dropped by length() -
					// 1.
					pDeflatedSize = SendMasterUtil.getIntValue(theEncodedLength.substring(theFirstParen + 1, theEncodedLength.length() - 1));
				}
			}
			else {
				pNonRepudiationInputFile = false;
				pOriginalSize = 0;
				pBase64Size = 0;
				pDeflatedSize = 0;
			}
		}
		catch (Exception e) {
			// All failures, including runtime ones from malformed header values, are reported as
			// IBMessageBuildException with the load-error prefix.
			throw new IBMessageBuildException(ERROR_LOADING_MIME_DATA + e.getMessage());
		}
	}

	/**
	 * Returns the data associated with this SendMasterIBMessage as a byte array.
	 * @param theOverrideTransactionData Optional TransactionData to use instead of what is defined in the project.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The byte[] for the data associated with this SendMasterIBMessage object.
	 */
	public byte[] getData(String theOverrideTransactionData) throws IBMessageBuildException {
		// Types 0 and 3 send the input text as is, 1 builds MIME and 2 builds the IBRequest XML.
		// Any other value throws.
		switch (pType) {
			case SendMasterConstant.TYPE_NONE:
			case SendMasterConstant.TYPE_84_JMS: {
				return loadFileData(theOverrideTransactionData);
			}

			case SendMasterConstant.TYPE_84_MIME: {
				return buildMIMEMessage(theOverrideTransactionData);
			}

			case SendMasterConstant.TYPE_84_XML: {
				return buildXMLMessage(theOverrideTransactionData);
			}

			default: {
				throw new IBMessageBuildException(ERROR_UNKNOWN_TYPE + pType);
			}
		}
	}

	/**
	 * Returns the data associated with this SendMasterIBMessage as a byte array without rebuilding the TransactionData section.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The byte[] for the data associated with this SendMasterIBMessage object.
	 */
	public byte[] getDataWithoutTransactionDataRebuild() throws IBMessageBuildException {
		// Check our needed values
		if (!SendMasterUtil.isValidString(pRequestingNode))
			throw new IBMessageBuildException(ERROR_REQUESTING_NODE_NOT_FOUND);
		// Unlike the build methods, no input file or override is required here, because the data
		// section is not rewritten.
		if (!SendMasterUtil.isValidString(pMessageName))
			throw new IBMessageBuildException(ERROR_MESSAGE_NAME_NOT_FOUND);
		try {
			// Only the IBInfo section is replaced, and the data section keeps what was parsed or
			// last built. getIBInfoSection(null) still reloads pInputData from the input file when
			// a path is set.
			pInternalMIME.setContentSectionAt(VALUE_IBINFO_INDEX, getIBInfoSection(null));
			return pInternalMIME.getBytes();
		} catch (MIMEParseException mpe) {
			throw new IBMessageBuildException(ERROR_CONSTRUCTING_MIME + mpe.getMessage());
		}
	}

	/**
	 * Returns a byte array for use in connectivity testing.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The byte[] for introspection.
	 */
	static public byte[] buildIntrospectionRequest() throws IBMessageBuildException {
		try {
			SendMasterMIME theMIME = new SendMasterMIME();
			// An introspection request has only the IBInfo section and no transaction data
			// section.
			theMIME.addContentSection(VALUE_IBINFO_INDEX, buildIntrospectionIBInfoSection(), SendMasterMIME.buildIBInfoHeaders());
			return theMIME.getBytes();
		} catch (MIMEParseException mpe) {
			throw new IBMessageBuildException(ERROR_CONSTRUCTING_MIME + mpe.getMessage());
		}
	}

	/**
	 * Returns the type of project this is representing.
	 * @return The type of SendMasterProject.
	 */
	public int getType() {
		return pType;
	}

	/**
	 * Sets the requesting node for this SendMasterIBMessage.
	 * @param theValue The requesting node.
	 */
	public void setRequestingNode(String theValue) {
		pRequestingNode = theValue;
	}

	/**
	 * Returns the requesting node for this SendMasterIBMessage.
	 * @return The requesting node.
	 */
	public String getRequestingNode() {
		return pRequestingNode;
	}

	/**
	 * Returns the destination node for this SendMasterIBMessage.
	 * @return The destination node.
	 */
	public String getDestinationNode() {
		return pDestinationNode;
	}

	/**
	 * Sets the destination node for this SendMasterIBMessage.
	 * @param theValue The destination node.
	 */
	public void setDestinationNode(String theValue) {
		pDestinationNode = theValue;
	}

	/**
	 * Returns the message name for this SendMasterIBMessage.
	 * @return The message name.
	 */
	public String getMessageName() {
		return pMessageName;
	}

	/**
	 * Sets the message name for this SendMasterIBMessage.
	 * @param theValue The message name.
	 */
	public void setMessageName(String theValue) {
		pMessageName = theValue;
	}

	/**
	 * Returns the message type for this SendMasterIBMessage.
	 * @return The message type.
	 */
	public String getMessageType() {
		return pMessageType;
	}

	/**
	 * Sets the message type for this SendMasterIBMessage.
	 * @param theValue The message type.
	 */
	public void setMessageType(String theValue) {
		pMessageType = theValue;
	}

	/**
	 * Returns the message version for this SendMasterIBMessage.
	 * @return The message version.
	 */
	public String getMessageVersion() {
		return pMessageVersion;
	}

	/**
	 * Sets the message version for this SendMasterIBMessage.
	 * @param theValue The message version.
	 */
	public void setMessageVersion(String theValue) {
		pMessageVersion = theValue;
	}

	/**
	 * Returns the transaction data for this SendMasterIBMessage, decoded if it was base64(deflate) encoded.
	 * @return The transaction data.
	 * @exception MIMEParseException Thrown if the data could not be read or decoded.
	 */
	public String getTransactionData() throws MIMEParseException {
		// Index 1 is the transaction data section.
		String theTransactionData = pInternalMIME.getContentSectionAt(VALUE_DATA_INDEX);

		// Is the data encoded?
		if (pBase64Size > 0) {
			try {
				// pOriginalSize is the expected length of the uncompressed text.
				theTransactionData = SendMasterUtil.decodeAndUncompress(theTransactionData, pOriginalSize);
			}
			catch (DataFormatException dfe) {
				throw new MIMEParseException(ERROR_DECODING_DATA + dfe.getMessage());
			}
		}
		return theTransactionData;
	}

	/**
	 * Returns a StringBuffer that can be used to indent.
	 * @param level The number of indentations needed.
	 */
	private StringBuffer buildSpaces(int level) {
		StringBuffer s = new StringBuffer();
		// Four spaces per level, so level 2 gives 8 spaces.
		int theMax = level * 4;
		for (int i = 0; i < theMax; i++)
			s.append(' ');
		return s;
	}

	/**
	 * Returns a String that can be used to represent the start or end tag for the nodeName.
	 * @param nodeName The name of the node.
	 * @param isOpen true if this is a start tag, false if this is an end tag.
	 * @param level The number of indentations needed.
	 * @return a String that represents the start or end tag for the nodeName.
	 */
	private String nodeStr(String nodeName, boolean isOpen, int level) {
		// Each indented tag starts on a new line.
		return "\n" + buildSpaces(level) + nodeStr(nodeName, isOpen);
	}

	/**
	 * Returns a String that can be used to represent the start or end tag for the nodeName.
	 * @param nodeName The name of the node.
	 * @param isOpen true if this is a start tag, false if this is an end tag.
	 * @return a String that represents the start or end tag for the nodeName.
	 */
	private String nodeStr(String nodeName, boolean isOpen) {
		return "<" + (isOpen ? "" : "/") + nodeName + ">";
	}

	/**
	 * Returns a String that can be used to represent the node as a String.
	 * @param nodeName The name of the node.
	 * @param nodeValue The value of the node.
	 * @param useCDATA Denotes if the value needs to be in <code>CDATA</code> format.
	 * @param level The number of indentations needed.
	 * @return a String that represents the node name and value.
	 */
	private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA, int level) {
		return "\n" + buildSpaces(level) + nodeValueStr(nodeName, nodeValue, useCDATA);
	}

	/**
	 * Returns a String that can be used to represent the node as a String.
	 * @param nodeName The name of the node.
	 * @param nodeValue The value of the node.
	 * @param useCDATA Denotes if the value needs to be in <code>CDATA</code> format.
	 * @return a String that represents the node name and value.
	 */
	private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA) {
		// The value is inserted verbatim with no escaping. Without CDATA it must already be valid
		// XML content, which lets getContentSectionHeaders pass pre-built child elements through
		// here.
		String theData = nodeStr(nodeName, true);
		if (useCDATA)
			theData += "<![CDATA[" + nodeValue + "]]>";
		else
			theData += nodeValue;
		return theData + nodeStr(nodeName, false);
	}

	/**
	 * Returns the data read from the file specified in the SendMasterProject.
	 * @param theOverrideTransactionData Optional TransactionData to use instead of what is defined in the project.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during retrieval of the data.
	 * @return The data associated with this SendMasterIBMessage object.
	 */
	private byte[] loadFileData(String theOverrideTransactionData) throws IBMessageBuildException {
		// Override data, when valid, replaces the file, and the file is then not read at all.
		if (!SendMasterUtil.isValidString(theOverrideTransactionData)) {
			// Check our needed values
			if (!SendMasterUtil.isValidString(pInputFilePath))
				throw new IBMessageBuildException(ERROR_NO_INPUT_FILE_FOUND);

			try {
				SendMasterFileData theFileData = SendMasterFile.readFile(pInputFilePath);
				pInputData = theFileData.getData();
			} catch (IOException ioe) {
				throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
			}
		}
		else
			pInputData = theOverrideTransactionData;

		// pInputData is kept on the object as well as returned.
		return SendMasterUtil.getBytes(pInputData);
	}

	/**
	 * Returns the data associated with this SendMasterIBMessage as a byte array for an XML message.
	 * @param theOverrideTransactionData Optional TransactionData to use instead of what is defined in the project.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The byte[] for the XML data associated with this SendMasterIBMessage object.
	 */
	private byte[] buildXMLMessage(String theOverrideTransactionData) throws IBMessageBuildException {
		// Check our needed values
		if (!SendMasterUtil.isValidString(pRequestingNode))
			throw new IBMessageBuildException(ERROR_REQUESTING_NODE_NOT_FOUND);
		if (!SendMasterUtil.isValidString(pMessageName))
			throw new IBMessageBuildException(ERROR_MESSAGE_NAME_NOT_FOUND);
		// Either an input file or override data is required, because the Data node is always
		// written.
		if (!SendMasterUtil.isValidString(pInputFilePath) && !SendMasterUtil.isValidString(theOverrideTransactionData))
			throw new IBMessageBuildException(ERROR_NO_INPUT_FILE_FOUND);

		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append("<?xml version=\"1.0\"?>");
		tempBuffer.append(nodeStr(NODE_IBREQUEST, true, 0));
		tempBuffer.append(nodeStr(NODE_FROM, true, 1));
		tempBuffer.append(nodeValueStr(NODE_REQUESTING_NODE, pRequestingNode, false, 2));
		// In the XML format the timestamp sits inside From, right after RequestingNode.
		tempBuffer.append(nodeValueStr(NODE_ORIGINATING_TIMESTAMP, SendMasterUtil.getGMT(), false, 2));
		if (SendMasterUtil.isValidString(pNodePassword)) {
			try {
				// Only project-loaded passwords are decoded. Any decoding failure is reported as
				// ERROR_DECODING_PASSWORD.
				tempBuffer.append(nodeValueStr(NODE_PASSWORD, pLoadFromProject?PSCipher.decodePassword(pNodePassword):pNodePassword, true, 2));
			} catch (Exception e) {
				throw new IBMessageBuildException(ERROR_DECODING_PASSWORD + e.getMessage());
			}
		}
		if (SendMasterUtil.isValidString(pOriginatingUser))
			tempBuffer.append(nodeValueStr(NODE_ORIGINATING_USER, pOriginatingUser, true, 2));
		if (SendMasterUtil.isValidString(pOriginatingNode))
			tempBuffer.append(nodeValueStr(NODE_ORIGINATING_NODE, pOriginatingNode, false, 2));
		if (SendMasterUtil.isValidString(pOriginatingProcess))
			tempBuffer.append(nodeValueStr(NODE_ORIGINATING_PROCESS, pOriginatingProcess, false, 2));
		if (SendMasterUtil.isValidString(pExternalMessageId))
			tempBuffer.append(nodeValueStr(NODE_EXTERNAL_MESSAGE_ID, pExternalMessageId, true, 2));
		tempBuffer.append(nodeStr(NODE_FROM, false, 1));
		tempBuffer.append(nodeValueStr(NODE_MESSAGE_NAME, pMessageName, false, 1));
		if (SendMasterUtil.isValidString(pMessageType))
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_TYPE, pMessageType, false, 1));

		// Build the To node
		if (SendMasterUtil.isValidString(pDestinationNode) || SendMasterUtil.isValidString(pFinalDestinationNode)) {
			tempBuffer.append(nodeStr(NODE_TO, true, 1));
			if (SendMasterUtil.isValidString(pDestinationNode))
				tempBuffer.append(nodeValueStr(NODE_DESTINATION_NODE, pDestinationNode, false, 2));
			// In the XML format SubChannel is written inside To, and only when a destination node
			// is set. The MIME format puts it under InternalInfo/AppMsg instead.
			if (SendMasterUtil.isValidString(pSubChannel))
				tempBuffer.append(nodeValueStr(NODE_SUB_CHANNEL, pSubChannel, false, 2));
			if (SendMasterUtil.isValidString(pFinalDestinationNode))
				tempBuffer.append(nodeValueStr(NODE_FINAL_DESTINATION_NODE, pFinalDestinationNode, false, 2));
			tempBuffer.append(nodeStr(NODE_TO, false, 1));
		}

		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS, true, 1));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION, true, 2));
		if (pNonRepudiationInputFile)
			tempBuffer.append(nodeValueStr(NODE_NON_REPUDIATION, VALUE_YES, false, 3));

		if (!SendMasterUtil.isValidString(theOverrideTransactionData)) {
			try {
				SendMasterFileData theFileData = SendMasterFile.readFile(pInputFilePath);
				pInputData = theFileData.getData();
			} catch (IOException ioe) {
				throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
			}
		}
		else
			pInputData = theOverrideTransactionData;


		// Headers is written only when there is a version or encoding data to put in it.
		if (pBase64EncodeInputFile || SendMasterUtil.isValidString(pMessageVersion)) {
			tempBuffer.append(nodeStr(NODE_HEADERS, true, 3));
			if (SendMasterUtil.isValidString(pMessageVersion))
				tempBuffer.append(nodeValueStr(NODE_VERSION, pMessageVersion, false, 3));
			if (pBase64EncodeInputFile) {
				try {
					byte[] retBytes = SendMasterUtil.deflate(pInputData);
					String theEncodedData = SendMasterUtil.base64Encode(retBytes);
					int deflatedSize = retBytes.length;
					tempBuffer.append(nodeValueStr(NODE_ENCODING, ENCODING_TEXT, false, 4));
					// Written as "base64Length(deflatedLength)", the same form the MIME
					// constructor parses back.
					tempBuffer.append(nodeValueStr(NODE_ENCODED_LENGTH, theEncodedData.length() + "(" + deflatedSize + ")", false, 4));
					// The original length must be read before pInputData is replaced by its
					// encoded form two lines below. It is a character count from String.length(),
					// not a byte count.
					tempBuffer.append(nodeValueStr(NODE_LENGTH, String.valueOf(pInputData.length()), false, 4));

					pInputData = theEncodedData;
				}
				catch (DataFormatException dfe) {
					throw new IBMessageBuildException(ERROR_BASE64_ENCODING + "\"" + pInputFilePath + "\": " + dfe.getMessage());
				}
			}
			tempBuffer.append(nodeStr(NODE_HEADERS, false, 3));
		}
		// Data is always CDATA. It holds base64 text when encoding is on and raw input text
		// otherwise.
		tempBuffer.append(nodeValueStr(NODE_DATA, pInputData, true, 3));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION, false, 2));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS, false, 1));
		tempBuffer.append(nodeStr(NODE_IBREQUEST, false, 0));
		return SendMasterUtil.getBytes(tempBuffer.toString());
	}

	/**
	 * Returns the data associated with this SendMasterIBMessage as a byte array for the MIME text section.
	 * @param theOverrideTransactionData Optional TransactionData to use instead of what is defined in the project.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The byte[] for MIME type data.
	 */
	private byte[] buildMIMEMessage(String theOverrideTransactionData) throws IBMessageBuildException {
		// Check our needed values
		if (!SendMasterUtil.isValidString(pRequestingNode))
			throw new IBMessageBuildException(ERROR_REQUESTING_NODE_NOT_FOUND);
		if (!SendMasterUtil.isValidString(pMessageName))
			throw new IBMessageBuildException(ERROR_MESSAGE_NAME_NOT_FOUND);
		// Either an input file or override data is required, because getIBInfoSection loads the
		// data section from one of them.
		if (!SendMasterUtil.isValidString(pInputFilePath) && !SendMasterUtil.isValidString(theOverrideTransactionData))
			throw new IBMessageBuildException(ERROR_NO_INPUT_FILE_FOUND);

		try {
			// Order matters: getIBInfoSection loads pInputData and base64(deflate)-encodes it, so
			// the data section can only be set after it.
			pInternalMIME.setContentSectionAt(VALUE_IBINFO_INDEX, getIBInfoSection(theOverrideTransactionData));
			pInternalMIME.setContentSectionAt(VALUE_DATA_INDEX, pInputData);
			return pInternalMIME.getBytes();
		} catch (MIMEParseException mpe) {
			throw new IBMessageBuildException(ERROR_CONSTRUCTING_MIME + mpe.getMessage());
		}
	}

	/**
	 * Returns the IBInfo section of an introspection request.
	 * @return The XML describing the IBInfo data of an introspection request.
	 */
	static private String buildIntrospectionIBInfoSection() {
		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append("<?xml version=\"1.0\"?>");
		tempBuffer.append("<IBInfo>");
		tempBuffer.append("<" + NODE_MESSAGE_NAME + "><![CDATA[" + INTROSPECTION_MESSAGE_NAME + "]]></" + NODE_MESSAGE_NAME + ">");
		tempBuffer.append("<" + NODE_MESSAGE_TYPE + "><![CDATA[sync]]></" + NODE_MESSAGE_TYPE + ">");
		tempBuffer.append("<" + NODE_FROM + ">");
		tempBuffer.append("<" + NODE_REQUESTING_NODE + "><![CDATA[" + INTROSPECTION_REQUESTING_NODE + "]]></" + NODE_REQUESTING_NODE + ">");
		tempBuffer.append("</" + NODE_FROM + ">");
		// Unlike getIBInfoSection, the introspection request puts the timestamp outside From.
		tempBuffer.append("<" + NODE_ORIGINATING_TIMESTAMP + ">" + SendMasterUtil.getGMT() + "</" + NODE_ORIGINATING_TIMESTAMP + ">");
		tempBuffer.append("<" + NODE_CONNECTOR + ">");
		tempBuffer.append("<" + NODE_CONNECTOR_CLASS_NAME + ">" + INTROSPECTION_CLASS_NAME + "</" + NODE_CONNECTOR_CLASS_NAME + ">");
		tempBuffer.append("</" + NODE_CONNECTOR + ">");
		tempBuffer.append("</IBInfo>");
		return tempBuffer.toString();
	}

	/**
	 * Returns the IBInfo section of the MIME data associated with this SendMasterIBMessage.
	 * @param theOverrideTransactionData Optional TransactionData to use instead of what is defined in the project.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The XML portion describing the IBInfo XML data associated with this SendMasterIBMessage object.
	 */
	private String getIBInfoSection(String theOverrideTransactionData) throws IBMessageBuildException {
		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append("<?xml version=\"1.0\"?>");
		tempBuffer.append(nodeStr("IBInfo", true));
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_NAME, pMessageName, true));
			if (SendMasterUtil.isValidString(pMessageType))
				tempBuffer.append(nodeValueStr(NODE_MESSAGE_TYPE, pMessageType, true));
			tempBuffer.append(nodeStr(NODE_FROM, true));
				tempBuffer.append(nodeValueStr(NODE_REQUESTING_NODE, pRequestingNode, true));
				if (SendMasterUtil.isValidString(pNodePassword)) {
					try {
						tempBuffer.append(nodeValueStr(NODE_PASSWORD, pLoadFromProject?PSCipher.decodePassword(pNodePassword):pNodePassword, true));
					} catch (Exception e) {
						throw new IBMessageBuildException(ERROR_DECODING_PASSWORD + e.getMessage());
					}
				}
				if (SendMasterUtil.isValidString(pOriginatingUser))
					tempBuffer.append(nodeValueStr(NODE_ORIGINATING_USER, pOriginatingUser, true));
				if (SendMasterUtil.isValidString(pOriginatingNode))
					tempBuffer.append(nodeValueStr(NODE_ORIGINATING_NODE, pOriginatingNode, true));
				if (SendMasterUtil.isValidString(pOriginatingProcess))
					tempBuffer.append(nodeValueStr(NODE_ORIGINATING_PROCESS, pOriginatingProcess, true));
				if (SendMasterUtil.isValidString(pExternalMessageId))
					tempBuffer.append(nodeValueStr(NODE_EXTERNAL_MESSAGE_ID, pExternalMessageId, true));
				// The timestamp is taken at build time, so each call produces a new value.
				tempBuffer.append(nodeValueStr(NODE_ORIGINATING_TIMESTAMP, SendMasterUtil.getGMT(), false));
			tempBuffer.append(nodeStr(NODE_FROM, false));

			// Create the To Node data
			if (SendMasterUtil.isValidString(pDestinationNode) || SendMasterUtil.isValidString(pFinalDestinationNode)) {
				tempBuffer.append(nodeStr(NODE_TO, true));
				if (SendMasterUtil.isValidString(pDestinationNode))
					tempBuffer.append(nodeValueStr(NODE_DESTINATION_NODE, pDestinationNode, true));
				if (SendMasterUtil.isValidString(pFinalDestinationNode))
					tempBuffer.append(nodeValueStr(NODE_FINAL_DESTINATION_NODE, pFinalDestinationNode, true));
				tempBuffer.append(nodeStr(NODE_TO, false));
			}

			if (SendMasterUtil.isValidString(pCookies))
				tempBuffer.append(nodeValueStr(NODE_COOKIES, pCookies, true));

			// Returns null when there is no URL, and then neither QStrArgs nor PathInfo is
			// written.
			String theQueryArgsAndPathInfo = getQueryStringArgsAndFilePath();
			if (theQueryArgsAndPathInfo != null)
				tempBuffer.append(theQueryArgsAndPathInfo);

			// This call also loads and possibly encodes pInputData, which buildMIMEMessage then
			// stores in the data section.
			tempBuffer.append(getInputDataHeadersAndLoadData(theOverrideTransactionData));

			String theAppMessageInfo = getAppMessageInfo();
			if (theAppMessageInfo != null)
				tempBuffer.append(theAppMessageInfo);

			String theConnectorInfo = getConnectorInfo();
			if (theConnectorInfo != null)
				tempBuffer.append(theConnectorInfo);

			if (pGatherStatistics)
				tempBuffer.append("<" + NODE_PROFILE_INFORMATION + "/>");
		tempBuffer.append(nodeStr("IBInfo", false));
		return tempBuffer.toString();
	}

	/**
	 * Loads the input data and returns the ContentSections part of the IBInfo section of the MIME data.
	 * @param theOverrideTransactionData Optional TransactionData to use instead of what is defined in the project.
	 * @exception IBMessageBuildException Thrown if any problems are encountered during the construction of the data.
	 * @return The XML portion describing the ContentSections data associated with this SendMasterIBMessage object.
	 */
	private String getInputDataHeadersAndLoadData(String theOverrideTransactionData) throws IBMessageBuildException {
		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS,true));
		String theId = VALUE_DATA_CONTENT_SECTION_ID;
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION,true));
			tempBuffer.append(nodeValueStr(NODE_ID, theId, false));
			// NonRepudiation is always written here, as "Y" or "N", while the XML format writes it
			// only when true.
			tempBuffer.append(nodeValueStr(NODE_NON_REPUDIATION, pNonRepudiationInputFile?VALUE_YES:VALUE_NO, false));
			// Override data wins over the file. If neither is valid, pInputData becomes the
			// override value as given. buildMIMEMessage rejects that case before getting here.
			if (SendMasterUtil.isValidString(theOverrideTransactionData) || (!SendMasterUtil.isValidString(pInputFilePath))) {
				pInputData = theOverrideTransactionData;
			}
			else {
				try {
					SendMasterFileData theFileData = SendMasterFile.readFile(pInputFilePath);
					pInputData = theFileData.getData();
				} catch (IOException ioe) {
					throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
				}
			}
			if (pBase64EncodeInputFile || ((pBase64Size > 0) && (pInputData != null))) {
				try {
					// Character count of the unencoded text, taken before pInputData is
					// overwritten. For example, "hello" gives 5.
					pOriginalSize = pInputData.length();
					byte[] retBytes = SendMasterUtil.deflate(pInputData);
					pInputData = SendMasterUtil.base64Encode(retBytes);
					pBase64Size = pInputData.length();
					pDeflatedSize = retBytes.length;
				}
				catch (DataFormatException dfe) {
					throw new IBMessageBuildException(ERROR_BASE64_ENCODING + "\"" + pInputFilePath + "\": " + dfe.getMessage());
				}
			}

			// Add in the optional header information
			String theHeaders = getContentSectionHeaders();
			if (theHeaders != null) {
				tempBuffer.append(theHeaders);
			}
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION,false));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS,false));
		return tempBuffer.toString();
	}

	/**
	 * Returns the optional headers for input data.
	 * @return the optional headers for input data.
	 */
	private String getContentSectionHeaders() {
		StringBuffer tempBuffer = new StringBuffer();
		if (SendMasterUtil.isValidString(pMessageVersion))
			tempBuffer.append(nodeValueStr(NODE_VERSION, pMessageVersion, true));
		// Testing the stored size rather than pBase64EncodeInputFile lets a message parsed from
		// MIME, where that flag is false, still re-emit the encoding headers that match its
		// untouched data section.
		if (pBase64Size > 0) {
			tempBuffer.append(nodeValueStr(NODE_ENCODING, ENCODING_TEXT, true));
			tempBuffer.append(nodeValueStr(NODE_ENCODED_LENGTH, pBase64Size + "(" + pDeflatedSize + ")", true));
			tempBuffer.append(nodeValueStr(NODE_LENGTH, String.valueOf(pOriginalSize), true));

		}

		// Returns null rather than an empty Headers element when there is neither a version nor
		// encoding data.
		if (tempBuffer.length() > 0)
			return nodeValueStr(NODE_HEADERS, tempBuffer.toString(), false);
		return null;
	}

	/**
	 * Returns the InternalInfo section of the IBInfo data.
	 * @return The XML portion describing the InternalInfo XML data associated with this SendMasterIBMessage object.
	 */
	private String getAppMessageInfo() {
		// AppMsg is only written when a channel is set, so SubChannel and VisitedNodes are dropped
		// without one.
		if (SendMasterUtil.isValidString(pChannel)) {
			StringBuffer tempBuffer = new StringBuffer();
			// The publishing node is always the requesting node.
			tempBuffer.append(nodeValueStr(NODE_PUBLISHING_NODE, pRequestingNode, true));
			tempBuffer.append(nodeValueStr(NODE_CHANNEL, pChannel, true));
			if (SendMasterUtil.isValidString(pSubChannel))
				tempBuffer.append(nodeValueStr(NODE_SUB_CHANNEL, pSubChannel, true));
			if (SendMasterUtil.isValidString(pVisitedNodes))
				tempBuffer.append(nodeValueStr(NODE_VISITED_NODES, pVisitedNodes, true));

			if (tempBuffer.length() > 0)
				return nodeStr(NODE_INTERNAL_INFO, true)
					+ nodeStr(NODE_APP_MSG, true)
					+ tempBuffer.toString()
					+ nodeStr(NODE_APP_MSG, false)
					+ nodeStr(NODE_INTERNAL_INFO, false);
		}
		return null;
	}

	/**
	 * Returns the QueryStringArgs and PathInfo sections of the IBInfo data.
	 * It breaks apart the URL and places each query string argument in it's own section.
	 * @return The XML portion describing the QueryStringArgs XML data associated with this SendMasterIBMessage object.
	 * @exception IBMessageBuildException The URL is not valid.
	 */
	private String getQueryStringArgsAndFilePath() throws IBMessageBuildException {
		// An empty or missing URL means no query args or PathInfo in the IBInfo data.
		if (!SendMasterUtil.isValidString(pURL))
			return null;
		StringBuffer tempBuffer = new StringBuffer();
		try {
			SendMasterURL theURL = new SendMasterURL(pURL);
			if (theURL.getQueryArgLength() > 0) {
				tempBuffer.append(nodeStr(NODE_QUERY_ARGS,true));
				for (int i = 0; i < theURL.getQueryArgLength(); i++) {
					tempBuffer.append(nodeStr(NODE_QUERY_ARG,true));
						tempBuffer.append(nodeValueStr(NODE_NAME, theURL.getQueryArgName(i), true));
						tempBuffer.append(nodeValueStr(NODE_VALUE, theURL.getQueryArgValue(i), true));
					tempBuffer.append(nodeStr(NODE_QUERY_ARG,false));
				}
				tempBuffer.append(nodeStr(NODE_QUERY_ARGS,false));
			}

			// PathInfo is written whenever the URL parses, even when the path is empty.
			tempBuffer.append(nodeValueStr(NODE_PATHINFO, theURL.getFile(), true));
		}
		catch (MalformedURLException mue) {
			// A URL that cannot be parsed stops the whole IBInfo build.
			throw new IBMessageBuildException(ERROR_IBINFO_URL + ": " + mue.getMessage());
		}
		return tempBuffer.toString();
	}

	/**
	 * Returns the Connector section of the IBInfo data.
	 * @return The XML portion describing the Connector XML data associated with this SendMasterIBMessage object.
	 * @exception IBMessageBuildException Thrown if there is a problem accessing the connector data.
	 */
	private String getConnectorInfo() throws IBMessageBuildException {
		try {
			StringBuffer tempBuffer = new StringBuffer();
			// Parameters and Headers wrappers are written even when their lists are empty.
			if (pConnector != null) {
				tempBuffer.append(nodeStr(NODE_CONNECTOR, true));
					tempBuffer.append(nodeValueStr(NODE_CONNECTOR_CLASS_NAME, pUseConnectorClassName, true));
					if (SendMasterUtil.isValidString(pRemoteFrameworkUrl))
						tempBuffer.append(nodeValueStr(NODE_REMOTE_FRAMEWORK_URL, pRemoteFrameworkUrl, true));
					ConnectorField[] theFieldList = pConnector.getFields();
					tempBuffer.append(nodeStr(NODE_CONNECTOR_PARAMETERS,true));
					int i;
					for (i = 0; i < theFieldList.length; i++) {
						tempBuffer.append(nodeStr(NODE_CONNECTOR_PARM,true));
							tempBuffer.append(nodeValueStr(NODE_NAME, theFieldList[i].getName(), true));
							tempBuffer.append(nodeValueStr(NODE_VALUE, theFieldList[i].getValue(), true));
						tempBuffer.append(nodeStr(NODE_CONNECTOR_PARM,false));
					}
					tempBuffer.append(nodeStr(NODE_CONNECTOR_PARAMETERS,false));
					ConnectorHeader[] theHeaderList = pConnector.getHeaders();
					tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADERS,true));
					for (i = 0; i < theHeaderList.length; i++) {
						tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADER,true));
							tempBuffer.append(nodeValueStr(NODE_NAME, theHeaderList[i].getName(), true));
							tempBuffer.append(nodeValueStr(NODE_VALUE, theHeaderList[i].getValue(), true));
						tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADER,false));
					}
					tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADERS,false));
				tempBuffer.append(nodeStr(NODE_CONNECTOR,false));
				return tempBuffer.toString();
			}
			return null;
		}
		catch (SendMasterParsingException smpe) {
			throw new IBMessageBuildException(smpe.getMessage());
		}
	}
}
