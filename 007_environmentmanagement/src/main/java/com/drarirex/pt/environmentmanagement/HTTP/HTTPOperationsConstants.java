package com.drarirex.pt.environmentmanagement.HTTP;

/**
 * This class contains constant string and integer primitives
 * <P>
 * They convey basic information from and to the Agent.
 * 
 */

public class HTTPOperationsConstants
{

    /**
     * This value is the parameter name for what the servlet should perform
     */
    public static final String HTTP_STR_OPERATION = "OPERATION";
    
    // what we support from an operation value
    /**
     * String for Registration, which can include the peername as well
     */
    public static final String HTTP_STR_OP_REGISTER_WITH_PEERNAME = "REGISTER_WITH_PEERNAME";

    /**
     * String for Registration, which should NOT include the peername
     */
    public static final String HTTP_STR_OP_REGISTER_WITHOUT_PEERNAME = "REGISTER_WITHOUT_PEERNAME";
    
    /**
     * OK, this is the real meat of the servlet, handle messages from the Agent
     */
    public static final String HTTP_STR_OP_HANDLE_MESSAGE = "HANDLE_MESSAGE";
    
    /**
     * All the query operation
     */
    public static final String HTTP_STR_OP_QUERY = "QUERY";
    
    /**
     * Get the object info
     */
    public static final String HTTP_STR_OP_GETOBJECT = "GETOBJECT";
    
    /**
     * Get info about instances of this type
     */
    public static final String HTTP_STR_OP_GET_INST_OF_ENV = "GET_INST_OF_ENV";
    
    /**
     * If we return a null value, then that is not legal and this error is the
     * error description that should be associated with this illegal operation
     */
    public static final String HTTP_STR_OP_NULL_VALUE_FROM_OP = "Operation returned a null value";

    /**
     * This operation value gets back a transaction ID for file streaming
     */
    public static final String HTTP_STR_OP_GETFILESTREAMING_TRANSACTIONID =
        "GETTRANSACTIONID";

    /**
     * Send the file chunk request
     */
    public static final String HTTP_STR_OP_FILECHUNKING = "FILECHUNKING";

    /**
     * Handle messages that pertain to a Specific Transaction.
     */
    public static final String HTTP_STR_OP_HANDLE_MESSAGE_IN_TRANSACTION =
        "MSGINTRANSACTION";
    
    /**
     * Get the file chunk Data associated with this object
     */
    public static final String HTTP_GET_FILE_CHUNK = "GETFILECHUNK";

    /**
     * Generic operation to get a chunk of data assuming the correct parameters 
     * were passed in.
     * It could be for MsgReceiver side, FileSender side etc.
     */
    public static final String HTTP_STR_OP_GETCHUNK = "GETCHUNK";

    /**
     * Get the serialized data for the file transfer
     */
    public static final String HTTP_STR_OP_GETSERALIZEDFILEMESSAGE =
        "GETSERIALIZEDFILEMESSAGE";
    
    /**
     * Retry the message for this GUID
     */
    public static final String HTTP_STR_OP_ISSUERECRAWLFORGUID =
        "HTTP_STR_OP_ISSUERECRAWLFORGUID";

    /**
     * Server sends this to client when there is an error in the file transfer.
     */
    public static final String HTTP_STR_OP_ERRORINFILETRANSFER = "ERROR_IN_FILE_TRANSFER";

    /**
     * NULL value passed in operating as a name/value dual
     */
    public static final String HTTP_NULL_VALUE_PASSED = "NULL";
    
    /**
     * This name is the HTTP Header status name that the servlet sends into
     * the response
     */
    public static final String HTTP_HEADER_STATUS_NAME = "EMHUB";
    
    /**
     * This name is the HTTP Header status value that the servlet sends into
     * the response
     */
    public static final String HTTP_HEADER_STATUS_VALUE_UP = "UP";
    
    /**
     * This name is the HTTP Header status down value that the servlet sends into
     * the response
     */
    public static final String HTTP_HEADER_STATUS_VALUE_DOWN = "DOWN";
    
    /**
     * This name is the HTTP Header name that the servlet sends into the response
     * when there is an Agent Available
     */
    public static final String HTTP_HEADER_AGENT_AVAILABLE =
        "AGENT_AVAILABLE";

    /**
     * This name is the HTTP Header name that the servlet sends into the response
     * when all Agents are unavailable
     */
    public static final String HTTP_HEADER_ALL_AGENTS_UNAVAILABLE =
        "ALL_AGENTS_UNAVAILABLE";


    /**
     * This name is the HTTP Parameter name for what the Agent's current ping
     * interval is in Milliseconds
     */
    public static final String HTTP_PARAM_PING_IN_MS = "PING_IN_MS";
    
    /**
     * This name is the HTTP Parameter name for what the Agent's PEERNAME is
     */
    public static final String HTTP_PARAM_PEERNAME = "PEERNAME";
    
    /**
     * This name is the HTTP Parameter name that indicates if we are in a
     * reconnect mode
     */
    public static final String HTTP_PARAM_INRECONNECT = "INRECONNECT";
    
    /**
     * This name is the HTTP Parameter name for something that is relater to the
     * HTTP Message here
     */
    public static final String HTTP_PARAM_MESSAGE = "MESSAGE";
    
    /**
     * This name is the HTTP Parameter name that represents all the Agent UUIDs
     * here
     */
    public static final String HTTP_PARAM_UUID_ARRAY = "UUID_ARRAY";
    
    /**
     * This name is the HTTP Paramater name that represents the ping Heartbeat
     * interval
     */
    public static final String HTTP_PARAM_HEARTBEAT_INTERVAL =
        "HEARTBEAT_INTERVAL";
    
    /**
     * This name is the HTTP Paramater name that represents the Object name
     * which the user would input for the query operation
     */
    public static final String HTTP_PARAM_OBJECTNAME = "OBJECTNAME";
    
    /**
     * This is the HTTP Paramater name that represents the Patter (which is used
     * to define the kind of set to return from the Query)
     */
    public static final String HTTP_PARAM_PATTERN = "PATTERN";
    
    /**
     * This is the HTTP Paramater name that represents the FileList object
     */
    public static final String HTTP_PARAM_FILELIST = "FILELIST";
    
    /**
     * This is the HTTP Paramater name that is the currently used filename
     */
    public static final String HTTP_PARAM_CURRENT_FILENAME = "CURRENTFILENAME";
    
    /**
     * This is the HTTP Paramater name that is the Chunk Number that is passed 
     * along witt he file
     */
    public static final String HTTP_PARAM_CURRENT_CHUNKNUMBER = "CURRENTCHUNKNUMBER";
    
    /**
     * This is the number of total chunks that are present for the file
     */
    public static final String HTTP_PARAM_TOTAL_CHUNKNUMBER = "TOTALNUMBEROFCHUNKS";
    
    /**
     * This is the contents of get file chunk in string form encoded in BASE64
     */
    public static final String HTTP_PARAM_FILECONTENTS = "FILECONTENTS";
    
    /**
     * This is the parameter name for the transaction ID
     */
    public static final String HTTP_PARAM_TRANSACTIONID = "TRANSACTIONID";

    /**
     * UUID AS A STRING
     */
    public static final String HTTP_PARAM_GUID = "GUID";
    
    /**
     * Error string
     */
    public static final String HTTP_PARAM_ERROR_STRING = "ERRORSTRING";    
    
    /**
     * Revalidate option
     */
    public static final String HTTP_RECRAWL_REVALIDATE_OPTION= "RECRAWL_REVALIDATE_OPTION";

    
    /**
     * This is the value return from the Agent that indicates the operation
     * succeeded
     */
    public static final String HTTP_RET_VALUE_SUCCESS = "SUCCESS";

    /**
     * This is the value that is return from the Agent that indicates the
     * operation failed
     */
    public static final String HTTP_RET_VALUE_FAILURE= "FAILURE";

    /**
     * This is the parameter name for option information
     */
    public static final String HTTP_STR_VIEWER_OP_NO_OPTION  = "noption";

    /**
     * This is the parameter name for viewing the environments summary
     */
    public static final String HTTP_STR_VIEWER_VIEW_ENVIRONMENT_SUMMARY  = "envsummary";

    /**
     * This is the parameter name for viewing the environment details
     */
    public static final String HTTP_STR_VIEWER_VIEW_ENVIRONMENT_DETAILS  = "envdetails";    

    /**
     * This is the parameter name for viewing the hosts summary
     */
    public static final String HTTP_STR_VIEWER_VIEW_HOST_SUMMARY  = "hostsummary";

    /**
     * This is the parameter name for viewing all the mbeans summary
     */
    public static final String HTTP_STR_VIEWER_VIEW_ALL_MBEANS_SUMMARY  = "mbeanssummary";

    /**
     * This is the parameter name for viewing the mbeans
     */
    public static final String HTTP_STR_VIEWER_VIEW_MBEANS_DETAILS   = "mbeansdetails";  

    /**
     * This is the parameter name for viewing an individual host
     */
    public static final String HTTP_STR_VIEWER_VIEW_HOST_DETAILS   = "hostdetails";

    /**
     * This is the parameter name for viewing peer to peer summary
     */
    public static final String HTTP_STR_VIEWER_VIEW_PEER_SUMMARY   = "peersummary";

    /**
     * This is the parameter name for viewing peer to peer details
     */
    public static final String HTTP_STR_VIEWER_VIEW_PEER_DETAILS   = "peerdetails";

    /**
     * This is the parameter name for performing a configuration update of the server
     */
    public static final String HTTP_STR_VIEWER_UPDATE_CONFIGURATION  = "updateconfiguration";

    /**
     * This is the parameter name for generating snapshot data
     */
    public static final String HTTP_STR_VIEWER_GENERATE_SNAPSHOT  = "gensnapshot";

    /**
     * This is the parameter name for viewing an individual environment
     */
    public static final String HTTP_STR_VIEWER_ENVIRONMENT_ID  = "envid";

    /**
     * This is the parameter name for viewing all non environment instances
     */
    public static final String HTTP_STR_VIEWER_NONENV_MBEANS  = "nonenv";    
    
    /**
     * This is the title of the hub summary view
     */
    public static final String HTTP_STR_TITLE_VIEWER_SUMMARY   = "Environment Management Hub Summary";

    /**
     * This is the title of the environments summary view
     */
    public static final String HTTP_STR_TITLE_ENVIRONMENTS_SUMMARY   = "Registered Environments Summary";

    /**
     * This is the title of the hosts summary view
     */
    public static final String HTTP_STR_TITLE_HOSTS_SUMMARY   = "Registered Hosts Summary";    
    
    /**
     * Type Safe Operation constant for register with peer name
     */
    public static final int HTTP_OP_REGISTER_WITH_PEERNAME = 1;

    /**
     * Type Safe Operation constant for register without peer name
     */
    public static final int HTTP_OP_REGISTER_WITHOUT_PEERNAME = 2;
    
    /**
     * Type Safe Operation constant for actually handling a message
     * from the Agent client
     */
    public static final int HTTP_OP_HANDLE_MESSAGE = 3;
    
    /**
     * Type Safe Operation constant for a query 
     */
    public static final int HTTP_OP_QUERY = 4;
    
    /**
     * Type Safe Operation constant for getting an object
     */
    public static final int HTTP_OP_GETOBJECT = 5;
    
    /**
     * Type Safe Operation constant for getting an instance of an environment
     * object by type
     */
    public static final int HTTP_OP_GET_INST_OF_ENV = 6;
    
    /**
     * Operation constant for the Agent to get a transaction ID for sending a file
     */
    public static final int HTTP_OP_GETFILESTREAMING_TRANSACTIONID = 7;
    
    /**
     * Operation constant for the Agent to request chuncking data of a file
     */
    public static final int HTTP_OP_FILECHUNKING = 8;    

    /**
     * Handle a message that is addressed to a single Transaction for throughput 
     * sake
     */
    public static final int HTTP_OP_HANDLE_MESSAGE_IN_TRANSACTION = 9;         
    
    /**
     * Operation constant to get a file chunk
     */
    public static final int HTTP_OP_GETCHUNK = 10;
    
    /**
     * Operation constant to get the Serialized Message.
     */
    public static final int HTTP_OP_GETSERALIZEDFILEMESSAGE = 11;
    
    /**
     * Operation constant to issue a recrawl for a GUID.
     */
    public static final int HTTP_OP_ISSUERECRAWLFORGUID = 12;

    /**
     * Is there an error in the inbound file transfer stream
     */
    public static final int HTTP_OP_ERRORINFILETRANSFER = 13;    
    
    /**
     * Operation constant that no format has been specified.
     */
    public static final int HTTP_OP_NO_OPTION = 25;

    /**
     * Operation constant for viewing the environment summary
     */
    public static final int HTTP_VIEW_ENVIRONMENT_SUMMARY = 26;

    /**
     * Operation constant for viewing the environment details
     */
    public static final int HTTP_VIEW_ENVIRONMENT_DETAILS = 27;    
    
    /**
     * Operation constant for viewing the hosts summary
     */
    public static final int HTTP_VIEW_HOST_SUMMARY = 28;

    /**
     * Operation constant for viewing all mbeans summary
     */
    public static final int HTTP_VIEW_ALL_MBEANS_SUMMARY = 29;

    /**
     * Operation constant for viewing the mbeans
     */
    public static final int HTTP_VIEW_MBEANS_DETAILS = 30;    

    /**
     * Operation constant for viewing an individual host
     */
    public static final int HTTP_VIEW_HOST_DETAILS = 31;

    /**
     * Operation for viewing the peer to peer summary
     */
    public static final int HTTP_VIEW_PEER_SUMMARY = 32;

    /**
     * Operation for viewing the peer to peer details
     */
    public static final int HTTP_VIEW_PEER_DETAILS = 33;

    /**
     * Operation for updating the configuration
     */
    public static final int HTTP_VIEW_UPDATE_CONFIGURATION = 34;
    /**
     * Operation for generating snapshot data
     */
    public static final int HTTP_VIEW_GENERATE_SNAPSHOT = 35;  

    /**
     * Operation for viewing all non-environment mbeans
     */
    public static final int HTTP_VIEW_NONENV_MBEANS = 36;    
    
    /**
     * Type Safe Operation constant for an invalid operation value
     */    
    public static final int HTTP_OP_INVALID = 100;
}
