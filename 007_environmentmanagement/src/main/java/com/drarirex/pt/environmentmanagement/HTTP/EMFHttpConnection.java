/*
 * Sends form-encoded HTTP POST and GET requests to one URI, using one Apache Commons HttpClient
 * per instance. Callers get an instance from getANewConnection. They then call postData, which
 * turns a map of String keys into base64-encoded name/value pairs and posts them, or getData,
 * which fetches the URI and returns its headers and body. Both request methods are synchronized on
 * the instance, so one instance runs one request at a time. A POST sends Agent.AGENT_AVAILABLE as
 * a header when it is set, and it copies any ALL_AGENTS_UNAVAILABLE response header into
 * PeerSupport's static field. A non-200 status raises BaseEMFException after the response has been
 * read.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.agent.Agent;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Client class which uses the Apache HTTP Client to send data to the server agent.
 */
public class EMFHttpConnection {

	/**
	 * Created once per instance and reused for every request that instance makes.
	 */
	private HttpClient m_httpConnection = new HttpClient();

	private String m_uri;
	private EMFHttpConnection(String uri) {
		// Connection-establishment timeout in milliseconds, so five seconds.
		m_httpConnection.setConnectionTimeout(5000);
		m_uri = uri;
	}


	/**
	 * Every call builds a new instance with its own client, so nothing is shared between the
	 * returned objects.
	 */
	public static synchronized  EMFHttpConnection getANewConnection(String url) throws URISyntaxException {
		EMFHttpConnection ret_value = null;
		ret_value = new EMFHttpConnection(url);
		return ret_value;
	}

	/**
	 * For example, {"cmd" -> x} posts one form field named cmd, whose value is x as encoded by
	 * HTTPEncodeDecodeUtils.
	 */
	public synchronized String postData(HashMap map) throws IOException, BaseEMFException {
		NameValuePair[] pair_array = base64EncodeObjectsAndReturnNVPair(map);
		return postData(pair_array);
	}

	private NameValuePair[] base64EncodeObjectsAndReturnNVPair(HashMap map)
		throws BaseEMFException, IOException {
			Set keyset = map.keySet();
			Iterator i = keyset.iterator();
			Object next_key = null;
			HashMap base64encodedHash = new HashMap();
			while (i.hasNext()) {
				next_key = i.next();
				// A null key also fails this test, so the first null or non-String key aborts the
				// conversion before any request is sent.
				if(!(next_key instanceof String)) {
					throw new BaseEMFException("Keys need to be strings",null);
				}
				String key = (String) next_key;
				Object o = map.get(next_key);
				String base64EncodedStr = HTTPEncodeDecodeUtils.base64EncodeAndReturnString(o);
				base64encodedHash.put(key,base64EncodedStr);
			}

			// All keys here are non-null Strings, so every slot gets filled. An empty map gives an
			// empty array and an empty request body.
			NameValuePair[] ret_value = new NameValuePair[base64encodedHash.size()];
			Set base64_keyset = base64encodedHash.keySet();
			Iterator base64_iterator = base64_keyset.iterator();
			int iNextCount = 0;
			String next64_key = null;
			while(base64_iterator.hasNext()) {
				next64_key = (String) base64_iterator.next();
				if(next64_key != null) {
					String base64_value = (String) base64encodedHash.get(next64_key);

					ret_value[iNextCount] = new NameValuePair();
					ret_value[iNextCount].setName(next64_key);
					ret_value[iNextCount].setValue(base64_value);
					iNextCount++;
				}
			}
		return ret_value;
	}

	private String postData(NameValuePair[] data) throws IOException, BaseEMFException {
		PostMethod post = new PostMethod(m_uri);
		// With redirects turned off, a 3xx reply keeps its own status and ends in the exception
		// below.
		post.setFollowRedirects(false);
		post.setStrictMode(true);
		post.setRequestHeader("Content-Type","application/x-www-form-urlencoded");
		String agentAvailable = Agent.AGENT_AVAILABLE;
		if (agentAvailable != null ) {
			post.addRequestHeader("AGENT_AVAILABLE",agentAvailable);
		}
		post.setRequestBody(data);
        // Blocks until the server answers or the connection attempt times out.
        m_httpConnection.executeMethod(post);
		String responseMess = null;
		try {
			responseMess = post.getResponseBodyAsString();
		} catch (NullPointerException e) {
			//no-op
		}
		int responseCode = post.getStatusCode();
		
		responseMess = post.getResponseBodyAsString();

		// This runs before the status check, so the static PeerSupport field is updated even when
		// the request then fails.
		Header allUnavailableAgentsHeader = post.getResponseHeader("ALL_AGENTS_UNAVAILABLE");
		if(allUnavailableAgentsHeader !=null ) {
			PeerSupport.ALL_AGENTS_UNAVAILABLE = allUnavailableAgentsHeader.getValue();
		}

		if (responseCode != HttpStatus.SC_OK) {
			throw new BaseEMFException("The response code is not "+HttpStatus.SC_OK,null);
		}
		return responseMess;
	}

	/**
	 * The return array is 2 elements long in the following order
	 * Object [Header[] HttpHeaders, String HttpBody]
	 */
	public synchronized Object[] getData() throws IOException, BaseEMFException {
		GetMethod get = new GetMethod(m_uri);
		get.setFollowRedirects(false);
		get.setStrictMode(true);
		get.setRequestHeader("Content-Type","application/x-www-form-urlencoded");
        // The headers are printed before the status check, so they appear even for responses that
        // end in an exception.
        m_httpConnection.executeMethod(get);
		int responseCode = get.getStatusCode();
		Object[] responseMess2 = new Object[2];
		Header[] h_array = get.getResponseHeaders();
		responseMess2[0] = h_array;
		responseMess2[1] = get.getResponseBodyAsString();

		Header header = null;
		if (h_array != null) {
			for (int iCount=0; iCount < h_array.length; iCount++) {
				header = h_array[iCount];
				if (header != null) {
					String name = header.getName();
					String value = header.getValue();
					System.out.println("headername=" + name + " -> headervalue="+value);
				}
			}
		}

		if (responseCode != HttpStatus.SC_OK) {
			throw new BaseEMFException("The response code is not "+HttpStatus.SC_OK,null);
		}
		return responseMess2;
	}

	/**
	 * Expects the target URL as the first argument and performs one GET. A missing argument
	 * surfaces as a printed exception.
	 */
	public static void main(String[] args) {
		try {
			EMFHttpConnection _serverConnection = EMFHttpConnection.getANewConnection(args[0]);
			_serverConnection.getData();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
