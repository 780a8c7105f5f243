/*
 * Moves files between this client and a server as numbered chunks over HTTP POST, and also stores
 * and reads those chunks on the server side. Each request is a HashMap whose OPERATION key picks
 * the action. Each reply is a base64 string that decodes back into an object. An upload builds one
 * FileChunker per file, asks the server for a transaction id, then posts each chunk with up to
 * three attempts. A download asks for chunks 1..n of each file and appends them in that order to a
 * fresh file under the transaction directory. The instance methods lock both the instance and the
 * shared static mutex, so transfers on any instance in the JVM run one at a time.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.commands.SerializedFileCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.DirectoryUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Hashtable;

/***
 * @purpose Provides utilities to transfer files in chunks ( and reconstruct them back
 * 		) from the server by means of HTTP POST
 */
public class SerializedFileTranfer
{
	public SerializedFileTranfer( EMFHttpConnection serverConnection )
	{
		_serverConnection = serverConnection;
	}
	
	/**
	 * Needed before sendFileChunksToServer, because only this constructor fills _fileList and
	 * _table. If the same path appears twice in the list, the Hashtable keeps only the last
	 * chunker, and both entries of _fileList later share it.
	 */
	public SerializedFileTranfer( Message msg, String outputDir, int iChunkSize,
								 	EMFHttpConnection serverConnection ) 
								throws BaseEMFException
	{
		if ( doesThisMessageContainSerializedFileCommand( msg ) == false )
			throw new BaseEMFException( "Not an instance of SerializedFileCommand", null );
			
		_serverConnection = serverConnection;
		_msg = msg;
		_table = new Hashtable();
		
		// The cast is safe only because of the check above, which rejects messages whose command
		// is not a SerializedFileCommand.
		SerializedFileCommand cmd = (SerializedFileCommand) msg.getCommand();
		String fileList[] = cmd.getFileList();
		
		for ( int iCount = 0; iCount < fileList.length; iCount++ )
		{
			FileChunker chunker = new FileChunker( fileList[iCount],
											outputDir, iChunkSize );
			_table.put( fileList[iCount], chunker );
		}
		_fileList = fileList;
	}
	

	/***
	 * @purpose Sends the file list to the server. The server in turn
	 * 			prepares all the chunks of the file and numbers each
	 * 			of them with a unique id. This unique id is passed
	 * 			back as an Integer and can be used to identify and fetch
	 * 			the chunks of data back from the server one at a time
	 * 			using the returned id
	 */
	synchronized public Integer getTransactionIDFromServer()
							throws BaseEMFException
	{
		synchronized( mutex )
		{
			HashMap map = new HashMap();
			// Only base names go to the server, so "/a/b/report.txt" is sent as "report.txt".
			// Files with equal names in different directories therefore look the same to the
			// server.
			String for_server[] = new String[_fileList.length];
			
			for ( int iCount = 0; iCount < _fileList.length; iCount++ )
			{
				File f = new File( _fileList[iCount] );
				for_server[iCount] = f.getName();
			}
			map.put( "OPERATION", "GETTRANSACTIONID" );		
			map.put( "FILELIST", for_server );
			String base64_encoded_data_from_server = null;
	
			try
			{
				base64_encoded_data_from_server = _serverConnection.postData( map );
				Object decodedObj = null;
				try
				{
					decodedObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(
																base64_encoded_data_from_server );
				}
				catch ( ClassNotFoundException e1 )
				{
					throw new BaseEMFException( "ClassNotFoundException while decoding", null );
				}
				
				// The decoded reply is handed to throwUnexpectedResultsException unless it is an
				// Integer.
				if ( decodedObj instanceof Integer == false )
					ServerProxy.throwUnexpectedResultsException( "ObjectName", decodedObj );
			
				return (Integer) decodedObj;
			}
			catch ( java.io.IOException e )
			{
				throw new BaseEMFException( "IO Exception. Error in serialization", e );
			}
		}
		
	}
	

	synchronized public String[] receiveThisFileListFromServer( String outputdir, 
									FileListTransferTransaction file_list_obj )
				throws java.io.IOException, BaseEMFException
	{
		synchronized( mutex )
		{
			// The transaction id names the output subdirectory, and every GETCHUNK request carries
			// it.
			int iTransactionID = file_list_obj._iTransactionID;
			FileEntityTransferTransaction[] fileEntityTransactionList = file_list_obj._fileEntityTransactionList;
			String[] ret_value = new String[fileEntityTransactionList == null ? 0 : fileEntityTransactionList.length];
	
			Integer int_transaction_obj = new Integer( iTransactionID );
			String trans_dir_name = outputdir + File.separator + 
				new Integer( iTransactionID).toString();
				
			File trans_dir = new File( trans_dir_name );
			// Removing an earlier copy of this transaction's directory matters because chunks are
			// appended. Old content would otherwise stay in front of the new bytes.
			if ( trans_dir.exists() == true )
				DirectoryUtils.deleteDirectoryAndAllFilesInIt( trans_dir_name );
			
			if ( fileEntityTransactionList != null )
			for ( int iFileCount = 0; iFileCount < fileEntityTransactionList.length; iFileCount++ )
			{
				String next_file_name = fileEntityTransactionList[iFileCount]._fileName;
				int iNumberOfChunks = fileEntityTransactionList[iFileCount]._iTotalChunks;
				
				String next_dir_forfile_name = outputdir + File.separator + 
											 new Integer( iTransactionID).toString() +
												File.separator + next_file_name;
				
				File new_dir = new File( next_dir_forfile_name );
				// Both the per-file directory and the file inside it must resolve to paths under
				// the transaction directory. A name such as "../x" fails the canonical-path test
				// and aborts the whole download with an IOException.
				if ( isWithinDirectory( trans_dir, new_dir ) == false ||
					 isWithinDirectory( trans_dir, new File( new_dir, next_file_name ) ) == false )
					throw new IOException( "Invalid file name " + next_file_name );
				if ( new_dir.exists() == true )
					DirectoryUtils.deleteDirectoryAndAllFilesInIt( next_dir_forfile_name );
				new_dir.mkdirs();
						
				// Chunk numbers start at 1. They are requested in order because each chunk is
				// appended at the current end of the file.
				for ( int iChunkCount = 0; iChunkCount < iNumberOfChunks; iChunkCount++ )
				{
					Integer next_chunk_number_obj = new Integer( iChunkCount + 1 );
					Object from_server = receiveNextChunkFromServer( int_transaction_obj, 
									next_file_name,	next_chunk_number_obj );
					
					if ( from_server instanceof byte[] )
					{
						byte byte_array_from_server[] = (byte[]) from_server;
						String file_in_recreation = next_dir_forfile_name + File.separator +
											next_file_name;
						
						// The result keeps the path of each rebuilt file, outputdir/id/name/name.
						// The entry stays null when a file reports zero chunks.
						if ( ret_value[iFileCount] == null )
							ret_value[iFileCount] = new String( file_in_recreation );
							
						RandomAccessFile outputfile = new RandomAccessFile( file_in_recreation, "rw" );
						// Seeking to the current length turns this "rw" open into an append. The
						// first chunk starts at 0 because the directory was just recreated.
						long iFileLength = outputfile.length();
						outputfile.seek( iFileLength );
						outputfile.write( byte_array_from_server );
						outputfile.close();
					}
					else
					{
						// Any reply that is not a byte array, including the null returned when the
						// POST fails, is reported here.
						ServerProxy.throwUnexpectedResultsException(
								"Did not recieve chunk " + ( iChunkCount + 1 ), "from server" );
					}
				}
			}
			return ret_value;
		}
	}
	
	/***
	 * @purpose Sends chunks of data ( file parts ) to the server one at a time
	 * 		   by means of HTTP post.
	 */
	synchronized public boolean sendFileChunksToServer() throws java.io.IOException,
														  BaseEMFException
	{
		synchronized( mutex )
		{
			// Every call gets a new transaction id and records it for getTransactionID. Calling
			// this twice uploads everything again under a second id.
			Integer intTransactionObject = getTransactionIDFromServer();
			_iTransactionID = intTransactionObject.intValue();
			
			for ( int iCount = 0; iCount < _fileList.length; iCount++ )
			{
				String just_file_name = new File( _fileList[iCount] ).getName();
	
				FileChunker chunker = (FileChunker) _table.get( _fileList[iCount] );
				System.out.println( "Uploading file " + just_file_name + " to server" );
				System.out.println( "**************************************************" );
	
				int iNumberOfChunksForthsFile = chunker.getNumberOfChunks();
				
				for ( int iFileChunkNumber = 0; iFileChunkNumber < iNumberOfChunksForthsFile;
														iFileChunkNumber++ )
				{
					Integer currentChunkNumber = new Integer( iFileChunkNumber+1 );
					Integer totalNumberOfChunks = new Integer( chunker._iTotalNumberOfChunks );
		
					File f = chunker.getThisFileChunk ( iFileChunkNumber + 1 );
			
					// The whole chunk is read into memory, so its size must fit in an int. A
					// single read must return every byte, or the upload stops.
					int iFileSize = (int) f.length();
					byte file_contents[] = new byte[iFileSize];
		
					FileInputStream fis = new FileInputStream( f );
					int iNumberOfBytesRead = fis.read( file_contents );
					fis.close();
					
					if ( iFileSize != iNumberOfBytesRead )
						throw new BaseEMFException( "Not all bytes read for streaming", null );
		
					int iNumberOfItersWithCurrentChunk = 0;
		
					// Each chunk gets at most MAX_ITERATIONS_FOR_ONE_CHUNK posts. A "SUCCESS"
					// reply breaks out early. With "FAILURE" three times, the counter ends at 3
					// and the exception below fires. With "SUCCESS" on the second try, it ends at
					// 1.
					for ( ; iNumberOfItersWithCurrentChunk < MAX_ITERATIONS_FOR_ONE_CHUNK; 
											iNumberOfItersWithCurrentChunk++ )
					{
						Object from_server = sendThisChunkToServer( intTransactionObject, 
														just_file_name, currentChunkNumber,
														totalNumberOfChunks, file_contents );
			
						// A failed POST makes sendThisChunkToServer return null, which also lands
						// in this branch.
						if ( from_server instanceof java.lang.String == false )
						{
							ServerProxy.throwUnexpectedResultsException( "ObjectName", from_server );
							continue;
						}
			
						String str_from_server = (String) from_server;
			
						if ( str_from_server.compareTo( "SUCCESS" ) == 0 )
							break;
						else
							if ( str_from_server.compareTo( "FAILURE" ) == 0 )
								continue;
							else
							{
								ServerProxy.throwUnexpectedResultsException( "ObjectName", from_server );
								continue;
							}
					}
					if ( iNumberOfItersWithCurrentChunk == MAX_ITERATIONS_FOR_ONE_CHUNK )
						throw new BaseEMFException( "Unable to send the file chunk after repeated " +
												"attempts. Aborting", null );
				}
			}
			return true;
		}
	}
	
	/**
	 * Posts one chunk with its file name, 1-based number and total count. Connection errors are
	 * printed and returned as null rather than thrown, so the caller treats them as a bad reply.
	 */
	synchronized private Object sendThisChunkToServer( 
									Integer transactionID, 
									String fileName, 
									Integer iCurrentChunkNumber,
									Integer iTotalNumberOfChunks,
									byte filecontents[] ) throws BaseEMFException
	{
		synchronized( mutex )
		{
			HashMap map = new HashMap();
			map.put( "OPERATION", "FILECHUNKING" );		
			map.put( "TRANSACTIONID", transactionID );
			map.put( "CURRENTFILENAME", fileName );
			map.put( "CURRENTCHUNKNUMBER", iCurrentChunkNumber );
			map.put( "TOTALNUMBEROFCHUNKS", iTotalNumberOfChunks );
			map.put( "FILECONTENTS", filecontents );
	
			String base64_encoded_data_from_server = null;
	
			try
			{
				try
				{
					base64_encoded_data_from_server = _serverConnection.postData( map );							
					
					System.out.println( "Successfully sent chunk number" + 
								iCurrentChunkNumber + " for file " + fileName );
				}
				catch ( BaseEMFException e2 )
				{
					e2.printStackTrace();
					return null;
				}
				
				Object decodedObj = null;
				try
				{
					decodedObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(
																base64_encoded_data_from_server );
				}
				catch ( ClassNotFoundException e1 )
				{
					throw new BaseEMFException( "ClassNotFoundException while decoding", null );
				}
				
				return decodedObj;
			}
			catch ( java.io.IOException e )
			{
				throw new BaseEMFException( "IO Exception. Error in serialization", e );
			}
		}
	}

	/**
	 * Requests one chunk with GETCHUNK and returns the decoded object, expected to be a byte
	 * array. A failed POST is printed and returned as null.
	 */
	synchronized public Object receiveNextChunkFromServer( 
									Integer iTransactionID,
									String file_name,
									Integer iChunkNumber )
								throws BaseEMFException, java.io.IOException
	{
		synchronized( mutex )
		{
			HashMap map = new HashMap();
			map.put( "OPERATION", "GETCHUNK" );		
			map.put( "TRANSACTIONID", iTransactionID );
			map.put( "CURRENTFILENAME", file_name );
			map.put( "CURRENTCHUNKNUMBER", iChunkNumber );
			String base64_encoded_data_from_server = null;
	
			try
			{
				base64_encoded_data_from_server = _serverConnection.postData( map );							
			}
			catch ( BaseEMFException e2 )
			{
				e2.printStackTrace();
				return null;
			}
			
			Object decodedObj = null;
			try
			{
				decodedObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(
															base64_encoded_data_from_server );
									
				System.out.println( "Received chunk number " + iChunkNumber.intValue() +
								" for file " + file_name );
			}
			catch ( ClassNotFoundException e1 )
			{
				throw new BaseEMFException( "ClassNotFoundException while decoding", null );
			}
			
			return decodedObj;
		}
	}
	
	/**
	 * Static synchronized methods lock the class object, not mutex, so they do not wait for a
	 * running transfer.
	 */
	synchronized static public boolean doesThisMessageContainSerializedFileCommand( Message msg )
	{
		ICommand cmd = msg.getCommand();
		
		return ( cmd instanceof SerializedFileCommand );
	}


	/***
	 * @purpose Reads one stored chunk of a file of a transaction
	 * @return the chunk contents, or null if the chunk does not exist
	 */
	synchronized static public byte[] GetFileChunk( String servletcontext, int transactionid,
				String filename, Integer integer_chuncknbr )
	{
		// Chunks are stored on the server as
		// servletcontext/envmetadata/transactions/<id>/<filename>/<chunk number>.
		File transactionDir = new File( servletcontext + File.separator + "envmetadata" +
			File.separator + "transactions" + File.separator + transactionid );
		File f = new File( servletcontext + File.separator + "envmetadata" +
			File.separator + "transactions" + File.separator + transactionid +
			File.separator + filename + File.separator + integer_chuncknbr.toString() );
		
		// The check is made on the file-name directory, so a filename that climbs out of the
		// transaction directory gives null, the same as a missing chunk.
		if ( isWithinDirectory( transactionDir, f.getParentFile() ) == false )
			return null;
		
		if ( f.exists() == false )
			return null;
			
		// readFully fills exactly the file length and throws if the file is shorter, which is
		// caught below and returned as null.
		int iFileSize = (int) f.length();
		byte[] byteArray = new byte[iFileSize];
		
		try
		{
			DataInputStream in = new DataInputStream( new FileInputStream( f ) );
			in.readFully( byteArray );
			in.close();
		}
		catch ( FileNotFoundException e )
		{
			e.printStackTrace();
			return null;
		}
		catch ( IOException e1 )
		{
			e1.printStackTrace();
			return null;
		}
		return byteArray;
	}

	/***
	 * @purpose Stores one received chunk of a file of a transaction
	 * @return true once the chunk is written, false if it could not be stored
	 */
	synchronized static public boolean CopyFileChunk( String servletcontext, int transactionid,
				String filename, byte filecontent[], Integer integer_current_chuncknbr )
	{
		File transactionDir = new File( servletcontext + File.separator + "envmetadata" +
			File.separator + "transactions" + File.separator + transactionid );
		// Here f is the per-file directory. The chunk itself is written inside it, under its
		// number.
		File f = new File( servletcontext + File.separator + "envmetadata" +
			File.separator + "transactions" + File.separator + transactionid +
			File.separator + filename );

		if ( isWithinDirectory( transactionDir, f ) == false )
		{
			System.out.println( "Invalid file name " + filename );
			return false;
		}

		// mkdirs creates the transaction and file directories on the first chunk. Its result is
		// not checked, so a failure shows up when the stream is opened.
		if ( f.exists() == false )
			f.mkdirs();
			
		FileOutputStream out;
		try
		{
			// Opening a FileOutputStream truncates the file, so sending the same chunk number
			// again replaces the earlier bytes.
			out = new FileOutputStream( f.getAbsolutePath() + File.separator + 
						integer_current_chuncknbr.toString() );

			out.write( filecontent );
			out.flush(); 
			out.close();
		}
		catch ( FileNotFoundException e )
		{
			e.printStackTrace();
			return false;
		}
		catch ( IOException e1 )
		{
			e1.printStackTrace();
			return false;
		}
		return true;
	}
	
	synchronized public int getTransactionID()
	{
		return _iTransactionID;
	}
	
	/**
	 * Compares canonical paths after adding a trailing separator to the base. With base "/out/7",
	 * the target "/out/71/x" is rejected, and so is "/out/7" itself. Only paths strictly inside
	 * the base pass. Failure to resolve a path counts as outside.
	 */
	private static boolean isWithinDirectory( File baseDir, File target )
	{
		try
		{
			String basePath = baseDir.getCanonicalPath();
			if ( basePath.endsWith( File.separator ) == false )
				basePath = basePath + File.separator;
			return target.getCanonicalPath().startsWith( basePath );
		}
		catch ( IOException e )
		{
			return false;
		}
	}
	
	/**
	 * Static and public, so every instance, and any other code holding it, shares this one lock
	 * with the transfer methods.
	 */
	public static Object mutex = new Object();
	private Message _msg;
	/**
	 * Maps each full path from _fileList to the FileChunker that splits that file.
	 */
	Hashtable _table;
	EMFHttpConnection _serverConnection;
	String _fileList[];
	private final int MAX_ITERATIONS_FOR_ONE_CHUNK = 3;
	/**
	 * Left at 0 until sendFileChunksToServer stores the id from the server.
	 */
	private int _iTransactionID;
}
