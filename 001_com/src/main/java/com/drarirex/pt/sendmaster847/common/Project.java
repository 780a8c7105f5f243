package com.drarirex.pt.sendmaster847.common;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.ExtendXmlException;
import com.drarirex.pt.sendmaster847.exception.InvalidNodeContentException;
import com.drarirex.pt.sendmaster847.exception.NameExistsException;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.ExtendXml;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One send project's settings. Project(Node) reads them from a DOM element named by NODE_PROJECT
 * and getNode writes the same layout back, so both methods must stay in step. Connectors are kept
 * in a Vector that is null until the first one is added or read.
 */
public class Project
{
    public static final String NODE_PROJECT = "project";
    
    /**
     * These strings are the element and attribute names used in saved documents. getNode writes
     * them and Project(Node) reads them, so changing any value here (spelling included) stops
     * earlier documents from reading back.
     */
    private static final String NODE_NAME                = "name";    
    private static final String NODE_URL                 = "url";
    private static final String NODE_HEADERS             = "headers";
    private static final String NODE_FILE                = "file";
    private static final String NODE_DESTINATION         = "destnode";
    private static final String NODE_FINAL_DESTINATION   = "finaldestnode";
    private static final String NODE_EXTERNAL_MESSAGE_ID = "externalmsgid";
    private static final String NODE_CHANNEL             = "channel";
    private static final String NODE_SUB_CHANNEL         = "subchannel";
    private static final String NODE_REQUESTING_NODE     = "reqnode";
    private static final String NODE_VISITED_NODES       = "vistednodes";
    private static final String NODE_MESSAGE_NAME        = "msgname";
    private static final String NODE_MESSAGE_TYPE        = "msgtype";
    private static final String NODE_MESSAGE_VERSION     = "version";
    private static final String NODE_PASSWORD            = "pwd";
    private static final String NODE_ORIGINATING_USER    = "origuser";
    private static final String NODE_ORIGINATING_NODE    = "orignode";
    private static final String NODE_ORIGINATING_PROCESS = "origprocess";
    private static final String NODE_COOKIES             = "cookies";    
    private static final String NODE_JMS_QUEUE                = "jmsqueue";
    private static final String NODE_JMS_QUEUE_CONN_FACTORY   = "jmsqueueconnfactory";
    private static final String NODE_JMS_FILE_SYSTEM_URI      = "jmsfilesystemuri";
    private static final String NODE_JMS_USER                 = "jmsuser";
    private static final String NODE_JMS_PASSWORD             = "jmspwd";   
    private static final String NODE_INPUT_DIRECTORY     = "inputdir";
    private static final String NODE_OUTPUT_DIRECTORY    = "outputdir";
    private static final String NODE_CONNECTORS          = "connectors";
    private static final String NODE_REMOTE_FRAMEWORK_URL = "remoteframeworkurl";
    
    
    /**
     * Attribute names on the project element itself. Each one is written with String.valueOf and
     * read back through the matching SendMasterUtil get method.
     */
    private static final String ATTRIBUTE_ID                    = "id";
    private static final String ATTRIBUTE_TYPE                  = "type";
    private static final String ATTRIBUTE_TIMEOUT               = "timeout";
    private static final String ATTRIBUTE_BASE64_ENCODE         = "base64";
    private static final String ATTRIBUTE_NON_REPUDIATION       = "nr";    
    private static final String ATTRIBUTE_GATHER_STATISTICS     = "getstats";
    private static final String ATTRIBUTE_JMS_PROVIDER          = "jmsprovider";
    private static final String ATTRIBUTE_JMS_WAIT_FOR_REPLY    = "jmswaitreply";
    private static final String ATTRIBUTE_USE_CONNECTOR         = "useconnector";
    private static final String ATTRIBUTE_CREATE_OUTPUT_DIRECTORY              = "createoutputifdne";
    private static final String ATTRIBUTE_OVERWRITE_FILES       = "overwritefiles";
    
    
    /**
     * Every message thrown by this class is prefixed with ERROR_TITLE. Not-found messages also
     * quote the class name, e.g. "Project: 'HTTPTARGET' Not found."
     */
    private static final String ERROR_TITLE               = "Project: ";
    private static final String ERROR_NODE_IS_NULL        = "Node is null.";
    private static final String ERROR_PASSED_OBJECT_IS_NULL = "Passed object is null.";
    private static final String ERROR_INVALID_NAME        = "Passed name is empty or null.";
    private static final String ERROR_INTERNAL_LIST_IS_NULL = "The internal list contains no data.";
    private static final String ERROR_NOT_FOUND           = "Not found.";
    private static final String ERROR_UNKNONW_TYPE        = "Unknown type.";
    
    //====================================
    //| Project Fields
    //====================================
    private String  pName;
    /**
     * Type code as named by getTypeName, which knows 0 to 4. Neither the constructors nor setType
     * check the range.
     */
    private int     pType;
    private String  pURL;
    private String  pHeaders;
    private float   pTimeout;        
    private int     pId;
    private String  pInputFilePath;
    
    private String  pDestinationNode;
    private String  pFinalDestinationNode;
    private String  pExternalMessageId;    
    
    private boolean pBase64EncodeInputFile;
    private boolean pNonRepudiationInputFile;    
    
    private int     pJMSProvider;
    
    private String  pJMSQueue;    
    private String  pJMSQueueConnectionFactory;    
    private String  pJMSFilesystemURI;
    private boolean pJMSWaitForReply;    
    private String  pJMSUserName;
    private String  pJMSPassword;
    
    private boolean pGatherStatistics;
    
    private String  pChannel;
    private String  pRequestingNode;
    private String  pSubChannel;
    private String  pVisitedNodes;
    private String  pMessageName;
    private String  pMessageType;
    private String  pMessageVersion;
    private String  pNodePassword;
    private String  pOriginatingUser;
    private String  pOriginatingNode;
    private String  pOriginatingProcess;
    private String  pCookies;
    
    private String  pOutputDirectoryPath;
    private String  pInputDirectoryPath;    
    private String  pUseConnectorClassName;    
    
    /**
     * Holds Connector objects in insertion order, which is the order equals compares them in. Null
     * means no list, but an empty Vector is also possible (after the copy constructor or after
     * removing the last connector).
     */
    private Vector pConnectors;
    
    private boolean pCreateOutputIfDNE;    
    private boolean pOverwriteFiles;
    
    private String  pRemoteFrameworkUrl;
    
    /**
     * Creates a new Project object given the passed field values.
     * 
     * @param theName the name of the project
     * @param theType the type of the project
     * @param theId the id of the project
     * 
     * @throws SendMasterParsingException if the passed name is not a valid string
     */
    public Project(String theName, int theType, int theId) throws SendMasterParsingException
    {
        //Check passed values
        if(!SendMasterUtil.isValidString(theName))
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INVALID_NAME);
        
        //pass values
        pName = theName;
        // Only the name is checked. Type and id are stored as given, so a type outside 0 to 4 is
        // accepted here but makes getTypeName throw.
        pType = theType;
        pId = theId;
        
        //initialize internal pointers and values
        pConnectors = null;
        // These defaults apply only to this constructor. Project(Node) overwrites every field with
        // what it reads, and the copy constructor takes the source's values.
        pUseConnectorClassName = null;        
        pInputDirectoryPath = null;
        pOutputDirectoryPath = null;
        pCookies = null;
        pOriginatingProcess = null;
        pOriginatingNode = null;
        pOriginatingUser = null;
        pNodePassword = null;
        pMessageVersion = null;
        // Message type starts as "sync" rather than null.
        pMessageType = "sync";
        pMessageName = null;        
        pURL = null;
        pHeaders = null;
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
        pGatherStatistics = false;
        pChannel = null;
        pRequestingNode = null;
        pSubChannel = null;
        pVisitedNodes = null;
        // Output directory creation and file overwriting both default to true, unlike the other
        // boolean flags, which default to false.
        pCreateOutputIfDNE = true;
        pOverwriteFiles = true;
        pRemoteFrameworkUrl = null;
    }
    
    /**
     * Creates a new Project object given the passed Project object.
     *
     *
     * @param theProject the project object to create this object from
     *
     * @throws SendMasterParsingException if the passed object is null
     */
    public Project(Project theProject) throws SendMasterParsingException
    {
        //Check passed values
        if(theProject == null)
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_PASSED_OBJECT_IS_NULL);
        
        //pass values
        pName = theProject.getName();
        // The name is copied as is, without the validity check the String constructor makes.
        pType = theProject.getType();
        pId = theProject.getId();        
        pUseConnectorClassName = theProject.getUseConnectorClassName();        
        pInputDirectoryPath = theProject.getInputDirectory();
        pOutputDirectoryPath = theProject.getOutputDirectory();
        pCookies = theProject.getCookies();
        pOriginatingProcess = theProject.getOriginatingProcess();
        pOriginatingNode = theProject.getOriginatingNode();
        pOriginatingUser = theProject.getOriginatingUser();
        pNodePassword = theProject.getNodePassword();
        pMessageVersion = theProject.getMessageVersion();
        pMessageType = theProject.getMessageType();
        pMessageName = theProject.getMessageName();
        pURL = theProject.getURL();
        pHeaders = theProject.getHeaders();
        pTimeout = theProject.getTimeout();
        pInputFilePath = theProject.getInputFilePath();
        pDestinationNode = theProject.getDestinationNode();
        pFinalDestinationNode = theProject.getFinalDestinationNode();
        pExternalMessageId = theProject.getExternalMessageId();
        pBase64EncodeInputFile = theProject.getInputFileBase64Encode();
        pNonRepudiationInputFile = theProject.getInputFileNonRepudiation();
        pJMSProvider = theProject.getJMSProvider();        
        pJMSQueue = theProject.getJMSQueue();
        pJMSQueueConnectionFactory = theProject.getJMSQueueConnectionFactory();        
        pJMSFilesystemURI = theProject.getJMSFileSystemURI();
        pJMSWaitForReply = theProject.getJMSWaitForReply();
        pJMSUserName = theProject.getJMSUserName();
        pJMSPassword = theProject.getJMSUserPassword();                
        pGatherStatistics = theProject.getGatherStatistics();
        pChannel = theProject.getChannel();
        pRequestingNode = theProject.getRequestingNode();
        pSubChannel = theProject.getSubChannel();
        pVisitedNodes = theProject.getVisitedNodes();
        pCreateOutputIfDNE = theProject.getCreateOutputDirectory();
        pOverwriteFiles = theProject.getOverwriteFiles();
        pRemoteFrameworkUrl = theProject.getRemoteFrameworkURL();
        
        pConnectors = null;
        // getConnectors hands back new Connector objects built from the source's list, so this
        // project never stores the source's own instances.
        Connector[] theConnectors = theProject.getConnectors();
        
        // Since getConnectors in this class returns an empty array rather than null, this branch
        // runs even when the source has no list. The copy then holds an empty Vector where the
        // source held null.
        if(theConnectors != null)
        {
            pConnectors = new Vector();
            
            //copy the elements
            for(int i=0; i < theConnectors.length; i++)
                pConnectors.addElement(theConnectors[i]);
        }                
    }       
    
    /**
     * Creates a new Project object given the passed DOM Node.
     *
     * @param theNode the node to create this object from
     *
     * @throws InvalidNodeContentException if the passed node is null or has invalid data
     */
    public Project(Node theNode) throws InvalidNodeContentException
    {        
        //Check passed values
        if(theNode == null)
            throw new InvalidNodeContentException(ERROR_TITLE+ERROR_NODE_IS_NULL);
                
        try
        {            
            // Each value below comes from the node as found; nothing is checked for range or
            // validity, the name included.
            ExtendXml workDoc = new ExtendXml();
            
            //=====================================
            //| Get the Attributes
            //=====================================
            pType = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_TYPE));
            // A missing or unparseable attribute goes to the SendMasterUtil conversion, so the
            // stored value is whatever that method returns for it. The constructor defaults are
            // not applied.
            pId = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_ID));
            pTimeout = SendMasterUtil.getFloatValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_TIMEOUT));
                     
            pGatherStatistics = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_GATHER_STATISTICS));            
            pJMSProvider = SendMasterUtil.getIntValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_JMS_PROVIDER));
            pJMSWaitForReply = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_JMS_WAIT_FOR_REPLY));
                    
            pBase64EncodeInputFile = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_BASE64_ENCODE));
            pNonRepudiationInputFile = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_NON_REPUDIATION));
                                
                        
            // Stored as the raw attribute text, with no conversion.
            pUseConnectorClassName = workDoc.getAttribute(theNode, Project.ATTRIBUTE_USE_CONNECTOR);
            pCreateOutputIfDNE = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_CREATE_OUTPUT_DIRECTORY));
            pOverwriteFiles = SendMasterUtil.getBooleanValue(workDoc.getAttribute(theNode, Project.ATTRIBUTE_OVERWRITE_FILES));
            //=====================================
            //| Get the child nodes
            //=====================================
            
            pName = workDoc.findNodeValue(theNode, Project.NODE_NAME);
            // The remaining child nodes are read in the same set getNode writes. Some were written
            // as CDATA and some as plain text, and both are read with findNodeValue.
            pURL = workDoc.findNodeValue(theNode, Project.NODE_URL);
            pHeaders = workDoc.findNodeValue(theNode, Project.NODE_HEADERS);
            pInputFilePath = workDoc.findNodeValue(theNode, Project.NODE_FILE);
            
            pDestinationNode = workDoc.findNodeValue(theNode, Project.NODE_DESTINATION);
            pFinalDestinationNode = workDoc.findNodeValue(theNode, Project.NODE_FINAL_DESTINATION);
            pExternalMessageId = workDoc.findNodeValue(theNode, Project.NODE_EXTERNAL_MESSAGE_ID);                    
            pChannel = workDoc.findNodeValue(theNode, Project.NODE_CHANNEL);
            pRequestingNode = workDoc.findNodeValue(theNode, Project.NODE_REQUESTING_NODE);
            pSubChannel = workDoc.findNodeValue(theNode, Project.NODE_SUB_CHANNEL);
            pVisitedNodes = workDoc.findNodeValue(theNode, Project.NODE_VISITED_NODES);
            pMessageName = workDoc.findNodeValue(theNode, Project.NODE_MESSAGE_NAME);
            pMessageType = workDoc.findNodeValue(theNode, Project.NODE_MESSAGE_TYPE);
            pMessageVersion = workDoc.findNodeValue(theNode, Project.NODE_MESSAGE_VERSION);
            pNodePassword = workDoc.findNodeValue(theNode, Project.NODE_PASSWORD);
            pOriginatingUser = workDoc.findNodeValue(theNode, Project.NODE_ORIGINATING_USER);
            pOriginatingNode = workDoc.findNodeValue(theNode, Project.NODE_ORIGINATING_NODE);
            pOriginatingProcess = workDoc.findNodeValue(theNode, Project.NODE_ORIGINATING_PROCESS);
            pCookies = workDoc.findNodeValue(theNode, Project.NODE_COOKIES);                        
            
            pJMSQueue = workDoc.findNodeValue(theNode, Project.NODE_JMS_QUEUE);            
            pJMSQueueConnectionFactory = workDoc.findNodeValue(theNode, Project.NODE_JMS_QUEUE_CONN_FACTORY);            
            pJMSFilesystemURI = workDoc.findNodeValue(theNode, Project.NODE_JMS_FILE_SYSTEM_URI);            
            pJMSUserName = workDoc.findNodeValue(theNode, Project.NODE_JMS_USER);
            pJMSPassword = workDoc.findNodeValue(theNode, Project.NODE_JMS_PASSWORD);
            
            pInputDirectoryPath = workDoc.findNodeValue(theNode, Project.NODE_INPUT_DIRECTORY);
            pOutputDirectoryPath = workDoc.findNodeValue(theNode, Project.NODE_OUTPUT_DIRECTORY);            
            
            pRemoteFrameworkUrl = workDoc.findNodeValue(theNode, Project.NODE_REMOTE_FRAMEWORK_URL);
            
            // The list stays null unless at least one connector element is found. This matches
            // getNode, which writes the connectors element only when the list is non-empty.
            pConnectors = null;            
            // The path names connector elements under the connectors element that getNode creates.
            NodeList theConnectors = workDoc.findNodes(theNode, Project.NODE_CONNECTORS+"/connector");
            
            if(theConnectors != null && theConnectors.getLength() > 0)
            {
                pConnectors = new Vector();
                
                // Connectors are added in document order, which keeps the order getNode wrote them
                // in.
                for(int i=0; i < theConnectors.getLength(); i++)                
                    pConnectors.addElement(new Connector(theConnectors.item(i)));                
            }          
        }
        catch(ExtendXmlException exe)
        {
            // Only ExtendXmlException is translated here, prefixed with ERROR_TITLE. Other
            // exceptions leave the constructor unchanged.
            throw new InvalidNodeContentException(ERROR_TITLE+exe.getMessage());
        } 
    }   
    
    /**
     * Returns if this object is equal to the passed object.    
     * 
     * @param theProject the object to compare
     * 
     * @return boolean
     * 
     * @throws SendMasterParsingException if the contained connectors contains invalid data
     */
    public boolean equals(Project theProject) throws SendMasterParsingException
    {   
        // This overloads equals rather than overriding Object.equals(Object). Vector.contains,
        // hash-based collections and any caller typed as Object still use identity. The argument
        // must not be null, since getType is called on it straight away.
        if(pType != theProject.getType())
            return false;
        
        if(pId != theProject.getId())
            return false;
        
        // A plain float comparison: NaN never equals itself, while 0.0 and -0.0 compare equal.
        if(pTimeout != theProject.getTimeout())
            return false;
        
        if(pGatherStatistics != theProject.getGatherStatistics())
            return false;
        
        if(pJMSProvider != theProject.getJMSProvider())
            return false;
        
        if(pJMSWaitForReply != theProject.getJMSWaitForReply())
            return false;
                        
        if(pBase64EncodeInputFile != theProject.getInputFileBase64Encode())
            return false;
        
        if(pNonRepudiationInputFile != theProject.getInputFileNonRepudiation())
            return false;
        
        if(pCreateOutputIfDNE != theProject.getCreateOutputDirectory())
            return false;
        
        if(pOverwriteFiles != theProject.getOverwriteFiles())
            return false;
        
              
        // String fields are compared through SendMasterUtil.equals, so each field's null handling
        // is that method's.
        if(!SendMasterUtil.equals(pUseConnectorClassName, theProject.getUseConnectorClassName()))
            return false;
        
        if(!SendMasterUtil.equals(pName, theProject.getName()))
            return false;
                        
        if(!SendMasterUtil.equals(pURL, theProject.getURL()))
            return false;
        
        if(!SendMasterUtil.equals(pHeaders, theProject.getHeaders()))
            return false;        
                
        if(!SendMasterUtil.equals(pInputFilePath, theProject.getInputFilePath()))
            return false;
        
        if(!SendMasterUtil.equals(pDestinationNode, theProject.getDestinationNode()))
            return false;
        
        if(!SendMasterUtil.equals(pFinalDestinationNode, theProject.getFinalDestinationNode()))
            return false;
        
        if(!SendMasterUtil.equals(pExternalMessageId, theProject.getExternalMessageId()))
            return false;
                   
        if(!SendMasterUtil.equals(pChannel, theProject.getChannel()))
            return false;
        
        if(!SendMasterUtil.equals(pRequestingNode, theProject.getRequestingNode()))
            return false;
        
        if(!SendMasterUtil.equals(pSubChannel, theProject.getSubChannel()))
            return false;
        
        if(!SendMasterUtil.equals(pVisitedNodes, theProject.getVisitedNodes()))
            return false;
        
        if(!SendMasterUtil.equals(pMessageName, theProject.getMessageName()))
            return false;
        
        if(!SendMasterUtil.equals(pMessageType, theProject.getMessageType()))
            return false;
        
        if(!SendMasterUtil.equals(pMessageVersion, theProject.getMessageVersion()))
            return false;
        
        if(!SendMasterUtil.equals(pNodePassword, theProject.getNodePassword()))
            return false;
        
        if(!SendMasterUtil.equals(pOriginatingUser, theProject.getOriginatingUser()))
            return false;
        
        if(!SendMasterUtil.equals(pOriginatingNode, theProject.getOriginatingNode()))
            return false;
        
        if(!SendMasterUtil.equals(pOriginatingProcess, theProject.getOriginatingProcess()))
            return false;
        
        if(!SendMasterUtil.equals(pCookies, theProject.getCookies()))
            return false;
        
        
        if(!SendMasterUtil.equals(pJMSQueue, theProject.getJMSQueue()))
            return false;
        
        if(!SendMasterUtil.equals(pJMSQueueConnectionFactory, theProject.getJMSQueueConnectionFactory()))
            return false;
        
        if(!SendMasterUtil.equals(pJMSFilesystemURI, theProject.getJMSFileSystemURI()))
            return false;
        
        if(!SendMasterUtil.equals(pJMSUserName, theProject.getJMSUserName()))
            return false;

        if(!SendMasterUtil.equals(pJMSPassword, theProject.getJMSUserPassword()))
            return false;        
        
        if(!SendMasterUtil.equals(pInputDirectoryPath, theProject.getInputDirectory()))
            return false;
        
        if(!SendMasterUtil.equals(pOutputDirectoryPath, theProject.getOutputDirectory()))
            return false;
        
        if(!SendMasterUtil.equals(pRemoteFrameworkUrl, theProject.getRemoteFrameworkURL()))
            return false;  
        
        
        
        // Connectors are compared last. Both calls build new Connector arrays, which the earlier
        // field checks may make unnecessary.
        Connector[] thePassedConnectors = theProject.getConnectors();
        // getConnectors turns a null list into an empty array. As a result, a project that never
        // had connectors equals one whose list was emptied.
        Connector[] theConnectors = getConnectors();
                
        if(theConnectors != null && thePassedConnectors != null)
        {
            if(theConnectors.length != thePassedConnectors.length)
                return false;
            
            // Comparison is by position: the same connectors in a different order make the
            // projects unequal.
            for(int i=0; i < theConnectors.length; i++)
                if(!theConnectors[i].equals(thePassedConnectors[i]))
                    return false;
            
            return true;
        }
        else if(theConnectors == null && thePassedConnectors == null)
        {
            return true;
        }
        else
        {
            return false;
        }        
    }
    
    /**
     * Returns the string value associated with the specified type.
     * 
     * @param theType to get value from
     * @param shortName if to return the short version of the value
     * 
     * @return String
     * 
     * @throws SendMasterParsingException if the passed type is invalid
     */
    public static String getTypeName(int theType, boolean shortName) throws SendMasterParsingException
    {
        // Only 1, 2 and 4 have separate short names; 0 and 3 return the same text either way. Any
        // other value throws.
        switch(theType)
        {
            case SendMasterConstant.TYPE_NONE:
                return "Input File";
            case SendMasterConstant.TYPE_84_MIME:
                return shortName ? "8.4 MIME" : "8.4 Integration Broker (MIME)";
            case SendMasterConstant.TYPE_84_XML:
                return shortName ? "8.4 XML" : "8.4 Integration Broker (XML)";
            case SendMasterConstant.TYPE_84_JMS:
                return "8.4 MQSeries";
            case SendMasterConstant.TYPE_84_BATCH:
                return shortName ? "8.4 Batch EIP" : "8.4 EIP Testing (Batch EIP)";
            default:
                throw new SendMasterParsingException(ERROR_TITLE+ERROR_UNKNONW_TYPE); 
        }        
    }
    
    /**
     * Returns the id of the project.
     *
     * @return int
     */
    public int getId()
    {
        return pId;
    }
    
    /**
     * Returns the name of the project.
     *
     * @return String
     */
    public String getName()
    {
        return pName;
    }
    
    /**
     * Sets the name of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setName(String theValue)
    {
        // Accepts any value, including null or empty. Only the String constructor checks the name.
        pName = theValue;
    }
    
    /**
     * Returns the url of the project.
     *
     * @return String
     */
    public String getURL()
    {
        return pURL;
    }
    
    /**
     * Sets the url of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setURL(String theValue)
    {
        pURL = theValue;
    }
    
    /**
     * Returns the headers of the project.
     *
     * @return String
     */
    public String getHeaders()
    {
        return pHeaders;
    }
    
    /**
     * Sets the headers of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setHeaders(String theValue)
    {
        pHeaders = theValue;
    }
    
    /**
     * Returns the timeout of the project.
     *
     * @return float
     */
    public float getTimeout()
    {
        return pTimeout;
    }
    
    /**
     * Sets the timeout of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setTimeout(float theValue)
    {
        pTimeout = theValue;
    }
    
    /**
     * Returns the type of the project.
     *
     * @return int
     */
    public int getType()
    {
        return pType;
    }
    
    /**
     * Sets the type of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setType(int theValue)
    {
        // Not range-checked; getTypeName throws later for values outside 0 to 4.
        pType = theValue;
    }
    
    /**
     * Returns the destination node of the project.
     *
     * @return String
     */
    public String getDestinationNode()
    {
        return pDestinationNode;
    }
    
    /**
     * Sets the destination node of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setDestinationNode(String theValue)
    {
        pDestinationNode = theValue;
    }
    
    /**
     * Returns the final destination node of the project.
     *
     * @return String
     */
    public String getFinalDestinationNode()
    {
        return pFinalDestinationNode;
    }
    
    /**
     * Sets the final destination node of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setFinalDestinationNode(String theValue)
    {
        pFinalDestinationNode = theValue;
    }
    
    /**
     * Returns the external message id of the project.
     *
     * @return String
     */
    public String getExternalMessageId()
    {
        return pExternalMessageId;
    }
    
    /**
     * Sets the external message id of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setExternalMessageId(String theValue)
    {
        pExternalMessageId = theValue;
    }
    
    /**
     * Returns the input file path of the project.
     *
     * @return String
     */
    public String getInputFilePath()
    {
        return pInputFilePath;
    }
    
    /**
     * Sets the input file path of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setInputFilePath(String theValue)
    {
        pInputFilePath = theValue;
    }
    
    /**
     * Returns if the input file should be base 64 encoded or not.
     *
     * @return boolean
     */
    public boolean getInputFileBase64Encode()
    {
        return pBase64EncodeInputFile;
    }
    
    /**
     * Sets if the input file should be base 64 encoded or not.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setInputFileBase64Encode(boolean theValue)
    {
        pBase64EncodeInputFile = theValue;
    }
    
    /**
     * Returns if the input file should be non-repudiated or not.
     *
     * @return boolean
     */
    public boolean getInputFileNonRepudiation()
    {
        return pNonRepudiationInputFile;
    }
    
    /**
     * Sets if the input file should be non-repudiated or not.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setInputFileNonRepudiation(boolean theValue)
    {
        pNonRepudiationInputFile = theValue;
    }

    /**
     * Returns the jms provider id of the project.
     *
     * @return int
     */
    public int getJMSProvider()
    {
        return pJMSProvider;
    }
    
    /**
     * Sets the jms provider id of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSProvider(int theValue)
    {
        pJMSProvider = theValue;
    }
    
    /**
     * Returns the jms queue of the project.
     *
     * @return String
     */
    public String getJMSQueue()
    {
        return pJMSQueue;
    }
    
    /**
     * Sets the jms queue of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSQueue(String theValue)
    {
        pJMSQueue = theValue;
    }
    
    /**
     * Returns the jms queue connection factory of the project.
     *
     * @return String
     */
    public String getJMSQueueConnectionFactory()
    {
        return pJMSQueueConnectionFactory;
    }
    
    /**
     * Sets the jms queue connection factory of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSQueueConnectionFactory(String theValue)
    {
        pJMSQueueConnectionFactory = theValue;
    }
    
    /**
     * Returns the jms file system uri of the project.
     *
     * @return String
     */
    public String getJMSFileSystemURI()
    {
        return pJMSFilesystemURI;
    }
    
    /**
     * Sets the jms file system uri of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSFileSystemURI(String theValue)
    {
        pJMSFilesystemURI = theValue;
    }
    
    /**
     * Returns if to wait for reply for the jms provider or not.
     *
     * @return boolean
     */
    public boolean getJMSWaitForReply()
    {
        return pJMSWaitForReply;
    }
    
    /**
     * Sets if to wait for reply for the jms provider or not.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSWaitForReply(boolean theValue)
    {
        pJMSWaitForReply = theValue;
    }    
    
    /**
     * Returns the jms user name of the project.
     *
     * @return String
     */
    public String getJMSUserName()
    {
        return pJMSUserName;
    }
    
    /**
     * Sets the jms user name of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSUserName(String theValue)
    {
        pJMSUserName = theValue;
    }
    
    /**
     * Returns the jms user password of the project.
     *
     * @return String
     */
    public String getJMSUserPassword()
    {
        return pJMSPassword;
    }
    
    /**
     * Sets the jms user password of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setJMSUserPassword(String theValue)
    {
        pJMSPassword = theValue;
    }
    
    /**
     * Returns if to gather statistics or not.
     *
     * @return boolean
     */
    public boolean getGatherStatistics()
    {
        return pGatherStatistics;
    }
    
    /**
     * Sets if to gather statistics or not.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setGatherStatistics(boolean theValue)
    {
        pGatherStatistics = theValue;
    }
    
    /**
     * Returns the channel of the project.
     *
     * @return String
     */
    public String getChannel()
    {
        return pChannel;
    }
    
    /**
     * Sets the channel of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setChannel(String theValue)
    {
        pChannel = theValue;
    }
    
    /**
     * Returns the requesting node of the project.
     *
     * @return String
     */
    public String getRequestingNode()
    {
        return pRequestingNode;
    }
    
    /**
     * Sets the requesting node of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setRequestingNode(String theValue)
    {
        pRequestingNode = theValue;
    }
    
    /**
     * Returns the sub channel of the project.
     *
     * @return String
     */
    public String getSubChannel()
    {
        return pSubChannel;
    }
    
    /**
     * Sets the sub channel of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setSubChannel(String theValue)
    {
        pSubChannel = theValue;
    }
    
    /**
     * Returns the visited nodes of the project.
     *
     * @return String
     */
    public String getVisitedNodes()
    {
        return pVisitedNodes;
    }
    
    /**
     * Sets the visited nodes of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setVisitedNodes(String theValue)
    {
        pVisitedNodes = theValue;
    }
    
    /**
     * Returns the message name of the project.
     *
     * @return String
     */
    public String getMessageName()
    {
        return pMessageName;
    }
    
    /**
     * Sets the message name of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setMessageName(String theValue)
    {
        pMessageName = theValue;
    }
    
    /**
     * Returns the message type of the project.
     *
     * @return String
     */
    public String getMessageType()
    {
        return pMessageType;
    }
    
    /**
     * Sets the message type of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setMessageType(String theValue)
    {
        pMessageType = theValue;
    }
    
    /**
     * Returns the version of the project.
     *
     * @return String
     */
    public String getMessageVersion()
    {
        return pMessageVersion;
    }
    
    /**
     * Sets the version of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setMessageVersion(String theValue)
    {
        pMessageVersion = theValue;
    }
    
    /**
     * Returns the node password of the project.
     *
     * @return String
     */
    public String getNodePassword()
    {
        return pNodePassword;
    }
    
    /**
     * Sets the node password of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setNodePassword(String theValue)
    {
        pNodePassword = theValue;
    }
    
    /**
     * Returns the originating user of the project.
     *
     * @return String
     */
    public String getOriginatingUser()
    {
        return pOriginatingUser;
    }
    
    /**
     * Sets the originating user of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setOriginatingUser(String theValue)
    {
        pOriginatingUser = theValue;
    }
    
    /**
     * Returns the originating node of the project.
     *
     * @return String
     */
    public String getOriginatingNode()
    {
        return pOriginatingNode;
    }
    
    /**
     * Sets the originating node of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setOriginatingNode(String theValue)
    {
        pOriginatingNode = theValue;
    }
    
    /**
     * Returns the originating process of the project.
     *
     * @return String
     */
    public String getOriginatingProcess()
    {
        return pOriginatingProcess;
    }
    
    /**
     * Sets the originating process of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setOriginatingProcess(String theValue)
    {
        pOriginatingProcess = theValue;
    }
    
    /**
     * Returns the cookies of the project.
     *
     * @return String
     */
    public String getCookies()
    {
        return pCookies;
    }
    
    /**
     * Sets the cookies of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setCookies(String theValue)
    {
        pCookies = theValue;
    }
    
    /**
     * Returns the input directory of the project.
     *
     * @return String
     */
    public String getInputDirectory()
    {
        return pInputDirectoryPath;
    }
    
    /**
     * Sets the input directory of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setInputDirectory(String theValue)
    {
        pInputDirectoryPath = theValue;
    }
    
    /**
     * Returns the output directory of the project.
     *
     * @return String
     */
    public String getOutputDirectory()
    {
        return pOutputDirectoryPath;
    }
    
    /**
     * Sets the output directory of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setOutputDirectory(String theValue)
    {
        pOutputDirectoryPath = theValue;
    }
    
    /**
     * Returns the use connector class name of the project.
     *
     * @return String
     */
    public String getUseConnectorClassName()
    {
        return pUseConnectorClassName;
    }
    
    /**
     * Sets the use connector class name of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setUseConnectorClassName(String theValue)
    {
        pUseConnectorClassName = theValue;
    }
    
    /**
     * Returns if to create output directory if it does not exist or not.
     *
     * @return boolean
     */
    public boolean getCreateOutputDirectory()
    {
        return pCreateOutputIfDNE;
    }
    
    /**
     * Sets if to create output directory if it does not exist or not.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setCreateOutputDirectory(boolean theValue)
    {
        pCreateOutputIfDNE = theValue;
    }
    
    /**
     * Returns if to overwrite files if they exist or not.
     *
     * @return boolean
     */
    public boolean getOverwriteFiles()
    {
        return pOverwriteFiles;
    }
    
    /**
     * Sets if to overwrite files if they exist or not.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setOverwriteFiles(boolean theValue)
    {
        pOverwriteFiles = theValue;
    }
    
    /**
     * Returns the remote framework url of the project.
     *
     * @return String
     */
    public String getRemoteFrameworkURL()
    {
        return pRemoteFrameworkUrl;
    }
    
    /**
     * Sets the remote framework url of the project.
     *
     * @param theValue to set to
     *
     * @return void
     */
    public void setRemoteFrameworkURL(String theValue)
    {
        pRemoteFrameworkUrl = theValue;
    }   
    
    /**
     * Adds a connector to this project with the given name.
     * 
     * @param theClassName to add
     * @param theDisplayName of the connector potentially added
     * 
     * @return Connector the one added     
     * 
     * @throws SendMasterParsingException if the passed class name is not a valid string
     * @throws NameExistsException if there is already a connector with the given class name
     */
    public Connector addConnector(String theClassName, String theDisplayName) throws NameExistsException, SendMasterParsingException
    {
        // A class name that isValidString rejects cannot become a connector key.
        if(!SendMasterUtil.isValidString(theClassName))
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INVALID_NAME);
        
        // The first add creates the list, so this also works after removeAllConnectors has set it
        // to null.
        if(pConnectors == null)
        {
            pConnectors = new Vector();
        }
        else
        {
            // Class names are unique keys within the list; an exact match on an existing connector
            // throws NameExistsException naming it.
            for(int i=0; i < pConnectors.size(); i++)
            {
                Connector con = (Connector)pConnectors.get(i);
                
                if(con.getClassName().equals(theClassName))
                    throw new NameExistsException(theClassName);
            }
        }
        
        // The display name is stored only on this new connector. It takes no part in the duplicate
        // check.
        Connector ch = new Connector(theClassName, theDisplayName);
        pConnectors.addElement(ch);
        
        // The caller gets a separate Connector built from the stored one, not the stored instance.
        // Edits made to the returned object reach the project only if it is passed to
        // updateConnector.
        return new Connector(ch);
    }
    
    /**
     * Updates the contained connector to match the passed connector if it exists.
     * 
     * @param theConnector to update
     * 
     * @return void
     * 
     * @throws SendMasterParsingException if the passed object is null
     *                                    or if the class name is not found
     */
    public void updateConnector(Connector theConnector) throws SendMasterParsingException
    {
        // A null argument is rejected before the list is examined.
        if(theConnector == null)
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_PASSED_OBJECT_IS_NULL);
        
        // After removeAllConnectors, or before any connector exists, every update fails here
        // rather than adding the connector.
        if(pConnectors == null)
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INTERNAL_LIST_IS_NULL);
                
        for(int i=0; i < pConnectors.size(); i++)
        {
            Connector tempConnector = (Connector)pConnectors.get(i);
            
            // Matching is by class name only. The connector's other values are what get replaced.
            if(tempConnector.getClassName().equals(theConnector.getClassName()))
            {
                // The stored entry is a new Connector built from the argument, so later edits to
                // the argument do not reach the list. The index is kept, which preserves order for
                // equals and getNode.
                pConnectors.setElementAt(new Connector(theConnector), i);
                return;
            }
        }        
        
        // Reached when no class name matches; updateConnector never adds a new entry.
        throw new SendMasterParsingException(ERROR_TITLE+"'"+theConnector.getClassName()+"' "+ERROR_NOT_FOUND);
    }
    
    /**
     * Removes the connector with the given class name.
     * 
     * @param theClassName of the connector to remove
     * 
     * @return Connector removed     
     * 
     * @throws SendMasterParsingException if the passed class name is not a valid string
     *                                    or if the list is null
     *                                    or if the name is not found
     */
    public Connector removeConnector(String theClassName) throws SendMasterParsingException
    {
        // Same key rules as addConnector: the class name must pass isValidString and is matched
        // exactly.
        if(!SendMasterUtil.isValidString(theClassName))
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INVALID_NAME);
        
        // A null list gives the internal-list message, not the not-found one.
        if(pConnectors == null)
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INTERNAL_LIST_IS_NULL);
                
        for(int i=0; i < pConnectors.size(); i++)
        {
            Connector con = (Connector)pConnectors.get(i);
            
            if(con.getClassName().equals(theClassName))
            {
                // Removing the last connector leaves an empty Vector, not null. Later lookups then
                // throw not-found rather than the internal-list message, and getNode writes no
                // connectors element.
                pConnectors.removeElementAt(i);
                // Unlike the getters, this returns the stored instance itself, which is no longer
                // in the list.
                return con;
            }
        }
        
        throw new SendMasterParsingException(ERROR_TITLE+"'"+theClassName+"' "+ERROR_NOT_FOUND);
    }
    
    /**
     * Removes all the contained connectors from the list.
     * 
     * @return void     
     */
    public void removeAllConnectors()
    {
        // Calling this on a project with no list does nothing.
        if(pConnectors != null)
        {
            //remove all the elements
            pConnectors.removeAllElements();            
            // Resetting to null means updateConnector, removeConnector and getConnector(String)
            // throw the internal-list message until a connector is added again.
            pConnectors = null;
        }
    }
    
    /**
     * Returns a copy of the contained connectors.
     *
     * @return Connector[] containing the contained connectors     
     */
    public Connector[] getConnectors() throws SendMasterParsingException
    {
        // Never returns null: no list gives an empty array, so callers can loop without a null
        // check.
        if(pConnectors == null)
            return (Connector[])Array.newInstance(Connector.class, 0);        
        
        // Array.newInstance here gives the same result as new Connector[n]; the cast cannot fail.
        Connector[] theConnectorList = (Connector[])Array.newInstance(Connector.class, pConnectors.size());
        
        // Each element is a new Connector built from the stored one. Changes to the array or its
        // elements do not alter the stored list.
        for(int i=0; i < pConnectors.size(); i++)            
            theConnectorList[i] = new Connector((Connector)pConnectors.get(i));
        
        return theConnectorList;
    }
    
    /**
     * Returns a copy of the connector with the given name     
     *
     * @param theClassName of the connector        
     * 
     * @return Connector the one found with the given name
     * 
     * @throws SendMasterParsingException if the passed class name is not a valid string
     *                                    or if the class name is not found
     */
    public Connector getConnector(String theClassName) throws SendMasterParsingException
    {
        if(!SendMasterUtil.isValidString(theClassName))
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INVALID_NAME);
        
        // A missing list throws, unlike the two-argument overload, which creates the connector.
        if(pConnectors == null)
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INTERNAL_LIST_IS_NULL);
        
        for(int i=0; i < pConnectors.size(); i++)
        {
            Connector con = (Connector)pConnectors.get(i);
            
            // The caller gets a new Connector, as in getConnectors; use updateConnector to store
            // changes.
            if(con.getClassName().equals(theClassName))
                return new Connector(con);
        }
        
        throw new SendMasterParsingException(ERROR_TITLE+"'"+theClassName+"' "+ERROR_NOT_FOUND);
    }
    
    /**
     * Returns a copy of the connector with the given class name
     * or creates it with the given values.     
     *
     * @param theClassName of the connector
     * @param theDisplayName of the connector
     * 
     * @return Connector the one found with the given name     
     * 
     * @throws SendMasterParsingException if the passed class name is not a valid string
     */
    public Connector getConnector(String theClassName, String theDisplayName) throws SendMasterParsingException
    {
        if(!SendMasterUtil.isValidString(theClassName))
            throw new SendMasterParsingException(ERROR_TITLE+ERROR_INVALID_NAME);
        
        // A null list is treated as no match here, so the lookup falls through to creating the
        // connector.
        if(pConnectors != null)
        {
            for(int i=0; i < pConnectors.size(); i++)
            {
                Connector con = (Connector)pConnectors.get(i);
                
                // When the connector already exists, theDisplayName is ignored and the stored
                // display name is kept.
                if(con.getClassName().equals(theClassName))
                    return new Connector(con);
            }
        }
        
        // addConnector creates the list if needed and returns a new Connector, the same as the
        // lookup path.
        try
        {
            return addConnector(theClassName, theDisplayName);  
        }
        catch(NameExistsException nee)
        {
            // NameExistsException is turned into SendMasterParsingException, so callers of this
            // overload handle only one checked exception.
            throw new SendMasterParsingException(ERROR_TITLE+nee.getMessage());
        }        
    }
    
    /**
     * Returns a DOM Node based on this object            
     * 
     * @return Node DOM node
     * 
     * @throws InvalidNodeContentException if a null pointer is found while creating the node
     */
    public Node getNode() throws InvalidNodeContentException
    {
        try
        {
            // A new ExtendXml is used for each call, so each call returns a new node.
            ExtendXml workDoc = new ExtendXml();
            Node theNode = workDoc.createNode(Project.NODE_PROJECT);
            
            // Numbers and booleans are written as text through String.valueOf, e.g. type 1 gives
            // "1", a timeout of 20.5f gives "20.5", the default timeout 0 gives "0.0", and flags
            // give "true" or "false".
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_TYPE, String.valueOf(pType));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_ID, String.valueOf(pId));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_TIMEOUT, String.valueOf(pTimeout));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_BASE64_ENCODE, String.valueOf(pBase64EncodeInputFile));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_NON_REPUDIATION, String.valueOf(pNonRepudiationInputFile));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_GATHER_STATISTICS, String.valueOf(pGatherStatistics));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_JMS_PROVIDER, String.valueOf(pJMSProvider));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_JMS_WAIT_FOR_REPLY, String.valueOf(pJMSWaitForReply));            
            // This is the only attribute not passed through String.valueOf. A null class name
            // reaches createAttribute as null rather than as the text "null".
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_USE_CONNECTOR, pUseConnectorClassName);
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_CREATE_OUTPUT_DIRECTORY, String.valueOf(pCreateOutputIfDNE));
            workDoc.createAttribute(theNode, Project.ATTRIBUTE_OVERWRITE_FILES, String.valueOf(pOverwriteFiles));
            
            // Values that may hold markup, paths, URLs, passwords or line breaks go into CDATA
            // nodes. Identifier-like values below use plain nodes. Project(Node) reads both kinds
            // the same way.
            workDoc.createCDATANode(theNode, Project.NODE_NAME, pName);    
            workDoc.createCDATANode(theNode, Project.NODE_URL, pURL);
            workDoc.createCDATANode(theNode, Project.NODE_HEADERS, pHeaders);
            workDoc.createCDATANode(theNode, Project.NODE_FILE, pInputFilePath);            
            
            // Node, channel and message names are written as plain text nodes.
            workDoc.createNode(theNode, Project.NODE_DESTINATION, pDestinationNode);
            workDoc.createNode(theNode, Project.NODE_FINAL_DESTINATION, pFinalDestinationNode);
            workDoc.createNode(theNode, Project.NODE_EXTERNAL_MESSAGE_ID, pExternalMessageId);
            workDoc.createNode(theNode, Project.NODE_CHANNEL, pChannel);
            workDoc.createNode(theNode, Project.NODE_REQUESTING_NODE, pRequestingNode);
            workDoc.createNode(theNode, Project.NODE_SUB_CHANNEL, pSubChannel);
            workDoc.createCDATANode(theNode, Project.NODE_VISITED_NODES, pVisitedNodes);
            workDoc.createNode(theNode, Project.NODE_MESSAGE_NAME, pMessageName);
            workDoc.createNode(theNode, Project.NODE_MESSAGE_TYPE, pMessageType);
            workDoc.createNode(theNode, Project.NODE_MESSAGE_VERSION, pMessageVersion);
            workDoc.createCDATANode(theNode, Project.NODE_PASSWORD, pNodePassword);
            workDoc.createNode(theNode, Project.NODE_ORIGINATING_USER, pOriginatingUser);
            workDoc.createNode(theNode, Project.NODE_ORIGINATING_NODE, pOriginatingNode);
            workDoc.createNode(theNode, Project.NODE_ORIGINATING_PROCESS, pOriginatingProcess);
            workDoc.createCDATANode(theNode, Project.NODE_COOKIES, pCookies);
            
            workDoc.createNode(theNode, Project.NODE_JMS_QUEUE, pJMSQueue);
            workDoc.createCDATANode(theNode, Project.NODE_JMS_QUEUE_CONN_FACTORY, pJMSQueueConnectionFactory);
            workDoc.createCDATANode(theNode, Project.NODE_JMS_FILE_SYSTEM_URI, pJMSFilesystemURI);
            workDoc.createNode(theNode, Project.NODE_JMS_USER, pJMSUserName);
            workDoc.createCDATANode(theNode, Project.NODE_JMS_PASSWORD, pJMSPassword);
            
            workDoc.createCDATANode(theNode, Project.NODE_INPUT_DIRECTORY, pInputDirectoryPath);
            workDoc.createCDATANode(theNode, Project.NODE_OUTPUT_DIRECTORY, pOutputDirectoryPath);
            workDoc.createCDATANode(theNode, Project.NODE_REMOTE_FRAMEWORK_URL, pRemoteFrameworkUrl);
            
            //=====================================
            //| Create the connectors if set
            //=====================================
            if(pConnectors != null && pConnectors.size() > 0)
            {
                // Written only when at least one connector exists. An empty Vector and a null list
                // produce the same document, and reading it back leaves pConnectors null.
                Node theConnectorsNode = workDoc.createNode(theNode, Project.NODE_CONNECTORS);
                
                Connector tc;
                
                for(int i=0; i < pConnectors.size(); i++)
                {
                    // Each connector builds its own node, which is imported under the connectors
                    // element in list order. Project(Node) reads them back in this order.
                    tc = (Connector)pConnectors.get(i);
                    
                    //add the child node
                    workDoc.importNode(theConnectorsNode, tc.getNode());
                }
            }            
                     
            return theNode;
        }
        catch(ExtendXmlException exe)
        {
            // Any ExtendXmlException raised while building is reported as
            // InvalidNodeContentException with the ERROR_TITLE prefix.
            throw new InvalidNodeContentException(ERROR_TITLE+exe.getMessage());
        }        
    }
    
    
    /**
     * The main method just for testing purposes.
     * 
     * @param args
     * 
     * @return void
     */
    public static void main(String[] args)
    {
        try
        {
            // theDoc is used only to turn the final node into text for the output file.
            ExtendXml theDoc = new ExtendXml();
            Project theProject = new Project("MIME Test", 1, 1);                                
            // The Connector objects returned by addConnector are separate from the ones stored in
            // the project (see addConnector). The headers and fields added to them reach the
            // project's list only through updateConnector.
            Connector httpConnector = theProject.addConnector("HTTPTARGET", "HttpTargetConnector");
            httpConnector.addHeader("URL", "http://www.msn.com&name=value");
            httpConnector.addHeader("METHOD", "GET");
            httpConnector.addField("Content-type", "text/xml; charset=UTF8"); 
            httpConnector.addField("sendUncompressed", "Y");
            Connector psftConnector = theProject.addConnector("PSFTTARGET", "DrariRexTargetConnector");
            psftConnector.addField("sendUncompressed", "Y");
                                    
            theProject.setURL("http://gateway-host.example/PSIGW/DrariRexListeningConnector");
            theProject.setHeaders("Content-type: text/plain");
            // The timeout is parsed from text with the same method Project(Node) uses on the
            // timeout attribute.
            theProject.setTimeout(SendMasterUtil.getFloatValue("20.5"));
            theProject.setDestinationNode("QE_LOCAL");
            theProject.setFinalDestinationNode("QE_LOCAL");
            theProject.setInputFilePath("c:\\temp\\in.xml");
            theProject.setInputFileBase64Encode(true);
            theProject.setInputFileNonRepudiation(false);
            theProject.setJMSProvider(SendMasterConstant.MQSERIES);
            theProject.setJMSQueue("theQueue");
            theProject.setJMSQueueConnectionFactory("theFactory");
            theProject.setJMSFileSystemURI("c:\\MQSeries");
            theProject.setJMSWaitForReply(false);
            theProject.setJMSUserName("theUser");
            theProject.setJMSUserPassword("thePassword");
            theProject.setGatherStatistics(false);
            theProject.setChannel("theChannel");
            theProject.setRequestingNode("QE_UNDERDOG");
            theProject.setSubChannel("theSubChannel");
            theProject.setVisitedNodes("QE_YAHOO,QE_TEST");
            theProject.setMessageName("QE_SYNC_MSG");
            theProject.setMessageType("sync");
            theProject.setMessageVersion("VERSION_1");
            theProject.setNodePassword("thePassword");
            theProject.setOriginatingUser("theOriginatingUser");
            theProject.setOriginatingNode("theOriginatingNode");
            theProject.setOriginatingProcess("theOriginatingProcess");
            theProject.setCookies("Session: 23839AADSFASD8383DASF\nCookie: blah=value");
            theProject.setOutputDirectory("c:\\temp\\out");            
            // Names the connector class "PSFTTARGET" added above, stored as the useconnector
            // attribute.
            theProject.setUseConnectorClassName("PSFTTARGET");            
                                                        
            // Round trip: write to a node, build a new project from it, then write that project
            // again. The file therefore shows what survives the node format.
            Node theNode = theProject.getNode();
            
            Project tempProject = new Project(theNode);
            
            Node theNewNode = tempProject.getNode();                      
           
            // The final true is passed through to SendMasterFile.createFile. Any IOException from
            // writing is caught and printed below, like the other checked exceptions.
            SendMasterFile.createFile("C:\\Documents and Settings\\sampleuser\\Desktop\\out.xml", theDoc.toString(theNewNode), true);            
        }
        catch(SendMasterParsingException smpe)
        {
            System.out.println(smpe.getMessage());
        }
        catch(NameExistsException nee)
        {
            System.out.println(nee.getMessage());
        }
        catch(InvalidNodeContentException inc)
        {
            System.out.println(inc.getMessage());
        }       
        catch(IOException ioe)
        {
            System.out.println(ioe.getMessage());
        }
    }
}
