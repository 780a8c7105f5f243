package com.drarirex.pt.changeassistant.common.http;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;

/*
 * This class provides the helper method to execute a HTTP GET request using
 * the Apache commons HTTP client.
 * 
 * @see com.drarirex.pt.changeassistant.common.http.PSHttpSession
 * @see org.apache.commons.httpclient.methods.GetMethod
 */
public class PSHttpRequest extends GetMethod 
{
	/**
	 * Holds the PSHttpSession passed in, which is used as the HttpClient.
	 */
	private HttpClient m_httpClient;
  
  /*
   * Constructor to initialize the connection to the HTTP server.
   * 
   * @param httpSession The HTTP session used to execute the request.
   * @param url The URL string.
   */
	public PSHttpRequest(PSHttpSession httpSession, String url)
  {
    super(url);
    m_httpClient = httpSession;
  }

  /*
   * Execute the request method.
   * 
   * @exception HttpException If an exception occurred interacting with the server,
   * for example if we received a bad response, or the negotiated
   * protocol version is unknown or unexpected. 
   * @exception IOException If an I/O exception occurs, for example, if
   * we fail to retrieve an entire response.
   * @return The response status code.
   * 
   * @see PSHttpSession#executeMethod(HttpMethod method)
   */
  public int executeRequest()
    throws HttpException, IOException
  {
    // The session executes this GetMethod itself, so its cookies and state apply.
    int status = m_httpClient.executeMethod(this);
    // The connection is released before the status is returned, so no connection stays held after
    // the call.
    releaseConnection();
		
    return(status);
  }
}
