/*
 * Posts a Java-serialized object to a configurable URL by HTTP POST and reads back a serialized
 * reply, using a PSHttpFactory that may carry a proxy and a client certificate keystore. The
 * constructor configures the factory once. Each sendObject call then opens a new connection from
 * it using the current URL, so setUrl redirects later sends. The timeout goes to the server as a
 * request header.
 */
package com.drarirex.pt.ppm.agent;

import com.drarirex.pt.ppm.api.IPSPerfLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import psft.pt8.pshttp.PSHttp;
import psft.pt8.pshttp.PSHttpFactory;
import psft.pt8.pshttp.PSKeyStore;

/**
 * A class to isolate changes to the network communication code.
 */
public class Network extends com.drarirex.pt.e1.ppm.agent.Network
{
  private PSHttpFactory m_fac;
  private String m_url;
  private int m_timeout;

  public Network(String url, int timeout, 
        PSKeyStore keystore,
        String nodeAlias,
        String nodePass,
        IPSPerfLogger logger,
        String proxyHost,
        int proxyPort
        ) throws IOException, MalformedURLException
  {
    super(url, timeout, nodeAlias, nodePass, logger, proxyHost, proxyPort);
    m_timeout = timeout;
    m_url = url;
    
    // Use PSHttpFactory so that we can
    // turn on certficate authentication.
    m_fac = new PSHttpFactory();
    PSHttpFactory.setDebugStream( System.out );

    // The proxy is used only when the host is non-null and the port is not -1; otherwise
    // connections go direct.
    if( proxyHost != null && proxyPort != -1 )
      m_fac.setProxy( proxyHost, proxyPort );   
    
      
    // A keystore setup failure is logged rather than thrown, so construction still succeeds
    // without certificate authentication; with a null logger the failure is silent.
    try
    {
      if (keystore != null)
      {
        m_fac.setKeyStore(keystore);
        m_fac.setCertificateKey("NODE", nodeAlias, nodePass);
      }
    }
    catch (Exception e)
    {
      if(logger != null)
  logger.log("Failed to setup SSL keystore.",e);
    }    
  }

  /**
   * Set the URL for posting performance data.
   * This allows for a simple failover.
   */
  public void setUrl(String url )
  {
    m_url = url;
  }

  public String getUrl()
  {
    return m_url;
  }

  /**
   * Send a serializable object to the server and return a response.
   */
  public Object sendObject( Object o ) throws IOException
  {
    PSHttp http = m_fac.create(m_url);
    
    http.setRequestMethod("POST");
    // The timeout is sent as decimal text, e.g. 30 becomes "30".
    http.setRequestProperty("PSTimeout", ""+m_timeout);
        
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream os = new ObjectOutputStream(baos);
    os.writeObject( o );
    os.flush();
    os.reset();  // to avoid stale objects. 
    http.send(baos.toByteArray());
    
    int nResp = http.getResponseCode();
    Object response = null;

    // Only 200 is read; any other code, including other 2xx codes, raises IOException carrying the
    // code and message.
    if (nResp == HttpURLConnection.HTTP_OK)
    {
       ObjectInputStream in = new ObjectInputStream(http.getCurrentInputStream());
       // The filter is set before readObject so it covers the whole reply graph.
       in.setObjectInputFilter(RESPONSE_FILTER);
       
       try 
       {
         response = in.readObject();
       }
       catch (ClassNotFoundException x)
       {
         // An unresolvable reply class yields null, indistinguishable from a null reply.
         response = null;
       }
       return response;
    }
    else
    {
      String sExcptn = new String( "Invalid response code from server: " + nResp + " " + http.getResponseMessage() );
      http.disconnect();
      throw new IOException( sExcptn );
    }
  }

}
