/*
 * Implements IServer on the client by packing each call's arguments into a map under an
 * "OPERATION" key, posting it through one EMFHttpConnection, and decoding the base64 reply back
 * into a Java object with HTTPEncodeDecodeUtils. The constructor opens the connection and reads
 * the upload chunk size. Most methods then do a single post, decode the reply and check its type.
 * handleMessage is the complex path: a message whose command is a SerializedFileCommand first
 * uploads its files in chunks and is then resent inside a transaction. Any reply that is a
 * FileListTransferTransaction triggers a file download, followed by a second post to fetch the
 * matching message. handleMessage and sendMessageAsPartOfTransaction share m_debugString and the
 * transaction directories.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.commands.SerializedFileCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

import javax.management.MalformedObjectNameException;
import javax.management.QueryExp;

/*
 * This class is used by the client to communicate with the server over HTTP.
 * The method arguments are put into a map and posted to the server to be processed.
 * */
public class ServerProxy implements IServer {
	/**
	 * Every post in this class goes through this connection, and the SerializedFileTranfer objects
	 * created below are handed the same one. It is assigned only in the constructor.
	 */
	EMFHttpConnection _serverConnection;
	
	
	/**
	 * Only a URISyntaxException from opening the connection fails construction, and it becomes a
	 * BaseEMFException with no cause. A missing file, a missing key or a non-numeric value never
	 * fails it; each of these leaves _chunksize at CHUNKSIZE_DEFAULT.
	 */
	public ServerProxy( String serverURL ) throws BaseEMFException 
	{

		try 
		{
			// this is a http connection 
			_serverConnection = EMFHttpConnection.getANewConnection( serverURL ) ;
			
			// we should read the chunksize of each file being transfered over from properties file
			// this property should be extracted from the properties file located at
			// envmetadata/config/configuration.properties file
			// default it to 1Meg in case the properties file does not have that setting
			
			try
			{
				Properties p = new Properties();
				// The prefix from EnvmetadataPath is joined directly to "envmetadata" with no
				// separator added, so it is used exactly as that call returns it.
				File file  = new java.io.File(EnvmetadataPath.getEnvmetadataPath() + "envmetadata" + 
						                                                File.separator + 
						                                               "config" + 
				                                               File.separator + "configuration.properties");
				
				// A missing file throws FileNotFoundException, which is an IOException, so it
				// lands in the catch below and the default chunk size is used.
				p.load(new FileInputStream(file));
				String chunksizeStr = p.getProperty(CHUNKSIZE);
				if (chunksizeStr != null)
				{
					try
					{
						// found it in the property file lets try and read it
						_chunksize = Integer.parseInt(chunksizeStr);
					}
					catch(NumberFormatException nfe)
					{
						System.out.println("wrong format for chunksize setting restoring to default");
						_chunksize = CHUNKSIZE_DEFAULT ;
					}
				}
				else
					_chunksize = CHUNKSIZE_DEFAULT ; // default to 1MB if cannot find it 
					                                 // in properties file
			}
			catch(IOException ioe)
			{
				System.out.println("Cannot find chunksize setting restoring to default");
				_chunksize = CHUNKSIZE_DEFAULT ;
			}
			
			
		} catch (URISyntaxException e) {
			throw new BaseEMFException( "Invalid URI Syntax", null );
		}
	}
	
	/**
	 * Posts REGISTER_WITHOUT_PEERNAME with the ping interval. The reply must decode to an
	 * ObjectName. A String reply is taken as the server's error text and rethrown through
	 * throwUnexpectedResultsException.
	 */
	public ObjectName register(int iPingIntervalInMS) throws BaseEMFException 
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		// The interval is boxed because the argument map holds objects, which are serialized for
		// the post.
		Integer i_ping_interval_in_ms_data = new Integer( iPingIntervalInMS );
		
		arguments.put("OPERATION", "REGISTER_WITHOUT_PEERNAME") ;
		arguments.put("PING_IN_MS", i_ping_interval_in_ms_data);
				
		String base64_encoded_data_from_server = null;
		
		try 
		{
			// postData returns base64 text of a serialized object. An IOException from the post or
			// from decoding becomes a BaseEMFException that keeps the cause, while a
			// ClassNotFoundException is rethrown without its cause.
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			
			// now we have the decoded object lets cast to the desired type
			if (( obj instanceof ObjectName ) == false)
			{
				// throwUnexpectedResultsException always throws, so the cast below is reached only
				// when the reply really is an ObjectName.
				throwUnexpectedResultsException("ObjectName", obj);
			}
		
			return (ObjectName)obj;

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
	}
	
	/**
	 * Never returns normally, and callers depend on that to skip their casts. For example, a
	 * String reply "peer unknown" becomes the message "Error: peer unknown". Any other object
	 * yields "Client expected ObjectName Server returned instance of " followed by that object's
	 * class name.
	 */
	public static void throwUnexpectedResultsException(String expectedType, Object obj) throws BaseEMFException
	{
		if ((obj instanceof String) == true)
		{
			// just forward the error to the caller
			String message = new String("Error: " + (String)obj );
			
			throw new BaseEMFException( message, null );
		}
		else
		{
			String message = new String("Client expected " + expectedType + " Server returned instance of " + obj.getClass().getName());
			throw new BaseEMFException( message, null );
		}
	}
	/**
	 * Same flow as the one-argument register, except that it also sends PEERNAME and a boxed
	 * INRECONNECT flag under REGISTER_WITH_PEERNAME. The reply must be an ObjectName, or an error
	 * String that gets forwarded.
	 */
	public ObjectName register(int iPingIntervalInMS, String strPeerName, boolean inReconnectMode)
			throws BaseEMFException  
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		Integer i_ping_interval_in_ms_data = new Integer( iPingIntervalInMS );
		Boolean true_or_false = new Boolean( inReconnectMode );
		
		arguments.put("OPERATION", "REGISTER_WITH_PEERNAME") ;
		arguments.put("PING_IN_MS", i_ping_interval_in_ms_data);
		arguments.put("PEERNAME",strPeerName);
		arguments.put("INRECONNECT", true_or_false);
				
		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			
			// now we have the decoded object lets cast to the desired type
			if (( obj instanceof ObjectName ) == false)
			{
				throwUnexpectedResultsException("ObjectName", obj);
			}
		
			return (ObjectName)obj;

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}

	}
	
	/**
	 * Synchronized because each call rebuilds the shared m_debugString and may use the send and
	 * receive transaction directories. It returns a Message[] or null, or throws. Null comes from
	 * a "NULL" reply, a failed download, a malformed message source, or a failure while attaching
	 * the file list.
	 */
	public synchronized Message[] handleMessage(Message message, UUID[] reconcileIDs,
			int iHeartBeatInterval) throws BaseEMFException,
			UnregisteredPeerException 
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		Object o_reconcileIDs = null; // this could be either a string or the actual array
		Integer heartBeatInterval = new Integer( iHeartBeatInterval );
		
		// The debug text is reset at the start of every call and then extended along whichever
		// path the call takes, including inside sendMessageAsPartOfTransaction. It is logged once,
		// in the finally block.
		m_debugString = new String("\r\n*****************************************************\r\n");
		Calendar cal = Calendar.getInstance();
		Date dt = cal.getTime();
		m_debugString = m_debugString + "Time: " + dt.toString();
                                                        
		if (message != null && message.getCommand() != null)
			m_debugString = m_debugString + "\r\n message sent to hub is of instance " + message.getCommand().getClass().toString(); 
		else
			m_debugString = m_debugString + "\r\n message or command sent to hub is NULL";
				
		m_debugString = m_debugString + "\r\n reconcile ids={";
		if (reconcileIDs != null)
		{
			for(int iCount = 0; iCount < reconcileIDs.length; iCount++)
			{
				// Reconcile IDs are appended with no separator between them.
				m_debugString = m_debugString + reconcileIDs[iCount].toString();
			}
		}
		m_debugString = m_debugString + "}";
		
		 
		// A null array is sent as the string "NULL", the same marker the server uses for a null
		// reply below. This keeps the UUID_ARRAY entry from ever being null.
		if (reconcileIDs == null)
		{
			o_reconcileIDs = new String("NULL");	
		}
		else
			o_reconcileIDs = reconcileIDs;
		
	
		// encode the message with Java serialization
		String encoded_str = null;
		
		try 
		{
			// The null check above only guards the debug text. A null message reaches getCommand
			// here and throws NullPointerException.
			ICommand cmd = message.getCommand();
			// This branch always returns or throws. The HANDLE_MESSAGE post further down runs only
			// for other commands.
			if (cmd instanceof SerializedFileCommand)
			{
				// file-carrying commands first upload their files in chunks
				try 
				{
					
					// first object looking to make message in transaction
					SerializedFileTranfer obj = new SerializedFileTranfer( message, 
							                                               "envmetadata" + File.separator + "transactions" + File.separator + "send" , 
							                                               _chunksize, 
							                                               this._serverConnection );
					// Uploads the message's files from envmetadata/transactions/send in pieces of
					// _chunksize bytes before the message itself is sent. The transaction ID read
					// from obj afterwards ties that upload to the MSGINTRANSACTION post.
					obj.sendFileChunksToServer();
					
					// now we have transmitted the files portion of the file upload lets retransmit the message but as part of a transaction op
					
					return this.sendMessageAsPartOfTransaction( obj.getTransactionID(), message, iHeartBeatInterval, o_reconcileIDs ) ;
					
				} 
				catch (BaseEMFException e) 
				{
					// The exception's trace is printed through traceBack and the exception is then
					// rethrown unchanged.
					e.traceBack();
					throw e;
				}	
				
			}
			else
			{
			
				// The encoded string is only used for the round-trip check below. The map below
				// carries the Message object itself, not this string.
				encoded_str = HTTPEncodeDecodeUtils.base64EncodeAndReturnString( message );
				
				// decode it again so that serialization problems show up early
				
				try 
				{
					// Decoding straight after encoding makes serialization problems in the message
					// show up on the client. A ClassNotFoundException is only printed.
					Message obj = (Message)HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject( encoded_str ) ;
				} 
				catch (ClassNotFoundException e1) 
				{
					e1.printStackTrace();
				}
			}
			
		} 
		catch (FileNotFoundException e2) 
		{
			// Both catches only print the trace, so execution still falls through to the
			// HANDLE_MESSAGE post.
			e2.printStackTrace();
		}
		
			catch (IOException e2) 
			{
				e2.printStackTrace();
			}
	
		// These keys, together with the operation name, are what the server reads for a plain
		// message. sendMessageAsPartOfTransaction sends the same keys plus TRANSACTIONID under a
		// different operation.
		arguments.put("OPERATION", "HANDLE_MESSAGE") ;
		arguments.put("MESSAGE", message);
		arguments.put("UUID_ARRAY", o_reconcileIDs);
		arguments.put("HEARTBEAT_INTERVAL", heartBeatInterval);	
		
		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
		
			// The exact string "NULL" means a null result. Any other String falls through to the
			// type checks and ends in throwUnexpectedResultsException, which forwards it as
			// "Error: " plus the text.
			if (obj instanceof String)
			{
				// have to see if we have just returned a null value
				String tmp_str = (String)obj;
				if (tmp_str.compareTo("NULL") == 0)
				{
					// the server returned a null value
					return null;
				}
				//  else just continue looking to see if it is a transaction object envelope
			}
					
			// There are three outcomes: a Message[] is returned directly, a
			// FileListTransferTransaction starts the download below, and anything else throws.
			if (( obj instanceof FileListTransferTransaction ) == false)
			{
				if (( obj instanceof Message[] ) == false)
				{
					throwUnexpectedResultsException("ObjectName", obj);
				}
				else
				{
					// a regular array of messages was returned
					m_debugString = m_debugString + "\r\nServer returned Messages {";
					
					if (obj != null)
					{
						Message[] tmp_message = (Message[])obj;
						for (int x = 0; x < tmp_message.length; x++)
						{
							// Each returned message is logged as its UUID, then "->", then its
							// class name, followed by a semicolon.
							m_debugString = m_debugString + tmp_message[x].getUUID().toString() + "->" + tmp_message[x].getClass().getName() + ";";
						}
						
						m_debugString = m_debugString + "}";
					}
					
					return (Message[])obj;
				}
			}
			
			// download these files from the server
			FileListTransferTransaction tmp_obj = (FileListTransferTransaction)obj;
		
			// This constructor takes only the connection, which is enough for receiving.
			SerializedFileTranfer receive_file_obj = new SerializedFileTranfer( this._serverConnection );
			String[] file_list = null;
			
			try 
			{
				// Downloads the files described by the transaction into
				// envmetadata/transactions/receive and returns their list. It must finish before
				// the message is fetched, because the list is attached to that message.
				file_list = receive_file_obj.receiveThisFileListFromServer( "envmetadata" + File.separator + "transactions" + File.separator + "receive", tmp_obj ); 
			} 
			catch (IOException e) 
			{
				// log the error
				EMFLogger _log = EMFLogger.getInstance("EMF_CATEGORY");
				// On an IOException the error is logged, the server is told through
				// sendFileTransferIOError, and the caller gets null rather than an exception.
				_log.error(e.toString());
				
				// seems like there was an IO exception let us go ahead an notify the server about this error
				sendFileTransferIOError( message, tmp_obj._iTransactionID, e.toString() );
				return null;
			}
			catch (BaseEMFException e3) {
				e3.printStackTrace();
				throw e3;
			}
			
			
			// go ahead and create this object name here
			String message_source = message.getMessageSource();
			ObjectName message_source_object_name = null;
			
			try 
			{
				// The message source string becomes the client ObjectName that the next post
				// identifies itself with. If it is malformed, the method returns null.
				message_source_object_name = new ObjectName( message_source ) ;
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				return null;
			}
			
			// A second post, keyed by the same transaction ID, fetches the message that goes with
			// the downloaded files.
			Message msg_from_server = getJustTheSerializedMessageFromServer( message_source_object_name, tmp_obj._iTransactionID );
			SerializedFileCommand serialized_file_cmd = null;
		
			try 
			{
				// The command must be a SerializedFileCommand. A different type or a null command
				// is caught below and produces null. The local file list is attached before the
				// message is handed back.
				serialized_file_cmd = (SerializedFileCommand)msg_from_server.getCommand();
				serialized_file_cmd.setFileList( file_list );
				
				// traditionally you would return a message[] array back to the Command framework so that it can
			    // determine the network router associated with the ones
				// hence the single message is wrapped in a Message[] array
				Message[] ret_value = new Message[1];
				// The single message is wrapped in an array so this path returns the same type as
				// the plain Message[] reply.
				ret_value[0] = msg_from_server;	 
				
				m_debugString = m_debugString + "\r\nServer returned Messages {";
				m_debugString = m_debugString + ret_value[0].getUUID().toString() + "->" + ret_value[0].getClass().getName();
				m_debugString = m_debugString + "}";
				
				return ret_value;
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				return null;
			}
		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
		finally 
		{
			// This block runs on every exit, including early returns and the transaction branch,
			// so m_debugString is logged whenever debugflag is true.
			if (debugflag == true)
			{
				EMFLogger _log = EMFLogger.getInstance("EMF_CATEGORY");
				_log.info(m_debugString);
			}
		}
	}
	

	/**
	 * Posts MSGINTRANSACTION so the server pairs this message with the files already uploaded
	 * under iTransactionID. It handles replies the same way handleMessage does. The difference is
	 * that an IOException while downloading is not reported to the server; it becomes a
	 * BaseEMFException through the outer catch.
	 */
	private Message[] sendMessageAsPartOfTransaction(int iTransactionID,
			Message message, int iHeartBeatInterval,Object uuid_arr_or_string) throws BaseEMFException 
	{
		// encode the transaction id as part of the call as well
		HashMap arguments = new HashMap();
		Integer heartBeatInterval = new Integer( iHeartBeatInterval );
		Integer transaction_id = new Integer( iTransactionID );
		
		// need to get the source property of the message as an ObjectName
		String message_source_on = message.getMessageSource() ;
		ObjectName message_source_object_name = null;
		
		try 
		{
			// A malformed source is only printed. The null ObjectName is then passed to
			// getJustTheSerializedMessageFromServer if a download follows.
			message_source_object_name = new ObjectName( message_source_on ) ;
		} 
		catch (MalformedObjectNameException e3) 
		{
			e3.printStackTrace();
		}
		
		Message.makeMessageFromCommand( message_source_object_name, Server.getName(), null);
		
		arguments.put("OPERATION", "MSGINTRANSACTION") ;
		arguments.put("TRANSACTIONID", transaction_id);
		arguments.put("MESSAGE", message);
		arguments.put("UUID_ARRAY", uuid_arr_or_string);
		arguments.put("HEARTBEAT_INTERVAL", heartBeatInterval);	
		
		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
			
			// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			// here we should delete the directory where all the files sent to the server were located
			// as they are no longer needed at this point
			// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			DirectoryUtils.deleteDirectoryAndAllFilesInIt( "envmetadata" + File.separator + "transactions" + File.separator + "send" );
			
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
		
			if (obj instanceof String)
			{
				// have to see if we have just returned a null value
				String tmp_str = (String)obj;
				// A "NULL" reply yields null. Other strings are rejected by the checks below.
				if (tmp_str.compareTo("NULL") == 0)
				{
					// the server returned a null value
					return null;
				}
				//  else just continue looking to see if it is a transaction object envelope
			}
			if (( obj instanceof FileListTransferTransaction ) == false)
			{
				if (( obj instanceof Message[] ) == false)
				{
					throwUnexpectedResultsException("ObjectName", obj);
				}
				else
				{
					// a regular array of messages was returned
					m_debugString = m_debugString + "\r\nServer returned Messages {";
					
					if (obj != null)
					{
						Message[] tmp_message = (Message[])obj;
						for (int x = 0; x < tmp_message.length; x++)
						{
							m_debugString = m_debugString + tmp_message[x].getUUID().toString() + "->" + tmp_message[x].getClass().getName() + ";";
						}
						
						m_debugString = m_debugString + "}";
					}
					
					return (Message[])obj;
				}
			}
			
			// download these files from the server
			FileListTransferTransaction tmp_obj = (FileListTransferTransaction)obj;
			
			
			SerializedFileTranfer receive_file_obj = new SerializedFileTranfer( this._serverConnection );
			String[] file_list = null;
			
				// With no local catch here, an IOException goes to the outer handler and is
				// rethrown as a BaseEMFException.
				file_list = receive_file_obj.receiveThisFileListFromServer( "envmetadata" + File.separator + "transactions" + File.separator + "receive", tmp_obj ); 
			
			// This fetches the message for the downloaded files in the same way handleMessage
			// does, keyed by the transaction ID from the reply.
			Message msg_from_server = getJustTheSerializedMessageFromServer( message_source_object_name, tmp_obj._iTransactionID );
			SerializedFileCommand serialized_file_cmd = null;
		
			try 
			{
				serialized_file_cmd = (SerializedFileCommand)msg_from_server.getCommand();
				serialized_file_cmd.setFileList( file_list );
				
				// traditionally you would return a message[] array back to the Command framework so that it can
			    // determine the network router associated with the ones
				// hence the single message is wrapped in a Message[] array
				Message[] ret_value = new Message[1];
				ret_value[0] = msg_from_server;				
				// The single message goes back wrapped in an array, just as in handleMessage.
				// Unlike handleMessage, nothing is added to the debug text for it.
				return ret_value;
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				return null;
			}
				
		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
	}
	
	/* 
	 * This method just returns the serialized message for SerializedFileCommand requests
	 * */
	private Message getJustTheSerializedMessageFromServer(ObjectName clientObjectName, int iTransactionId) throws BaseEMFException 
	{
		// pass the client object name to the server so that it knows which command to send back for that client 
		Integer transactionID = new Integer( iTransactionId );
		// The message is built with a null command, so the server can identify the client only by
		// the source name and the TRANSACTIONID.
		Message message_object = Message.makeMessageFromCommand( clientObjectName, Server.getName(), null );
		HashMap arguments = new HashMap();
		
		arguments.put("OPERATION", "GETSERIALIZEDFILEMESSAGE") ;
		arguments.put("TRANSACTIONID", transactionID);
		arguments.put("MESSAGE", message_object);
				
		String base64_encoded_data_from_server = null;
		
		try 
		{
			try 
			{
				// A failed post prints its trace and is rethrown unchanged.
				base64_encoded_data_from_server = _serverConnection.postData( arguments );
			} 
			catch (BaseEMFException e2) 
			{
				e2.printStackTrace();
				throw e2;
			}
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			
			// now we have the decoded object lets cast to the desired type
			if (( obj instanceof Message ) == false)
			{
				// Unlike the other methods, this one does not forward a String error reply. Every
				// non-Message reply gets the same fixed text.
				throw new BaseEMFException( "unexpected return type from server", null );
			}
		
			return (Message)obj;

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
		
	}
	
	/**
	 * Posts QUERY with the pattern. The reply must be a Set, or a String that is forwarded as an
	 * error.
	 */
	public Set query(ObjectName sPatternString, QueryExp filter)
			throws BaseEMFException 
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		
		arguments.put("OPERATION", "QUERY") ;
    arguments.put("PATTERN", sPatternString);

		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			
			// now we have the decoded object lets cast to the desired type
			if (( obj instanceof Set ) == false)
			{
				throwUnexpectedResultsException("Set", obj);
			}
		
			return (Set)obj;

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
		
	}
	
	/**
	 * The decoded reply is returned with no type check, so a server error string comes back to the
	 * caller as an ordinary object.
	 */
	public Object getObject(ObjectName onObjectName) throws BaseEMFException,
			BaseEMFException
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		
		arguments.put("OPERATION", "GETOBJECT") ;
    arguments.put("OBJECTNAME", onObjectName);

		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
		
		
			try 
			{
				Object obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			
				return obj;
				
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
	}
	
	/**
	 * Same shape as getObject, but under GET_INST_OF_ENV. Whatever object the server sends back is
	 * returned as is.
	 */
	public Object getInstanceOfEnvironment(ObjectName onObjectName)
			throws BaseEMFException 
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		
		arguments.put("OPERATION", "GET_INST_OF_ENV" ) ;
    arguments.put("OBJECTNAME", onObjectName);

		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
		
		
			try 
			{
				Object obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			
				return obj;
				
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
	}
	
	/**
	 * Sends the GUID and the boxed option. A reply that is not a Boolean, such as an error string,
	 * yields false instead of an exception.
	 */
	public boolean issueRecrawlToAllPeersWithGUID(String sGUID, int iOption)
			throws BaseEMFException 
	{
		// we need to put the arguments into a map and send them in a 
		// HTTP POST to the servlet 
		HashMap arguments = new HashMap();
		
		arguments.put("OPERATION", "HTTP_STR_OP_ISSUERECRAWLFORGUID") ;
    arguments.put("GUID", sGUID);
    arguments.put("RECRAWL_REVALIDATE_OPTION", new Integer(iOption));

		String base64_encoded_data_from_server = null;
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
		
		
			try 
			{
				Object obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
				
				if (( obj instanceof Boolean ) == false)
				{
					return false;
				}
				else
				{
					Boolean boolObj = (Boolean)obj;
					return boolObj.booleanValue();
				}
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			

		} 
		catch (IOException e) 
		{
			// problem with the serialization? 
			throw new BaseEMFException( "IO Exception. Error in serialization", e );
		}
	}
	
	/**
	 * Never throws. Any exception, including a failed post, yields false, and true comes back only
	 * when the server replies with the exact string "NULL".
	 */
	private boolean sendFileTransferIOError(Message m, int iTransactionId, String strErrorInFileTransfer) 
	{
		HashMap arguments = new HashMap();
		Integer transactionID = new Integer( iTransactionId );
		
		String base64_encoded_data_from_server = null;
		
		ObjectName on =null;
		try 
		{
			// If the source is malformed, the trace is printed and OBJECTNAME is sent as null.
			on = new ObjectName(m.getMessageSource());
		}
		catch (MalformedObjectNameException e2) 
		{
			e2.printStackTrace();
		}
		
		// the client deletes the received files so the transfer can start again
		DirectoryUtils.deleteDirectoryAndAllFilesInIt( "envmetadata" + File.separator + "transactions" + File.separator + "receive" );
		
		arguments.put("OPERATION", "ERROR_IN_FILE_TRANSFER") ;
		arguments.put("TRANSACTIONID", transactionID);
		arguments.put("OBJECTNAME", on);
		arguments.put("ERRORSTRING", strErrorInFileTransfer);
		
		try 
		{
			base64_encoded_data_from_server = _serverConnection.postData( arguments );
			
			// we got something back from the server lets attempt decoding it
			Object obj = null;
			try 
			{
				obj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
			} 
			catch (ClassNotFoundException e1) 
			{
			throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			
		
			if (( obj instanceof String ) == false)
			{
				return false;
			}
			else
			{
				// success is signalled by the string "NULL"
				String tmp_str = (String)obj;
				if (tmp_str.compareTo("NULL") != 0)
					return false;
				
				return true;
			}	
		} 
		catch (Exception e) 
		{
			// problem with the serialization? 
			// or we just cannot successfully contact the server with the exception
			return false;
		}
	}


	/**
	 * The key looked up in configuration.properties.
	 */
	private static final String CHUNKSIZE = "chunksize"; 
	/**
	 * 1048576 is 1024 × 1024 bytes.
	 */
	private static final int CHUNKSIZE_DEFAULT = 1048576; // default to 1MB
	/**
	 * Set by the constructor and passed to SerializedFileTranfer as the upload piece size.
	 */
	int _chunksize = 0;
	/**
	 * Debug text rebuilt by each handleMessage call and extended by
	 * sendMessageAsPartOfTransaction. It is public, so it can be read after a call.
	 */
	public String m_debugString = "";
	/**
	 * The finally block in handleMessage logs m_debugString only when this is true.
	 */
	private boolean debugflag = false;
}
