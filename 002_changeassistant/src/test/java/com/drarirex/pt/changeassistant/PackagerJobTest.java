package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.changeassistant.packager.ChangePackage;
import com.drarirex.pt.changeassistant.packager.Packager;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** Packager job: a resolution read from the SOAP answer of the gateway updates a package manifest. */
public class PackagerJobTest
{
    static byte[] answer;

    @BeforeClass
    public static void store() throws Exception
    {
        ApplyJobTest.store();
        answer = Files.readAllBytes(new File("workdir/sample/SOAP.XML").toPath());
    }

    @Test
    public void updatesManifestFromSoapFile() throws Exception
    {
        File zip = ApplyJobTest.makePackage("123");
        assertNull(ChangePackage.fromArchive(zip.getPath()).getManifest().getResolution().getReason());
        Files.write(new File(zip.getParentFile(), "SOAP.XML").toPath(), answer);
        assertTrue(Packager.updatePreRequisites(zip.getName(), "SOAP.XML", zip.getParent()));
        Resolution r = ChangePackage.fromArchive(zip.getPath()).getManifest().getResolution();
        assertEquals("Fix payroll", r.getReason());
        assertEquals("line1<BR/>line2", r.getDescription());
        assertTrue(r.isDbChangeFlag());
        assertFalse(Packager.updatePreRequisites(zip.getName(), "MISSING.XML", zip.getParent()));
    }

    @Test
    public void asksGatewayForResolution() throws Exception
    {
        StringBuilder request = new StringBuilder();
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/PSIGW/HttpListeningConnector", x -> {
            request.append(new String(x.getRequestBody().readAllBytes()));
            x.getResponseHeaders().add("Content-Type", "text/xml");
            x.sendResponseHeaders(200, answer.length);
            x.getResponseBody().write(answer);
            x.close();
        });
        gateway.start();
        try {
            Resolution r = Packager.getResolution("PS", "a<b", 123, "http://127.0.0.1:"
                + gateway.getAddress().getPort() + "/PSIGW/HttpListeningConnector");
            assertEquals("123", r.getUpdateID());
            assertTrue(request.toString(), request.indexOf("<Password>a&lt;b</Password>") > 0);
        } finally {
            gateway.stop(0);
        }
    }
}
