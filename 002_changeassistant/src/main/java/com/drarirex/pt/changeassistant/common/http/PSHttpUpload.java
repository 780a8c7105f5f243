package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;

/*
 * This class uploads the file to the remote location.
 *
 * @see PSWizardConstants
 * @see PSHttpFileUploadCmd
 * @see PSHttpFileUploadUI
 */
public class PSHttpUpload implements PSWizardConstants 
{
	/**
	 * Every method of this class forwards to this uploader. It holds no other state.
	 */
	private PSHttpFileUpload m_http;
  
  /*
   * Constructor creates a command line uploader.
   */
	public PSHttpUpload()
	{
		// The no-argument form always uploads from the command line.
		m_http = new PSHttpFileUploadCmd();
	}
	
  /*
   * Constructor creates a UI uploader, or a command line uploader when no
   * name is given.
   *
   * @param name The frame name.
   */
	public PSHttpUpload(String name)
	{
	  // A null name selects the command line uploader. Any other name opens a UI uploader of fixed
	  // size 590 by 395.
	  m_http = (name == null) ? new PSHttpFileUploadCmd() : new PSHttpFileUploadUI(name, 590, 395);
  } 
  
   /*
   * Set the HTTP session for the connection.
   *
   * @param httpSession The HTTP session object.
   */
  public void setHttpSession(PSHttpSession httpSession)
  {
    m_http.setHttpSession(httpSession);
  }
	
  /*
   * The request property lets you set individual HTTP headers in the HTTP request 
   * that is about to be made on behalf of your applet.   
   *
   * @param key HTTP header key.
   * @param value HTTP header value.
   */
  public void setRequestProperty(String key, String value)
  {
    m_http.setRequestProperty(key, value);
  }
	
  /*
   * Get the recovery log file.
   *
   * @return The log file.
   */      
	public PSFile getLogFile()
	{
		return(m_http.getLogFile());
	}
	
  /*
   * Set the input file name.
   *
   * @param name The input file name.
   */
	public void setInputFile(String name)
	{
	  m_http.setInputFile(name);
	}

  /*
   * Set this to a proper name to track the progress of the copy operation.
   *
   * @param name The recover log file name.
   * @param mode Specify the file open mode, in appending/overwriting mode
   * with arguments of "true"/"false", respectively.
   */
	public void setLogFile(String name, String mode)
	{
	  // mode is the string "true" to append or "false" to overwrite, not a boolean.
	  m_http.setLogFile(name, mode);
	} 
	
  /*
   * Set the buffer size for reading and writing stream.
   *
   * @param size The buffer size in bytes.
   */
	public void setBufferSize(int size)
	{
		m_http.setBufferSize(size);
	}
	
  /*
   * Set the proxy server.
   *
   * @param host The proxy host name.
   * @param port The port number of the proxy server.
   */
	public void setProxyServer(String host, int port)
	{
		// Like the other setters, this only forwards, so it must be called before upload to affect
		// it.
		m_http.setProxyServer(host, port);
	}
	
  /*
   * Upload the chunks math the size.
   *
   * @param size Set the upload size in bytes.
   */
	public void setUploadSize(int size)
	{
		m_http.setUploadSize(size);
	}
	
  /*
   * Set the URL location where the file is loaded.
   *
   * @param url The URL string.
   */
  public void setURL(String url)
  {
  	m_http.setURL(url);
  }
    
	/*
   * Run the debug information.
   *
   * @param verbose Set true to show the debug information
   */
  public void setVerbose(boolean verbose)
  {
  	m_http.setVerbose(verbose);
  }
  
  /*
   * Tearndown by disposing of all the UI element, call this routine
   * will force the frame UI to be shutdown.
   */
  public void dispose()
  {
    m_http.dispose();
  }
  
  /*
   * Start the upload by using the internal name.
   * 
   * @return Returns true when upload completes successfully.
   */
  public boolean upload()
  {
  	// Uploads the file named through setInputFile.
  	return(m_http.upload());
	}
  
  /*
   * Start the upload by using the supplied file name.
   *
   * @param name The file name
   * @return Returns true when upload completes successfully.
   */
  public boolean upload(String name)
  {
  	// Uploads the given file rather than the one from setInputFile.
  	return(m_http.upload(name));
	}
	
  /*
   * Write to the recovery file.
   *
   * @param str The string to write to the log file.
   */
	public void writeLog(String str)
	{
	  m_http.writeLog(str);
	}
}
