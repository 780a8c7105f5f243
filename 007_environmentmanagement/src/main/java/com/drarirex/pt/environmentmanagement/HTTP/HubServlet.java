/*
 * Runs a hub as a servlet: init creates and starts a Server peer, deletes the on-disk directories
 * of file-list transactions left incomplete, and only then marks the hub as started. GET requests
 * render an HTML hosts summary page and report hub status in an EMHUB header. POST requests carry
 * base64-encoded objects: getOperation decodes the OPERATION parameter and doPost hands the
 * request to one handler. Each handler decodes its own parameters, calls the Server or the
 * FileTransferMonitorHash, and writes its result through processThisObject. Large payloads move in
 * steps: GETTRANSACTIONID, FILECHUNKING per chunk, then MSGINTRANSACTION; on the receiving side,
 * HANDLE_MESSAGE may return a file list, followed by GETCHUNK calls and GETSERIALIZEDFILEMESSAGE.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.commands.ISerializedFile;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.LargeTransferException;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Any state shared between requests lives in the fields below, the Server and
 * FileTransferMonitorHash; each handler otherwise works only on its own request and response.
 */
public class HubServlet extends HttpServlet 
{
	/**
	 * Created in init before the start attempt, so it is non-null afterward even when startup
	 * fails; every POST handler and destroy use it.
	 */
	private Server _server;
	/**
	 * Becomes true only when startServerPeer and the startup cleanup both finish without a
	 * BaseEMFException. While false, doPost answers with an error string, and doGet still renders
	 * the page but with the header EMHUB: DOWN.
	 */
	private boolean _isStarted;
    /**
     * Assigned only after startServerPeer succeeds. If startup fails it stays null, but doPost
     * returns before any logging call because _isStarted is also false.
     */
    private EMFLogger _logger;
	/**
	 * Web application root on disk, always ending in a file separator when non-null; transaction
	 * directory paths are built from it, and it is passed to the viewer and to
	 * SerializedFileTranfer.
	 */
	String _context_root;
	
	
	/**
	 * The order of steps matters: the context root is resolved and the envmetadata path set first,
	 * then the Server is built and started, then leftover transactions are removed; _isStarted is
	 * set last.
	 */
	public void init(ServletConfig config) throws ServletException 
	{

		// GenericServlet stores the config here, which getServletContext on the next line needs.
		super.init(config);
		
		ServletContext ctxt = getServletContext();
		// getRealPath may return null when the application is not unpacked on disk; the null check
		// below then leaves the value null.
		_context_root = ctxt.getRealPath("");
        
		//need to make sure that context_root ends with a trailing separator
		if(_context_root != null && !_context_root.endsWith(File.separator) )
		{
            // For example, a root of /web/hub becomes /web/hub/, so appending envmetadata later
            // gives /web/hub/envmetadata rather than /web/hubenvmetadata.
            _context_root = _context_root + File.separator;
		}
		
        //call static method in EnvmetadataPath to set the static value of envmetadata directory
        EnvmetadataPath.setEnvmetadataPath(_context_root);
        
        // Built outside the try block so that destroy can call shutdownServerPeer even after a
        // failed start.
        _server = new Server();
		try
		{
			// A BaseEMFException here skips the logger setup and the cleanup, and control goes to
			// the catch below.
			_server.startServerPeer();
			
	        _logger = EMFLogger.getInstance("EMF_CATEGORY");

            //clean up the directories of incomplete transactions
            //under the transactions directory on startup
            FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
            // The elements are FileListTransferTransaction objects, as the cast in the loop
            // expects; an empty set means there is nothing to delete.
            Set file_list_set = file_transfer_hash.getIncompleteFileLists();
            
            Iterator iter = file_list_set.iterator();
            while( iter.hasNext())
            {
                FileListTransferTransaction next_item = (FileListTransferTransaction)iter.next();
                int transaction_id = next_item._iTransactionID;
                // With context root /web/hub/ and transaction id 7 this gives
                // /web/hub/envmetadata/transactions/7, the same layout processHandleMessage uses
                // when it removes a finished transaction.
                String path_to_delete = _context_root + "envmetadata" + File.separator + "transactions" + File.separator + transaction_id;
                
                // The whole directory and every chunk file in it are removed, since a transfer cut
                // off by a restart cannot be resumed from these files.
                DirectoryUtils.deleteDirectoryAndAllFilesInIt(path_to_delete);
                
            }
		} 
		catch (BaseEMFException e)
		{
			// The error is only printed; returning here leaves _isStarted false, which is how the
			// failure reaches clients.
			e.printStackTrace();
			return;
		}
			
		_isStarted = true;
	}
	
	/**
	 * Called by the container at unload; runs whether or not startup succeeded, because _server is
	 * always assigned in init.
	 */
	public void destroy()
	{
		_server.shutdownServerPeer();
	}
	
	
	/**
	 * Serves browser requests; the content type is set before anything is written so the page
	 * renders as HTML.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException 
	{
		resp.setContentType("text/html");

		// The display writes into this same response, so its output follows the EMHUB header added
		// below.
		ServletViewerDisplay dispay = new ServletViewerDisplay(req, resp, _server, _context_root);
		
		// When the hub is down, the unavailable notice is written first and the switch below still
		// appends the summary page.
		if (!_isStarted)
		{
			// The EMHUB header lets a client check hub status with a plain GET, without parsing
			// the page.
			resp.addHeader("EMHUB" , "DOWN");
			dispay.displayServerUnavailable(); 
		}
		else
		{
			resp.addHeader("EMHUB" , "UP");
		}
		
		// every viewer option currently shows the hosts summary page
		switch (getViewerOptions(req))
		{
			case HTTPOperationsConstants.HTTP_OP_NO_OPTION: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_ENVIRONMENT_SUMMARY: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_ENVIRONMENT_DETAILS: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_HOST_SUMMARY: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_ALL_MBEANS_SUMMARY: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_MBEANS_DETAILS: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_HOST_DETAILS: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_PEER_SUMMARY: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_PEER_DETAILS: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_UPDATE_CONFIGURATION: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_GENERATE_SNAPSHOT: 	dispay.showHostsSummaryPage(); break;
			case HTTPOperationsConstants.HTTP_VIEW_NONENV_MBEANS: 	dispay.showHostsSummaryPage(); break;
			// getViewerOptions returns HTTP_OP_NO_OPTION for a missing or unrecognized OPERATION,
			// so the default only matters if a new constant is added there.
			default: 	dispay.showHostsSummaryPage(); break;
		}	
		
		return; 
	}
	
	/**
	 * Entry point for peers and clients. Every reply body is one base64 string written by
	 * processThisObject, including error texts.
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
        //handle the case when _isStarted is false. This means that the
        //server is not available due to some error during start up. So
        //send back an error for this request
        if (!_isStarted)
        {
            // Replies with the encoded text "Error initializing server" instead of processing the
            // operation.
            processErrorStartingServer(req, resp);
            return;
        }

        // A missing, undecodable or unknown OPERATION maps to HTTP_OP_INVALID and gets an "Invalid
        // Operation specified" reply.
        switch (getOperation(req))
		{
			case HTTPOperationsConstants.HTTP_OP_REGISTER_WITH_PEERNAME:    
			    _logger.debug("HTTPOperationsConstants.HTTP_OP_REGISTER_WITH_PEERNAME");
			    processRegisterWithPeerName(req, resp); 
                break;

			case HTTPOperationsConstants.HTTP_OP_REGISTER_WITHOUT_PEERNAME: 
			    _logger.debug("HTTPOperationsConstants.HTTP_OP_REGISTER_WITHOUT_PEERNAME");
			    processRegisterWithoutPeerName(req, resp); break;
			
			case HTTPOperationsConstants.HTTP_OP_HANDLE_MESSAGE: 
			    _logger.debug("HTTPOperationsConstants.HTTP_OP_HANDLE_MESSAGE");
			    processHandleMessage(req, resp); 
                break;
			
			case HTTPOperationsConstants.HTTP_OP_QUERY: 
			    _logger.debug("HTTPOperationsConstants.HTTP_OP_QUERY:");
			    processQuery(req, resp); 
                break;
			
			case HTTPOperationsConstants.HTTP_OP_GETOBJECT: 
			    _logger.debug("HTTPOperationsConstants.HTTP_OP_GETOBJECT:");
			    processGetObject(req, resp); 
                break;

			case HTTPOperationsConstants.HTTP_OP_GET_INST_OF_ENV:
				_logger.debug("HTTPOperationsConstants.HTTP_OP_GETOBJECT:");
				processGetInstanceOfEnvironment(req, resp); 
				break;
				
			// First step of an upload: the client registers its file list and gets back a
			// transaction id for the chunk requests that follow.
			case HTTPOperationsConstants.HTTP_OP_GETFILESTREAMING_TRANSACTIONID:
				System.out.println("HTTPOperationsConstants.HTTP_OP_GETFILESTREAMING_TRANSACTIONID:");
				processGenerateTransactionId(req, resp);
				break;

			// One chunk of one file of an upload; repeated until every chunk of every listed file
			// has been sent.
			case HTTPOperationsConstants.HTTP_OP_FILECHUNKING:
				System.out.println("HTTPOperationsConstants.HTTP_OP_FILECHUNKING:");
				processFileChuncking(req, resp);
				break;
				
			// Final step of an upload: the message is handled only if all chunks of its
			// transaction have arrived.
			case HTTPOperationsConstants.HTTP_OP_HANDLE_MESSAGE_IN_TRANSACTION:
				System.out.println("HTTPOperationsConstants.HTTP_OP_HANDLE_MESSAGE_IN_TRANSACTION");
				processPostMesssageAsPartOfTransaction(req, resp);
				break;

			// Receiving side: a peer that got a file list from HANDLE_MESSAGE pulls the chunks one
			// at a time.
			case HTTPOperationsConstants.HTTP_OP_GETCHUNK:
				System.out.println("HTTPOperationsConstants.HTTP_OP_GETCHUNK");
				processGetChunk(req, resp);
				break;
				
			// Receiving side: after all chunks have been pulled, the peer collects the message
			// that triggered the transfer.
			case HTTPOperationsConstants.HTTP_OP_GETSERALIZEDFILEMESSAGE:
				System.out.println("HTTPOperationsConstants.HTTP_OP_GETSERALIZEDFILEMESSAGE");
				processGetSerializedFileMessage(req, resp);
				break;
				
			case HTTPOperationsConstants.HTTP_OP_ISSUERECRAWLFORGUID:
				System.out.println("HTTPOperationsConstants.HTTP_OP_ISSUERECRAWLFORGUID");
				processIssueRecrawlForGUID(req, resp);
				break;
				
			// A peer reports that a transfer failed; the reply is always the encoded string
			// "NULL".
			case HTTPOperationsConstants.HTTP_OP_ERRORINFILETRANSFER:	
				System.out.println("HTTPOperationsConstants.HTTP_OP_ERRORINFILETRANSFER");
				processErrorInFileTransfer(req, resp);
				break;
				
			// Reached for every request whose OPERATION could not be decoded or matched.
			case HTTPOperationsConstants.HTTP_OP_INVALID: 
			    _logger.debug("HTTPOperationsConstants.HTTP_OP_GETOBJECT:");
			    processInvalidOperation(req, resp); 
                break;
			
			default: break;
		}
		return;
	}

    /**
     * Decodes a GUID string and an Integer options value and asks the server to issue a recrawl to
     * every peer with that GUID, replying with the Boolean the server returns. Only GUID is part
     * of the presence check; RECRAWL_REVALIDATE_OPTION goes straight to decoding.
     */
    private void processIssueRecrawlForGUID(HttpServletRequest req, HttpServletResponse resp)
    {
        String encoded_guid 	= req.getParameter("GUID");
        String encoded_options 	= req.getParameter("RECRAWL_REVALIDATE_OPTION");
	
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_guid);
    	// A null result means a parameter was absent from the request, which differs from a
    	// parameter that is present but decodes badly.
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
        
		String decodedGuidValue = null;
        
		Object decodedObj = null;
        Object decodedOptions = null;
		Integer decoddedOptionsValue  = null;
		
        try
        {
        	//decode value and check if types are as expected.  
        	decodedObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_guid);
        	decodedGuidValue = (String) decodedObj;

            decodedOptions = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_options);
            // Casting a decoded null does not throw, so a null options value only fails later at
            // intValue, inside the second try, where it is reported as an internal exception.
            decoddedOptionsValue = (Integer) decodedOptions;
        }
        catch(java.io.IOException e1)
        {
            processInternalException("IOException while decoding input params", req, resp);
            return;
        }
        catch(java.lang.ClassNotFoundException e1)
        {
			processInternalException("ClassNotFoundException while decoding input params", req, resp);
			return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	processInvalidClassException("String", decodedObj.getClass().getName(), req, resp);
        	return;
        }
		        
        try
        {
        	// The server result is boxed because processThisObject serializes objects, not
        	// primitives.
        	boolean isSuccess = _server.issueRecrawlToAllPeersWithGUID(decodedGuidValue, decoddedOptionsValue.intValue());
        	Boolean ret_value = new Boolean(isSuccess);
        	processThisObject(ret_value, req, resp);
        }
        catch(Exception e)
        {
			processInternalException("Error registering peer",  req, resp);
			return;
        }
    }

	/**
	 * Returns the message waiting for a peer after a chunked transfer to it has finished. Decoding
	 * errors are only printed, which leaves transaction_id at -1 and msg at null. If the
	 * transaction is not yet complete, the reply is an encoded null and the queue is left
	 * untouched, so the peer can ask again later.
	 */
	private void processGetSerializedFileMessage(HttpServletRequest req, HttpServletResponse resp)
	{
		String encoded_transaction_id = req.getParameter("TRANSACTIONID");
		String encoded_msg					= req.getParameter("MESSAGE");
		// -1 stands for "no transaction" when the parameter decodes to null or decoding fails.
		int transaction_id = -1;
		Message msg = null;
		
		try 
		{
			Integer integer_transaction_id = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_transaction_id);
			if (integer_transaction_id != null)
				transaction_id = integer_transaction_id.intValue();
				
			msg = (Message) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_msg);	

		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		Message message = null;
		
		try
		{	
			FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
			// The receiver side is marked complete only through the chunk counting done in
			// processGetChunk, so the message stays queued until every chunk has been served.
			if (file_transfer_hash.isThisRecieverTransactionComplete(transaction_id))
			{
				// The message is removed only here, after the transfer; processHandleMessage just
				// peeks at it when it starts the transfer.
				message = _server.peekAndRemoveMessage(msg.getMessageSource());
			}
				
			processThisObject(message, req, resp);	

		}
		catch (UnregisteredPeerException e1)
		{
			// In this case nothing is written, so the client receives an empty body instead of an
			// encoded object.
			e1.printStackTrace();
		}
	}

	/**
	 * Serves one chunk of a file to a receiving peer. The bytes are read through
	 * SerializedFileTranfer from under the context root, the receiver-side chunk count for that
	 * file is advanced, and the bytes are returned encoded. Decoding errors are only printed and
	 * the defaults below are used.
	 */
	private void processGetChunk(HttpServletRequest req, HttpServletResponse resp)
	{
		String encoded_transaction_id 		= req.getParameter("TRANSACTIONID");
		String encoded_filename				= req.getParameter("CURRENTFILENAME");
		String encoded_current_chunknbr	= req.getParameter("CURRENTCHUNKNUMBER");
		
		int transaction_id = -1;
		String filename = "";
		// Chunk numbers start at 1, as the first-chunk check in processFileChuncking shows; 0 here
		// means no number was decoded.
		int current_chunknbr = 0;
		

		try
		{
			Integer integer_transaction_id = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_transaction_id);
			if (integer_transaction_id != null)
				transaction_id = integer_transaction_id.intValue();
			
			filename = (String) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_filename);
			
			Integer integer_current_chuncknbr = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_current_chunknbr); 
			if (integer_current_chuncknbr != null)
				current_chunknbr = integer_current_chuncknbr.intValue();
		}
		catch(IOException e)
		{
			e.printStackTrace();	
		}
		catch(ClassNotFoundException e)
		{
			e.printStackTrace();
		}
			
		byte[] byte_file = SerializedFileTranfer.GetFileChunk(_context_root, transaction_id, filename,new Integer(current_chunknbr));
		FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
		// The count advances for every request, whether or not the read returned data. For
		// example, fetching chunks 1 to 3 of a three-chunk file leaves the receiver count at 3 for
		// that file.
		file_transfer_hash.incrementReceiverLastFileChunk(transaction_id, filename);
			
		processThisObject(byte_file, req, resp);	
	}	

	/**
	 * Same as processHandleMessage, plus a transaction id that must name a completed upload. The
	 * message UUID is linked to that transaction so that the receiving side can later find the
	 * uploaded files. All four parameters are mandatory.
	 */
	private void processPostMesssageAsPartOfTransaction(HttpServletRequest req, HttpServletResponse resp)
	{
		String encoded_transaction_id 	= req.getParameter("TRANSACTIONID");
		String encoded_message_value 	= req.getParameter("MESSAGE");
		String encoded_uuid_array 		= req.getParameter("UUID_ARRAY");
		String encoded_hearbeat_interval	= req.getParameter("HEARTBEAT_INTERVAL");
		
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_transaction_id);
    	v.add(encoded_message_value);
    	v.add(encoded_uuid_array);
    	v.add(encoded_hearbeat_interval);
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
		
		Object msgObj 	= null;
		Object uuidObject = null;
		Object intObject = null;
		
		Integer transactionID = null;
		Message msgValue 	= null;
		UUID[] uuidArrayObject = null;
		Integer intValue = null;
                        
		try
		{
        	//decode value and check if types are as expected.
        	try{
				// Each decode has its own inner try so that an IOException is reported and returns
				// right away; ClassNotFoundException and ClassCastException pass to the outer
				// catches.
				intObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_transaction_id);
				transactionID = (Integer) intObject;		
        	}catch(java.io.IOException e1){
				System.out.println("IOException while decoding Integer Object");				
            	processInternalException("IOException while decoding processHandleMessage", req, resp);
            	return;	
        	}
            
        	try{
				msgObj	= HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_message_value);			
				msgValue = (Message) msgObj;			
        	}catch(java.io.IOException e1){
				e1.printStackTrace();
				System.out.println("IOException while decoding Message");
            	processInternalException("IOException while decoding processHandleMessage", req, resp);
            	return;	
        	}
        		
        		
        	try{
				uuidObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_uuid_array);
	            //The UUID array may come as the string "NULL", so check
				//what type of object it is. If it's a String, check
				//if it's NULL else it has to be an array.
				if(uuidObject instanceof String)
				{
					String tmp = (String)uuidObject;
					if(tmp.compareTo("NULL") == 0)
					{
						uuidArrayObject = null;
					}
				}
				else
				{
					uuidArrayObject = (UUID[]) uuidObject;
				}
					
        	}catch(java.io.IOException e1){
        			processInternalException("IOException while decoding processHandleMessage", req, resp);
            		return;	
        	}
        		
        		
        	try{
				intObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_hearbeat_interval);
				intValue = (Integer) intObject;

        	}catch(java.io.IOException e1){
				System.out.println("IOException while decoding Integer Object");
				processInternalException("IOException while decoding processHandleMessage", req, resp);
            	return;	
        	}

        }
        catch(java.lang.ClassNotFoundException e1)
        {
				System.out.println("IOException while decoding processHandleMessage");
            	processInternalException("ClassNotFoundException while decoding processHandleMessage", req, resp);
            	return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	System.out.println("ClassCastException");
			// The failed cast is found from which object was decoded but not yet typed. For
			// example, if the message parameter decoded to a String, msgObj is set and msgValue is
			// null, so "Message" is reported. If the transaction id fails its cast, msgObj is
			// still null and intObject holds that id, so the last branch reports "Integer".
			if (msgObj != null && msgValue == null)
				processInvalidClassException("Message", msgObj.getClass().getName(), req, resp);
			
			else if (uuidObject != null && !(uuidObject instanceof String) && uuidArrayObject == null)
				processInvalidClassException("UUID[]", uuidObject.getClass().getName(), req, resp);
			
			else if (intObject != null)
				processInvalidClassException("Integer", intObject.getClass().getName(), req, resp);
			return;
        }
		
		// Reached only after every decode and cast has passed; the two unboxings below rely on
		// those values being non-null.
		int iTransactionID = transactionID.intValue();
		int iHeartbeatInterval = intValue.intValue();

		//Make sure transaction is complete. If not then it 
		//means problems in the earlier transaction
		FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
		// Sender-side completion is driven by the counts that processFileChuncking records for
		// each uploaded chunk; an unfinished upload stops the message here.
		boolean isComplete = file_transfer_hash.isThisSenderTransactionComplete(iTransactionID);
		if(!isComplete)
		{
			processInternalException("Error! Transaction is incompltete",  req, resp);
			return;
		}

		//have to add the UUID->TransactionID to the FileTransferMonitorHash.
		if (msgValue != null)
		{
			FileTransferMonitorHash monitor = FileTransferMonitorHash.getMonitorHashInstance();
			// This link is what lets getTransactionIDForThisUUID in processHandleMessage map the
			// message back to its uploaded files.
			monitor.associateUUIDWithTransaction( msgValue.getUUID(), iTransactionID );
		}
		
		Message[] ret_messages = null;
		Object o = null;
		try
		{
			// The AGENT_AVAILABLE header is applied before the message is handled, so the server
			// works with the availability the peer just reported.
			String agentAvailable = req.getHeader("AGENT_AVAILABLE");
			//update the unavailable agents from the request header
			_server.updateAgentsUnavailable(agentAvailable);
			
			ret_messages = _server.handleMessage(msgValue, uuidArrayObject, iHeartbeatInterval);
			
			// A null result is sent as the string "NULL", the same marker clients use for an empty
			// UUID_ARRAY.
			if (ret_messages == null)
				o = new String("NULL");
			else 
				o = ret_messages;			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			processInternalException("Error registering peer",  req, resp);
			return;
		}
		processThisObject(o, req, resp);
	}
				
	/**
	 * Stores one uploaded chunk. It replies "FAILURE" if the copy fails and "SUCCESS" after the
	 * chunk is stored and counted. No presence check is done on the five parameters; decoding
	 * errors reply with an internal exception.
	 */
	private void processFileChuncking(HttpServletRequest req, HttpServletResponse resp)
	{
		String encoded_transaction_id 		= req.getParameter("TRANSACTIONID");
		String encoded_filename				= req.getParameter("CURRENTFILENAME");
		String encoded_current_chunknbr	= req.getParameter("CURRENTCHUNKNUMBER");
		String encoded_total_chunknbr		= req.getParameter("TOTALNUMBEROFCHUNKS");
		String encoded_filecontent			= req.getParameter("FILECONTENTS");
		
		int transaction_id = -1;
		String filename = "";
		int current_chunknbr = 0;
		int total_chunknbr = 0;
		byte[] filecontent = null;

		try
		{
			Integer integer_transaction_id = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_transaction_id);
			if (integer_transaction_id != null)
				transaction_id = integer_transaction_id.intValue();
			
			filename = (String) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_filename);
			
			Integer integer_current_chuncknbr = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_current_chunknbr); 
			if (integer_current_chuncknbr != null)
				current_chunknbr = integer_current_chuncknbr.intValue();
				
			Integer integer_total_chuncknbr = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_total_chunknbr); 
			if (integer_total_chuncknbr != null)
				total_chunknbr = integer_total_chuncknbr.intValue();
				
			filecontent = (byte[]) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_filecontent);			
		}
		catch(IOException e)
		{
			e.printStackTrace();	
			processInternalException("IOException while decoding input params", req, resp);
			return;
		}
		catch(ClassNotFoundException e)
		{
			e.printStackTrace();
			processInternalException("ClassNotFoundException while decoding input params", req, resp);
			return;
		}
	
		// Copying comes before any count changes, so a chunk that fails to copy is never counted
		// as sent.
		if (!SerializedFileTranfer.CopyFileChunk(_context_root, transaction_id, filename,filecontent, new Integer(current_chunknbr)))
		{
			processThisObject("FAILURE", req, resp);
			return;
		}
		
		FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
		// The total is recorded only with chunk 1. For example, a three-chunk file records total 3
		// on its first request, and the sender count reaches 3 after the third.
		if(current_chunknbr == 1)
			file_transfer_hash.setTotalFileChunks(transaction_id, filename, total_chunknbr);

		// Incremented on every stored chunk; isThisSenderTransactionComplete in
		// processPostMesssageAsPartOfTransaction depends on these counts.
		file_transfer_hash.incrementSenderLastFileChunk(transaction_id, filename);
					
		processThisObject("SUCCESS", req, resp);	
	}		

	
	/**
	 * Starts an upload by registering the decoded String[] file list under a new transaction id
	 * and returning that id as an Integer. Decoding errors are only printed, and the monitor is
	 * then called with a null list.
	 */
	private void processGenerateTransactionId(HttpServletRequest req, HttpServletResponse resp)
	{	
		String encodedFileList 				= req.getParameter("FILELIST");
		String[] fileList 					= null;
		
		try
		{
			fileList = (String[]) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encodedFileList);
		}
		catch(IOException e)
		{
			e.printStackTrace();	
		}
		catch(ClassNotFoundException e)
		{
			e.printStackTrace();
		}

		//create a new transaction and store the list obtained for tracking
		FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
		int transaction_id = file_transfer_hash.getANewTransactionID(fileList);

		
		//now send the transaction id back to the client
		System.out.println("transaction created with id: " + transaction_id );
		processThisObject(new Integer(transaction_id), req, resp);
	}		
		
	
	/**
	 * Sent for every POST while _isStarted is false, whatever operation was requested.
	 */
	private void processErrorStartingServer(HttpServletRequest req, HttpServletResponse resp)
	{
		String str = new String("Error initializing server");
		processThisObject(str, req, resp);
		
	}

	/**
	 * Decodes a transaction id, the source ObjectName and an error text, and passes them to the
	 * server's cleanUpFileTransferError. Decoding errors and UnregisteredPeerException are only
	 * logged, and the reply is the encoded string "NULL" in every case that gets past the presence
	 * check.
	 */
	private void processErrorInFileTransfer(HttpServletRequest req, HttpServletResponse resp)
	{
        String encoded_transaction_id   = req.getParameter("TRANSACTIONID");
        String encoded_objectName    = req.getParameter("OBJECTNAME");
        String encoded_error = req.getParameter("ERRORSTRING");
        
        String errorText = null;
        Object o = null;
        // -1 is kept when the transaction id decodes to null.
        int transaction_id = -1;
		Vector v = new Vector();
        ObjectName onSource = null;
        
        v.add(encoded_transaction_id);
        v.add(encoded_objectName);
        v.add(encoded_error);
        
        //Do HTTP param validation here
        if(isAnyOfTheseMandatoryParamsNull(v))
        {
        	processMandatoryParamsNull(req, resp);
        	return;
        }

        try
        {
            Integer integer_transaction_id = (Integer) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_transaction_id);
            if (integer_transaction_id != null)
                transaction_id = integer_transaction_id.intValue();
            
            onSource = (ObjectName) HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_objectName);
            
            errorText = (String)HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_error);
        }
        catch(IOException e)
        {
            _logger.error(e.toString());
            e.printStackTrace();    
        }
        catch(ClassNotFoundException e)
        {
            _logger.error(e.toString());
            e.printStackTrace();
        }  

        try
        {    
            _server.cleanUpFileTransferError(onSource.getName(), transaction_id, errorText);    
            
        }
        catch (UnregisteredPeerException e1)
        {
            _logger.error(e1.toString());
            e1.printStackTrace();
        }  
        o = new String("NULL");
		processThisObject(o, req, resp);
		
	}

	/**
	 * Every reply goes out through here: the object is encoded to a base64 string, then written
	 * and flushed. Encoding errors are only printed. Any Throwable raised while writing is caught
	 * and printed, so a write problem does not propagate to the handler that called this.
	 */
	private void processThisObject(Object o, HttpServletRequest req, HttpServletResponse resp)
	{
		String encoded_str = null;
		try
		{
			encoded_str = HTTPEncodeDecodeUtils.base64EncodeAndReturnString(o);
		}
		catch (FileNotFoundException e)
		{
			// FileNotFoundException has to be caught before IOException because it is a subclass.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		try
		{
			resp.getWriter().write(encoded_str);
			resp.getWriter().flush();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		catch (java.lang.Throwable t)
		{
			System.out.println("HubServlet caught an unexpected error writing the servlet response");
			t.printStackTrace();
		}
	}

	
	/**
	 * Reply for HTTP_OP_INVALID, sent as an encoded String like every other reply.
	 */
	private void processInvalidOperation(HttpServletRequest req, HttpServletResponse resp)
	{
		String str = new String("Invalid Operation specified");
		processThisObject(str, req, resp);
	}
	
	/*
	 * The request comes as a POST request (as all client/peer
	 * requests to the hub/session viewer) and the parameters
	 * in the post come as base64 encoded objects. They are decoded
	 * to get the appropriate object and the object gets serialized 
	 * again back to the client 
	 */
	private void processGetInstanceOfEnvironment(HttpServletRequest req, HttpServletResponse resp)
	{
		// The OBJECTNAME parameter must decode to an ObjectName naming the environment to look up.
		String encoded_objname_value 		= req.getParameter("OBJECTNAME");
		
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_objname_value);
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
    	 
        Object o = null;
        ObjectName objNameValue = null;
        				
        try
        {
        	//decode value and check if types are as expected.
        	o = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_objname_value);
        	objNameValue = (ObjectName) o;
        }
        catch(java.io.IOException e1)
        {
            processInternalException("IOException while decoding object name", req, resp);
            return;
        }
        catch(java.lang.ClassNotFoundException e1)
        {
			processInternalException("ClassNotFoundException while decoding object name", req, resp);
			return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	// o cannot be null here, because casting null never throws; the reply names the class
        	// the client actually sent.
        	processInvalidClassException("ObjectName", o.getClass().getName(), req, resp);
        	return;
        }
                
        Object ret_obj = null;
        try
        {
			ret_obj = _server.getInstanceOfEnvironment(objNameValue);
        }
        catch(Exception e)
        {
            processInternalException("Error getting object",  req, resp);
			return;
        }
        
    	// A null result from the server is reported as an internal exception instead of being
    	// encoded and sent.
    	if(ret_obj != null)
    		processThisObject(ret_obj, req, resp);
        else
        	processInternalException("Operation returned a null value", req, resp);
           
	}


	/*
	 * The request comes as a POST request (as all client/peer
	 * requests to the hub/session viewer) and the parameters
	 * in the post come as base64 encoded objects. They are decoded
	 * to get the appropriate object and the object gets serialized 
	 * again back to the client 
	 */
	private void processGetObject(HttpServletRequest req, HttpServletResponse resp)
	{
		//before doing anything add the unavailable agents header to the response
		resp.addHeader("ALL_AGENTS_UNAVAILABLE" , _server.getAllAgentsUnavailableAsString());

        
		// The ALL_AGENTS_UNAVAILABLE header was added before validation, so even error replies
		// from this handler carry it.
		String encoded_objname_value 		= req.getParameter("OBJECTNAME");
		
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_objname_value);
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
    	 
        Object o = null;
        ObjectName objNameValue = null;
        				
        try
        {
        	//decode value and check if types are as expected.
        	o = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_objname_value);
        	objNameValue = (ObjectName) o;
        }
        catch(java.io.IOException e1)
        {
            processInternalException("IOException while decoding object name", req, resp);
            return;
        }
        catch(java.lang.ClassNotFoundException e1)
        {
			processInternalException("ClassNotFoundException while decoding object name", req, resp);
			return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	// As in the other handlers, the ClassCastException means o held a non-null object of
        	// another class.
        	processInvalidClassException("ObjectName", o.getClass().getName(), req, resp);
        	return;
        }
                
        Object ret_obj = null;
        try
        {
			// Any exception from the server becomes the generic "Error getting object" reply; its
			// details are not sent.
			ret_obj = _server.getObject(objNameValue);
        }
        catch(Exception e)
        {
            processInternalException("Error getting object",  req, resp);
			return;
        }
        
    	if(ret_obj != null)
    		processThisObject(ret_obj, req, resp);
        else
        	processInternalException("Operation returned a null value", req, resp);
           
	}



	/**
	 * For example, an ObjectName parameter that decoded to a String gives "Invalid classcast - was
	 * expecting ObjectName. Received java.lang.String".
	 */
	private void processInvalidClassException(String expectedClass, String actualClass, HttpServletRequest req, HttpServletResponse resp)
	{
		String str = new String("Invalid classcast - was expecting " + expectedClass + ". Received " + actualClass);
		processThisObject(str, req, resp);
	}
	
	/*
	 * The request comes as a POST request (as all client/peer
	 * requests to the hub/session viewer) and the parameters
	 * in the post come as base64 encoded objects. They are decoded
	 * to get the appropriate object and the object gets serialized 
	 * again back to the client 
	 */
	private void processQuery(HttpServletRequest req, HttpServletResponse resp)
	{
		//before doing anything add the unavailable agents header to the response
		resp.addHeader("ALL_AGENTS_UNAVAILABLE" , _server.getAllAgentsUnavailableAsString());
		
		// PATTERN must decode to an ObjectName, which the server uses as a query pattern.
		String encoded_pattern_value 		= req.getParameter("PATTERN");
		
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_pattern_value);
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
    	 
        //decode value and check if types are as expected.            
        Object o = null;
        ObjectName patternValue = null;
        				
        try
        {
        	o = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_pattern_value);
            patternValue = (ObjectName) o;
        }
        catch(java.io.IOException e1)
        {
            processInternalException("IOException while decoding ping interval", req, resp);
            return;
        }
        catch(java.lang.ClassNotFoundException e1)
        {
			processInternalException("ClassNotFoundException while decoding ping interval", req, resp);
			return;
        }
        catch(java.lang.ClassCastException e2)
        {

        	processInvalidClassException("ObjectName", o.getClass().getName(), req, resp);
        	return;
        }
        
        Set matching_set = null;
        try
        {
            // The second argument is passed as null; the server returns the set of matches, which
            // is serialized whole.
            matching_set = _server.query(patternValue, null);
        }
        catch(Exception e)
        {
			processInternalException("Error registering peer",  req, resp);
			return;
        }
        
    	//Send the serialized matching set as a base64 string in the next http response
        if(matching_set != null)
            processThisObject(matching_set, req, resp);
        else
        	processInternalException("Operation returned a null value", req, resp);
           
	}


	/*
	 * The request comes as a POST request (as all client/peer
	 * requests to the hub/session viewer) and the parameters
	 * in the post come as base64 encoded objects. They are decoded
	 * to get the appropriate object and the object gets serialized 
	 * again back to the client 
	 */
	private void processHandleMessage(HttpServletRequest req, HttpServletResponse resp) 
	{
		// Handles a peer's message and returns the messages queued for it. If the server throws
		// LargeTransferException, the reply is instead a FileListTransferTransaction describing
		// the files the peer must pull with GETCHUNK. After either outcome, the transactions
		// listed in UUID_ARRAY are deleted from disk and from the monitor.
		String encoded_message_value = req.getParameter("MESSAGE");
		String encoded_uuid_array = req.getParameter("UUID_ARRAY");
		String encoded_hearbeat_interval = req.getParameter("HEARTBEAT_INTERVAL");
		
		//Do HTTP param validation here
		Vector v = new Vector();
		v.add(encoded_message_value);
		v.add(encoded_uuid_array);
		v.add(encoded_hearbeat_interval);
		if(isAnyOfTheseMandatoryParamsNull(v))
		{
			processMandatoryParamsNull(req, resp);
			return;
		}
		
		Object msgObj 	= null;
		Object uuidObject = null;
		Object intObject = null;
		Message msgValue 	= null;
		UUID[] uuidArrayObject = null;
		Integer intValue = null;
                
		try
		{
        	//decode value and check if types are as expected.
        	try{
				msgObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_message_value);
				msgValue = (Message) msgObj;
        	}catch(java.io.IOException e1){
				e1.printStackTrace();
			System.out.println("IOException while decoding Message");

            	processInternalException("IOException while decoding processHandleMessage", req, resp);
            	return;
        	}			
        		
        	try{
				// The same "NULL" string convention as in processPostMesssageAsPartOfTransaction;
				// a String of any value leaves uuidArrayObject null.
				uuidObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_uuid_array);
	            //The UUID array may come as the string "NULL", so check
				//what type of object it is. If it's a String, check
				//if it's NULL else it has to be an array.
				if(uuidObject instanceof String)
				{
					String tmp = (String)uuidObject;
					if(tmp.compareTo("NULL") == 0)
					{
						uuidArrayObject = null;
					}
				}
				else
				{
					uuidArrayObject = (UUID[]) uuidObject;
				}
					
        	}catch(java.io.IOException e1){
            	processInternalException("IOException while decoding processHandleMessage", req, resp);
            	return;
        	}
        		
        		
        	try{
				intObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_hearbeat_interval);
				intValue = (Integer) intObject;
        	}catch(java.io.IOException e1){
				System.out.println("IOException while decoding Integer Object");
				processInternalException("IOException while decoding processHandleMessage", req, resp);
            	return;
        	}
		}
        catch(java.lang.ClassNotFoundException e1)
        {
				System.out.println("IOException while decoding processHandleMessage");
            	processInternalException("ClassNotFoundException while decoding processHandleMessage", req, resp);
            	return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	System.out.println("ClassCastException");
			// The first object that was decoded but not cast decides which expected type is
			// reported; the checks run in the same order as the decodes.
			if (msgObj != null && msgValue == null)
				processInvalidClassException("Message", msgObj.getClass().getName(), req, resp);
			
			else if (uuidObject != null && !(uuidObject instanceof String) && uuidArrayObject == null)
				processInvalidClassException("UUID[]", uuidObject.getClass().getName(), req, resp);
			
			else if (intObject != null)
				processInvalidClassException("Integer", intObject.getClass().getName(), req, resp);
			return;
        }
		
		// Reached only after every decode and cast has passed, so the interval is unboxed here.
		int iHeartbeatInterval = intValue.intValue();
		
		Message[] ret_messages = null;
		Object o = null;
		FileListTransferTransaction file_list = null;
		try
		{
			try
			{
				String agentAvailable = req.getHeader("AGENT_AVAILABLE");
				//update the unavailable agents from the request header
				_server.updateAgentsUnavailable(agentAvailable);
				
				// A LargeTransferException means the queued message is too large to send in one
				// reply, so the catch below switches to a chunked transfer.
				ret_messages = _server.handleMessage(msgValue, uuidArrayObject, iHeartbeatInterval);
			}
			catch(LargeTransferException lte)
			{
				// so we now need to create a file list transfer
				Message msg = _server.peekMessage(msgValue.getMessageSource());
				// A null peek means the queue for this source is empty, so there is no file
				// message to transfer.
				if (msg == null)
				{
					processInternalException("Error Message in Queue not ISerializedFile as expected ",  req, resp);
					return;
				}

				// If the command is not an ISerializedFile, this cast throws and the outer catch
				// replies with an internal exception.
				ISerializedFile i_serialized = (ISerializedFile) msg.getCommand();
				//create a FileListTransferTransaction object for the transaction of this message
				FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
				// The UUID to transaction link was made when the message was uploaded through
				// processPostMesssageAsPartOfTransaction.
				int transaction_id = file_transfer_hash.getTransactionIDForThisUUID(msg.getUUID());
				// The receiver entry is created for the same transaction id, so the chunk counts
				// from processGetChunk and the completion check in processGetSerializedFileMessage
				// refer to this list.
				file_list = file_transfer_hash.createFileListObjectToSendToPeer(transaction_id);
				
				//Add it to the monitor hash
				file_transfer_hash.createReceiverHashEntry(transaction_id, file_list);
			}
			
			//now check if we need to cleanup the entries in the FileTransferMonitorHash
			if (uuidArrayObject != null)
			{
				FileTransferMonitorHash file_transfer_hash = FileTransferMonitorHash.getMonitorHashInstance();
				// The UUIDs sent with a request mark transfers whose files can be removed; each
				// one is checked separately.
				for (int iCount = 0; iCount < uuidArrayObject.length; iCount++)
				{
					// -1 means the UUID has no transaction, so the UUID is skipped.
					if(file_transfer_hash.getTransactionIDForThisUUID(uuidArrayObject[iCount]) != -1)
					{
						int transaction_id = file_transfer_hash.getTransactionIDForThisUUID(uuidArrayObject[iCount]);

						//delete the directory of this transaction
						//under the transactions directory
						String path_to_delete = _context_root + "envmetadata" + File.separator + "transactions" + File.separator + transaction_id;
						// Uses the same directory layout as the startup cleanup in init, so both
						// remove the same directories.
						DirectoryUtils.deleteDirectoryAndAllFilesInIt(path_to_delete);
					
						//remove the uuid from the monitor hash
						file_transfer_hash.cleanupThisUUID(uuidArrayObject[iCount]);
					}
				}
			}
			
			//Send the serialized messages as a base64 string in the next http response
			//If the large file subroutine was called, then file_list is a FileListTransferTransaction

			if (file_list != null)
				o = file_list;
			else	
			{
				if (ret_messages == null)
					o = new String("NULL");
				else 
					o = ret_messages;
			}
		}
		catch(Exception e)
		{
			// Any failure, including a failed cast or a monitor error on the large-transfer path,
			// gets this same generic reply.
			processInternalException("Error registering peer",  req, resp);
			return;
		}
		
		processThisObject(o, req, resp);
	}

	/*
	 * The request comes as a POST request (as all client/peer
	 * requests to the hub/session viewer) and the parameters
	 * in the post come as base64 encoded objects. They are decoded
	 * to get the appropriate object and the object gets serialized 
	 * again back to the client 
	 */
	private void processRegisterWithoutPeerName(HttpServletRequest req, HttpServletResponse resp) 
	{
		// Registers a peer by ping interval alone; the server picks the ObjectName that is
		// returned to the peer.
		String encoded_ping_interval_value = req.getParameter("PING_IN_MS");
		
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_ping_interval_value);
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
    	 
        //decode value and check if types are as expected.            
        Object intObj = null;
        Integer intValue = null;
        				
        try
        {
        	intObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_ping_interval_value);
            intValue = (Integer) intObj;
        }
        catch(java.io.IOException e1)
        {
        	_logger.debug("IOException ");
            processInternalException("IOException while decoding ping interval", req, resp);
            return;
        }
        catch(java.lang.ClassNotFoundException e1)
        {
			System.out.println("ClassNotFoundException ");
			processInternalException("ClassNotFoundException while decoding ping interval", req, resp);
			return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	System.out.println("ClassCastException ");
        	// intObj is non-null here because a null cast would not have thrown.
        	processInvalidClassException("Integer", intObj.getClass().getName(), req, resp);
        	return;
        }
        
        int iPingInterval = intValue.intValue();	
        
        ObjectName obj_name = null;
        
        try
        {
			// Any exception from registration is reduced to the generic "Error registering peer"
			// reply.
			obj_name = _server.register(iPingInterval);
        }
        catch(Exception e)
        {
			processInternalException("Error registering peer",  req, resp);
			return;
        }
        
    	//Send the serialized ObjectName object as a base64 string in the next http response
        if(obj_name != null)
        	try
        	{
	            // The Throwable catch below only prints, so a failure here leaves the reply
	            // incomplete and does not go back to the container.
	            processThisObject(obj_name, req, resp);
        	}
        	catch(java.lang.Throwable t)
        	{
        		System.out.println(t.toString());
        		t.printStackTrace();
        	}
        else
        {
        	System.out.println("Error registering peer");
			processInternalException("Error registering peer",  req, resp);
        }
           
	}

	/**
	 * For example, "Error getting object" is sent as "Internal Exception: - Error getting object".
	 */
	private void processInternalException(String string, HttpServletRequest req, HttpServletResponse resp)
	{
		//Send the serialized error text as a base64 string in the next http response
		String str = new String("Internal Exception: - " + string);
		processThisObject(str, req, resp);
	}
	
	/**
	 * Sent when isAnyOfTheseMandatoryParamsNull finds an absent parameter; the reply does not say
	 * which one.
	 */
	private void processMandatoryParamsNull(HttpServletRequest req, HttpServletResponse resp)
	{
		//Send the serialized error text as a base64 string in the next http response
		String str = new String("One or more parameters expected for this request is null");
		processThisObject(str, req, resp);
	}
	
	/**
	 * Returns true as soon as any element is null and false for an empty vector. Every element is
	 * cast to String, which matches the getParameter results that callers add. An empty string is
	 * not treated as missing.
	 */
	private boolean isAnyOfTheseMandatoryParamsNull(Vector v)
	{
		String str = null;
		for(int iCount=0; iCount < v.size(); iCount++)
		{
			str =(String) v.elementAt(iCount);
			if(str == null)
				return true;
		}
		return false;
	}
	
	
	/*
	 * The request comes as a POST request (as all client/peer
	 * requests to the hub/session viewer) and the parameters
	 * in the post come as base64 encoded objects. They are decoded
	 * to get the appropriate object and the object gets serialized 
	 * again back to the client 
	 */
	private void processRegisterWithPeerName(HttpServletRequest req, HttpServletResponse resp) // just used by doPost()
	{
		// All three parameters are mandatory: the ping interval as an Integer, the peer name as a
		// String and the reconnect flag as a Boolean.
		String encoded_ping_interval_value = req.getParameter("PING_IN_MS");
		String encoded_peer_name_value = req.getParameter("PEERNAME");
		String encoded_in_reconnect_mode = req.getParameter("INRECONNECT");
		
		//Do HTTP param validation here
    	Vector v = new Vector();
    	v.add(encoded_ping_interval_value);
    	v.add(encoded_peer_name_value);
    	v.add(encoded_in_reconnect_mode);
    	if(isAnyOfTheseMandatoryParamsNull(v))
    	{
    		processMandatoryParamsNull(req, resp);
    		return;
    	}
    	 
        //decode value and check if types are as expected.
        Object intObj = null;
        Object boolObject = null;
        Object peernameObject = null;
        
        Integer intValue = null;
        Boolean boolValue = null;
        String decodedPeerNameValue = null;
		
        try
        {
        	intObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_ping_interval_value);
        	intValue  = (Integer) intObj;

			peernameObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_peer_name_value);
			decodedPeerNameValue = (String) peernameObject;
			
			boolObject = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_in_reconnect_mode);
			boolValue = (Boolean) boolObject;
        }
        catch(java.io.IOException e1)
        {
            processInternalException("IOException while decoding input params", req, resp);
            return;
        }
        catch(java.lang.ClassNotFoundException e1)
        {
			processInternalException("ClassNotFoundException while decoding input params", req, resp);
			return;
        }
        catch(java.lang.ClassCastException e2)
        {
        	// The same inference used in the message handlers: an object that was decoded but not
        	// cast names the field that failed, checked in decode order.
        	if (intObj != null && intValue == null)
        		processInvalidClassException("Integer", intObj.getClass().getName(), req, resp);
                
			else if (peernameObject != null && decodedPeerNameValue == null)
            	processInvalidClassException("String", peernameObject.getClass().getName(), req, resp);
        
        	else if (boolObject != null)
				processInvalidClassException("Boolean", boolObject.getClass().getName(), req, resp);
        	return;
        }
		int iPingInterval = intValue.intValue();
		boolean inReconnectMode = boolValue.booleanValue();
        ObjectName obj_name = null;

        try
        {
			//update the unavailable agents from the request header
			String agentAvailable = req.getHeader("AGENT_AVAILABLE");

			// The availability header is applied before registering, just as the message handlers
			// apply it before handling.
			_server.updateAgentsUnavailable(agentAvailable);
			// In reconnect mode the peer asks to register again under the name it sent.
			obj_name = _server.register(iPingInterval, decodedPeerNameValue, inReconnectMode);
			
			// A null name means the server declined the registration; the peer name is logged and
			// an error is sent back.
			if(obj_name == null)
			{
				_logger.warn("Unable to register peer " + decodedPeerNameValue.toString() + " with the EMHub");
	            processInternalException("Error registering peer",  req, resp);
				return;
			}
			else
				processThisObject(obj_name, req, resp);
        }
        catch(Exception e)
        {
			processInternalException("Error registering peer",  req, resp);
			return;
        }
    	
    	if(obj_name != null)
    		return;
    	else
    		processInternalException("Error registering peer",  req, resp);
		
    	
	}

	/**
	 * Unlike the viewer options, the OPERATION value for POST is itself a base64-encoded String
	 * object. A decode failure, or anything other than a String (a decoded null also fails
	 * instanceof), gives HTTP_OP_INVALID. The names are compared exactly, including case; for
	 * example, the recrawl operation must be sent as the full text
	 * HTTP_STR_OP_ISSUERECRAWLFORGUID.
	 */
	private int getOperation(HttpServletRequest req)
	{
		String encoded_operation = req.getParameter("OPERATION"); 
		Object o = null;
		
		try
		{
			o = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(encoded_operation);
		}
		catch(IOException e)
		{
			return HTTPOperationsConstants.HTTP_OP_INVALID;
		}
		catch(ClassNotFoundException e)
		{
			return HTTPOperationsConstants.HTTP_OP_INVALID;
		}
		
		if(!(o instanceof String))
			return HTTPOperationsConstants.HTTP_OP_INVALID;
		
		String operation = (String)o;
		if(operation == null)
			return HTTPOperationsConstants.HTTP_OP_INVALID;
		
		if (operation.compareTo("REGISTER_WITH_PEERNAME") == 0)
			return HTTPOperationsConstants.HTTP_OP_REGISTER_WITH_PEERNAME;
		
		if (operation.compareTo("REGISTER_WITHOUT_PEERNAME") == 0)
			return HTTPOperationsConstants.HTTP_OP_REGISTER_WITHOUT_PEERNAME;

		if (operation.compareTo("HANDLE_MESSAGE") == 0)
			return HTTPOperationsConstants.HTTP_OP_HANDLE_MESSAGE;

		if (operation.compareTo("QUERY") == 0)
			return HTTPOperationsConstants.HTTP_OP_QUERY;
		
		if (operation.compareTo("GETOBJECT") == 0)
			return HTTPOperationsConstants.HTTP_OP_GETOBJECT;
			
		if (operation.compareTo("GET_INST_OF_ENV") == 0)
			return HTTPOperationsConstants.HTTP_OP_GET_INST_OF_ENV;		

		if (operation.compareTo("GETTRANSACTIONID") == 0)
			return HTTPOperationsConstants.HTTP_OP_GETFILESTREAMING_TRANSACTIONID;		
					
		if (operation.compareTo("FILECHUNKING") == 0)
			return HTTPOperationsConstants.HTTP_OP_FILECHUNKING;

		if (operation.compareTo("MSGINTRANSACTION") == 0)
			return HTTPOperationsConstants.HTTP_OP_HANDLE_MESSAGE_IN_TRANSACTION;
			
		if (operation.compareTo("GETCHUNK") == 0)
			return HTTPOperationsConstants.HTTP_OP_GETCHUNK;
			
		if (operation.compareTo("GETSERIALIZEDFILEMESSAGE") == 0)
			return HTTPOperationsConstants.HTTP_OP_GETSERALIZEDFILEMESSAGE;

		if (operation.compareTo("HTTP_STR_OP_ISSUERECRAWLFORGUID") == 0)
		    return HTTPOperationsConstants.HTTP_OP_ISSUERECRAWLFORGUID;
		
		if (operation.compareTo("ERROR_IN_FILE_TRANSFER") == 0)
			return HTTPOperationsConstants.HTTP_OP_ERRORINFILETRANSFER;	
		
		// An unmatched name is treated the same as an undecodable one.
		return HTTPOperationsConstants.HTTP_OP_INVALID;
	}

	/**
	 * Reads OPERATION as plain text, since browser GET requests do not encode it. A missing or
	 * unrecognized value gives HTTP_OP_NO_OPTION, and doGet then shows the summary page.
	 */
	private int getViewerOptions(HttpServletRequest req) 
	{
		String operation = req.getParameter("OPERATION"); 
		
		if(operation == null)
			return HTTPOperationsConstants.HTTP_OP_NO_OPTION;
		
		if (operation.compareTo("envsummary") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_ENVIRONMENT_SUMMARY;
		
		if (operation.compareTo("envdetails") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_ENVIRONMENT_DETAILS;

		if (operation.compareTo("hostsummary") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_HOST_SUMMARY;		
			
		if (operation.compareTo("mbeanssummary") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_ALL_MBEANS_SUMMARY;
		
		if (operation.compareTo("mbeansdetails") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_MBEANS_DETAILS;		
				
		if (operation.compareTo("hostdetails") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_HOST_DETAILS;
			
		if (operation.compareTo("peersummary") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_PEER_SUMMARY;
			
		if (operation.compareTo("peerdetails") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_PEER_DETAILS;

		if (operation.compareTo("updateconfiguration") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_UPDATE_CONFIGURATION;
		
		if (operation.compareTo("updateconfiguration") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_UPDATE_CONFIGURATION;
		
		if (operation.compareTo("gensnapshot") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_GENERATE_SNAPSHOT;		
		
		if (operation.compareTo("nonenv") == 0)
			return HTTPOperationsConstants.HTTP_VIEW_NONENV_MBEANS;		
		
		return HTTPOperationsConstants.HTTP_OP_NO_OPTION;
	}	
	
	
}
