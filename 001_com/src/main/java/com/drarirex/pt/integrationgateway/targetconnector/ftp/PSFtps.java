/*
 * Wraps an FTPS client component and a certificate manager so callers can log on to a server, list
 * a remote directory, and upload or download files over SSL. Both constructors set the keystore
 * path and password and register listeners that route component events to the handler methods at
 * the end, which log activity, fill remoteFiles from directory listings and reset the transfer
 * flags. For a streamed upload, callers use setInpStream and then putFile. For a streamed
 * download, they use setOutStream and then getFile. Both pass the data through a short-lived local
 * file named after the remote file. Mutable flags and the remote file list are shared between the
 * calling methods and the event handlers.
 */
package com.drarirex.pt.integrationgateway.targetconnector.ftp;

import com.ibm.network.ftp.FileInfo;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;

import ipworksssl.Certificate;
import ipworksssl.Certmgr;
import ipworksssl.CertmgrCertChainEvent;
import ipworksssl.CertmgrCertListEvent;
import ipworksssl.CertmgrErrorEvent;
import ipworksssl.CertmgrKeyListEvent;
import ipworksssl.CertmgrStoreListEvent;
import ipworksssl.Ftps;
import ipworksssl.FtpsConnectionStatusEvent;
import ipworksssl.FtpsDirListEvent;
import ipworksssl.FtpsEndTransferEvent;
import ipworksssl.FtpsErrorEvent;
import ipworksssl.FtpsPITrailEvent;
import ipworksssl.FtpsSSLServerAuthenticationEvent;
import ipworksssl.FtpsSSLStatusEvent;
import ipworksssl.FtpsStartTransferEvent;
import ipworksssl.FtpsTransferEvent;
import ipworksssl.IPWorksSSLException;

import java.util.Vector;

import psft.pt8.logger.Logger;
import psft.pt8.pshttp.PSCipher;

public class PSFtps{	
	
	Ftps ftps1 = new Ftps();
	Certmgr certManager = new Certmgr();
	/**
	 * Holds FileInfo entries added by ftps1_dirList. Each listing call empties it first, and
	 * getRemoteFileList returns this same instance rather than a snapshot.
	 */
	Vector remoteFiles = new Vector();
	Vector localFiles = new Vector();
	/**
	 * Set by send from the local file length, cast to int, so lengths above Integer.MAX_VALUE do
	 * not fit.
	 */
	int fileSize;
	/**
	 * Gates the transfer logging handlers. It is set before a download or upload and cleared by
	 * ftps1_endTransfer, and also by getFile after its download returns.
	 */
	boolean fileTransfer = false;
	boolean bStreamUpload = false;
	boolean bStreamDownload = false;
	boolean connected = false;
	String tempFileName;
	java.io.File tempFile;
	java.io.ByteArrayInputStream inStream;
	java.io.ByteArrayOutputStream outStream;
	/**
	 * Set true by certmgr1_certChain when an event reports trustStatus 0; nothing in this class
	 * sets it back to false.
	 */
	boolean bTrustedCA = false;
	boolean m_bTrace = false;
	String keyStoreStr;
	String keyStorePasswd;
	
	private static final String PS_SECURE_FILE_KS = "secureFileKeystorePath";
	private static final String MODE_PASV = "PASSIVE";
	private static final String PS_SECURE_FILE_PWD =
		"secureFileKeystorePasswd";
	private Logger psftlogger = Logger.getLogger();

	/**
	 * Registers listeners before applying the keystore. A null clientCert is skipped, and any
	 * exception from the certificate step is printed rather than thrown.
	 */
	public PSFtps(String store,String passwd,String clientCert) {
		
		Init();
		setKeyStore(store,passwd);
      try {
			if (clientCert != null)
				setClientCert(clientCert);
		} catch (Exception e) {
			e.printStackTrace();
		}   
                           
	}

	public PSFtps() {
		// Keystore path and password come from the gateway properties, so both must be present for
		// setKeyStore to succeed.
		setKeyStore(IntegrationGatewayProperties.getIGProp(PS_SECURE_FILE_KS),IntegrationGatewayProperties.getIGProp(PS_SECURE_FILE_PWD));							
		Init();
	}
	
	//Register the event listeners for Certmanager and FTPS
	private void Init()
	{
		try {
			// storeList and keyList events are received but ignored; errors from either component
			// are logged, not thrown.
			certManager.addCertmgrEventListener(new ipworksssl.CertmgrEventListener() {
			   public void certList(CertmgrCertListEvent certListEvent){certmgr1_certList(certListEvent);}
			   public void certChain(CertmgrCertChainEvent certChainEvent) {  certmgr1_certChain(certChainEvent);}      	  
			   public void error(CertmgrErrorEvent errorEvent) {psftlogger.error("PSFtps Exception:CertMgrErrorEvent" + errorEvent.toString(),2);}
				public void storeList(CertmgrStoreListEvent storeListEvent) {}
				public void keyList(CertmgrKeyListEvent keyListEvent) {};									
			});
			ftps1.addFtpsEventListener(new ipworksssl.FtpsEventListener() {									
			   public void SSLStatus(FtpsSSLStatusEvent statusEvent){psftlogger.info(statusEvent.message, 2);}
			   public void connectionStatus(FtpsConnectionStatusEvent connectionEvent){psftlogger.info( Integer.toString(connectionEvent.statusCode), 2);}
			   public void SSLServerAuthentication(FtpsSSLServerAuthenticationEvent authEvent){ftps1_SSLServerAuthentication(authEvent);}
			   public void PITrail(FtpsPITrailEvent trailEvent){ftps1_PITrail(trailEvent);}
			   public void dirList(FtpsDirListEvent dirListEvent) {ftps1_dirList(dirListEvent);}
			   public void endTransfer(FtpsEndTransferEvent endEvent){ftps1_endTransfer(endEvent);}
			   public void error(FtpsErrorEvent errorEvent){ftps1_error(errorEvent);}
			   public void startTransfer(FtpsStartTransferEvent startEvent){ftps1_startTransfer(startEvent);}
			   public void transfer(FtpsTransferEvent transferEvent){ftps1_transfer(transferEvent);}
			});
			}catch(Exception e)
				 {
				   e.printStackTrace();
				 }
		}		
		
   public void setTrace(boolean btrace) {
		m_bTrace = btrace;
	}
	
	//Set the key store file location and password
	public void setKeyStore(String store, String password) {
  								
		// The values are kept in fields as well as passed to the JVM and the certificate manager.
		keyStoreStr = store;
		keyStorePasswd = password;				
			
		// Specify the path to the trusted CA keys file.
		try {				
		   // These are JVM-wide system properties, so the last keystore set by any instance
		   // becomes the default trust store for the whole process. System.setProperty throws
		   // NullPointerException on a null value, and only IPWorksSSLException is caught below.
		   System.setProperty("javax.net.ssl.trustStore",keyStoreStr);
		   System.setProperty("javax.net.ssl.trustStorePassword",keyStorePasswd);
           certManager.setCertStoreType(0);
           certManager.setCertStorePassword(keyStorePasswd);				
           certManager.setCertStore(keyStoreStr);		   				
		   				
		}catch(IPWorksSSLException ipwe) 
			{								
				psftlogger.error(ipwe.getMessage(), 2);
			}										
	}
	
    //Set the Client Certificate
	public void setClientCert(String certSubject)
	{			
		if (certSubject == null)
		  return;
		 
		try {				  
			// The certificate carries only the subject string and is handed to the component as
			// its SSL client certificate.
			Certificate cert1 = new Certificate();
		    cert1.setSubject(certSubject);
	        ftps1.setSSLCert(cert1);
		}catch(IPWorksSSLException ipwe) 
		 {								
			psftlogger.error(ipwe.getMessage(), 2);
		 }						  
	}	

	private void get(String fileName) {
		// Entries from a long listing can carry a "<DIR>" prefix, and those are refused here.
		if (fileName.startsWith("<DIR>")) {
			psftlogger.error("Cannot download directories.", 2);			
		}
		else {			
			try {
				ftps1.setRemoteFile(fileName);
				// The local copy gets the same path as the remote name, relative to the process
				// working directory.
				ftps1.setLocalFile(fileName);				
				ftps1.download();
				ftps1.setRemoteFile("");
			}
			catch (IPWorksSSLException ipwe) {				
				psftlogger.error(ipwe.getMessage(), 2);
			}
		}
	}
	
	public int getFile(String fileName) 
	{
		java.io.FileReader in;
		java.io.File inFile;			
				
		if (fileName.startsWith("<DIR>")) {
			psftlogger.error("Cannot download directories.", 2);						
			return -1;
		}
		else {			
			try {				
				// The stream flag and fileTransfer are raised before download so the transfer
				// handlers log this transfer, then lowered again once download returns.
				bStreamDownload = true;
				ftps1.setRemoteFile(fileName);
				ftps1.setLocalFile(fileName);
				fileTransfer = true;
				ftps1.download();
				ftps1.setRemoteFile("");
			    bStreamDownload = false;
			    fileTransfer = false;		    
			    // Steps: download to a local file named fileName, copy it into outStream, then
			    // delete it. Example: "a.txt" is written to ./a.txt, copied and removed, and the
			    // method returns 0.
			    inFile=new java.io.File(fileName);
			   	in = new java.io.FileReader(inFile);		    
			    int c;
			    while ((c = in.read()) != -1)
			    {			    	
			    	outStream.write(c);			    	
			    }				
				in.close();
				inFile.delete();
				outStream.close();		    
			    return 0;			
			}
			catch (IPWorksSSLException ipwe) {				
				psftlogger.error(ipwe.getMessage(), 2);
				return -1;
			}		
			catch(Exception e)
			{
				psftlogger.error("PSFtps: Exception" + e.getMessage(),2);				
			}
			return -1;
		}
				
	}

	
	private void send(String fileName) {
		if (fileName.startsWith("<DIR>")) {
			psftlogger.error("Cannot upload directories.", 2);						
		}
		else {
			
			try {									
				// The local file length is recorded before upload; the remote name matches the
				// local path.
				java.io.File upload = new java.io.File(fileName);
				fileSize = (int)upload.length();
				ftps1.setLocalFile(fileName);
				ftps1.setRemoteFile(fileName);
				fileTransfer = true;
				ftps1.upload();				
				ftps1.setRemoteFile("");				
			}
			catch (IPWorksSSLException ipwe) {				
				psftlogger.error(ipwe.getMessage(), 2);
			}			
				
		  }
	}
	
	void mkDirRemote(String dirPath) {
		try {			
			ftps1.makeDirectory(dirPath);
		}
		catch (IPWorksSSLException ipwe) {				
			psftlogger.error(ipwe.getMessage(), 2);						
			}
	}

	void deleteRemote(String fileName) {
		try {
		    // Strip the <DIR> prefix so the entry name is passed to deleteFile
		    if (fileName.startsWith("<DIR>")) 
		        fileName = fileName.substring(6);
			ftps1.deleteFile(fileName);
			ftps1.setRemoteFile("");
		}
		catch (IPWorksSSLException ipwe) {				
			psftlogger.error(ipwe.getMessage(), 2);												
		}
	}

	void renameRemote(String fileName, String newFileName) {
		try {
			// The old name is set as RemoteFile before renameFile receives the new name.
			ftps1.setRemoteFile(fileName);
			ftps1.renameFile(newFileName);
		}
		catch (IPWorksSSLException ipwe) {				
			psftlogger.error(ipwe.getMessage(), 2);												
		}
	}

	void refreshRemote() {
		try {
			remoteFiles.removeAllElements();
			// RemoteFile is emptied so no filename from an earlier call stays set while listing.
			ftps1.setRemoteFile("");						
			// listDirectoryLong raises one dirList event per entry, and ftps1_dirList appends each
			// to remoteFiles.
			ftps1.listDirectoryLong();
		}
		catch (IPWorksSSLException ipwe) {				
			psftlogger.error(ipwe.getMessage(), 2);												
		}
	}

	public Vector getRemoteFileList() {
		
		try {
			remoteFiles.removeAllElements();
			ftps1.setRemoteFile("");
			ftps1.listDirectoryLong();						
		}
		catch (IPWorksSSLException ipwe) {				
			psftlogger.error(ipwe.getMessage(), 2);						
		}
		return remoteFiles;
	}

	void getFileRemote(String fileName) {
		if (fileName != null) {
			// Directory entries change the remote path instead of downloading; a null name does
			// nothing.
			if (fileName.startsWith("<DIR>")) {
				try {					
					ftps1.setRemotePath(fileName.substring(6));
				}
				catch (IPWorksSSLException ipwe) {				
					psftlogger.error(ipwe.getMessage(), 2);										
				}
			}	
			else {
				get(fileName);
			}
		}
	}	

	public boolean login(String host, int port, String user, String passwd, String sslStartMode, String ftpMode ) 
	{
		//Setup the runtime license
		String ftpskey = IntegrationGatewayProperties.getIGProp("ftpskey");		
		try{
			// If decoding fails, the error is logged and the still-encoded value is passed to
			// setRuntimeLicense.
			if (ftpskey!=null)
				ftpskey = PSCipher.decodePassword(ftpskey);
		}catch(Exception e){psftlogger.error("PSFtps: Unable to decrypt licnese key" + e.getMessage(),2);}
					
		try {			
			ftps1.setRuntimeLicense(ftpskey);
			if (ftpMode != null )
			{
				// Passive mode is used only for "PASSIVE" in any case; null or any other value
				// selects active mode.
				if (ftpMode.equalsIgnoreCase(MODE_PASV))
					ftps1.setPassive(true);
				else
					ftps1.setPassive(false);
			}
			else
				ftps1.setPassive(false);
						
				ftps1.setTimeout(0);
				// Any earlier session is logged off before host, port and credentials are
				// replaced.
				ftps1.logoff();
				ftps1.setTransferMode(1);
				ftps1.setRemoteHost(host);
				ftps1.setRemotePort(port);                
				ftps1.setUser(user);
				ftps1.setPassword(passwd);	
						
				// The comparison is case-sensitive, and sslStartMode must not be null. Values
				// other than "IMPLICIT" and "EXPLICIT" leave the component's SSL start mode as it
				// was.
				if(sslStartMode.equals("IMPLICIT"))
				 {
				   ftps1.setSSLStartMode(1);   
				 }
				else if(sslStartMode.equals("EXPLICIT"))
				 {
				   ftps1.setSSLStartMode(2);
				 }											
				ftps1.logon();								
				connected=true;			
			}
		  catch (IPWorksSSLException ipwe) {
			psftlogger.error(ipwe.getMessage(), 2);									
		  }									
			
		// Only this method sets connected, and nothing here resets it, so it can stay true after a
		// later failed login; isConnected asks the component instead.
		return connected;
	
	}
	
		
	public void setStreamedInput(boolean bStreamInput)
	{		
		bStreamUpload = bStreamInput;		
	}
	
	public void setInpStream(java.io.ByteArrayInputStream bArray)
	{		
		inStream = bArray;		
	}
	
	public void setStreamedOutput(boolean bStreamOutput)
	{		
		bStreamDownload = bStreamOutput;		
	}

	public void setOutStream(java.io.ByteArrayOutputStream bArray)
	{		
		outStream = bArray;		
	}
	
	private int createTempFile(java.io.ByteArrayInputStream in,String filename)	
	{	
		
		try
		{
			
		    // Copies each byte as a char through FileWriter, which encodes with the platform
		    // default charset. Returns 0 on success or -1 after logging.
		    java.io.File outputFile = new java.io.File(filename);
			java.io.FileWriter out = new java.io.FileWriter(outputFile);		    
		    int c;
		    while ( (c = in.read()) != -1)
		    	out.write(c);						
	    	// The input stream is read to its end, so a second putFile needs a fresh setInpStream.
	    	in.close();
	    	out.close();
	    	return 0;
		 }catch (Exception e)
		   {
		  	 psftlogger.error("PSFtps: Exception" + e.getMessage(), 2);																				
		   }	
		return -1;
	}
	
	public int putFile(String filename)
	{		
		// Requires setInpStream first. Returns 0 whether or not the temp file write or upload
		// succeeded, since both only log their failures.
		createTempFile(inStream,filename);	
		send(filename);
		java.io.File tempFile;				    			   	
		tempFile=new java.io.File(filename);
		tempFile.delete();
		return 0;		
	}
	
	public boolean isConnected(){
		return ftps1.isConnected();
	}
		
	public int disconnect(){
		try{
			ftps1.logoff();
    	}catch(IPWorksSSLException e)
    	  {
		 	psftlogger.error("PSFtps: Exception" + e.getMessage(),2);	
    	  }
		return 0;
    }

	public int changeDir(String remotePath,boolean bRemote)	
	{
		// Returns 250 after a successful remote path change and 550 when it throws. It returns 0
		// without any call when bRemote is false.
		if(bRemote) 
		{
			try{				     
				ftps1.setRemotePath(remotePath);
				return 250;
			}catch(IPWorksSSLException e)
			 {
			  psftlogger.error("PSFtps: Exception" + e.getMessage(), 2);
			  return 550;	
			 }
		}
		return 0;
	}

	public void setTimeout(int timeout)
	{
	    try{	    	
	    	ftps1.setTimeout(timeout);
		}catch(IPWorksSSLException e)
		{
			psftlogger.error("PSFtps: Exception" + e.getMessage(), 2);	
		}			
	}
  
	void ftps1_dirList(FtpsDirListEvent e) 
	{
		// Add each listed entry to the remote file list.		
		int idx;
		// fileTime is split at its last space: "Jan 05 12:30" gives date "Jan 05" and time
		// "12:30". A value with no space makes idx -1, and substring throws.
		idx=e.fileTime.lastIndexOf(' ');
		FileInfo fileInfo = new FileInfo();
		fileInfo.setDate(e.fileTime.substring(0,idx));
		fileInfo.setName(e.fileName.trim());
		fileInfo.setTime(e.fileTime.substring(idx+1));
		fileInfo.setSize(Long.toString(e.fileSize));
		// A file flag is the inverse of the event's directory flag.
		fileInfo.setFile(!e.isDir);		
	    remoteFiles.add(fileInfo);
	}
	
	void ftps1_PITrail(FtpsPITrailEvent e) {
		//Log the protocol trail when tracing is enabled.
		
		if (!m_bTrace) {
			return;
		}
		
		// Direction 0 is prefixed "->" and any other direction "<-".
		if (e.direction == 0) {			
			psftlogger.info("->" + e.message, 2);				
		}
		else {			
			psftlogger.info("<-"+ e.message, 2);				
		}		
	}

	void ftps1_transfer(FtpsTransferEvent e) {		
		if (fileTransfer){
			psftlogger.info(Long.toString(e.bytesTransferred), 2);				
		}
	}

	void ftps1_startTransfer(FtpsStartTransferEvent e) 
	{		
		if (fileTransfer) {
			psftlogger.info("Begin file transfer.", 2);							
		}
	}

	void ftps1_endTransfer(FtpsEndTransferEvent e) {
		// Resets both stream flags only when fileTransfer was set; events from listings leave them
		// untouched.
		if (fileTransfer) {
			psftlogger.info("End file transfer.", 2);										
			fileTransfer = false;			
			bStreamDownload = false;
			bStreamUpload = false;
		}
	}
 
	void ftps1_SSLServerAuthentication(FtpsSSLServerAuthenticationEvent e) 
	{	  	
		  	com.drarirex.pt.integrationgateway.common.Logger.logMessage("FTPS:ServerAuthentication","Server Cert Issure:" + e.certIssuer + "\nServer Cert Subject:" + e.certSubject,com.drarirex.pt.integrationgateway.common.Logger.STANDARD_INFORMATION);							  		  				  	    						
	  		
	}

	void ftps1_error(FtpsErrorEvent e) 
	{	
		com.drarirex.pt.integrationgateway.common.Logger.logMessage("FTPS error:","errorCode="+String.valueOf(e.errorCode)+"\nDescription:"+e.description,com.drarirex.pt.integrationgateway.common.Logger.STANDARD_INFORMATION);							  		  			
	}

	void certmgr1_certList(CertmgrCertListEvent e) 
	{
	  StringBuffer msg = new StringBuffer();
	  msg.append("certmgr: Issuer:").append(e.certIssuer);
	  msg.append(", CertSubject:").append(e.certSubject);
	  msg.append(" hasPrivateKey:").append(e.hasPrivateKey);
	  psftlogger.info(msg.toString(), 2);
	  }

	void certmgr1_certChain(CertmgrCertChainEvent e) 
	{			    			 
	    com.drarirex.pt.integrationgateway.common.Logger.logMessage("FTPS:CertificateChain","CA" + e.certSubject + "\nCert Issuer:"+e.certIssuer + "\nStatus:" + e.trustInfo,com.drarirex.pt.integrationgateway.common.Logger.STANDARD_INFORMATION);							  		
		// Each chain event is logged, but only trustStatus 0 changes bTrustedCA.
		if (e.trustStatus == 0)
			bTrustedCA = true;
	}
	  
}
