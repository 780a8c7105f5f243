/*
 * Runs one outbound request per thread, as described by an XML element, and gathers every reply
 * into one static buffer shared by all threads. The element name picks the transport: a JDBC
 * statement through DriverManager, a query on a JNDI data source, an HTTP GET, an HTTP POST with
 * or without Basic authorization, or a one-line TCP exchange. run reads the child elements, calls
 * the matching private client, times the call and appends a RESPONSE_<id> element through the
 * synchronized push. inizializza empties the buffer, and getRisposta returns what has been pushed
 * so far, wrapped in a root element.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.nexi.psft.Base64Converter;
import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Each instance handles exactly one request node, and the replies of all instances pile up in the
 * static Risposte field.
 */
class MultiThread extends Thread {
   /**
    * Shared by every thread and touched only inside synchronized static methods, so appends from
    * different threads never interleave; it keeps growing until inizializza resets it.
    */
   static String Risposte = "";
   /**
    * The request element that run works on; the no-arg constructor leaves it null, and run needs
    * it set.
    */
   XmlNode       nodo;

   /**
    * The copy is made by serializing the node to a string and parsing it again, so a parse failure
    * surfaces here as XmlException and no thread object is created.
    */
   MultiThread(XmlNode nodoLetto) throws XmlException {
     // each thread reads its own copy: one parsed document is not safe to read from several threads
     XmlDocument copia = new XmlDocument();
     copia.ParseXmlFromString(nodoLetto.GenXmlString());
     this.nodo = copia.GetDocumentElement();
   }
   MultiThread() {
   }

   /**
    * Replaces every non-overlapping occurrence, scanning left to right; replace("aXbXc","X","-")
    * appends "a-" at index 1, resumes at 2, appends "b-" at 3, resumes at 4, then appends the tail
    * "c", giving "a-b-c".
    */
   private static String replace(String s, String remove, String add) {
    int posizione = s.indexOf(remove);
    // With no match the input string itself is returned.
    if (posizione == -1) return s;
    int len1 = remove.length();
    char[] val = s.toCharArray();
    StringBuffer sb = new StringBuffer();
    int i = 0;
    while (posizione!= -1) {
      sb.append(val,i, posizione-i);
      sb.append(add);
      // Scanning resumes after the match, so inserted text is never rescanned; replacing "a" with
      // "aa" still ends.
      i = (posizione + len1);
      posizione = s.indexOf(remove,i);
    }
    // Copies whatever follows the last match.
    sb.append(val,i,val.length-i);
    return sb.toString();
  }

  /**
   * Only null is replaced; an empty string passes through unchanged.
   */
  private String nvl(String sIn, String sDefault) {
	  String sOut = sIn;
	  if (sOut == null) {
		  sOut = sDefault;
	  }
	  return sOut;
  }

  /**
   * Strips four exact XML declaration spellings and both CDATA delimiters, keeping the CDATA
   * content, so a reply can be nested as plain markup inside the response wrapper; declarations
   * spelled any other way stay in place.
   */
  private String ripulisci(String sIn){
		String sOut = sIn;
		sOut  = replace(sOut, "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>","");
		sOut  = replace(sOut, "<?xml version=\"1.0\"?>","");
		sOut  = replace(sOut, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>","");
		sOut  = replace(sOut, "<?xml version=\"1.0\" encoding=\"utf-8\"?>","");
		sOut  = replace(sOut, "<![CDATA[", "");
		sOut  = replace(sOut, "]]>", "");
		return sOut;
	}

  /**
   * Looks up a DataSource by JNDI name, runs the SQL and writes one row element per result row,
   * numbered from 0. The header carries 0/OK on success, 888 when either argument is empty, and
   * 999 with the exception text on any failure; rows built before a failure stay in the rowset.
   */
  private String queryDB(String sId, String sDataSource, String sSQL) {

	  /* Esempio di risposta
	  <response>
  <body>
    <rowset>
      <row id="0">
        <TABLE_NAME>AL_TREE_SELECT</TABLE_NAME>
      </row>
      <row id="1">
        <TABLE_NAME>AL_TSDEFN_LANG</TABLE_NAME>
      </row>
    </rowset>
  </body>
  <header>
    <ret_code>0</ret_code>
    <ret_text>OK</ret_text>
  </header>
</response>
   */
	  String sStats = "";
	  String sRetCode = "0";
	  String sRetText = "OK";
	  String sDataType = "";
	  String sAction = "";
	  String sResponse = "<response>";
	  String sBody = "<body>";
	  String sRowset = "<rowset>";
	  int iRow = 0;
	  int ret1 = 1;
	  InitialContext ctx = null;
	  Class oJDriver = null;
      Connection dbcon = null;
      ResultSet rs    = null;                  // temp output of the command
      PreparedStatement stmt = null;

      try {
    	  // A null argument throws here and is reported as code 999.
    	  if ((sDataSource.length() > 0) && (sSQL.length() > 0)) {
    ctx = new InitialContext();
    DataSource ds = (DataSource) ctx.lookup( sDataSource );
    dbcon =  ds.getConnection();
    stmt = dbcon.prepareStatement(sSQL);
	// A statement that returns no result set leaves rs null, so reading its metadata throws and
	// the call reports 999.
	stmt.execute();
	rs = stmt.getResultSet();
	ResultSetMetaData rsmd = rs.getMetaData();
    String sValore="";
    String sTagName = "";


  	while (rs.next()) {
    	sRowset += "<row id=\"" + "" +iRow +"\">";
    	for (int iCol=1; iCol<=rsmd.getColumnCount(); iCol++) {
    		sValore = rs.getString(iCol);
            // A SQL NULL becomes an empty element.
            sValore = nvl(sValore, "");
    		// The column name, upper-cased, becomes the tag, so column table_name yields
    		// TABLE_NAME.
    		sTagName = rsmd.getColumnName(iCol).toUpperCase();
    		sRowset += "<" + sTagName +">" + convert_xml_entita(sValore) +"</" + sTagName +">";
    	}
    	sRowset += "</row>";
    	iRow++;
    }//while
    	} else {
    	    sRetCode = "888";
    	    sRetText = "SQL mancante o nessun dataSource specificato";
    		}

	    } catch (Exception ex) {
	    	sRetCode = "999";
	    	sRetText = "Exception: " + ex.getMessage() + " | " + ex.toString();
	    }
	    finally  {
			// Closes in reverse order of opening; each close swallows its own failure so the later
			// ones still run.
			if (rs != null) try {rs.close();} catch (Exception ex){}
			if (stmt != null) try {stmt.close();} catch(Exception ex) {}
			if (dbcon != null) try {dbcon.close();} catch(Exception ex) {}
  			if (ctx != null) try {ctx.close();} catch (Exception ignored) {}
	    }
	    sResponse += sBody + sRowset + "</rowset></body><header><ret_code>"+sRetCode+"</ret_code><ret_text>"+sRetText+"</ret_text></header></response>";
		// Cleaning the whole response also strips CDATA delimiters that appear inside column
		// values.
		return ripulisci(sResponse);
  }

  /**
   * Static and synchronized, so concurrent threads append one at a time under the class lock; the
   * value is logged before it is appended.
   */
  private static synchronized void push(String id, String val) {
	  writeLog(val);
	  Risposte += val;
  }


  public static synchronized void inizializza() {
	  Risposte = "";
  }

  /**
   * Takes the same lock as push, so it never sees a half-finished append; two replies give
   * "<root><RESPONSE_a …>…</RESPONSE_a><RESPONSE_b …>…</RESPONSE_b></root>".
   */
  public static synchronized String getRisposta() {
	 String sRisposte="";
	 sRisposte="<root>" + Risposte + "</root>";
	 return sRisposte;
  }
  
  /**
   * The branches are tried in sequence on the element name; an unrecognised name leaves content
   * empty, but a response is still pushed. Each client call sits in its own try, so push is
   * reached whatever the call does.
   */
  public void run() {
    String response = "";
    String id = "";
    String url ="";
    String stringSQL="";
    String content = "";
    String oNodo = nodo.GetNodeName();
       // The measured time also covers reading the children and writing the log.
       long startTime =  (new java.util.Date()).getTime();

       if (oNodo.equals("JDBCREQUEST")){
/*
 * <JDBCREQUEST> 
 *   <id>idRichiesta</id>
 *   <dbConnectionString>dbConnectionString</dbConnectionString>
 *   <dbUser>dbUser</dbUser>
 *   <dbPassword>dbPassword</dbPassword>
 *   <stringSQL>stringSQL</stringSQL>
 * </JDBCREQUEST>
 */
       String dbConnectionString="";
       String dbUser="";
       String dbPassword="";
       
       // Children are matched by exact name; when a name repeats, the last value wins.
       for (int i=0;i<nodo.GetChildNodeCount();i++){
	      XmlNode nodoFiglio = nodo.GetChildNode(i);
          String  oFiglio = nodoFiglio.GetNodeName();
          if (oFiglio.equals ("dbConnectionString")) dbConnectionString = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("dbUser"))             dbUser = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("dbPassword"))         dbPassword = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("stringSQL"))          stringSQL = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("id"))                 id = nodoFiglio.GetNodeValue();
       }
       try{
          writeLog("execSQLid=" + id
                  + " dbConnectionString=" + dbConnectionString
                  + " dbUser=" + dbUser
                  + "stringSQL?" + stringSQL  );
          content = execSQL(id, dbConnectionString, dbUser, dbPassword, stringSQL);
       }catch(Exception ex){
       }
       }

       if (oNodo.equals("HTTPREQUEST")){
    URL myURL=null;
    String oFiglio="";
    XmlNode nodoFiglio=null;
       for (int i=0;i<nodo.GetChildNodeCount();i++){
	      nodoFiglio = nodo.GetChildNode(i);
          oFiglio = nodoFiglio.GetNodeName();
          if (oFiglio.equals ("URL")){
             url = nodoFiglio.GetNodeValue();
          }
          if (oFiglio.equals ("id")){
             id = nodoFiglio.GetNodeValue();
          }
          // The URL is parsed again on every child; a value that fails to parse leaves myURL at
          // its previous value or null.
          try{myURL = new URL(url);} catch(Exception ex5){}
       }
       try{
          writeLog("HttpClient id="+ id + " myURL=" + myURL);
          content = HttpClient(id, myURL);
       }catch(Exception ex2){
       }
       }

       if (oNodo.equals("HTTP_XML_POSTREQUEST")) {
    	   String sURL="";
    	   String xmlPost="";
    	   String sAuthentication="";

      for (int i=0;i<nodo.GetChildNodeCount();i++){
	      XmlNode nodoFiglio = nodo.GetChildNode(i);
          String  oFiglio = nodoFiglio.GetNodeName();
          if (oFiglio.equals ("URL"))   sURL = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("id"))    id = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("XMLPOST")) xmlPost = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("Authentication")) sAuthentication = nodoFiglio.GetNodeValue();
       }
       try{
          // credentials are masked in the log
          writeLog("xmlPostHttpClient id="+ id + " URL=" + sURL + " Authentication=" + ((sAuthentication == null || sAuthentication.length() == 0) ? "" : "****") + "  XMLPOST=" + xmlPost);
          // The raw Authentication value is passed on, and the client Base64-encodes it.
          content = xmlPostHttpClient(id, sURL, xmlPost, sAuthentication);
       }catch(Exception ex77){
       }
      }
       if (oNodo.equals("HTTP_POSTREQUEST")) {
    	   String sURL="";
    	   String xmlPost="";

      for (int i=0;i<nodo.GetChildNodeCount();i++){
	      XmlNode nodoFiglio = nodo.GetChildNode(i);
          String  oFiglio = nodoFiglio.GetNodeName();
          if (oFiglio.equals ("URL"))   sURL = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("id"))    id = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("XMLPOST")) xmlPost = nodoFiglio.GetNodeValue();
       }
       try{
          writeLog("PostHttpClient id="+ id + " URL=" + sURL + " XMLPOST="+ xmlPost);
          content = PostHttpClient(id, sURL, xmlPost);
       }catch(Exception ex77){
       }
      }
       if (oNodo.equals("TCP_REQUEST")) {
/*
 *     <TCP_REQUEST> 
 *        <id>idRichiesta</id>
 *        <HOST>host o ip</HOST>
 *        <PORT>numerica</PORT>
 *        <MESSAGGIO>testo da inviare</MESSAGGIO>
 *     </TCP_REQUEST>
 */
    	   String sHost="";
    	   String sPort="";
    	   String sMessaggio="";

      for (int i=0;i<nodo.GetChildNodeCount();i++){
	      XmlNode nodoFiglio = nodo.GetChildNode(i);
          String  oFiglio = nodoFiglio.GetNodeName();
          if (oFiglio.equals ("id"))    id = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("HOST")) sHost = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("PORT")) sPort = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("MESSAGGIO")) sMessaggio = nodoFiglio.GetNodeValue();
       }
       try{
          writeLog("sendTCP id="+ id + " HOST=" + sHost + " PORT=" + sPort + " MESSAGGIO=" + sMessaggio);
          // The port stays a string here; sendTCP parses it, and non-numeric text comes back as
          // connection-error text.
          content = sendTCP(id, sHost, sPort, sMessaggio);
       }catch(Exception ex77){
       }
      }
       if (oNodo.equals("DB_REQUEST")) {
    	   String sSQL="";
    	   String sDataSource="";

      for (int i=0;i<nodo.GetChildNodeCount();i++){
	      XmlNode nodoFiglio = nodo.GetChildNode(i);
          String  oFiglio = nodoFiglio.GetNodeName();
          if (oFiglio.equals ("id"))         id = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("DataSource")) sDataSource = nodoFiglio.GetNodeValue();
          if (oFiglio.equals ("SQL"))    sSQL = nodoFiglio.GetNodeValue();
       }
       try{
    	   writeLog("queryDB id="+ id + " sDataSource=" + sDataSource + " sSQL=" + sSQL);
          content = queryDB(id, sDataSource, sSQL);
       }catch(Exception ex77){
          writeLog("    MULTITHREAD DB_REQUEST exception " + ex77);
       }
      }
 else if (oNodo.equals("")) {
}
        long endTime =  (new java.util.Date()).getTime();
        long timeIntervall = endTime-startTime;
        // The tag name is built from id, so id must fit in an XML name for the collected result to
        // parse; with id 42 and 150 ms this pushes <RESPONSE_42 id='42'
        // time='150'>…</RESPONSE_42>.
        push(id , "<RESPONSE_"+id+" id='"+id+"' time='"+timeIntervall+"'>"+content+"</RESPONSE_"+id+">");
  }

  /**
   * Opens its own DriverManager connection with autocommit off, executes the statement, writes
   * bare row elements with no rowset or header, and commits. Any failure returns "ERRORE ERRORE"
   * followed by the exception and writes the step named in sAction to the log.
   */
  private String execSQL(String id, String dbConnectionString, String dbUser, String dbPassword, String stringSQL) {
     Connection dbcon = null;
     String sAction="";
     SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
     XmlDocument doc = new XmlDocument();
     PreparedStatement stmt = null;
     String sDebug = "id="+id+" ";
     String data = sdf.format(new java.util.Date());

     try {
        // sAction names the step about to run, so the error log shows where a failure happened.
        sAction = "ExecSQL mi collego";
        dbcon = DriverManager.getConnection(dbConnectionString, dbUser, dbPassword);
        dbcon.setAutoCommit(false);
        sAction = "JDBCREQUEST ExecSQL prepare";
        stmt = dbcon.prepareStatement(stringSQL);
        sAction = "JDBCREQUEST ExecSQL execute";
        stmt.execute();
		sAction = "JDBCREQUEST ExecSQL get result";
		ResultSet rs = stmt.getResultSet();
		// Statements without a result set leave rs null; the loop is skipped and an empty string
		// is returned after the commit.
		ResultSetMetaData rsmd = (rs != null) ? rs.getMetaData() : null;
		int iRow = 0;
	    String sValue="";
	    String sTagName = "";
	    String sBuffer = "";

	  	while (rs != null && rs.next()) {
	    	sBuffer += "<row id=\"" +iRow +"\">";
	    	for (int iCol=1; iCol<=rsmd.getColumnCount(); iCol++) {
	    		sValue = rs.getString(iCol);
	    		// This method has no nvl step, so a SQL NULL reaches the concatenation and is
	    		// written as the text null.
	    		sTagName = rsmd.getColumnName(iCol).toUpperCase();
	    		sBuffer += "<" + sTagName +">" + convert_xml_entita(sValue) +"</" + sTagName +">";

	    	}
			sBuffer += "</row>";
			iRow++;
	    }//while
		sAction = "JDBCREQUEST ExecSQL commit";
  	    // The commit must come before closing; with autocommit off, nothing is committed until
  	    // this point.
  	    dbcon.commit();
		sAction = "JDBCREQUEST ExecSQL close";
  	    stmt.close();
  	    dbcon.close();
  	    // Setting these to null makes the finally block skip the rollback and the second close
  	    // once the commit has succeeded.
  	    dbcon = null;
  	    stmt = null;
  	    
  	    return ripulisci(sBuffer);

     } catch (Exception ce) {
        String sErr = "ERRORE in execSQL"+ data +
        " sAction="+sAction+ "              Errore: " + ce.getMessage();
        String sErr2 = "ERRORE"+ce;
        writeLog(sErr);
        return("ERRORE " + sErr2);

      } finally {
        if (stmt != null) try {stmt.close();} catch (Exception ex) {}
        // Reached with a live connection only on the failure path, where the rollback discards
        // uncommitted work before the close.
        if (dbcon != null) try {dbcon.rollback();} catch (Exception ex) {}
        if (dbcon != null) try {dbcon.close();} catch (Exception ex) {}
      }

  }


  /**
   * Opens the log file in append mode on every call, writes a millisecond timestamp, the message,
   * a NUL character and a newline, then closes it; every error is swallowed, so logging never
   * changes a request's outcome.
   */
  private static void writeLog(String s) {
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.S");
    String sime = sdf.format(new java.util.Date());
    String sl = "";
    BufferedWriter out;

    try {
          out = new BufferedWriter(new FileWriter("/var/tmp/MULTITHREAD.LOG", true));
          out.write(sime+"     "+s+"\000\n");
          out.close();
      }
    catch(Exception e1) {
      }

  }

  /**
   * Returns the value unchanged, so values are inserted into the markup as they are.
   */
  private String convert_xml_entita(String valore) {
	  return valore;
}
  /**
   * Performs a GET through openStream and joins the body lines with no separator; on failure the
   * exception text is appended to whatever was already read.
   */
  private String HttpClient(String id, URL U) {
  String  content="";
  BufferedReader in;
  
  String sLine    = "";
  try {
  try {
      in = new BufferedReader(
      new InputStreamReader(U.openStream()));

       // readLine drops line terminators, so a multi-line body becomes one line.
       while ((sLine = in.readLine()) != null){
	    content += sLine;
   }
  in.close();

  }catch (MalformedURLException ex){
	  writeLog("            MT HTTPREQUEST Exception   " + ex);
	  content += ex;
  }
  catch (IOException e) {
	  writeLog("            MT HTTPREQUEST Exception   " + e);
	  content += e;
  }
  content = ripulisci(content);
  return content;
  }catch(Exception e){
	  writeLog("            MT HTTPREQUEST Exception   " + e);
	  content += e;
	  content = ripulisci(content);
	  return content;
  }
  }


  /**
   * Posts the body as given, using the platform default charset, and returns the cleaned reply, or
   * "ERRORE" plus the exception on any failure.
   */
  private String PostHttpClient(String id, String URLx, String xml) {
  String    content="";
  URL       U=null;

  String   sLine    = "";
      XmlDocument doc77 = new XmlDocument();
  try {
	   String sDebug = "            MT HTTP_POST_REQUEST INIZIO";

	   // A URL that fails to parse leaves U null; the next line then throws, and the catch below
	   // turns that into error text.
	   try{U = new URL(URLx);} catch(Exception ex5){}
	   URLConnection connection = U.openConnection();
	   connection.setDoOutput(true);
	   OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
	   out.write(xml);
	   out.flush();

	   BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
       while ((sLine = in.readLine()) != null){
	   	   content += sLine;
   }
       out.close();
       in.close();
 return ripulisci(content);
   } catch(Exception e3){
	writeLog(id+"            MT HTTP_POST_REQUEST Exception   " + e3);
	String sErr = "ERRORE"+e3;
	return ripulisci(sErr);
   }
  }



  /**
   * Like PostHttpClient, but it first turns escaped entities and placeholders back into markup,
   * prepends an XML declaration and can add a Basic Authorization header.
   */
  private String xmlPostHttpClient(String id, String URLx, String xml, String sAuthentication) {
	    String content="";
	    URL U=null;

	    String   sLine    = "";
	    new Base64Converter();
	    // The encoding is computed before the request; the header is added only when the value is
	    // not empty.
	    String sUsernamePassword = Base64Converter.encode(sAuthentication);
	    XmlDocument doc77 = new XmlDocument();
	    String sAction = "";

    try {
   	   sAction = "            MT HTTP_XMLPOST_REQUEST INIZIO";
   	   
   	   try{U = new URL(URLx);} catch(Exception ex5){}
   	   sAction = "Send Data";
   	   URLConnection connection = U.openConnection();
   	   if (!"".equals(sAuthentication)) {
   		   connection.setRequestProperty("Authorization", "Basic " + sUsernamePassword);
   		   }
   	   connection.setDoOutput(true);
   	   
   	   // &amp; is decoded first, so "&amp;lt;" ends up as "<" after the later steps; "&lt;a&gt;"
   	   // becomes "<a>".
   	   xml = replace(xml,"&amp;"  ,"&");
   	   xml = replace(xml,"&apos;" ,"'");
   	   xml = replace(xml,"&lt;"   ,"<");
   	   xml = replace(xml,"&gt;"   ,">");
   	   // The placeholders !cdata_inizio and !cdata_fine become real CDATA delimiters in the body.
   	   xml = replace(xml,"!cdata_inizio"  ,"<![CDATA[");
   	   xml = replace(xml,"!cdata_fine"  ,"]]>");
  	   // The declaration is added after decoding, so it is always the first text of the body.
  	   xml = "<?xml version=\"1.0\"?>" + xml; 
   	   
   	   
   	   sAction = "preparo stream output";
   	   OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
   	   out.write(xml);

   	   out.flush();

   	   sAction = "Read Risposta";
   	   BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
          while ((sLine = in.readLine()) != null) content += sLine;
       out.close();
       in.close();
       sAction = "Ripulisco Risposta";
	   return ripulisci(content);
	  } catch(Exception e3){
		// The log records the last step reached, the target URL and the body as decoded so far.
		writeLog(id + "  Action=" + sAction + "   sURL=" + URLx + " data=" + xml + "  MT HTTP_XMLPOST_REQUEST Exception   " + e3);
		String sErr = "ERRORE"+e3;
		return ripulisci(sErr);
  }
  }
  /**
   * Connects to host and port, writes the message plus a newline through writeBytes, which sends
   * the low byte of each char, and returns the first line of the reply; any failure returns
   * "Errore di  connessione: " followed by the exception.
   */
  private String sendTCP (String id, String sHost, String sPort, String sMessaggio) {
	    String sDebug = "";
	    Socket MySocket = null;
	    
	    BufferedReader sTDIn = null;
	    String sRisposta = "";
	    String tcpIn = "";
	    String sAction = "";
	    
		try {
	    	   sAction = "            MT TCP_REQUEST INIZIO   ";
	        	sTDIn = new BufferedReader(new InputStreamReader(System.in));
	      	DataOutputStream outTCP = null;
	      	BufferedReader inTCP = null;

	      	
	      	int porta = Integer.parseInt(sPort);
	        MySocket  = new Socket(sHost, porta);
	        // The timeout covers reads only; the connect in the line above runs without it. If no
	        // line arrives within 10000 ms, the read throws and error text is returned.
	        MySocket.setSoTimeout(10000);
	        outTCP = new DataOutputStream(MySocket.getOutputStream() );
	        inTCP = new BufferedReader(new
	     	InputStreamReader(MySocket.getInputStream()));
	        //inizio utilizzo del socket

	            outTCP.writeBytes(sMessaggio + '\n');
	            // Only one line is read; if the server closes without sending one, null is
	            // returned.
	            tcpIn = inTCP.readLine();
	            System.out.println("FROM SERVER: " + tcpIn);
	                
		
	        //fine utilizzo del socket
			  
	        MySocket.close();
	    		return tcpIn;
	     } catch (Exception ce) {
	       	 sRisposta =  "Errore di  connessione: " + ce ; 
	         writeLog("            MT TCP_REQUEST ERRORE in \tsAction=" + sAction + "   " + sRisposta +  "  ex=" + ce);
	         return sRisposta;
	    } 

}

}
