/*
 * Drives the gateway web app's listening connectors end to end: REST with gzip and base64(deflate)
 * bodies, JMS queue and topic listeners with stop, start and pause, AS2 licence refusal, example
 * connectors, SOAP fault replies, the QAS repository, FTPS login, a publication handler and the
 * EIP loopback tool. start() runs an AppServer on a free port once for the class and points the
 * gateway's ig.isc.serverURL at it. Settings changed with GatewayWebApp.set stay in effect for
 * later tests, so tests that turn on JMS listeners or swap the gateway manager class undo that in
 * finally. Helpers here and in TargetConnectorsTest and GatewayServicesTest post requests and
 * return the status code and body.
 */
package com.drarirex.pt.integrationgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.JMSInitialize;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.listeningconnector.ExampleListeningConnector;
import com.drarirex.pt.integrationgateway.listeningconnector.JMSListeningConnector;

import com.drarirex.pt.integrationgateway.targetconnector.ftp.PSFtps;

import psft.pt8.gateway.IPSPublicationHandler;
import psft.pt8.gateway.PSHandlerHost;
import psft.pt8.gateway.PublicationMessage;
import psft.pt8.net.AppServer;

/** JMS, REST, AS2 and the EIP test tool in the gateway web app. */
public class GatewayListeningConnectorsTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 picks a free port; the bound socket goes to the AppServer thread, which serves on
        // it for the whole test class.
        ServerSocket ss = new ServerSocket(0);
        new Thread(new AppServer(ss, "VP1", "password")).start();
        GatewayWebApp.start(Collections.singletonMap("ig.isc.serverURL", "//127.0.0.1:" + ss.getLocalPort()));
    }

    /**
     * Sends one request to the REST connector for operation QE_SYNC.v1 and returns the status
     * code, a newline, then the body. headers holds name/value pairs. HttpURLConnection's
     * getInputStream throws on an error status, so a failing request ends the test with an
     * exception rather than a "500" string.
     */
    static String rest(String method, byte[] body, String... headers) throws Exception
    {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(GatewayWebApp.base
            + "RESTListeningConnector/QE_SYNC.v1").openConnection();
        c.setRequestMethod(method);
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        // Output must be enabled before the body can be written; PUT and POST both send one.
        c.setDoOutput(true);
        c.getOutputStream().write(body);
        return c.getResponseCode() + "\n" + new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void restGzipPostAndCompressedPut() throws Exception
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the GZIP stream writes its trailer, which must happen before toByteArray.
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write("<order>7</order>".getBytes("UTF-8"));
        }
        String reply = rest("POST", bos.toByteArray(), "Content-Encoding", "gzip", "Content-Type", "text/xml");
        assertTrue(reply, reply.startsWith("200\n") && reply.contains("<order>7</order>"));
        String packed = MiscUtil.psCompress("<order>8</order>");
        // The psCompress text goes up as the body with Content-Encoding base64(deflate); the
        // length header 16 is the character count of "<order>8</order>" (7 + 1 + 8).
        reply = rest("PUT", packed.getBytes("UTF-8"), "Content-Encoding", "base64(deflate)", "length", "16", "Content-Type", "text/xml");
        assertTrue(reply, reply.startsWith("200\n") && reply.contains("<order>8</order>"));
    }

    @Test
    public void jmsListenerAnswersOnReplyToAndTargetConnectorSends() throws Exception
    {
        String url = "vm://igbroker?broker.persistent=false&broker.useJmx=false";
        // Each row holds the property key, the destination name and the connection factory prefix
        // for one queue or one topic; "dynamicQueues/IG_IN" names the queue the test later sends
        // to as "IG_IN".
        for (String[] d : new String[][] {{"Queue1", "dynamicQueues/IG_IN", "Queue"}, {"Topic1", "dynamicTopics/IG_T", "Topic"}}) {
            GatewayWebApp.set("ig.jms." + d[0], d[1]);
            GatewayWebApp.set("ig.jms." + d[0] + ".Provider", "ActiveMQ");
            GatewayWebApp.set("ig.jms." + d[0] + ".JMSFactory", d[2] + "ConnectionFactory");
            GatewayWebApp.set("ig.jms." + d[0] + ".Url", url);
            GatewayWebApp.set("ig.jms." + d[0] + ".OperationName", "QE_SYNC.v1");
            GatewayWebApp.set("ig.jms." + d[0] + ".RequestingNode", "PSFT_TEST");
        }
        // These counts say how many numbered Queue and Topic entries the listeners read.
        GatewayWebApp.set("ig.jms.Queues", "1");
        GatewayWebApp.set("ig.jms.Topics", "1");
        Connection conn = new ActiveMQConnectionFactory(url).createConnection();
        try {
            conn.start();
            // Starts the listeners; the 2 s sleep lets them subscribe first, since a non-durable
            // topic subscriber misses messages sent before it exists.
            new JMSInitialize().contextInitialized(null);
            Thread.sleep(2000);
            Session s = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Queue reply = s.createTemporaryQueue();
            TextMessage m = s.createTextMessage("<order>7</order>");
            m.setJMSReplyTo(reply);
            s.createProducer(s.createQueue("IG_IN")).send(m);
            // The listener answers on the message's JMSReplyTo destination with a reply holding
            // the request body.
            Message answer = s.createConsumer(reply).receive(20000);
            assertTrue(String.valueOf(answer), answer instanceof TextMessage && ((TextMessage) answer).getText().contains("<order>7</order>"));
            javax.jms.Topic replyTopic = s.createTemporaryTopic();
            // The consumer exists before the send, so the reply on the temporary topic is not
            // lost.
            MessageConsumer topicReplies = s.createConsumer(replyTopic);
            m.setJMSReplyTo(replyTopic);
            s.createProducer(s.createTopic("IG_T")).send(m);
            answer = topicReplies.receive(20000);
            assertTrue(String.valueOf(answer), answer instanceof TextMessage && ((TextMessage) answer).getText().contains("<order>7</order>"));
            // After STOP, a message to IG_IN gets no reply within 1.5 s, which the lines below
            // check.
            assertTrue(GatewayWebApp.call("JMSListeningConnectorAdministrator?Activity=STOP", null).contains("Stopped Successfully"));
            Queue reply2 = s.createTemporaryQueue();
            m.setJMSReplyTo(reply2);
            s.createProducer(s.createQueue("IG_IN")).send(m);
            MessageConsumer replies = s.createConsumer(reply2);
            assertTrue(replies.receive(1500) == null);
            // The JMS target connector puts one text message on IG_OUT with no reply-to, read back
            // below.
            TargetConnectorsTest.send("JMSTargetConnector", "<sent>1</sent>", "JMSProvider", "ActiveMQ", "JMSFactory",
                "QueueConnectionFactory", "JMSUrl", url, "JMSQueue", "dynamicQueues/IG_OUT", "JMSReplyTo", "FALSE",
                "JMSMessageType", "Text", "JMSDeliveryMode", "NON_PERSISTENT", "JMSAcknowledgement", "AUTO_ACKNOWLEDGE");
            Message out = s.createConsumer(s.createQueue("IG_OUT")).receive(20000);
            assertTrue(String.valueOf(out), out instanceof TextMessage && ((TextMessage) out).getText().contains("<sent>1</sent>"));
            // Restarts the listeners, with the same 2 s pause before the next checks.
            assertTrue(GatewayWebApp.call("JMSListeningConnectorAdministrator?Activity=START", null).contains("Started"));
            Thread.sleep(2000);
            assertTrue(control("PAUSE").contains("dynamicQueues/IG_IN/Paused"));
            Queue reply3 = s.createTemporaryQueue();
            m.setJMSReplyTo(reply3);
            s.createProducer(s.createQueue("IG_IN")).send(m);
            replies = s.createConsumer(reply3);
            // The message sent while paused stays unanswered, and the reply to that same message
            // arrives once START resumes the listener.
            assertTrue(replies.receive(1500) == null);
            assertTrue(control("START").contains("dynamicQueues/IG_IN/Listening"));
            assertTrue(replies.receive(20000) instanceof TextMessage);
            // The console page is checked for the script's fire function, so the script is copied
            // from the source tree into the deployed web app directory; the relative path assumes
            // the project root as working directory.
            Files.copy(new File("src/main/webapp/jmsadmin.js").toPath(), new File(GatewayWebApp.webInf.getParentFile(), "jmsadmin.js").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            String page = GatewayWebApp.call("JMSAdministratorConsole", null);
            assertTrue(page, page.contains("@actiondynamicQueues/IG_IN") && page.contains("function fire(id, value)"));
        } finally {
            // Reset to 0 so a later contextInitialized does not start listeners from this test's
            // entries.
            GatewayWebApp.set("ig.jms.Queues", "0");
            GatewayWebApp.set("ig.jms.Topics", "0");
            conn.close();
        }
    }

    @Test
    public void queueListenerListSkipsAQueueThatCannotBeMade() throws Exception
    {
        // The second entry names a provider that does not exist, so its queue cannot be created.
        for (String[] d : new String[][] {{"Queue1", "dynamicQueues/IG_IN", "ActiveMQ"}, {"Queue2", "dynamicQueues/IG_NONE", "NoSuchProvider"}}) {
            GatewayWebApp.set("ig.jms." + d[0], d[1]);
            GatewayWebApp.set("ig.jms." + d[0] + ".Provider", d[2]);
            GatewayWebApp.set("ig.jms." + d[0] + ".JMSFactory", "QueueConnectionFactory");
            GatewayWebApp.set("ig.jms." + d[0] + ".Url", "vm://igbroker?broker.persistent=false&broker.useJmx=false");
        }
        GatewayWebApp.set("ig.jms.Queues", "2");
        try {
            // Of the two configured entries only the usable one comes back; the failing entry is
            // left out instead of failing the whole list.
            assertEquals(1, JMSListeningConnector.getQueueListenerList().size());
        } finally {
            GatewayWebApp.set("ig.jms.Queues", "0");
        }
    }

    @Test
    public void jmsListenersStopWithTheWebAppAndStartAgainWithIt() throws Exception
    {
        String url = "vm://igbroker?broker.persistent=false&broker.useJmx=false";
        GatewayWebApp.set("ig.jms.Queue1", "dynamicQueues/IG_UNDEPLOY");
        GatewayWebApp.set("ig.jms.Queue1.Provider", "ActiveMQ");
        GatewayWebApp.set("ig.jms.Queue1.JMSFactory", "QueueConnectionFactory");
        GatewayWebApp.set("ig.jms.Queue1.Url", url);
        GatewayWebApp.set("ig.jms.Queue1.OperationName", "QE_SYNC.v1");
        GatewayWebApp.set("ig.jms.Queue1.RequestingNode", "PSFT_TEST");
        GatewayWebApp.set("ig.jms.Queues", "1");
        GatewayWebApp.set("ig.jms.Topics", "0");
        Connection conn = new ActiveMQConnectionFactory(url).createConnection();
        try {
            conn.start();
            new JMSInitialize().contextInitialized(null);
            Thread.sleep(2000);
            // Stopping straight after start means the message below waits on IG_UNDEPLOY unread
            // for the 1.5 s check.
            new JMSInitialize().contextDestroyed(null);
            Session s = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Queue reply = s.createTemporaryQueue();
            TextMessage m = s.createTextMessage("<order>9</order>");
            m.setJMSReplyTo(reply);
            s.createProducer(s.createQueue("IG_UNDEPLOY")).send(m);
            MessageConsumer replies = s.createConsumer(reply);
            assertTrue(replies.receive(1500) == null);
            // After a new start, the waiting message is consumed and its reply reaches the same
            // consumer within 20 s.
            new JMSInitialize().contextInitialized(null);
            assertTrue(replies.receive(20000) instanceof TextMessage);
            // Stops the listeners again so they do not outlive this test.
            new JMSInitialize().contextDestroyed(null);
        } finally {
            GatewayWebApp.set("ig.jms.Queues", "0");
            conn.close();
        }
    }

    static String control(String action) throws Exception
    {
        // %40 is "@" and %2F is "/", so the parameter name is "@actiondynamicQueues/IG_IN" and its
        // value is the action; the body is empty text/plain.
        return GatewayWebApp.call("JMSListenerController?%40actiondynamicQueues%2FIG_IN=" + action, "", "Content-Type", "text/plain");
    }

    @Test
    public void as2ReceiverReportsTheRefusedLicence() throws Exception
    {
        // Arguments are the servlet path, the body and header name/value pairs; both AS2 servlets
        // answer 500 with the licence message.
        String reply = GatewayWebApp.call("AS2ListeningConnector", "EDI", "AS2-From", "A", "AS2-To", "B");
        assertTrue(reply, reply.startsWith("500\n") && reply.contains("runtime license is not valid"));
        reply = GatewayWebApp.call("AS2ResponseConnector", "MDN");
        assertTrue(reply, reply.startsWith("500\n") && reply.contains("runtime license is not valid"));
    }

    @Test
    public void exampleListeningConnectors() throws Exception
    {
        // The reply begins with the posted body, routed by the OPERATION and REQUESTINGNODE
        // headers.
        String reply = GatewayWebApp.call("ExampleServletListeningConnector", "<PriceCheck>7</PriceCheck>", "OPERATION",
            "QE_SYNC.v1", "REQUESTINGNODE", "PSFT_TEST");
        assertTrue(reply, reply.startsWith("200\n<PriceCheck>7</PriceCheck>"));
        java.io.PrintStream old = System.out;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // System.out is swapped so main's output can be read, and restored in finally even if main
        // throws.
        System.setOut(new java.io.PrintStream(bos, true, "UTF-8"));
        try {
            ExampleListeningConnector.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertTrue(bos.toString("UTF-8"), bos.toString("UTF-8").contains("<Price>100.10</Price>"));
    }

    @Test
    public void errorRepliesAreWellFormedFaults() throws Exception
    {
        // A body with no SOAP envelope yields a 500 whose body is a SOAP fault document.
        String reply = GatewayWebApp.call("QueryListeningConnector", "<x/>", "Content-Type", "text/xml");
        assertTrue(reply, reply.startsWith("500\n<?xml") && reply.contains("<faultcode>SOAP-ENV:Server</faultcode>"));
        // The connector name holds an escaped ampersand; the reply shows it as a class name under
        // the targetconnector package, with the ampersand escaped again so the fault stays
        // well-formed XML.
        reply = GatewayWebApp.call("HttpListeningConnector", "<?xml version=\"1.0\"?><IBRequest><ExternalOperationName>X.v1</ExternalOperationName>"
            + "<From><RequestingNode>PSFT_TEST</RequestingNode></From><Connector><ConnectorName>A&amp;B</ConnectorName><ConnectorClassName>"
            + "A&amp;B</ConnectorClassName></Connector><ContentSections><ContentSection><Data>x</Data></ContentSection></ContentSections>"
            + "</IBRequest>", "Content-Type", "text/xml");
        assertTrue(reply, reply.contains("<Parameter>com.drarirex.pt.integrationgateway.targetconnector.A&amp;B</Parameter>"));
    }

    @Test
    public void soapReplyBodyKeepsNestedBodyAndNamespaces() throws Exception
    {
        // The peer's body declares a default namespace and holds a nested element also named Body,
        // in another namespace.
        HttpServer peer = TargetConnectorsTest.soapPeer("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:a=\"urn:a\">"
            + "<soapenv:Body xmlns=\"urn:o\"><order><x:Body xmlns:x=\"urn:x\">1</x:Body><id>42</id></order></soapenv:Body>"
            + "</soapenv:Envelope>");
        try {
            String reply = TargetConnectorsTest.send("HttpTargetConnector", "<x/>", "URL", "http://127.0.0.1:"
                + peer.getAddress().getPort() + "/soap", "Method", "POST", "RemoveSOAP-Response", "Y");
            // With RemoveSOAP-Response set to Y, the reply keeps the body's default namespace and
            // the inner x:Body, so only the envelope's own Body is removed.
            assertTrue(reply, reply.contains("xmlns=\"urn:o\"") && reply.contains("1</x:Body><id>42</id></order>"));
        } finally {
            peer.stop(0);
        }
    }

    @Test
    public void qasRepositoryAnswersQueryAndPurges() throws Exception
    {
        // A fresh temp directory per run keeps earlier repository blocks out of this test.
        File home = Files.createTempDirectory("qas").toFile();
        GatewayWebApp.set("ig.qas.repositoryHomeDir", home.getPath());
        // Stores block 1 under directory q/20261214/7; each part's Content-ID names the field it
        // fills.
        assertTrue(qasWrite("BlockDirectory", "q/20261214/7/1", "BlockData", "<row>42</row>").contains("<Status>Success</Status>"));
        String soap = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><ns:GetQueryResults"
            + " xmlns:ns=\"urn:qas\"><ns:r><ns:QueryStatus>success</ns:QueryStatus><ns:QueryDirectory>q/20261214/7"
            + "</ns:QueryDirectory><ns:BlockNumber>1</ns:BlockNumber></ns:r></ns:GetQueryResults></soapenv:Body></soapenv:Envelope>";
        // The SOAPAction selects the get-query-results operation, which reads back block 1 of that
        // directory.
        String reply = GatewayWebApp.call("QueryListeningConnector", soap, "Content-Type", "text/xml", "SOAPAction", "#QAS_GETQUERYRESULTS_MSG#QE");
        assertTrue(reply, reply.startsWith("200\n") && reply.contains("<row>42</row>"));
        // Purging a directory that was never written reports success and leaves the written
        // directory in place.
        assertTrue(qasWrite("PurgeDirectory", "q/20261213").contains("<Status>Success</Status>"));
        assertTrue(new File(home, "q/20261214").isDirectory());
        // Purging the written directory removes it from the repository home.
        qasWrite("PurgeDirectory", "q/20261214");
        assertFalse(new File(home, "q/20261214").exists());
    }

    /** Posts the named parts to the QAS repository writer as a MIME multipart message. */
    static String qasWrite(String... parts) throws Exception
    {
        // parts holds Content-ID/text pairs, each becoming one part of a related multipart.
        MimeMultipart mp = new MimeMultipart("related");
        for (int i = 0; i < parts.length; i += 2) {
            MimeBodyPart bp = new MimeBodyPart();
            bp.setText(parts[i + 1]);
            bp.setContentID(parts[i]);
            mp.addBodyPart(bp);
        }
        MimeMessage mm = new MimeMessage((javax.mail.Session) null);
        mm.setContent(mp);
        // saveChanges fills in the headers, such as the multipart Content-Type with its boundary,
        // before writeTo serialises the message.
        mm.saveChanges();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        mm.writeTo(bos);
        // The whole MIME text, headers included, is posted as the request body.
        return GatewayWebApp.call("QASRepositoryWriter", bos.toString("UTF-8"));
    }

    @Test
    public void ftpsLoginStopsAtTheRefusedLicence() throws Exception
    {
        // The test saves these JVM-wide trust store properties and restores them in finally, so
        // later tests see their former values.
        String store = System.getProperty("javax.net.ssl.trustStore");
        String pass = System.getProperty("javax.net.ssl.trustStorePassword");
        try {
            PSFtps ftps = new PSFtps("none.jks", "changeit", null);
            // Login to port 21 with explicit TLS and passive mode fails, and no connection is left
            // open.
            assertFalse(ftps.login("127.0.0.1", 21, "user", "pw", "EXPLICIT", "PASSIVE"));
            assertFalse(ftps.isConnected());
        } finally {
            restore("javax.net.ssl.trustStore", store);
            restore("javax.net.ssl.trustStorePassword", pass);
        }
    }

    static void restore(String key, String value)
    {
        // System.setProperty throws on a null value, so an absent property is cleared instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    @Test
    public void portalPublicationThroughApplicationMessagingHandler() throws Exception
    {
        String pub = "<publication_xml><from requestingnode=\"PSFT_TEST\" password=\"\"/>"
            + "<operations><invoke><variable><publication><subject>QE_FLIGHTPLAN</subject><defaultdataversion>VERSION_1</defaultdataversion>"
            + "<channel>QE_CHNL</channel><publicationid>42</publicationid><publishingnode>PSFT_TEST</publishingnode><dataversions><dataversion>"
            + "<version>VERSION_1</version><data><QE>1</QE></data></dataversion></dataversions></publication></variable></invoke></operations></publication_xml>";
        // Loads the handler by class name for node PSFT_HR, as the application messaging host
        // would.
        IPSPublicationHandler h = PSHandlerHost.load("com.drarirex.pt.integrationgateway.listeningconnector.IntegrationGatewayHandler", "PSFT_HR");
        String reply = h.invokeHandler(new PublicationMessage(pub), null);
        // A return code of 0 and the echoed channel and publication id show the publication was
        // accepted.
        assertTrue(reply, reply.contains("<returncode>0</returncode>") && reply.contains("<channel>QE_CHNL</channel>")
            && reply.contains("<publicationid>42</publicationid>"));
    }

    @Test
    public void eipLoopbackRecordsAndAnswersFromStoredResponse() throws Exception
    {
        File dir = Files.createTempDirectory("eip").toFile();
        File out = new File(dir, "out");
        out.mkdir();
        File eips = new File(dir, "eips.xml");
        // Maps operation QE_SYNC.v1 to destination node QE_DEST for the EIP tool.
        Files.write(eips.toPath(), "<eips><eip messagename=\"QE_SYNC.v1\" destinationnode=\"QE_DEST\"/></eips>".getBytes("UTF-8"));
        GatewayWebApp.set("ig.EIPInputDirectory", new File(dir, "in").getPath());
        GatewayWebApp.set("ig.EIPOutputDirectory", out.getPath());
        GatewayWebApp.set("ig.EIPMsgProp.count", "1");
        GatewayWebApp.set("ig.EIPMsgProp.1.propFile", eips.getPath());
        // Swaps in the EIP test tool's gateway manager; finally puts the default manager back.
        GatewayWebApp.set("ig.gatewayManagerClass", "com.drarirex.pt.integrationgateway.eiptesttool.EIPTestToolGatewayManager");
        try {
            IBResponse stored = new IBResponse();
            stored.addContentSection(null, "<order>stored</order>");
            // The stored response's path is built from requesting node, operation, a version
            // segment and destination node, and its name from the hash of the request content,
            // which must equal the content eipRequest adds.
            File file = new File(dir, "in/PSFT_TEST/QE_SYNC.v1/V999/QE_DEST/r_" + Math.abs("<order>7</order>".hashCode()) + ".response");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), stored.getContent().getBytes("UTF-8"));
            // Loopback is switched on only after the stored response file exists.
            GatewayWebApp.set("ig.EIPLoopBack", "TRUE");
            String reply = GatewayServicesTest.post(eipRequest());
            assertTrue(reply, reply.contains("<order>stored</order>"));
            // The call leaves two files in the output directory.
            assertTrue(out.list().length == 2);
        } finally {
            GatewayWebApp.set("ig.gatewayManagerClass", "com.drarirex.pt.integrationgateway.framework.GatewayManager");
            GatewayWebApp.set("ig.EIPLoopBack", "FALSE");
        }
    }

    static IBRequest eipRequest() throws Exception
    {
        // The content, destination node and operation must match the stored response path built
        // above, or the loopback finds no response.
        IBRequest r = GatewayServicesTest.request("DrariRexTargetConnector", "QE_SYNC.v1");
        r.setToolsRel("8.48");
        r.setOperationType(IBRequest.SYNC_MSG_TYPE);
        r.addDestinationNode("QE_DEST");
        r.addContentSection(null, "<order>7</order>");
        return r;
    }
}
