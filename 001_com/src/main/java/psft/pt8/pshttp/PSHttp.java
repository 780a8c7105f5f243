/*
 * Wraps one HttpURLConnection for a single request and response. The constructor, called by
 * PSHttpFactory, fixes the proxy and an optional SSL socket factory, turns off caching and
 * automatic redirects, and makes POST the default method. Callers set the method and headers
 * before send or sendGZIPoutStream, because sending opens the connection; after that the accessors
 * read the status, headers, cookies and body. The body stream is fetched once and cached in the in
 * field, and reading it closes it, so the body can be read only once through getContent or
 * getInflatedContent.
 */
package psft.pt8.pshttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP(S) exchange: set the method and headers, send the body, then read the status, the
 * headers, the cookies and the content. Made by PSHttpFactory.
 */
public class PSHttp
{
    private final HttpURLConnection conn;
    private InputStream in;

    PSHttp(URL url, Proxy proxy, SSLSocketFactory ssl) throws IOException
    {
        conn = (HttpURLConnection) url.openConnection(proxy);
        // Plain http URLs, or a null factory, keep the platform's default socket factory.
        if (ssl != null && conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(ssl);
        }
        conn.setUseCaches(false);
        // Redirects are not followed, so a 3xx status and its Location header come back to the
        // caller.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
    }

    public void setRequestMethod(String method) throws IOException
    {
        conn.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String value)
    {
        conn.setRequestProperty(key, value);
    }

    /** Sends the request with the given body (none when null or for GET). */
    public void send(byte[] body) throws IOException
    {
        if (PSHttpFactory.debug != null) {
            PSHttpFactory.debug.println("PSHttp: " + conn.getRequestMethod() + " " + conn.getURL());
        }
        // A GET never sends a body even when one is passed, and a null body takes this path too,
        // so connect just opens the connection.
        if (body != null && !"GET".equals(conn.getRequestMethod())) {
            conn.setDoOutput(true);
            // Fixed-length mode sends body.length as the Content-Length and streams the bytes
            // without buffering them again.
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        } else {
            conn.connect();
        }
    }

    /** Sends the body gzip-compressed, marked by a Content-Encoding header. */
    public void sendGZIPoutStream(byte[] body) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of this try block writes the gzip trailer; the bytes
        // are taken only after that, or the body would be incomplete.
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(body);
        }
        // The header is set before send because send opens the connection, after which request
        // headers can no longer be changed.
        conn.setRequestProperty("Content-Encoding", "gzip");
        send(bos.toByteArray());
    }

    public int getResponseCode() throws IOException
    {
        return conn.getResponseCode();
    }

    public String getResponseMessage() throws IOException
    {
        return conn.getResponseMessage();
    }

    /** The response body stream, or the error body when the status is an error. */
    public InputStream getCurrentInputStream() throws IOException
    {
        if (in == null) {
            in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                in = new java.io.ByteArrayInputStream(new byte[0]);
            }
        }
        return in;
    }

    public byte[] getContent() throws IOException
    {
        return readAll(getCurrentInputStream());
    }

    /** The response body, gunzipped. */
    public byte[] getInflatedContent() throws IOException
    {
        return readAll(new GZIPInputStream(getCurrentInputStream()));
    }

    public String getHeaderField(String name)
    {
        return conn.getHeaderField(name);
    }

    public String getHeaderField(int n)
    {
        return conn.getHeaderField(n);
    }

    public String getHeaderFieldKey(int n)
    {
        return conn.getHeaderFieldKey(n);
    }

    public Map<String, List<String>> getMessageHeaders()
    {
        return conn.getHeaderFields();
    }

    /** The cookies the server set, as "name=value; name=value", or null. */
    public String getCookies()
    {
        StringBuilder sb = new StringBuilder();
        // Index 0 is the status line, whose key is null, so the scan starts at 1 and stops at the
        // first missing key. For example, "Set-Cookie: A=1; Path=/" and "Set-Cookie: B=2" give
        // "A=1; B=2".
        for (int i = 1; conn.getHeaderFieldKey(i) != null; i++) {
            if (conn.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
                String c = conn.getHeaderField(i);
                int semi = c.indexOf(';');
                sb.append(sb.length() == 0 ? "" : "; ").append(semi < 0 ? c : c.substring(0, semi));
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    public void disconnect()
    {
        conn.disconnect();
    }

    private static byte[] readAll(InputStream is) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads to the end of the stream and then closes it.
        for (int n; (n = is.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        is.close();
        return bos.toByteArray();
    }
}
