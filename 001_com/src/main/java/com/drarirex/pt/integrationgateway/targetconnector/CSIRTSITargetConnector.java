/*
 * Posts the first content section of an incoming gateway request as an HTTPS POST with Basic
 * authorization to a configured URL, and wraps the reply body in an internal gateway response.
 * send is the entry point, and ping simply delegates to it. send stores the request's connector
 * info, then initRTSIFactory loads every setting into instance fields. Each setting comes from a
 * connector field or, for most, falls back to a gateway property, and the method then installs
 * JVM-wide proxy, SSL and authenticator settings. send then parses the request XML into the shared
 * document and calls xmlPostHttpClient, which reads the proxy fields that the init step set, so
 * that order matters.
 */
package com.drarirex.pt.integrationgateway.targetconnector;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.integrationgateway.common.ConnectorData;
import com.drarirex.pt.integrationgateway.common.ConnectorDataCollection;
import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.InternetHeaders;
import javax.net.ssl.HttpsURLConnection;

import psft.pt8.pshttp.PSHttpFactory;


/**
 * All configuration lives in instance fields that each send overwrites. The proxy, SSL, redirect
 * and authenticator settings go into System properties and the default Authenticator, so they are
 * process-wide and reach every other connection in the same JVM.
 */
public class CSIRTSITargetConnector implements TargetConnector
{	private XmlDocument xmlDocRequest=new XmlDocument();
	private String sTargetURL;
	private String sSOAPAction;
	private String sProxyPort;
	private String sProxyHost;
	private String sProxyUser;
	private String sProxyPassword;
	private String sTrustStore;
	private String sTrustStorePassword;
	private String sKeyStore;
	private String sKeyStorePassword;
	private String sKeyStoreType;
	private String sSSLDebug;
	private String sOperation;
	private String sTimeout;
	/**
	 * scriviLog skips writing only when this is exactly "False". A null value, before init or when
	 * neither source sets it, still produces log output.
	 */
	private String sRTSIDebug;
	private String sVCRSystemID;
	private String sVCRSystemPassword;
	/**
	 * When this equals "True" (case-sensitive), setSSL leaves the SSL system properties untouched;
	 * "true" or any other value installs them.
	 */
	private String sTest;
	private ConnectorInfo connInfo;
	/**
	 * Only ever assigned null, in the initRTSIFactory catch block.
	 */
	private static PSHttpFactory fact;

	@Override
	public IBResponse ping(IBRequest request) throws GeneralFrameworkException, InvalidMessageException, 
	ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException {
		// A ping runs the full send, so it posts the request content to the target just like a
		// normal message.
		return this.send(request);
	}

	private void setSSL()
	{
		// System.setProperty throws NullPointerException for a null value, so an unset store,
		// password, type or SSLDebug stops here. The exception is swallowed by initRTSIFactory's
		// catch, and the remaining properties are not set.
		if (!"True".equals(sTest)){
			scriviLog("set SSL" );

			// These are JVM-wide JSSE settings read by the default SSL socket factory, not
			// settings of this connector's own connection object.
			System.setProperty("javax.net.ssl.trustStore", sTrustStore);
			System.setProperty("javax.net.ssl.trustStorePassword", sTrustStorePassword);
			System.setProperty("javax.net.ssl.keyStore", sKeyStore);
			System.setProperty("javax.net.ssl.keyStorePassword", sKeyStorePassword);
			System.setProperty("javax.net.ssl.keyStoreType", sKeyStoreType);
			System.setProperty("javax.net.debug", sSSLDebug);
			// Weblogic server parameters.
			System.setProperty ("javax.debug", "true" );
			System.setProperty ("weblogic.StdoutDebugEnabled", "true" );
			scriviLog( "sSSLDebug=" + sSSLDebug ); 
		}

		return;
	}

	/**
	 * Reads five request fields from the parsed document and logs the two dates; the result is
	 * always an empty string.
	 */
	private String submitTransactionInquiry()  throws Exception
	{
		scriviLog("inizio  submitTransactionInquiry" );

		String sUser=xmlDocRequest.GetElementsByTagName("User").Get(0).GetNodeValue();
		String sUsertype=xmlDocRequest.GetElementsByTagName("Usertype").Get(0).GetNodeValue();                 
		String sCardNumber=xmlDocRequest.GetElementsByTagName("CardNumber").Get(0).GetNodeValue();                        
		String sStartDate=xmlDocRequest.GetElementsByTagName("StartDate").Get(0).GetNodeValue();                         
		String sEndDate=xmlDocRequest.GetElementsByTagName("EndDate").Get(0).GetNodeValue();                           


		scriviLog("sStartDate=" + sStartDate ); 
		scriviLog("sEndDate=" + sEndDate  ); 

		System.out.print("\nFINE\n");

		return "";
	}

	/**
	 * Like the helpers below, reads one or more elements from the parsed request by tag name and
	 * returns an empty string.
	 */
	private String getTransInquiryResults()
	{
		String sTIEventID=xmlDocRequest.GetElementsByTagName("TIEventID").Get(0).GetNodeValue();

		return "";
	}
	private String getTransDetails()
	{
		String sRolTransactionId=xmlDocRequest.GetElementsByTagName("RolTransactionId").Get(0).GetNodeValue();
		String sIncludeDescriptionsInd=xmlDocRequest.GetElementsByTagName("IncludeDescriptionsInd").Get(0).GetNodeValue();      

		return "";
	}
	private String getAssociatedTranSelection()
	{
		String sVisaCaseNumber=xmlDocRequest.GetElementsByTagName("VisaCaseNumber").Get(0).GetNodeValue();                   
		String sAssociatedTransGroupId=xmlDocRequest.GetElementsByTagName("AssociatedTransGroupId").Get(0).GetNodeValue();   

		return "";
	}
	private String getAssociatedTransactionList()
	{
		String sRolTransactionId=xmlDocRequest.GetElementsByTagName("RolTransactionId").Get(0).GetNodeValue();          
		String sAssociatedTransGroupId=xmlDocRequest.GetElementsByTagName("AssociatedTransGroupId").Get(0).GetNodeValue();              


		return "";
	}
	private String createCaseFromTransaction()
	{
		String sRolTransactionId=xmlDocRequest.GetElementsByTagName("RolTransactionId").Get(0).GetNodeValue();  
		String sNote=xmlDocRequest.GetElementsByTagName("Note").Get(0).GetNodeValue();       

		return "";
	}
	private String getCaseDetails()
	{
		String sVisaCaseNumber=xmlDocRequest.GetElementsByTagName("VisaCaseNumber").Get(0).GetNodeValue();   
		return "";
	}
	private String getQueue()
	{
		String sQueueType=xmlDocRequest.GetElementsByTagName("QueueType").Get(0).GetNodeValue();    
		return "";
	}
	private String initiateDisputeFromTransactionOrCase()
	{
		String sRolTransactionId=xmlDocRequest.GetElementsByTagName("RolTransactionId").Get(0).GetNodeValue();                   
		String sMemberCaseNumber=xmlDocRequest.GetElementsByTagName("MemberCaseNumber").Get(0).GetNodeValue();                
		String sDisputeCategory=xmlDocRequest.GetElementsByTagName("DisputeCategory").Get(0).GetNodeValue();                 
		String sDisputeAmount=xmlDocRequest.GetElementsByTagName("DisputeAmount").Get(0).GetNodeValue();               
		String sCurrency=xmlDocRequest.GetElementsByTagName("Currency").Get(0).GetNodeValue();               
		return "";
	}
	private String submitManualCaseCreation()
	{
		String sVisaCaseNumber=xmlDocRequest.GetElementsByTagName("VisaCaseNumber").Get(0).GetNodeValue();                   
		String sMemberCaseNumber=xmlDocRequest.GetElementsByTagName("MemberCaseNumber").Get(0).GetNodeValue();                
		return "";
	}


	/**
	 * Fills the connection settings from the current connInfo. Most values take the connector
	 * field first and use an ig.rtsi gateway property only when the field is null. URL,
	 * SOAPAction, Timeout, Operation and Test have no fallback, while VCRSystemID and
	 * VCRSystemPassword come only from gateway properties. The method ends by installing redirect,
	 * proxy and SSL settings.
	 */
	public void initRTSIFactory(){

		try{

			//Ricavo il valore del parametro presente in IGParam
			sTargetURL    = connInfo.getFieldValue("URL");
			scriviLog( "targetURL="+sTargetURL);


			sSOAPAction    = connInfo.getFieldValue("SOAPAction");
			scriviLog( "sSOAPAction="+sSOAPAction);
			sTimeout=connInfo.getFieldValue("Timeout");
			scriviLog( "sTimeout="+sTimeout);
			sRTSIDebug=connInfo.getFieldValue("Debug");
			// The fallback applies only to null, so a field configured as an empty string stays
			// empty and is not replaced by the property.
			if (sRTSIDebug==null)
			{
				sRTSIDebug=IntegrationGatewayProperties.getIGProp("ig.rtsi.debug");
			}               
			scriviLog("sRTSIDebug=" + sRTSIDebug );

			sProxyHost=connInfo.getFieldValue("ProxyHost");
			if (sProxyHost==null)
			{
				sProxyHost=IntegrationGatewayProperties.getIGProp("ig.rtsi.ProxyHost");
			} 
			scriviLog("sProxyHost=" +sProxyHost);

			sProxyPort=connInfo.getFieldValue("ProxyPort");
			if (sProxyPort==null)
			{
				sProxyPort=IntegrationGatewayProperties.getIGProp("ig.rtsi.ProxyPort");
			};
			scriviLog("sProxyPort=" +sProxyPort);

			sProxyUser=connInfo.getFieldValue("ProxyUser");
			if (sProxyUser==null)
			{
				sProxyUser=IntegrationGatewayProperties.getIGProp("ig.rtsi.ProxyUser");
			};
			scriviLog("sProxyUser=" +sProxyUser);

			sProxyPassword=connInfo.getFieldValue("ProxyPassword");
			if (sProxyPassword==null)
			{
				sProxyPassword=IntegrationGatewayProperties.getIGProp("ig.rtsi.ProxyPassword");
			}; 
			// Secrets are logged as a fixed mask; only non-secret values are written out in full.
			scriviLog("sProxyPassword=****");

			sTrustStore=connInfo.getFieldValue("TrustStore");
			if (sTrustStore==null)
			{
				sTrustStore=IntegrationGatewayProperties.getIGProp("ig.rtsi.TrustStore");
			}; 
			scriviLog("sTrustStore=" +sTrustStore);

			sTrustStorePassword=connInfo.getFieldValue("TrustStorePassword");
			if (sTrustStorePassword==null)
			{
				sTrustStorePassword=IntegrationGatewayProperties.getIGProp("ig.rtsi.TrustStorePassword");
			}; 
			scriviLog("sTrustStorePassword=****");

			sKeyStore=connInfo.getFieldValue("KeyStore");
			if (sKeyStore==null)
			{
				sKeyStore=IntegrationGatewayProperties.getIGProp("ig.rtsi.KeyStore");
			}; 
			scriviLog("connInfo=" + connInfo);

			sKeyStorePassword=connInfo.getFieldValue("KeyStorePassword");
			if (sKeyStorePassword==null)
			{
				sKeyStorePassword=IntegrationGatewayProperties.getIGProp("ig.rtsi.KeyStorePassword");
			}; 
			scriviLog("sKeyStorePassword=****");

			sKeyStoreType=connInfo.getFieldValue("KeyStoreType");
			if (sKeyStoreType==null)
			{
				sKeyStoreType=IntegrationGatewayProperties.getIGProp("ig.rtsi.KeyStoreType");
			}; 
			scriviLog("sKeyStoreType="+ sKeyStoreType);

			sSSLDebug=connInfo.getFieldValue("SSLDebug");
			if (sSSLDebug==null)
			{
				sSSLDebug=IntegrationGatewayProperties.getIGProp("ig.rtsi.SSLDebug");
			}; 
			scriviLog("sSSLDebug="+ sSSLDebug);

			
			//Operation
			sOperation=connInfo.getFieldValue("Operation");
			scriviLog("sOperation="+ sOperation);

			//ID
			sVCRSystemID=IntegrationGatewayProperties.getIGProp("ig.rtsi.VCRSystemID");
			scriviLog("VCRSystemID="+sVCRSystemID);
			
			//VCRSystemPassword
			sVCRSystemPassword=IntegrationGatewayProperties.getIGProp("ig.rtsi.VCRSystemPassword");
			scriviLog("VCRSystemPassword=****");
			
			//Test
			sTest=connInfo.getFieldValue("Test");
			scriviLog("sTest="+ sTest);


			scriviLog("connInfo="+   connInfo.toString());

			// A process-wide limit on how many redirects HttpURLConnection follows, shared by
			// every connection in the JVM.
			System.setProperty("http.maxRedirects", "5");
			// Proxy settings are installed before SSL, so an exception in setProxy, for example a
			// null proxy value, also keeps setSSL from running.
			setProxy();
			setSSL();

		}
		catch (Exception se) {
			// Any failure is swallowed, so send carries on with the fields assigned before the
			// failure and whatever values earlier calls left in the rest.
			fact = null;
		}
	}//initRTSIFactory





	@Override
	public IBResponse send(IBRequest request) throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException {


		String responseString=null;

		// connInfo must be replaced before initRTSIFactory, because every setting read there comes
		// from it.
		connInfo= request.getConnectorInfo();
		initRTSIFactory();


		//Parse the request String into the Integration Gateway XML Document so that it can be edited and used to create
		//the request string to send to the targetURL.
		String sXmlRequest = request.getContentSectionAt(0);
		// A parse failure is only printed, so the document keeps its previous content while the
		// raw request string is still posted unchanged.
		try
		{
			xmlDocRequest.ParseXmlFromString(sXmlRequest);
		}
		catch (XmlException e)
		{
			e.printStackTrace(); 
		}


		scriviLog("requestString=" + sXmlRequest );
		scriviLog("xmlDocRequest=" + xmlDocRequest.GenXmlString() );

		/***********************************VISA RTSI CLIENT*****************************************************************************************/    	
		try{
			int Timeout=0;

			if (sTimeout==null)
			{
				//Timeout di connessione in ms
				Timeout=10000;
			}
			else
			{
				// A non-numeric Timeout throws here, so the post is skipped and the send fails
				// with an InvalidMessageException.
				Timeout=Integer.parseInt(sTimeout);
			}

			scriviLog("Timeout" );
			scriviLog("requestString=" + sXmlRequest );

			if (sOperation=="")
			{
				sOperation="-";
			}
			// A missing Operation becomes "-", which is only written to the log here.
			if (sOperation==null)
			{
				sOperation="-";
			}

			scriviLog("sOperation=" + sOperation );

			// The credential is "VCRSystemID:VCRSystemPassword", Base64-encoded for Basic auth,
			// and the timeout passed is 100000 ms. Transport failures come back as an
			// ExternalSystemContactException.
			responseString= xmlPostHttpClient(sTargetURL,sXmlRequest,"",sVCRSystemID+":"+sVCRSystemPassword,100000);

			scriviLog("sVCRSystemID=|"+sVCRSystemID+"|" );

			// This goes through the gateway logger, so the response is recorded even when file
			// debugging is off.
			Logger.logMessage("RTSIClient: Response", responseString, Logger.STANDARD_INFORMATION);
		}
		catch (Exception xe) {

			scriviLog("Errore 2.0" + xe.getMessage() );
			scriviLog("Errore 2.2" + xe.toString() );
			xe.printStackTrace();
			// A GeneralFrameworkException propagates unchanged; any other exception is wrapped
			// with its cause in an InvalidMessageException.
			if (xe instanceof GeneralFrameworkException)
				throw (GeneralFrameworkException) xe;
			throw new InvalidMessageException("CSIRTSITargetConnector:InvalidMessageException " + xe, xe);

		}




		//Create IBResponse of type InternalIBResponse
		InternalIBResponse response = new InternalIBResponse();




		// The response section is added with an empty set of headers; only the body string is
		// carried.
		InternetHeaders internetHeaders = new InternetHeaders();


		try{
			// If adding the section fails, the error is only logged and the response is returned
			// without that section.
			response.addContentSection(internetHeaders, responseString);

		}
		catch (Exception xe) {

			scriviLog("Errore 3.1" + xe.getMessage() );
			xe.printStackTrace();

		}


		//Write the response to IB.
		return response;
	}//send





	/**
	 * Builds a fixed response string by concatenating URL and Encrypt without escaping; only the
	 * message argument is sent to the gateway logger.
	 */
	public String simulateSendingMessage(String URL, String Encrypt, String Timeout, String message)
	throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException,
	ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException,XmlException {


		Logger.logMessage("RTSIClient: simulateSendingMessage", message, Logger.STANDARD_INFORMATION);

		return "<?xml version=\"1.0\"?><ExampleResponse>" + 
		"<Status><Code>0</Code></Status>" + 
		"<ResponseBody>" + 
		"<URL>" + URL + "</URL>" + 
		"<Encrypt>" + Encrypt + "</Encrypt>" + 
		"<" +
		"</Protocol></ResponseBody>" + 
		"</ExampleResponse>";

	}//simulateSendingMessage	



	/* (non-Javadoc)
	 * @see com.drarirex.pt.integrationgateway.targetconnector.TargetConnector#introspectConnector()
	 */
	@Override
	public ConnectorDataCollection introspectConnector() {
		// Describes the configurable fields by group, with a default value and an optional list of
		// allowed values for each, so the gateway can present them for configuration.
		ConnectorDataCollection conCollection = new ConnectorDataCollection();




		// The fields declared here are the ones initRTSIFactory reads through getFieldValue, apart
		// from the store settings, which fall back to gateway properties.
		ConnectorData conData = new ConnectorData("VISARTSI");

		conData.addConnectorField("PRIMARYURL", "URL", true,    "", "");
		conData.addConnectorField("HEADER", "Timeout", true,    "10003", "");

		conData.addConnectorField("HEADER", "SOAPAction", false,    "", "");
		conData.addConnectorField("HEADER", "Authorization", false,    "user:password", "<user>:<password>");

		conData.addConnectorField("PROXY", "ProxyHost", true, "203.0.113.10","");
		conData.addConnectorField("PROXY", "ProxyPort", true, "8080","");
		conData.addConnectorField("PROXY", "ProxyUser", true, "exampledomain\\proxyuser","");
		conData.addConnectorField("PROXY", "ProxyPassword", true, "<proxy-password>","");

		conData.addConnectorField("RTSI", "Operation", true, "TransactionInquiry","");
		// With this default, setSSL leaves the SSL system properties alone unless the field is
		// changed to something other than "True".
		conData.addConnectorField("RTSI", "Test", true, "True","");
		// The allowed values match scriviLog's exact "False" check, which turns file logging off.
		conData.addConnectorField("RTSI", "Debug", true, "False","True|False");


		// The value is passed as javax.net.debug by setSSL when not in test mode.
		conData.addConnectorField("SSL", "SSLDebug", true, "ssl","");


		conCollection.addConnectorData(conData);
		return conCollection;
	}// introspectConnector



	/**
	 * Appends one line per call to a fixed file, opened in append mode and closed every time. The
	 * timestamp is placed directly before the text with no separator, and every I/O failure is
	 * swallowed so that logging can never interrupt a send.
	 */
	private void scriviLog(String textLog) {

		if ( "False".equals(sRTSIDebug))
			return;
		// A new formatter is created on each call; "S" gives milliseconds after the seconds.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.S");
		java.util.Date date = new java.util.Date();
		String datetime = dateFormat.format(date);

		try {

			String nameFileLog="/var/tmp/RTSIClientConnector.log";
			BufferedWriter out = new BufferedWriter(new FileWriter(nameFileLog,true));
			out.write(datetime+textLog+"\n");
			out.close();

		}
		catch (Exception e) {}



	}

	/**
	 * Every failure inside the try is thrown as an ExternalSystemContactException that carries the
	 * exception text.
	 */
	public String xmlPostHttpClient(String sURL, String data, String sSOAPAction, String Authorization, int Timeout)   throws GeneralFrameworkException, DuplicateMessageException, InvalidMessageException, ExternalSystemContactException, ExternalApplicationException, MessageMarshallingException, MessageUnmarshallingException, XmlException

	{


		// Response lines are joined without line breaks: a body of "a" and "b" on two lines comes
		// back as "ab".
		String returnString="";
		String encodedAuth="-";
		// Built by plain concatenation, so unset user and password fields yield the text
		// "null:null".
		String sProxyAuth=sProxyUser+":"+sProxyPassword;

		java.net.URL url=null;
		String sAction="";


		com.nexi.psft.Base64Converter authConverter=new com.nexi.psft.Base64Converter();
		// Produces the Basic credential from the "id:password" string passed by send.
		encodedAuth=authConverter.encode(Authorization);

		com.nexi.psft.Base64Converter proxyAuthConverter=new com.nexi.psft.Base64Converter();
		String encodedProxyAuth=proxyAuthConverter.encode(sProxyAuth);


		scriviLog("Authorization ****");

		scriviLog("data xml="+data);

		try
		{

			// sAction records the last step reached, and the catch block reports it, showing where
			// a failure happened.
			scriviLog("  -----   sURL="+sURL);
			// Route the connection through the configured proxy
			url = new URL(sURL);

			sAction="Send Open Connection";
			scriviLog("  -----   sAction="+sAction);




			scriviLog(" CLASE url="+url.getClass().getName());

			// The cast requires an https URL; an http URL fails with ClassCastException, reported
			// as ExternalSystemContactException. A proxy host of "none" connects directly;
			// otherwise an HTTP proxy is used with ProxyPort parsed as an integer, so a
			// non-numeric port also fails here.
			HttpsURLConnection conn = (HttpsURLConnection)url.openConnection("none".equals(sProxyHost) ? java.net.Proxy.NO_PROXY : new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress(sProxyHost, Integer.parseInt(sProxyPort))));

			scriviLog(" USO PROXY conn.usingProxy() ="+conn.usingProxy());



			// Timeout is in milliseconds, and a value of 0 means no limit for HttpURLConnection.
			conn.setConnectTimeout(Timeout);

			conn.setReadTimeout(Timeout);


			// Sends the preemptive Basic header on the first request instead of waiting for a
			// challenge.
			conn.setRequestProperty ("Authorization", "Basic "+encodedAuth);  
			conn.setRequestProperty ("Connection", "Keep-Alive");  

			// Enabling output makes HttpURLConnection use POST by default, since no method is set
			// explicitly.
			conn.setDoOutput(true);


			sAction="encodedAuth "+Authorization;

			// The connect timeout is still settable here because the connection opens only at
			// getOutputStream, so the connect phase uses 35000 ms while reads use the Timeout
			// argument.
			conn.setConnectTimeout(35000);
			sAction="preparo stream output";
			// The writer uses the platform default charset to encode the XML.
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			scriviLog(" USO PROXY conn.usingProxy() ="+conn.usingProxy());

			sAction="write data";
			scriviLog("INVIO "+data);

			wr.write(data);
			// Flushing before getResponseCode pushes the whole body out; the writer itself is
			// closed only after the reply is read.
			wr.flush();

			InputStream inputStream;

			sAction="Read Risposta";
			// Only status 200 reads the normal stream. Any other status, including other 2xx
			// codes, reads the error stream, and that body is returned as the result rather than
			// thrown.
			int responseCode = conn.getResponseCode();
			if (responseCode==HttpURLConnection.HTTP_OK) // success
			{
				inputStream = conn.getInputStream();
			} else { //error
				// getErrorStream returns null when the server sent no error body. The reader then
				// throws, and the post fails with an ExternalSystemContactException.
				inputStream = conn.getErrorStream();
			}

			BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

			scriviLog("*************RISPOSTA********************");
			String line;
			// Each reply line is both logged and appended to the result.
			while ( (line = rd.readLine()) != null ) {
				scriviLog(line);
				returnString+=line;
			}

			wr.close();
			rd.close();
			sAction="Ripulisco Risposta";

		} catch (Exception e) {
			// The log entry includes the whole request body, the target URL and the step reached.
			scriviLog("Errore durante   Action="+sAction+"   sURL="+sURL+" data="+data+"  MT HTTP_XMLPOST_REQUEST"+" Exception   "+e);
			scriviLog("errore=  "+e.toString());
			e.printStackTrace();

			// Wrapping keeps the original exception as the cause so send can pass it through.
			throw new ExternalSystemContactException("CSIRTSITargetConnector:ExternalSystemContactException " + e, e);

		}
		return returnString;    	

	}


	 /**
	  * For any host other than "none", sets both the https and http proxy properties and a default
	  * Authenticator. These are JVM-wide, and System.setProperty throws NullPointerException when
	  * any of the four values is null.
	  */
	 private void setProxy(){
	    	   if ("none".equals(sProxyHost))
	    			   return;
	    		   scriviLog("IMPOSTO IL PROXY "+sProxyHost+" "+sProxyPort+" "+sProxyUser+" ****");
	    	   

	         System.setProperty("java.net.useSystemProxies", "false");
	         System.setProperty("http.proxySet", "true");
	         System.setProperty("https.proxyHost", sProxyHost);
	         System.setProperty("https.proxyPort", sProxyPort);
	         System.setProperty("https.proxyUser", sProxyUser);
	         System.setProperty("https.proxyPassword", sProxyPassword);
		     System.setProperty("http.proxyHost", sProxyHost);
		     System.setProperty("http.proxyPort", sProxyPort);
		     System.setProperty("http.proxyUser", sProxyUser);
		     System.setProperty("http.proxyPassword", sProxyPassword);
	         
	          // The anonymous Authenticator reads this instance's fields when a challenge arrives,
	          // so it answers with the values from the most recent initRTSIFactory call on the
	          // instance that registered it.
	          Authenticator.setDefault(new Authenticator() {
		         @Override
		         protected PasswordAuthentication getPasswordAuthentication() {
		                 return new PasswordAuthentication(
		                		 sProxyUser, 
		                         sProxyPassword.toCharArray());
		              }
		         });

	    }
	    
	}
