/*
 * Runs the gateway web app against an in-process AppServer and sends requests through its
 * listening connectors and its registration service. GatewayWebApp.call returns the status code, a
 * newline and then the body, which is why replies are matched with startsWith("200\n"). The
 * gateway settings are shared by all tests in the class, so a test that changes one restores it in
 * finally.
 */
package com.drarirex.pt.integrationgateway;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.security.wss.WSSTestHarnessTest;

import psft.pt8.net.AppServer;

public class GatewayJobsTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 yields a free port. The AppServer serves on this socket from its own thread with
        // the credentials VP1 and password.
        ServerSocket ss = new ServerSocket(0);
        new Thread(new AppServer(ss, "VP1", "password")).start();
        // The gateway is pointed at the AppServer through ig.isc.serverURL, built from the
        // socket's port.
        GatewayWebApp.start(Collections.singletonMap("ig.isc.serverURL", "//127.0.0.1:" + ss.getLocalPort()));
    }

    @Test
    public void httpListeningConnector() throws Exception
    {
        // An IBRequest document whose CDATA payload must come back as the reply body, directly
        // after the status line.
        String xml = "<?xml version=\"1.0\"?><IBRequest><ExternalOperationName>QE_SYNC.v1</ExternalOperationName>"
            + "<OperationType>sync</OperationType><From><RequestingNode>PSFT_TEST</RequestingNode></From>"
            + "<ContentSections><ContentSection><Data><![CDATA[<order><id>42</id></order>]]></Data></ContentSection></ContentSections></IBRequest>";
        assertTrue(GatewayWebApp.call("HttpListeningConnector", xml, "Content-Type", "text/xml")
            .startsWith("200\n<order><id>42</id></order>"));
        String soap = "<?xml version=\"1.0\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><order><id>42</id></order></soapenv:Body></soapenv:Envelope>";
        // A bare SOAP envelope names its operation in the SOAPAction header, and the reply keeps
        // the envelope around the echoed body.
        String reply = GatewayWebApp.call("HttpListeningConnector", soap, "Content-Type", "text/xml", "SOAPAction", "QE_SYNC.v1");
        assertTrue(reply, reply.startsWith("200\n") && reply.contains("<soapenv:Body><order><id>42</id></order></soapenv:Body>"));
        // a WSS 1.1 SAML request from the harness gets a response signed and encrypted with its key
        WSSTestHarnessTest.keys();
        // Copies the harness's WSS settings and keystore into WEB-INF/classes, which is on a web
        // application's class path.
        for (String f : new String[] {"wss.properties", "wssSAML.properties", "wss-keystore.jks"}) {
            Files.copy(new File(WSSTestHarnessTest.dir, f).toPath(), new File(GatewayWebApp.webInf, "classes/" + f).toPath());
        }
        reply = GatewayWebApp.call("HttpListeningConnector", WSSTestHarnessTest.send("ST11", false), "Content-Type", "text/xml",
            "SOAPAction", "QE_SYNC.v1");
        // The reply must carry an HMAC-SHA1 signature and EncryptedData, and the absence of hello
        // shows that the payload is not in clear text.
        assertTrue(reply, reply.startsWith("200\n") && reply.contains("xmldsig#hmac-sha1") && reply.contains("EncryptedData")
            && !reply.contains("hello"));
    }

    @Test
    public void drariRexListeningConnector() throws Exception
    {
        // A request with no body returns a status page that reports the connector as ACTIVE.
        assertTrue(GatewayWebApp.call("DrariRexListeningConnector", null).contains("<span id=\"PING_STATUS\">ACTIVE</span>"));
        IBRequest r = GatewayServicesTest.request("DrariRexTargetConnector", "QE_SYNC.v1");
        r.addDestinationNode("NODE_B");
        r.addContentSection(null, "<order>7</order>");
        String reply = GatewayServicesTest.post(r);
        // Status code 0 and the echoed payload show that the request reached the target connector
        // and came back.
        assertTrue(reply, reply.contains("<StatusCode>0</StatusCode>") && reply.contains("<order>7</order>"));
    }

    @Test
    public void appServerRefusesAWrongPassword() throws Exception
    {
        // An encoded wrong password makes the AppServer refuse the gateway. It is restored in
        // finally because the setting is shared with the other tests.
        GatewayWebApp.set("ig.isc.password", psft.pt8.pshttp.PSCipher.encodePassword("wrong"));
        try {
            IBRequest r = GatewayServicesTest.request("DrariRexTargetConnector", "QE_SYNC.v1");
            r.addContentSection(null, "<order>7</order>");
            String reply = GatewayServicesTest.post(r);
            assertTrue(reply, reply.contains("<MsgID>10734</MsgID>"));
        } finally {
            GatewayWebApp.set("ig.isc.password", psft.pt8.pshttp.PSCipher.encodePassword("password"));
        }
    }

    @Test
    public void initializeUtilityRegistersTheServers() throws Exception
    {
        IBRequest r = GatewayServicesTest.request("GatewayTemplateRegistration", "gatewayserverurls");
        r.addContentSection(null, "<x/>");
        // The registration reply must list INTERNAL_SYSTEM_NODE followed by a ServerUrl.
        assertTrue(GatewayServicesTest.post(r).contains("<NodeName>INTERNAL_SYSTEM_NODE<ServerUrl>"));
    }
}
