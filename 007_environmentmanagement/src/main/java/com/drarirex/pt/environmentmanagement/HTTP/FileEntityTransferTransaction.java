/*
 * Tracks how one file in a transfer transaction is being received: its name, the transaction id,
 * the expected chunk count, the chunks received so far and a completion flag.
 * getConstructorsGetters names the five boxed getters in the same order as the public
 * constructor's parameters. Increments and cleanup also lock a static mutex that every instance
 * shares.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import java.io.File;
import java.io.Serializable;

/**
 * Measures the progress of a single file transfer.
 * All methods here are synchronized, to prevent concurrent access to the data.
 */
public class FileEntityTransferTransaction implements Serializable {

	String  _fileName = null;
	int  _iTransactionID = 0;
	int _iTotalChunks = 0;
	int _iLastReceivedChunk = 0;
	boolean _completionStatus = false;


	private static final long serialVersionUID = -6606221797730814344L;

	/**
	 * Each boxed argument is unboxed, so a null for any of the four wrappers throws
	 * NullPointerException.
	 */
	public FileEntityTransferTransaction(String filename,Integer transid,Integer totalchunks,Integer lastchunk,Boolean iscompleted) {
		_fileName = filename;
		_iTransactionID = transid.intValue();
		_iTotalChunks = totalchunks.intValue();
		_iLastReceivedChunk = lastchunk.intValue();
		_completionStatus = iscompleted.booleanValue();
	}

	/**
	 * Starts with a total of 0 chunks, 0 received and not completed, so setTotalChunks must run
	 * before chunks are counted.
	 */
	FileEntityTransferTransaction(String fileName,int iTransactionID) {
		_fileName = fileName;
		_iTransactionID = iTransactionID;
	}

	public synchronized String getFileName() {
		return _fileName;
	}

	public synchronized Integer getIntegerTransactionID() {
		return new Integer(_iTransactionID);
	}

	public synchronized Integer getIntegerTotalChunks() {
		return new Integer(_iTotalChunks);
	}

	public synchronized Integer getIntegerLastReceivedChunk() {
		return new Integer(getLastReceivedChunk());
	}

	public synchronized Boolean getBooleanisCompleted() {
		return (getCompletionStatus() ? Boolean.TRUE : Boolean.FALSE);
	}

	public synchronized void setTotalChunks(int iTotalChunks) {
		_iTotalChunks = iTotalChunks;
	}

	public static Object mutex = new Object();
	public synchronized void incrementLastReceivedChunk() {
		synchronized(mutex) {
			_iLastReceivedChunk++;
			// Completion is set only when the count becomes exactly equal to the total. With a
			// total of 3, the third increment sets it. If the total is still 0, the first
			// increment reaches 1 and never matches.
			if (_iLastReceivedChunk == _iTotalChunks) {
				_completionStatus = true;
			}
		}
	}

	public synchronized int getLastReceivedChunk() {
		return _iLastReceivedChunk;
	}

	public synchronized boolean getCompletionStatus() {
		return _completionStatus;
	}

	public synchronized  boolean cleanupAllFileChunks(String envmetadatadir) {
		synchronized(mutex) {
		boolean ret_value = true;
		// Chunk numbers run from 1 to the total, which matches the file names built by
		// getPathRelativeToEnvmetadataForFileChunks.
		for(int iCount=0;iCount<_iTotalChunks;iCount++) {
			String file_name =
				FileEntityTransferTransaction.getPathRelativeToEnvmetadataForFileChunks(
					envmetadatadir,_iTransactionID,_fileName,(iCount+1));
			File f = new File(file_name);
			// Files that are already gone are skipped and do not turn the result false.
			if (f.exists()) {
				boolean tmp_value = f.delete();
				if (ret_value) {
					// once a delete has failed, keep reporting false.
					ret_value = tmp_value;
				}
			}
		}
		return ret_value;
		}
	}

	/**
	 * For example, ("/meta", 7, "a.txt", 2) gives /meta/filetransfers/7/a.txt.2 when the separator
	 * is "/".
	 */
	public static  synchronized String getPathRelativeToEnvmetadataForFileChunks(
		String envmetadatadir,int iTransactionID,String fileName,int iChunkNumber) {
		// /envmetadata/filetransfers/transactionid/filename.chunknumber
		String ret_value = envmetadatadir + File.separator + "filetransfers"+
			File.separator+ new Integer(iTransactionID).toString();
		ret_value = ret_value+File.separator+fileName+
		  "."+new Integer(iChunkNumber).toString();
		return ret_value;
	}

	public static String[] getConstructorsGetters() {
		String[] ret_value = {"FileName","IntegerTransactionID","IntegerTotalChunks",
			"IntegerLastReceivedChunk","BooleanisCompleted"};
		return ret_value;
	}

}
