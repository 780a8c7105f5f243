/*
 * Builds outgoing request payloads in one of three forms: the raw input data, an IBRequest XML
 * document, or a two-section MIME message whose first section is IBInfo XML and whose second is
 * the payload. It can also rebuild its own state by parsing an existing MIME message. One
 * constructor copies settings from a Project and prebuilds an empty two-section SendMasterMIME.
 * The other parses a MIME string, reads the IBInfo XML through ExtendXml and fills the same
 * fields, choosing node names by the detected release. getData dispatches on pType. On the MIME
 * path, getIBInfoSection loads and may deflate and encode the payload into pInputData, so it must
 * run before the data section is stored.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Connector;
import com.drarirex.pt.sendmaster.common.ConnectorField;
import com.drarirex.pt.sendmaster.common.ConnectorHeader;
import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.IBMessageBuildException;
import com.drarirex.pt.sendmaster.exception.MIMEParseException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterFileData;
import com.drarirex.pt.sendmaster.util.SendMasterMIME;
import com.drarirex.pt.sendmaster.util.SendMasterURL;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.zip.DataFormatException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import psft.pt8.pshttp.PSCipher;

/**
 * Each instance holds one message's settings plus mutable build state (pInputData and the three
 * size counters). Every build call overwrites that state, so an instance is meant to be driven by
 * one caller at a time.
 */
public class SendMasterIBMessage
{
	/**
	 * Define MIME content header mapping.
	 */
	public static final String CONTENT_TYPE_XML_VALUE = "Content-type: text/xml; charset=UTF8";

	/**
	 * Define IB message XML node mapping.
	 */
	private static final String NODE_IBREQUEST = "IBRequest";
	/**
	 * These two node names are written and read only when pIsRelease848 is true. The two "_847"
	 * constants below replace them when it is false.
	 */
	private static final String NODE_MESSAGE_NAME = "ExternalOperationName";
	private static final String NODE_MESSAGE_TYPE = "OperationType";
	/**
	 * The "_847" name and type nodes are the fallbacks used when the parsed message carries no IB
	 * message version.
	 */
	private static final String NODE_MESSAGE_NAME_847 = "MessageName";
	private static final String NODE_MESSAGE_TYPE_847 = "MessageType";
	/**
	 * This node is read only when parsing a message without pIsRelease848 and without a version
	 * under ContentSection/Headers, and only at the path InternalInfo/AppMsg/DefaultDataVersion.
	 */
	private static final String NODE_DEFAULT_DATA_VERSION = "DefaultDataVersion";
	public static final String NODE_FROM = "From";
	public static final String NODE_TO = "To";
	public static final String NODE_REQUESTING_NODE = "RequestingNode";
	/**
	 * The password goes under From as NodePassword when pIsRelease848 is set, and as Password
	 * otherwise. The same choice is made when reading and when writing.
	 */
	private static final String NODE_PASSWORD = "NodePassword";
	private static final String NODE_PASSWORD_847 = "Password";
	private static final String NODE_ORIGINATING_USER = "OrigUser";
	private static final String NODE_ORIGINATING_NODE = "OrigNode";
	private static final String NODE_ORIGINATING_PROCESS = "OrigProcess";
	private static final String NODE_ORIGINATING_TIMESTAMP = "OrigTimeStamp";
	private static final String NODE_EXTERNAL_MESSAGE_ID = "ExternalMessageID";
	public static final String NODE_DESTINATION_NODE = "DestinationNode";
	private static final String NODE_FINAL_DESTINATION_NODE = "FinalDestinationNode";
	private static final String NODE_COOKIES = "Cookies";
	/**
	 * PublishNode, Queue and SubQueue sit directly under IBInfo when pIsRelease848 is set. The
	 * "_847" forms below are nested inside InternalInfo/AppMsg instead; getAppMessageInfo writes
	 * them that way and the parsing constructor reads them back that way.
	 */
	private static final String NODE_PUBLISHING_NODE = "PublishNode";
	private static final String NODE_CHANNEL = "Queue";
	private static final String NODE_SUB_CHANNEL = "SubQueue";
	private static final String NODE_PUBLISHING_NODE_847 = "PublishingNode";
	private static final String NODE_CHANNEL_847 = "Channel";
	private static final String NODE_SUB_CHANNEL_847 = "SubChannel";
	/**
	 * VisitedNodes keeps the same element name in both layouts; only its parent changes between
	 * IBInfo and InternalInfo/AppMsg.
	 */
	private static final String NODE_VISITED_NODES = "VisitedNodes";
	private static final String NODE_INTERNAL_INFO = "InternalInfo";
	private static final String NODE_APP_MSG = "AppMsg";
	private static final String NODE_CONTENT_SECTIONS = "ContentSections";
	private static final String NODE_CONTENT_SECTION = "ContentSection";
	private static final String NODE_ID = "ID";
	private static final String NODE_NON_REPUDIATION = "NonRepudiation";
	private static final String NODE_VERSION = "version";
	private static final String NODE_CONVERSATION_ID = "ConversationID";
	private static final String NODE_APP_SERV = "AppServerDomain";
	private static final String NODE_ENCODING = "encoding";
	/**
	 * The encodedlength value has the form "base64Length(deflatedLength)", for example "400(300)".
	 * The parsing constructor splits it at the first parenthesis.
	 */
	private static final String NODE_ENCODED_LENGTH = "encodedlength";
	private static final String NODE_LENGTH = "length";
	private static final String NODE_HEADERS = "Headers";
	private static final String NODE_TRANSACTION_ID = "TransactionID";
	private static final String NODE_QUERY_ARGS = "QStrArgs";
	private static final String NODE_QUERY_ARG = "QStrArg";
	private static final String NODE_NAME = "Name";
	private static final String NODE_VALUE = "Value";
	private static final String NODE_PATHINFO = "PathInfo";
	private static final String NODE_CONNECTOR = "Connector";
	private static final String NODE_CONNECTOR_CLASS_NAME = "ConnectorClassName";
	private static final String NODE_REMOTE_FRAMEWORK_URL = "RemoteFrameworkURL";
	private static final String NODE_CONNECTOR_PARAMETERS = "ConnectorParameters";
	private static final String NODE_CONNECTOR_PARM = "ConnectorParam";
	private static final String NODE_CONNECTOR_HEADERS = "ConnectorHeaders";
	private static final String NODE_CONNECTOR_HEADER = "Header";
	private static final String NODE_DATA = "Data";
	private static final String NODE_PROFILE_INFORMATION = "IBProfileInformation";
	/**
	 * getAttachmentInfo writes AttachmentSection with a ResponseAsAttachment attribute. The parser
	 * only looks for an Attachment child inside it, and only for pIsRelease848 messages.
	 */
	private static final String NODE_ATTACHMENT_SECTION = "AttachmentSection";
	private static final String NODE_ATTACHMENT = "Attachment";
	private static final String NODE_CONTENT_ID = "Content-Id";
	private static final String NODE_CONTENT_URL = "Content-Url";
	private static final String NODE_CONTENT_ENC = "Content-Transfer-Encoding";
	private static final String NODE_CONTENT_BASE = "Content-Base";
	private static final String NODE_CONTENT_LOC = "Content-Location";
	private static final String NODE_CONTENT_DISP = "Content-Disposition";
	private static final String NODE_CONTENT_LANG = "Content-Language";
	private static final String NODE_CONTENT_DESCR = "Content-Description";
	
	/**
	 * The parser compares this text exactly against the Headers/encoding value to decide whether
	 * the size headers should be read. The builders write the same text whenever they deflate and
	 * base64-encode the payload.
	 */
	private static final String ENCODING_TEXT = "base64(deflate)";

	/**
	 * These three fixed values feed buildIntrospectionIBInfoSection and are not taken from any
	 * project or parsed message.
	 */
	private static final String INTROSPECTION_REQUESTING_NODE = "SENDMASTER";
	private static final String INTROSPECTION_MESSAGE_NAME = "INTROSPECTION";
	private static final String INTROSPECTION_CLASS_NAME = "TargetIntrospection";

	/**
	 * Define error message mapping.
	 */
	private static final String ERROR_REQUESTING_NODE_NOT_FOUND = "You must specify a Requesting Node.";
	private static final String ERROR_MESSAGE_NAME_NOT_FOUND = "You must specify a Operation Name.";
	private static final String ERROR_NO_INPUT_FILE_FOUND = "You must specify an input file.";
	private static final String ERROR_BASE64_ENCODING = "Error during base64 encoding of file ";
	private static final String ERROR_CONSTRUCTING_MIME_SECTION = "Could not construct MIME section: ";
	private static final String ERROR_CONSTRUCTING_MIME = "Could not construct MIME message: ";
	private static final String ERROR_PARSING_MIME = "Error parsing MIME: ";
	private static final String ERROR_INPUT_FILE_HEADERS = "Could not properly break apart input file headers.";
	private static final String ERROR_UNKNOWN_CONNECTOR_CLASS_NAME = "Could not locate the specified connector data for: ";
	private static final String ERROR_IBINFO_URL = "Could not construct IBInfo URL data";
	private static final String ERROR_PROJECT_OBJECT_NULL = "Project object passed was null.";
	private static final String ERROR_DECODING_PASSWORD = "Error decoding password: ";
	private static final String ERROR_LOADING_INPUTFILE = "Error loading input file: ";
	private static final String ERROR_UNKNOWN_TYPE = "Unknown project type: ";
	private static final String ERROR_MIME_DATA_NOT_VALID = "MIME data is empty.";
	private static final String ERROR_LOADING_MIME_DATA = "Error loading MIME data: ";
	private static final String ERROR_DECODING_DATA = "Error decoding data: ";

	/**
	 * Track different bits of data to know what getData will contain.
	 */
	private SendMasterMIME pInternalMIME;
	/**
	 * pType selects the getData branch. The project constructor copies it from the project; the
	 * parsing constructor always sets the MIME type, because the source was a MIME message.
	 */
	private int pType;
	/**
	 * Only the path and query parts of this URL end up in the output, through
	 * getQueryStringArgsAndFilePath. When parsing, it is rebuilt on a placeholder host so that the
	 * same method can reproduce the PathInfo and QStrArgs nodes.
	 */
	private String pURL; // context URL to parse for query string args and file
	// path
	private String pInputFilePath;
	private String pDestinationNode;
	private String pFinalDestinationNode;
	private String pExternalMessageId;
	/**
	 * When true, the payload is deflated and then base64-encoded before it is placed in the
	 * message, and size headers are added that describe both steps.
	 */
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
	private String pTransactionId;
	private String pConversationId;
	private String pAppServ;
	private String pNodePassword;
	private String pOriginatingUser;
	private String pOriginatingNode;
	private String pOriginatingProcess;
	private String pCookies;
	/**
	 * When set on a project, this name is used to look up a Connector from the project. When
	 * parsing, it is read from Connector/ConnectorClassName.
	 */
	private String pUseConnectorClassName;
	private String pRemoteFrameworkUrl;

	/**
	 * pInputData holds the payload of the last build, after any encoding. buildMIMEMessage reads
	 * it right after getIBInfoSection has loaded it, so its value depends on call order.
	 */
	private String pInputData;
	private Connector pConnector;

	/**
	 * The three counters describe the encoded payload: the original character count, the base64
	 * character count, and the deflated byte count. A pBase64Size above zero marks the data
	 * section as encoded for getTransactionData, getContentSectionHeaders and the re-encode check
	 * in getInputDataHeadersAndLoadData.
	 */
	private int pOriginalSize;
	private int pBase64Size;
	private int pDeflatedSize;

	/**
	 * When true, pNodePassword came from a project and is passed through PSCipher.decodePassword
	 * before it is written. A password parsed from a message is written back as read.
	 */
	private boolean pLoadFromProject;
	
	/**
	 * The attachment fields are filled only when a content URL exists in the project, or when an
	 * Attachment node exists in a parsed pIsRelease848 message; otherwise they stay null.
	 */
	private String pAttContentId;
	private String pAttContentUrl;
	private String pAttContentBase;
	private String pAttContentEnc;
	private String pAttContentLoc;
	private String pAttContentDisp;
	private String pAttContentLang;
	private String pAttContentDescr;
	
	/**
	 * This flag picks between the two node-name sets everywhere. It is true for every
	 * project-built message, and for a parsed message only when SendMasterMIME reports an IB
	 * message version.
	 */
	private boolean pIsRelease848;

	/**
	 * Track the internal mime section locations because we can load a message
	 * in from transaction data.
	 */
	private static final String VALUE_YES = "Y";
	private static final String VALUE_NO = "N";
	private static final String VALUE_ZERO = "0";
	
	/**
	 * This is a placeholder base for the reconstructed pURL. Only its path and query are used
	 * later, so the host part never reaches the output.
	 */
	private static final String VALUE_DUMMY_URL = "http://localhost";
	/**
	 * getInputDataHeadersAndLoadData writes this value as the ContentSection ID, and the project
	 * constructor uses it to build the data section's MIME headers, so the two always match.
	 */
	private static final String VALUE_DATA_CONTENT_SECTION_ID = "ContentSection0"; // Always the first section
	/**
	 * Section 0 always holds the IBInfo XML and section 1 the payload. All reads and writes on
	 * pInternalMIME use these two indexes.
	 */
	private static final int VALUE_IBINFO_INDEX = 0;
	private static final int VALUE_DATA_INDEX = 1;

	/**
	 * Constructor when we are reading data from a project.
	 */
	public SendMasterIBMessage(Project theProject) throws IBMessageBuildException
	{
		// Require a project -- otherwise, we are out of here
		if (theProject == null)
			throw new IBMessageBuildException(ERROR_PROJECT_OBJECT_NULL);

		// A message built from a project always uses the pIsRelease848 node names; the other
		// layout is only ever produced by parsing.
		pIsRelease848 = true;
		
		// Track that we are reading these items from the project
		pLoadFromProject = true;
		// The build state starts empty here, so getTransactionData sees no encoding until a build
		// sets pBase64Size.
		pInputData = null;
		pConnector = null;
		pOriginalSize = 0;
		pBase64Size = 0;
		pDeflatedSize = 0;

		// Get all relevant data from the project
		pType = theProject.getType();
		pURL = theProject.getURL(); // for context string args and file path
		// arguments
		pRequestingNode = theProject.getRequestingNode();
		pDestinationNode = theProject.getDestinationNode();
		pMessageName = theProject.getMessageName();
		// The version is the text after the first dot of the message name: "ORDER.V2" gives "V2",
		// and "A.B.C" gives "B.C". With no dot, pMessageVersion stays null and no version header
		// is written.
		if(pMessageName != null) {
			int posDot = pMessageName.indexOf(".");
			if(posDot != -1) {
				pMessageVersion = pMessageName.substring(posDot + 1, pMessageName.length());
			}
		}
		pTransactionId = theProject.getTransactionId();
		pConversationId = theProject.getConversationId();
		pAppServ = theProject.getAppServ();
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
		
		// All attachment fields are gated on the content URL. Without one they stay null, and
		// getAttachmentInfo then emits only an empty AttachmentSection.
		if(SendMasterUtil.isValidString(theProject.getAttContentUrl())) {
			pAttContentId = theProject.getAttContentId();
			pAttContentUrl = theProject.getAttContentUrl();
			pAttContentBase = theProject.getAttContentBase();
			pAttContentEnc = theProject.getAttContentEnc();	
			pAttContentLoc = theProject.getAttContentLoc();
			pAttContentDisp = theProject.getAttContentDisp();
			pAttContentLang = theProject.getAttContentLang();
			pAttContentDescr = theProject.getAttContentDescr();
		}

		// A connector is resolved only when a class name is given. A lookup failure from the
		// project is rethrown as IBMessageBuildException with the same message text.
		if (SendMasterUtil.isValidString(pUseConnectorClassName))
		{
			// If not found, an error will be thrown
			try
			{
				pConnector = theProject.getConnector(pUseConnectorClassName);
			}
			catch (SendMasterParsingException smpe)
			{
				throw new IBMessageBuildException(smpe.getMessage());
			}
		}

		// Prebuild MIME data
		try
		{
			// Both sections are added empty now, so that later builds can replace their contents
			// by index with setContentSectionAt. The section 1 headers are keyed to
			// VALUE_DATA_CONTENT_SECTION_ID.
			pInternalMIME = new SendMasterMIME();
			pInternalMIME.addContentSection(VALUE_IBINFO_INDEX, "", SendMasterMIME
					.buildIBInfoHeaders());
			pInternalMIME.addContentSection(VALUE_DATA_INDEX, "", SendMasterMIME
					.buildContentSectionHeaders(VALUE_DATA_CONTENT_SECTION_ID));
		}
		catch (MIMEParseException mpe)
		{
			throw new IBMessageBuildException(ERROR_LOADING_MIME_DATA + mpe.getMessage());
		}
	}

	/**
	 * Constructor when we are reading data from an existing message.
	 */
	public SendMasterIBMessage(String theMIMEData) throws IBMessageBuildException
	{
		// Every failure in this constructor, including XML or null-value errors, is wrapped into
		// one IBMessageBuildException that carries the original message text.
		try
		{
			// Build the internal MIME
			pInternalMIME = new SendMasterMIME(theMIMEData);

			// Get the IBInfo section and detect the message release
			String theIBInfoData = pInternalMIME.getContentSectionAt(VALUE_IBINFO_INDEX);
			// The release is decided by the MIME layer, not by the XML. The flag must be set
			// before any node lookup, because most of the lookups below branch on it.
			pIsRelease848 = (pInternalMIME.getIBMessageVersion() != null);

			// Read IBInfo attributes
			ExtendXml theIBInfoDoc = new ExtendXml();
			theIBInfoDoc.parseString(theIBInfoData, false);
			Node theIBInfoNode = theIBInfoDoc.getDocumentElement();

			// A parsed message has no input file and no encode request. Its sizes come only from
			// the ContentSection headers further down.
			pLoadFromProject = false;
			pInputFilePath = null;
			pBase64EncodeInputFile = false;
			pOriginalSize = 0;
			pType = SendMasterConstant.TYPE_84_MIME;

			if (pIsRelease848) 
			{ 
				pMessageName = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_MESSAGE_NAME);
				pMessageType = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_MESSAGE_TYPE);
			}
			else 
			{ 
				pMessageName = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_MESSAGE_NAME_847);
				pMessageType = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_MESSAGE_TYPE_847);
			}

			// Statistics are on when the IBProfileInformation node's value converts to true
			// through SendMasterUtil.getBooleanValue.
			pGatherStatistics = SendMasterUtil.getBooleanValue(theIBInfoDoc.findNodeValue(theIBInfoNode,
					NODE_PROFILE_INFORMATION));
			pCookies = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_COOKIES);

			// Get the transaction id for 8.48 messages
			if (pIsRelease848)
				pTransactionId = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_TRANSACTION_ID);

			// Find the message version in the ContentSection/Headers node
			// *** If a value was found, this is priority
			pMessageVersion = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_CONTENT_SECTIONS
					+ "/" + NODE_CONTENT_SECTION + "/" + NODE_HEADERS + "/" + NODE_VERSION);
			if (!SendMasterUtil.isValidString(pMessageVersion)) 
			{ 
				if (!pIsRelease848) 
				{
					// Not found, check the IBInfo/InternalInfo/AppMsg node
					pMessageVersion = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_INTERNAL_INFO + "/" + NODE_APP_MSG
							+ "/" + NODE_DEFAULT_DATA_VERSION);
				}
				else 
				{
					// 8.48 message and nothing was specified... parse the Message Name (a reply has none)
					int posDot = (pMessageName == null) ? -1 : pMessageName.indexOf(".");
					if (posDot != -1)
						pMessageVersion = pMessageName.substring(posDot + 1, pMessageName.length());
					else
						pMessageVersion = SendMasterConstant.DUMMY_SERVICE_VER;
				}
			}

			// Get the From node
			Node theFromNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_FROM);
			if (theFromNode != null)
			{
				pRequestingNode = theIBInfoDoc.findNodeValue(theFromNode, NODE_REQUESTING_NODE);
				if (pIsRelease848)
					pNodePassword = theIBInfoDoc.findNodeValue(theFromNode, NODE_PASSWORD);
				else 
					pNodePassword = theIBInfoDoc.findNodeValue(theFromNode, NODE_PASSWORD_847);
				pOriginatingUser = theIBInfoDoc.findNodeValue(theFromNode, NODE_ORIGINATING_USER);
				pOriginatingNode = theIBInfoDoc.findNodeValue(theFromNode, NODE_ORIGINATING_NODE);
				pOriginatingProcess = theIBInfoDoc.findNodeValue(theFromNode, NODE_ORIGINATING_PROCESS);
				pExternalMessageId = theIBInfoDoc.findNodeValue(theFromNode, NODE_EXTERNAL_MESSAGE_ID);
				if (pIsRelease848)
					pConversationId = theIBInfoDoc.findNodeValue(theFromNode, NODE_CONVERSATION_ID);
			}
			else
			{
				pRequestingNode = null;
				pNodePassword = null;
				pOriginatingUser = null;
				pOriginatingNode = null;
				pOriginatingProcess = null;
				pExternalMessageId = null;
				pConversationId = null;
			}

			// Get the To node
			Node theToNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_TO);
			if (theToNode != null)
			{
				pDestinationNode = theIBInfoDoc.findNodeValue(theToNode, NODE_DESTINATION_NODE);
				pFinalDestinationNode = theIBInfoDoc.findNodeValue(theToNode, NODE_FINAL_DESTINATION_NODE);
				if (pIsRelease848)
					pAppServ = theIBInfoDoc.findNodeValue(theToNode, NODE_APP_SERV);
			}
			else 
			{
				pDestinationNode = null;
				pFinalDestinationNode = null;
				if (pIsRelease848)
					pAppServ = null;
			}

			// Get queue, sub-queue and visited nodes
			if (pIsRelease848) 
			{ 
				pChannel = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_CHANNEL);
				pSubChannel = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_SUB_CHANNEL);
				pVisitedNodes = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_VISITED_NODES);
			}
			else 
			{
				// Get the app message so we can find the channel
				Node theAppMsgNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_INTERNAL_INFO + "/" + NODE_APP_MSG);
				if (theAppMsgNode != null)
				{
					pChannel = theIBInfoDoc.findNodeValue(theAppMsgNode, NODE_CHANNEL_847);
					pSubChannel = theIBInfoDoc.findNodeValue(theAppMsgNode, NODE_SUB_CHANNEL_847);
					pVisitedNodes = theIBInfoDoc.findNodeValue(theAppMsgNode, NODE_VISITED_NODES);
				}
				else
				{
					pChannel = null;
					pSubChannel = null;
					pVisitedNodes = null;
				}
			}

			// Get the path info
			String thePathInfo = theIBInfoDoc.findNodeValue(theIBInfoNode, NODE_PATHINFO);

			// Get the query string args, which are the query string arguments
			// found at the end of the service URL
			NodeList theQueryArgsList = theIBInfoDoc.findNodes(theIBInfoNode, NODE_QUERY_ARGS + "/"
					+ NODE_QUERY_ARG);

			// QueryString + PathInfo = pURL for this serialized message
			pURL = VALUE_DUMMY_URL;
			if (SendMasterUtil.isValidString(thePathInfo))
				pURL += thePathInfo;
			if (theQueryArgsList != null && theQueryArgsList.getLength() > 0)
			{
				pURL += "?";
				for (int i = 0; i < theQueryArgsList.getLength(); i++)
				{
					if (i > 0)
						pURL += "&";
					pURL += theIBInfoDoc.findNodeValue(theQueryArgsList.item(i), NODE_NAME) + "="
							+ theIBInfoDoc.findNodeValue(theQueryArgsList.item(i), NODE_VALUE);
				}
			}

			// Get the connector info from the IBInfo section
			Node theConnectorNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_CONNECTOR);
			if (theConnectorNode != null)
			{
				pUseConnectorClassName = theIBInfoDoc.findNodeValue(theConnectorNode, NODE_CONNECTOR_CLASS_NAME);
				pRemoteFrameworkUrl = theIBInfoDoc.findNodeValue(theConnectorNode, NODE_REMOTE_FRAMEWORK_URL);

				// Load the connector fields and headers
				NodeList theConnectorHeadersList = theIBInfoDoc.findNodes(theConnectorNode,
						NODE_CONNECTOR_HEADERS + "/" + NODE_CONNECTOR_HEADER);
				NodeList theConnectorParmsList = theIBInfoDoc.findNodes(theConnectorNode,
						NODE_CONNECTOR_PARAMETERS + "/" + NODE_CONNECTOR_PARM);
				if ((theConnectorHeadersList != null && theConnectorHeadersList.getLength() > 0)
						|| (theConnectorParmsList != null && theConnectorParmsList.getLength() > 0))
				{
					// Have connector data -- create connector with blank endpoint
					// that is not needed for any remote messages
					pConnector = new Connector(pUseConnectorClassName, "");

					// Process headers
					if (theConnectorHeadersList != null && theConnectorHeadersList.getLength() > 0)
					{
						for (int i = 0; i < theConnectorHeadersList.getLength(); i++)
						{
							pConnector.addHeader(theIBInfoDoc.findNodeValue(theConnectorHeadersList.item(i),
									NODE_NAME), theIBInfoDoc.findNodeValue(theConnectorHeadersList.item(i),
									NODE_VALUE));
						}
					}

					// Process parameters
					if (theConnectorParmsList != null && theConnectorParmsList.getLength() > 0)
					{
						for (int i = 0; i < theConnectorParmsList.getLength(); i++)
						{
							pConnector.addField(
									theIBInfoDoc.findNodeValue(theConnectorParmsList.item(i), NODE_NAME),
									theIBInfoDoc.findNodeValue(theConnectorParmsList.item(i), NODE_VALUE));
						}
					}
				}
			}
			else
			{
				pUseConnectorClassName = null;
				pRemoteFrameworkUrl = null;
				pConnector = null;
			}

			// Load the attachment information for 8.48 messages if the
			// attachment node has data
			if (pIsRelease848)
			{
				Node theAttachmentNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_ATTACHMENT_SECTION + "/" + NODE_ATTACHMENT);
				if (theAttachmentNode != null)
				{
					pAttContentId = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_ID);
					pAttContentUrl = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_URL);
					pAttContentBase = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_BASE);
					pAttContentEnc = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_ENC);
					pAttContentLoc = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_LOC);
					pAttContentDisp = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_DISP);
					pAttContentLang = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_LANG);
					pAttContentDescr = theIBInfoDoc.findNodeValue(theAttachmentNode, NODE_CONTENT_DESCR);
				}
			}

			// Look for the NonRepudiation, length and encoding nodes
			Node theContentSectionNode = theIBInfoDoc.findNode(theIBInfoNode, NODE_CONTENT_SECTIONS
					+ "/" + NODE_CONTENT_SECTION);
			if (theContentSectionNode != null)
			{
				// Get the attributes related to the data
				pNonRepudiationInputFile = theIBInfoDoc.findNodeValue(theContentSectionNode,
						NODE_NON_REPUDIATION).equals("Y");
				String theEncoding = theIBInfoDoc.findNodeValue(theContentSectionNode, NODE_HEADERS + "/"
						+ NODE_ENCODING);
				// The sizes are read only for the deflate-and-base64 encoding. For example,
				// encodedlength "1368(1024)" gives pBase64Size 1368 and pDeflatedSize 1024, and
				// Headers/length gives pOriginalSize.
				if (SendMasterUtil.equals(theEncoding, ENCODING_TEXT))
				{
					pOriginalSize = SendMasterUtil.getIntValue(theIBInfoDoc.findNodeValue(
							theContentSectionNode, NODE_HEADERS + "/" + NODE_LENGTH));
					String theEncodedLength = theIBInfoDoc.findNodeValue(theContentSectionNode, NODE_HEADERS
							+ "/" + NODE_ENCODED_LENGTH);
					int theFirstParen = theEncodedLength.indexOf("(");
					pBase64Size = SendMasterUtil.getIntValue(theEncodedLength.substring(0, theFirstParen));
					pDeflatedSize = SendMasterUtil.getIntValue(theEncodedLength.substring(
							theFirstParen + 1, theEncodedLength.length() - 1));
				}
			}
			else
			{
				pNonRepudiationInputFile = false;
				pOriginalSize = 0;
				pBase64Size = 0;
				pDeflatedSize = 0;
			}
		}
		catch (Exception e)
		{
			throw new IBMessageBuildException(ERROR_LOADING_MIME_DATA + e.getMessage());
		}
	}

	/**
	 * Return the built data for the project buffered with the overridden
	 * transaction data.
	 */
	public byte[] getData(String theOverrideTransactionData) throws IBMessageBuildException
	{
		// TYPE_NONE and TYPE_84_JMS both send the payload alone with no envelope. The MIME and XML
		// types wrap it, and any other type value is rejected.
		switch (pType)
		{
			case SendMasterConstant.TYPE_NONE:
			case SendMasterConstant.TYPE_84_JMS:
			{
				return loadFileData(theOverrideTransactionData);
			}
			case SendMasterConstant.TYPE_84_MIME:
			{
				return buildMIMEMessage(theOverrideTransactionData);
			}
			case SendMasterConstant.TYPE_84_XML:
			{
				return buildXMLMessage(theOverrideTransactionData);
			}
			default:
			{
				throw new IBMessageBuildException(ERROR_UNKNOWN_TYPE + pType);
			}
		}
	}

	/**
	 * Return the built data for the project with the existing transaction data.
	 */
	public byte[] getDataWithoutTransactionDataRebuild() throws IBMessageBuildException
	{
		// This path rebuilds only the IBInfo section with a null override. For a parsed message
		// with no input file, pInputData becomes null, no re-encoding happens, and the sizes read
		// during parsing are written back, while section 1 keeps its existing bytes.
		if (!SendMasterUtil.isValidString(pRequestingNode))
			throw new IBMessageBuildException(ERROR_REQUESTING_NODE_NOT_FOUND);
		if (!SendMasterUtil.isValidString(pMessageName))
			throw new IBMessageBuildException(ERROR_MESSAGE_NAME_NOT_FOUND);

		// Build the IBInfo section
		try
		{
			pInternalMIME.setContentSectionAt(VALUE_IBINFO_INDEX, getIBInfoSection(null));
			// The release flag is passed to the serializer here, unlike buildMIMEMessage, so a
			// parsed message is written back in the release it was detected as.
			return pInternalMIME.getBytes(pIsRelease848);
		}
		catch (MIMEParseException mpe)
		{
			throw new IBMessageBuildException(ERROR_CONSTRUCTING_MIME + mpe.getMessage());
		}
	}

	/**
	 * Return Opaque Message Request needed to call the Introspection method of
	 * a target node.
	 */
	public static byte[] buildIntrospectionRequest() throws IBMessageBuildException
	{
		// The request has only the IBInfo section and no payload section; its content comes
		// entirely from fixed constants.
		try
		{
			SendMasterMIME theMIME = new SendMasterMIME();
			theMIME.addContentSection(VALUE_IBINFO_INDEX, buildIntrospectionIBInfoSection(),
					SendMasterMIME.buildIBInfoHeaders());
			return theMIME.getBytes();
		}
		catch (MIMEParseException mpe)
		{
			throw new IBMessageBuildException(ERROR_CONSTRUCTING_MIME + mpe.getMessage());
		}
	}

	/**
	 * Getters and setters.
	 */
	public int getType()
	{
		return pType;
	}

	public String getRequestingNode()
	{
		return pRequestingNode;
	}

	public void setRequestingNode(String theValue)
	{
		pRequestingNode = theValue;
	}

	public String getDestinationNode()
	{
		return pDestinationNode;
	}

	public void setDestinationNode(String theValue)
	{
		pDestinationNode = theValue;
	}

	public String getMessageName()
	{
		return pMessageName;
	}

	public void setMessageName(String theValue)
	{
		pMessageName = theValue;
	}

	public String getMessageType()
	{
		return pMessageType;
	}

	public void setMessageType(String theValue)
	{
		pMessageType = theValue;
	}

	public String getMessageVersion()
	{
		return pMessageVersion;
	}

	public void setMessageVersion(String theValue)
	{
		pMessageVersion = theValue;
	}

	public boolean is848Message()
	{
		return pIsRelease848;
	}

	/**
	 * Return reference to the transaction data INSIDE the message data and
	 * attempt to uncompress the data if it is compressed.
	 */
	public String getTransactionData() throws MIMEParseException
	{
		// Section 1 is returned as stored. It is decoded only when pBase64Size shows it was
		// encoded, either during parsing or by a previous MIME build.
		String theTransactionData = pInternalMIME.getContentSectionAt(VALUE_DATA_INDEX);

		// Try to decompress and decode the data
		if (pBase64Size > 0)
		{
			try
			{
				// pOriginalSize is passed as the expected size of the uncompressed text, so it
				// must describe the same payload whose encoded form is in section 1.
				theTransactionData = SendMasterUtil.decodeAndUncompress(theTransactionData,
						pOriginalSize);
			}
			catch (DataFormatException dfe)
			{
				throw new MIMEParseException(ERROR_DECODING_DATA + dfe.getMessage());
			}
		}

		return theTransactionData;
	}

	/**
	 * Used to build the data fields with the proper number of spaces and append
	 * them in this data structure.
	 */
	private StringBuffer buildSpaces(int level)
	{
		// Indentation is four spaces per level: level 3 gives 12 spaces, and level 0 gives an
		// empty buffer.
		StringBuffer s = new StringBuffer();
		int theMax = level * 4;
		for (int i = 0; i < theMax; i++)
			s.append(' ');
		return s;
	}

	/**
	 * Helper methods to appending open and close node data to the tempBuffer.
	 */
	private String nodeStr(String nodeName, boolean isOpen, int level)
	{
		// The leveled forms start each tag on a new indented line. They are used only by
		// buildXMLMessage; the IBInfo builders use the unleveled forms and emit no whitespace
		// between tags.
		return "\n" + buildSpaces(level) + nodeStr(nodeName, isOpen);
	}

	private String nodeStr(String nodeName, boolean isOpen)
	{
		// For example, ("From", false) returns "</From>".
		return "<" + (isOpen ? "" : "/") + nodeName + ">";
	}

	/**
	 * Helper methods to append node data and node value data to the tempBuffer.
	 */
	private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA, int level)
	{
		return "\n" + buildSpaces(level)
				+ nodeValueStr(nodeName, nodeValue, useCDATA);
	}

	private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA)
	{
		// For example, ("ID", "ContentSection0", false) gives "<ID>ContentSection0</ID>". With
		// useCDATA set, the value is wrapped as <![CDATA[...]]>. getContentSectionHeaders uses the
		// plain form to nest already-built child tags.
		String theData = nodeStr(nodeName, true);
		if (useCDATA)
			theData += "<![CDATA[" + nodeValue + "]]>";
		else
			theData += nodeValue;
		theData += nodeStr(nodeName, false);
		return theData;
	}

	/**
	 * Build for projects whose data is sent as the raw input data.
	 */
	private byte[] loadFileData(String theOverrideTransactionData)
			throws IBMessageBuildException
	{
		// A valid override string always wins. The input file is required and read only when no
		// override is given, and the result is also kept in pInputData.
		if (SendMasterUtil.isValidString(theOverrideTransactionData) == false)
		{
			// Get input file for building the XML Node data
			if (!SendMasterUtil.isValidString(pInputFilePath))
				throw new IBMessageBuildException(ERROR_NO_INPUT_FILE_FOUND);

			try
			{
				// Read input file from file system
				SendMasterFileData theFileData = SendMasterFile.readFile(pInputFilePath);
				pInputData = theFileData.getData();
			}
			catch (IOException ioe)
			{
				throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
			}
		}
		else
			pInputData = theOverrideTransactionData;

		// Return raw bytes of the input data
		return SendMasterUtil.getBytes(pInputData);
	}

	/**
	 * Build an IBRequest XML message around the input data.
	 */
	private byte[] buildXMLMessage(String theOverrideTransactionData)
			throws IBMessageBuildException
	{
		// Verify that we have a requesting node, message name and input data
		if (!SendMasterUtil.isValidString(pRequestingNode))
			throw new IBMessageBuildException(ERROR_REQUESTING_NODE_NOT_FOUND);
		if (!SendMasterUtil.isValidString(pMessageName))
			throw new IBMessageBuildException(ERROR_MESSAGE_NAME_NOT_FOUND);
		// Either an input file path or a non-empty override satisfies the data requirement. The
		// requesting node and the message name are mandatory in every case.
		if (!SendMasterUtil.isValidString(pInputFilePath) && SendMasterUtil.isValidString(theOverrideTransactionData) == false)
			throw new IBMessageBuildException(ERROR_NO_INPUT_FILE_FOUND);

		// Create a StringBuffer to concat the data to
		StringBuffer tempBuffer = new StringBuffer();

		// Build the IBRequest XML structure
		tempBuffer.append("<?xml version=\"1.0\"?>");
		tempBuffer.append(nodeStr(NODE_IBREQUEST, true, 0));

		// Get transaction data only if it is not empty
		if (SendMasterUtil.isValidString(pTransactionId))
			tempBuffer.append(nodeValueStr(NODE_TRANSACTION_ID, pTransactionId, true, 1));

		// Build from node
		tempBuffer.append(nodeStr(NODE_FROM, true, 1));
		tempBuffer.append(nodeValueStr(NODE_REQUESTING_NODE, pRequestingNode, false, 2));
		// Here the timestamp is written inside From, right after RequestingNode. It is generated
		// at build time, so two builds of the same project differ in this value.
		tempBuffer.append(nodeValueStr(NODE_ORIGINATING_TIMESTAMP, SendMasterUtil.getGMT(), false, 2));
		if (SendMasterUtil.isValidString(pNodePassword))
		{
			try
			{
				// The password is decoded only for project-loaded values, and any decoding failure
				// is rethrown with ERROR_DECODING_PASSWORD.
				if (pIsRelease848)
					tempBuffer.append(nodeValueStr(NODE_PASSWORD, pLoadFromProject ? PSCipher
						.decodePassword(pNodePassword) : pNodePassword, true, 2));
				else
					tempBuffer.append(nodeValueStr(NODE_PASSWORD_847, pLoadFromProject ? PSCipher
						.decodePassword(pNodePassword) : pNodePassword, true, 2));
			}
			catch (Exception e)
			{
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
		if (SendMasterUtil.isValidString(pConversationId))
			tempBuffer.append(nodeValueStr(NODE_CONVERSATION_ID, pConversationId, true, 2));
		tempBuffer.append(nodeStr(NODE_FROM, false, 1));

		// Build the message node
		if (pIsRelease848)
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_NAME, pMessageName, false, 1));
		else 
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_NAME_847, pMessageName, false, 1));
		// OperationType is always the element name used here, whatever the release, unlike the
		// message-name node above it.
		if (SendMasterUtil.isValidString(pMessageType))
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_TYPE, pMessageType, false, 1)); 

		// Build to node
		if (SendMasterUtil.isValidString(pDestinationNode)
				|| SendMasterUtil.isValidString(pFinalDestinationNode))
		{
			tempBuffer.append(nodeStr(NODE_TO, true, 1));
			if (SendMasterUtil.isValidString(pDestinationNode)) 
				tempBuffer.append(nodeValueStr(NODE_DESTINATION_NODE, pDestinationNode, false, 2));		
			if (SendMasterUtil.isValidString(pSubChannel)) 
			{
				if (pIsRelease848) 
					tempBuffer.append(nodeValueStr(NODE_SUB_CHANNEL, pSubChannel, false, 2));
				else 
					tempBuffer.append(nodeValueStr(NODE_SUB_CHANNEL_847, pSubChannel, false, 2));
			}
			if (SendMasterUtil.isValidString(pFinalDestinationNode))
				tempBuffer.append(nodeValueStr(NODE_FINAL_DESTINATION_NODE, pFinalDestinationNode,
						false, 2));
			if (SendMasterUtil.isValidString(pAppServ))
				tempBuffer.append(nodeValueStr(NODE_APP_SERV, pAppServ, false, 2));
			tempBuffer.append(nodeStr(NODE_TO, false, 1));
		}

		// Build the Content Sections
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS, true, 1));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION, true, 2));
		// NonRepudiation is written only when true here. getInputDataHeadersAndLoadData instead
		// always writes Y or N.
		if (pNonRepudiationInputFile)
			tempBuffer.append(nodeValueStr(NODE_NON_REPUDIATION, VALUE_YES, false, 3));

		if (SendMasterUtil.isValidString(theOverrideTransactionData) == false)
		{
			// Read data from file only if there is no transaction data
			try
			{
				// Read input file from file system
				SendMasterFileData theFileData = SendMasterFile.readFile(pInputFilePath);
				pInputData = theFileData.getData();
			}
			catch (IOException ioe)
			{
				throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
			}
		}
		else
			pInputData = theOverrideTransactionData;

		// The Headers node is opened only when there is a version or an encoding to report.
		// Otherwise Data follows ContentSection directly.
		if (pBase64EncodeInputFile || SendMasterUtil.isValidString(pMessageVersion)) 
		{
			tempBuffer.append(nodeStr(NODE_HEADERS, true, 3));
			if (SendMasterUtil.isValidString(pMessageVersion))
				tempBuffer.append(nodeValueStr(NODE_VERSION, pMessageVersion, false, 3));

			if (pBase64EncodeInputFile)
			{
				try
				{
					// Base64 the incoming data
					byte[] retBytes = SendMasterUtil.deflate(pInputData);
					String theEncodedData = SendMasterUtil.base64Encode(retBytes);
					int deflatedSize = retBytes.length;

					tempBuffer.append(nodeValueStr(NODE_ENCODING, ENCODING_TEXT, false, 4));
					tempBuffer.append(nodeValueStr(NODE_ENCODED_LENGTH, theEncodedData.length() + "("
							+ deflatedSize + ")", false, 4));
					tempBuffer.append(nodeValueStr(NODE_LENGTH, String.valueOf(pInputData.length()),
							false, 4));
					// The encoded text replaces pInputData, so the Data node below carries the
					// encoded form rather than the original.
					pInputData = theEncodedData;
				}
				catch (DataFormatException dfe)
				{
					throw new IBMessageBuildException(ERROR_BASE64_ENCODING + "\"" + pInputFilePath
							+ "\": " + dfe.getMessage());
				}
			}

			tempBuffer.append(nodeStr(NODE_HEADERS, false, 3));
		}

		// Return buffered data
		tempBuffer.append(nodeValueStr(NODE_DATA, pInputData, true, 3));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION, false, 2));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS, false, 1));
		tempBuffer.append(nodeStr(NODE_IBREQUEST, false, 0));

		// Return raw bytes
		return SendMasterUtil.getBytes(tempBuffer.toString());
	}

	/**
	 * Build a MIME message with the IBInfo and data sections.
	 */
	private byte[] buildMIMEMessage(String theOverrideTransactionData)
			throws IBMessageBuildException
	{
		// These are the same preconditions as the XML build. They are checked before any state is
		// changed.
		if (!SendMasterUtil.isValidString(pRequestingNode))
			throw new IBMessageBuildException(ERROR_REQUESTING_NODE_NOT_FOUND);
		if (!SendMasterUtil.isValidString(pMessageName))
			throw new IBMessageBuildException(ERROR_MESSAGE_NAME_NOT_FOUND);
		if (!SendMasterUtil.isValidString(pInputFilePath) && SendMasterUtil.isValidString(theOverrideTransactionData) == false)
			throw new IBMessageBuildException(ERROR_NO_INPUT_FILE_FOUND);

		// Build the IBInfo section
		try
		{
			// Order matters here: getIBInfoSection loads and possibly encodes pInputData and
			// updates the size fields, and only after that is pInputData stored as the data
			// section.
			pInternalMIME.setContentSectionAt(VALUE_IBINFO_INDEX, getIBInfoSection(theOverrideTransactionData));
			pInternalMIME.setContentSectionAt(VALUE_DATA_INDEX, pInputData);
			return pInternalMIME.getBytes();
		}
		catch (MIMEParseException mpe)
		{
			throw new IBMessageBuildException(ERROR_CONSTRUCTING_MIME + mpe.getMessage());
		}
	}

	/**
	 * Create the Introspection information needed for this type of request.
	 */
	private static String buildIntrospectionIBInfoSection()
	{
		// Create a StringBuffer to concat the data to
		StringBuffer tempBuffer = new StringBuffer();
		// The IBInfo layout is fixed and always uses the ExternalOperationName and OperationType
		// names, with a sync operation type. The timestamp sits outside From, and the connector
		// names INTROSPECTION_CLASS_NAME.
		tempBuffer.append("<?xml version=\"1.0\"?>");
		tempBuffer.append("<IBInfo>");
		tempBuffer.append("<ExternalOperationName><![CDATA[" + SendMasterIBMessage.INTROSPECTION_MESSAGE_NAME
				+ "]]></ExternalOperationName>");
		tempBuffer.append("<OperationType><![CDATA[sync]]></OperationType>");
		tempBuffer.append("<From>");
		tempBuffer.append("<RequestingNode><![CDATA["
				+ SendMasterIBMessage.INTROSPECTION_REQUESTING_NODE + "]]></RequestingNode>");
		tempBuffer.append("</From>");
		tempBuffer.append("<" + SendMasterIBMessage.NODE_ORIGINATING_TIMESTAMP + ">"
				+ SendMasterUtil.getGMT() + "</" + SendMasterIBMessage.NODE_ORIGINATING_TIMESTAMP
				+ ">");
		tempBuffer.append("<Connector>");
		tempBuffer.append("<ConnectorClassName>" + SendMasterIBMessage.INTROSPECTION_CLASS_NAME
				+ "</ConnectorClassName>");
		tempBuffer.append("</Connector>");
		tempBuffer.append("</IBInfo>");

		// Return string buffer data
		return tempBuffer.toString();
	}

	/**
	 * Return the IBInfo section for the list of transaction data.
	 */
	private String getIBInfoSection(String theOverrideTransactionData)
			throws IBMessageBuildException
	{
		// Create a StringBuffer to concat the data to
		StringBuffer tempBuffer = new StringBuffer();
		// The whole document is built without newlines or indentation, using the unleveled
		// helpers, and the sections are appended in a fixed order.
		tempBuffer.append("<?xml version=\"1.0\"?>");
		tempBuffer.append(nodeStr("IBInfo", true));

		// Get transaction data only if it is not empty
		if (SendMasterUtil.isValidString(pTransactionId))
			tempBuffer.append(nodeValueStr(NODE_TRANSACTION_ID, pTransactionId, true));

		// Use the release specific message name node
		if (pIsRelease848) 
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_NAME, pMessageName, true));
		else 
			tempBuffer.append(nodeValueStr(NODE_MESSAGE_NAME_847, pMessageName, true));

		if (SendMasterUtil.isValidString(pMessageType))
			tempBuffer.append(nodeValueStr(pIsRelease848 ? NODE_MESSAGE_TYPE : NODE_MESSAGE_TYPE_847,
					pMessageType, true));

		// Build from node
		tempBuffer.append(nodeStr(NODE_FROM, true));
		tempBuffer.append(nodeValueStr(NODE_REQUESTING_NODE, pRequestingNode, true));
		if (SendMasterUtil.isValidString(pNodePassword))
		{
			try
			{
				if (pIsRelease848)
					tempBuffer.append(nodeValueStr(NODE_PASSWORD, pLoadFromProject ? PSCipher
							.decodePassword(pNodePassword) : pNodePassword, true));
				else
					tempBuffer.append(nodeValueStr(NODE_PASSWORD_847, pLoadFromProject ? PSCipher
							.decodePassword(pNodePassword) : pNodePassword, true));
			}
			catch (Exception e)
			{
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
		if (SendMasterUtil.isValidString(pConversationId))
			tempBuffer.append(nodeValueStr(NODE_CONVERSATION_ID, pConversationId, true));
		// In IBInfo the timestamp is the last child of From, written after every optional sender
		// field.
		tempBuffer.append(nodeValueStr(NODE_ORIGINATING_TIMESTAMP, SendMasterUtil.getGMT(), false));
		tempBuffer.append(nodeStr(NODE_FROM, false));

		// Build to node
		if (SendMasterUtil.isValidString(pDestinationNode)
				|| SendMasterUtil.isValidString(pFinalDestinationNode))
		{
			tempBuffer.append(nodeStr(NODE_TO, true));
			if (SendMasterUtil.isValidString(pDestinationNode))
				tempBuffer.append(nodeValueStr(NODE_DESTINATION_NODE, pDestinationNode, true));
			if (SendMasterUtil.isValidString(pFinalDestinationNode))
				tempBuffer.append(nodeValueStr(NODE_FINAL_DESTINATION_NODE, pFinalDestinationNode,
						true));
			// AppServ is limited to pIsRelease848 messages here, which matches the parser reading
			// it only in that case.
			if (pIsRelease848 && SendMasterUtil.isValidString(pAppServ)) 
				tempBuffer.append(nodeValueStr(NODE_APP_SERV, pAppServ, true));
			tempBuffer.append(nodeStr(NODE_TO, false));
		}

		// Append cookie data
		if (SendMasterUtil.isValidString(pCookies))
			tempBuffer.append(nodeValueStr(NODE_COOKIES, pCookies, true));

		// Append query string arguments and file path info
		String theQueryArgsAndPathInfo = getQueryStringArgsAndFilePath();
		// The query arguments and PathInfo come before ContentSections. They are skipped entirely
		// when pURL is not a valid string.
		if (theQueryArgsAndPathInfo != null)
			tempBuffer.append(theQueryArgsAndPathInfo);

		// Append the Content section information
		tempBuffer.append(getInputDataHeadersAndLoadData(theOverrideTransactionData));

		// Append AppMsg section information
		String theAppMessageInfo = getAppMessageInfo();
		if (theAppMessageInfo != null)
			tempBuffer.append(theAppMessageInfo);

		// Append Connector data
		String theConnectorInfo = getConnectorInfo();
		if (theConnectorInfo != null)
			tempBuffer.append(theConnectorInfo);
		
		// Append Attachment data
		String theAttachmentInfo = getAttachmentInfo();
		if (theAttachmentInfo != null)
			tempBuffer.append(theAttachmentInfo);

		// Append gather statistics information if needed
		if (pGatherStatistics)
			tempBuffer.append("<" + NODE_PROFILE_INFORMATION + "/>");

		// Return buffered data
		tempBuffer.append(nodeStr("IBInfo", false));
		return tempBuffer.toString();
	}

	/**
	 * Return Content Section Headers information and also loads the input data
	 * if found.
	 */
	private String getInputDataHeadersAndLoadData(String theOverrideTransactionData)
			throws IBMessageBuildException
	{
		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS, true));
		// The single content section always carries the fixed ID, which matches the MIME headers
		// the project constructor gave section 1.
		String theId = SendMasterIBMessage.VALUE_DATA_CONTENT_SECTION_ID;
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION, true));
		tempBuffer.append(nodeValueStr(NODE_ID, theId, false));
		// NonRepudiation is always written here as Y or N, unlike the XML build, which omits it
		// when false.
		tempBuffer.append(nodeValueStr(NODE_NON_REPUDIATION, pNonRepudiationInputFile ? SendMasterIBMessage.VALUE_YES
				: SendMasterIBMessage.VALUE_NO, false));

		// The file is read only when there is no override and a path exists. In every other case
		// pInputData takes the override as given, which may be null or empty, for example on
		// getDataWithoutTransactionDataRebuild.
		if (SendMasterUtil.isValidString(theOverrideTransactionData) == false && SendMasterUtil.isValidString(pInputFilePath))
		{
			// Read data from file only if there is no transaction data
			try
			{
				// Read input file from file system
				SendMasterFileData theFileData = SendMasterFile.readFile(pInputFilePath);
				pInputData = theFileData.getData();
			}
			catch (IOException ioe)
			{
				throw new IBMessageBuildException(ERROR_LOADING_INPUTFILE + ioe.getMessage());
			}
		}
		else
			pInputData = theOverrideTransactionData;

		// Check if we need to base64 encode the input data
		if (pBase64EncodeInputFile || (pBase64Size > 0 && pInputData != null))
		{
			try
			{
				// Base64 the incoming data
				pOriginalSize = pInputData.length();
				byte[] retBytes = SendMasterUtil.deflate(pInputData);
				pInputData = SendMasterUtil.base64Encode(retBytes);
				pBase64Size = pInputData.length();
				pDeflatedSize = retBytes.length;
			}
			catch (DataFormatException dfe)
			{
				// Any failure during deflating or encoding is reported together with the input
				// file path, even when the data came from an override.
				throw new IBMessageBuildException(ERROR_BASE64_ENCODING + "\"" + pInputFilePath
						+ "\": " + dfe.getMessage());
			}
		}

		// Append headers node information
		String theHeaders = getContentSectionHeaders();
		if (theHeaders != null)
			tempBuffer.append(theHeaders);

		// Write the content section node
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTION, false));
		tempBuffer.append(nodeStr(NODE_CONTENT_SECTIONS, false));
		return tempBuffer.toString();
	}

	/**
	 * Return Content Section Header information.
	 */
	private String getContentSectionHeaders()
	{
		StringBuffer tempBuffer = new StringBuffer();

		// The version header comes first. The three encoding headers are added only when
		// pBase64Size shows encoded data.
		if (SendMasterUtil.isValidString(pMessageVersion)) {
			tempBuffer.append(nodeValueStr(NODE_VERSION, pMessageVersion, true));
		}
		
		// Check if we have any headers for this file
		String theHeaders = null;
		if (pBase64Size > 0)
		{
			tempBuffer.append(nodeValueStr(NODE_ENCODING, ENCODING_TEXT, true));
			tempBuffer.append(nodeValueStr(NODE_ENCODED_LENGTH, pBase64Size + "("
					+ pDeflatedSize + ")", true));
			tempBuffer.append(nodeValueStr(NODE_LENGTH, String.valueOf(pOriginalSize), true));
		}
		// The children are wrapped with the non-CDATA form so that they stay real elements. For
		// example, version "V2" alone gives <Headers><version><![CDATA[V2]]></version></Headers>.
		// With no version and no encoding, null is returned and no Headers node is written.
		if (tempBuffer.length() > 0)
			theHeaders = nodeValueStr(NODE_HEADERS, tempBuffer.toString(), false);

		return theHeaders;
	}

	/**
	 * Append service App Message information if channel information.
	 */
	private String getAppMessageInfo()
	{
		// Add internal info if we have a channel
		if (SendMasterUtil.isValidString(pChannel))
		{
			// Nothing is written unless a channel is set. The publishing node value is always the
			// requesting node, not a separate field.
			StringBuffer tempBuffer = new StringBuffer();
			if (pIsRelease848) {
				tempBuffer.append(nodeValueStr(NODE_PUBLISHING_NODE, pRequestingNode, true));
				tempBuffer.append(nodeValueStr(NODE_CHANNEL, pChannel, true));
			} else {
				tempBuffer.append(nodeValueStr(NODE_PUBLISHING_NODE_847, pRequestingNode, true));
				tempBuffer.append(nodeValueStr(NODE_CHANNEL_847, pChannel, true));
			}
			if (SendMasterUtil.isValidString(pSubChannel)) 
			{
				if (pIsRelease848) 
					tempBuffer.append(nodeValueStr(NODE_SUB_CHANNEL, pSubChannel, true));
				else 
					tempBuffer.append(nodeValueStr(NODE_SUB_CHANNEL_847, pSubChannel, true));
			}
			if (SendMasterUtil.isValidString(pVisitedNodes))
				tempBuffer.append(nodeValueStr(NODE_VISITED_NODES, pVisitedNodes, true));
			// With pIsRelease848 set, the nodes go directly into IBInfo. Otherwise they are nested
			// in InternalInfo/AppMsg, which is where the parser looks for them.
			if (tempBuffer.length() > 0) 
			{
				if (pIsRelease848)
					return tempBuffer.toString();
				else
					return nodeStr(NODE_INTERNAL_INFO, true) + nodeStr(NODE_APP_MSG, true)
						+ tempBuffer.toString() + nodeStr(NODE_APP_MSG, false)
						+ nodeStr(NODE_INTERNAL_INFO, false);
			}
		}
		return null;
	}

	/**
	 * Return Query String Arguments and File Path information from the URL.
	 */
	private String getQueryStringArgsAndFilePath() throws IBMessageBuildException
	{
		// An empty or null pURL yields no query-argument or PathInfo nodes.
		if(SendMasterUtil.isValidString(pURL) == false)
			return null;
		
		// Init return buffer and data buffer
		StringBuffer tempBuffer = new StringBuffer();
		try
		{
			// SendMasterURL splits the URL into its query arguments and file part. Each argument
			// becomes a QStrArg with Name and Value in the order the URL gives them.
			SendMasterURL theURL = new SendMasterURL(pURL);
			if (theURL.getQueryArgLength() > 0)
			{
				tempBuffer.append(nodeStr(NODE_QUERY_ARGS, true));
				for (int i = 0; i < theURL.getQueryArgLength(); i++)
				{
					tempBuffer.append(nodeStr(NODE_QUERY_ARG, true));
					tempBuffer.append(nodeValueStr(NODE_NAME, theURL.getQueryArgName(i), true));
					tempBuffer.append(nodeValueStr(NODE_VALUE, theURL.getQueryArgValue(i), true));
					tempBuffer.append(nodeStr(NODE_QUERY_ARG, false));
				}
				tempBuffer.append(nodeStr(NODE_QUERY_ARGS, false));
			}

			// Append Path Info
			tempBuffer.append(nodeValueStr(NODE_PATHINFO, theURL.getFile(), true));
		}
		catch (MalformedURLException mue)
		{
			// A URL that cannot be parsed stops the whole IBInfo build with ERROR_IBINFO_URL plus
			// the cause.
			throw new IBMessageBuildException(ERROR_IBINFO_URL + ": " + mue.getMessage());
		}

		// Return data
		return tempBuffer.toString();
	}

	/**
	 * Return Connector information from the Connector class name, Headers, and
	 * Parameters.
	 */
	private String getConnectorInfo() throws IBMessageBuildException
	{
		try 
		{
			StringBuffer tempBuffer = new StringBuffer();
			// Without a resolved connector there is no Connector node at all, even if a class name
			// was set.
			if (pConnector == null)
				return null;

			// Add node data with connector class name
			tempBuffer.append(nodeStr(NODE_CONNECTOR, true));
			tempBuffer.append(nodeValueStr(NODE_CONNECTOR_CLASS_NAME, pUseConnectorClassName, true));
			// The remote framework URL is the only optional child. The parameter and header
			// wrappers are always written, even when their lists are empty.
			if (SendMasterUtil.isValidString(pRemoteFrameworkUrl)) {
				// only if existing
				tempBuffer.append(nodeValueStr(NODE_REMOTE_FRAMEWORK_URL, pRemoteFrameworkUrl, true));
			}

			// Build fields data
			ConnectorField[] theFieldList = pConnector.getFields();
			tempBuffer.append(nodeStr(NODE_CONNECTOR_PARAMETERS, true));
			for (int i = 0; i < theFieldList.length; i++)
			{
				tempBuffer.append(nodeStr(NODE_CONNECTOR_PARM, true));
				tempBuffer.append(nodeValueStr(NODE_NAME, theFieldList[i].getName(), true));
				tempBuffer.append(nodeValueStr(NODE_VALUE, theFieldList[i].getValue(), true));
				tempBuffer.append(nodeStr(NODE_CONNECTOR_PARM, false));
			}
			tempBuffer.append(nodeStr(NODE_CONNECTOR_PARAMETERS, false));

			// Build header data
			ConnectorHeader[] theHeaderList = pConnector.getHeaders();
			tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADERS, true));
			for (int i = 0; i < theHeaderList.length; i++)
			{
				tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADER, true));
				tempBuffer.append(nodeValueStr(NODE_NAME, theHeaderList[i].getName(), true));
				tempBuffer.append(nodeValueStr(NODE_VALUE, theHeaderList[i].getValue(), true));
				tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADER, false));
			}
			tempBuffer.append(nodeStr(NODE_CONNECTOR_HEADERS, false));

			// Close connector node
			tempBuffer.append(nodeStr(NODE_CONNECTOR, false));

			// Return connector data
			return tempBuffer.toString();
		}
		catch (SendMasterParsingException smpe)
		{
			// A failure reading the connector's fields or headers is rethrown with the same
			// message text.
			throw new IBMessageBuildException(smpe.getMessage());
		}
	}
	
	/**
	 * Return Attachment information
	 */
	public String getAttachmentInfo()
	{
		// The outer section is always returned with ResponseAsAttachment="N". The Attachment child
		// appears only when a content URL is present.
		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append("<" + NODE_ATTACHMENT_SECTION + " ResponseAsAttachment=\"N\">");
		if (SendMasterUtil.isValidString(pAttContentUrl))
		{
			tempBuffer.append("<" + NODE_ATTACHMENT + ">");
			// Each child is written only when its value is a valid string, always wrapped in
			// CDATA, in the order Id, Url, Transfer-Encoding, Base, Location, Disposition,
			// Language, Description.
			if (SendMasterUtil.isValidString(pAttContentId))
				tempBuffer.append("<" + NODE_CONTENT_ID + ">" + "<![CDATA[" + pAttContentId + "]]></" + NODE_CONTENT_ID + ">");
			if (SendMasterUtil.isValidString(pAttContentUrl))
				tempBuffer.append("<" + NODE_CONTENT_URL + ">" + "<![CDATA[" + pAttContentUrl + "]]></" + NODE_CONTENT_URL + ">");
			if (SendMasterUtil.isValidString(pAttContentEnc))
				tempBuffer.append("<" + NODE_CONTENT_ENC + ">" + "<![CDATA[" + pAttContentEnc + "]]></" + NODE_CONTENT_ENC + ">");
			if (SendMasterUtil.isValidString(pAttContentBase))
				tempBuffer.append("<" + NODE_CONTENT_BASE + ">" + "<![CDATA[" + pAttContentBase + "]]></" + NODE_CONTENT_BASE + ">");
			if (SendMasterUtil.isValidString(pAttContentLoc))
				tempBuffer.append("<" + NODE_CONTENT_LOC + ">" + "<![CDATA[" + pAttContentLoc + "]]></" + NODE_CONTENT_LOC + ">");
			if (SendMasterUtil.isValidString(pAttContentDisp))
				tempBuffer.append("<" + NODE_CONTENT_DISP + ">" + "<![CDATA[" + pAttContentDisp + "]]></" + NODE_CONTENT_DISP + ">");
			if (SendMasterUtil.isValidString(pAttContentLang))
				tempBuffer.append("<" + NODE_CONTENT_LANG + ">" + "<![CDATA[" + pAttContentLang + "]]></" + NODE_CONTENT_LANG + ">");
			if (SendMasterUtil.isValidString(pAttContentDescr))
				tempBuffer.append("<" + NODE_CONTENT_DESCR + ">" + "<![CDATA[" + pAttContentDescr + "]]></" + NODE_CONTENT_DESCR + ">");
			tempBuffer.append("</" + NODE_ATTACHMENT + ">");
		}
		tempBuffer.append("</" + NODE_ATTACHMENT_SECTION + ">");
		return tempBuffer.toString();
	}
}
