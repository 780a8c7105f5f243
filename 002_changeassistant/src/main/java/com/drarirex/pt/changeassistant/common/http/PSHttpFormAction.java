package com.drarirex.pt.changeassistant.common.http;

import java.util.Vector;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.util.EncodingUtil;

/**
 * This class processes http Form Action (POST or GET method).
 */
public class PSHttpFormAction {
  private HttpMethod m_httpMethod;
  private Vector     m_dataPair;
  private String     m_method;

  /**
   * Constructor.
   *
   * @param method       "GET" or "POST"
   * @param absolutePath request URL
   */
  public PSHttpFormAction( String method, String absolutePath ) {
    // "POST" in any case creates a PostMethod; any other value becomes a GET. isPost and isGet
    // ignore case as well.
    m_method = method;
    m_httpMethod= isPost()?
                  (HttpMethod)new PostMethod( absolutePath ):
                  (HttpMethod)new GetMethod( absolutePath );
  }

  public boolean isPost() {
    return m_method.toUpperCase().equals("POST");
  }

  public boolean isGet() {
    return m_method.toUpperCase().equals("GET");
  }

  /**
   * Pairs are kept in insertion order, and duplicate names are allowed.
   */
  public void addNameValuePair( String name, String value ) {
    if( m_dataPair==null )
      m_dataPair=new Vector();
    NameValuePair thisPair=new NameValuePair( name, value );
    m_dataPair.add( thisPair );
  }

  private NameValuePair[] getNameValuePair() {
    NameValuePair[] pair=null;
    if( m_dataPair!=null ) {
      pair=new NameValuePair[ m_dataPair.size()];
      m_dataPair.copyInto( pair );
    }
    return pair;
  }

  /**
   * For GET, the method is replaced with one whose URL carries the pairs. Each call starts from
   * the current URI, so a second call appends the query again.
   */
  private void bindNameValuePair() {
    NameValuePair[] pair=getNameValuePair();
    if( isGet()) {
      if( pair!=null ) {
        // form =GET, use request-param
        String strURL;
        try {
          strURL=m_httpMethod.getURI().toString();
        } catch (URIException e) {
          // If the URI cannot be read, the pairs are dropped and the original method is kept.
          return;
        }
        for( int i=0; i<pair.length; i++ ) {
          // Names and values are appended URL encoded. For example, a=1 and b=2 give
          // url?a=1&b=2.
          strURL+=i==0?"?":"&";
          strURL+=EncodingUtil.formUrlEncode( new NameValuePair[]{ pair[i] },
                                              m_httpMethod.getParams().getUriCharset());
        }
        m_httpMethod=new GetMethod( strURL );
      }
    } else {
      // form='post', use request-body
      ((PostMethod)m_httpMethod).setRequestBody( getNameValuePair());
    }
  }

  /**
   * Get instance of HttpMethod.
   *
   * @return  returns HttpMethod
   */
  public HttpMethod getMethodInstance() {
    bindNameValuePair();
    return m_httpMethod;
  }

  /**
   * Releases http connection.
   */
  public void releaseConnection() {
    m_httpMethod.releaseConnection();
  }
}
