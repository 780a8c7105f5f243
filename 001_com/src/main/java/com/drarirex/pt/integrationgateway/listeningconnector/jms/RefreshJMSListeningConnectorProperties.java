package com.drarirex.pt.integrationgateway.listeningconnector.jms;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.RefreshGateway;
import com.drarirex.pt.integrationgateway.common.RefreshGatewayException;

import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 *  
 *This class is useful when the properties for the JMS connector are externalized
   and when a <code>refresh()</code> has been called on the properties files.<p>

   This class is specific to the Administration console. It calls the url specified
   by the properties to stop and then start the JMS listening connector.
 * 
 */

public class RefreshJMSListeningConnectorProperties implements	RefreshGateway {

	/**
	 * Stops and restarts the JMS listening connector. An exception is thrown
	 * stating the reason why the refresh failed, if applicable.
	 */

	@Override
	public void Refresh() throws RefreshGatewayException {
		try {
			String urlProp = IntegrationGatewayProperties.getIGProp( "JMSListeningConnectorAdministratorURL" );
			// With no administrator URL configured, the refresh only logs a warning and returns
			// normally.
			if( urlProp == null ) {
				//log a Warning.
				String sErr = "RefreshJMSListeningConnectorProperties, Refresh() : "
						+ "JMSListeningConnectorAdministratorURL property not set in the properties file";
				Logger.logError( sErr, null, null, Logger.WARNING, null );
			}
			else {
				// Stop and start are two separate POSTs to the same URL. A URLConnection carries
				// only one request, so the start request opens a second connection.
				URL url = new URL( urlProp );
				URLConnection uc = url.openConnection();
				uc.setDoOutput(true);
				uc.setDoInput(true);
				uc.setUseCaches(false);  
				String qry = URLEncoder.encode("Activity")+"="+URLEncoder.encode("Stop");
				DataOutputStream dos = new DataOutputStream(uc.getOutputStream());
				dos.writeBytes(qry);
				dos.flush();
				dos.close();		       	     
				// Asking for the input stream sends the request and waits for the response. The
				// body is not read, so stop has been answered before start is sent.
				InputStreamReader in=new InputStreamReader(uc.getInputStream());
				in.close(); 		
				
				//Starting of the JMS Connector
				
				 URLConnection uc1 = url.openConnection();
				 uc1.setDoOutput(true);
			      uc1.setDoInput(true);
			      uc1.setUseCaches(false);  
			      qry = URLEncoder.encode("Activity")+"="+URLEncoder.encode("Start");
			      DataOutputStream dos1 = new DataOutputStream(uc1.getOutputStream());
			      dos1.writeBytes(qry);
			      dos1.flush();
			      dos1.close();
			      InputStreamReader in1 = new InputStreamReader(uc1.getInputStream());
			      in1.close();				
			}
		} catch( Exception e ) {
			// A failed stop means start is never sent. Any failure, including the
			// FileNotFoundException that HttpURLConnection raises for a 404 response, is wrapped
			// here.
			throw new RefreshGatewayException(
	                 "RefreshJMSListeningConnectorProperties, Unable to refresh Properties.", e );
		}
	}
}
