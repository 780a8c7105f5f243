/*
 * Carries one or more files from the server to an agent and installs them there. The constructors
 * record the target location and step data, then hand the paths to setFileList in
 * SerializedFileCommand. On the agent, execute gets the local paths back from getFileList and may
 * convert line separators and encoding. It then backs up any existing target, copies each file to
 * outputDirectory/scriptName and sets its timestamp and permissions. Finally it sends a
 * DeployFileResponseCommand with the step name and the accumulated error code to
 * m_returnPeerAddress.
 */
package com.drarirex.pt.changeassistant.commands;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.commands.SerializedFileCommand;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.UnregisteredPeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.utils.FileUtils;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 *  This class extends the SerializedFileCommand for defining the DeployFileCommand
 *  It includes constructors and methods for setting and getting the list of files
 *  to be deployed on the client host. It also reads in the bytes from the files
 *  for transmission over the network to the client.
 */
public class DeployFileCommand extends SerializedFileCommand {
	
	/**
	 * Peer that receives the DeployFileResponseCommand once execute has handled every file.
	 */
	private ObjectName m_returnPeerAddress;
	private String[] m_fileToDeploy;
	private String m_stepName;
	private String m_outputDirectory;
	private String m_scriptName;
	private String m_MD5;
	private ObjectName m_targetPeer;
	/**
	 * Passed as the mode argument to chmod on non-Windows hosts through String.valueOf, so the int
	 * 755 becomes the string "755".
	 */
	private int m_directorySecurity;
	private String m_hostName;
	private String m_typeOfServer;
	private long m_lastModified;
	/**
	 * Null only through the first constructor, and null turns off both conversion passes in
	 * execute.
	 */
	private String m_encoding;
	/**
	 * Starts at 0 and is only ever set, never reset, during execute: 100 for a failed backup,
	 * missing source or failed copy, and 101 from validateDrive. Whatever value was set last is
	 * what the response reports.
	 */
	private int m_errorCode;
	
    static final long serialVersionUID = 124L;
    
    /**
     * Constructor 1 for DeployFileCommand. This constructor initializes
     * some member variable and calls the setFileList method for reading
     * in the file contents as byte arrays.
     */
	public DeployFileCommand( ObjectName returnPeerAddress,
							              ObjectName targetPeer,
							              String[] fileToDeploy,
							              String stepName,
							              String outputDirectory,
							              String scriptName,
							              String md5,
							              int directorySecurity,
							              String hostName,
							              String typeOfServer,
							              long lastModified) throws IOException, InterruptedException
	{
        m_returnPeerAddress = returnPeerAddress;
        m_targetPeer = targetPeer;
        m_fileToDeploy = fileToDeploy;
        m_stepName = stepName;
        m_outputDirectory = outputDirectory;
        m_scriptName = scriptName;
        m_MD5 = md5;
        m_directorySecurity = directorySecurity;
	    m_hostName = hostName;
	    m_typeOfServer = typeOfServer;
	    m_lastModified = lastModified;
	    setFileList(m_fileToDeploy);
    }
	
	public DeployFileCommand( ObjectName returnPeerAddress,
            ObjectName targetPeer,
            String[] fileToDeploy,
            String stepName,
            String outputDirectory,
            String scriptName,
            String md5,
            int directorySecurity,
            String hostName,
            String typeOfServer,
            long lastModified,
            String encoding) throws IOException, InterruptedException
	{
		m_returnPeerAddress = returnPeerAddress;
        m_targetPeer = targetPeer;
		m_fileToDeploy = fileToDeploy;
		m_stepName = stepName;
		m_outputDirectory = outputDirectory;
		m_scriptName = scriptName;
		m_MD5 = md5;
		m_directorySecurity = directorySecurity;
		m_hostName = hostName;
		m_typeOfServer = typeOfServer;
		m_lastModified = lastModified;
		m_encoding = encoding;
		// Same as the first constructor, except it also sets m_encoding, which enables the
		// conversion passes in execute.
		setFileList(m_fileToDeploy);
	}
	
    /**
     * This method is executed on the client host. It transforms the
     * byte array to the original file and then writes the file on 
     * the disk with the correct file extensions. 
     */
	public boolean execute(IPeer peer) throws BaseEMFException 
	{
		try {

			//Transform the byte array to its original file. This transformation
			//is already been done in the parent method. The byte array is saved
			//in the m_fileList[] from the parent method.
			String[] fileList = getFileList();
			
			// On any non-Windows host with an encoding given, each received file is rewritten in
			// place. A failure on one file is logged and the loop moves on to the next.
			if (OSInformation.isThisWindowsOS() == false && m_encoding != null) {
				for (int iCount=0; iCount<fileList.length; iCount++)
				{
					File f = new File(fileList[iCount]);
					f.getAbsolutePath();
					try {
						FileUtils.transfromLineSeparators(f, m_encoding);
					} catch (Exception e) {
						Logger.caught(e);
					}
				}
			}
			
			// z/OS also converts each file from ASCII to the default encoding. When both
			// conditions hold, both passes run, separators first.
			if(OSInformation.isZOS() && m_encoding != null){
				for (int iCount=0; iCount<fileList.length; iCount++)
				{
					File f = new File(fileList[iCount]);
					f.getAbsolutePath();
					try {
						FileUtils.transformASCIIToDefaultEncoding(f, m_encoding);
					} catch (Exception e) {
						Logger.caught(e);
					}
				}	
			}
			
			//Make copies from each source file to target files (depending on the type
			//of server the files are to be deployed at).
			for (int iCount=0; iCount<fileList.length; iCount++)
			{
				File f = new File(fileList[iCount]);
				//Check to see if the output directory exists or not. if the directory
				//is not present, they first have to be created before the files are transferred.
				File targetDirectory = new File(m_outputDirectory);
				// On Windows an unknown drive sets code 101 and skips this file entirely: no
				// directory is created and nothing is copied.
				if (validateDrive(targetDirectory))
				{
					if ( targetDirectory.exists() == false ) {
						targetDirectory.mkdirs();
					}					
					File targetFile = new File(m_outputDirectory + File.separator + m_scriptName);
					//Before the target file is copied, save the original file with the name 
					//"originalfile_"+counter+"_"+m_scriptName so that it can be retrived later if required.
					if (targetFile.exists())
					{
						// Finds the first unused backup name. If originalfile_1_run.sh and
						// originalfile_2_run.sh exist, counter ends at 3 and the old target is
						// saved as originalfile_3_run.sh, so earlier backups are never
						// overwritten.
						boolean fileFound = true;
						int counter = 1;
						File originalFile = null;
						while(fileFound){
							originalFile = new File(m_outputDirectory + File.separator + "originalfile_" + counter + "_" + m_scriptName);
							fileFound = originalFile.exists();
							if (fileFound) {
								counter = counter + 1;					
							}
						}
						
						boolean targetCopied = copyFile(targetFile.getAbsolutePath(),originalFile.getAbsolutePath());
						// If the backup fails, code 100 is set and this source is not copied,
						// leaving the current target as it was.
						if (targetCopied == false) {
							m_errorCode = 100;
							continue;
						}
					}
					//Copy the source file by creating new channels and then transfering the data.
					if (!f.exists()) {
						m_errorCode = 100;
					} else {
						boolean fileCopied = copyFile(f.getAbsolutePath(), targetFile.getAbsolutePath());
						if (fileCopied == false) {
							m_errorCode = 100;
						} else {
							if (targetFile.exists() == false){
								m_errorCode = 100;
							} else {
								// The copy gets the timestamp passed to the constructor, not the
								// time of copying.
								targetFile.setLastModified(m_lastModified);
								//Set permissions for the UNIX OSs
								setPermissionsForUNIXOS(targetFile);
							}
						}
					}
				}
			}

		    // Sent once after all files, whatever their outcome. The empty output string and the 0
		    // fill the response's output and writeOutput slots.
		    ICommand command = new DeployFileResponseCommand("", m_stepName, 0, m_outputDirectory, m_scriptName, m_MD5, m_errorCode);
		    ObjectName peer_name = peer.getConnection().getPeerName();
		    Message msg_obj = Message.makeMessageFromCommand(peer_name, m_returnPeerAddress, command);
		    peer.send(msg_obj);
		    return true;
			
		} catch (BaseEMFException e) {
			// Exceptions end the whole run, including an IOException from getCanonicalPath in
			// validateDrive. The remaining files and the response are abandoned, yet execute
			// returns true in every case.
			Logger.caught(e);
		} catch (UnregisteredPeerException e) {
			Logger.caught(e);
		} catch (IOException e) {
			Logger.caught(e);
		}
		
		return true;
	}
	
	/**
	 * This method takes in the source filename path and target filename
	 * path and copies the file over to the target. After the copying is
	 * complete, it returns a boolean value indicating if the copy was
	 * successful or not.
	 * @param sourceFileName
	 * @param targetFileName
	 * @return
	 */
	private boolean copyFile(String sourceFileName, String targetFileName) {
		// Opening the output stream creates or truncates the target. The contents then move in one
		// transferFrom call from position 0 for the source's size. Any IOException becomes false
		// instead of propagating.
		try {
			FileInputStream fis = new FileInputStream(sourceFileName);
			FileOutputStream fos = new FileOutputStream(targetFileName);
			//Source Channel
			FileChannel srcChannel = fis.getChannel();
			//Destination Channel
			FileChannel dstChannel = fos.getChannel();
			// Copy file contents from source to destination
			dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
			//Source Channel
			srcChannel.close();
			//Destinaton Channel
			dstChannel.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * This method sets the security specified by the user for
	 * the UNIX OSs.
	 * @param targetFile
	 * @throws IOException
	 */
	private void setPermissionsForUNIXOS(File targetFile) throws IOException {
		// Skips any OS whose name contains "WIN" in any letter case. Otherwise it starts chmod
		// with m_directorySecurity as the mode, e.g. chmod 755 /opt/out/run.sh, without waiting
		// for the process or checking its exit status.
		String os = System.getProperty("os.name");
		String strOS = os.toUpperCase();
		int indexWin = strOS.indexOf("WIN");
		if (indexWin == -1) {
			Runtime rt = Runtime.getRuntime();
			rt.exec(new String[] { "chmod", String.valueOf(m_directorySecurity), targetFile.toString() });
		}		
	}
	
	/**
	 * Returns true in case the drive letter is valid else a false is returned indicating that
	 * the drive letter is not valid.
	 * The error code is set if the directory is invalid.
	 * @param targetDirectory
	 * @return
	 * @throws IOException
	 */
	private boolean validateDrive(File targetDirectory) throws IOException {
		// Only Windows is checked, so on other systems every directory passes. The root is
		// everything before the last colon plus ":\", e.g. C:\deploy\out gives "C:\", and it must
		// equal the path of one of File.listRoots(). A path with no colon gives an empty root and
		// fails with 101.
		if (OSInformation.isThisWindowsOS()) {
			String targetDirectoryString = targetDirectory.getCanonicalPath();
			int colonIndex = targetDirectoryString.lastIndexOf(":");
			String targetDirectoryRoot = colonIndex < 0 ? "" : targetDirectoryString.substring(0,colonIndex) + ":\\";
			boolean rootFound = false;
			
			if (targetDirectoryRoot != null && targetDirectoryRoot.length() > 0){
				File[] listRoots = File.listRoots();
				int i = 0;
				int len = listRoots.length;
				for (i=0;i<len;i++)
				{
					if (targetDirectoryRoot.compareTo(listRoots[i].getPath()) == 0) {
						rootFound = true;
					}
				}
			}
			if (rootFound == false) {
				/**
				 * Set the error code here for the invalid drive.
				 */
				m_errorCode = 101;
				return false;
			}
		}
		return true;
	}
	
	public ObjectName getTargetPeer() {
		return m_targetPeer;
	}
	
	public void setTargetPeer(ObjectName targetPeer) {
		m_targetPeer = targetPeer;
	}
	
	public String getHostName() {
		return m_hostName;
	}
	
	public String getOutputDirectory() {
		return m_outputDirectory;
	}
	
	public String getTypeOfServer() {
		return m_typeOfServer;
	}
}
