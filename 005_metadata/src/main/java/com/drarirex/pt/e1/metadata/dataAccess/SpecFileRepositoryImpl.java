package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccessFile;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessBase;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecLocation;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.fileAccess.FileRepository;
import com.drarirex.pt.e1.metadata.fileAccess.ReadRepository;
import com.drarirex.pt.e1.metadata.fileAccess.WriteRepository;

/**
 * A repository of specs located on a server.
 *
 */
public class SpecFileRepositoryImpl implements JDESpecAccessFile {

	/**
	 * (Static) Implementation of the logging interface.
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecFileRepositoryImpl.class.getName());
	/**
	 * Handles the mechanics of i/o.
	 */
	private FileRepository fileRep;
	
	/**
	 * Constructor.  Creates an instance of the correct implementation of
	 * FileRepository.
	 * 
	 * @param path the local file system path to a repository 
	 * @param mode a JDESpecManager.AccessMode value
	 * @throws JDESpecException
	 */
	public SpecFileRepositoryImpl(String path, 
								  JDESpecManager.AccessMode mode) 
	throws JDESpecException {
		// Only READ and WRITE are accepted. The mode fixes the FileRepository subtype, which in
		// turn decides the access class that getSpecAccess() hands out.
		if (JDESpecManager.AccessMode.READ == mode) {
			fileRep = new ReadRepository(path);
		} else if (JDESpecManager.AccessMode.WRITE == mode) {
			fileRep = new WriteRepository(path);
		} else {
			// Any other mode, null included, raises an Error rather than a JDESpecException, so
			// callers catching the checked exception will not see it.
			throw new Error("The file access mode, " + mode + ", is not supported.");
		}
	}

	/**
	 * Creates a repository opened for writing.
	 * 
	 * @param path the local file system path to a repository 
	 * @param userID who created/writing the files
	 * @throws JDESpecException
	 */
	public SpecFileRepositoryImpl(String path, String userID) throws JDESpecException {
		// This form always opens the repository for writing, with userID passed to it.
		fileRep = new WriteRepository(path, userID);
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#getLocation()
	 */
	public JdeSpecLocation getLocation() {
		// Every instance reports REMOTE, whichever mode it was opened in.
		return JdeSpecLocation.REMOTE;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#getSpecAccess(com.drarirex.pt.e1.base.metadata.types.JdeSpecType)
	 */
	public SpecAccessBase getSpecAccess(JdeSpecType type) 
	throws JDESpecException {
		if (sE1Logger.isDebug()) {
			StringBuffer debugMsg = new StringBuffer(286);
			debugMsg.append("Entering getSpecAccess for the file Repository, ");
			debugMsg.append(fileRep);
			sE1Logger.debug(25, debugMsg.toString(), null, null, null);
		}
		
		SpecAccessBase access;
		// Each call builds a new access object for the given type. All of them share this one
		// repository, so closing the repository affects every one of them.
		if (fileRep instanceof ReadRepository) {
			access = new SpecReadFileAccessImpl((ReadRepository)fileRep, type);
		} else if (fileRep instanceof WriteRepository) {
			access = new SpecWriteFileAccessImpl((WriteRepository)fileRep, type);
		} else {
			// Reachable only if fileRep is some other FileRepository type; the constructors here
			// create only ReadRepository or WriteRepository.
			throw new Error("No SpecAccessBase implementation for the FileRepository implementation, " + fileRep);
		}
		
		if (sE1Logger.isDebug()) {
			StringBuffer debugMsg = new StringBuffer(286);
			debugMsg.append("Successfully created the SpecAccessBase implementation : ");
			debugMsg.append(access);
			sE1Logger.debug(25, debugMsg.toString(), null, null, null);
		}
		
		return access;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess#close()
	 */
	public void close() {
		if (sE1Logger.isDebug()) {
			StringBuffer debugMsg = new StringBuffer(286);
			debugMsg.append("Entering SpecFileRepositoryImpl close.");
			sE1Logger.debug(25, debugMsg.toString(), null, null, null);
		}		
		
		// Closes the shared repository used by every access object returned from getSpecAccess().
		fileRep.close();
		
		if (sE1Logger.isDebug()) {
			StringBuffer debugMsg = new StringBuffer(286);
			debugMsg.append("Exiting SpecFileRepositoryImpl close.");
			sE1Logger.debug(25, debugMsg.toString(), null, null, null);
		}
	}

	/**
	 * @post $result != null
	 */
	protected FileRepository getFileRepository() {
		return fileRep;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccessFile#getPath()
	 */
	public String getPath() {
		return getFileRepository().getPath();
	}
}
