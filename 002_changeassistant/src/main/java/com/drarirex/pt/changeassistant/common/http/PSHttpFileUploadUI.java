/*
 * Posts one local file per call to a configured URL over HttpURLConnection while a status-monitor
 * dialog shows progress. An upload counts as successful only when the server answers with a STATUS
 * XML element whose CODE attribute is exactly "200". Callers set the URL, the input file and the
 * PSHttpSession, and optionally extra headers, a log file and the total file count, before calling
 * upload; doUpload throws if the URL, file or session is null. httpUpload wraps doUpload, counts
 * files across calls to drive the overall percent caption, and resets the per-file widgets
 * afterwards.
 */
package com.drarirex.pt.changeassistant.common.http;

import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.common.swing.PSMonitor;
import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSNameValuePair;
import com.drarirex.pt.changeassistant.updategateway.PSStatusMsg;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Vector;

import org.apache.commons.httpclient.Cookie;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class uploads a file with an http POST request and shows the
 * progress in a status monitor.
 * <P>
 * The server is expected to answer with a STATUS XML document.
 *
 * @see PSHttpFileUpload
 */
public class PSHttpFileUploadUI extends PSMonitor
implements PSHttpFileUpload {
  private PSHttpSession m_httpSession;
  /**
   * Extra request headers, kept in insertion order with duplicates; doUpload sets each one on the
   * connection after the Cookie header.
   */
  private Vector        m_nameValuePair;
  private PSFile        m_logFile;
  private String        m_strInputFile;
  private String        m_strURL          = null;
  private String        m_strProxyHost    = null;
  String                m_strBuffer;
  private String        m_strTitle;
  private int           m_nProxyPort;
  private int           m_nBufferSize;
  /**
   * Number of successful uploads so far; drives the overall percent caption and progress value in
   * httpUpload.
   */
  private int           m_nUploaded;
  /**
   * Number of upload attempts, including failed ones, shown as the "n/total" file counter.
   */
  private int           m_nUploadFile;
  /**
   * Total number of files expected in the session; starts at 1, so a single-file upload needs no
   * setUploadSize call.
   */
  private int           m_nUploadSize;
  /**
   * Bytes sent across all calls, shown in the Uploaded status cell after each success.
   */
  private long          m_nUploadedByte;
  private boolean       m_bVerbose;
  private static final  int DEFAULT_BUFFER=4096;
  /**
   * Indexes of the four status bar cells created by setStatusBar(4) in the constructor.
   */
  private static final  int STATUSBAR_LOCATION=0;
  private static final  int STATUSBAR_UPLOADED=1;
  private static final  int STATUSBAR_TRAN_RATE=2;
  private static final  int STATUSBAR_FILE_COUNT=3;

  /**
   * The dialog is owned by the main frame. Button 0 is Upload and starts disabled; button 1 is
   * Cancel. The three value cells show "0" because m_nUploaded still holds its default of zero.
   */
  public PSHttpFileUploadUI( String name, int height, int width ) {
    super( frmMain.getMainFrame() );
    m_httpSession=null;
    m_nameValuePair=null;
    m_strTitle=name;
    m_nProxyPort=0;
    m_nUploadFile=0;
    m_nUploadSize=1;
    m_nBufferSize=DEFAULT_BUFFER;
    m_nUploadedByte=0;
    m_bVerbose=false;
    setIconFile ( "/com/drarirex/pt/changeassistant/images/Psft.gif" );
    setStatusBar ( 4 );
    setStatusBarName ( STATUSBAR_LOCATION, "" );
    setStatusBarName ( STATUSBAR_UPLOADED, "Uploaded: " );
    setStatusBarName ( STATUSBAR_TRAN_RATE, "Transfer rate: " );
    setStatusBarName ( STATUSBAR_FILE_COUNT, "File: " );
    setMonitorTitle ( "Status Monitor" );
    createUI( name, height, width );
    setButtonCaption ( 0, "Upload" );
    setButtonState ( 0, false );
    setButtonCaption ( 1, "Cancel" );
    setMonitorLabel ( null );
    setProgressMaximum ( 100 );
    setStatusBarValue ( STATUSBAR_UPLOADED, String.valueOf( m_nUploaded ));
    setStatusBarValue ( STATUSBAR_TRAN_RATE, String.valueOf( m_nUploaded ));
    setStatusBarValue ( STATUSBAR_FILE_COUNT, String.valueOf( m_nUploaded ));
  }

  public void setHttpSession( PSHttpSession httpSession ) {
    m_httpSession=httpSession;
  }

  /**
   * Sets name and value of the property.
   *
   * @param key property name
   * @param value property value
   */
  public void setRequestProperty( String key, String value ) {
    // Because HttpURLConnection.setRequestProperty replaces an existing value, a later pair with
    // the same key wins, and a "Cookie" key here overrides the session cookies.
    if( m_nameValuePair==null )
      m_nameValuePair=new Vector();
    m_nameValuePair.add( new PSNameValuePair( key, value ));
  }

  private PSNameValuePair[] getNameValuePair() {
    // Returns null rather than an empty array when nothing was added; doUpload checks for null.
    if( m_nameValuePair!=null && m_nameValuePair.size()>0 ) {
      PSNameValuePair[] pair=new PSNameValuePair[m_nameValuePair.size()];
      m_nameValuePair.copyInto( pair );
      return pair;
    }
    return null;
  }

  /**
   * gets the log file object.
   *
   * @return the log file object
   */
  public PSFile getLogFile() {
    return m_logFile;
  }

  /**
   * Sets buffer size.
   *
   * <p>
   * Note: default buffer size is 4096 bytes
   *
   * @param size buffer size
   */
  public void setBufferSize( int size ) {
    m_nBufferSize=size;
  }

  /**
   * Sets src file to be uploaded.
   *
   * @param name fully qualified file name
   */
  public void setInputFile( String name ) {
    m_strInputFile=name;
  }

  /**
   * Sets name of the error report file.
   *
   * @param name full path to the file name
   * @param mode file access mode
   */
  public void setLogFile( String name, String mode ) {
    // Only the first call has any effect. If open fails, m_logFile stays assigned but not open, so
    // Log skips writing and later calls still do nothing.
    if( m_logFile==null ) {
      try {
        m_logFile=new PSFile ( name );
        m_logFile.open( mode );
      }
      catch (IOException e) {
        // writeLog shows the text in the monitor, not in the log file.
        writeLog( "Unable to open file: "+name );
      }
    }
  }

  /**
   * Sets proxy host name and port number.
   *
   * @param host proxy host name
   * @param port proxy port number
   */
  public void setProxyServer( String host, int port ) {
    m_strProxyHost=host;
    m_nProxyPort=port;
  }

  /**
   * Sets total upload session size.
   *
   * @param size total upload size of a session
   */
  public void setUploadSize( int size ) {
    m_nUploadSize=size;
  }

  /**
   * Sets destination URL.
   *
   * @param url fully qualified URL
   */
  public void setURL( String url ) {
    m_strURL=url;
  }

  /**
   * Sets verbose mode.
   * Turns On/Off additional process information
   *
   * @param verbose  set to true (default is false)
   */
  public void setVerbose( boolean verbose ) {
    m_bVerbose=verbose;
  }

  //---------------------------------------------------------------------
  // Implementations
  //---------------------------------------------------------------------

  public void onOK() {
  }

  /**
   * Handling Cancel button
   */
  public void onCancel() {
    // Only logs the cancel and relabels button 1; nothing here interrupts a running doUpload.
    writeLog( "["+Calendar.getInstance().getTime()+"] upload cancel" );
    setProgressString( "" );
    setButtonCaption( 1, "Close" );
  }

  public void onClose() {
    // Closes the log file if one was set; dispose then re-enables the owner frame.
    if( m_logFile!=null)
      m_logFile.close();

    dispose();
  }

  /**
   * Writes a line to the log file.
   *
   * @param message message to be written
   */
  public void Log( String message ) {
    // Writes to the log file, unlike writeLog, which writes to the monitor; write errors are
    // ignored.
    if( m_logFile!=null && m_logFile.isOpen())
      try {
        m_logFile.writeLine( message );
      }
      catch (IOException e) {}
  }

  public boolean upload() {
    return httpUpload();
  }

  public boolean upload( String name ) {
    // The new name replaces the input file for this call and any later upload() call.
    setInputFile( name );
    return httpUpload();
  }

  //---------------------------------------------------------------------
  // Private methods
  //---------------------------------------------------------------------

  private boolean httpUpload() {
    boolean bReturn=false;

    if( m_bVerbose )
      writeLog( debug());
    // The counter advances before the attempt, so failures also count; for example, the third call
    // with a total of 5 shows "3/5".
    setStatusBarValue( STATUSBAR_FILE_COUNT,
                       Integer.toString(++m_nUploadFile)+"/"+m_nUploadSize);
    try {
      // Percent reflects earlier successes only, so the first file shows no percent. For example,
      // 2 done of 5 gives 2/5*100 = 40, shown as "(40%) title".
      if( m_nUploaded>0) {
        int percent=(int)Math.round((float)m_nUploaded/(float)m_nUploadSize*100);
        setMonitorCaption( "("+percent+"%) "+m_strTitle);
      }

      // On success the progress bar is rescaled from bytes, which doUpload set, to file counts.
      if( bReturn=doUpload()) {
        setStatusBarValue ( STATUSBAR_UPLOADED, " "+m_nUploadedByte );
        setProgressMaximum ( m_nUploadSize );
        setProgressValue ( ++m_nUploaded );
        setPercentComplete ( m_nUploaded );
      }
    } catch (Exception e) {
      if( m_bVerbose )
        e.printStackTrace();
    }
    // This reset runs after both success and failure, and button 1 reads Close after every call.
    setStatusBarValue ( STATUSBAR_TRAN_RATE, "0" );
    setMonitorLabel ( "" );
    setMonitorCaption ( m_strTitle );
    setProgressValue ( 0 );
    setPercentComplete ( -1 );
    setButtonCaption( 1, "Close" );
    return bReturn;
  }


  //---------------------------------------------------------------------------
  // Abstraction of http upload file process
  //---------------------------------------------------------------------------
  // Posts the file content, then reads the STATUS response of the server.

  protected boolean doUpload() throws Exception {
    // Starts true and is cleared by a non-"200" status, a missing STATUS element, or an
    // IOException.
    boolean  bReturn=true;
    HttpURLConnection http=null;
    InputStream      is=null;
    OutputStream     os=null;

    if( m_strURL==null )
      throw new NullPointerException( "URL" );
    if( m_strInputFile==null )
      throw new NullPointerException( "File" );
    if( m_httpSession==null )
      throw new NullPointerException( "PSHttpSession" );

    // A MalformedURLException thrown here is not caught below and reaches httpUpload's catch.
    URL url=new URL ( m_strURL ); 
    setMonitorLabel( "Uploading to " + url.getHost() );
    setStatusBarValue( STATUSBAR_LOCATION, m_strInputFile );

    try {
      http=(HttpURLConnection)url.openConnection ();
      http.setDoOutput ( true );
      http.setDoInput ( true );
      http.setUseCaches ( false );
      http.setRequestMethod( "POST" );
      http.setRequestProperty ( "Content-Type", "text/xml; charset=UTF8" );

      // pass the session cookies on to the upload request
      Cookie[] cookies=m_httpSession.getState().getCookies();

      // Every cookie held in the session state is sent, joined with ";" (for example "a=1;b=2").
      // The header is omitted when the state holds none.
      if (cookies != null) {
        StringBuffer cookieStr = new StringBuffer();
        for (int i = 0; i < cookies.length; i++) {
          if (i > 0) {
            cookieStr.append(";");
          }
          cookieStr.append(cookies[i].toExternalForm());
        }
        if (cookieStr.length() > 0) {
          http.setRequestProperty("Cookie", cookieStr.toString());
        }
      }
      
      PSNameValuePair[] pair=getNameValuePair();
      if( pair!=null )
        for( int i=0; i<pair.length; i++ )
          http.setRequestProperty( pair[i].getName(),
                                   (String)pair[i].getValue());      

      PSFile thisFile=new PSFile( m_strInputFile );

      // A missing file raises an IOException before the output stream exists, so the catch logs
      // the connect-failure text.
      if ( !thisFile.exists())
        throw new IOException( "PSHttpURLConnection: file not found." );

      // Content-Length and the per-file progress maximum are both in bytes.
      http.setRequestProperty ( "Content-Length", String.valueOf( (int)thisFile.length()));
      setProgressMaximum( (int)thisFile.length() );
      setStatusBarValue( STATUSBAR_TRAN_RATE, " 1024 kbps" );
      writeLog( "["+Calendar.getInstance().getTime()+"]"
                +" uploading ... "+thisFile.getFileName()
                +" (size="+thisFile.length()+")");

      // Start time in milliseconds for the transfer-rate figure.
      long timeNow=Calendar.getInstance().getTime().getTime();

      // the connection is opened here
      os=new BufferedOutputStream ( http.getOutputStream());
      // The whole file is read through readBuffer and written in one call, so the progress bar
      // jumps straight to full.
      thisFile.open("r");
      os.write(thisFile.readBuffer().getBytes());
      m_nUploadedByte+=(int)thisFile.length();
      setProgressValue( (int)thisFile.length());
      // Rate is bits divided by elapsed seconds, then by 1000. For example, 500000 bytes in 2000
      // ms gives 4000000 bits / 2.0 s / 1000 = 2000 kbps.
      int transferRate = (int)Math.rint( thisFile.length()*8 / ((double)(Calendar.getInstance().getTime().getTime() - timeNow)/1000)/1000);
      setStatusBarValue( STATUSBAR_TRAN_RATE, " "+transferRate+" kbps" );
      setProgressString( thisFile.length()+" bytes" );
      thisFile.close();
      thisFile=null;

      // The request body must be flushed and closed before the response is read.
      os.flush();
      os.close();
      os=null;

      if( m_bVerbose)
        writeLog( "["+Calendar.getInstance().getTime()+"] "
                  +"HTTP/Status: "+http.getResponseMessage()
                  +"/"+http.getResponseCode());
      writeLog( "["+Calendar.getInstance().getTime()+"]"
                +" checking status ... please wait." );

      // the server is expected to return a STATUS XML document here
      PSStatusMsg status=getStatusDOM(http.getInputStream());
      if( status!=null ) {
        // The CODE attribute is compared as a string, so only the exact text "200" counts as
        // success.
        if( !status.code.equals( "200" ))
          bReturn=false;
        writeLog( "["+Calendar.getInstance().getTime()+"] "
                  +status.message+" ("+status.code+")");
      } else {
        writeLog( "["+Calendar.getInstance().getTime()+"] Unexpected failure." );
        bReturn=false;
      }

      http.disconnect ();
    }
    catch (IOException e) {
      // *** Retrieve http status message
      writeLog( http!=null && os!=null? 
                URLDecoder.decode(http.getResponseMessage(),
                                  "UTF-8" ):
                "Error:  unable to connect to server" );
      if( is!=null)
        is.close();
      is=null;
      if( http!=null )
        http.disconnect();
      http=null;
      // Any IOException fails the upload. The logged text is the decoded HTTP response message
      // only while os was still open, that is, during the body write. os is reset after closing,
      // so failures while reading the status log the fixed connect-failure text.
      bReturn=false;
    }
    return bReturn;
  }

  // Estimates the remaining transfer time in a background thread and
  // stores the text in m_strBuffer.
  private void timeRemaining(final int bps, final long byteRemaining) {
    Thread runner=new Thread() {
      public void run() {
        String text="";
        int    bytePerSecond=(int)(byteRemaining / (bps/8))/60;
        int    minute = bytePerSecond/60/60;
        int    second = bytePerSecond/60 % 60 + 1;
        
        if( minute>0 )
         text=minute +" minutes";
        if( second>0 )
         text+=" "+second+" seconds";
        if( second>0 || minute>0 )
          text += " remaining";
        m_strBuffer=text.trim();
      } 
    };
    runner.start();
  }

  //------------------------------------------------------------------------------
  // This method parses the STATUS XML response of the server.
  // The parser assumes the document element is STATUS, defined with the
  // following attributes:
  //    CODE
  //    MESSAGE
  //
  private PSStatusMsg getStatusDOM( InputStream in ) {
    // Returns null when the root element is not STATUS or parsing fails; SAX and IO errors are
    // printed, not rethrown. A STATUS element lacking CODE or MESSAGE makes getValue throw a
    // NullPointerException, which escapes doUpload and is caught in httpUpload as a failure.
    PSStatusMsg status=null;

    try {
      DOMParser  parser=new DOMParser();
      // do not resolve external entities or DTDs from the response
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      // InputStreamReader without a charset decodes the response with the platform default
      // encoding.
      BufferedReader reader=new BufferedReader (new InputStreamReader(in));
      parser.parse (new InputSource (reader));
      Document doc = parser.getDocument();

      // parsing the response in STATUS tag
      if( doc.getDocumentElement().getTagName().equals("STATUS")) {
        Node node=doc.getDocumentElement();
        String elementName=node.getNodeName();  
        if( elementName.equals( "STATUS") ) {
          NamedNodeMap attrs=node.getAttributes();
          status=new PSStatusMsg();
          status.code=((Attr)attrs.getNamedItem("CODE"   )).getValue();
          status.message=((Attr)attrs.getNamedItem("MESSAGE")).getValue();
        }
      }
      reader.close();
      reader = null;
    } catch (SAXException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return status;
  }

  /**
   * Progress and status text goes to the monitor's message area; Log is the method that writes to
   * the file.
   */
  public void writeLog( String message ) {
    setMessage( message );
  }

  /**
   * Logged at the start of httpUpload in verbose mode.
   */
  private String debug() {
    StringBuffer b=new StringBuffer();
    b.append( "[Source file="+m_strInputFile );
    b.append( " proxyHost="+m_strProxyHost );
    b.append( " proxyPort="+m_nProxyPort );
    b.append( "]" );
    return b.toString();
  }

  private String debugHttp( HttpURLConnection http ) throws IOException {
    StringBuffer b=new StringBuffer();
    b.append( "http:"+http.getClass().getName());
    b.append( "\n  url\t:"+http.getURL());
    b.append( "\n  method\t:"+http.getRequestMethod());
    b.append( "\n  status\t:"+http.getResponseCode());
    b.append( "\n  message\t:"+http.getResponseMessage());
    b.append( "\n  proxy\t:"+http.usingProxy());
    return b.toString();
  }

  private String debugURLC( URLConnection urlc 
                             ) {
    StringBuffer b=new StringBuffer();
    b.append( "urlc:"+urlc.getClass().getName());
    b.append( "\n  url\t:"+urlc.getURL());
    b.append( "\n  1st line\t:"+urlc.getHeaderField(0));
    b.append( "\n  type\t:"+urlc.getContentType());
    b.append( "\n  length\t:"+urlc.getContentLength());
    b.append( "\n  encoding\t:"+urlc.getContentEncoding());
    return b.toString();
  }

  public void dispose() {
    // The owner is the main frame passed to the superclass in the constructor; it is re-enabled
    // before the dialog closes.
    getOwner().setEnabled(true);
    super.dispose();
  }
}
