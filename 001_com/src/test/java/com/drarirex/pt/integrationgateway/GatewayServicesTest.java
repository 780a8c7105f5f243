/*
 * Starts the gateway web app once, then drives its built-in services end to end, with no other
 * peer. The helper `request` builds an `IBRequest` naming a connector, and `post` sends the
 * request's serialized content to the listening connector through `GatewayWebApp.call`. Each test
 * then checks the reply text for markers. The tests share the running web app and the files under
 * its WEB-INF. The test that rewrites `integrationGateway.properties` restores it in a finally
 * block, and the layout tests poll for the files they expect.
 */
package com.drarirex.pt.integrationgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;

import javax.mail.internet.InternetHeaders;

import org.junit.BeforeClass;
import org.junit.Test;

import com.drarirex.pt.integrationgateway.common.GatewayACL;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.framework.ConnectorInfo;
import com.drarirex.pt.integrationgateway.framework.IBRequest;

/** Services picked by connector name, posted in gateway format to the DrariRex listening connector. */
public class GatewayServicesTest
{
    /**
     * Runs once before the tests of this class; every test that posts needs this web app to be up.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        GatewayWebApp.start(Collections.emptyMap());
    }

    /**
     * The node name PSFT_TEST reappears in the paths that `assertWritten` checks, such as
     * map/PSFT_TEST/layouts/L1. The connector name is also stored as the class name, so the lookup
     * works by either field.
     */
    static IBRequest request(String connector, String operation)
    {
        IBRequest r = new IBRequest();
        r.setRequestingNode("PSFT_TEST");
        r.setOperationName(operation);
        r.setToolsRel("8.53");
        ConnectorInfo ci = new ConnectorInfo();
        ci.setConnectorName(connector);
        ci.setConnectorClassName(connector);
        r.setConnectorInfo(ci);
        return r;
    }

    /**
     * The whole serialized request goes to the connector DrariRexListeningConnector, and the reply
     * comes back as plain text.
     */
    static String post(IBRequest r) throws Exception
    {
        return GatewayWebApp.call("DrariRexListeningConnector", r.getContent());
    }

    /**
     * Shorthand for the common case: operation PING.v1 and a single content section with no MIME
     * headers.
     */
    static String post(String connector, String content) throws Exception
    {
        IBRequest r = request(connector, "PING.v1");
        r.addContentSection(null, content);
        return post(r);
    }

    @Test
    public void introspectionAndNodeList() throws Exception
    {
        assertTrue(post("PSNetworkInfo", "<x/>").contains("<PSNetworkInfoService>"));
        assertTrue(post("TargetIntrospection", "<x/>").contains("<ClassName>HttpTargetConnector</ClassName>"));
        // With the right credentials the reply carries the All marker and the property lines; the
        // next assertion sends the wrong password and expects None instead.
        String props = post("PropertiesIntrospection", "<Properties><User>administrator</User><Password>password</Password></Properties>");
        assertTrue(props.contains("<![CDATA[All]]>") && props.contains("ig.gatewayManagerClass="));
        assertTrue(post("PropertiesIntrospection", "<Properties><User>administrator</User><Password>wrong</Password></Properties>")
            .contains("<![CDATA[None]]>"));
    }

    /**
     * The test passes only if `changePassword` throws `GeneralFrameworkException`, because the old
     * password given does not match.
     */
    @Test(expected = GeneralFrameworkException.class)
    public void changePasswordRefusesAWrongOldPassword() throws Exception
    {
        GatewayACL.getInstance().changePassword("administrator", "wrong", "x");
    }

    @Test
    public void refreshAndRegistration() throws Exception
    {
        assertTrue(post("RefreshConfiguration", "<x/>").contains("<StatusCode>0</StatusCode>"));
        // Registration uses the operation name gatewayserverurls, not PING.v1, and succeeds with
        // status 0.
        IBRequest r = request("GatewayTemplateRegistration", "gatewayserverurls");
        r.addContentSection(null, "<x/>");
        assertTrue(post(r).contains("<StatusCode>0</StatusCode>"));
    }

    @Test
    public void metaDataEditsThePropertiesFile() throws Exception
    {
        // No content section is added. The same request object is posted twice, first with a wrong
        // password and then with the right one, so only the password differs between the two
        // replies.
        IBRequest r = request("PSGatewayMetaData", "PING.v1");
        r.setExternalUserName("administrator");
        r.setExternalUserPassword("wrong");
        assertTrue(post(r).contains("Invalid UserName or Password"));
        r.setExternalUserPassword("password");
        assertTrue(post(r).contains("ig.gatewayManagerClass="));
    }

    @Test
    public void metaDataUpdateKeepsTheKeystorePassword() throws Exception
    {
        // The bytes are kept so that the finally block can put the file back exactly as it was.
        File f = new File(GatewayWebApp.webInf, "integrationGateway.properties");
        byte[] before = Files.readAllBytes(f.toPath());
        IBRequest r = request("PSGatewayMetaData", "PING.v1");
        r.setExternalUserName("administrator");
        r.setExternalUserPassword("password");
        r.addDestinationNode("NODE_B");
        r.setAppServerDomain("8.53");
        // The file's own content is posted back as the update, so any change in
        // `secureFileKeystorePasswd` comes from the update path itself.
        r.addContentSection(null, new String(before, "UTF-8"));
        try {
            String reply = post(r);
            assertTrue(reply, reply.contains("<StatusCode>0</StatusCode>"));
            // The keystore password property must read the same before and after the update.
            assertEquals(properties(before).getProperty("secureFileKeystorePasswd"),
                properties(Files.readAllBytes(f.toPath())).getProperty("secureFileKeystorePasswd"));
        } finally {
            // Runs even when an assertion fails, so later tests still see the original properties
            // file.
            Files.write(f.toPath(), before);
        }
    }

    /**
     * `Properties.load` on a raw byte stream reads ISO-8859-1, which is enough to compare one
     * property value.
     */
    static Properties properties(byte[] text) throws Exception
    {
        Properties p = new Properties();
        p.load(new ByteArrayInputStream(text));
        return p;
    }

    @Test
    public void networkInfoAnswersIncompleteEntries() throws Exception
    {
        // a registration without ToolRel is refused, and a remote gateway without nodes skipped
        assertTrue(post("PSNetworkInfo", "<Request><RegisterNode><NodeName>N9<ServerUrl>//127.0.0.1:1</ServerUrl><UserID>U</UserID>"
            + "<Password>P</Password><DomainConnectionPwd/></NodeName></RegisterNode></Request>").contains("<PSNetworkInfoService>"));
        // The URL names a port where nothing answers and the request lists no nodes; the reply
        // must still be a well-formed `PSNetworkInfoService` answer.
        assertTrue(post("PSNetworkInfo", "<Request><RemoteGateway>http://127.0.0.1:1/PSIGW/x</RemoteGateway></Request>")
            .contains("<PSNetworkInfoService>"));
    }

    /** Waits up to five seconds for the file under the web app to hold the content. */
    static void assertWritten(String path, String content) throws Exception
    {
        // The path is resolved against the parent of WEB-INF, which is the web app root.
        File file = new File(GatewayWebApp.webInf.getParentFile(), path);
        String written = "";
        // Makes at most 50 tries 100 ms apart, about 5 seconds in all, and stops early once the
        // content matches. The file may therefore appear only after the reply has already come
        // back.
        for (int i = 0; i < 50 && !written.equals(content); i++) {
            Thread.sleep(100);
            // A missing file reads as the empty string, so the loop keeps waiting instead of
            // failing.
            written = file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        }
        assertTrue(file.getPath(), written.equals(content));
    }

    @Test
    public void docLayoutFilesWritesTheLayout() throws Exception
    {
        // The headers pick the target path: ADD with Type CSS and LayoutName L1 lands under
        // layouts/L1/css.
        InternetHeaders h = new InternetHeaders();
        h.addHeader("Mode", "ADD");
        h.addHeader("Type", "CSS");
        h.addHeader("LayoutName", "L1");
        h.addHeader("Version", "1");
        IBRequest r = request("DocLayoutFiles", "PING.v1");
        // Each `name` element holds the file name as text, followed by a `data` child with that
        // file's content.
        r.addContentSection(h, "<files><name>a.css<data>body{}</data></name></files>");
        assertTrue(post(r).contains("<StatusCode>0</StatusCode>"));
        assertWritten("map/PSFT_TEST/layouts/L1/css/a.css", "body{}");
        // Sent again with a file added, the layout keeps the file it has and gets the new one.
        r = request("DocLayoutFiles", "PING.v1");
        // a.css is sent again with new content a{}. The checks below expect the old body{} to
        // remain and b.css to be added.
        r.addContentSection(h, "<files><name>a.css<data>a{}</data></name><name>b.css<data>b{}</data></name></files>");
        post(r);
        assertWritten("map/PSFT_TEST/layouts/L1/css/b.css", "b{}");
        assertWritten("map/PSFT_TEST/layouts/L1/css/a.css", "body{}");
    }

    @Test
    public void docLayoutSkipsASectionWithoutModeAndDeletesATemplate() throws Exception
    {
        // This section carries only Version and no Mode. The test expects the following ADD
        // section in the same request to be handled anyway.
        InternetHeaders noMode = new InternetHeaders();
        noMode.addHeader("Version", "1");
        InternetHeaders add = new InternetHeaders();
        add.addHeader("Mode", "ADD");
        add.addHeader("Type", "CSS");
        add.addHeader("TemplateName", "T1");
        add.addHeader("Version", "1");
        IBRequest r = request("DocLayoutFiles", "PING.v1");
        r.addContentSection(noMode, "<files/>");
        r.addContentSection(add, "<files><name>t.css<data>p{}</data></name></files>");
        post(r);
        assertWritten("map/PSFT_TEST/templates/T1/css/t.css", "p{}");
        // DELETE by TemplateName with an empty file list removes the whole templates/T1 directory.
        InternetHeaders delete = new InternetHeaders();
        delete.addHeader("Mode", "DELETE");
        delete.addHeader("TemplateName", "T1");
        r = request("DocLayoutFiles", "PING.v1");
        r.addContentSection(delete, "<files/>");
        post(r);
        assertFalse(new File(GatewayWebApp.webInf.getParentFile(), "map/PSFT_TEST/templates/T1").exists());
    }
}
