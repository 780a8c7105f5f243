/*
 * Exercises a WS-Security harness end to end through files in one temporary folder made per run.
 * Class setup makes a JKS key store with keytool, writes crypto and SAML property files and a
 * sample SOAP envelope, then puts that folder on the thread's context class loader so files can be
 * found by bare name. send writes a node config and runs the harness as Sender into sent.xml,
 * receive runs it as Receiver into recv.txt, and tests assert on the text of those files. Other
 * tests drive the SAML issuer, the SAML name utility, the listening connector utility and an
 * in-memory Axis response chain directly. All tests share the folder and its fixed file names, so
 * node.cfg, in.xml and the output files are overwritten on each call.
 */
package com.drarirex.pt.security.wss;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.listeningconnector.http.HttpListeningConnectorUtility;
import com.drarirex.pt.security.wss.action.PSSAMLIssuerImpl;
import com.drarirex.pt.security.wss.util.PSSAMLUtil;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.server.AxisServer;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensaml.SAMLAssertion;

/** The harness's Sender and Receiver over a key store and crypto files made for the run. */
public class WSSTestHarnessTest
{
    /**
     * Set once by keys and read by every helper; all files of a run live here.
     */
    public static File dir;

    @BeforeClass
    public static void keys() throws Exception
    {
        // A fresh folder per run means keytool never meets a node1 alias left over from an earlier
        // run.
        dir = Files.createTempDirectory("wss").toFile();
        keyStore("wss-keystore.jks", "CN=node1");
        // The key store is named by bare file name; the context class loader set at the end of
        // this method adds the folder to the resource search path.
        write("wss.properties", "org.apache.ws.security.crypto.provider=org.apache.ws.security.components.crypto.Merlin\n"
            + "org.apache.ws.security.crypto.merlin.keystore.type=jks\norg.apache.ws.security.crypto.merlin.keystore.password=changeit\n"
            + "org.apache.ws.security.crypto.merlin.file=wss-keystore.jks\n");
        // Sender-vouches issuer settings, signing with key node1 through wss.properties; the
        // holder-of-key test loads this same text with the method swapped.
        write("wssSAML.properties", "org.apache.ws.security.saml.issuerClass=com.drarirex.pt.security.wss.action.PSSAMLIssuerImpl\n"
            + "org.apache.ws.security.saml.issuer.cryptoProp.file=wss.properties\norg.apache.ws.security.saml.issuer.key.name=node1\n"
            + "org.apache.ws.security.saml.issuer.key.password=changeit\norg.apache.ws.security.saml.issuer=gateway\n"
            + "org.apache.ws.security.saml.subjectNameId.name=anonymous\norg.apache.ws.security.saml.confirmationMethod=senderVouches\n"
            + "org.apache.ws.security.saml.authenticationMethod=password\n");
        write("msg.xml", "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Header/>"
            + "<soapenv:Body><ping xmlns=\"urn:test\">hello</ping></soapenv:Body></soapenv:Envelope>");
        // The test's own class loader stays the parent, so classes still load as before while the
        // folder is only added for lookups.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toURI().toURL()},
            WSSTestHarnessTest.class.getClassLoader()));
    }

    /** Makes a JKS key store in the run's folder holding key pair node1 (password changeit) for the given name. */
    static void keyStore(String file, String dname) throws Exception
    {
        // Uses the keytool of the running JRE; the alias and both passwords must match those
        // written into wss.properties and wssSAML.properties.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "node1",
            "-keyalg", "RSA", "-keystore", new File(dir, file).getPath(), "-storetype", "jks",
            "-storepass", "changeit", "-keypass", "changeit", "-dname", dname).inheritIO().start();
        // A nonzero keytool exit fails setup, so no test runs without a key store.
        assertTrue(p.waitFor() == 0);
    }

    /**
     * Returns the path so a caller can write a file and pass it straight on as a harness argument,
     * as receive does.
     */
    static String write(String name, String text) throws Exception
    {
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    static String read(String name) throws Exception
    {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }

    /**
     * Signing is always on; only the token type code and the encryption flag vary between tests.
     */
    public static String send(String tokenType, boolean encrypt) throws Exception
    {
        String cfg = write("node.cfg", "UserID=VP1\nPassword=secret\nSenderNodeName=node1\nReceiverNodeName=node1\nWSSTokenType="
            + tokenType + "\nEncrypt=" + encrypt + "\nDSign=true\nEncryptType=E\n");
        // Sender arguments in order: mode, input envelope, node config, output file.
        WSSTestHarness.main(new String[] {"Sender", new File(dir, "msg.xml").getPath(), cfg, new File(dir, "sent.xml").getPath()});
        return read("sent.xml");
    }

    static String receive(String soap) throws Exception
    {
        // Receiver takes only an input message and an output file, with no node config.
        WSSTestHarness.main(new String[] {"Receiver", write("in.xml", soap), new File(dir, "recv.txt").getPath()});
        return read("recv.txt");
    }

    @Test
    public void usernameTokenSignedAndEncrypted() throws Exception
    {
        // With encryption on, the body text hello must not appear anywhere in the sent message.
        String sent = send("USRT", true);
        assertTrue(sent.contains("EncryptedKey") && sent.contains("Signature") && !sent.contains("hello"));
        // Only the text after the After Processing marker is checked; if the marker is missing,
        // index 1 is out of range and the test fails there.
        String out = receive(sent).split("After Processing")[1];
        assertTrue(out, out.contains("<ping xmlns=\"urn:test\">hello</ping>") && !out.contains("Security"));
        assertTrue(out.contains("UserID = [VP1], Password = [secret]"));
    }

    @Test
    public void signedSamlAssertion() throws Exception
    {
        // Signed SAML token without encryption, so only the assertion namespace is checked in the
        // sent text.
        String sent = send("STSD", false);
        assertTrue(sent.contains("urn:oasis:names:tc:SAML:1.0:assertion"));
        assertTrue(receive(sent).contains("UserID = [VP1]"));
    }

    /** An unsigned assertion without conditions has no validity period to check. */
    @Test
    public void samlAssertionWithoutConditions() throws Exception
    {
        // Drops an empty-bodied Conditions element, such as one holding only validity attributes;
        // text with no such element passes through unchanged.
        String sent = send("STUS", false).replaceAll("<Conditions[^>]*></Conditions>", "");
        assertTrue(receive(sent).contains("UserID = [VP1]"));
    }

    /** A holder-of-key assertion is signed, after its conditions are set, with the issuer crypto handed to the issuer. */
    @Test
    public void holderOfKeyAssertionIsSignedWithTheHandedCrypto() throws Exception
    {
        // A second key store with the same alias node1 but another certificate, so verifying
        // against it only passes if the handed crypto did the signing.
        keyStore("other-keystore.jks", "CN=other");
        write("other.properties", read("wss.properties").replace("wss-keystore.jks", "other-keystore.jks"));
        Properties props = new Properties();
        // Same issuer settings, with holder-of-key in place of sender-vouches.
        props.load(new StringReader(read("wssSAML.properties").replace("senderVouches", "keyHolder")));
        PSSAMLIssuerImpl saml = new PSSAMLIssuerImpl(props);
        Crypto handed = CryptoFactory.getInstance("other.properties");
        saml.setUserCrypto(handed);
        saml.setIssuerCrypto(handed);
        saml.setUsername("node1");
        saml.setInstanceDoc(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
        SAMLAssertion assertion = saml.newAssertion(null, null, null);
        assertTrue(assertion.getNotOnOrAfter() != null && assertion.isSigned());
        // verify throws if the signature does not match the certificate from the handed key store,
        // which fails the test.
        assertion.verify(handed.getCertificates("node1")[0]);
    }

    @Test
    public void tamperedSignedBodyIsRejected() throws Exception
    {
        // Changing the body after signing must make the receiver stop before it prints its After
        // Processing marker.
        String sent = send("STSD", false).replace("hello", "HELLO");
        assertFalse(receive(sent).contains("After Processing"));
    }

    @Test
    public void wss11SamlAssertionFromHarness() throws Exception
    {
        String sent = send("ST11", false);
        // WSS 1.1: an HMAC-SHA1 signature together with an EncryptedKey, and the body still
        // hidden.
        assertTrue(sent.contains("xmldsig#hmac-sha1") && sent.contains("EncryptedKey") && !sent.contains("hello"));
        String out = receive(sent).split("After Processing")[1];
        assertTrue(out, out.contains("<ping xmlns=\"urn:test\">hello</ping>") && out.contains("UserID = [VP1]"));
    }

    /** Two assertions read on two threads: each thread gets the subject and issuer of its own. */
    @Test
    public void samlNamesOfConcurrentAssertions() throws Exception
    {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        String saml = "<Assertion xmlns=\"urn:oasis:names:tc:SAML:1.0:assertion\" Issuer=\"%s\"><AuthenticationStatement><Subject>"
            + "<NameIdentifier NameQualifier=\"q\">%s</NameIdentifier></Subject></AuthenticationStatement></Assertion>";
        // The main thread reads issuerA and userA first; the other thread then reads issuerB and
        // userB before the check below.
        PSSAMLUtil.getSamlNameQualifierName(f.newDocumentBuilder().parse(new org.xml.sax.InputSource(
            new StringReader(String.format(saml, "issuerA", "userA")))).getDocumentElement());
        Thread other = new Thread(() -> {
            try {
                PSSAMLUtil.getSamlNameQualifierName(f.newDocumentBuilder().parse(new org.xml.sax.InputSource(
                    new StringReader(String.format(saml, "issuerB", "userB")))).getDocumentElement());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        other.start();
        other.join();
        // The getters must still give the main thread's own values after the other thread has read
        // its assertion, so the read values are held per thread.
        assertTrue(PSSAMLUtil.getSAMLNameUid().equals("userA") && PSSAMLUtil.getSAMLIssuername().equals("issuerA"));
    }

    /**
     * A WSS 1.1 request as the target connector secures it; its key, found by the listening
     * connector's receiver, secures the response. Then the portal's response handler as Axis deploys it,
     * whose signed and encrypted message without a UsernameToken the receiver reads.
     */
    @Test
    public void wss11RequestKeySecuresResponseAndPortalResponseHandler() throws Exception
    {
        // The alias node1_WSS11 is the only thing that sets this request apart from the plain
        // username token case.
        IBRequest req = new IBRequest();
        req.setRequestingNode("node1");
        req.setWSRequestAliasName("node1_WSS11");
        req.setExternalUserName("VP1");
        req.setExternalUserPassword("secret");
        req.setWSTokenType("USRT");
        req.setWSTokenEncrypted("Y");
        req.setWSTokenSigned("Y");
        req.setWSTokenEncryptLevel("E");
        HttpListeningConnectorUtility util = new HttpListeningConnectorUtility();
        String sent = util.invokeSenderWSSecurity(req, read("msg.xml"));
        assertTrue(sent.contains("xmldsig#hmac-sha1") && !sent.contains("hello"));
        PSGatewayMessageContext in = util.invokeReceiverWSSecurity(sent);
        // The key from the request comes back with a {1} prefix, which substring(3) strips below
        // before Base64 decoding.
        assertTrue(in.getSOAPMessageString().contains("hello") && in.getKeyWSS11().startsWith("{1}"));
        IBResponse res = new IBResponse();
        res.setExternalUserName("VP1");
        res.setWSTokenType("USRT");
        res.setWSTokenEncrypted("Y");
        res.setWSTokenSigned("Y");
        res.setWSTokenEncryptLevel("B");
        res.setWSRequestAliasName("");
        // The request's handler result and key are passed in so the response is secured with the
        // same key.
        String reply = util.invokeSenderWSSecurity(res, "node1", read("msg.xml"), in.getWSHandlerResult(), in.getKeyWSS11());
        assertTrue(reply.contains("xmldsig#hmac-sha1") && reply.contains("#EncryptedKeySHA1") && !reply.contains("hello"));
        // Signature and encrypted body both name the request's key by its EncryptedKeySHA1.
        String sha1 = org.apache.ws.security.util.Base64.encode(java.security.MessageDigest.getInstance("SHA-1")
            .digest(org.apache.ws.security.util.Base64.decode(in.getKeyWSS11().substring(3))));
        // With limit -1 trailing empty parts are kept, so exactly two occurrences give three
        // parts, e.g. "aXbXc" split on X is a, b, c.
        assertTrue(reply, reply.split(java.util.regex.Pattern.quote(sha1), -1).length == 3 && !reply.contains("#null"));

        // A deployment holding only a global response flow with one handler, set up for signature
        // and encryption using wss.properties.
        AxisServer axis = new AxisServer(new XMLStringProvider("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\" "
            + "xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\"><globalConfiguration><responseFlow><handler type=\"java:com.drarirex.pt.security.wss.PSDoAllSenderPSPC\"><parameter name=\"action\" "
            + "value=\"Signature Encrypt\"/><parameter name=\"encryptionPropFile\" value=\"wss.properties\"/></handler></responseFlow></globalConfiguration></deployment>"));
        MessageContext mc = new MessageContext(axis);
        // Past the pivot, the context is in its response phase, which is the phase the response
        // handler is deployed for.
        mc.setPastPivot(true);
        mc.setCurrentMessage(new Message(read("msg.xml")));
        // The enable flag and the sign and encrypt key aliases are put on the context, where
        // handlers can read them.
        mc.setProperty("PSPCENABLED", "TRUE");
        mc.setProperty("SignKey", "node1");
        mc.setProperty("EncKey", "node1");
        // Calls the global response chain directly, with no transport or service.
        axis.getGlobalResponse().invoke(mc);
        String signed = mc.getCurrentMessage().getSOAPPartAsString();
        // rsa-sha1 here means an asymmetric signature, unlike the HMAC of the WSS 1.1 messages
        // above.
        assertTrue(signed.contains("rsa-sha1") && signed.contains("EncryptedKey") && !signed.contains("hello"));
        // It carries no UsernameToken, and the receiver reads it back.
        String out = receive(signed);
        assertTrue(out, out.contains("After Processing") && out.split("After Processing")[1].contains("<ping xmlns=\"urn:test\">hello</ping>"));
    }
}
