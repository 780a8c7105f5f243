package com.drarirex.pt.simplepost;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

/**
 * Builds an IBRequest XML document, or sends raw input when a SOAPAction header is set, and posts
 * it over a plain socket with HTTP/1.0. The response is stored in this instance. One instance
 * holds the state of one call at a time.
 */
public class SimplePost {

	// message types
	public static final String MESSAGE_TYPE_ASYNC = "async";
	public static final String MESSAGE_TYPE_SYNC  = "sync";
	public static final String MESSAGE_TYPE_PING  = "ping";

	// OS specific new line to make pretty output
	private final static String newLine = System.getProperty("line.separator");

	// error constants
	private final static String ERROR_NO_MATCH_OPTION = "*** Could not find a matching value for option '";
	private final static String ERROR_END_QUOTE_PERIOD = "'.";
	private final static String ERROR_UNKNOWN_MSG_TYPE = "*** Unknown operation/message type, must be ping, sync or async.";
	private final static String ERROR_UNKNOWN_OPTION = "*** Unknown option '";
	private final static String ERROR_REQNODE_NOT_FOUND = "*** Requesting node option not found, this is required.";
	private final static String ERROR_MSG_NAME_NOT_FOUND  = "*** Operation/Message name option not found, this is required.";
	private final static String ERROR_URL_NOT_FOUND = "*** Server URL option not found, this is required.";
	private final static String ERROR_INPUTFILE_NOT_FOUND = "*** Input file option not found, this is required.";
	private final static String ERROR_OUTPUTFILE_NOT_FOUND = "*** Output file option not found, this is required.";
	private final static String ERROR_NO_INPUT_DATA = "*** Input data has not been specified.";
	private final static String ERROR_COMPRESSING_DATA = "*** Error compressing data: ";
	private final static String ERROR_INVALID_URL = "*** Invalid URL.";
	private final static String ERROR_UNKNOWN_DATA = "*** Unknown data format returned from server.";
	private final static String ERROR_FILE_NOT_FOUND_START = "*** File '";
	private final static String ERROR_FILE_NOT_FOUND_END = "' not found.";
	private final static String ERROR_FILE_PERMISSION = "*** File permissions error: ";
	private final static String ERROR_FILE_READ_ERROR = "*** File read error: ";
	private final static String ERROR_FILE_UNKNOWN_ENCODING = "*** File used unsupported encoding: ";
	private final static String ERROR_WRITING_OUTPUT_DATA = "*** Error writing data to file '";
	private final static String ERROR_REQUEST_TIMEOUT = "*** Request to server timed out.";
	private final static String ERROR_READING_FROM_SERVER = "*** Error reading response from server: ";
	private final static String ERROR_COMMUNICATING_SERVER  = "*** Error communicating with server.";
	private final static String ERROR_HTTP_HEADER_FORMAT = "*** Invalid Http header format: ";
	private final static String ERROR_MSG_NOT_SUPPORTED = "*** This is version 848 utility. Please specify operation instead of message ";
	private final static String ERROR_OPR_NOT_SUPPORTED = "*** This is version 847 utility. Please specify message instead of operation";
	private final static String ERROR_OPRTYPE_NOT_SUPPORTED = "*** This is version 847 utility. Please specify message type instead of operation type";
	private final static String ERROR_MSGTYPE_NOT_SUPPORTED = "*** This is version 848 utility. Please specify operation type instead of message type";
	

	// Option Names
	private final static String OPTION_VERSION         = "-ver";
	private final static String OPTION_REQNODE         = "-reqnode";
	private final static String OPTION_MSGNAME         = "-msgname";
	private final static String OPTION_OPERNAME        = "-opername";
	private final static String OPTION_MSGVERSION      = "-msgver";
	private final static String OPTION_MSGTYPE         = "-msgtype";
	private final static String OPTION_OPERTYPE        = "-opertype";
	private final static String OPTION_DESTNODE        = "-destnode";
	private final static String OPTION_PASSWORD        = "-pwd";
	private final static String OPTION_ORIG_USER       = "-ou";
	private final static String OPTION_ORIG_NODE       = "-on";
	private final static String OPTION_ORIG_PROCESS    = "-op";
	private final static String OPTION_SUB_CHANNEL     = "-sc";
	private final static String OPTION_SUB_QUEUE       = "-sq";
	private final static String OPTION_FINAL_DESTNODE  = "-fdn";
	private final static String OPTION_NON_REPUDIATION = "-nr";
	private final static String OPTION_URL             = "-url";
	private final static String OPTION_INPUTFILE       = "-infile";
	private final static String OPTION_OUTPUTFILE      = "-outfile";
	private final static String OPTION_EXTERNAL_MESSAGE_ID = "-emid";
	private final static String OPTION_TIMEOUT         = "-to";
	private final static String OPTION_VERBOSE         = "-v";
	private final static String OPTION_ENCODE          = "-en";
	private final static String OPTION_HTTP_HEADER     = "-h";
	private final static String OPTION_HELP1           = "-?";
	private final static String OPTION_HELP2           = "-help";

/**
 * create the help message from the main string and the option constants.
 */
	private final static String TEXT_HELP_MESSAGE =
		"Usage: com.drarirex.pt.simplepost.SimplePost [-options]" + newLine + newLine + "where options include:" + newLine + newLine + "    " +
		OPTION_VERSION + "       [Optional]847" + newLine + "    " +
		OPTION_REQNODE + "   requesting node" + newLine + "    " +
		OPTION_OPERNAME + "/" + OPTION_MSGNAME + "    operation/message name" + newLine + "    " +
		OPTION_URL + "        server url" + newLine + "    " +
		OPTION_INPUTFILE + "     input file name" + newLine + "    " +
		OPTION_OUTPUTFILE + "    output file name" + newLine + "    " +
		OPTION_OPERTYPE + "/" + OPTION_MSGTYPE + "  [Optional] operation/message type (async, sync, ping)" + newLine + "    " +
		OPTION_MSGVERSION + "     [Optional] message version" + newLine + "    " +
		OPTION_DESTNODE + "   [Optional] destination node" + newLine + "    " +
		OPTION_VERBOSE + "          [Optional] turn view debug output on" + newLine + "    " +
		OPTION_ENCODE + "         [Optional] turn data encoding on" + newLine + "    " +
		OPTION_TIMEOUT + "         [Optional] set a timeout, represented as seconds (ex: 0.5, 1)" + newLine + "    " +
		OPTION_PASSWORD + "        [Optional] password" + newLine + "    " +
		OPTION_ORIG_USER + "         [Optional] originating user" + newLine + "    " +
		OPTION_ORIG_NODE + "         [Optional] originating node" + newLine + "    " +
		OPTION_ORIG_PROCESS + "         [Optional] originating process" + newLine + "    " +
		OPTION_SUB_QUEUE + "/" + OPTION_SUB_CHANNEL + "     [Optional] sub queue/channel" + newLine + "    " +
		OPTION_FINAL_DESTNODE + "        [Optional] final destination node" + newLine + "    " +
		OPTION_EXTERNAL_MESSAGE_ID + "       [Optional] external message Id" + newLine + "    " +
		OPTION_NON_REPUDIATION + "         [Optional] turn non-Repudiation flag on" + newLine + "    " +
		OPTION_HTTP_HEADER + "          [Optional] specify an Http header (e.g. " + "\"" +
		"SOAPAction: #MsgNm#RqNde#RqNdePwd#DstNde" + "\")" + newLine + "    " +
		OPTION_HELP1 + " " + OPTION_HELP2 + "    print this help message";
	
	// constants for building xml
	private final String XML_DECLARATION = "<?xml version=\"1.0\"?>";
	private final String NODE_IBREQUEST = "IBRequest";
	private final String NODE_FROM = "From";
	private final String NODE_TO = "To";
	private final String NODE_REQUESTING_NODE = "RequestingNode";
	private final String NODE_DESTINATION_NODE = "DestinationNode";
	private final String NODE_ORIGINATING_TIMESTAMP = "OrigTimeStamp";
	private final String NODE_MESSAGE_NAME = "MessageName";
	private final String NODE_OPERATION_NAME = "ExternalOperationName";
	private final String NODE_MESSAGE_TYPE = "MessageType";
	private final String NODE_OPERATION_TYPE = "OperationType";
	private final String NODE_CONTENT_SECTIONS = "ContentSections";
	private final String NODE_CONTENT_SECTION = "ContentSection";
	private final String NODE_MESSAGE_VERSION = "MessageVersion";
	private final String NODE_HEADERS = "Headers";
	private final String NODE_ENCDODING = "encoding";
	private final String NODE_ENCODINGLENGTH = "encodedlength";
	private final String NODE_LENGTH = "length";
	private final String NODE_DATA = "Data";
	private final String NODE_PASSWORD = "Password";
	private final String NODE_ORIGINATING_USER = "OrigUser";
	private final String NODE_ORIGINATING_NODE = "OrigNode";
	private final String NODE_ORIGINATING_PROCESS = "OrigProcess";
	private final String NODE_EXTERNAL_MESSAGE_ID = "ExternalMessageID";
	private final String NODE_SUB_CHANNEL = "SubChannel";
	private final String NODE_SUB_QUEUE = "SubQueue";
	private final String NODE_FINAL_DESTINATION_NODE = "FinalDestinationNode";
	private final String NODE_NON_REPUDIATION = "NonRepudiation";

	// verbose output constants
	private final String VALUE_VERBOSE_START = "* Creating input XML document...";
	private final String VALUE_VERBOSE_FINISH_HDR = "   - added header information.";
	private final String VALUE_VERBOSE_FINISH_DATA = "   - appended input data.";
	private final String VALUE_VERBOSE_FINISH_POST = "* Posting data to '";
	private final String VALUE_VERBOSE_FINISH_READ = "* Reading response from server...";
	private final String VALUE_VERBOSE_FINISH_OUTPUT = "* Writing data to output file '";
	private final String VALUE_VERBOSE_QUOTE_PERIOD = "' ...";
	private final String VALUE_VERBOSE_RESPONSE_CODE = "   - Server response code    : ";
	private final String VALUE_VERBOSE_RESPONSE_MSG = "   - Server response message : ";
	private final String VALUE_VERBOSE_OPENED_SOCKET = "   - opened socket to server.";
	private final String VALUE_VERBOSE_TIME_START = "   - [";
	private final String VALUE_VERBOSE_DONE_POST = "] posting data to server.";
	private final String VALUE_VERBOSE_START_POST = "] finished posting to server.";
	private final String VALUE_VERBOSE_FINISH = "* Done!";

	// misc constants
	private final String VALUE_COMPRESSED = "base64(deflate)";
	/**
	 * Converts the timeout in seconds to milliseconds. A timeout of 0.5 becomes 500 and 1.25
	 * becomes 1250.
	 */
	private final int VALUE_MILLISECONDS = 1000;
	private final String VALUE_YES = "Y";
	private final String TEXT_HTTP_10 = "HTTP/1.0";
	private final String TEXT_HOST = "Host: ";
	private final String TEXT_USER_AGENT = "User-Agent: SimplePost";
	private final String TEXT_CONTENT_TYPE = "Content-type: text/xml; charset=UTF8";
	private final String TEXT_CONTENT_LENGTH = "Content-Length: ";
	private final String TEXT_POST = "POST ";
	private final String TEXT_SOAPACTION = "SOAPAction";

	// byte values
	private final char CHAR_255 = 0X00FF;
	/**
	 * These are the byte order mark values tested in readFromFile: FE FF for UTF-16 big-endian, FF
	 * FE for UTF-16 little-endian, and EF BB BF for UTF-8.
	 */
	private final char CHAR_254 = 0X00FE;
	private final char CHAR_239 = 0X00EF;
	private final char CHAR_191 = 0X00BF;
	private final char CHAR_187 = 0X00BB;
	
	// File encoding constants
	private final String ENCODING_UTF8    = "UTF8";
	private final String ENCODING_UTF16BE = "UTF-16BE";
	private final String ENCODING_UTF16LE = "UTF-16LE";
	private final String ENCODING_LATIN   = "ISO-8859-1";

	// information for the posting to the server
	private String version          = null;
	private String requestingNode   = null;
	private String messageName      = null;
	private String messageVersion   = null;
	private String destinationNode  = null;
	private String messageType      = null;
	private String serverUrl        = null;
	private String inputFileName    = null;
	private String inputFileData    = null;
	private String outputFileName   = null;
	private boolean verboseOn        = false;
	private boolean encodingOn       = false;
	/**
	 * The value is in seconds. 0 is passed to setSoTimeout as 0, which means reads wait without
	 * limit.
	 */
	private float timeOut           = 0;
	private String responseHeaders = null;
	private String responseMessage = null;
	private int responseCode         = 0;
	private String responseData    = null;
	private PrintStream spOutputStream = System.out;
	
	// fatal error message
	private String errorMessage = null;

	// additional parameters
	private String password            = null;
	private String originatingUser    = null;
	private String originatingNode    = null;
	private String originatingProcess = null;
	private String subChannel         = null;
	private String finalDestinationNode  = null;
	private boolean nonRepudiationOn      = false;
	private String externalMessageId  = null;
	/**
	 * Each entry is one header line in the form "Name: value", written after the fixed headers in
	 * the order added.
	 */
	private Vector headerList	    	  = new Vector();
	private boolean soapActionPresent = false;

/**
 * Set version for this instance of SimplePost.
 * The only accepted value is 847; 848 is the default.
 *
 * @param version - an actual 847 DrariRex version
 */

	
	public void setVersion(String version) {
		// A null argument throws. The version stays null unless "847" is given, and getVersion
		// then reports 848.
		if (version.equals("847") ) {
			this.version = version;
		}
	}


/**
 * Set an alternate PrintStream for this instance of SimplePost.
 * Verbose output will be sent to this stream.
 * A null value will set this to the default PrintStream (System.out).
 *
 * @param ps - a PrintStream
 */
	public void setOutputPrintStream(PrintStream ps) {
		// Error text from showError goes to this stream as well, not only verbose output.
		if (ps == null)
			spOutputStream = System.out;
		else
			spOutputStream = ps;
	}

/**
 * Set the server URL for this instance of SimplePost.
 *
 * @param serverUrl - an actual server URL
 */
	public void setServerURL(String serverUrl) {
		this.serverUrl = serverUrl;
	}

/**
 * Set the input file name for this instance of SimplePost.
 *
 * @param inputFileName - an actual file name
 */
	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}

/**
 * Set the input data for this instance of SimplePost.
 * If a file name has also been set, the file contents will be used instead.
 *
 * @param inputData - the input data in the form of a String
 */
	public void setInputData(String inputData) {
		this.inputFileData = inputData;
	}

/**
 * Set the output file name for this instance of SimplePost.
 *
 * @param outputFileName - an actual file name
 */
	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

/**
 * Set the verbose flag for this instance of SimplePost.
 *
 * @param verboseOn - the vebose flag (true = turn output on)
 */
	public void setVerbose(boolean verboseOn) {
		this.verboseOn = verboseOn;
	}

/**
 * Set the encoding flag for this instance of SimplePost.
 * If this is set to true, data will be encoded when posted to the server.
 *
 * @param encodingOn - the encoding flag (true = turn encoding on)
 */
	public void setEncoding(boolean encodingOn) {
		this.encodingOn = encodingOn;
	}

/**
 * Set the time out value for this instance of SimplePost.
 *
 * @param timeOut - the time out value
 */
	public void setTimeOut(float timeOut) {
		this.timeOut = timeOut;
	}

/**
 * Set the requesting node for this instance of SimplePost.
 * This will be added as the value of the RequestingNode element.
 *
 * @param requestingNode - a value for the requesting node
 */
	public void setRequestingNode(String requestingNode) {
		this.requestingNode = requestingNode;
	}

/**
 * Set the message name for this instance of SimplePost.
 * This will be added as the value of the MessageName or ExternalOperationName element.
 *
 * @param messageName - a value for the message name
 */
	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

/**
 * Set the message version for this instance of SimplePost.
 * This will be added as the value of the MessageVersion element.
 *
 * @param messageVersion - a value for the message version
 */
	public void setMessageVersion(String messageVersion) {
		this.messageVersion = messageVersion;
	}

/**
 * Set the destination node for this instance of SimplePost.
 * This will be added as the value of the DestinationNode element.
 *
 * @param destinationNode - a value for the destination node
 */
	public void setDestinationNode(String destinationNode) {
		this.destinationNode = destinationNode;
	}

/**
 * Set the message type for this instance of SimplePost.
 * This can be one of the following: ping, async or sync.
 *
 * @param messageType - a value for the message type
 */
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	
/**
 * Set the password for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @param password - a value for the password
 */
	public void setPassword(String password) {
		this.password = password;
	}

/**
 * Set the originating user for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @param originatingUser - a value for the originating user
 */
	public void setOriginatingUser(String originatingUser) {
		this.originatingUser = originatingUser;
	}

/**
 * Set the originating node for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @param originatingNode - a value for the originating node
 */
	public void setOriginatingNode(String originatingNode) {
		this.originatingNode = originatingNode;
	}

/**
 * Set the originating process for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @param originatingProcess - a value for the originating process
 */
	public void setOriginatingProcess(String originatingProcess) {
		this.originatingProcess = originatingProcess;
	}
	
/**
 * Set the external Message Id for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @param externalMessageId - a value for the external Message Id
 */
	public void setExternalMessageId(String externalMessageId) {
		this.externalMessageId = externalMessageId;
	}



/**
 * Set the To/SubChannel for this instance of SimplePost.
 * This will be added as a decendent of the To element.
 *
 * @param subChannel - a value for the To/SubChannel
 */
	public void setSubChannel(String subChannel) {
		this.subChannel = subChannel;
	}

/**
 * Set the To/FinalDestinationNode for this instance of SimplePost.
 * This will be added as a decendent of the To element.
 *
 * @param finalDestinationNode - a value for the To/FinalDestinationNode
 */
	public void setFinalDestinationNode(String finalDestinationNode) {
		this.finalDestinationNode = finalDestinationNode;
	}
	
/**
 * Get the version for this instance of SimplePost.
 * 
 * @return name of the version.
 *
 */
	public String getVersion() {
		if(this.version != null)
			return this.version;
		else
			return "848";
	}

/**
 * Set the Non-Repudiation flag for this instance of SimplePost.
 * This will be added as a decendent of the ContentSection element.
 *
 * @param nonRepudiationOn - a value for the Non-Repudiation flag
 */
	public void setNonRepudiation(boolean nonRepudiationOn) {
		this.nonRepudiationOn = nonRepudiationOn;
	}

/**
 * Get the server URL for this instance of SimplePost.
 *
 * @return the URL.
 */
	public String getServerURL() {
		return serverUrl;
	}

/**
 * Get the input file name for this instance of SimplePost.
 *
 * @return the file name.
 */
	public String getInputFileName() {
		return inputFileName;
	}
	
/**
 * Get the input data for this instance of SimplePost.
 * If a file name has been set, this will be the data read
 * from that file by the last post.
 *
 * @return input data.
 */
	public String getInputData() {
		return inputFileData;
	}

/**
 * Get the output file name for this instance of SimplePost.
 *
 * @return the file name.
 */
	public String getOutputFileName() {
		return outputFileName;
	}

/**
 * Return the value of the verbose flag this instance of SimplePost.
 *
 * @return a boolean value
 */
	public boolean getVerbose() {
		return verboseOn;
	}

/**
 * Return the value of the encoding flag this instance of SimplePost.
 * If this is set to true, data will be encoded when posted to the server.
 * 
 * @return a boolean value
 */
	public boolean getEncoding() {
		return encodingOn;
	}

/**
 * Get the time out value for this instance of SimplePost.
 *
 * @return the time out value in seconds
 */
	public float getTimeOut() {
		return timeOut;
	}

/**
 * Get the requesting node for this instance of SimplePost.
 *
 * @return the requesting node.
 */
	public String getRequestingNode() {
		return requestingNode;
	}

/**
 * Get the message name for this instance of SimplePost.
 *
 * @return the message name.
 */
	public String getMessageName() {
		return messageName;
	}

/**
 * Get the message version for this instance of SimplePost.
 *
 * @return the message version.
 */
	public String getMessageVersion() {
		return messageVersion;
	}

/**
 * Get the destination node for this instance of SimplePost.
 *
 * @return the destination node.
 */
	public String getDestinationNode() {
		return destinationNode;
	}

/**
 * Get the message type for this instance of SimplePost.
 *
 * @return the message type.
 */
	public String getMessageType() {
		return messageType;
	}

/**
 * Get the password for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @return the password
 */
	public String getPassword() {
		return password;
	}

/**
 * Get the originating user for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @return the originating user
 */
	public String getOriginatingUser() {
		return originatingUser;
	}

/**
 * Get the Originating node for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @return the Originating node
 */
	public String getOriginatingNode() {
		return originatingNode;
	}

/**
 * Get the originating process for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @return the Originating process
 */
	public String getOriginatingProcess() {
		return originatingProcess;
	}
/**
 * Get the external Message Id for this instance of SimplePost.
 * This will be added as a decendent of the From element.
 *
 * @return the external Message Id
 */
	public String getExternalMessageId() {
		return externalMessageId;
	}

/**
 * Get the To/SubChannel for this instance of SimplePost.
 * This will be added as a decendent of the To element.
 *
 * @return the To/SubChannel
 */
	public String getSubChannel() {
		return subChannel;
	}

/**
 * Get the To/FinalDestinationNode for this instance of SimplePost.
 * This will be added as a decendent of the To element.
 *
 * @return the To/FinalDestinationNode
 */
	public String getFinalDestinationNode() {
		return finalDestinationNode;
	}

/**
 * Get the Non-Repudiation flag for this instance of SimplePost.
 * This will be added as a decendent of the ContentSection element.
 *
 * @return boolean value of the Non-Repudiation flag
 */
	public boolean getNonRepudiation() {
		return nonRepudiationOn;
	}

/**
 * Get the data (body) returned from the last post call with this instance of SimplePost.
 *
 * @return the data.
 */
	public String getResponseData() {
		return responseData;
	}

/**
 * Get the headers (everything else besides the data) returned from the last post call with this instance of SimplePost.
 *
 * @return the headers.
 */
	public String getResponseHeaders() {
		return responseHeaders;
	}

/**
 * Get the message returned (if any) from the last post call with this instance of SimplePost.
 *
 * @return the message.
 */
	public String getResponseMessage() {
		return responseMessage;
	}

/**
 * Get the response code returned from the last post call with this instance of SimplePost.
 *
 * @return the code.
 */
	public int getResponseCode() {
		return responseCode;
	}

/**
 * Get the error message returned (if any) from the last post call with this instance of SimplePost.
 *
 * @return the error message.
 */
	public String getMessage() {
		return errorMessage;
	}
	
/**
 * Add an http header with a single line.
 *
 * @param theLine single literal with the format [header name]:[header value]
 * @return boolean value indicating if the addition was successful.
 */
	public boolean addHeaderLine(String theLine) 
	{
		if (!isValidString(theLine))
			return false;
		
		// Splits on the first colon only. "SOAPAction: a:b" gives the name "SOAPAction" and the
		// value "a:b".
		String theData[] = theLine.split(":", 2);
		if (theData.length != 2)
			return false;
		return addHeader(theData[0].trim(), theData[1].trim());
	}
	
/**
 * Add an http header with a name and value pair.
 *
 * @param theName name for the header
 * @param theValue value for the header 
 * @return boolean value indicating if the addition was successful.
 */
	public boolean addHeader(String theName, String theValue) 
	{
		if (!isValidString(theName) || !isValidString(theValue))
			return false;
		else {
			// The name is compared without regard to case, so "soapaction" also switches post to
			// sending the input as is.
			if (theName.equalsIgnoreCase(TEXT_SOAPACTION))
				soapActionPresent = true;
			// Duplicates are kept, so adding the same header twice sends two lines.
			headerList.addElement(theName + ": " + theValue);
		}
		return true;
	}
		
/**
 * Remove all the headers.
 */
	public void removeAllHeaders() 
	{
		soapActionPresent = false;
		headerList.removeAllElements();	
	}
	
/**
 * The main method for the SimplePost command line utility.
 * All values are read in from the user and validated here.
 * All data processing is handled by the post() method.
 *
 * @param argv the command line parameters.
 */
	public static void main(String[] argv) {

		// create the simple post object...
		SimplePost mainSPObj = new SimplePost();

		// if no parameters were set, show the help message.
		if (argv.length < 1) {
			// With no arguments the help text is printed and the program ends, so the parsing loop
			// below never runs.
			mainSPObj.showError(TEXT_HELP_MESSAGE);
		}

		// init values to read in
		int i = -1;
		String tempArgName = null;
		String tempArgValue = null;

		// iterate through the arguments therefore checking all parameters
		while (i < (argv.length - 1)) {
		
			// read the next option name
			i++;
			tempArgName = mainSPObj.getParameter(argv, i);

			// based on this name, find the option from the constants
			if (tempArgName.equalsIgnoreCase(OPTION_HELP1) || tempArgName.equalsIgnoreCase(OPTION_HELP2)) {
				// show the help message.
				mainSPObj.showError(TEXT_HELP_MESSAGE);
			} else if (tempArgName.equalsIgnoreCase(OPTION_VERBOSE)) {
				// turn verbose output on
				mainSPObj.setVerbose(true);
				// Flag options take no value, so only one argument is consumed. Every other option
				// consumes the next argument as its value.
				continue;
			} else if (tempArgName.equalsIgnoreCase(OPTION_ENCODE)) {
				// turn encoding on
				mainSPObj.setEncoding(true);
				continue;
			} else if (tempArgName.equalsIgnoreCase(OPTION_NON_REPUDIATION)) {
				// turn non-repudiation on
				mainSPObj.setNonRepudiation(true);
				continue;
			} else {
				// read the next option value
				i++;
				tempArgValue = mainSPObj.getParameter(argv, i);

				// if the value is null, end with an error...
				if (tempArgValue == null) {
					// getParameter returns null when the option is the last argument, so an option
					// with no value ends the program here.
					mainSPObj.showError(ERROR_NO_MATCH_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
				}

				// based on the option, set the value in the simple post object...
				if (tempArgName.equalsIgnoreCase(OPTION_REQNODE))         {
					mainSPObj.setRequestingNode(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_VERSION)) {
					// Any value other than "847" is ignored without an error, and the version
					// stays at 848.
					mainSPObj.setVersion(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_MSGNAME) || tempArgName.equalsIgnoreCase(OPTION_OPERNAME)) {
					
					// The version check uses whatever -ver has set so far. -ver must therefore
					// come before -msgname or -opername on the command line, or the 848 rules
					// apply. The same holds for -msgtype and -opertype below.
					if(tempArgName.equalsIgnoreCase(OPTION_MSGNAME) && !mainSPObj.getVersion().equalsIgnoreCase("847"))
						mainSPObj.showError(ERROR_MSG_NOT_SUPPORTED);
					
					if(tempArgName.equalsIgnoreCase(OPTION_OPERNAME) && !mainSPObj.getVersion().equalsIgnoreCase("848"))
						mainSPObj.showError(ERROR_OPR_NOT_SUPPORTED);
						
					mainSPObj.setMessageName(tempArgValue);
					
				}
				 else if (tempArgName.equalsIgnoreCase(OPTION_MSGVERSION))      {
					mainSPObj.setMessageVersion(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_DESTNODE))      {
					mainSPObj.setDestinationNode(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_URL))           {
					mainSPObj.setServerURL(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_INPUTFILE))     {
					mainSPObj.setInputFileName(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_OUTPUTFILE))    {
					mainSPObj.setOutputFileName(tempArgValue);
				} else if (tempArgName.equalsIgnoreCase(OPTION_TIMEOUT))       {
					mainSPObj.setTimeOut(mainSPObj.getFloatValue(tempArgValue));
				} else if (tempArgName.equalsIgnoreCase(OPTION_MSGTYPE) || tempArgName.equalsIgnoreCase(OPTION_OPERTYPE))  {
					
					if(tempArgName.equalsIgnoreCase(OPTION_MSGTYPE) && !mainSPObj.getVersion().equalsIgnoreCase("847"))
						mainSPObj.showError(ERROR_MSGTYPE_NOT_SUPPORTED);
					
					if(tempArgName.equalsIgnoreCase(OPTION_OPERTYPE) && !mainSPObj.getVersion().equalsIgnoreCase("848"))
						mainSPObj.showError(ERROR_OPRTYPE_NOT_SUPPORTED);
					
					// Only main limits the type to these three values, matched without regard to
					// case. setMessageType itself accepts any string.
					if (tempArgValue.equalsIgnoreCase(MESSAGE_TYPE_ASYNC)) {
						mainSPObj.setMessageType(MESSAGE_TYPE_ASYNC);
					} else if (tempArgValue.equalsIgnoreCase(MESSAGE_TYPE_SYNC)) {
						mainSPObj.setMessageType(MESSAGE_TYPE_SYNC);
					} else if (tempArgValue.equalsIgnoreCase(MESSAGE_TYPE_PING)) {
						mainSPObj.setMessageType(MESSAGE_TYPE_PING);
					} else {
						mainSPObj.showError(ERROR_UNKNOWN_MSG_TYPE);
					}
					
				} else if ( tempArgName.equalsIgnoreCase(OPTION_PASSWORD)){
					mainSPObj.setPassword(tempArgValue);

				} else if ( tempArgName.equalsIgnoreCase(OPTION_ORIG_USER)){
					mainSPObj.setOriginatingUser(tempArgValue);

				} else if ( tempArgName.equalsIgnoreCase(OPTION_ORIG_NODE)){
					mainSPObj.setOriginatingNode(tempArgValue);

				} else if ( tempArgName.equalsIgnoreCase(OPTION_ORIG_PROCESS)){
					mainSPObj.setOriginatingProcess(tempArgValue);

				} else if ( tempArgName.equalsIgnoreCase(OPTION_EXTERNAL_MESSAGE_ID)){
					mainSPObj.setExternalMessageId(tempArgValue);

				} else if ( tempArgName.equalsIgnoreCase(OPTION_SUB_CHANNEL) || tempArgName.equalsIgnoreCase(OPTION_SUB_QUEUE)) {
					mainSPObj.setSubChannel(tempArgValue);

				} else if (tempArgName.equalsIgnoreCase(OPTION_FINAL_DESTNODE)){
					mainSPObj.setFinalDestinationNode(tempArgValue);

				} else if (tempArgName.equalsIgnoreCase(OPTION_HTTP_HEADER)){
					// A header line without a colon, or with an empty name or value, is rejected
					// here and ends the program.
					if (!mainSPObj.addHeaderLine(tempArgValue.trim()))
						// if the header was not added, it must be a formatting issue
						mainSPObj.showError(ERROR_HTTP_HEADER_FORMAT + tempArgValue.trim());

				} else {
					mainSPObj.showError(ERROR_UNKNOWN_OPTION + tempArgName + ERROR_END_QUOTE_PERIOD);
				}
			}
		}

		// some fields are required. they must be set at this point.
		// if they do not have a value, return an error.
		if (!mainSPObj.isValidString(mainSPObj.getRequestingNode()))
			mainSPObj.showError(ERROR_REQNODE_NOT_FOUND);
		if (!mainSPObj.isValidString(mainSPObj.getMessageName()))
			mainSPObj.showError(ERROR_MSG_NAME_NOT_FOUND);
		if (!mainSPObj.isValidString(mainSPObj.getServerURL()))
			mainSPObj.showError(ERROR_URL_NOT_FOUND);
		if (!mainSPObj.isValidString(mainSPObj.getInputFileName()))
			mainSPObj.showError(ERROR_INPUTFILE_NOT_FOUND);
		if (!mainSPObj.isValidString(mainSPObj.getOutputFileName()))
			mainSPObj.showError(ERROR_OUTPUTFILE_NOT_FOUND);

		// attempt to post the data...
		if (!mainSPObj.post()) {
			// uh-oh unsuccessful post, show the error.
			mainSPObj.showError(mainSPObj.getMessage());
		}
	}

/**
 * The post method is the main method that ties the entire post operation
 * together. All required values should be set in this SimplePost
 * instance prior to calling this method.
 *
 * @return boolean value indicating if the post was successful.
 */
	public boolean post() {

		// clear the fatal error message
		errorMessage = null;

		// clear results from the last call (if any)
		responseHeaders = null;
		// Results are cleared first, so after a failed post the response fields are null or 0 and
		// never hold data from an earlier call.
		responseMessage = null;
		responseCode = 0;
		responseData = null;
		
		// verbose output...
		if (verboseOn)
			showOutput(newLine + VALUE_VERBOSE_START);

		// create xml for server
		// <?xml version="1.0"?>
		// <IBRequest>
		//    <From>
		//       <RequestingNode>XXX</RequestingNode>
		//       <OrigTimeStamp>yyyy-mm-ddTHH:MM:SS.ssss+HHMM</OrigTimeStamp>
		//    </From>
		//    <MessageName>Operation_Name</MessageName> or <ExternalOperationName>Operation_Name</ExternalOperationName>
		//    <ContentSections>
		//       <ContentSection>
		//          <MessageVersion>mmm</MessageVersion>
		//          <Headers>
		//             <encoding>base64(deflate)</encoding>
		//             <encodedlength>1024(2048)</encodedlength>
		//             <length>4048</length>
		//          </Headers>
		//          <Data>
		//             HHAABl7ookjefjsljgsdkjflhgljhljg==
		//          </Data>
		//       </ContentSection>
		//    </ContentSections>
		// </IBRequest>
		
		// create xml string to send to the server
		StringBuffer inputMessage = new StringBuffer();
		
		//Do not build SOAP envelope if the SOAPAction header has already been added.
		byte[] theByteData;
		// When a SOAPAction header has been added, the input data is sent exactly as given and no
		// IBRequest wrapper is built. None of the node, type, version or encoding settings are
		// used in that case. removeAllHeaders is the only way to clear this switch.
		if(!soapActionPresent) {
			
			// add the xml declaration
			inputMessage.append(XML_DECLARATION);

			// add the xml body start
			inputMessage.append(nodeStr(NODE_IBREQUEST, true));

			// add in the From section
			inputMessage.append(nodeStr(NODE_FROM, true));

			// add in the requesting node
			inputMessage.append(nodeValueStr(NODE_REQUESTING_NODE, requestingNode, false));

			// add in the originating timestamp
			inputMessage.append(nodeValueStr(NODE_ORIGINATING_TIMESTAMP, getGMT(), false));

			// add in the password
			if (password != null)
				inputMessage.append(nodeValueStr(NODE_PASSWORD, password, false));

			// add in the originating user
			if (originatingUser != null)
				inputMessage.append(nodeValueStr(NODE_ORIGINATING_USER, originatingUser, false));
			
			// add in the originating node
			if (originatingNode != null)
				inputMessage.append(nodeValueStr(NODE_ORIGINATING_NODE, originatingNode, false));

			// add in the originating process
			if (originatingProcess != null)
				inputMessage.append(nodeValueStr(NODE_ORIGINATING_PROCESS, originatingProcess, false));
			
			// add in the external Message Id
			if (externalMessageId != null)
				inputMessage.append(nodeValueStr(NODE_EXTERNAL_MESSAGE_ID, externalMessageId, false));
				
			inputMessage.append(nodeStr(NODE_FROM, false));

			// add in the operation name.
			if (this.version != null)
				inputMessage.append(nodeValueStr(NODE_MESSAGE_NAME, messageName, true));
			else
				inputMessage.append(nodeValueStr(NODE_OPERATION_NAME, messageName, true));
				

			// Add the TO fields...
			// add in the To section if destinationNode, subChannel or finalDestinationNode is not null
			if ((destinationNode != null) || (subChannel != null) || (finalDestinationNode != null)) {
				// The To element is written only when at least one of its three children has a
				// value, so it is never emitted empty.
				inputMessage.append(nodeStr(NODE_TO, true));

				// add in the destination node
				if (destinationNode != null)
					inputMessage.append(nodeValueStr(NODE_DESTINATION_NODE, destinationNode, false));

				// add in the subChannel
				if ((subChannel != null) && (this.version != null))
					inputMessage.append(nodeValueStr(NODE_SUB_CHANNEL, subChannel, false));
				
				// In the default 848 form the same subChannel value is written as SubQueue, which
				// is why -sc and -sq set one field.
				if ((subChannel != null) && (this.version == null))
					inputMessage.append(nodeValueStr(NODE_SUB_QUEUE, subChannel, false));

				// add in the finalDestinationNode
				if (finalDestinationNode != null)
					inputMessage.append(nodeValueStr(NODE_FINAL_DESTINATION_NODE, finalDestinationNode, false));
				
				inputMessage.append(nodeStr(NODE_TO, false));
			}

			// add in the message type
			if ((messageType != null) && (this.version != null))
				inputMessage.append(nodeValueStr(NODE_MESSAGE_TYPE, messageType, false));

			// add in the operation type
			if ((messageType != null) && (this.version == null))
				inputMessage.append(nodeValueStr(NODE_OPERATION_TYPE, messageType, false));

			// verbose output...
			if (verboseOn)
				showOutput(newLine + VALUE_VERBOSE_FINISH_HDR);

			inputMessage.append(nodeStr(NODE_CONTENT_SECTIONS, true));

			// open the attachment elements
			inputMessage.append(nodeStr(NODE_CONTENT_SECTION, true));

			// add in the non-repudiation flag
			if (nonRepudiationOn == true)
				inputMessage.append(nodeValueStr(NODE_NON_REPUDIATION, VALUE_YES, false));

			// add in the message version
			if (messageVersion != null)
				inputMessage.append(nodeValueStr(NODE_MESSAGE_VERSION, messageVersion, false));

			// read in input file
			if (inputFileName != null) {
				// A file name takes precedence over setInputData. The file contents overwrite
				// inputFileData, and they remain there after the call.
				inputFileData = readFromFile(inputFileName);
				if (inputFileData == null)
					return false;
			}

			// if the input data is null, return an error.
			if (inputFileData == null) {
				errorMessage = ERROR_NO_INPUT_DATA;
				return false;
			}
			
			// add in the data
			if (encodingOn) {
				// Data is deflated, then Base64 encoded. encodedlength holds the Base64 length
				// with the deflated byte count in parentheses: 100 deflated bytes give 136
				// characters and "136(100)". length counts the characters of the original string,
				// not its UTF-8 bytes.
				try {

					// compress each attachment first
					byte[] retBytes = deflate(inputFileData);

					// convert to base64
					String theMessageData = base64Encode(retBytes);

					// compute the length
					int deflatedSize = retBytes.length;

					// open the header elements
					inputMessage.append(nodeStr(NODE_HEADERS, true));

					// add in the encoding information...
					inputMessage.append(nodeValueStr(NODE_ENCDODING, VALUE_COMPRESSED, false));

					// add in the length information (data, compressed)....
					inputMessage.append(nodeValueStr(NODE_ENCODINGLENGTH, theMessageData.length() + "(" + deflatedSize + ")", false));

					// add in the length information (data, uncompressed)....
					inputMessage.append(nodeValueStr(NODE_LENGTH, inputFileData.length() + "", false));

					// close the header elements
					inputMessage.append(nodeStr(NODE_HEADERS, false));

					// add in the encoded data
					inputMessage.append(nodeValueStr(NODE_DATA, theMessageData, true));
				} catch (DataFormatException dfe) {
					errorMessage = ERROR_COMPRESSING_DATA + dfe.getMessage();
					return false;
				}
			} else {
				// add the data unchanged
				inputMessage.append(nodeValueStr(NODE_DATA, inputFileData, true));
			}

			// close the attachment elements
			inputMessage.append(nodeStr(NODE_CONTENT_SECTION, false));

			inputMessage.append(nodeStr(NODE_CONTENT_SECTIONS, false));

			// close the xml declaration
			inputMessage.append(nodeStr(NODE_IBREQUEST, false));
			
			// get all the bytes from the string (as UTF8)
			theByteData = getBytes(inputMessage.toString());
		}
		else {
			// If SOAPAction has been specified use input file contents as is for SOAP envelope
			if (inputFileName != null) {
				inputFileData = readFromFile(inputFileName);
				if (inputFileData == null)
					return false;
			}

			// if the input data is null, return an error.
			if (inputFileData == null) {
				errorMessage = ERROR_NO_INPUT_DATA;
				return false;
			}
			
			// get all the bytes from the string (as UTF8)
			theByteData = getBytes(inputFileData);
		}
		// verbose output...
		if (verboseOn)
			showOutput(newLine + VALUE_VERBOSE_FINISH_DATA);

		// post data to the server...
		if (!postDataToServer(theByteData))
			return false;

		// verbose output...
		if (verboseOn)
			showOutput(newLine + VALUE_VERBOSE_FINISH_OUTPUT + outputFileName + VALUE_VERBOSE_QUOTE_PERIOD);

		// write results to output file...
		if (outputFileName != null) {
			// responseData is always non-null here, because postDataToServer returned true only
			// after setting it.
			if (!writeToFile(outputFileName, getBytes(responseData)))
				return false;
		}

		// all done!
		if (verboseOn)
			showOutput(newLine + newLine + VALUE_VERBOSE_FINISH + newLine);

		// return a successful post.
		return true;

	}

/**
 * Get the current time as a time from a time value.
 *
 * @param theTime the time to convert.
 * @return the time as a string.
 */
	private String getTime(long theTime) {
		// HOUR is the hour on a 12-hour clock, so 14:05:09.042 shows as "02:05:09.042". This is
		// used only for verbose timing.
		Calendar totalTime = Calendar.getInstance();
		totalTime.setTime(new Date(theTime));
		return padLeftZero(totalTime.get(Calendar.HOUR), 2) + ":" +
			   padLeftZero(totalTime.get(Calendar.MINUTE), 2) + ":" +
			   padLeftZero(totalTime.get(Calendar.SECOND), 2) + "." +
			   padLeftZero(totalTime.get(Calendar.MILLISECOND), 3);
	}

/**
 * Post the data to the server and populate the output.
 *
 * @param theData the input data.
 * @return the boolean value indicating if the operation was successful.
 */
	private boolean postDataToServer(byte[] theData) {

		// ensure the server url is valid
		URL theURL = null;
		try {
			theURL = new URL(serverUrl);
		} catch (MalformedURLException mue) {
			errorMessage = ERROR_INVALID_URL;
			return false;
		}
		// getPort returns -1 when the URL names no port. The Host header below always carries the
		// port, including the default 80.
		int thePort = theURL.getPort();

		// if the port is not specified, set it to the default http port
		if (thePort == -1)
			thePort = 80;

		// create a byte array outputstream where the data will be built
		ByteArrayOutputStream baos = null;
		byte[] theByteData = null;

		// try building the input byte data...
		try {

			// create the output stream
			baos = new ByteArrayOutputStream();

			// write the needed information to the output stream...
			baos.write(getBytes(TEXT_HTTP_10 + newLine));
			// The "HTTP/1.0" token written just before this line is the end of the request line.
			// communicationWithSocket sends "POST " plus the URL path plus a space ahead of these
			// bytes, giving for example "POST /path HTTP/1.0". That is why these bytes must start
			// with the version and not with a header.
			baos.write(getBytes(TEXT_HOST + theURL.getHost() + ":" + thePort + newLine));
			baos.write(getBytes(TEXT_USER_AGENT + newLine));
			baos.write(getBytes(TEXT_CONTENT_TYPE + newLine));
			// Content-Length is the byte count of the UTF-8 body that follows the blank line, so
			// it must be computed from theData and not from the string length.
			baos.write(getBytes(TEXT_CONTENT_LENGTH + theData.length + newLine));

			// write the extra headers
			for (int i=0;i<headerList.size();i++) 
				baos.write(getBytes(headerList.get(i) + newLine));
				
			// add one more line
			baos.write(getBytes(newLine));

			// write the data
			baos.write(theData);

			// read the bytes from the output stream
			theByteData = baos.toByteArray();

			// close the stream
			baos.close();

		} catch (Exception e) {
			// A failure here returns false without setting errorMessage.
			return false;
		}

		// verbose output...
		if (verboseOn)
			spOutputStream.println(newLine + newLine + VALUE_VERBOSE_FINISH_POST + serverUrl + VALUE_VERBOSE_QUOTE_PERIOD);

		// call the socket communication method...
		String retStr =	communicationWithSocket(theURL.getHost(), thePort, theURL.getFile(), theByteData);

		// if the return string is null, exit.
		// an error has occurred in the method.
		if (retStr == null)
			return false;

		// verbose output...
		if (verboseOn)
			spOutputStream.println(newLine + VALUE_VERBOSE_FINISH_READ);

		// find the first blank line.
		// all header information will be before this point.
		int hEnd = 0;
		int pEnd = 0;
		String tempStr = null;
		// Scans the response line by line from pEnd and stops at the first line that is empty or
		// holds only whitespace. hEnd then points at the separator that ends that line. Lines are
		// found with the platform line separator, so the server's line breaks must contain it.
		while (true) {
			hEnd = retStr.indexOf(newLine, pEnd);
			if (hEnd < 0)
				break;
			tempStr = retStr.substring(pEnd, hEnd);
			if (tempStr.trim().length() == 0)
				break;
			// This steps one character past the start of the separator. With a two-character
			// separator the leftover character begins the next slice, and trim removes it, so a
			// blank line is still detected.
			pEnd = hEnd + 1;
		}

		// read the header information and the data information.
		// this is needed for diagnostic purposes.
		if (hEnd < 0) {
			// there is no data?
			errorMessage = ERROR_UNKNOWN_DATA;
			return false;
		} else {
			// read in header information.
			// assume this can never be null.
			responseHeaders = (retStr.substring(0, hEnd)).trim();

			// read in data
			responseData = (retStr.substring(hEnd)).trim();
		}

		//////////////////////////////////////////////////////////////////////
		//                                                                  //
		//   FIRST LINE EXAMPLES                                            //
		//     HTTP/1.1 200 OK                                              //
		//     HTTP/1.1 500 Internal Error Occurred                         //
		//                                                                  //
		//   <first line> <space> <status code> <space> <msg (optional)>    //
		//                                                                  //
		//////////////////////////////////////////////////////////////////////

		// get the response code and message from the headers.
		int fli = responseHeaders.indexOf(newLine);
		// Parses the status line. For "HTTP/1.1 200 OK", rci becomes 9 and mi finds the space at
		// 12. The message is taken from 13 ("OK"), and the code is the text from 9 up to 12
		// ("200").
		retStr = responseHeaders.substring(0, fli);
		int rci = retStr.indexOf(" ");
		rci++;
		int mi = retStr.indexOf(" ", rci);
		if (mi > 0) {
			mi++;
			responseMessage = retStr.substring(mi, fli);
		} else
			mi = retStr.length() + 1;
		// When there is no second space, for example "HTTP/1.1 200" (length 12), mi was set to 13
		// just above. After this step it is 12, so the code is still the text from 9 to 12 and
		// responseMessage stays null.
		mi--;
		// A status token that is not a number throws NumberFormatException, and nothing in this
		// method catches it.
		responseCode = Integer.parseInt(retStr.substring(rci, mi));

		// verbose output...
		if (verboseOn) {
			spOutputStream.println(VALUE_VERBOSE_RESPONSE_CODE + responseCode);
			if (responseMessage != null)
				spOutputStream.println(VALUE_VERBOSE_RESPONSE_MSG + responseMessage);
		}

		// all done, return the result...
		return true;
	}

/**
 * Perform the actual posting to the server.
 *
 * @param theHost the host name of the server.
 * @param thePort the port that the server is listening on.
 * @param theFile the file information.
 * @param inputData the data that will be sent to the server.
 * @return the response sent back from the server.
 */
	private String communicationWithSocket(String theHost, int thePort, String theFile, byte[] inputData) {
		// With a non-zero timeout, a server that stays silent makes a read throw a
		// SocketTimeoutException. That is an InterruptedIOException, so it is reported as a
		// timeout and not as a read error.
		try	{
			// create the socket
			Socket con = new Socket(theHost, thePort);

			// verbose output...
			if (verboseOn)
				spOutputStream.println(VALUE_VERBOSE_OPENED_SOCKET);

			// set the timeout
			con.setSoTimeout((int)(timeOut * VALUE_MILLISECONDS));

			// create the data input stream
			DataInputStream dataInput = new DataInputStream(con.getInputStream());

			// create the data output stream
			DataOutputStream dataOutput = new DataOutputStream(con.getOutputStream());

			// verbose output...
			if (verboseOn)
				spOutputStream.println(VALUE_VERBOSE_TIME_START + getTime((new Date()).getTime()) + VALUE_VERBOSE_START_POST);

			// write the needed information to the output stream...
            dataOutput.write(getBytes(TEXT_POST + theFile + " "));

			// write the data
            dataOutput.write(inputData);

			// create an output stream for byte data
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// start reading from the input stream...
			int readCount  = 0;
			// Reads until end of stream. read returns -1 only when the server closes the
			// connection, which an HTTP/1.0 server does after the reply, so the whole response is
			// buffered before it is parsed.
			byte[] buffer = new byte[512];
			while (true)
			{
				// read in a chunk of data
				readCount = dataInput.read(buffer);

				// if read count is less than one, exit this loop
				if (readCount < 1)
					break;

				// otherwise write the data to the output stream.	
				baos.write(buffer, 0, readCount);
			}

			// convert the output stream to a UFT8 string for data processing
            String tempStr = baos.toString("UTF8");

            // release the output stream
			baos.close();
			
			// verbose output...
			if (verboseOn)
				spOutputStream.println(VALUE_VERBOSE_TIME_START + getTime((new Date()).getTime()) + VALUE_VERBOSE_DONE_POST);

			// close the socket
			con.close();

			// if the tempStr is null, we have an error!
			if (tempStr == null)
				errorMessage = ERROR_COMMUNICATING_SERVER;

			// return the resulting string.
			return tempStr;
		}
		catch (InterruptedIOException iioe)
		{
			// This catch must stay ahead of the general Exception catch, or timeouts would be
			// reported as read errors.
			errorMessage = ERROR_REQUEST_TIMEOUT;
		}
		catch (Exception e)
		{
			errorMessage = ERROR_READING_FROM_SERVER + e.getMessage();
		}

		// if we get here, there has been an error.
		return null;
	}

/**
 * Get the command line parameter for the specified parameter index.
 * If no parameter value exists, return null.
 *
 * @param argv the command line parameters.
 * @param index the index of the parameter to read.
 * @return the parameter level string.
 */
	private String getParameter(String[] argv, int index) {
		// Any index beyond the array gives null instead of throwing. main relies on this to detect
		// an option given without a value.
		try { return argv[index]; } catch (Exception e) { return null; }
	}

/**
 * Print out the error to the specified output stream.
 * Exit the program.
 *
 * @param theError the error message to show.
 */
	private void showError(String theError) {
		spOutputStream.print(newLine + theError + newLine);
		// The program always ends here, so no code after a showError call runs. The exit status is
		// 0 in every case, including the help text.
		System.exit(0);
	}

/**
 * Print out the regular process output.
 *
 * @param theMessage the message to show.
 */
	private void showOutput(String theMessage) {
		spOutputStream.print(theMessage);
	}

/**
 * Get the GMT timestamp as a string.
 * the format is yyyy-mm-ddTHH:MM:SS.nnn+HHMM
 *
 * @return the GMT timestamp as a string.
 */
	private String getGMT() {
		// Fields come from the default Calendar, which uses the local time zone. The sign and zone
		// offset are appended after the milliseconds.
		StringBuffer s = new StringBuffer();
		Calendar now = Calendar.getInstance();
		s.append(now.get(Calendar.YEAR));
		s.append("-");
		// Calendar.MONTH is zero-based
		s.append(padLeftZero(now.get(Calendar.MONTH) + 1,2));
		s.append("-");
		s.append(padLeftZero(now.get(Calendar.DATE),2));
		s.append("T");
		s.append(padLeftZero(now.get(Calendar.HOUR_OF_DAY),2));
		s.append(":");
		s.append(padLeftZero(now.get(Calendar.MINUTE),2));
		s.append(":");
		s.append(padLeftZero(now.get(Calendar.SECOND),2));
		s.append(".");
		// Milliseconds are not padded, so 5 ms appears as ".5".
		s.append(now.get(Calendar.MILLISECOND));
		int offset = now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
		s.append((offset > 0) ? "+" : "-");
		offset = Math.abs(offset) / 60000;
		s.append(padLeftZero(offset / 60,2));
		s.append(padLeftZero(offset % 60,2));
		return s.toString();
	}


/**
 * Return a true or false depending if the string is valid.
 * The string is invalid if it is null or has a length of 0 after trimming.
 *
 * @param theString the string to check.
 * @return boolean value indicating if the string is valid.
 */
	public boolean isValidString(String theString) {
		// Whitespace-only strings count as invalid, just like null and empty.
		if (theString == null)
			return false;
		if (theString.trim().length() == 0)
			return false;
		return true;		
	}

/**
 * Get a value (float) for a String.
 *
 * @param theValue the value to try to convert to a float.
 * @return the float value
 */
	 private float getFloatValue(String theValue) {
			// Text that is not a number gives 0, which means no read timeout, and no error is
			// reported.
			try { return Float.parseFloat(theValue); } catch (Exception e) {return 0;}
	 }

/**
 * Return the string value of the number passed in. The number is padded with leading 0's.
 *
 * @param theNumber the number for padding.
 * @param numLength the numbers length.
 * @return a string value of the padded number.
 */
	private String padLeftZero(int theNumber, int numLength) {
		// Pads only up to numLength and never truncates. (7, 2) gives "07", (42, 3) gives "042"
		// and (123, 2) stays "123".
		String s = theNumber+"";
		int len = s.length();
		for (int i=len;i<numLength;i++)
			s="0"+s;
		return s;
	}

/**
 * Write a byte array to a file with the specified name.
 * If success return true, otherwise return false.
 *
 * @param fileName the name of the file to write.
 * @param b the byte array to write to the file.
 * @return a boolean value indicating whether the operation was successful (true) or not (false).
 */
	private boolean writeToFile(String fileName, byte[] b) {

		try {
			// Any existing file is replaced. The failure text includes the file name and the
			// cause.
			FileOutputStream fout = new FileOutputStream(new File(fileName));
			fout.write(b);
			fout.close();
			return true;
		} catch (Exception e) {
			errorMessage = ERROR_WRITING_OUTPUT_DATA + fileName + "' : " +  e.getMessage();
			return false;
		}
	}

/**
 * Read the contents of a file with the specified name as a string.
 * The encoding is detected from a byte order mark, defaulting to ISO-8859-1.
 *
 * @param fileName the name of the file to read.
 * @return a string value containing the data or null if there was an error.
 */
	private String readFromFile(String fileName) {
		int readCount = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[512];
		try {
			String returnData = null;
			// ISO-8859-1 maps every byte to one character, so decoding without a byte order mark
			// never fails on content. An empty file yields an empty string, not null, and so it
			// passes the no-input check in post.
			String theEncoding = ENCODING_LATIN;
				
			FileInputStream fin = new FileInputStream(new File(fileName));

			// read a chunk of data
			readCount = fin.read(buffer);
			
			// compute the starting offset based on header bytes in the file
			if (readCount > 0) {

				// assign the first three bytes
				char firstByte = (char) (buffer[0] & 0x00FF);
				// buffer starts zero-filled. When the file is shorter than three bytes, the unread
				// positions hold 0 and match no byte order mark.
				char secondByte = (char) (buffer[1] & 0x00FF);
				char thirdByte = (char) (buffer[2] & 0x00FF);
				
				// this value will be the offset to ignore any header bytes
				int offset = 0;
				
				// look for utf-16 big-endian byte order mark
				if (firstByte == CHAR_254 && secondByte == CHAR_255) {					
					// The byte order mark is skipped by the offset, so it never appears in the
					// decoded data.
					offset = 2;
					theEncoding = ENCODING_UTF16BE; // utf-16 big-endian
				
				// look for utf-16 little-endian byte order mark
				} else if (firstByte == CHAR_255 && secondByte == CHAR_254) {
					offset = 2;
					theEncoding = ENCODING_UTF16LE; // utf-16 little-endian
				
				// look for utf-8 byte order mark
				} else if (firstByte == CHAR_239 && secondByte == CHAR_187 && thirdByte == CHAR_191) {
					offset = 3;
					theEncoding = ENCODING_UTF8; // utf-8
				}
				
				// Only the first chunk can carry a byte order mark, so only it is written from the
				// offset. Later chunks are copied whole.
				baos.write(buffer, offset, readCount - offset);

				// keep reading information until everything is read...
				while ((readCount = fin.read(buffer)) > 0)
					baos.write(buffer, 0, readCount);
			}

			// close the file
			fin.close();
			
			// decode the contents
			returnData = baos.toString(theEncoding);
			
			// close the stream
			baos.close();
			
			// return the contents
            return returnData;
		} catch (UnsupportedEncodingException uee) {
			// Each failure sets errorMessage and falls through to return null. post treats null as
			// failure and returns false without overwriting the message.
			errorMessage = ERROR_FILE_UNKNOWN_ENCODING + uee.getMessage();
		} catch (FileNotFoundException fnfe) {
			errorMessage = ERROR_FILE_NOT_FOUND_START + fileName + ERROR_FILE_NOT_FOUND_END;
		} catch (SecurityException se) {
			errorMessage = ERROR_FILE_PERMISSION + se.getMessage();
		} catch (Exception e) {
			errorMessage = ERROR_FILE_READ_ERROR + e.getMessage();
		}
		
		// show error and return failure
		return null;
	}

/**
 * Return the byte array for a string.
 * The UTF8 encoding is used since all xml will be in this format.
 *
 * @param theStr the string to convert to a byte array using the UTF8 encoding
 * @return a byte array
 */
	private byte[] getBytes(String theStr) {
		// Null input gives null, so callers writing the result must not pass a null string.
		if (theStr == null)
			return null;
		try {
			return theStr.getBytes(ENCODING_UTF8);
		} catch (UnsupportedEncodingException uee) {
			return null;
		}
	}

/**
 * Build an xml string containing the named node.
 *
 * @param nodeName the name of the node.
 * @param isOpen if true this will be an opening node otherwise it will be a closing node.
 * @return the xml string
 */
	private String nodeStr(String nodeName, boolean isOpen) {
		if (isOpen)
			return "<" + nodeName + ">";
		else
			return "</" + nodeName + ">";
	}

/**
 * Build an xml string containing the named node and its value.
 *
 * @param nodeName the name of the node.
 * @param nodeValue the value of the node.
 * @param useCDATA if true the value is wrapped in a CDATA section.
 * @return the xml string
 */
	private String nodeValueStr(String nodeName, String nodeValue, boolean useCDATA) {
		// Values are inserted as given with no escaping. Without CDATA the caller must pass text
		// that is already valid inside the element, and with CDATA it must not contain "]]>".
		if (useCDATA)
			return (nodeStr(nodeName, true) + "<![CDATA[" + nodeValue + "]]>" + nodeStr(nodeName, false));
		else
			return (nodeStr(nodeName, true) + nodeValue + nodeStr(nodeName, false));
	}

/**
 * Perform a deflate operation on the input string.
 *
 * @param theString the string to compress
 * @return the deflated bytes
 */
	private byte[] deflate(String theString) throws DataFormatException {
		// Compression works on the UTF-8 bytes, so the deflated size relates to the encoded bytes
		// and not to the character count.
		byte[] theData = getBytes(theString);

		// compress the data
	    Deflater def = new Deflater();
		def.setInput(theData);
		def.finish();

		// collect all deflated bytes, the output may be larger than the input
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] retBytes = new byte[512];
		// Deflated output can be larger than the input, so the buffer is drained until the
		// Deflater reports it is finished, whatever the input size.
		while (!def.finished()) {
			int byteCount = def.deflate(retBytes);
			baos.write(retBytes, 0, byteCount);
		}

		// return the deflated data
		return baos.toByteArray();
	}

/**
 * Perform a Base64 encode of a byte array.
 * Each block of 3 bytes becomes 4 characters.
 * Equal signs will be appended for blank values.
 *
 * @param raw the byte array to encode
 * @return the encoded value as a String
 */
	private String base64Encode(byte[] raw) {
		// Each pass consumes up to three bytes and adds four characters, so n bytes give 4 *
		// ceil(n / 3) characters. An empty array gives an empty string.
		StringBuffer encoded = new StringBuffer();
		for (int i=0;i<raw.length;i+=3)
			encoded.append(encodeBlock(raw, i));
		return encoded.toString();
	}

/**
 * An internal method used for computing each block of data.
 *
 * @param raw the byte array to encode
 * @param offset the starting value to encode
 * @return the encoded character array
 */
	private char[] encodeBlock(byte[] raw, int offset) {
		int block = 0;
		// slack is the number of bytes left after offset, minus one. It is 0 for a final single
		// byte, 1 for a final pair, and 2 or more for a full block. end limits the loop so it
		// never reads past the array.
		int slack = raw.length-offset-1;
		int end = (slack >= 2) ? 2 : slack;
		for (int i=0;i<=end;i++) {
			byte b = raw[offset+i];
			// Java bytes are signed, so -1 becomes 255 before shifting. Otherwise sign bits would
			// spread into the higher positions of block.
			int neuter = (b < 0) ? b + 256 : (int) b;
			// Packs up to three bytes into 24 bits, first byte highest. For "Man" (77, 97, 110):
			// 77<<16 + 97<<8 + 110 = 5071214.
			block += neuter << (8*(2-i));
		}
		char[] base64 = new char[4];
		for (int i = 0; i < 4; i++) {
			// Takes the four 6-bit groups from the high end. 5071214 yields 19, 22, 5 and 46,
			// which map to "TWFu".
			int sixbit = (block >>> (6*(3-i))) & 0x3f;
			base64[i] = getChar(sixbit);
		}
		// Missing input bytes become '=' padding. A lone "M" (77) gives block 5046272, groups 19
		// and 16, and so "TQ==".
		if (slack < 1) base64[2] = '=';
		if (slack < 2) base64[3] = '=';
		return base64;
	}

/**
 * An internal method used for computing each character of data
 * from a six bit value.
 *
 * @param sixBit the six bit value
 * @return the character value
 */
	private char getChar(int sixBit) {
		 // Values outside 0 to 63 give '?'. encodeBlock masks with 0x3f, so it never passes such a
		 // value.
		 if (sixBit >= 0 && sixBit <= 25)
			 return (char)('A' + sixBit);
		 if (sixBit >= 26 && sixBit <= 51)
			 return (char)('a' + (sixBit - 26));
		 if (sixBit >= 52 && sixBit <= 61)
			 return (char)('0' + (sixBit - 52));
		 if (sixBit == 62)
			 return '+';
		 if (sixBit == 63)
			 return '/';
		 return '?';
	}
}
