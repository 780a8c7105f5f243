package com.drarirex.pt.changeassistant.common.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/** 
 * This class handles connection to HTTP server using the HttpURLConnection class. It support
 * sending and receiving using the input and output stream using either stream.   
 * <p>
 *
 * @see java.net.HttpURLConnection
 */
public class PSHttpURLConnection 
{
  private HttpURLConnection m_connection;
  private URL m_url;
  private InputStream  m_is;		
	private OutputStream m_os;	
  /**
   * 64 * 1024 = 65536 bytes. It sizes the file copy buffer in send and the input buffer in
   * receive.
   */
  private static final int DEFAULT_BUFFER = 64 * 1024;
  
  /**
   * Constructor create the object by initializing the class's data member.
   *
   * @param serverURL  Specifies the URL of the server
   *
   * @exception MalformedURLException
   * @exception IOException
   */
  public PSHttpURLConnection(String serverURL) 
    throws MalformedURLException, IOException
  {
    m_url        = new URL(serverURL);
    // openConnection does not connect. Method and headers are set later by createSendConnection or
    // createReceiveConnection, before any stream is taken.
    m_connection = (HttpURLConnection) m_url.openConnection();
    m_is         = null;
		m_os         = null;
  }
  
  /**
   * Constructor create the object by initializing the class's data member.
   *
   * @param serverURL  Specifies the URL of the server
   * @param host       The proxy server.
   * @param port       The port number of the proxy server.
   *
   * @exception MalformedURLException
   * @exception IOException
   */
  public PSHttpURLConnection(String serverURL, String host, int port) 
    throws MalformedURLException, IOException
  {
      // With a proxy host, the whole serverURL becomes the file part of a URL aimed at host:port.
      // The scheme is "https" only when serverURL starts with it. With a null host, port is
      // ignored.
      m_url  = (host != null ? new URL((serverURL.startsWith("https") ?  "https" : "http"), host, port, serverURL) 
              : new URL(serverURL));            
      m_connection = (HttpURLConnection) m_url.openConnection();
      m_is         = null;
		  m_os         = null;
  }

  /*
   * Retrieves the HTTP connection object for read and write.
   *
   * @return   Returns the HTTP connection object
   */
  public HttpURLConnection getHttp()
  {
    return(m_connection);
  }
   
  /*
   * Retrieves the URL object for read and write.
   *
   * @return   Returns the URL object
   */
  public URL getURL()
  {
    return(m_url);
  }

  /**
   * Returns an output stream that writes to this connection.
   *
   * @return   Returns an output stream that writes to this connection.
   *
   * @exception IOException
   */
	public OutputStream getOutputStream()
	  throws IOException
	{
    // Request settings must come before getOutputStream, because the connection is opened there
    // and the method can no longer change.
    createSendConnection();
		m_os = new BufferedOutputStream(m_connection.getOutputStream());
		return(m_os);
  }
  
  /*
   * Send the content referenced by the specified file.
   *
   * @param strFileName The file name for loading the data.
   *
   * @exception IOException
   */
  public void send(String strFileName)
    throws IOException
  {
    createSendConnection();
    
    try
    {
      File thisFile = new File(strFileName);
      // length() is 0 for both an empty and a missing file, and both are rejected before any
      // header is set.
      if (thisFile.length() < 1)
      {
        throw new IOException("PSHttpURLConnection: invalid Content-Length");
      }
      
      // Content-Length is declared from the file size before the body is streamed.
      m_connection.setRequestProperty("Content-Length", new Integer((int) thisFile.length()).toString());
      InputStream is = new BufferedInputStream(new FileInputStream(thisFile));
      OutputStream os = new BufferedOutputStream(m_connection.getOutputStream());
      
      int nByteRead = 0;
      byte b[] = new byte[DEFAULT_BUFFER];
      // read returns -1 only at end of file, and each chunk is written as read.
      while ((nByteRead = is.read(b)) >= 0)
      {
        os.write(b, 0, nByteRead);
      }
             
      is.close();
      is = null;
  
      os.flush();
      os.close();
      os = null;
    }
    
    catch (IOException ex)
    {
      // The IOException reaches the caller unchanged.
      throw ex;
    }
  }
  
  /**
   * Gets the input stream for reading.
   *
   * @exception IOException
   */
  public InputStream receive()
    throws IOException
  {
    createReceiveConnection();
		m_is = new BufferedInputStream(m_connection.getInputStream(), DEFAULT_BUFFER);
    return(m_is);
  }
  
  /*
   * Create output connection using POST mode.
   *
   * @exception IOException
   */
  private void createSendConnection()
    throws IOException
  {
    try
    {
      // setRequestMethod throws once the connection is open. Any such exception becomes an
      // IOException with a fixed message, and the original is dropped.
      m_connection.setRequestMethod("POST");
      m_connection.setAllowUserInteraction(true);
      m_connection.setDoOutput(true); 
      m_connection.setRequestProperty("Content-Type", "text/plain");   
      // Asks the server to close the connection after the response, so it is not kept alive for
      // reuse.
      m_connection.setRequestProperty("Connection", "close");
    }
    
    catch (Exception ex)
    {
      // The cause is not attached to this exception.
      throw new IOException("PSHttpURLConnection: unable create send connection");
    }
  }
  
  /*
   * Create receive connection using GET mode.
   *
   * @exception IOException
   */
  private void createReceiveConnection()
    throws IOException
  {
    try
    {
      // Set before getInputStream in receive, which is what sends the request.
      m_connection.setRequestMethod("GET");
      m_connection.setAllowUserInteraction(true);
    }
    
    catch (Exception ex)
    {
      throw new IOException("PSHttpURLConnection: unable create receive connection");
    }
  }
}
