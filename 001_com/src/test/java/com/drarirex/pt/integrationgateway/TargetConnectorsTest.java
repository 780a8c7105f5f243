package com.drarirex.pt.integrationgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.mail.Message;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.net.ssl.KeyManagerFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.net.ssl.SSLContext;

import org.apache.activemq.broker.BrokerRegistry;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.MTOMUtility;
import com.drarirex.pt.integrationgateway.targetconnector.jms.JMSConnectionWrapper;
import com.drarirex.pt.integrationgateway.targetconnector.jms.JMSMessageInfo;
import com.drarirex.pt.integrationgateway.targetconnector.jms.JMSMessageService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;

import psft.pt8.pshttp.PSCipher;

/** Target connectors loaded by connector class name, each against a peer made for the run. */
public class TargetConnectorsTest
{
    /**
     * Starts the web app for this class, with the same call `GatewayServicesTest` makes for its
     * own.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        GatewayWebApp.start(Collections.emptyMap());
    }

    /**
     * The varargs are read in pairs as name and value, so an odd count fails at `fields[i + 1]`.
     * For example, "URL", u, "Method", "POST" sets URL=u and Method=POST.
     */
    static String send(String connector, String content, String... fields) throws Exception
    {
        IBRequest r = GatewayServicesTest.request(connector, "QE_SYNC.v1");
        for (int i = 0; i < fields.length; i += 2) {
            r.getConnectorInfo().setField(fields[i], fields[i + 1]);
        }
        r.addContentSection(null, content);
        return GatewayServicesTest.post(r);
    }

    @Test
    public void http() throws Exception
    {
        // Port 0 lets the system pick a free port; the tests read it back with
        // `getAddress().getPort()`.
        HttpServer peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The reply wraps both the HTTP method and the body received, so one assertion checks the
        // verb and the forwarded content together.
        peer.createContext("/echo", ex -> {
            byte[] in = ex.getRequestBody().readAllBytes();
            String body = "<echo method=\"" + ex.getRequestMethod() + "\">" + new String(in, "UTF-8") + "</echo>";
            ex.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
            // The declared length must be the UTF-8 byte count, not the character count, of the
            // body.
            ex.sendResponseHeaders(200, body.getBytes("UTF-8").length);
            ex.getResponseBody().write(body.getBytes("UTF-8"));
            ex.close();
        });
        peer.createContext("/created", ex -> {
            ex.getRequestBody().readAllBytes();
            // 11 is the byte length of "<created/>\n": ten characters plus the newline.
            ex.sendResponseHeaders(201, 11);
            ex.getResponseBody().write("<created/>\n".getBytes());
            ex.close();
        });
        peer.start();
        try {
            String url = "http://127.0.0.1:" + peer.getAddress().getPort() + "/echo";
            assertTrue(send("HttpTargetConnector", "<order>42</order>", "URL", url, "Method", "POST")
                .contains("<echo method=\"POST\"><order>42</order></echo>"));
            // a 201 to a request that names no operation type is a reply like any other
            String created = send("HttpTargetConnector", "<order>43</order>", "URL",
                "http://127.0.0.1:" + peer.getAddress().getPort() + "/created", "Method", "POST");
            assertTrue(created, created.contains("<created/>"));
            // A ping names no Method. The echo shows GET with an empty body, so the content
            // section is not sent.
            IBRequest ping = GatewayServicesTest.request("HttpTargetConnector", "QE_SYNC.v1");
            ping.setOperationType("ping");
            ping.getConnectorInfo().setField("URL", url);
            ping.addContentSection(null, "<x/>");
            assertTrue(GatewayServicesTest.post(ping).contains("<echo method=\"GET\"></echo>"));
        } finally {
            // Stop with no delay, so that pending exchanges do not hold up the test.
            peer.stop(0);
        }
    }

    /** A started local peer that answers every request at /soap with the given SOAP envelope. */
    static HttpServer soapPeer(String envelope) throws Exception
    {
        HttpServer peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The request body is drained before replying, and the same envelope answers whatever was
        // sent.
        peer.createContext("/soap", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] body = envelope.getBytes("UTF-8");
            ex.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        peer.start();
        return peer;
    }

    /** A SOAP reply whose WS-Security header holds no token fails its check and is not passed on. */
    @Test
    public void httpReplyFailingWsSecurity() throws Exception
    {
        // The Security header is empty but marked mustUnderstand="1", which makes the check fail.
        HttpServer peer = soapPeer("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Header>"
            + "<wsse:Security soapenv:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/"
            + "oasis-200401-wss-wssecurity-secext-1.0.xsd\"/></soapenv:Header><soapenv:Body><reply>7</reply></soapenv:Body>"
            + "</soapenv:Envelope>");
        try {
            String reply = send("HttpTargetConnector", "<order>44</order>", "URL",
                "http://127.0.0.1:" + peer.getAddress().getPort() + "/soap", "Method", "POST");
            // Status 20 must come back, and the SOAP body `<reply>7</reply>` must not reach the
            // caller.
            assertTrue(reply, reply.contains("<StatusCode>20</StatusCode>") && !reply.contains("<reply>7</reply>"));
        } finally {
            peer.stop(0);
        }
    }

    /**
     * An MTOM request of binary sections only: its XML root and each section are parts with their
     * own Content-IDs, and a receiving gateway links each reference to its own part.
     */
    @Test
    public void httpMtomPartsHaveTheirOwnContentIds() throws Exception
    {
        // A one-element array lets the handler lambda store the captured body, since a lambda can
        // only use effectively final locals.
        byte[][] got = new byte[1][];
        HttpServer peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/mtom", ex -> {
            got[0] = ex.getRequestBody().readAllBytes();
            // 5 is the byte length of "<ok/>".
            ex.sendResponseHeaders(200, 5);
            ex.getResponseBody().write("<ok/>".getBytes());
            ex.close();
        });
        peer.start();
        try {
            IBRequest r = GatewayServicesTest.request("HttpTargetConnector", "QE_SYNC.v1");
            r.getConnectorInfo().setField("URL", "http://127.0.0.1:" + peer.getAddress().getPort() + "/mtom");
            r.getConnectorInfo().setField("Method", "POST");
            r.getConnectorInfo().setField("MTOM", "Y");
            // Twelve sections, each marked binary and holding base64 text such as "section 0"
            // encoded.
            for (int i = 0; i < 12; i++) {
                InternetHeaders h = new InternetHeaders();
                h.addHeader("Content-Type-Encoding", "binary");
                r.addContentSection(h, Base64.getEncoder().encodeToString(("section " + i).getBytes()));
            }
            String reply = GatewayServicesTest.post(r);
            assertTrue(reply, reply.contains("<ok/>"));
            // The captured request is parsed back as a MIME message whose content is the multipart
            // body.
            MimeMultipart parts = (MimeMultipart) new MimeMessage(Session.getInstance(new Properties()),
                new ByteArrayInputStream(got[0])).getContent();
            // A set merges duplicate IDs. Reaching 13 therefore needs the root XML part and all 12
            // sections to have distinct Content-IDs.
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < parts.getCount(); i++) {
                ids.add(((MimeBodyPart) parts.getBodyPart(i)).getContentID());
            }
            assertEquals(13, ids.size());
            // Reads the request the way a receiving gateway would. Section i must then be
            // referenced with SegmentNumber i+2, so section 0 becomes 2 and section 11 becomes 13.
            String xml = new MTOMUtility().getInputStringForMtomEnabledConnector(new ByteArrayInputStream(got[0]));
            for (int i = 0; i < 12; i++) {
                assertTrue(xml, xml.contains("<ContainerItem><PsftXopInclude ContentType=\"text/plain\" SegmentNumber=\"" + (i + 2) + "\"/>"));
            }
        } finally {
            peer.stop(0);
        }
    }

    @Test
    public void simpleFile() throws Exception
    {
        File dir = Files.createTempDirectory("files").toFile();
        // The password the connector accepts is read from the gateway property
        // ig.fileconnector.password.
        String pwd = IntegrationGatewayProperties.getIGProp("ig.fileconnector.password");
        assertTrue(send("SimpleFileTargetConnector", "<order><Password>topsecret</Password></order>", "FilePath", dir.getPath(),
            "FileName", "out.xml", "Password", "wrong").contains("Password is a required field."));
        // the refused request is in the error log with its password blanked by logfilter.properties
        String log = new String(Files.readAllBytes(new File(GatewayWebApp.webInf, "logs/errorLog.html").toPath()));
        assertTrue(log.contains("&lt;Password&gt;XXXXX&lt;/Password&gt;") && !log.contains("topsecret"));
        // With the right password, the content is written to FilePath/FileName; the next assertion
        // reads the file back.
        send("SimpleFileTargetConnector", "<order>42</order>", "FilePath", dir.getPath(), "FileName", "out.xml", "Password", pwd);
        assertEquals("<order>42</order>", new String(Files.readAllBytes(new File(dir, "out.xml").toPath()), "UTF-8"));
        // Method GET reads the file that was just written and returns its content in the reply.
        assertTrue(send("SimpleFileTargetConnector", "<x/>", "FilePath", dir.getPath(), "FileName", "out.xml", "Password", pwd,
            "Method", "GET").contains("<order>42</order>"));
    }

    @Test
    public void tcp() throws Exception
    {
        // The send happens before `accept`. The connection waits in the listen backlog and the
        // line waits in the socket buffer, so the connector can finish without the test accepting
        // first.
        try (ServerSocket peer = new ServerSocket(0)) {
            String reply = send("TCPTargetConnector", "<x/>", "remoteAddress", "127.0.0.1", "remotePort",
                String.valueOf(peer.getLocalPort()), "timeout", "5000", "strMsg", "HELLO 42");
            try (Socket s = peer.accept()) {
                // The peer must receive the strMsg field text as its first line, not the content
                // section.
                assertEquals("HELLO 42", new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
            }
            // The reply reports rc 0 for a send that succeeded.
            assertTrue(reply.contains("<rc>0</rc>"));
        }
    }

    /** The JMS target connector's message info for a queue on an embedded broker, with extra connector fields. */
    static JMSMessageInfo jmsInfo(String... fields) throws Exception
    {
        IBRequest r = GatewayServicesTest.request("JMSTargetConnector", "QE_SYNC.v1");
        // The vm URL starts an embedded broker named jmsservice with no persistence and no JMX.
        // `jmsClients` looks the broker up by that name, and the dynamicQueues/ prefix makes the
        // JNDI lookup create the queue.
        String[] base = {"JMSProvider", "ActiveMQ", "JMSFactory", "QueueConnectionFactory", "JMSQueue", "dynamicQueues/SVC",
            "JMSUrl", "vm://jmsservice?broker.persistent=false&broker.useJmx=false"};
        // The extra fields are applied after the base ones, so a test can pass JMSFactory again to
        // switch to TopicConnectionFactory.
        for (String[] a : new String[][] {base, fields}) {
            for (int i = 0; i < a.length; i += 2) {
                r.getConnectorInfo().setField(a[i], a[i + 1]);
            }
        }
        return new JMSMessageInfo(r);
    }

    @Test
    public void jmsContextsKeepTheirOwnPrincipal() throws Exception
    {
        // A context for alice is cached first. Asking again with bob must not return alice's
        // context, so the cached contexts are told apart by principal.
        JMSMessageService.getCachedInitialContext(jmsInfo("JMSSecurityPrincipal", "alice"));
        InitialContext bob = JMSMessageService.getCachedInitialContext(jmsInfo("JMSSecurityPrincipal", "bob"));
        assertEquals("bob", bob.getEnvironment().get(Context.SECURITY_PRINCIPAL));
    }

    /**
     * Counts the clients connected to the broker named jmsservice, which is the name the vm URL
     * gives it.
     */
    static int jmsClients() throws Exception
    {
        return BrokerRegistry.getInstance().lookup("jmsservice").getBroker().getClients().length;
    }

    @Test
    public void jmsQueueSessionsShareTheirIdentitysConnection() throws Exception
    {
        JMSMessageInfo info = jmsInfo("JMSUserName", "queues");
        InitialContext ctx = JMSMessageService.getInitialContext(info);
        // The first session creates the connection for user queues; only then is the baseline
        // taken. Two more sessions for the same user must add no client, while user queues2 adds
        // exactly one.
        JMSMessageService.getQueueSession(ctx, info).close();
        int clients = jmsClients();
        JMSMessageService.getQueueSession(ctx, info).close();
        JMSMessageService.getQueueSession(ctx, info).close();
        assertEquals(clients, jmsClients());
        JMSMessageService.getQueueSession(ctx, jmsInfo("JMSUserName", "queues2")).close();
        assertEquals(clients + 1, jmsClients());
    }

    @Test
    public void jmsTopicSessionsShareOneConnection() throws Exception
    {
        JMSMessageInfo info = jmsInfo("JMSUserName", "topics", "JMSFactory", "TopicConnectionFactory");
        InitialContext ctx = JMSMessageService.getInitialContext(info);
        // The first session opens the connection, the baseline follows, and two more topic
        // sessions must leave the client count unchanged.
        JMSMessageService.getTopicSession(ctx, info).close();
        int clients = jmsClients();
        JMSMessageService.getTopicSession(ctx, info).close();
        JMSMessageService.getTopicSession(ctx, info).close();
        assertEquals(clients, jmsClients());
    }

    @Test
    public void jmsConnectionWrapperGivesSessionsOnItsOwnIdentity() throws Exception
    {
        JMSMessageInfo info = jmsInfo("JMSUserName", "wrapped");
        // true goes with a queue name here and false with a topic name below.
        JMSConnectionWrapper queue = JMSMessageService.getJMSConnectionWrapper(info, true, "dynamicQueues/SVC");
        assertTrue(queue.getQueueSession(info) != null);
        // A different user name must yield a different wrapper object.
        assertTrue(queue != JMSMessageService.getJMSConnectionWrapper(jmsInfo("JMSUserName", "wrapped2"), true, "dynamicQueues/SVC"));
        JMSMessageInfo topicInfo = jmsInfo("JMSUserName", "wrapped", "JMSFactory", "TopicConnectionFactory");
        assertTrue(JMSMessageService.getJMSConnectionWrapper(topicInfo, false, "dynamicTopics/SVC").getTopicSession(topicInfo) != null);
    }

    @Test
    public void testConnectorAnswersFromItsFile() throws Exception
    {
        // The temp file holds a serialized `IBResponse`, and ig.testConnector.responseFile points
        // the test connector at it.
        File f = File.createTempFile("mimeresp", ".txt");
        IBResponse stored = new IBResponse();
        stored.addContentSection(null, "<stored>reply</stored>");
        Files.write(f.toPath(), stored.getContent().getBytes("UTF-8"));
        GatewayWebApp.set("ig.testConnector.responseFile", f.getPath());
        assertTrue(send("TestTargetConnector", "<x/>").contains("<stored>reply</stored>"));
    }

    @Test
    public void ldap() throws Exception
    {
        InMemoryDirectoryServerConfig cfg =
            new InMemoryDirectoryServerConfig("dc=example,dc=com");
        cfg.addAdditionalBindCredentials("cn=admin", "secret");
        InMemoryDirectoryServer dir = new InMemoryDirectoryServer(cfg);
        // The base entry must exist before uid=ann can be added under it.
        dir.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        dir.startListening();
        try {
            String dn = "uid=ann,dc=example,dc=com";
            // The operations run in order: bind, add ann, replace sn with Park, compare, search,
            // rename to uid=bob, delete, then compare on the deleted entry.
            String reply = send("LDAPTargetConnector", "<request><connection host=\"127.0.0.1\" port=\"" + dir.getListenPort()
                + "\" timeout=\"\" concurrent-delay=\"\" ssl=\"false\">"
                + "<o op=\"bind\" bind-dn=\"cn=admin\" bind-password=\"secret\"/>"
                + "<o op=\"add\"><entry dn=\"" + dn + "\"><objectclass><v>inetOrgPerson</v></objectclass>"
                + "<attr name=\"cn\"><v>Ann</v></attr><attr name=\"sn\"><v>Lee</v></attr><attr name=\"uid\"><v>ann</v></attr></entry></o>"
                + "<o op=\"modify\"><entry dn=\"" + dn + "\"><change type=\"replace\"><attr name=\"sn\"><v>Park</v></attr></change></entry></o>"
                + "<o op=\"compare\"><entry dn=\"" + dn + "\"><attr name=\"sn\"><v>Park</v></attr></entry></o>"
                + "<o op=\"search\" base=\"dc=example,dc=com\" scope=\"sub\" filter=\"(uid=ann)\"><a>sn</a></o>"
                + "<o op=\"rename\"><entry dn=\"" + dn + "\"><mod-rdn new-rdn=\"uid=bob\" delete-old=\"true\"/></entry></o>"
                + "<o op=\"delete\"><entry dn=\"uid=bob,dc=example,dc=com\"/></o>"
                + "<o op=\"compare\"><entry dn=\"uid=bob,dc=example,dc=com\"><attr name=\"sn\"><v>Park</v></attr></entry></o>"
                + "</connection></request>");
            // Checks that the first compare is true, that the search returns sn=Park for ann, and
            // that the delete succeeds.
            assertTrue(reply, reply.contains("<COMPARE status-code=\"0\" status-message=\"Success\"><entry dn=\"" + dn
                + "\"><compare result=\"true\">") && reply.contains("<SEARCH status-code=\"0\" status-message=\"Success\"><entry dn=\""
                + dn + "\"><attr name=\"sn\"><value>Park</value>") && reply.contains("<DELETE status-code=\"0\""));
            // a compare on the deleted entry fails, and only its failure is reported
            assertTrue(reply, reply.contains("<COMPARE status-code=\"32\"")
                && !reply.contains("<COMPARE status-code=\"0\" status-message=\"Success\"><entry dn=\"uid=bob"));
            // Only the base entry is left, so the rename and the delete both took effect.
            assertEquals(1, dir.countEntries());
        } finally {
            dir.shutDown(true);
        }
    }

    /** Sub-requests run in parallel: a query on the PostgreSQL of .ci/db and a GET on a local HTTP peer. */
    @Test
    public void multithread() throws Exception
    {
        HttpServer peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", ex -> {
            // 9 is the byte length of "<pong/>\r\n". This context at / answers every path.
            ex.sendResponseHeaders(200, 9);
            ex.getResponseBody().write("<pong/>\r\n".getBytes());
            ex.close();
        });
        peer.start();
        try {
            // One JDBC and one HTTP sub-request, told apart by id. select 6*7 yields 42, which the
            // reply must show as an ANSWER element.
            String subRequests = "<JDBCREQUEST><id>1</id><dbConnectionString>jdbc:postgresql://127.0.0.1:55432/whole</dbConnectionString>"
                + "<dbUser>whole</dbUser><dbPassword>whole</dbPassword><stringSQL>select 6*7 as answer</stringSQL></JDBCREQUEST>"
                + "<HTTPREQUEST><id>2</id><URL>http://127.0.0.1:" + peer.getAddress().getPort() + "/</URL></HTTPREQUEST>";
            // Both connector versions must produce the same answers for the same message.
            for (String connector : new String[] {"MULTITHREADTargetConnector", "MULTITHREADV2TargetConnector"}) {
                String reply = send(connector, "<REQUEST>" + subRequests + "</REQUEST>", "TIMEOUT", "10000");
                assertTrue(reply, reply.contains("<ANSWER>42</ANSWER>") && reply.contains("pong"));
            }
            // twenty sub-requests in one message
            StringBuilder many = new StringBuilder("<REQUEST>");
            // Builds twenty HTTP sub-requests with ids 1 to 20; the reply is checked for the first
            // and the last response.
            for (int i = 1; i <= 20; i++) {
                many.append("<HTTPREQUEST><id>" + i + "</id><URL>http://127.0.0.1:" + peer.getAddress().getPort() + "/</URL></HTTPREQUEST>");
            }
            String reply = send("MULTITHREADTargetConnector", many + "</REQUEST>", "TIMEOUT", "10000");
            assertTrue(reply, reply.contains("<RESPONSE_20 ") && reply.contains("<RESPONSE_1 "));
        } finally {
            peer.stop(0);
        }
    }

    /** An insert is committed, and an unreachable HTTP peer is reported in the sub-response. */
    @Test
    public void multithreadUpdateAndFailedCall() throws Exception
    {
        String url = "jdbc:postgresql://127.0.0.1:55432/whole";
        // The nanoTime suffix keeps the table name apart from the tables of other runs.
        String table = "mt_insert_" + System.nanoTime();
        int closed;
        // The port is bound and then closed at once, so calls to it are refused and the HTTP
        // sub-request fails with a ConnectException.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        try (Connection db = DriverManager.getConnection(url, "whole", "whole")) {
            db.createStatement().execute("create table " + table + " (n int)");
            try {
                for (String connector : new String[] {"MULTITHREADTargetConnector", "MULTITHREADV2TargetConnector"}) {
                    // Each of the two connectors inserts one row, so two rows must be counted if
                    // both committed.
                    String reply = send(connector, "<REQUEST><JDBCREQUEST><id>1</id><dbConnectionString>" + url + "</dbConnectionString>"
                        + "<dbUser>whole</dbUser><dbPassword>whole</dbPassword><stringSQL>insert into " + table
                        + " default values</stringSQL></JDBCREQUEST><HTTPREQUEST><id>2</id><URL>http://127.0.0.1:" + closed
                        + "/</URL></HTTPREQUEST></REQUEST>", "TIMEOUT", "10000");
                    // Expects the failed HTTP call in the reply as a ConnectException, with no
                    // ERRORE marker.
                    assertTrue(reply, !reply.contains("ERRORE") && reply.contains("ConnectException"));
                }
                ResultSet rs = db.createStatement().executeQuery("select count(*) from " + table);
                rs.next();
                assertEquals(2, rs.getInt(1));
            } finally {
                // an insert left uncommitted on an open connection would hold the table
                db.createStatement().execute("set lock_timeout = '10s'");
                db.createStatement().execute("drop table " + table);
            }
        }
    }

    /** HTTPS with basic auth to a local peer, through the CONNECT proxy that the ig.rtsi.Proxy* settings name. */
    @Test
    public void csirtsiThroughProxy() throws Exception
    {
        File ks = new File(Files.createTempDirectory("rtsi").toFile(), "peer.jks");
        assertEquals(0, new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
            "-alias", "peer", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "2",
            "-keystore", ks.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start().waitFor());
        KeyStore store = KeyStore.getInstance("JKS");
        store.load(new FileInputStream(ks), "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(store, "changeit".toCharArray());
        // The server side uses that key; null trust managers and random source leave the defaults.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer peer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Only VCR1/vcrpwd passes basic auth. The reply echoes the authenticated user name and the
        // body received.
        peer.createContext("/rtsi", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            // A length of 0 makes HttpServer send a chunked body of any length.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(("<answer user=\"" + ex.getPrincipal().getUsername() + "\">" + body + "</answer>").getBytes("UTF-8"));
            ex.close();
        }).setAuthenticator(new BasicAuthenticator("rtsi") {
            public boolean checkCredentials(String user, String pwd) {
                return user.equals("VCR1") && pwd.equals("vcrpwd");
            }
        });
        // /plain has no authenticator; it is used at the end for the HTTP target connector.
        peer.createContext("/plain", ex -> {
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("<secure/>".getBytes());
            ex.close();
        });
        peer.start();
        ServerSocket proxy = new ServerSocket(0);
        int[] tunnels = {0};
        new Thread(() -> {
            try (Socket in = proxy.accept()) {
                BufferedReader r = new BufferedReader(new InputStreamReader(in.getInputStream(), "ISO-8859-1"));
                String[] target = r.readLine().split(" ")[1].split(":");
                // Skips the request headers up to the blank line that ends them.
                while (r.readLine().length() > 0) {
                    // request headers
                }
                Socket out = new Socket(target[0], Integer.parseInt(target[1]));
                tunnels[0]++;
                // The CONNECT handshake is answered only after the socket to the target is open.
                in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                // One thread copies client to peer while the current thread copies peer to client.
                new Thread(() -> { try { in.getInputStream().transferTo(out.getOutputStream()); } catch (Exception e) { } }).start();
                out.getInputStream().transferTo(in.getOutputStream());
            } catch (Exception e) {
                // tunnel closed
            }
        }).start();
        try {
            // Only the proxy port is set, and the first send goes through the tunnel.
            GatewayWebApp.set("ig.rtsi.ProxyPort", String.valueOf(proxy.getLocalPort()));
            GatewayWebApp.set("ig.rtsi.TrustStore", ks.getPath());
            GatewayWebApp.set("ig.rtsi.TrustStorePassword", "changeit");
            GatewayWebApp.set("ig.rtsi.KeyStore", ks.getPath());
            GatewayWebApp.set("ig.rtsi.KeyStorePassword", "changeit");
            GatewayWebApp.set("ig.rtsi.VCRSystemID", "VCR1");
            GatewayWebApp.set("ig.rtsi.VCRSystemPassword", "vcrpwd");
            String reply = send("CSIRTSITargetConnector", "<GetQueue><User>u1</User></GetQueue>",
                "URL", "https://127.0.0.1:" + peer.getAddress().getPort() + "/rtsi", "Timeout", "10000");
            assertTrue(reply, reply.contains("<answer user=\"VCR1\"><GetQueue><User>u1</User></GetQueue></answer>"));
            // ProxyHost none connects straight to the peer
            reply = send("CSIRTSITargetConnector", "<GetQueue><User>u2</User></GetQueue>",
                "URL", "https://127.0.0.1:" + peer.getAddress().getPort() + "/rtsi", "Timeout", "10000", "ProxyHost", "none");
            assertTrue(reply, reply.contains("<answer user=\"VCR1\"><GetQueue><User>u2</User></GetQueue></answer>"));
            // Exactly one tunnel was made, so the send with ProxyHost none bypassed the proxy.
            assertEquals(1, tunnels[0]);
            // a peer that cannot be reached fails the send
            reply = send("CSIRTSITargetConnector", "<x/>", "URL", "https://127.0.0.1:1/rtsi", "Timeout", "10000", "ProxyHost", "none");
            assertTrue(reply, reply.contains("<StatusCode>10</StatusCode>"));
            // the HTTP target connector trusts the peer through the gateway's secure-file key store
            GatewayWebApp.set("secureFileKeystorePath", ks.getPath());
            GatewayWebApp.set("secureFileKeystorePasswd", PSCipher.encodePassword("changeit"));
            GatewayServicesTest.post("RefreshConfiguration", "<x/>");
            assertTrue(send("HttpTargetConnector", "<x/>", "URL", "https://127.0.0.1:" + peer.getAddress().getPort() + "/plain",
                "Method", "GET").contains("<secure/>"));
        } finally {
            peer.stop(0);
            proxy.close();
        }
    }

    @Test
    public void csirtsiFailsOnANonNumericTimeout() throws Exception
    {
        // A non-numeric Timeout gives status 20, unlike the status 10 of an unreachable peer
        // above.
        String reply = send("CSIRTSITargetConnector", "<x/>", "URL", "https://127.0.0.1:1/rtsi", "Timeout", "ten",
            "ProxyHost", "none", "Test", "True");
        assertTrue(reply, reply.contains("<StatusCode>20</StatusCode>"));
    }

    @Test
    public void pop3() throws Exception
    {
        GreenMail mail = new GreenMail(
            new ServerSetup(0, "127.0.0.1", "pop3"));
        mail.start();
        try {
            MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
            msg.setFrom(new InternetAddress("bob@example.com"));
            msg.setRecipients(Message.RecipientType.TO, "ann@example.com");
            msg.setSubject("Order 42");
            msg.setText("Ship it");
            mail.setUser("ann@example.com", "ann", "secret").deliver(msg);
            // a message without a From header is read like the others
            MimeMessage anonymous = new MimeMessage(Session.getInstance(new Properties()));
            anonymous.setRecipients(Message.RecipientType.TO, "ann@example.com");
            anonymous.setSubject("Order 43");
            anonymous.setText("No sender");
            mail.getUserManager().getUserByEmail("ann@example.com").deliver(anonymous);
            // The password is passed encoded with `PSCipher.encodePassword`, as the connector
            // field expects.
            String reply = send("POP3TargetConnector", "<x/>", "User", "ann", "Password", PSCipher.encodePassword("secret"),
                "Server", "127.0.0.1", "Port", String.valueOf(mail.getPop3().getPort()), "MethodName", "ReadAll");
            assertTrue(reply, reply.contains("<EMAIL_FROM>bob@example.com</EMAIL_FROM>") && reply.contains("<WL_SUBJECT>Order 42</WL_SUBJECT>")
                && reply.contains("<WL_SUBJECT>Order 43</WL_SUBJECT>"));
        } finally {
            mail.stop();
        }
    }

    /** GetMail over IMAP: a message with an attachment, the attachment stored in the repository. */
    @Test
    public void getMail() throws Exception
    {
        GreenMail mail = new GreenMail(
            new ServerSetup(0, "127.0.0.1", "imap"));
        mail.start();
        try {
            MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
            msg.setFrom(new InternetAddress("bob@example.com"));
            msg.setSubject("Invoice 7");
            // The message has two parts: plain text and a CSV attachment named invoice.csv.
            MimeMultipart mp = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText("see attached");
            MimeBodyPart file = new MimeBodyPart();
            file.setContent("a,b;1,2", "text/csv");
            file.setFileName("invoice.csv");
            file.setDisposition(Part.ATTACHMENT);
            mp.addBodyPart(text);
            mp.addBodyPart(file);
            msg.setContent(mp);
            // `saveChanges` updates the MIME headers to match the multipart content before
            // delivery.
            msg.saveChanges();
            mail.setUser("ann@example.com", "ann", "secret").deliver(msg);
            File root = Files.createTempDirectory("attach").toFile();
            String reply = send("GetMailTargetConnector", "<x/>", "MCF_User", "ann", "MCF_Password", PSCipher.encodePassword("secret"),
                "MCF_Server", "127.0.0.1", "MCF_Port", String.valueOf(mail.getImap().getPort()), "MCF_Protocol", "IMAP",
                "MCF_MethodName", "ReadAll", "MCF_Count", "10", "MCF_AttRoot", root.getPath(), "MCF_AttServ", "http://127.0.0.1/att/",
                "MCF_Email_Lang_CD", "ENG", "MCF_EmSz_IB", "1000000", "MCF_EmSz_Conn", "1000000", "MCF_EmSz_Part", "1000000",
                "MCF_Force_Download_Attachments", "True");
            // The attachment URL is MCF_AttServ followed by 1/2_invoice.csv, the same relative
            // path the file is stored under below MCF_AttRoot.
            assertTrue(reply, reply.contains("<MCF_WL_SUBJECT>Invoice 7</MCF_WL_SUBJECT>") && reply.contains("<MCF_EMAIL_TEXT>see attached</MCF_EMAIL_TEXT>")
                && reply.contains("<MCF_ATT_URL>http://127.0.0.1/att/1/2_invoice.csv</MCF_ATT_URL>"));
            assertEquals("a,b;1,2", new String(Files.readAllBytes(new File(root, "1/2_invoice.csv").toPath())));
        } finally {
            mail.stop();
        }
    }

    /** DownloadAndDelete over POP3, which has no quarantine folder: a message over the size limit stays in the mailbox. */
    @Test
    public void downloadAndDeleteKeepsRejectedMessage() throws Exception
    {
        GreenMail mail = new GreenMail(
            new ServerSetup(0, "127.0.0.1", "pop3"));
        mail.start();
        try {
            MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
            msg.setFrom(new InternetAddress("bob@example.com"));
            msg.setSubject("Order 44");
            // The body is 1000 characters, "0123456789" ten characters times 100, which is over
            // the MCF_EmSz_Conn limit of 500.
            msg.setText("0123456789".repeat(100));
            mail.setUser("ann@example.com", "ann", "secret").deliver(msg);
            String reply = send("GetMailTargetConnector", "<x/>", "MCF_User", "ann", "MCF_Password", PSCipher.encodePassword("secret"),
                "MCF_Server", "127.0.0.1", "MCF_Port", String.valueOf(mail.getPop3().getPort()), "MCF_Protocol", "POP3",
                "MCF_MethodName", "DownloadAndDelete", "MCF_AttRoot", Files.createTempDirectory("attach").toString(),
                "MCF_AttServ", "http://127.0.0.1/att/", "MCF_Email_Lang_CD", "ENG", "MCF_EmSz_IB", "1000000",
                "MCF_EmSz_Conn", "500", "MCF_EmSz_Part", "1000000");
            // One error is counted and nothing is quarantined, since POP3 has no quarantine
            // folder.
            assertTrue(reply, reply.contains("<MCF_ERROR_COUNT>1</MCF_ERROR_COUNT><MCF_QUARANTINE_CNT>0</MCF_QUARANTINE_CNT>"));
            // The rejected message must still be in the mailbox after DownloadAndDelete.
            assertEquals(1, mail.getReceivedMessages().length);
        } finally {
            mail.stop();
        }
    }
}
