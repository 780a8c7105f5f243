package com.drarirex.pt.sendmaster.common;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster.exception.NameExistsException;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.ExtendXml;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
   Main saved unit
*/
public class Project
{
  /** Nodes */
  public static final String NODE_PROJECT = "project";
  /**
   * These strings are the stored element and attribute names. getNode writes them and the Node
   * constructor looks them up, so changing one makes that value unreadable in projects saved
   * before the change. They must be kept exactly as they are spelled here.
   */
  private static final String NODE_NAME =                  "name";
  private static final String NODE_URL =                   "url";
  private static final String NODE_HEADERS =               "headers";
  private static final String NODE_FILE =                  "file";
  private static final String NODE_DESTINATION =           "destnode";
  private static final String NODE_FINAL_DESTINATION =     "finaldestnode";
  private static final String NODE_EXTERNAL_MESSAGE_ID =   "externalmsgid";
  private static final String NODE_CHANNEL =               "queue";
  private static final String NODE_SUB_CHANNEL =           "subqueue";
  private static final String NODE_REQUESTING_NODE =       "reqnode";
  private static final String NODE_VISITED_NODES =         "vistednodes";
  private static final String NODE_MESSAGE_NAME =          "operationname";
  private static final String NODE_MESSAGE_TYPE =          "operationtype";
  private static final String NODE_TRANSACTION_ID =        "transactionid";
  private static final String NODE_CONVERSATION_ID =       "conversationid";
  private static final String NODE_APP_SERV =              "appserverdomain";
  private static final String NODE_PASSWORD =              "pwd";
  private static final String NODE_ORIGINATING_USER =      "origuser";
  private static final String NODE_ORIGINATING_NODE =      "orignode";
  private static final String NODE_ORIGINATING_PROCESS =   "origprocess";
  private static final String NODE_COOKIES =               "cookies";
  private static final String NODE_JMS_QUEUE =             "jmsqueue";
  private static final String NODE_JMS_QUEUE_CONN_FACTORY ="jmsqueueconnfactory";
  private static final String NODE_JMS_FILE_SYSTEM_URI =   "jmsfilesystemuri";
  private static final String NODE_JMS_USER =              "jmsuser";
  private static final String NODE_JMS_PASSWORD =          "jmspwd";
  private static final String NODE_INPUT_DIRECTORY =       "inputdir";
  private static final String NODE_OUTPUT_DIRECTORY =      "outputdir";
  private static final String NODE_CONNECTORS =            "connectors";
  private static final String NODE_REMOTE_FRAMEWORK_URL =  "remoteframeworkurl";
  private static final String NODE_JMS_TYPE =              "jmsprojecttype";
  private static final String NODE_JMS_SECURITYCREDENTIALS ="jmssecuritycredentials";
  private static final String NODE_JMS_SECURITYPRINCIPAL = "jmsecurityprincipal";

  // Attachments information
  private static final String NODE_CONTENT_ID =            "Content-Id";
  /**
   * The attachment keys use MIME header names directly as stored element names.
   */
  private static final String NODE_CONTENT_URL =           "Content-Url";
  private static final String NODE_CONTENT_ENC =           "Content-Transfer-Encoding";
  private static final String NODE_CONTENT_BASE =          "Content-Base";
  private static final String NODE_CONTENT_LOC =           "Content-Location";
  private static final String NODE_CONTENT_DISP =          "Content-Disposition";
  private static final String NODE_CONTENT_LANG =          "Content-Language";
  private static final String NODE_CONTENT_DESCR =         "Content-Description";

  /** Attributes */
  private static final String ATTRIBUTE_ID =                "id";
  /**
   * The keys from here down to the error strings are written as attributes of the project element.
   * NODE_JMS_TYPE is also written as an attribute. The other node keys become child elements.
   */
  private static final String ATTRIBUTE_TYPE =              "type";
  private static final String ATTRIBUTE_TIMEOUT =           "timeout";
  private static final String ATTRIBUTE_BASE64_ENCODE =     "base64";
  private static final String ATTRIBUTE_NON_REPUDIATION =   "nr";
  private static final String ATTRIBUTE_GATHER_STATISTICS = "getstats";
  private static final String ATTRIBUTE_JMS_PROVIDER =      "jmsprovider";
  private static final String ATTRIBUTE_JMS_WAIT_FOR_REPLY ="jmswaitreply";
  private static final String ATTRIBUTE_USE_CONNECTOR =     "useconnector";
  private static final String ATTRIBUTE_CREATE_OUTPUT_DIRECTORY =  "createoutputifdne";
  private static final String ATTRIBUTE_OVERWRITE_FILES =   "overwritefiles";

  /** Errors */
  private static final String ERROR_TITLE =                  "Project: ";
  private static final String ERROR_NODE_IS_NULL =           "Node is null.";
  private static final String ERROR_PASSED_OBJECT_IS_NULL =  "Passed object is null.";
  private static final String ERROR_INVALID_NAME =           "Passed name is empty or null.";
  private static final String ERROR_INTERNAL_LIST_IS_NULL =  "The internal list contains no data.";
  private static final String ERROR_NOT_FOUND =              "Not found.";
  private static final String ERROR_UNKNONW_TYPE =           "Unknown type.";

  private String pName;
  /**
   * getTypeName knows only 0 to 4. Neither setType nor the constructors enforce that range.
   */
  private int    pType;
  private String pURL;
  private String pHeaders;
  private float  pTimeout;
  private int    pId;
  private String pInputFilePath;
  private String pDestinationNode;
  private String pFinalDestinationNode;
  private String pExternalMessageId;
  private boolean pBase64EncodeInputFile;
  private boolean pNonRepudiationInputFile;
  private int     pJMSProvider;
  private String  pJMSQueue;
  private String  pJMSQueueConnectionFactory;
  private String  pJMSFilesystemURI;
  private boolean pJMSWaitForReply;
  private String  pJMSUserName;
  private String  pJMSPassword;
  private String  pJMSSecurityCredentials;
  private String  pJMSSecurityPrincipal;
  private boolean pIsQueue;
  private boolean pGatherStatistics;
  private String  pChannel;
  private String  pRequestingNode;
  private String  pSubChannel;
  private String  pVisitedNodes;
  private String  pMessageName;
  private String  pMessageType;
  private String  pTransactionId;
  private String  pConversationId;
  private String  pAppServ;
  private String  pNodePassword;
  private String  pOriginatingUser;
  private String  pOriginatingNode;
  private String  pOriginatingProcess;
  private String  pCookies;
  private String  pOutputDirectoryPath;
  private String  pInputDirectoryPath;
  private String  pUseConnectorClassName;
  private Vector  pConnectors;
  private boolean pCreateOutputIfDNE;
  private boolean pOverwriteFiles;
  private String  pRemoteFrameworkUrl;

  // Attachments information
  private String pAttContentId;
  private String pAttContentUrl;
  private String pAttContentEnc;
  private String pAttContentBase;
  private String pAttContentDisp;
  private String pAttContentLoc;
  private String pAttContentLang;
  private String pAttContentDescr;

  /**
     Constructor.
     @param theName String with project name.
     @param theType int with project type.
     @param theId int with project id.
     @throws SendMasterParsingException If passed name is empty or null.
  */
  public Project( String theName, int theType, int theId )
    throws SendMasterParsingException
{
  // Only this constructor checks the name. setName and the Node constructor accept whatever they
  // are given.
  if ( !SendMasterUtil.isValidString( theName ) )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INVALID_NAME );

  pName = theName;
  pType = theType;
  pId = theId;

  // Starts with a null connector list. getNode writes no connectors element until one is added.
  pConnectors = null;
  pUseConnectorClassName = null;
  pInputDirectoryPath = null;
  pOutputDirectoryPath = null;
  pCookies = null;
  pOriginatingProcess = null;
  pOriginatingNode = null;
  pOriginatingUser = null;
  pNodePassword = null;
  pTransactionId = null;
  pConversationId = null;
  pAppServ = null;
  // Operation type starts as "sync" rather than null, so a new project is written with this value
  // unless it is changed.
  pMessageType = "sync";
  pMessageName = null;
  pURL = null;
  pHeaders = null;
  // A timeout of 0 is saved as "0.0".
  pTimeout = 0;
  pInputFilePath = null;
  pDestinationNode = null;
  pFinalDestinationNode = null;
  pExternalMessageId = null;
  pBase64EncodeInputFile = false;
  pNonRepudiationInputFile = false;
  // JMS provider starts at 1, not 0.
  pJMSProvider = SendMasterConstant.MQSERIES;
  pJMSQueue = null;
  pJMSQueueConnectionFactory = null;
  pJMSFilesystemURI = null;
  pJMSWaitForReply = false;
  pJMSUserName = null;
  pJMSPassword = null;
  pJMSSecurityCredentials = null;
  pJMSSecurityPrincipal = null;
  // Queue mode starts true. It is saved and loaded through the jmsprojecttype attribute.
  pIsQueue = true;
  pGatherStatistics = false;
  pChannel = null;
  pRequestingNode = null;
  pSubChannel = null;
  pVisitedNodes = null;
  // Both file flags start true, so a new project creates a missing output directory and overwrites
  // existing files unless told otherwise.
  pCreateOutputIfDNE = true;
  pOverwriteFiles = true;
  pRemoteFrameworkUrl = null;

  // Attachments information
  pAttContentId = null;
  pAttContentUrl = null;
  pAttContentEnc = null;
  pAttContentBase = null;
  pAttContentLoc = null;
  pAttContentDisp = null;
  pAttContentLang = null;
  pAttContentDescr = null;
}

/**
   Copy Constructor
   @param theProject Project object to copy.
   @throws SendMasterParsingException If passed object is null.
*/
public Project ( Project theProject )
  throws SendMasterParsingException
{
  // Copies every field through the getters. Connectors are copied through getConnectors, so the
  // new project holds its own Connector objects.
  if ( theProject == null )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL );

  pName = theProject.getName();
  pType = theProject.getType();
  pId = theProject.getId();
  pUseConnectorClassName=theProject.getUseConnectorClassName();
  pInputDirectoryPath=theProject.getInputDirectory();
  pOutputDirectoryPath=theProject.getOutputDirectory();
  pCookies=theProject.getCookies();
  pOriginatingProcess=theProject.getOriginatingProcess();
  pOriginatingNode=theProject.getOriginatingNode();
  pOriginatingUser=theProject.getOriginatingUser();
  pNodePassword=theProject.getNodePassword();
  pTransactionId=theProject.getTransactionId();
  pConversationId=theProject.getConversationId();
  pAppServ=theProject.getAppServ();
  pMessageType=theProject.getMessageType();
  pMessageName=theProject.getMessageName();
  pURL=theProject.getURL();
  pHeaders=theProject.getHeaders();
  pTimeout=theProject.getTimeout();
  pInputFilePath=theProject.getInputFilePath();
  pDestinationNode=theProject.getDestinationNode();
  pFinalDestinationNode=theProject.getFinalDestinationNode();
  pExternalMessageId=theProject.getExternalMessageId();
  pBase64EncodeInputFile=theProject.getInputFileBase64Encode();
  pNonRepudiationInputFile=theProject.getInputFileNonRepudiation();
  pJMSProvider=theProject.getJMSProvider();
  pJMSQueue=theProject.getJMSQueue();
  pJMSQueueConnectionFactory=theProject.getJMSQueueConnectionFactory();
  pJMSFilesystemURI=theProject.getJMSFileSystemURI();
  pJMSWaitForReply=theProject.getJMSWaitForReply();
  pJMSUserName=theProject.getJMSUserName();
  pJMSPassword=theProject.getJMSUserPassword();
  pIsQueue=theProject.getJMSProjectType();
  pJMSSecurityCredentials=theProject.getJMSSecurityCredentials();
  pJMSSecurityPrincipal=theProject.getJMSSecurityPrincipal();
  pGatherStatistics=theProject.getGatherStatistics();
  pChannel=theProject.getChannel();
  pRequestingNode=theProject.getRequestingNode();
  pSubChannel=theProject.getSubChannel();
  pVisitedNodes=theProject.getVisitedNodes();
  pCreateOutputIfDNE=theProject.getCreateOutputDirectory();
  pOverwriteFiles=theProject.getOverwriteFiles();
  pRemoteFrameworkUrl=theProject.getRemoteFrameworkURL();
  // getConnectors returns an empty array rather than null when the source has no connectors. So
  // the check below always passes, and a copy always ends with a Vector, possibly empty, never
  // null. With an empty Vector, updateConnector and getConnector report "not found" rather than
  // "no data", and getNode still writes no connectors element.
  pConnectors = null;

  // Attachments information
  pAttContentId = theProject.getAttContentId();
  pAttContentUrl = theProject.getAttContentUrl();
  pAttContentEnc = theProject.getAttContentEnc();
  pAttContentBase = theProject.getAttContentBase();
  pAttContentLoc = theProject.getAttContentLoc();
  pAttContentDisp = theProject.getAttContentDisp();
  pAttContentLang = theProject.getAttContentLang();
  pAttContentDescr = theProject.getAttContentDescr();

  // Get connectors
  Connector[] theConnectors = theProject.getConnectors();
  if ( theConnectors != null )
  {
    pConnectors = new Vector();
    for ( int i = 0; i < theConnectors.length; i++ )
      pConnectors.addElement( theConnectors[ i ] );
  }
}

/**
   Constructor.
   @param theNode Node object with project stored info.
   @throws InvalidNodeContentException If node is null or there is an error getting node information.
*/
public Project( Node theNode )
  throws InvalidNodeContentException
{
  // Rebuilds a project from an element written by getNode. Every field is overwritten from the
  // node, so none of the defaults set by the name constructor apply here. Any ExtendXmlException
  // is rewrapped with the "Project: " prefix.
  if ( theNode == null )
    throw new InvalidNodeContentException( ERROR_TITLE + ERROR_NODE_IS_NULL );

  try
  {
    ExtendXml workDoc = new ExtendXml();
    pType = SendMasterUtil.getIntValue( workDoc.getAttribute( theNode, ATTRIBUTE_TYPE ) );
    pId = SendMasterUtil.getIntValue( workDoc.getAttribute( theNode, ATTRIBUTE_ID ) );
    pTimeout = SendMasterUtil.getFloatValue( workDoc.getAttribute( theNode, ATTRIBUTE_TIMEOUT ) );
    pGatherStatistics = SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, ATTRIBUTE_GATHER_STATISTICS ) );
    pJMSProvider = SendMasterUtil.getIntValue( workDoc.getAttribute( theNode, ATTRIBUTE_JMS_PROVIDER ) );
    pJMSWaitForReply = SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, ATTRIBUTE_JMS_WAIT_FOR_REPLY ) );
    pBase64EncodeInputFile = SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, ATTRIBUTE_BASE64_ENCODE ) );
    pNonRepudiationInputFile = SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, ATTRIBUTE_NON_REPUDIATION ) );
    pUseConnectorClassName = workDoc.getAttribute( theNode, ATTRIBUTE_USE_CONNECTOR );
    pCreateOutputIfDNE=SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, ATTRIBUTE_CREATE_OUTPUT_DIRECTORY ) );
    pOverwriteFiles=SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, ATTRIBUTE_OVERWRITE_FILES ) );
    // The name is taken as found. It is not checked with isValidString here, unlike in the name
    // constructor.
    pName = workDoc.findNodeValue( theNode, NODE_NAME );
    pURL = workDoc.findNodeValue( theNode, NODE_URL );
    pHeaders = workDoc.findNodeValue( theNode, NODE_HEADERS );
    pInputFilePath = workDoc.findNodeValue( theNode, NODE_FILE );
    pDestinationNode = workDoc.findNodeValue( theNode, NODE_DESTINATION );
    pFinalDestinationNode = workDoc.findNodeValue( theNode, NODE_FINAL_DESTINATION );
    pExternalMessageId = workDoc.findNodeValue( theNode, NODE_EXTERNAL_MESSAGE_ID );
    pChannel = workDoc.findNodeValue( theNode, NODE_CHANNEL );
    pRequestingNode = workDoc.findNodeValue( theNode, NODE_REQUESTING_NODE );
    pSubChannel = workDoc.findNodeValue( theNode, NODE_SUB_CHANNEL );
    pVisitedNodes = workDoc.findNodeValue( theNode, NODE_VISITED_NODES );
    pMessageName = workDoc.findNodeValue( theNode, NODE_MESSAGE_NAME );
    pMessageType = workDoc.findNodeValue( theNode, NODE_MESSAGE_TYPE );
    pTransactionId = workDoc.findNodeValue( theNode, NODE_TRANSACTION_ID );
    pConversationId = workDoc.findNodeValue( theNode, NODE_CONVERSATION_ID );
    pAppServ = workDoc.findNodeValue( theNode, NODE_APP_SERV );
    pNodePassword = workDoc.findNodeValue( theNode, NODE_PASSWORD );
    pOriginatingUser = workDoc.findNodeValue( theNode, NODE_ORIGINATING_USER );
    pOriginatingNode = workDoc.findNodeValue( theNode, NODE_ORIGINATING_NODE );
    pOriginatingProcess = workDoc.findNodeValue( theNode, NODE_ORIGINATING_PROCESS );
    pCookies =  workDoc.findNodeValue( theNode, NODE_COOKIES );
    pJMSQueue = workDoc.findNodeValue( theNode, NODE_JMS_QUEUE );
    pJMSQueueConnectionFactory = workDoc.findNodeValue( theNode, NODE_JMS_QUEUE_CONN_FACTORY );
    pJMSFilesystemURI = workDoc.findNodeValue( theNode, NODE_JMS_FILE_SYSTEM_URI );
    pJMSUserName = workDoc.findNodeValue( theNode, NODE_JMS_USER );
    pJMSPassword = workDoc.findNodeValue( theNode, NODE_JMS_PASSWORD );
    // Read as an attribute, not with findNodeValue, to match how getNode writes this key.
    pIsQueue = SendMasterUtil.getBooleanValue( workDoc.getAttribute( theNode, NODE_JMS_TYPE ) );
    pJMSSecurityCredentials = workDoc.findNodeValue( theNode, NODE_JMS_SECURITYCREDENTIALS );
    pJMSSecurityPrincipal = workDoc.findNodeValue( theNode, NODE_JMS_SECURITYPRINCIPAL );
    pInputDirectoryPath = workDoc.findNodeValue( theNode, NODE_INPUT_DIRECTORY );
    pOutputDirectoryPath = workDoc.findNodeValue( theNode, NODE_OUTPUT_DIRECTORY );
    pRemoteFrameworkUrl = workDoc.findNodeValue( theNode, NODE_REMOTE_FRAMEWORK_URL );

    // Attachments information
    pAttContentId = workDoc.findNodeValue( theNode, NODE_CONTENT_ID );
    pAttContentUrl = workDoc.findNodeValue( theNode, NODE_CONTENT_URL );
    pAttContentEnc = workDoc.findNodeValue( theNode, NODE_CONTENT_ENC );
    pAttContentBase = workDoc.findNodeValue( theNode, NODE_CONTENT_BASE );
    pAttContentLoc = workDoc.findNodeValue( theNode, NODE_CONTENT_LOC );
    pAttContentDisp = workDoc.findNodeValue( theNode, NODE_CONTENT_DISP );
    pAttContentLang = workDoc.findNodeValue( theNode, NODE_CONTENT_LANG );
    pAttContentDescr = workDoc.findNodeValue( theNode, NODE_CONTENT_DESCR );

    pConnectors = null;
    // The path matches what getNode writes: connector elements under one connectors element. When
    // there are none, the list stays null rather than becoming an empty Vector.
    NodeList theConnectors = workDoc.findNodes( theNode, NODE_CONNECTORS + "/connector" );
    if ( theConnectors != null && theConnectors.getLength() > 0 )
    {
      pConnectors = new Vector();
      for ( int i = 0; i < theConnectors.getLength(); i++ )
        pConnectors.addElement( new Connector( theConnectors.item( i ) ) );
    }
  }
  catch ( ExtendXmlException exe )
  {
    // Only the message text is carried over into the new exception.
    throw new InvalidNodeContentException( ERROR_TITLE + exe.getMessage() );
  }
}

/**
   Compares this project with another one.
   @param theProject Project object to compare.
   @return True if equals.
   @throws SendMasterParsingException If the connectors can not be copied.
*/
public boolean equals( Project theProject )
  throws SendMasterParsingException
{
  // Compares every stored field and the connector list. theProject must not be null. This
  // overloads rather than overrides Object.equals, so code that calls equals(Object), such as
  // collections, uses identity instead. Timeout is compared as exact floats. Connectors are
  // compared by position, so two projects holding the same connectors in a different order are
  // unequal.
  if ( pType != theProject.getType() )
    return false;

  if ( pId != theProject.getId() )
    return false;

  if ( pTimeout != theProject.getTimeout() )
    return false;

  if ( pGatherStatistics != theProject.getGatherStatistics() )
    return false;

  if ( pJMSProvider != theProject.getJMSProvider() )
    return false;

  if ( pJMSWaitForReply != theProject.getJMSWaitForReply() )
    return false;

  if ( pBase64EncodeInputFile != theProject.getInputFileBase64Encode() )
    return false;

  if ( pNonRepudiationInputFile != theProject.getInputFileNonRepudiation() )
    return false;

  if ( pCreateOutputIfDNE != theProject.getCreateOutputDirectory() )
    return false;

  if ( pOverwriteFiles != theProject.getOverwriteFiles() )
    return false;

  if ( !SendMasterUtil.equals( pUseConnectorClassName, theProject.getUseConnectorClassName() ) )
    return false;

  if ( !SendMasterUtil.equals( pName, theProject.getName() ) )
    return false;

  if ( !SendMasterUtil.equals( pURL, theProject.getURL() ) )
    return false;

  if ( !SendMasterUtil.equals( pHeaders, theProject.getHeaders() ) )
    return false;

  if ( !SendMasterUtil.equals( pInputFilePath, theProject.getInputFilePath() ) )
    return false;

  if ( !SendMasterUtil.equals( pDestinationNode, theProject.getDestinationNode() ) )
    return false;

  if ( !SendMasterUtil.equals( pFinalDestinationNode, theProject.getFinalDestinationNode() ) )
    return false;

  if ( !SendMasterUtil.equals( pExternalMessageId, theProject.getExternalMessageId() ) )
    return false;

  if ( !SendMasterUtil.equals( pChannel, theProject.getChannel() ) )
    return false;

  if ( !SendMasterUtil.equals( pRequestingNode, theProject.getRequestingNode() ) )
    return false;

  if ( !SendMasterUtil.equals( pSubChannel, theProject.getSubChannel() ) )
    return false;

  if ( !SendMasterUtil.equals( pVisitedNodes, theProject.getVisitedNodes() ) )
    return false;

  if ( !SendMasterUtil.equals( pMessageName, theProject.getMessageName() ) )
    return false;

  if ( !SendMasterUtil.equals( pMessageType, theProject.getMessageType() ) )
    return false;

  if ( !SendMasterUtil.equals( pTransactionId, theProject.getTransactionId() ) )
    return false;

  if ( !SendMasterUtil.equals( pConversationId, theProject.getConversationId() ) )
    return false;

  if ( !SendMasterUtil.equals( pAppServ, theProject.getAppServ() ) )
    return false;

  if ( !SendMasterUtil.equals( pNodePassword, theProject.getNodePassword() ) )
    return false;

  if ( !SendMasterUtil.equals( pOriginatingUser, theProject.getOriginatingUser() ) )
    return false;

  if ( !SendMasterUtil.equals( pOriginatingNode, theProject.getOriginatingNode() ) )
    return false;

  if ( !SendMasterUtil.equals( pOriginatingProcess, theProject.getOriginatingProcess() ) )
    return false;

  if ( !SendMasterUtil.equals( pCookies, theProject.getCookies() ) )
    return false;

  if ( !SendMasterUtil.equals( pJMSQueue, theProject.getJMSQueue() ) )
    return false;

  if ( !SendMasterUtil.equals( pJMSQueueConnectionFactory, theProject.getJMSQueueConnectionFactory() ) )
    return false;

  if ( !SendMasterUtil.equals( pJMSFilesystemURI, theProject.getJMSFileSystemURI() ) )
    return false;

  if ( !SendMasterUtil.equals( pJMSUserName, theProject.getJMSUserName() ) )
    return false;

  if ( !SendMasterUtil.equals( pJMSPassword, theProject.getJMSUserPassword() ) )
    return false;

  if ( pIsQueue != theProject.getJMSProjectType() )
    return false;

  if ( !SendMasterUtil.equals( pJMSSecurityCredentials, theProject.getJMSSecurityCredentials() ) )
    return false;

  if ( !SendMasterUtil.equals( pJMSSecurityPrincipal, theProject.getJMSSecurityPrincipal() ) )
    return false;

  if ( !SendMasterUtil.equals( pInputDirectoryPath, theProject.getInputDirectory() ) )
    return false;

  if ( !SendMasterUtil.equals( pOutputDirectoryPath, theProject.getOutputDirectory() ) )
    return false;

  if ( !SendMasterUtil.equals( pRemoteFrameworkUrl, theProject.getRemoteFrameworkURL() ) )
    return false;

  // Attachments information.
  if ( !SendMasterUtil.equals( pAttContentId, theProject.getAttContentId() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentUrl, theProject.getAttContentUrl() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentEnc, theProject.getAttContentEnc() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentBase, theProject.getAttContentBase() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentLoc, theProject.getAttContentLoc() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentDisp, theProject.getAttContentDisp() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentLang, theProject.getAttContentLang() ) )
    return false;

  if ( !SendMasterUtil.equals( pAttContentDescr, theProject.getAttContentDescr() ) )
    return false;

  // Get connectors
  Connector[] thePassedConnectors = theProject.getConnectors();
  // Both arrays come from getConnectors, which never returns null. A project whose list is null
  // and one whose list is empty both give length 0 and compare equal here.
  Connector[] theConnectors = getConnectors();
  if ( theConnectors != null && thePassedConnectors != null )
  {
    if ( theConnectors.length != thePassedConnectors.length )
      return false;

    for ( int i = 0; i < theConnectors.length; i++ )
      if ( !theConnectors[ i ].equals( thePassedConnectors[ i ] ) )
        return false;
  }
  else if ( theConnectors == null && thePassedConnectors == null )
    return true;
  else
    return false;

  // If it reach this point return true
  return true;
}

/**
   Gets the display name of a project type.
   @param theType int with project type.
   @param shortName True to get the short name.
   @return String with the type name.
   @throws SendMasterParsingException If the type is unknown.
*/
public static String getTypeName( int theType, boolean shortName )
  throws SendMasterParsingException
{
  // Only types 0 to 4 have names. Any other value throws, including a type loaded from a node,
  // because the Node constructor stores the type without checking it. shortName has no effect for
  // types 0 and 3.
  switch ( theType )
  {
    case SendMasterConstant.TYPE_NONE:
      return "Input File";
    case SendMasterConstant.TYPE_84_MIME:
      return shortName ? "8.48 MIME" : "8.48 Integration Broker (MIME)";
    case SendMasterConstant.TYPE_84_XML:
      return shortName ? "8.48 XML" : "8.48 Integration Broker (XML)";
    case SendMasterConstant.TYPE_84_JMS:
      return "8.48 JMS Project";
    case SendMasterConstant.TYPE_84_BATCH:
      return shortName ? "8.48 Batch EIP" : "8.48 EIP Testing (Batch EIP)";
    default:
      throw new SendMasterParsingException( ERROR_TITLE + ERROR_UNKNONW_TYPE );
  }
}

/**
   Gets the project identifier.
   @return int Project identifier.
*/
public int getId() { return pId; }

/**
   Gets the project name.
   @return String Project name.
*/
public String getName() { return pName; }

/**
   Sets the project name.
   @param theValue String with the new value.
*/
public void setName( String theValue ) { pName = theValue; }

/**
   Gets the URL Name.
   @return String URL Name.
*/
public String getURL() { return pURL; }

/**
   Sets the URL Name.
   @param theValue String with the new value.
*/
public void setURL( String theValue ) { pURL = theValue; }

/**
   Gets the headers Name.
   @return String headers Name.
*/
public String getHeaders() { return pHeaders; }

/**
   Sets the headers name.
   @param theValue String with the new value.
*/
public void setHeaders( String theValue ) { pHeaders = theValue; }

/**
   Gets the timeout value.
   @return float with timeout value.
*/
public float getTimeout() { return pTimeout; }

/**
   Sets the timeout value.
   @param theValue float with the new timeout.
*/
public void setTimeout( float theValue ) { pTimeout = theValue; }

/**
   Gets the type of the project.
   @return int with project type.
*/
public int getType() { return pType; }

/**
   Sets the project type.
   @param theValue int with the new project type.
*/
public void setType( int theValue ) { pType = theValue; }

/**
   Gets the destination node value.
   @return String destination node name.
*/
public String getDestinationNode() { return pDestinationNode; }

/**
   Sets the destination node name.
   @param theValue String with new destination node name.
*/
public void setDestinationNode( String theValue ) { pDestinationNode = theValue; }

/**
   Gets the final destination node value.
   @return String final destination node name.
*/
public String getFinalDestinationNode() { return pFinalDestinationNode; }

/**
   Sets the final destination node name.
   @param theValue String with new final destination node name.
*/
public void setFinalDestinationNode( String theValue ) { pFinalDestinationNode = theValue; }

/**
   Gets the message id
   @return String Message id.
*/
public String getExternalMessageId() { return pExternalMessageId; }

/**
   Sets the message id.
   @param theValue String with message id.
*/
public void setExternalMessageId( String theValue ) { pExternalMessageId = theValue; }

/**
   Gets the input file path.
   @return String input file path.
*/
public String getInputFilePath() { return pInputFilePath; }

/**
   Sets the input file path.
   @param theValue String with the new value.
*/
public void setInputFilePath( String theValue ) { pInputFilePath = theValue; }

/**
   If true, then input file should be base64 encoded
   @return True if input file should be base64 encoded
*/
public boolean getInputFileBase64Encode()
{
  return pBase64EncodeInputFile;
}

/**
   Sets wheter input file should be base64 encoded.
   @param theValue True if input file should be base64 encoded
*/
public void setInputFileBase64Encode( boolean theValue )
{
  pBase64EncodeInputFile = theValue;
}

/**
   If true, then input file should be signed with non repudiation info.
   @return If true, then input file should be signed with non repudiation info.
*/
public boolean getInputFileNonRepudiation()
{
  return pNonRepudiationInputFile;
}

/**
   Sets wheter input file should be signed with non repudiation info.
   @param theValue If true, then input file should be signed with non repudiation info.
*/
public void setInputFileNonRepudiation( boolean theValue )
{
  pNonRepudiationInputFile = theValue;
}

/**
   Gets the JMS provider
   @return JMS provider type.
*/
public int getJMSProvider()
{
  return pJMSProvider;
}

/**
   Sets JMS provider type.
   @param theValue JMS provider type.
*/
public void setJMSProvider( int theValue )
{
  pJMSProvider = theValue;
}

/**
   Gets the JMS queue.
   @return JMS queue.
*/
public String getJMSQueue()
{
  return pJMSQueue;
}

/**
   Sets JMS queue.
   @param theValue JMS queue.
*/
public void setJMSQueue( String theValue )
{
  pJMSQueue = theValue;
}


/**
   Gets the JMS Queue Connection Factory .
   @return JMS QueueConnectionFactory.
*/
public String getJMSQueueConnectionFactory()
{
  return pJMSQueueConnectionFactory;
}

/**
   Sets JMS QueueConnectionFactory.
   @param theValue JMS QueueConnectionFactory.
*/
public void setJMSQueueConnectionFactory( String theValue )
{
  pJMSQueueConnectionFactory = theValue;
}

/**
   Gets the JMS FileSystem URI.
   @return JMS FileSystem URI.
*/
public String getJMSFileSystemURI()
{
  return pJMSFilesystemURI;
}

/**
   Sets the filesystem uri.
   @param theValue JMS filesystem URI.
*/
public void setJMSFileSystemURI( String theValue )
{
  pJMSFilesystemURI = theValue;
}

/**
   Gets wheter we should wait for reply from JMS
   @return True if we should wait for reply.
*/
public boolean getJMSWaitForReply()
{
  return pJMSWaitForReply;
}

/**
   Sets wheter we should wait for reply from JMS.
   @param theValue True if we should wait for reply.
*/
public void setJMSWaitForReply( boolean theValue )
{
  pJMSWaitForReply = theValue;
}

/**
   Gets the JMS user name
   @return JMS user name
*/
public String getJMSUserName()
{
  return pJMSUserName;
}

/**
   Sets the JMS new username.
   @param theValue String JMS new username.
*/
public void setJMSUserName( String theValue )
{
  pJMSUserName = theValue;
}

/**
   Gets target password.
   @return String with target password.
*/
public String getJMSUserPassword()
{
  return pJMSPassword;
}

/**
   Sets target password.
   @param theValue String with target password.
*/
public void setJMSUserPassword( String theValue )
{
  pJMSPassword = theValue;
}

/**
   Gets the security credentials for initial context
   @return String with  security credentials for initial context.
*/
public String getJMSSecurityCredentials()
{
  return pJMSSecurityCredentials;
}

/**
   Sets  security credentials for initial context.
   @param securityCredentials String with  security credentials for initial context.
*/
public void setJMSSecurityCredentials( String securityCredentials )
{
  pJMSSecurityCredentials = securityCredentials;
}

/**
   Gets the security principal for initial context
   @return String with  security principal for initial context.
*/
public String getJMSSecurityPrincipal()
{
  return pJMSSecurityPrincipal;
}

/**
   Sets  security principal for initial context.
   @param securityPrincipal String with  security principal for initial context.
*/
public void setJMSSecurityPrincipal( String securityPrincipal )
{
  pJMSSecurityPrincipal = securityPrincipal;
}

/**
   Gets the JMS Project Type.
   @return JMS Project Type.
*/
public boolean getJMSProjectType()
{
  // true is the default set by the name constructor. The value travels as the jmsprojecttype
  // attribute.
  return pIsQueue;
}

/**
   Sets JMS Project Type.
   @param jmsProjectType JMS Project Type.
*/
public void setJMSProjectType( boolean jmsProjectType )
{
  pIsQueue = jmsProjectType;
}

/**
   Gets the base attachment information
   @return String base attachment information
 */
public String getAttContentBase()
{
  return pAttContentBase;
}

/**
   Sets the base attachment information
   @param attContentBase String base attachment information
*/
public void setAttContentBase( String attContentBase )
{
  pAttContentBase = attContentBase;
}

/**
   Gets the attachment content description
   @return String attachment content description
 */
public String getAttContentDescr()
{
  return pAttContentDescr;
}

/**
   Sets the attachment content description
   @param attContentDescr String attachment content description
*/
public void setAttContentDescr( String attContentDescr )
{
  pAttContentDescr = attContentDescr;
}

/**
   Gets the attachment content disposition
   @return String attachment content disposition
 */
public String getAttContentDisp()
{
  return pAttContentDisp;
}

/**
   Sets the attachment content disposition
   @param attContentDisp String attachment content disposition
*/
public void setAttContentDisp( String attContentDisp )
{
  pAttContentDisp = attContentDisp;
}

/**
   Gets the attachment content encoding
   @return String attachment content encoding
 */
public String getAttContentEnc()
{
  return pAttContentEnc;
}

/**
   Sets the attachment content encoding
   @param attContentEnc String attachment content encoding
*/
public void setAttContentEnc( String attContentEnc )
{
  pAttContentEnc = attContentEnc;
}

/**
   Gets the attachment content ID
   @return String attachment content ID
 */
public String getAttContentId()
{
  return pAttContentId;
}

/**
   Sets the attachment content ID
   @param attContentId String attachment content ID
*/
public void setAttContentId( String attContentId )
{
  pAttContentId = attContentId;
}

/**
   Gets the attachment content language
   @return String attachment content language
 */
public String getAttContentLang()
{
  return pAttContentLang;
}

/**
   Sets the attachment content language
   @param attContentLang String attachment content language
*/
public void setAttContentLang( String attContentLang )
{
  pAttContentLang = attContentLang;
}

/**
   Gets the attachment content location
   @return String attachment content location
 */
public String getAttContentLoc()
{
  return pAttContentLoc;
}

/**
   Sets the attachment content location
   @param attContentLoc String attachment content location
*/
public void setAttContentLoc( String attContentLoc )
{
  pAttContentLoc = attContentLoc;
}

/**
   Gets the attachment content URL
   @return String attachment content URL
 */
public String getAttContentUrl()
{
  return pAttContentUrl;
}

/**
   Sets the attachment content URL
   @param attContentUrl String attachment content URL
*/
public void setAttContentUrl( String attContentUrl )
{
  pAttContentUrl = attContentUrl;
}

/**
   Determines if statistics should be gathered
   @return True if statistics should be gathered
   */
public boolean getGatherStatistics() { return pGatherStatistics; }

/**
   Sets whether statistics should be gathered
   @param theValue True if statistics should be gathered
   */
public void setGatherStatistics( boolean theValue ) { pGatherStatistics = theValue; }

/**
   Gets the channel value.
   @return String channel name.
*/
public String getChannel() { return pChannel; }

/**
   Sets the channel name.
   @param theValue String with channel name.
*/
public void setChannel( String theValue ) { pChannel = theValue; }

/**
   Gets the requesting node value.
   @return String requesting node.
*/
public String getRequestingNode() { return pRequestingNode; }

/**
   Sets the requesting node.
   @param theValue String with requesting node.
*/
public void setRequestingNode( String theValue ) { pRequestingNode = theValue; }

/**
   Gets the Sub-channel value.
   @return String Sub-channel name.
*/
public String getSubChannel() { return pSubChannel; }

/**
   Sets the Sub-channel name.
   @param theValue String with Sub-channel name.
*/
public void setSubChannel( String theValue ) { pSubChannel = theValue; }

/**
   Gets the visited nodes.
   @return String visited nodes.
*/
public String getVisitedNodes() { return pVisitedNodes; }

/**
   Sets the visited nodes.
   @param theValue String with visited nodes.
*/
public void setVisitedNodes( String theValue ) { pVisitedNodes = theValue; }

/**
   Gets the message name.
   @return String message name.
*/
public String getMessageName() { return pMessageName; }

/**
   Sets the message name.
   @param theValue String with message name.
 */
public void setMessageName( String theValue ) { pMessageName = theValue; }

/**
   Gets the operation type name.
   @return String operation type name.
 */
public String getMessageType() { return pMessageType; }

/**
   Sets message operation type.
   @param theValue String with message operation type.
 */
public void setMessageType( String theValue ) { pMessageType = theValue; }

/**
   Gets transaction id.
   @return String transaction id.
 */
public String getTransactionId() { return pTransactionId; }

/**
   Sets transaction id.
   @param transactionId String with transaction id.
 */
public void setTransactionId( String transactionId ) { pTransactionId = transactionId; }

/**
   Gets conversation id.
   @return String conversation id.
 */
public String getConversationId() { return pConversationId; }

/**
   Sets conversation id.
   @param conversationId String with conversation id.
 */
public void setConversationId( String conversationId ) { pConversationId = conversationId; }

/**
   Gets the application server domain value.
   @return String application server domain name.
 */
public String getAppServ() { return pAppServ; }

/**
   Sets the application server domain name.
   @param appServ String with application server domain name.
 */
public void setAppServ( String appServ ) { pAppServ = appServ; }

/**
 * Gets the node password.
 * @return String node password.
 */
public String getNodePassword() { return pNodePassword; }

/**
 * Sets the node password.
 * @param theValue String with the node password.
 */
public void setNodePassword( String theValue ) { pNodePassword = theValue; }

/**
 * Gets the originating user value.
 * @return String originating user value.
 */
public String getOriginatingUser() { return pOriginatingUser; }

/**
 * Sets the originating user name value.
 * @param theValue String with originating user name value.
 */
public void setOriginatingUser( String theValue ) { pOriginatingUser = theValue; }

/**
 * Gets the originating node value.
 * @return String with the originating node value.
 */
public String getOriginatingNode() { return pOriginatingNode; }

/**
 * Sets the originating node value.
 * @param theValue String with the originating node value.
 */
public void setOriginatingNode( String theValue ) { pOriginatingNode = theValue; }

/**
 * Gets the originating process value.
 * @return String with the originating process value.
 */
public String getOriginatingProcess() { return pOriginatingProcess; }

/**
 * Sets the originating process value.
 * @param theValue String with the originating process value.
 */
public void setOriginatingProcess( String theValue ) { pOriginatingProcess = theValue; }

/**
 * Gets the cookies value.
 * @return String with the cookies value.
 */
public String getCookies() { return pCookies; }

/**
 * Sets the cookies value.
 * @param theValue String with the cookies value.
 */
public void setCookies( String theValue ) { pCookies = theValue; }

/**
 * Gets the project input directory.
 * @return String with input directory path.
 */
public String getInputDirectory() { return pInputDirectoryPath; }

/**
 * Sets the project input directory path.
 * @param theValue String with input directory path.
 */
public void setInputDirectory( String theValue ) { pInputDirectoryPath = theValue; }

/**
 * Gets the project output directory.
 * @return String with output directory path.
 */
public String getOutputDirectory() { return pOutputDirectoryPath; }

/**
 * Sets the project output directory path.
 * @param theValue String with output directory path.
 */
public void setOutputDirectory( String theValue ) { pOutputDirectoryPath = theValue; }

/**
 Gets the Connector class name of the Target.
 @return String with the Connector class name.
*/
public String getUseConnectorClassName() { return pUseConnectorClassName; }

/**
 Sets the Connector Class Name.
 @param theValue String with the new value.
*/
public void setUseConnectorClassName( String theValue ) { pUseConnectorClassName = theValue; }

/**
   Determines whether the output directory should be created if it does not exists.
   @return True if the output directory should be created if it does not exists else False.
*/
public boolean getCreateOutputDirectory() { return pCreateOutputIfDNE; }

/**
   Sets whether the output directory should be created if it does not exists.
   @param theValue True if the output directory should be created if it does not exists else False.
*/
public void setCreateOutputDirectory( boolean theValue ) { pCreateOutputIfDNE = theValue; }

/**
   Determines whether output files should be overwrited if already exisits.
   @return True if output files should be overwrited if already exisits.
*/
public boolean getOverwriteFiles() { return pOverwriteFiles; }

/**
   Sets whether output files should be overwrited if already exisits.
   @param theValue True if output files should be overwrited if already exisits.
*/
public void setOverwriteFiles( boolean theValue ) { pOverwriteFiles = theValue; }

/**
   Gets the remote SendMaster framework URL.
   @return String with the remote SendMaster framework URL.
*/
public String getRemoteFrameworkURL() { return pRemoteFrameworkUrl; }

/**
   Sets the remote SendMaster framework URL.
   @param theValue String with the remote SendMaster framework URL.
*/
public void setRemoteFrameworkURL( String theValue ) { pRemoteFrameworkUrl = theValue; }

/**
   Adds a new connector.
   @param theClassName String with the Name of the new connector.
   @param theDisplayName String with the display name of the new connector.
   @return Connector new Added Connector.
   @throws NameExistsException If the connector is already on the list.
   @throws SendMasterParsingException If the Connector is null or empty.
*/
public Connector addConnector( String theClassName, String theDisplayName )
  throws NameExistsException, SendMasterParsingException
{
  // Class names must be non-empty and unique within the project. Uniqueness is checked with
  // case-sensitive String.equals.
  if ( !SendMasterUtil.isValidString( theClassName ) )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INVALID_NAME );

  // Validate that the connector does not exists.
  if ( pConnectors == null )
    pConnectors = new Vector();
  else
  {
    // The list is created lazily on the first add. Elsewhere in the class, null and empty both
    // mean the project has no connectors.
    for ( int i = 0; i < pConnectors.size(); i++ )
    {
      // Get the connector entry.
      Connector con = (Connector) pConnectors.get( i );
      // Validate that the connector does not exists.
      if ( con.getClassName().equals( theClassName ) )
        throw new NameExistsException( theClassName );
    }
  }

  // The stored instance stays in the list. The caller receives a new Connector built from it.
  Connector ch = new Connector( theClassName, theDisplayName );
  // Add to the collection.
  pConnectors.addElement( ch );
  // The list entry itself is not returned. updateConnector is the way to replace the stored entry.
  return new Connector( ch );
}

/**
   Updates a Connector object.
   @param theConnector Connector object to update.
   @throws SendMasterParsingException If passed connector is null or if it is not found.
*/
public void updateConnector( Connector theConnector )
  throws SendMasterParsingException
{
  // Matches by class name and replaces the entry in place, keeping its position. The stored object
  // is a new Connector built from the argument, so the list never holds the caller's own instance.
  if ( theConnector == null )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_PASSED_OBJECT_IS_NULL );

  // A null list, from never adding, loading a node with no connectors, or removeAllConnectors,
  // throws here before any search.
  if ( pConnectors == null )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL );

  // Look for 'theConnector'
  for ( int i = 0; i < pConnectors.size(); i++ )
  {
    // Retrieve the connector contents of the list.
    Connector tempConnector = (Connector) pConnectors.get( i );
    // Class names are compared case-sensitively, and every stored entry must have a non-null class
    // name.
    if ( tempConnector.getClassName().equals( theConnector.getClassName() ) )
    {
      // Make a copy of theConnector
      pConnectors.setElementAt( new Connector( theConnector ), i );
      return;
    }
  }

  throw new SendMasterParsingException( ERROR_TITLE + "'" + theConnector.getClassName() + "' " + ERROR_NOT_FOUND );
}

/**
   Removes a Connector object.
   @param theClassName Connector class name to removed.
   @return Connector removed.
   @throws SendMasterParsingException If passed name is empty or null or if the passed name is not found.
*/
public Connector removeConnector( String theClassName )
  throws SendMasterParsingException
{
  // Returns the removed list entry itself rather than a new Connector, since the list no longer
  // refers to it. addConnector keeps names unique, but the Node constructor does not check for
  // duplicates, so a loaded list can hold two entries with one name. Only the first is removed.
  if ( !SendMasterUtil.isValidString( theClassName ) )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INVALID_NAME );

  if ( pConnectors == null )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL );

  // Look for 'theConnector'
  for ( int i = 0; i < pConnectors.size(); i++ )
  {
    // Retrieve the connector of the list.
    Connector con = (Connector) pConnectors.get( i );
    // Remove it if the class name matches.
    if ( con.getClassName().equals( theClassName ) )
    {
      // removeElementAt shifts the later entries down, so the method returns at once instead of
      // continuing the loop.
      pConnectors.removeElementAt( i );
      return con;
    }
  }

  throw new SendMasterParsingException( ERROR_TITLE + "'" + theClassName + "' " + ERROR_NOT_FOUND );
}

/**
   Removes all connector objects.
*/
public void removeAllConnectors()
{
  // The list is set back to null, not just emptied. Afterwards getConnector, updateConnector and
  // removeConnector throw the "no data" error until addConnector creates a new list.
  if ( pConnectors != null )
  {
    pConnectors.removeAllElements();
    pConnectors = null;
  }
}

/**
   Gets copies of all the connectors
   @return Array of connector objects, empty if there are none.
   @throws SendMasterParsingException If a connector can not be copied.
*/
public Connector[] getConnectors()
  throws SendMasterParsingException
{
  // Never returns null. A null list gives a zero-length array. Each element is a new Connector
  // built from the stored one, so replacing array elements does not change the project.
  if ( pConnectors == null )
    return new Connector[ 0 ];

  // The size is read again in the loop. The list must not change while the array is being filled.
  Connector[] theConnectorList = new Connector[ pConnectors.size() ];
  for ( int i = 0; i < pConnectors.size(); i++ )
    theConnectorList[ i ] = new Connector( (Connector) pConnectors.get( i ) );

  return theConnectorList;
}

/**
 Gets the specified connector object.
 @param theClassName String class name to look for.
 @return Connector object from the list.
 @throws SendMasterParsingException If the collection does not contain data, the class name is null or empty or it is not found.
 */
public Connector getConnector( String theClassName )
  throws SendMasterParsingException
{
  // Throws when the list is null as well as when no entry matches. Use the two-argument overload
  // to add the connector on a miss.
  if ( !SendMasterUtil.isValidString( theClassName ) )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INVALID_NAME );

  if ( pConnectors == null )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INTERNAL_LIST_IS_NULL );

  // Look for 'theConnector'
  for ( int i = 0; i < pConnectors.size(); i++ )
  {
    // Retrieve the connector contents of the list.
    Connector con = (Connector) pConnectors.get( i );

    // If class name match then return a copy of the object.
    if ( con.getClassName().equals( theClassName ) )
      return new Connector( con );
  }

  throw new SendMasterParsingException( ERROR_TITLE + "'" + theClassName + "' " + ERROR_NOT_FOUND );
}

/**
 Gets the specified connector object, adding it if it is not found.
 @param theClassName String class name to look for.
 @param theDisplayName String Display Name to set if the connector is not found.
 @return Connector object from the list.
 @throws SendMasterParsingException If the class name is null or empty.
 */
public Connector getConnector( String theClassName, String theDisplayName )
  throws SendMasterParsingException
{
  // Looks up by class name and adds a connector with theDisplayName only on a miss. theDisplayName
  // is ignored when a match exists. Unlike the one-argument overload, a null list is not an error
  // here.
  if ( !SendMasterUtil.isValidString( theClassName ) )
    throw new SendMasterParsingException( ERROR_TITLE + ERROR_INVALID_NAME );

  if ( pConnectors != null )
  {
    // Look for 'theConnector'
    for ( int i = 0; i < pConnectors.size(); i++ )
    {
      // Retrieve the connector contents of the list.
      Connector con = (Connector) pConnectors.get( i );

      // If class name match then return a copy of the object.
      if ( con.getClassName().equals( theClassName ) )
        return new Connector( con );
    }
  }
  // If it reach this point then no Connector was found, we need to create it.
  try
  {
    // Reached only after the loop found no match, so addConnector's duplicate check does not fire
    // here when the project is used from one thread.
    return addConnector( theClassName, theDisplayName );
  }
  catch ( NameExistsException nee )
  {
    // Rewrapped so callers of this overload handle only SendMasterParsingException.
    throw new SendMasterParsingException( ERROR_TITLE + nee.getMessage() );
  }
}

/**
   Returns a node with the object contents
   @return Node with the stored contents.
   @throws InvalidNodeContentException If there is an error saving data.
*/
public Node getNode()
  throws InvalidNodeContentException
{
  // Builds a new element in a fresh ExtendXml document on each call. Numbers and flags become
  // attributes, text values become child elements, and some of those are CDATA. Every key must be
  // read back in the Node constructor the same way it is written here.
  try
  {
    ExtendXml workDoc = new ExtendXml();
    Node theNode = workDoc.createNode( NODE_PROJECT );
    workDoc.createAttribute( theNode, ATTRIBUTE_TYPE, String.valueOf( pType ) );
    workDoc.createAttribute( theNode, ATTRIBUTE_ID, String.valueOf( pId ) );
    // String.valueOf on the float gives "20.5" for 20.5f and "0.0" for the default 0. The Node
    // constructor parses it back with getFloatValue.
    workDoc.createAttribute( theNode, ATTRIBUTE_TIMEOUT, String.valueOf( pTimeout ) );
    // Booleans are written as "true" or "false" and read back with getBooleanValue.
    workDoc.createAttribute( theNode, ATTRIBUTE_BASE64_ENCODE, String.valueOf( pBase64EncodeInputFile ) );
    workDoc.createAttribute( theNode, ATTRIBUTE_NON_REPUDIATION, String.valueOf( pNonRepudiationInputFile ) );
    workDoc.createAttribute( theNode, ATTRIBUTE_GATHER_STATISTICS, String.valueOf( pGatherStatistics ) );
    workDoc.createAttribute( theNode, ATTRIBUTE_JMS_PROVIDER, String.valueOf( pJMSProvider ) );
    workDoc.createAttribute( theNode, ATTRIBUTE_JMS_WAIT_FOR_REPLY, String.valueOf( pJMSWaitForReply ) );
    // Unlike its neighbours, this value is passed without String.valueOf, so a null class name
    // reaches createAttribute as null.
    workDoc.createAttribute( theNode, ATTRIBUTE_USE_CONNECTOR, pUseConnectorClassName );
    workDoc.createAttribute( theNode, ATTRIBUTE_CREATE_OUTPUT_DIRECTORY, String.valueOf( pCreateOutputIfDNE ) );
    workDoc.createAttribute( theNode, ATTRIBUTE_OVERWRITE_FILES, String.valueOf( pOverwriteFiles ) );
    workDoc.createCDATANode( theNode, NODE_NAME, pName );
    workDoc.createCDATANode( theNode, NODE_URL, pURL );
    workDoc.createCDATANode( theNode, NODE_HEADERS, pHeaders );
    workDoc.createCDATANode( theNode, NODE_FILE, pInputFilePath );
    workDoc.createNode( theNode, NODE_DESTINATION, pDestinationNode );
    workDoc.createNode( theNode, NODE_FINAL_DESTINATION, pFinalDestinationNode );
    workDoc.createNode( theNode, NODE_EXTERNAL_MESSAGE_ID, pExternalMessageId );
    workDoc.createNode( theNode, NODE_CHANNEL, pChannel );
    workDoc.createNode( theNode, NODE_REQUESTING_NODE, pRequestingNode );
    workDoc.createNode( theNode, NODE_SUB_CHANNEL, pSubChannel );
    workDoc.createCDATANode( theNode, NODE_VISITED_NODES, pVisitedNodes );
    workDoc.createNode( theNode, NODE_MESSAGE_NAME, pMessageName );
    workDoc.createNode( theNode, NODE_MESSAGE_TYPE, pMessageType );
    workDoc.createCDATANode( theNode, NODE_TRANSACTION_ID, pTransactionId );
    workDoc.createCDATANode( theNode, NODE_CONVERSATION_ID, pConversationId );
    workDoc.createCDATANode( theNode, NODE_APP_SERV, pAppServ );
    workDoc.createCDATANode( theNode, NODE_PASSWORD, pNodePassword );
    workDoc.createNode( theNode, NODE_ORIGINATING_USER, pOriginatingUser );
    workDoc.createNode( theNode, NODE_ORIGINATING_NODE, pOriginatingNode );
    workDoc.createNode( theNode, NODE_ORIGINATING_PROCESS, pOriginatingProcess );
    workDoc.createCDATANode( theNode, NODE_COOKIES, pCookies );
    workDoc.createNode( theNode, NODE_JMS_QUEUE, pJMSQueue );
    workDoc.createCDATANode( theNode, NODE_JMS_QUEUE_CONN_FACTORY, pJMSQueueConnectionFactory );
    workDoc.createCDATANode( theNode, NODE_JMS_FILE_SYSTEM_URI, pJMSFilesystemURI );
    workDoc.createNode( theNode, NODE_JMS_USER, pJMSUserName );
    workDoc.createCDATANode( theNode, NODE_JMS_PASSWORD, pJMSPassword );
    // pIsQueue is written as an attribute of the project element, even though its key constant is
    // named like a child node. The Node constructor reads it back with getAttribute, so the write
    // and the read must change together or the value is lost on reload.
    workDoc.createAttribute( theNode, NODE_JMS_TYPE, String.valueOf( pIsQueue ) );
    workDoc.createCDATANode( theNode, NODE_JMS_SECURITYCREDENTIALS, pJMSSecurityCredentials );
    workDoc.createCDATANode( theNode, NODE_JMS_SECURITYPRINCIPAL, pJMSSecurityPrincipal );

    // Add attachment information
    workDoc.createNode( theNode, NODE_CONTENT_ID, pAttContentId );
    workDoc.createNode( theNode, NODE_CONTENT_URL, pAttContentUrl );
    workDoc.createNode( theNode, NODE_CONTENT_ENC, pAttContentEnc );
    workDoc.createNode( theNode, NODE_CONTENT_BASE, pAttContentBase );
    workDoc.createNode( theNode, NODE_CONTENT_LOC, pAttContentLoc );
    workDoc.createNode( theNode, NODE_CONTENT_DISP, pAttContentDisp );
    workDoc.createNode( theNode, NODE_CONTENT_LANG, pAttContentLang );
    workDoc.createNode( theNode, NODE_CONTENT_DESCR, pAttContentDescr );

    workDoc.createCDATANode( theNode, NODE_INPUT_DIRECTORY, pInputDirectoryPath );
    workDoc.createCDATANode( theNode, NODE_OUTPUT_DIRECTORY, pOutputDirectoryPath );
    workDoc.createCDATANode( theNode, NODE_REMOTE_FRAMEWORK_URL, pRemoteFrameworkUrl );

    // The connectors element is written only when at least one connector exists. Reading the node
    // back then leaves the list null, so an empty list and a null list save the same way.
    if ( pConnectors != null && pConnectors.size() > 0 )
    {
      Node theConnectorsNode = workDoc.createNode( theNode, NODE_CONNECTORS );
      for ( int i = 0; i < pConnectors.size(); i++ )
      {
        Connector tc = (Connector) pConnectors.get( i );
        // Each connector writes its own element through Connector.getNode, which is imported under
        // the connectors element in list order.
        workDoc.importNode( theConnectorsNode, tc.getNode() );
      }
    }
    return theNode;
  }
  catch ( ExtendXmlException exe )
  {
    throw new InvalidNodeContentException( ERROR_TITLE + exe.getMessage() );
  }
}

/**
 * Round trip: builds a project with two connectors, saves it to a node, reloads it through the
 * Node constructor, saves again and writes the resulting XML to a file. Errors are only printed.
 */
public static void main( String[] args )
{
  try
  {
    ExtendXml theDoc = new ExtendXml();
    Project theProject = new Project( "MIME Test", 1, 1 );
    // addConnector returns a new Connector, not the list entry. Headers and fields added to it
    // reach the project only through updateConnector.
    Connector httpConnector = theProject.addConnector( "HTTPTARGET", "HttpTargetConnector" );
    httpConnector.addHeader( "URL", "http://www.msn.com&name=value" );
    httpConnector.addHeader( "METHOD", "GET" );
    httpConnector.addField( "Content-type", "text/xml; charset=UTF8" );
    httpConnector.addField( "sendUncompressed", "Y" );

    Connector psftConnector = theProject.addConnector( "PSFTTARGET", "DrariRexTargetConnector" );
    psftConnector.addField( "sendUncompressed", "Y" );
    theProject.setURL( "http://testhost.example/PSIGW/DrariRexListeningConnector" );
    theProject.setHeaders( "Content-type: text/plain" );
    // getFloatValue("20.5") gives 20.5, which getNode writes back as "20.5".
    theProject.setTimeout( SendMasterUtil.getFloatValue( "20.5" ) );
    theProject.setDestinationNode( "QE_LOCAL" );
    theProject.setFinalDestinationNode( "QE_LOCAL" );
    theProject.setInputFilePath( "c:\\temp\\in.xml" );
    theProject.setInputFileBase64Encode( true );
    theProject.setInputFileNonRepudiation( false );
    theProject.setJMSProvider( SendMasterConstant.MQSERIES );
    theProject.setJMSQueue( "theQueue" );
    theProject.setJMSQueueConnectionFactory( "theFactory" );
    theProject.setJMSFileSystemURI( "c:\\MQSeries" );
    theProject.setJMSWaitForReply( false );
    theProject.setJMSUserName( "theUser" );
    theProject.setJMSUserPassword( "thePassword" );
    theProject.setGatherStatistics( false );
    theProject.setChannel( "theChannel" );
    theProject.setRequestingNode( "QE_UNDERDOG" );
    theProject.setSubChannel( "theSubChannel" );
    theProject.setVisitedNodes( "QE_YAHOO,QE_TEST" );
    theProject.setMessageName( "QE_SYNC_MSG.VERSION_1" );
    theProject.setMessageType( "sync" );
    theProject.setTransactionId( "12345" );
    theProject.setConversationId( "Abc123" );
    theProject.setAppServ( "TESTSERV" );
    theProject.setNodePassword( "thePassword" );
    theProject.setOriginatingUser( "theOriginatingUser" );
    theProject.setOriginatingNode( "theOriginatingNode" );
    theProject.setOriginatingProcess( "theOriginatingProcess" );
    theProject.setCookies( "Session: 23839AADSFASD8383DASF\nCookie: blah=value" );
    theProject.setOutputDirectory( "c:\\temp\\out" );
    theProject.setUseConnectorClassName( "PSFTTARGET" );
    Node theNode = theProject.getNode();
    // Reloading the saved node checks that the Node constructor reads every key getNode wrote.
    Project tempProject = new Project( theNode );
    Node theNewNode = tempProject.getNode();
    // The second save is what gets written, so the file shows the project after one full load and
    // save.
    SendMasterFile.createFile( "C:\\Documents and Settings\\testuser\\Desktop\\out.xml", theDoc.toString( theNewNode ), true );
  }
  catch ( SendMasterParsingException smpe )
  {
    System.out.println( smpe.getMessage() );
  }
  catch ( NameExistsException nee )
  {
    System.out.println( nee.getMessage() );
  }
  catch ( InvalidNodeContentException inc )
  {
    System.out.println( inc.getMessage() );
  }
  catch ( IOException ioe )
  {
    System.out.println( ioe.getMessage() );
  }
}
}
