package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Vector;

import org.apache.commons.httpclient.Cookie;

/*
 * This class provides the helper method to send HTTP POST requests. Also 
 * it provides capability to retrieve the input stream from the HTTP
 * response.  
 * 
 */
public class PSHttpPost 
{
	/**
	 * The session supplies the cookies copied into the Cookie header of every send.
	 */
	private PSHttpSession   m_httpClient;
	private HttpURLConnection m_connection;
	private Vector          m_requestProperty;
	private String          m_url;
	private boolean         m_bVerbose;

  /*
   * Constructor initialize local variables
   * 
   * @param httpSession The HTTP session with the application server.
   * @param url The URL string.
   */
	public PSHttpPost(PSHttpSession httpSession, String url)
	{
		m_url               = url;
		m_httpClient        = httpSession;
		m_connection        = null;
		m_requestProperty   = null;
	  m_bVerbose          = false;
	}

  /*
   * The request property lets you set individual HTTP headers in the HTTP request 
   * that is about to be made on behalf of your applet.
   */
	public void setRequestProperty(String key, String value) 
	{
    // The list is created on first use, so a post with no extra headers never allocates it.
    if (m_requestProperty == null)
    {
      m_requestProperty = new Vector();
	  }

		// Pairs keep their order, duplicates included. At send each is applied with
		// setRequestProperty, so for a repeated key the last value wins.
		m_requestProperty.add(new PSNameValuePair(key, value));
	}
  
  /*
   * Convert the vector request property to the PSNameValuePair array.
   * 
   * @return Returns the PSNameValuePair array.
   */
	private PSNameValuePair[] getRequestNameValuePairs()
	{
    // Returns null rather than an empty array when nothing was added; send checks for null and
    // skips the header loop.
    if (m_requestProperty == null || m_requestProperty.size() == 0)
    {
      return null;
    }

		return (PSNameValuePair[]) m_requestProperty.toArray(new PSNameValuePair[0]);
  }
  
  /*
   * Execute a HTTP POST request. 
   * 
   * @return The response status code.
   *
   * @exception IOException If an I/O (transport) error occurs. Some transport 
   * exceptions can be recovered from.
   */
	public int send(byte[] data)
	  throws IOException
	{
    HttpURLConnection http = null;
		OutputStream os = null;
		// Cleared first so getHttpURLConnection reflects only this call's connection.
		m_connection    = null;

    if (m_url == null)
    {
      throw new NullPointerException("URL");
    }

    if (m_httpClient == null)
    {
      throw new NullPointerException("PSHttpSession");
    }

    // Built outside the try, so a malformed URL reaches the caller as MalformedURLException.
    URL url = new URL(m_url);
			
    try
    {
      // Open connection to the url
      m_connection = http = (HttpURLConnection) url.openConnection();
      
      // Sets the flag indicating whether this URLConnection allows output
      http.setDoOutput(true);
      // Sets the flag indicating whether this URLConnection allows input
      http.setDoInput(true);
      // Sets the flag indicating whether or not this URLConnection allows 
      // the use of caches
      http.setUseCaches(false);
      // Sets the method for the HTTP
      http.setRequestMethod("POST");
      // The request is sent with a Content-Type of text/xml; charset=UTF8.
      http.setRequestProperty("Content-Type", "text/xml; charset=UTF8");

      // Supply the HTTP session cookies to the URL connection when it is created.
      Cookie[] cookies   = m_httpClient.getState().getCookies();
      // Cookies are joined with ";" in session order, for example "a=1;b=2".
      StringBuffer cookieStr  = new StringBuffer();
      // Build a cookie header from the session cookies.
      if (cookies != null)
      {
        for (int i=0; i < cookies.length; i++)
        {
          if (i > 0)
          {
            cookieStr.append(";");
          }

          cookieStr.append(cookies[i].toExternalForm());
        }
      }

      // With no session cookies, no Cookie header is sent.
      if (cookieStr.length() > 0)
      {
        http.setRequestProperty("Cookie",cookieStr.toString());
      }

		  // Append the list of NameValuePairs to the HTTP header.
		  PSNameValuePair[] pair = getRequestNameValuePairs();
		  if (pair != null)
		  {
		  	for (int i = 0; i < pair.length; i++)
		  	{
		  		http.setRequestProperty(pair[i].getName(), (String) pair[i].getValue());
		  	}
		  }
		
      // Supply the content-length in the HTTP header.
      http.setRequestProperty("Content-Length", String.valueOf(data.length));
		
      os = new BufferedOutputStream(http.getOutputStream());
      os.write(data);
      os.flush();
      os.close();
      // Cleared after a successful close. In the catch below, a non-null os means the failure came
      // after the output stream was opened.
      os = null;

      if (m_bVerbose)
      {	
        System.out.println("[" + Calendar.getInstance().getTime() + "] "
                           + "HTTP/Status: " + http.getResponseMessage() + "/" 
                           + http.getResponseCode());
      }
    }
    catch (IOException e)
    {
      // The IOException is printed, then rethrown to the caller.
      System.out.println(((http != null && os != null) ? URLDecoder.decode(http.getResponseMessage(), "UTF-8") 
	                        : "Error: unable connect to server"));  
      throw e;
    }

    return(http.getResponseCode());
  }
  
  public HttpURLConnection getHttpURLConnection()
  {
  	return(m_connection);
  }
  
  /*
   * Returns the input stream of the connection, or null if there is none.
   * 
   * @exception IOException If an I/O (transport) error occurs. Some transport 
   * exceptions can be recovered from.
   */
	public InputStream getInputStream()
	  throws IOException
	{
		// Null when send has not opened a connection or releaseConnection has run.
		return(m_connection != null ? m_connection.getInputStream() : null);
	}
		
  /*
   * Releases the connection to the server.
   */
	public void releaseConnection()
	{
		// The reference is cleared, so repeated calls do nothing more.
		if (m_connection != null)
		{
			m_connection.disconnect();
			m_connection = null;
		}
  }
}
