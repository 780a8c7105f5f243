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
    static final String ANSWER = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
        + "<SOAP-ENV:Body><Get__CompIntfc__RQ_RSLT_CI_UGResponse>"
        + "<RQ_SUBJECT>Fix payroll</RQ_SUBJECT><DESCRLONG>line1\nline2</DESCRLONG><RQ_TRAN_ACTION_CD>A</RQ_TRAN_ACTION_CD>"
        + "<RQ_TRANS_STATUS_CD>S</RQ_TRANS_STATUS_CD><RQ_TRAN_ONLY_FLG>N</RQ_TRAN_ONLY_FLG><RQ_TOOLS_TRANS_FLG>N</RQ_TOOLS_TRANS_FLG>"
        + "<RQ_TRAN_REVIEW_FLG>N</RQ_TRAN_REVIEW_FLG><RQ_REL_SCRIPT_FLG>N</RQ_REL_SCRIPT_FLG><RQ_SYS_RSLT_ID>123</RQ_SYS_RSLT_ID>"
        + "<RQ_RSLT_TYPE_CD>FIX</RQ_RSLT_TYPE_CD><RQ_POST_DTTM>2020-01-01</RQ_POST_DTTM><RQ_DB_CHANGE_FLG>Y</RQ_DB_CHANGE_FLG>"
        + "<RQ_REQ_INSTALL_SW>N</RQ_REQ_INSTALL_SW><RQ_REQ_UPGRADE_SW>N</RQ_REQ_UPGRADE_SW>"
        + "</Get__CompIntfc__RQ_RSLT_CI_UGResponse></SOAP-ENV:Body></SOAP-ENV:Envelope>";

    @BeforeClass
    public static void store() throws Exception
    {
        ApplyJobTest.store();
    }

    @Test
    public void updatesManifestFromSoapFile() throws Exception
    {
        File zip = ApplyJobTest.makePackage("123");
        assertNull(ChangePackage.fromArchive(zip.getPath()).getManifest().getResolution().getReason());
        Files.write(new File(zip.getParentFile(), "SOAP.XML").toPath(), ANSWER.getBytes());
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
            x.sendResponseHeaders(200, ANSWER.length());
            x.getResponseBody().write(ANSWER.getBytes());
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
