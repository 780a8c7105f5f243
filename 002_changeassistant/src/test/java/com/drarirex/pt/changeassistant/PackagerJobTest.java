/*
 * Tests Packager and ChangePackage on real archives, a local SOAP gateway and a Data Mover run as
 * a child JVM. A stored SOAP answer, read once into answer, drives the manifest update and the
 * gateway test. createPackage is checked end to end: it asks a ResolutionService for the
 * resolution, exports data through the given Data Mover command, and createArchive then zips the
 * staging folder. Other tests cover slicing one class's instance from a project file, the result
 * of a manifest update run in a headless JVM, and how a package without a manifest is refused.
 */
package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.changeassistant.packager.ChangePackage;
import com.drarirex.pt.changeassistant.packager.ChangePackageException;
import com.drarirex.pt.changeassistant.packager.Packager;
import com.drarirex.pt.changeassistant.packager.Project;
import com.drarirex.pt.changeassistant.packager.ProjectXmlParser;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import resolutionservice.ResolutionService;

/**
 * Packager jobs: a resolution read from the SOAP answer of the gateway updates a package manifest;
 * a package is created from a project with its resolution and its exported data, and zipped.
 */
public class PackagerJobTest
{
    /**
     * The SOAP reply shared by the tests of this class, read once in store.
     */
    static byte[] answer;

    @BeforeClass
    public static void store() throws Exception
    {
        // ApplyJobTest's class setup runs first; its makePackage and dir are used below.
        ApplyJobTest.store();
        answer = Files.readAllBytes(new File("workdir/sample/SOAP.XML").toPath());
    }

    @Test
    public void updatesManifestFromSoapFile() throws Exception
    {
        File zip = ApplyJobTest.makePackage("123");
        // A newly made package has a resolution with no reason, so the reason checked below must
        // come from the SOAP file.
        assertNull(ChangePackage.fromArchive(zip.getPath()).getManifest().getResolution().getReason());
        Files.write(new File(zip.getParentFile(), "SOAP.XML").toPath(), answer);
        // The package and SOAP file are given by name and are found in the folder given as the
        // third argument.
        assertTrue(Packager.updatePreRequisites(zip.getName(), "SOAP.XML", zip.getParent()));
        Resolution r = ChangePackage.fromArchive(zip.getPath()).getManifest().getResolution();
        assertEquals("Fix payroll", r.getReason());
        // The description keeps the <BR/> markup as text.
        assertEquals("line1<BR/>line2", r.getDescription());
        assertTrue(r.isDbChangeFlag());
        // A SOAP file that does not exist makes the update return false.
        assertFalse(Packager.updatePreRequisites(zip.getName(), "MISSING.XML", zip.getParent()));
    }

    @Test
    public void asksGatewayForResolution() throws Exception
    {
        StringBuilder request = new StringBuilder();
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler keeps the posted body for the assertion below and replies with the stored
        // answer, giving its exact length.
        gateway.createContext("/PSIGW/HttpListeningConnector", x -> {
            request.append(new String(x.getRequestBody().readAllBytes()));
            x.getResponseHeaders().add("Content-Type", "text/xml");
            x.sendResponseHeaders(200, answer.length);
            x.getResponseBody().write(answer);
            x.close();
        });
        gateway.start();
        try {
            // The password "a<b" must be escaped as a&lt;b in the posted XML, which the assertion
            // below checks.
            Resolution r = Packager.getResolution("PS", "a<b", 123, "http://127.0.0.1:"
                + gateway.getAddress().getPort() + "/PSIGW/HttpListeningConnector");
            assertEquals("123", r.getUpdateID());
            assertTrue(request.toString(), request.indexOf("<Password>a&lt;b</Password>") > 0);
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    public void createsPackage() throws Exception
    {
        File staging = Files.createTempDirectory("cp").toFile();
        // Data Mover runs as the java program of this JVM with the test class path; the command
        // ends in "-FP " so the script path can be appended.
        String dataMover = new File(System.getProperty("java.home"), "bin/java") + " -cp "
            + System.getProperty("java.class.path") + " datamover.DataMover -CT POSTGRES -CD HRDMO -CO PS -CP PS -FP ";
        // Port 0 lets the service pick a free port; its URL is passed on, and it is stopped in
        // finally.
        ResolutionService service = new ResolutionService(0, new File("workdir/sample/SOAP.XML"));
        try {
            // The return value is the update id, 123, taken from the resolution.
            assertEquals(123, Packager.createPackage("PRJ", "workdir/sample/PRJ.XML", dataMover, staging.getPath(),
                "PPLSOFT", "PS", "PS", "123", service.getURL(), "HCM", "8.8", "ENG", new String[] {"ENG"}, null, null));
        } finally {
            service.stop();
        }
        // Zips the staging folder upd123 into upd123.zip inside that folder.
        assertTrue(Packager.createArchive(new File(staging, "upd123").getPath()));
        ChangePackage cp = ChangePackage.fromArchive(new File(staging, "upd123/upd123.zip").getPath());
        assertEquals("Fix payroll", cp.getManifest().getResolution().getReason());
        // The exported message catalog data must reach the package's .dat file with its values.
        assertTrue(new String(cp.getDatFile("upd123_msgcat_i").readAllBytes()).contains("('1000.5', '1000.6')"));
        assertTrue(new String(cp.getDataMoverScript("upd123_accgp_i").readAllBytes()).contains("upd123_accgp.dat"));
        assertTrue(new String(cp.getDocumentationFile(null).readAllBytes()).contains("upd123_msgcat_i"));
    }

    /** The Data Mover program and the export script may lie in folders whose names hold spaces. */
    @Test
    public void createsPackageWithDataMoverInFolderWithSpace() throws Exception
    {
        File staging = Files.createTempDirectory("cp").toFile();
        // A link named java inside "data mover" puts a space into the program path.
        File program = new File(staging, "data mover/java");
        program.getParentFile().mkdirs();
        Files.createSymbolicLink(program.toPath(), new File(System.getProperty("java.home"), "bin/java").toPath());
        String tmp = System.getProperty("java.io.tmpdir");
        File scripts = new File(staging, "tmp dir");
        scripts.mkdirs();
        // java.io.tmpdir is JVM-wide, so it is pointed at a folder with a space for the export
        // script and restored in finally.
        System.setProperty("java.io.tmpdir", scripts.getPath());
        ResolutionService service = new ResolutionService(0, new File("workdir/sample/SOAP.XML"));
        try {
            assertEquals(123, Packager.createPackage("PRJ", "workdir/sample/PRJ.XML", program + " -cp "
                + System.getProperty("java.class.path") + " datamover.DataMover -CT POSTGRES -CD HRDMO -CO PS -CP PS -FP ",
                staging.getPath(), "PPLSOFT", "PS", "PS", "123", service.getURL(), "HCM", "8.8", "ENG", new String[] {"ENG"}, null, null));
        } finally {
            service.stop();
            System.setProperty("java.io.tmpdir", tmp);
        }
    }

    /** A class's slice of a project file keeps its nested instances and its escaped values. */
    @Test
    public void slicesInstanceWithNestedInstance() throws Exception
    {
        String xml = "<project><instance class=\"FRM\"><a v=\"x&amp;y\"><![CDATA[1<2]]></a>"
            + "<instance class=\"SUB\"><b/></instance><c>after</c></instance></project>";
        Document doc = new ProjectXmlParser(new ByteArrayInputStream(xml.getBytes())).getInstanceDom("FRM");
        Element a = (Element) doc.getElementsByTagName("a").item(0);
        assertEquals("x&y", a.getAttribute("v"));
        assertEquals("1<2", a.getTextContent());
        assertEquals(2, doc.getElementsByTagName("instance").getLength());
        assertEquals(1, doc.getElementsByTagName("c").getLength());
    }

    /** Without a screen, a missing manifest is reported and the update returns false. */
    @Test
    public void missingManifestIsReportedWithoutAScreen() throws Exception
    {
        // Runs this class's main in a new headless JVM, so no dialog can open and the result is
        // printed instead.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
            "-cp", System.getProperty("java.class.path"), PackagerJobTest.class.getName(), ApplyJobTest.dir.getPath())
            .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        // The output must end with the printed false: the update is refused and the JVM still
        // exits with 0.
        assertTrue(out, out.endsWith("false" + System.lineSeparator()));
    }

    /**
     * Entry point for the child JVM above: prints what updateManifestCA returns for the folder in
     * args[0].
     */
    public static void main(String[] args)
    {
        System.out.println(Packager.updateManifestCA(args[0], 0, 0, 0));
    }

    /** A project of a package without a manifest is refused with the package's own exception. */
    @Test
    public void projectOfPackageWithoutManifestIsRefused() throws Exception
    {
        File zip = new File(ApplyJobTest.dir, "upd125.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The archive holds only a readme under upd125, so there is no manifest to read.
            out.putNextEntry(new ZipEntry("upd125\\readme.txt"));
            out.write('x');
        }
        Exception thrown = null;
        try {
            new Project(zip.getPath()).getIni();
        } catch (Exception e) {
            thrown = e;
        }
        // String.valueOf shows "null" in the failure message when nothing was thrown.
        assertTrue(String.valueOf(thrown), thrown instanceof ChangePackageException);
    }
}
