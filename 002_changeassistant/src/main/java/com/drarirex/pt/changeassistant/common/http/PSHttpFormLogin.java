/*
 * Performs a form-based logon through the shared PSHttpSession client. It first GETs the logon
 * page so the session cookie state receives the initial cookies, then executes the caller-supplied
 * action method, and follows at most one redirect from that response with a GET. setActionMethod
 * must be called first; otherwise executeLogon returns 400 without sending a request, and a null
 * logon URL gives 404. Afterwards, headers and status come from whichever method ran last.
 */
package com.drarirex.pt.changeassistant.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;

public class PSHttpFormLogin
{
  private HttpClient    m_httpClient;
  private HttpMethod    m_httpMethod;
  private HttpMethod    m_actionMethod;
  private String        m_logonSite;
  private int           m_port;
  /**
   * True only after the redirect GET ran; its connection is left open so getInputStream can return
   * its body.
   */
  private boolean       m_executeMethod;
  public  boolean       m_verbose;  // *** default is false

  public PSHttpFormLogin( PSHttpSession httpSession, String url ) {
    m_httpClient=httpSession;
    m_logonSite=url;
    m_port=80;
    m_httpMethod=null;
    m_verbose=false;
    m_executeMethod=false;
  }

  public void setActionMethod( HttpMethod method )
  {
    m_actionMethod=method;
  }

  public int executeLogon() throws Exception
  {
    m_executeMethod=false;
    if( m_logonSite==null ) {
      if( m_verbose)
        System.out.println( "Error:  unable to find logon site." );
      return 404;
    }
    if( m_actionMethod==null ) {
      if( m_verbose )
        System.out.println( "Error: invalid action request." );
      return 400;
    }

    // domain keeps the host from its first dot, so host srv.corp.local gives ".corp.local"; a host
    // without a dot leaves the full logon URL.
    String domain=m_logonSite;
    int    index=0;
    URI    uri=new URI( m_logonSite );

    // derive the domain and the port from the logon URL
    if(( index=uri.getHost().indexOf('.') )!=-1 )
      domain=uri.getHost().substring( index );

    // The port is 443 for https regardless of any explicit port, otherwise the URI's port,
    // otherwise 80.
    if( uri.getScheme()!=null
        && uri.getScheme().equals("https"))
      m_port=443;
    else
      if(( m_port=uri.getPort())==-1 )
        m_port=80;

    // get the logon form first to receive the initial cookies
    m_httpMethod=new GetMethod( m_logonSite );
    m_httpClient.executeMethod( m_httpMethod );
    if( m_verbose )
      System.out.println("Login form get: " +
                         m_httpMethod.getStatusLine().toString());
    // Released before the action runs; the cookies stay in the client state.
    m_httpMethod.releaseConnection();

    if( m_verbose ) {
      System.out.println( "Initial set of cookies:" );
      Cookie[] initcookies = m_httpClient.getState().getCookies();
      if( initcookies!=null && initcookies.length>0) {
        for (int i = 0; i < initcookies.length; i++)
          System.out.println (" - " + initcookies[i].getName());
      } else
        System.out.println ( "None" );
    }

    // The action method is executed exactly as supplied, with any form data already bound by the
    // caller.
    m_httpMethod=m_actionMethod;

    if( m_verbose )
      System.out.println ("ACTION_URL = " + m_httpMethod.getURI().getURIReference());

    m_httpClient.executeMethod( m_httpMethod );
    m_httpMethod.releaseConnection();

    if( m_verbose )
    {
      System.out.println( "Logon cookies:" );
      Cookie[] logonCookies = m_httpClient.getState().getCookies();
      if( logonCookies!=null && logonCookies.length>0) {
        for (int i = 0; i < logonCookies.length; i++)
          System.out.println (" - " + logonCookies[i].getName());
      } else
        System.out.println ( "None" );
    }

    // Only one redirect is followed. The Location value is resolved against the action URL, and an
    // empty value becomes "/".
    if ( m_httpMethod.getStatusCode ()==HttpStatus.SC_MOVED_TEMPORARILY
         || m_httpMethod.getStatusCode ()==HttpStatus.SC_MOVED_PERMANENTLY
         || m_httpMethod.getStatusCode ()==HttpStatus.SC_SEE_OTHER
         || m_httpMethod.getStatusCode ()==HttpStatus.SC_TEMPORARY_REDIRECT)
    {
      Header header=m_httpMethod.getResponseHeader ("Location");
      if( header!=null )
      {
        String newURL = header.getValue ();
        if (newURL==null || newURL.equals (""))
          newURL="/";
        if( m_verbose )
          System.out.println ("Redirect target: " + URLDecoder.decode(newURL,"UTF-8"));

        // Location is resolved against the action URI; for example, action /app/login with
        // Location "home" gives /app/home. This method's connection is not released here.
        m_httpMethod=new GetMethod( new URI( m_httpMethod.getURI(), newURL, true ).getEscapedURI());
        m_httpClient.executeMethod (m_httpMethod);
        m_executeMethod=true;

        if( m_verbose )
          System.out.println ("Redirect: " + m_httpMethod.getStatusLine().toString ());
      }
      else
      {
        if( m_verbose )
          System.out.println ("Invalid redirect");
      }
    }
    // The result is the redirect GET's status when one was followed, else the action's status.
    return m_httpMethod!=null? m_httpMethod.getStatusCode():404;
  }

  public InputStream getInputStream() throws IOException {
    // Returns null unless the redirect GET ran, because the earlier methods' connections were
    // already released.
    return m_httpMethod!=null && m_executeMethod? m_httpMethod.getResponseBodyAsStream():null;
  }

  public Header getResponseHeader(String name) {
    return m_httpMethod!=null? m_httpMethod.getResponseHeader(name):null;
  }

  public Header[] getResponseHeaders() {
    return m_httpMethod!=null? m_httpMethod.getResponseHeaders():null;
  }

  public void releaseConnection() {
    m_httpMethod.releaseConnection();
  }

}
