package com.drarirex.pt.changeassistant.common.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.httpclient.Cookie;

/**
 * This class sends an http GET request to a web server.
 */
public class PSHttpGet  {
  private PSHttpSession m_httpSession;
  private HttpURLConnection m_connection;
  private String m_url;

  /**
   * Constructor.
   *
   * @param httpSession http session
   */
  public PSHttpGet(PSHttpSession httpSession)
  {
    m_httpSession=httpSession;
    m_url = null;
    m_connection = null;
  }

  /**
   * Constructor.
   *
   * @param httpSession http session
   * @param url url of the web server
   */
  public PSHttpGet(PSHttpSession httpSession, String url)
  {
    m_url=url;
    m_httpSession=httpSession;
    m_connection = null;
  }

  /**
   * Executes http/s get to web server with specified URL.
   *
   * @param url web server URL
   * @return http status code
   * @throws IOException I/O error encountered
   * @throws MalformedURLException URL is not valid
   */
  public int executeGet( String url ) throws IOException, MalformedURLException
  {
    m_url = url;
    return executeGet();
  }

  /**
   * Executes http/s get to web server with specified URL.
   *
   * @return http status code
   * @throws IOException I/O error encountered
   * @throws MalformedURLException URL is not valid
   */
  public int executeGet() throws IOException, MalformedURLException
  {
    // m_url must be set, by the constructor or executeGet(String), before calling this.
    m_connection = (HttpURLConnection)new URL(m_url).openConnection();
    m_connection.setRequestMethod("GET");
    m_connection.setDoInput(true);
    m_connection.setUseCaches(false);
    // pass the session cookies that match the URL on to the request
    URL target = new URL(m_url);
    int port = target.getPort() != -1 ? target.getPort() : target.getDefaultPort();
    String path = target.getPath().length() > 0 ? target.getPath() : "/";
    Cookie[] cookies=m_httpSession.getState().getCookies(target.getHost(), port, path,
        "https".equalsIgnoreCase(target.getProtocol()));
    // All cookies go into one Cookie header, joined with ";". An empty array sends none.
    if (cookies != null) {
      StringBuffer cookieStr = new StringBuffer();
      for (int i = 0; i < cookies.length; i++) {
        if (i > 0) {
          cookieStr.append(";");
        }
        cookieStr.append(cookies[i].toExternalForm());
      }
      if (cookieStr.length() > 0) {
        m_connection.setRequestProperty("Cookie", cookieStr.toString());
      }
    }

    // getResponseCode sends the request, so headers must be set before this line. It returns -1
    // when the reply is not valid HTTP.
    return m_connection.getResponseCode();
  }

  /**
   * Returns instance of HttpURLConnection.
   *
   * @return instance of HttpURLConnection
   */
  public HttpURLConnection getHttpURLConnection()
  {
    // Null until executeGet has run.
    return m_connection;
  }

  /**
   * Disconnects http connection.
   */
  public void releaseConnection()
  {
    // Does nothing before executeGet has run.
    if( m_connection!=null)
      m_connection.disconnect();
  }
}
