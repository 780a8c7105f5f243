/*
 * Runs the apply path end to end against an embedded XML store that is built in a temporary
 * folder. store() runs once and sets static state that all three tests share: the folder, the
 * store's collections and the directory settings. makePackage writes a change-package zip. The
 * main test hands it, with a proxied environment, to PackageApplicator on a background thread,
 * using an in-process hub as the peer. The other tests check package ordering without a resolution
 * and how a SQL script is staged.
 */
package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.changeassistant.apply.ApplyProgressInfo;
import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.packager.ChangePackage;
import com.drarirex.pt.changeassistant.packager.Manifest;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.scripthandler.UpdateSQLScriptHandler;
import com.drarirex.pt.changeassistant.step.steps.ExecuteProcess;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;
import com.drarirex.pt.changeassistant.wizard.PSApplyInfo;
import com.drarirex.pt.changeassistant.wizard.PSEnvironmentInfo;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.LocalConnectionFactory;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.StandardMBean;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Apply job: the applicator turns a change package into a template, an environment configuration
 * and a job in the embedded XML:DB store and runs the job set through the hub on this machine.
 */
public class ApplyJobTest
{
    /**
     * Set once by store(). The package zips, the marker file ran, the staged script and the store
     * itself all live under this folder.
     */
    static File dir;

    /** An XML:DB store in a folder of its own, with the shipped platform list. */
    @BeforeClass
    public static void store() throws Exception
    {
        // Logging is turned off for the whole JVM and nothing turns it back on.
        Logger.setLevel(Level.OFF);
        dir = Files.createTempDirectory("ca").toFile();
        EnvmetadataPath.setEnvmetadataPath(dir + "/");
        File system = new File(dir, "system.xml");
        // This configuration puts the database root at dir/db. The system property on the next
        // line names this file as the configuration the embedded driver loads.
        Files.write(system.toPath(), ("<xindice><root-collection dbroot=\"" + dir + "/db/\" name=\"db\"/></xindice>").getBytes());
        System.setProperty("xindice.configuration", system.getPath());
        // The root collection is created first, because the three collections and the platform
        // document are all added under XMLDBAccess.cacollection.
        XMLDBAccess.createCollection("xmldb:xindice-embed:///db", "changeassistant");
        for (String c : new String[] {"templates", "jobs", "environments"})
            XMLDBAccess.createCollection(XMLDBAccess.cacollection, c);
        // The platform list is read from workdir/platforms.xml relative to the working directory,
        // so the tests must run where that file exists.
        XMLDBAccess.addDocument(XMLDBAccess.cacollection, "workdir/platforms.xml", "Platforms");
        Settings.get().setStagingDirectory(dir + "/staging/");
        Settings.get().setOutputDirectory(dir + "/output/");
        Settings.get().setPSHOME(dir + "/");
        new File(dir, "\\bin\\client\\winx86\\").mkdirs();
    }

    /** A change package upd&lt;id&gt;.zip of project PRJ whose template has one step, which touches dir/ran. */
    static File makePackage(String id) throws Exception
    {
        Template template = new Template("PRJ" + id);
        ExecuteProcess step = new ExecuteProcess("Check", "Check it");
        // These parameters and the script procedure below make up the command of the step. The
        // apply test polls for the file it creates to know the step has run.
        step.setParameters("#DIRECTORY=/usr/bin/touch " + dir + "/");
        step.setScriptProcedure("ran");
        template.createChapter("Chapter").createTask("Task").addStep(step);
        Resolution resolution = new Resolution();
        // The update ID matches the zip name, so project PRJ and id 123 lead to the template name
        // softwareupdate.PRJ123 that the apply test asserts.
        resolution.setUpdateID(id);
        Manifest manifest = new Manifest();
        manifest.setProjectName("PRJ");
        manifest.setResolution(resolution);
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        manifest.save(m);
        StringWriter t = new StringWriter();
        // An identity transformer serialises the template's DOM into text so it can be written as
        // a zip entry.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(template.toXML()), new StreamResult(t));
        File zip = new File(dir, "upd" + id + ".zip");
        // Every entry sits under a top folder named upd plus the id, with backslash separators in
        // the entry names.
        String p = "upd" + id + "\\";
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            String[][] entries = {{"manifest.xml", m.toString()}, {"changeassistanttemplate\\PRJ.xml", t.toString()},
                {"PRJ\\PRJ.ini", "[project]"}, {"PRJ\\PRJ.XML", "<project/>"},
                {"upd" + id + "_install\\upd" + id + "_install.htm", "<html>install</html>"}};
            for (String[] e : entries) {
                out.putNextEntry(new ZipEntry(p + e[0]));
                out.write(e[1].getBytes());
            }
        }
        return zip;
    }

    /**
     * A minimal peer that lets the test start an in-process hub connection. It only supplies a
     * type name and an empty recreate.
     */
    static class LocalPeer extends PeerSupport
    {
        LocalPeer() throws BaseEMFException {}
        public String getType() { return "LocalPeer"; }
        public void recreate() {}
    }

    @Test
    public void appliesPackageAsStoredJob() throws Exception
    {
        File zip = makePackage("123");
        ChangePackage cp = ChangePackage.fromArchive(zip.getPath());
        PSUpdatePackage update = new PSUpdatePackage();
        update.id = "123";
        update.name = zip.getPath();
        update.resolution = cp.getManifest().getResolution();

        // The proxy answers each IEnvironment call by looking up the method name in this map, so
        // unlisted methods return null. For example, getDBTYPE returns ORACLE, which the stored
        // configuration later reports as type 2.
        Map<String, Object> values = new HashMap<>();
        values.put("getGUID", "G1");
        values.put("getDBNAME", "HRDMO");
        values.put("getSHORTNAME", "HRDMO");
        values.put("getDBTYPE", "ORACLE");
        values.put("getPRODUCT_CATEGORY", "hrms");
        values.put("getUNICODE", "");
        values.put("getLANGUAGE_CD", new String[] {"ENG"});
        values.put("getUPDATE", new UpdateInfo[0]);
        PSEnvironmentInfo env = new PSEnvironmentInfo((IEnvironment) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {IEnvironment.class}, (proxy, m, a) -> values.get(m.getName())));
        env.setUserName("PS");
        env.setPassword("secret1");
        env.setAccessID("SYSADM");
        env.setAccessPassword("secret2");
        PSApplyInfo info = new PSApplyInfo();
        // The environment is selected, has package 123 as unapplied and auto-apply is on, so the
        // applicator has exactly one package to turn into a job for G1.
        info.setSelectedEnvironments(new PSEnvironmentInfo[] {env});
        info.setUnappliedPackages("G1", new PSUpdatePackage[] {update});
        info.setAutoApply(true);

        LocalPeer peer = new LocalPeer();
        // Registers one Host object with peerid 1 and hostname h, backed by a trivial
        // BooleanSupplier bean, so a hub query for that peer's Host objects finds a match.
        peer.startPeer(LocalConnectionFactory.createConnection(peer));
        ((Server) peer.getConnection().getServer()).getMBeanServer().registerMBean(new StandardMBean(() -> true,
            BooleanSupplier.class), new javax.management.ObjectName("com.drarirex:type=Host,peerid=1,hostname=h"));
        // the set runs aside: its job's next step, Data Mover, which this machine lacks, never ends
        Thread apply = new Thread(() -> new PackageApplicator(() -> false, new ApplyProgressInfo()).apply(peer,
            new PSEnvironmentInfo[] {env}, info));
        // A daemon thread, so the apply thread that never ends cannot keep the JVM alive after the
        // tests.
        apply.setDaemon(true);
        try {
            apply.start();
            // Polls up to 100 times at 100 ms, about ten seconds, for the marker file written by
            // the package's step.
            for (int i = 0; i < 100 && !new File(dir, "ran").exists(); i++)
                Thread.sleep(100);
            apply.join(2000); // until the set waits on that step
        } finally {
            // The peer and the hub are shut down even when polling throws, so the in-process
            // server does not carry over into later tests.
            Server hub = (Server) peer.getConnection().getServer();
            peer.destroy();
            hub.shutdownServerPeer();
        }

        assertTrue("the job's command step ran through the hub", new File(dir, "ran").exists());
        // The job name joins softwareupdate, the project plus update id, and the environment GUID
        // in braces. The environment document below uses the database name in place of the
        // project.
        String job = "softwareupdate.PRJ123.{G1}";
        assertArrayEquals(new String[] {job}, PackageApplicator.getJobSet());
        // The set still counts as in progress because the apply thread is stopped on a later step,
        // as the comment above the thread says.
        assertTrue(PackageApplicator.isJobSetInProgress());
        assertEquals(Arrays.asList(job), Arrays.asList(XMLDBAccess.getListOfDocuments(XMLDBAccess.jobscollection)));
        assertNotNull(XMLDBAccess.retrieveDocument(XMLDBAccess.templatescollection, "softwareupdate.PRJ123"));
        Document config = XMLDBAccess.retrieveDocument(XMLDBAccess.environmentscollection, "softwareupdate.HRDMO.{G1}");
        DatabaseConfiguration stored = DatabaseConfiguration.fromXML(config);
        // The stored password must differ from the plain text, while the decrypt accessor must
        // return the original.
        assertFalse("password kept encrypted", "secret1".equals(stored.getTargetUserPassword()));
        assertEquals("secret1", stored.decrypt_getTargetUserPassword());
        assertEquals(2, stored.getDatabaseType());
        Job loaded = Job.fromXML(XMLDBAccess.retrieveDocument(XMLDBAccess.jobscollection, job));
        assertEquals("softwareupdate.PRJ123", loaded.getTemplateName());
        // Either path form is accepted, because the staging directory string may or may not end in
        // a separator and the name is written with backslashes.
        assertTrue(new File(Utils.getCAStagingDirectoryForJob(job) + "Documentation\\documentation.htm").exists()
            || new File(Utils.getCAStagingDirectoryForJob(job), "Documentation/documentation.htm").exists());
    }

    /** An update whose package carries no resolution is still ordered for its environment. */
    @Test
    public void ordersUpdateWithoutResolution() throws Exception
    {
        PSEnvironmentInfo env = new PSEnvironmentInfo((IEnvironment) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {IEnvironment.class}, (proxy, m, a) -> "getUPDATE".equals(m.getName()) ? new UpdateInfo[0] : null));
        PSUpdatePackage update = new PSUpdatePackage();
        update.id = "124";
        assertEquals(Arrays.asList(update), Arrays.asList(PackageApplicator.orderPackages(env, new PSUpdatePackage[] {update})));
    }

    /** The job's copy of a SQL script keeps the first statement after the leading comments. */
    @Test
    public void stagedSqlScriptKeepsStatementAfterComments() throws Exception
    {
        File script = new File(dir, "upd.sql");
        // The file uses CRLF line ends and starts with a comment line, so the handler has to get
        // past the comment and keep the DELETE statement.
        Files.write(script.toPath(), "-- fix\r\nDELETE FROM PS_X;\r\nCOMMIT;\r\n".getBytes());
        DatabaseConfiguration configuration = new DatabaseConfiguration();
        // Type 2 is the same code the apply test reads back for an ORACLE environment.
        configuration.setDatabaseType(2);
        // The handler writes into the staging directory, so the directory is created first.
        new File(Settings.get().getStagingDirectory()).mkdirs();
        // The constructor alone stages the script, as UPD.SQL under the staging folder for job
        // SQLJOB. The object itself is not kept.
        new UpdateSQLScriptHandler(configuration, script.getPath(), "UPD", "SQLJOB");
        String staged = new String(Files.readAllBytes(new File(Utils.getCAStagingDirectoryForJob("SQLJOB") + "UPD.SQL").toPath()));
        // The staged text is passed as the failure message, so a failing run shows what was
        // written.
        assertTrue(staged, staged.contains("DELETE FROM PS_X;"));
    }
}
