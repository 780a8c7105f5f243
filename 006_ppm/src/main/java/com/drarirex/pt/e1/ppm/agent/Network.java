/*
 * Posts one serialized Java object to the current URL and returns the single object the server
 * serializes back. Deserialization is limited by a filter to RegistrationResponse and ConfigState.
 * The timeout is sent as a request header, and any status other than 200 becomes an IOException.
 */
package com.drarirex.pt.e1.ppm.agent;

import com.drarirex.pt.e1.ppm.common.ConfigState;
import com.drarirex.pt.e1.ppm.common.RegistrationResponse;
import com.drarirex.pt.ppm.api.IPSPerfLogger;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Network {
	/** The monitor answers with a RegistrationResponse or a ConfigState; no other class is read. */
	protected static final ObjectInputFilter RESPONSE_FILTER = ObjectInputFilter.Config.createFilter(
			RegistrationResponse.class.getName() + ";" + ConfigState.class.getName() + ";!*");
	private String mUrl;
	private int mTimeOut;
	protected Network(String sUrl, int iTimeOut, String sUser, String sPassword, IPSPerfLogger logger, String sProxyHost, int iProxyPort )
			throws IOException, MalformedURLException {
		mTimeOut = iTimeOut;
		mUrl = sUrl;
	}
	/**
	 * Takes effect on the next sendObject call, because each call builds its URL from mUrl.
	 */
	public void setUrl(String url) {
		mUrl = url;
	}
	public String getUrl() {
		return mUrl;
	}
	public Object sendObject(Object jData) throws IOException {
		URL url = new URL(mUrl);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setDoOutput(true);
		con.setRequestMethod("POST");
		// The timeout only travels as a header value: for example, 5000 is sent as "5000". The
		// connection's own timeouts are not set from it.
		con.setRequestProperty("PSTimeout", ""+mTimeOut);
		ObjectOutputStream oos = new ObjectOutputStream(con.getOutputStream());
		oos.writeObject(jData);
		oos.flush();
		int res = con.getResponseCode();
		Object obj = null;
		if (res == 200) {
			ObjectInputStream ois = new ObjectInputStream(con.getInputStream());
			// The filter must be in place before readObject.
			ois.setObjectInputFilter(RESPONSE_FILTER);
			try {
				// If a class cannot be resolved, obj stays null, so a 200 reply can still return
				// null.
				obj = ois.readObject();
			} catch (ClassNotFoundException e) {
			}
		} else {
			// Every status except 200, including other 2xx codes, ends here.
			String sz = new String("Invalid response code from server: "
					+ res + " " + con.getResponseMessage());
			con.disconnect();
			throw new IOException(sz);
		}

		return obj;
	}
}
