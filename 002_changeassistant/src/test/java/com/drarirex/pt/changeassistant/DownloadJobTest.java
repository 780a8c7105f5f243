/*
 * Tests sign-in and download against a local HTTP server that is started fresh for each test on a
 * free port. /login sets a session cookie. /ib returns an XML package record only when the request
 * names update ID 123, and a status element otherwise. /pkg/ serves fixed bytes. Each test builds
 * a PSHttpSession, signs in through PSCCAuthenticator where needed, then fetches through
 * PSDownloadMgr or PSHttpGet and checks the bytes, the cookies or the return values.
 */
package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.changeassistant.common.http.PSHttpGet;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.mgr.PSCCAuthenticator;
import com.drarirex.pt.changeassistant.mgr.PSDownloadMgr;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Download job: log in to the support site, ask the update server for a package and fetch it. */
public class DownloadJobTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private final byte[] zip = "PK-package".getBytes();

    @Before
    public void start() throws Exception
    {
        // Port 0 lets the system pick a free port, which base records after start, so tests never
        // clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login", x -> {
            x.getResponseHeaders().add("Set-Cookie", "SMSESSION=0123456789abcdefXYZ; Path=/");
            reply(x, 200, new byte[0]);
        });
        server.createContext("/ib", x -> {
            String body = new String(x.getRequestBody().readAllBytes());
            // The package URL is built from base, which is assigned only after the server starts.
            // The handler reads base per request, so it is always set by then.
            reply(x, 200, (body.contains("UPDATE_ID=\"123\"")
                ? "<UPDATE UPDATE_ID=\"123\"><PACKAGE NAME=\"upd123.zip\" DESCR=\"d\" SIZE=\"10\" POSTED_DATE=\"now\" URL=\""
                    + base + "/pkg/upd123.zip\"/></UPDATE>"
                : "<STATUS CODE=\"1\" MESSAGE=\"unknown\"/>").getBytes());
        });
        server.createContext("/pkg/", x -> reply(x, 200, zip));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(HttpExchange x, int code, byte[] body) throws java.io.IOException
    {
        // A length of -1 tells HttpServer there is no body. A length of 0 would mean a chunked
        // body of unknown length.
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    @After
    public void stop()
    {
        server.stop(0);
    }

    @Test
    public void logsInAndDownloadsThePackage() throws Exception
    {
        PSHttpSession session = new PSHttpSession();
        // Here the same login URL is passed as both of the first two addresses. The
        // relative-redirect test passes them separately.
        PSCCAuthenticator login = new PSCCAuthenticator(session, base + "/login", base + "/login", base + "/");
        login.setPasswordAuthentication("user", "pw".toCharArray());
        assertTrue(login.requestAuthentication());

        File dir = tmp.newFolder();
        PSDownloadMgr mgr = new PSDownloadMgr(session);
        mgr.setServerURL(base + "/ib");
        mgr.setDownloadDir(dir.getPath());
        mgr.setList(new String[] {"123"});
        // On success the file is named after the PACKAGE element's NAME and holds the exact bytes
        // the /pkg/ handler served.
        assertTrue(mgr.downloadProcess());
        assertArrayEquals(zip, Files.readAllBytes(new File(dir, "upd123.zip").toPath()));
    }

    /** The sign-in answers with a redirect relative to the action URL; the session cookie comes after it. */
    @Test
    public void logsInThroughARelativeRedirect() throws Exception
    {
        server.createContext("/logon", x -> reply(x, 200, new byte[0]));
        server.createContext("/sso/act", x -> {
            // The Location is relative and its query holds an escaped slash. The authenticator
            // must resolve it against /sso/act, which gives /sso/done, and forward the raw query
            // unchanged, or no cookie is set.
            x.getResponseHeaders().add("Location", "done?to=a%2Fb");
            reply(x, 302, new byte[0]);
        });
        server.createContext("/sso/done", x -> {
            if ("to=a%2Fb".equals(x.getRequestURI().getRawQuery()))
                x.getResponseHeaders().add("Set-Cookie", "SMSESSION=0123456789abcdefXYZ; Path=/");
            reply(x, 200, new byte[0]);
        });
        PSCCAuthenticator login = new PSCCAuthenticator(new PSHttpSession(), base + "/logon", base + "/sso/act", base + "/");
        login.setPasswordAuthentication("user", "pw".toCharArray());
        assertTrue(login.requestAuthentication());
    }

    /** The session cookie of the sign-in host goes with a fetch from that host only. */
    @Test
    public void sessionCookieGoesOnlyToItsHost() throws Exception
    {
        // A one-element array, so the handler lambda can record the Cookie header it received.
        String[] cookie = new String[1];
        server.createContext("/file", x -> {
            cookie[0] = x.getRequestHeaders().getFirst("Cookie");
            reply(x, 200, zip);
        });
        PSHttpSession session = new PSHttpSession();
        PSCCAuthenticator login = new PSCCAuthenticator(session, base + "/login", base + "/login", base + "/");
        login.setPasswordAuthentication("user", "pw".toCharArray());
        assertTrue(login.requestAuthentication());

        new PSHttpGet(session, base + "/file").executeGet();
        assertTrue(cookie[0].contains("SMSESSION="));
        new PSHttpGet(session, base.replace("127.0.0.1", "localhost") + "/file").executeGet();
        assertNull(cookie[0]);
    }

    @Test
    public void unknownOrInvalidIdFails() throws Exception
    {
        // There is no sign-in here, because the /ib handler never looks at cookies.
        PSDownloadMgr mgr = new PSDownloadMgr(new PSHttpSession());
        mgr.setServerURL(base + "/ib");
        mgr.setDownloadDir(tmp.newFolder().getPath());
        // 999 gets the status reply. 12a must also fail, and the handler alone already ensures
        // that, since it matches only 123.
        mgr.setList(new String[] {"999"});
        assertFalse(mgr.downloadProcess());
        mgr.setList(new String[] {"12a"});
        assertFalse(mgr.downloadProcess());
    }
}
