/*
 * Reads the Environment Management Hub settings from configuration.properties and checks whether
 * the hub is up. get() lazily creates one shared instance and opens the file. getProperty always
 * reads from that shared instance, so get() must have been called first. pingEMH sends an HTTP GET
 * to the hub URL and stores a readable result in a static message that getMessageStatus returns.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.common.http.PSHttpGet;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSProperties;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

/**
 * subclass of PSProperties to handle configuration.propeties for EMH
 */
public class EMHProperties extends PSProperties {

	private String m_emhURL = null;
	private PSHttpGet m_http = null;
	private static EMHProperties m_settings;
	/**
	 * Static, so every instance returns the message from the most recent ping by any instance.
	 */
	private static String m_messageStatus = "OK";
	
	// Property keys
	public static final String EMHURL = "hubURL";
	public static final String AGENTPORT = "agentport";
	public static final String RECRAWLINTERVAL = "recrawlinterval";
	public static final String WINDOWSDRIVESTOCRAWL = "windowsdrivestocrawl";
	public static final String REVALIDATEINTERVAL = "revalidateinterval";
	public static final String PINGINTERVAL = "pinginterval";
	public static final String UNIXDRIVESTOCRAWL = "unixdrivestocrawl";
	public static final String CHUNKSIZE = "chunksize";

	public static final int STATUS_OK = HttpURLConnection.HTTP_OK;
	public static final int STATUS_UNAVAILABLE = HttpURLConnection.HTTP_UNAVAILABLE;
	
	/**
	 * A relative path, resolved against the process working directory.
	 */
	private static final String EMHCFGPROP = ".\\envmetadata\\config\\configuration.properties";
	
	public EMHProperties(String file) {
		super(file);
	}
	
	/*
	 * Returns the shared instance, opening the configuration file on first use.
	 */
	public static EMHProperties get() {
		if (m_settings == null) {
			m_settings = new EMHProperties(EMHCFGPROP);
			m_settings.open();
		}
		return m_settings;
	}

	public String getMessageStatus() {
		return m_messageStatus;
	}
	
	/*
	 * Reads a property from the Environment Management Hub configuration file
	 */
	public String getProperty(String key) {
		// Returns "" while the shared instance has not been created yet.
		return (m_settings != null ) ? m_settings.get(key) : "";
	}

	public int pingEMH(String emhURL) {
		// The URL is kept, so later pingEMH() calls on this instance keep using it instead of the
		// configured hubURL.
		m_emhURL = emhURL;
		return pingEMH();
	}
	
	public int pingEMH() {	
		PSHttpGet http = null;
		int status = STATUS_UNAVAILABLE;
		String emhURL = (m_emhURL != null) ? m_emhURL : getProperty(EMHURL);
		
		if (!emhURL.trim().equals("")) {
			try {
				http = (m_http == null) ? new PSHttpGet(new PSHttpSession()) : m_http;
				if ((status = http.executeGet(emhURL)) == STATUS_OK) {
					HttpURLConnection con = http.getHttpURLConnection();
					m_messageStatus = con.getURL().getHost() + " " + con.getResponseMessage();
					String statusMsg = con.getHeaderField("EMHUB");
					// A 200 reply alone is not enough: the trimmed EMHUB header must equal UP,
					// ignoring case. So "up " counts as running, and a missing header gives
					// STATUS_UNAVAILABLE.
					status = (statusMsg != null && statusMsg.trim().equalsIgnoreCase("UP")) ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_UNAVAILABLE;
					if (status != HttpURLConnection.HTTP_OK) {
						m_messageStatus = "Environment Management Hub is not running";	
					}
				}
				else
				{
					m_messageStatus = "Unable to connect to server";
				}
				http.releaseConnection();
			} catch (MalformedURLException e) {
				m_messageStatus = e.getMessage();
			} catch (IllegalArgumentException e) {
				m_messageStatus = e.getMessage();
			} catch (IOException e) {
				m_messageStatus = "Unable to connect to Environment Management Hub";
			}
		}
		else
		{
			// A blank URL sends no request, and STATUS_UNAVAILABLE is returned.
			m_messageStatus = "Environment Management Hub settings may not be set";
		}
		return status;
	}
}
