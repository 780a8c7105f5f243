/*
 * Groups the per-file progress records of one transaction and reports whether every file is
 * complete. The first constructor creates one fresh entry per file name, in list order. The second
 * takes the given arrays as they are. Updates find the first entry whose name exactly matches and
 * forward the call to it. createThisObjectForPeer builds a copy with the same names, ids and chunk
 * totals, but with progress reset. Methods lock both the instance and a static mutex that every
 * instance shares.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import java.io.Serializable;

/**
 * Measures the progress of all the files transferred by one "sendfiles" call.
 * All methods here are synchronized to prevent concurrent access to the data.
 */
public class FileListTransferTransaction implements Serializable {


	private static final long serialVersionUID = 2690000517882628979L;

	public int _iTransactionID;

	public FileEntityTransferTransaction[] _fileEntityTransactionList;
	public String[] _fileList;

	public FileListTransferTransaction(String[] fileList,int iTransactionID) {
		_fileList = fileList;
		// Entry i belongs to file i. If a name appears twice, lookups by name only ever reach the
		// first of them.
		_fileEntityTransactionList = new FileEntityTransferTransaction[fileList.length];
		for(int iCount=0;iCount<_fileList.length;iCount++) {
			_fileEntityTransactionList[iCount]= new FileEntityTransferTransaction(_fileList[iCount],iTransactionID);
		}
		_iTransactionID = iTransactionID;
	}

	/**
	 * The arrays are adopted by reference and not checked to be the same length.
	 */
	public FileListTransferTransaction(Integer TransactionID,String[] fileList,FileEntityTransferTransaction[] transList) {
		_fileEntityTransactionList = transList;
		_iTransactionID = TransactionID.intValue();
		_fileList = fileList;
	}

	public synchronized Integer getIntegerTransactionID() {
		return new Integer(_iTransactionID);
	}

	public synchronized FileEntityTransferTransaction[] getFileEntityTransactionList() {
		return _fileEntityTransactionList;
	}

	public synchronized String[] getFileList() {
		return _fileList;
	}

	public synchronized void setIntegerTransactionID(Integer transactionid) {
		_iTransactionID = transactionid.intValue();
	}

	public synchronized void setFileEntityTransactionList(
		FileEntityTransferTransaction[] fett) {
		this._fileEntityTransactionList = fett;
	}

	public synchronized void setFileList(String[] filelist) {
		this._fileList = filelist;
	}

	public static Object mutex = new Object();

	public synchronized void setTotalFileChunks(String fileName,int iTotalChunks) {
		synchronized(mutex) {
			FileEntityTransferTransaction correct_entiry = null;
			for(int iCount=0;iCount<_fileEntityTransactionList.length;iCount++) {
				// compareTo returning 0 means an exact, case-sensitive match. A name that is not
				// in the list is ignored without an error.
				if (_fileEntityTransactionList[iCount].getFileName().compareTo(fileName)==0) {
					correct_entiry = _fileEntityTransactionList[iCount];
					break;
				}
			}
			if (correct_entiry != null) {
				correct_entiry.setTotalChunks(iTotalChunks);
			}
		}
	}

	public synchronized void incrementFileChunk(String fileName) {
		synchronized(mutex) {
			FileEntityTransferTransaction correct_entiry = null;
			for(int iCount=0;iCount<_fileEntityTransactionList.length;iCount++) {
				if (_fileEntityTransactionList[iCount].getFileName().compareTo(fileName)==0) {
					correct_entiry = _fileEntityTransactionList[iCount];
					break;
				}
			}
			if (correct_entiry != null) {
				correct_entiry.incrementLastReceivedChunk();
			}
		}
	}

	/**
	 * An empty list counts as complete.
	 */
	public synchronized boolean isThisTransactionComplete() {
		synchronized(mutex) {
			for(int iCount=0;iCount<_fileEntityTransactionList.length;iCount++) {
				if (_fileEntityTransactionList[iCount].getCompletionStatus() == false) {
					return false;
				}
			}
			return true;
		}
	}

	public synchronized FileListTransferTransaction createThisObjectForPeer() {
		synchronized(mutex) {
			// The copy shares this object's _fileList array. Totals are copied by index, which
			// relies on entry i lining up with file i.
			FileListTransferTransaction ret_vaue = new FileListTransferTransaction(_fileList,_iTransactionID);
			FileEntityTransferTransaction[] ret_objs_entity_list = ret_vaue._fileEntityTransactionList;
			for(int iCount=0;iCount<ret_objs_entity_list.length;iCount++) {
				ret_objs_entity_list[iCount]._iTotalChunks = _fileEntityTransactionList[iCount]._iTotalChunks;
				ret_objs_entity_list[iCount]._iTransactionID = _fileEntityTransactionList[iCount]._iTransactionID;
				ret_objs_entity_list[iCount]._completionStatus = false;
				ret_objs_entity_list[iCount]._iLastReceivedChunk = 0;
			}
			return ret_vaue;
		}
	}

	/**
	 * Lists the getter names in the same order as the second constructor's parameters: transaction
	 * id, file list, entry list.
	 */
	public static String[] getConstructorsGetters() {
		String[] ret_value = {"IntegerTransactionID","FileList","FileEntityTransactionList"};
		return ret_value;
	}

}
