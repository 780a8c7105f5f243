/*
 * Runs one outbound request per thread, where the request is described by an XML element, and
 * collects each reply into a shared pool of response slots. A caller reserves a slot with
 * getNewThreadID and starts threads built from request elements and that slot number. After the
 * threads finish, it reads and clears the slot with getRisposta; only replies appended before that
 * call are returned. run picks the handler from the element name: a JDBC query by connection
 * string, a JNDI DataSource query, an HTTP GET, an HTTP POST, an XML/SOAP POST, a single-line TCP
 * exchange or a REST call. It wraps the handler's text in a RESPONSE_ element carrying the id and
 * the elapsed milliseconds. All threads share the static slot array, the slot counter and the
 * transaction id written to the log.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.nexi.psft.Base64Converter;
import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

class MultiThreadV2 extends Thread {
	static String Risposte = "";
	/**
	 * Response slots indexed by the values getNewThreadID hands out; each slot accumulates the
	 * RESPONSE_ elements of every thread started with that position.
	 */
	static String[] ArrRisposte = new String[100];
	/**
	 * Last slot handed out; it is only advanced under the class lock in getNewThreadID.
	 */
	static int IDThread = 0;
	XmlNode itemNode;
	int posRisposta;

	/**
	 * Shared by all threads and overwritten by every constructor that finds a TRANSACTION_ID, so
	 * each log line carries the value from the most recently constructed thread.
	 */
	static String transactionId = "trxid";

	MultiThreadV2(XmlNode MyitemNode, int posRisp) throws XmlException {
		// each thread reads its own copy: one parsed document is not safe to read from several threads
		XmlDocument copia = new XmlDocument();
		copia.ParseXmlFromString(MyitemNode.GenXmlString());
		itemNode = copia.GetDocumentElement();
		posRisposta = posRisp;

		// Searches the copied element at any depth; when no TRANSACTION_ID exists, the previous
		// value (initially trxid) stays in use.
		XmlNodeList trxNodes = itemNode.GetElementsByTagName("TRANSACTION_ID");
		if (trxNodes.size() > 0)
			transactionId = trxNodes.Get(0).GetNodeValue();
	}

	MultiThreadV2() {

	}

	/**
	 * Replaces every non-overlapping literal occurrence from left to right without regular
	 * expressions; for example, replace("aXbX", "X", "-") gives "a-b-". When from does not occur,
	 * the original string is returned as it is.
	 */
	private static String replace(String target, String from, String to) {
		int start = target.indexOf(from);
		if (start == -1) {
			return target;
		}
		int lf = from.length();
		char[] targetChars = target.toCharArray();
		StringBuffer buffer = new StringBuffer();
		int copyFrom = 0;

		while (start != -1) {
			buffer.append(targetChars, copyFrom, start - copyFrom);
			buffer.append(to);
			copyFrom = start + lf;
			start = target.indexOf(from, copyFrom);
		}

		// Copies the tail after the last match; without this step the text following the final
		// occurrence would be lost.
		buffer.append(targetChars, copyFrom, targetChars.length - copyFrom);
		return buffer.toString();
	}

	private String nvl(String in_value, String null_value) {
		String sDummy = in_value;
		if (sDummy == null) {
			sDummy = null_value;
		}
		return (sDummy);
	}

	/**
	 * Strips the listed XML declarations and the CDATA markers so that a reply can be nested
	 * inside a RESPONSE_ element. For example, <?xml version="1.0"?><a><![CDATA[x]]></a> becomes
	 * <a>x</a>. Declarations written in any other form are left in place.
	 */
	private String ripulisci(String in_value) {

		in_value = replace(in_value, "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>", "");
		in_value = replace(in_value, "<?xml version=\"1.0\"?>", "");
		in_value = replace(in_value, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");
		in_value = replace(in_value, "<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
		in_value = replace(in_value, "<?xml version='1.0' encoding='UTF-8'?>", "");
		in_value = replace(in_value, "<?xml version='1.0' encoding='ISO-8859-1'?>", "");
		in_value = replace(in_value, "<?xml version=\"1.0\" encoding=\"UTF-16\"?>", "");
		in_value = replace(in_value, "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>", "");
		in_value = replace(in_value, "<![CDATA[", "");

		String out_value = replace(in_value, "]]>", "");
		return out_value;
	}

	/**
	 * Runs SQL on a DataSource looked up by JNDI name and renders every row as XML. The status is
	 * reported in a header element rather than by throwing an exception: 0/OK on success, 888 when
	 * input is missing, and 999 with the exception text on failure. The id argument is not used in
	 * the output.
	 */
	private String queryDB(String id, String DataSource1, String SqlParam) {
		String sRetCode = "0";
		String sRetText = "OK";
		String sSql = "";
		String sTesto = "";
		String sResult = "";

		String Source = "";

		// Contatori e flag
		int iCurRow = 0;
		boolean bAutoCommit = true;

		Context ctx = null;
		DataSource ds = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		sTesto = "<response><body><rowset>";

		try {
			Source = DataSource1;
			sSql = SqlParam;

			// Both the JNDI name and the SQL must be non-empty; otherwise nothing is opened and
			// code 888 is returned with an empty rowset.
			if (Source.length() > 0 && sSql.length() > 0) {
				ctx = new InitialContext();
				ds = (DataSource) ctx.lookup(Source);

				conn = ds.getConnection();

				stmt = conn.prepareStatement(sSql);
				stmt.execute();
				rs = stmt.getResultSet();

				ResultSetMetaData rsmd = rs.getMetaData();

				while (rs.next()) {
					sTesto = sTesto + "<row id=\"" + iCurRow + "\">";
					// Each column becomes an element named after the upper-cased column name, in
					// select order.
					for (int Idx = 1; Idx <= rsmd.getColumnCount(); Idx++) {
						String sField = rs.getString(Idx);
						String sTag = rsmd.getColumnName(Idx);
						sTag = sTag.toUpperCase();

						// A NULL column becomes an empty element such as <NAME></NAME>.
						sField = nvl(sField, "");

						sTesto += "<" + sTag + ">" + convert_xml_entita(sField) + "</" + sTag + ">";
					}

					sTesto += "</row>";
					iCurRow++;
				}

			} else {
				sRetCode = "888";
				sRetText = "SQL mancante o nessun dataSource specificato";
			}
		} catch (Exception exc) {
			sRetCode = "999";
			sRetText = "Exception: " + exc.getMessage() + " | " + exc.toString();
		} finally {
			// Each close is wrapped on its own, so a resource that is null or was never opened
			// does not stop the others from closing.
			try {
				rs.close();
			} catch (Exception e) {
			}

			try {
				stmt.close();
			} catch (Exception e) {
			}

			try {
				conn.close();
			} catch (Exception e) {
			}

			try {
				ctx.close();
			} catch (Exception e) {
			}
		}

		// The header follows the body, e.g. <response><body><rowset><row
		// id="0"><ID>5</ID></row></rowset></body><header><ret_code>0</ret_code><ret_text>OK</ret_text></header></response>.
		// Rows read before an exception are kept.
		sTesto += "</rowset></body><header><ret_code>" + sRetCode + "</ret_code><ret_text>" + sRetText
				+ "</ret_text></header></response>";
		return (ripulisci(sTesto));
	}

	/**
	 * Runs under the class lock, so concurrent threads appending to the same slot do not lose each
	 * other's text. It also logs the full response element first.
	 */
	private static synchronized void arrayPush(int id, String strXml) {
		writeLog(strXml);
		ArrRisposte[id] += strXml;
	}

	/**
	 * Cycles through the slots 1, 2, …, 99, 0, 1, …, so the 101st call reuses a slot. Each call
	 * resets the slot to <root/>, discarding whatever was left there.
	 */
	public static synchronized int getNewThreadID() {
		IDThread = ((IDThread + 1) % 100);
		ArrRisposte[IDThread] = "<root/>";
		return IDThread;
	}

	public static synchronized void inizializza(int id) {
	}

	/**
	 * Returns the slot wrapped in root and resets it. One reply with id 7 comes back as
	 * <root><root/><RESPONSE_7 …>…</RESPONSE_7></root>, because the slot starts with the <root/>
	 * placed by getNewThreadID.
	 */
	public static synchronized String getRisposta(int pos) {
		String risp = "";
		risp = "<root>" + ArrRisposte[pos] + "</root>";
		ArrRisposte[pos] = "<root/>";
		return risp;
	}

	/**
	 * Dispatches on the element name; exactly one branch matches a known name. Failures inside a
	 * branch are swallowed, so risposta stays empty and a RESPONSE_ element is still pushed. An
	 * unknown name pushes an element with an empty id and body.
	 */
	public void run() {
		String strNodeName = "";
		String id = "";
		String sURL = "";
		String risposta = "";
		String NodeName = itemNode.GetNodeName();
		long d1 = System.currentTimeMillis();

		if (NodeName.equals("JDBCREQUEST")) {
			String dbConnectionString = "";
			String dbUser = "";
			String dbPassword = "";
			String stringSQL = "";
			// Children are matched by exact name; a repeated child overwrites the earlier value,
			// and unknown children are ignored.
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());
				if (strNodeName.equals("dbConnectionString"))
					dbConnectionString = (subitemNode.GetNodeValue());
				if (strNodeName.equals("dbUser"))
					dbUser = (subitemNode.GetNodeValue());
				if (strNodeName.equals("dbPassword"))
					dbPassword = (subitemNode.GetNodeValue());
				if (strNodeName.equals("stringSQL"))
					stringSQL = (subitemNode.GetNodeValue());
				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
			}
			try {
				writeLog("run JDBCREQUEST" + "| id: " + id + "| dbConnectionString: " + dbConnectionString + "| dbUser: "
						+ dbUser + "| stringSQL: " + stringSQL);
				risposta = execSQL(id, dbConnectionString, dbUser, dbPassword, stringSQL);
			} catch (Exception e) {
			}
		}

		if (NodeName.equals("HTTPREQUEST")) {
			URL myURL = null;
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());

				if (strNodeName.equals("URL"))
					sURL = (subitemNode.GetNodeValue());
				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
				// The URL is rebuilt after every child, so the last parseable URL wins. If none
				// parses, myURL stays null and HttpClient returns the exception text.
				try {
					myURL = new URL(sURL);
				} catch (Exception e) {
				}
			}
			try {
				writeLog("run HTTPREQUEST" + "| id: " + id + "| myURL: " + myURL);
				risposta = HttpClient(id, myURL);
			} catch (Exception e) {
			}
		}

		if (NodeName.equals("HTTP_XML_POSTREQUEST")) {
			String URL1 = "";
			String XMLPOST = "";
			String Authentication = "";
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());

				if (strNodeName.equals("URL"))
					URL1 = (subitemNode.GetNodeValue());
				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
				if (strNodeName.equals("XMLPOST"))
					XMLPOST = (subitemNode.GetNodeValue());
				if (strNodeName.equals("Authentication"))
					Authentication = (subitemNode.GetNodeValue());

			}
			try {
				// The credential is logged as *** while the POST body is logged in full.
				writeLog("run HTTP_XML_POSTREQUEST" + "| id: " + id + "| URL: " + URL1 + "| Authentication: "
						+ "***" + "| XMLPOST: " + XMLPOST);
				risposta = xmlPostHttpClient(id, URL1, XMLPOST, Authentication);
			} catch (Exception e) {
			}
		}

		if (NodeName.equals("HTTP_POSTREQUEST")) {
			String URL1 = "";
			String XMLPOST = "";
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());

				if (strNodeName.equals("URL"))
					URL1 = (subitemNode.GetNodeValue());
				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
				if (strNodeName.equals("XMLPOST"))
					XMLPOST = (subitemNode.GetNodeValue());
			}
			try {
				writeLog("run HTTP_POSTREQUEST" + "| id: " + id + "| URL: " + URL1 + "| XMLPOST: " + XMLPOST);
				risposta = PostHttpClient(id, URL1, XMLPOST);
			} catch (Exception e) {
			}
		}

		if (NodeName.equals("TCP_REQUEST")) {
			String URL1 = "";
			String HOST = "";
			String PORT = "";
			String MESSAGGIO = "";
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());
				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
				if (strNodeName.equals("HOST"))
					HOST = (subitemNode.GetNodeValue());
				if (strNodeName.equals("PORT"))
					PORT = (subitemNode.GetNodeValue());
				if (strNodeName.equals("MESSAGGIO"))
					MESSAGGIO = (subitemNode.GetNodeValue());
			}
			try {
				writeLog("run TCP_REQUEST" + "| id: " + id + "| HOST: " + HOST + "| PORT: " + PORT + "| MESSAGGIO: "
						+ MESSAGGIO);
				risposta = sendTCP(id, HOST, PORT, MESSAGGIO);
			} catch (Exception e) {
			}
		}

		if (NodeName.equals("DB_REQUEST")) {
			String sDataSource = "";
			String sSQL = "";
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());

				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
				if (strNodeName.equals("DataSource"))
					sDataSource = (subitemNode.GetNodeValue());
				if (strNodeName.equals("SQL"))
					sSQL = (subitemNode.GetNodeValue());
			}
			try {
				writeLog("run DB_REQUEST " + "|id: " + id + "| sDataSource: " + sDataSource + "| sSQL: " + sSQL);
				risposta = queryDB(id, sDataSource, sSQL);
			} catch (Exception ee) {
				writeLog("run|MULTITHREAD DB_REQUEST exception " + ee);
			}
		}

		if (NodeName.equals("REST_REQUEST")) {
			String URL1 = "";
			String sPayLoad = "";
			String sHeaderProp = "";
			String sHTTPMethod = "";
			for (int i = 0; i < itemNode.GetChildNodeCount(); i++) {
				XmlNode subitemNode = itemNode.GetChildNode(i);
				strNodeName = (subitemNode.GetNodeName());

				if (strNodeName.equals("URL"))
					URL1 = (subitemNode.GetNodeValue());
				if (strNodeName.equals("id"))
					id = (subitemNode.GetNodeValue());
				if (strNodeName.equals("payload"))
					sPayLoad = (subitemNode.GetNodeValue());
				if (strNodeName.equals("headerProp"))
					sHeaderProp = (subitemNode.GetNodeValue());
				if (strNodeName.equals("httpMethod"))
					sHTTPMethod = (subitemNode.GetNodeValue());
			}
			try {
				writeLog("run REST_REQUEST" + "| id: " + id + "| URL:" + URL1 + "| httpMethod: " + sHTTPMethod
						+ "| headerProp: " + sHeaderProp + "| payload: " + sPayLoad);
				risposta = invokeRestService(id, URL1, sHTTPMethod, sHeaderProp, sPayLoad);
			} catch (Exception e) {
			}
		}

		if (NodeName.equals("")) {

		}

		long d2 = System.currentTimeMillis();
		// Wall-clock milliseconds spent in the handler, including connection time.
		long difference = d2 - d1;

		// Produces e.g. <RESPONSE_7 id='7' time='120'>reply</RESPONSE_7>; an empty id gives
		// <RESPONSE_ id=''…>.
		arrayPush(posRisposta, "<RESPONSE_" + id + " id='" + id + "' time='" + difference + "'>" + risposta
				+ "</RESPONSE_" + id + ">");
	}

	/**
	 * Opens a fresh DriverManager connection per call, runs the SQL in one transaction, and
	 * returns the bare row elements without the rowset or header wrapper that queryDB adds. On any
	 * failure it rolls back and returns text beginning with ERRORE.
	 */
	private String execSQL(String id, String dbConnectionString, String dbUser, String dbPassword, String stringSQL) {
		ResultSet rs = null;
		Connection connection = null;
		PreparedStatement statement = null;
		String sAction = "";
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		XmlDocument returnDocument = new XmlDocument();
		XmlNode rootNode = null;
		id = "id=" + id + " ";

		Date date = new Date();
		String datetime = dateFormat.format(date);

		try {
			sAction = "ExecSQL mi collego";

			connection = DriverManager.getConnection(dbConnectionString, dbUser, dbPassword);
			// Autocommit is off, so data-changing SQL takes effect only at the commit below and is
			// undone by the rollback in the catch.
			connection.setAutoCommit(false);
			statement = null;
			sAction = "JDBCREQUEST ExecSQL prepare";

			statement = connection.prepareStatement(stringSQL);
			sAction = "JDBCREQUEST ExecSQL execute";
			statement.execute();
			sAction = "JDBCREQUEST ExecSQL get result";
			rs = statement.getResultSet();
			ResultSetMetaData rsmd = (rs != null) ? rs.getMetaData() : null;
			int iCurRow = 0;
			String sTesto = "";
			String sRet = "";
			// rs is null when the statement produced an update count instead of rows; the result
			// is then an empty string.
			while (rs != null && rs.next()) {
				sTesto += "<row id=\"" + iCurRow + "\">";
				for (int Idx = 1; Idx <= rsmd.getColumnCount(); Idx++) {
					String sField = rs.getString(Idx);
					String sTag = rsmd.getColumnName(Idx);
					sTag = sTag.toUpperCase();
					// No nvl here: a NULL column is concatenated as the text null, unlike queryDB.
					sTesto += "<" + sTag + ">" + convert_xml_entita(sField) + "</" + sTag + ">";
				}
				sTesto += "</row>";
				iCurRow++;
			}
			sAction = "JDBCREQUEST ExecSQL commit";
			connection.commit();
			sAction = "JDBCREQUEST ExecSQL close";
			statement.close();
			connection.close();
			statement = null;
			connection = null;

			sTesto = ripulisci(sTesto);
			return (sTesto);

		} catch (Exception exception) {
			writeLog("ERRORE in execSQL" + datetime + " sAction=" + sAction + "              Errore: "
					+ exception.getMessage());
			try {
				if (connection != null)
					connection.rollback();
			} catch (Exception e) {
			}
			// The returned text starts with ERRORE ERRORE followed by the exception's toString.
			String sRet = "ERRORE" + exception;
			return ("ERRORE " + sRet);
		} finally {
			try {
				if (statement != null)
					statement.close();
			} catch (Exception e) {
			}
			try {
				if (connection != null)
					connection.close();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Appends one line to a file that changes every hour, e.g.
	 * /var/tmp/MULTITHREAD_2024-01-31_14.log. The line holds the timestamp, the shared
	 * transactionId, the thread id and the text, separated by |. The file is opened and closed on
	 * every call, and write failures are ignored.
	 */
	private static void writeLog(String textLog) {

		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
		DateFormat dateFormatLog = new SimpleDateFormat("yyyy-MM-dd_HH");
		Date date = new Date();
		String datetime = dateFormat.format(date);
		String datetimeLog = dateFormatLog.format(date);

		try {
			String nameFileLog = "/var/tmp/MULTITHREAD_" + datetimeLog + ".log";
			BufferedWriter out = new BufferedWriter(new FileWriter(nameFileLog, true));
			out.write(datetime + "|" + transactionId + "|" + Long.toString(Thread.currentThread().getId()) + "|"
					+ textLog + "\n");
			out.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns its input unchanged, so column values reach the XML exactly as read.
	 */
	private String convert_xml_entita(String in_dati) {
		return in_dati;
	}

	/**
	 * Reads the whole body of a GET with the default charset and joins the lines without
	 * separators. On failure the exception text is returned instead of the body, after the same
	 * cleanup.
	 */
	private String HttpClient(String id, URL url) {
		String returnString = "";
		String sAction = "";
		try {

			BufferedReader in = null;
			try {
				String str = "";
				in = new BufferedReader(new InputStreamReader(url.openStream()));
				while ((str = in.readLine()) != null) {
					returnString += str;
				}
				// Closing a second time in finally is harmless; the finally block covers the case
				// where readLine throws first.
				in.close();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}

			returnString = ripulisci(returnString);
			return (returnString);
		} catch (Exception e) {
			writeLog("            MT HTTPREQUEST Exception   " + e);
			returnString += e;
			returnString = ripulisci(returnString);
			return (returnString);
		}
	}

	/**
	 * Sends data as the request body, which turns the request into a POST, and returns the joined
	 * response lines. On any failure it returns ERRORE plus the exception text.
	 */
	private String PostHttpClient(String id, String sURL, String data) {
		String returnString = "";
		URL url = null;
		String sAction = "";
		XmlDocument returnDocument = new XmlDocument();
		try {
			sAction = "            MT HTTP_POST_REQUEST INIZIO";

			try {
				url = new URL(sURL);
			} catch (Exception e) {
			}

			// If the URL failed to parse, url is null here, and the resulting exception is
			// reported through the catch below.
			URLConnection conn = url.openConnection();
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			// Get Response
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = rd.readLine()) != null) {
				returnString += line;
			}
			wr.close();
			rd.close();

			returnString = ripulisci(returnString);
			return (returnString);

		} catch (Exception e) {
			writeLog(id + "            MT HTTP_POST_REQUEST Exception   " + e);
			returnString = "ERRORE" + e;
			returnString = ripulisci(returnString);
			return (returnString);
		}
	}

	/**
	 * POSTs an XML or SOAP body with optional Basic authentication. Entity-escaped content is
	 * decoded back to raw markup first, and the reply is returned with its declarations and CDATA
	 * markers stripped.
	 */
	private String xmlPostHttpClient(String id, String sURL, String data, String Auhentication) {
		String returnString = "";
		URL url = null;
		String sAction = "";

		Base64Converter converter = new Base64Converter();
		String encodedAuth = converter.encode(Auhentication);

		XmlDocument returnDocument = new XmlDocument();
		try {
			sAction = "            MT HTTP_XMLPOST_REQUEST INIZIO";

			try {
				url = new URL(sURL);
			} catch (Exception e) {
			}

			sAction = "Send Data";
			URLConnection conn = url.openConnection();
			// The Authorization header is added only when a credential string was supplied; it is
			// the Base64 form produced by Base64Converter.
			if (!"".equals(Auhentication)) {
				conn.setRequestProperty("Authorization", "Basic " + encodedAuth);
			}
			// An empty SOAPAction header is sent when Envelope appears anywhere after the first
			// character of the body.
			if (data.indexOf("Envelope") > 0) {
				conn.setRequestProperty("SOAPAction", "");
			}
			conn.setDoOutput(true);

			// &amp; is decoded first. Input such as &amp;lt; therefore becomes &lt; and then <.
			data = replace(data, "&amp;", "&");
			data = replace(data, "&apos;", "'");
			data = replace(data, "&lt;", "<");
			data = replace(data, "&gt;", ">");
			// The placeholders !cdata_inizio and !cdata_fine are turned into real CDATA delimiters
			// in the body that is sent.
			data = replace(data, "!cdata_inizio", "<![CDATA[");
			data = replace(data, "!cdata_fine", "]]>");
			// A plain version declaration is prepended after decoding, so the sent body always
			// starts with it.
			data = "<?xml version=\"1.0\"?>" + data;

			sAction = "preparo stream output";
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			// Get Response
			sAction = "Read Risposta";
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = rd.readLine()) != null) {
				returnString += line;
			}
			wr.close();
			rd.close();

			sAction = "Ripulisco Risposta";
			returnString = ripulisci(returnString);

			return (returnString);

		} catch (Exception e) {
			writeLog("xmlPostHttpClient| id: " + id + "| Action: " + sAction + "| Exception: " + e);
			returnString = "ERRORE" + e;
			returnString = ripulisci(returnString);
			return (returnString);
		}
	}

	/**
	 * Sends the sentence plus a newline over a new socket and returns the first line the server
	 * answers. The port must parse as an integer; otherwise the error text is returned.
	 */
	private String sendTCP(String id, String remoteAddress, String remotePort, String sentence) {
		String returnString = "";
		URL url = null;
		String strMsg = "";
		String strStato = "";
		String strRet = "";
		String sAction = "";

		try {

			sAction = "            MT TCP_REQUEST INIZIO   ";

			BufferedReader inFromUser = new BufferedReader(new InputStreamReader(System.in));
			int Port = Integer.parseInt(remotePort);
			Socket clientSocket = new Socket(remoteAddress, Port);
			// A read waits at most 10 seconds; a timeout ends up in the catch and is returned as a
			// connection error text.
			clientSocket.setSoTimeout(10000);

			DataOutputStream outToServer = new DataOutputStream(clientSocket.getOutputStream());
			BufferedReader inFromServer = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
			// writeBytes sends only the low byte of each character.
			outToServer.writeBytes(sentence + '\n');
			String modifiedSentence = inFromServer.readLine();

			System.out.println("FROM SERVER: " + modifiedSentence);
			clientSocket.close();
			return (modifiedSentence);
		} catch (Exception exception) {
			String sRest = "Errore di  connessione: " + exception;

			writeLog("            MT TCP_REQUEST ERRORE in " + "\tsAction=" + sAction + "   " + sRest + "  ex="
					+ exception);

			return (sRest);
		}
	}

	/**
	 * Calls an HTTP endpoint with JSON defaults and returns the status code, a bar and the body,
	 * e.g. 200|{"ok":true} followed by a newline. Errors return ERRORE plus the exception text.
	 */
	private String invokeRestService(String id, String sURL, String httpMethod, String httpHeader, String payLoad) {

		String returnString = "";
		URL url = null;
		String sAction = "";
		String sMethod = "invokeRestService";
		XmlDocument returnDocument = new XmlDocument();
		try {
			sAction = "MT REST_REQUEST INIZIO";
			writeLog(sMethod + "| id: " + id + "| action: " + sAction + "| sURL: " + sURL);

			URL serverAddress = new URL(sURL);

			HttpURLConnection connection = null;

			// Set up the initial connection
			connection = (HttpURLConnection) serverAddress.openConnection();

			writeLog(sMethod + "| id: " + id + "| action: " + sAction + "| after openConnection");

			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("Connection", "close");
			// set up the http headers for the request ("name:value;name:value")
			if (httpHeader != null && !httpHeader.isEmpty()) {
				// Headers come as name:value;name:value. Only the first two parts of each pair are
				// used, so "X-A:1;X-B:2" sets X-A=1 and X-B=2, and these override the defaults set
				// above.
				String[] arrHeaderProp = httpHeader.split(";");
				for (String couple : arrHeaderProp) {
					String[] parts = couple.split(":");
					connection.setRequestProperty(parts[0], parts[1]);
				}
			}
			connection.setRequestMethod(httpMethod);

			// GET never sends a body. Other methods send the payload only when it is non-empty.
			if ("GET".equals(httpMethod)) {
				connection.setDoOutput(false);
			} else if ((payLoad != null && !payLoad.isEmpty()) || !payLoad.equals("")) {
				connection.setDoOutput(true);
				OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
				writer.write(payLoad);
				writer.flush();
				writer.close();
			}

			// read status code and response body
			sAction = "read risposta";
			int statusCode = connection.getResponseCode();

			writeLog(sMethod + "| id: " + id + "| action: " + sAction + "| statusCode: " + Integer.toString(statusCode));

			InputStream inputStream;
			BufferedReader reader;
			String line;

			StringBuilder sb = new StringBuilder();
			sb.append(statusCode + "|");

			// 302 returns the Location header after the bar, and the listed error codes return the
			// error stream.
			switch (statusCode) {
			case 302:
				String location = connection.getHeaderField("Location");
				if (!location.isEmpty()) {
					sb.append(location);
				}
				break;
			case 400:
			case 404:
			case 422:
			case 500:
				sAction = "read error stream";
				InputStream errStream = connection.getErrorStream();
				if (errStream != null) {
					reader = new BufferedReader(new InputStreamReader(errStream));
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					reader.close();
					errStream.close();
				}
				break;

			default:
				sAction = "read input stream";
				// For status codes of 400 and above that are not listed, getInputStream throws, so
				// the result comes from the catch below.
				inputStream = connection.getInputStream();
				if (inputStream != null) {
					reader = new BufferedReader(new InputStreamReader(inputStream));
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					reader.close();
					inputStream.close();
				}
			}

			connection.disconnect();

			// Unlike the error path, a successful reply is not passed through ripulisci and keeps
			// its line breaks.
			return sb.toString();

		} catch (Exception e) {
			writeLog(sMethod + "| id: " + id + "| action: " + sAction + "| Exception: " + e);
			returnString += "ERRORE" + e;
			returnString = ripulisci(returnString);
			return (returnString);
		}
	}

}
