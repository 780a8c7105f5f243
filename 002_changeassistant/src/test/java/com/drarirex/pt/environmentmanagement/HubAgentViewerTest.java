/*
 * Starts the hub servlet in Jetty on the loopback address once for the class, then drives it three
 * ways: as separate JVM processes (the agent and the viewer) that each run in their own folder
 * under one temporary root, through in-process peers that connect over HTTP, and through raw form
 * posts encoded the way peers encode them. The static port and root are set by startHub before any
 * test runs, and every URL is built from that port by hubURL. An agent is started by writing its
 * configuration and launching it. It is stopped by launching a second "shutdown" process in the
 * same folder. Most waits poll every 500 ms for at most 120 rounds, about one minute, before
 * asserting.
 */
package com.drarirex.pt.environmentmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.environmentmanagement.HTTP.HTTPEncodeDecodeUtils;
import com.drarirex.pt.environmentmanagement.HTTP.HubServlet;
import com.drarirex.pt.environmentmanagement.HTTP.ServerProxy;
import com.drarirex.pt.environmentmanagement.agent.Agent;
import com.drarirex.pt.environmentmanagement.commands.SerializedFileCommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Connection;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.viewer.GetEnvInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The hub servlet in Jetty at /PSEMHUB/hub, an agent process that joins it and the viewer. */
public class HubAgentViewerTest
{
    private static Server jetty;
    /**
     * Chosen once by freePort(0); both hubURL and the viewer's -port argument use it.
     */
    private static int port;
    /**
     * Temporary folder holding the hub's home and every program home made by home(name).
     */
    private static File root;

    @BeforeClass
    public static void startHub() throws Exception
    {
        root = Files.createTempDirectory("emhub").toFile();
        File hubHome = new File(root, "hub");
        hubHome.mkdirs();
        // freePort only proves the port was free at that moment; Jetty then binds its own socket
        // to it on loopback.
        port = freePort(0);
        jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/PSEMHUB");
        // The tests below put hub-side files under this folder, such as its envmetadata
        // configuration and the transaction folders for chunks.
        context.setResourceBase(hubHome.getPath());
        // An init order of 1 makes the servlet load when Jetty starts instead of on the first
        // request.
        context.addServlet(HubServlet.class, "/hub").setInitOrder(1);
        jetty.setHandler(context);
        jetty.start();
    }

    @AfterClass
    public static void stopHub() throws Exception
    {
        jetty.stop();
    }

    @Test
    public void hubAnswersGetWithHostsPage() throws Exception
    {
        HttpURLConnection con = (HttpURLConnection) new URL(hubURL()).openConnection();
        assertEquals(200, con.getResponseCode());
        // The hub marks its answers with an EMHUB header whose value is UP.
        assertEquals("UP", con.getHeaderField("EMHUB"));
        assertTrue(read(con.getInputStream()).contains("<th>Host</th>"));
    }

    @Test
    public void agentRegistersAndViewerWritesItsHost() throws Exception
    {
        File agentHome = home("agent");
        // The hub's hosts page shows each host name in its own table cell, so the test looks for
        // the exact cell.
        String host = "<td>" + OSInformation.getHostName() + "</td>";
        Process agent = startAgent(agentHome);
        boolean ended;
        try {
            String page = "";
            // Registration is asynchronous, so the page is fetched again every half second until
            // the host appears or 60 seconds pass.
            for (int i = 0; i < 120 && !page.contains(host); i++) {
                Thread.sleep(500);
                page = read(new URL(hubURL()).openStream());
            }
            assertTrue(page, page.contains(host));
            // Shows that the agent also crawled and wrote its results into its own home.
            assertTrue(read(new FileInputStream(new File(agentHome, "envmetadata/data/search-results.xml"))).contains("<Host>"));

            File viewerHome = home("viewer");
            // waitFor returns false if the viewer has not exited within 60 seconds, which fails
            // the assertion.
            assertTrue(java(viewerHome, GetEnvInfo.class, "-port", Integer.toString(port)).waitFor(60, TimeUnit.SECONDS));
            String viewer = read(new FileInputStream(new File(viewerHome, "envmetadata/data/viewer.xml")));
            assertTrue(viewer, viewer.contains("<HostName>" + OSInformation.getHostName() + "</HostName>"));
        } finally {
            // Runs even when an assertion fails, so the agent process never outlives the test. Its
            // result is checked only after a normal run.
            ended = stopAgent(agentHome, agent);
        }
        assertTrue("the agent ends on shutdown", ended);
    }

    @Test
    public void recrawlByGuidReachesTheAgentOfThatEnvironment() throws Exception
    {
        File agentHome = home("recrawl");
        // The agent keeps its peer state under a folder named after the hub's host and port.
        File state = new File(agentHome, "envmetadata/data/ids/localhost-" + port + "/Agent/peerstate.dat");
        ServerProxy hub = new ServerProxy(hubURL());
        Process agent = startAgent(agentHome);
        try {
            String peerid = "";
            // Keeps waiting while the id read so far is not all digits, or while the hub holds no
            // Host MBean for that peer id.
            for (int i = 0; i < 120 && (!peerid.matches("\\d+") || hub.query(new ObjectName("com.drarirex:type=Host,peerid=" + peerid + ",*"), null).isEmpty()); i++) {
                Thread.sleep(500);
                if (state.exists())
                    peerid = read(new FileInputStream(state)).replaceAll("(?s).*:id=(\\d+)<.*", "$1");
            }
            // an environment's MBean of this agent, as an application server's crawl would give
            for (MBeanServer s : MBeanServerFactory.findMBeanServer(null))
                if (s.isRegistered(com.drarirex.pt.environmentmanagement.hub.Server.getName().toJMX()))
                    s.registerMBean(new javax.management.timer.Timer(), new javax.management.ObjectName("com.drarirex:type=Test,env=G1,peerid=" + peerid));
            File results = new File(agentHome, "envmetadata/data/search-results.xml");
            // Removing the old results means a file that reappears can only come from a new crawl.
            assertTrue(results.delete());
            hub.issueRecrawlToAllPeersWithGUID("G1", 5001);
            for (int i = 0; i < 120 && !results.exists(); i++)
                Thread.sleep(500);
            assertTrue("the agent crawled again", results.exists());
        } finally {
            stopAgent(agentHome, agent);
        }
    }

    /**
     * A home laid out with the psae stand-in: the agent finds its application-server domain, whose
     * psae run signs on to the database of psappsrv.cfg and reads the environment there.
     */
    @Test
    public void agentFindsEnvironmentOfHomeWithPsae() throws Exception
    {
        // Needs a database already listening at this local address. The schema is loaded first,
        // then the three tables are emptied so only the one environment row below exists.
        try (java.sql.Connection db = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:55432/whole", "whole", "whole");
             Statement s = db.createStatement()) {
            s.execute(new String(getClass().getResourceAsStream("/psae/psae-schema.sql").readAllBytes()));
            s.execute("delete from psae.environment; delete from psae.language; delete from psae.maintenance_log");
            s.execute("insert into psae.environment (guid, shortname, product_category, version, toolsrel) values ('G-PSAE', 'HRDMO', 'HRMS', '9.00', '8.48')");
        }
        File agentHome = home("psae");
        File home = new File(agentHome, "crawl/pshome");
        // Lays out a home with the folders and marker files the agent looks for, and one
        // application-server domain named HRDMO.
        for (String dir : new String[] { "bin", "dict", "appserv/ren", "appserv/webmon", "appserv/HRDMO" })
            new File(home, dir).mkdirs();
        Files.write(new File(home, "appserv/webmon/webmon.cfg").toPath(), new byte[0]);
        Files.write(new File(home, "psconfig.sh").toPath(), new byte[0]);
        // The domain's configuration points at the same database, so a psae run reads the G-PSAE
        // row inserted above.
        Files.write(new File(home, "appserv/HRDMO/psappsrv.cfg").toPath(),
            "[Startup]\nDBName=whole\nDBType=ORACLE\nUserId=whole\nUserPswd=whole\nServerName=127.0.0.1:55432\n".getBytes());
        Files.write(new File(home, "bin/psreleaseinfo").toPath(), "#!/bin/sh\necho 8.48\n".getBytes());
        // The psae script runs the class psae.PSAE on this JVM's class path and passes on all its
        // arguments.
        Files.write(new File(home, "bin/psae").toPath(), ("#!/bin/sh\nexec '" + System.getProperty("java.home") + "/bin/java' -cp '"
            + System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")) + "' psae.PSAE \"$@\"\n").getBytes());
        new File(home, "bin/psreleaseinfo").setExecutable(true);
        new File(home, "bin/psae").setExecutable(true);
        ServerProxy hub = new ServerProxy(hubURL());
        // Matches any Application Server MBean of environment G-PSAE whatever its other keys. The
        // assertion below expects exactly one.
        ObjectName domain = new ObjectName("com.drarirex:type=Application Server,env=G-PSAE,*");
        Process agent = startAgent(agentHome);
        try {
            for (int i = 0; i < 120 && hub.query(domain, null).isEmpty(); i++)
                Thread.sleep(500);
            assertEquals(1, hub.query(domain, null).size());
        } finally {
            stopAgent(agentHome, agent);
        }
    }

    /** A file command goes from one peer to another in chunks through the hub and runs there. */
    @Test
    public void fileCommandTravelsInChunksToItsPeer() throws Exception
    {
        // Shared hub configuration. A chunk size of 8 against the 20-byte file makes the transfer
        // split into several chunks, and the file stays in place for the rest of the class run.
        File conf = new File(root, "hub/envmetadata/config/configuration.properties");
        conf.getParentFile().mkdirs();
        Files.write(conf.toPath(), "chunksize=8\n".getBytes());
        File file = new File(root, "sent.txt");
        Files.write(file.toPath(), "twenty bytes of text".getBytes());
        TestPeer from = new TestPeer("FileSender"), to = new TestPeer("FileReceiver");
        try {
            CopyCommand command = new CopyCommand();
            command.setFileList(new String[] { file.getPath() });
            from.send(to.getPeerName(), command);
            // execute runs on the receiving peer's thread, so the test polls the static field that
            // it sets.
            for (int i = 0; i < 120 && CopyCommand.received == null; i++)
                Thread.sleep(500);
            assertEquals("twenty bytes of text", CopyCommand.received);
        } finally {
            from.destroy();
            to.destroy();
            // the peers' transfer folders are relative to the working directory
            for (String dir : new String[] { "envmetadata/transactions/receive", "envmetadata/transactions", "envmetadata" })
                new File(dir).delete();
        }
    }

    /** A file that is gone before it is sent fails the send instead of being dropped. */
    @Test
    public void fileCommandWithMissingFileFailsItsSend() throws Exception
    {
        TestPeer from = new TestPeer("MissingSender"), to = new TestPeer("MissingReceiver");
        try {
            CopyCommand command = new CopyCommand();
            // This file is never created under root.
            command.setFileList(new String[] { new File(root, "gone.txt").getPath() });
            try {
                from.send(to.getPeerName(), command);
                // An AssertionError is not a BaseEMFException, so it escapes the catch below and
                // fails the test.
                throw new AssertionError("the send of a missing file fails");
            } catch (BaseEMFException expected) {
            }
        } finally {
            from.destroy();
            to.destroy();
        }
    }

    /** A parameter of another type than the operation takes is answered with the type it expected. */
    @Test
    public void parameterOfWrongTypeIsAnsweredWithExpectedType() throws Exception
    {
        // The hub sends back the cast error as a serialized string instead of failing the request.
        assertEquals("Invalid classcast - was expecting ObjectName. Received java.lang.String",
            post("OPERATION", "GETOBJECT", "OBJECTNAME", "com.drarirex:type=Host,*"));
        assertEquals("Invalid classcast - was expecting Integer. Received java.lang.String",
            post("OPERATION", "REGISTER_WITH_PEERNAME", "PING_IN_MS", "10000", "PEERNAME", "com.drarirex.emf.peer:id=1", "INRECONNECT", Boolean.FALSE));
    }

    /** A chunk that the hub cannot write is answered as failed, so that the sender does not take it as stored. */
    @Test
    public void chunkThatCannotBeWrittenIsAnsweredAsFailed() throws Exception
    {
        // The hub hands out the number of a new transaction for the listed file.
        Integer id = (Integer) post("OPERATION", "GETTRANSACTIONID", "FILELIST", new String[] { "unwritable.txt" });
        // a plain file where the folder of the file's chunks goes
        File chunks = new File(root, "hub/envmetadata/transactions/" + id + "/unwritable.txt");
        chunks.getParentFile().mkdirs();
        Files.write(chunks.toPath(), new byte[0]);
        assertEquals("FAILURE", post("OPERATION", "FILECHUNKING", "TRANSACTIONID", id, "CURRENTFILENAME", "unwritable.txt",
            "CURRENTCHUNKNUMBER", 1, "TOTALNUMBEROFCHUNKS", 1, "FILECONTENTS", "text".getBytes()));
    }

    /** A parameter of a class that the peers never send is refused before it is made. */
    @Test
    public void parameterOfClassOutsideTheMessagesIsRefused() throws Exception
    {
        // Locale is serializable, yet the hub rejects it while decoding and answers with this
        // text.
        assertEquals("Internal Exception: - IOException while decoding object name",
            post("OPERATION", "GETOBJECT", "OBJECTNAME", java.util.Locale.ENGLISH));
    }

    /** Posts name, value, ... as the peers do (each value serialized and base64-encoded); gives the decoded answer. */
    private static Object post(Object... nameValues) throws Exception
    {
        StringBuilder body = new StringBuilder();
        // Pairs run name, value, name, value. Each value is serialized and base64-encoded, then
        // URL-encoded because base64 can contain '+', '/' and '='. An odd number of arguments
        // throws on the last name.
        for (int i = 0; i < nameValues.length; i += 2)
            body.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                .append(URLEncoder.encode(HTTPEncodeDecodeUtils.base64EncodeAndReturnString(nameValues[i + 1]), "UTF-8"));
        HttpURLConnection con = (HttpURLConnection) new URL(hubURL()).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.US_ASCII));
        }
        assertEquals(200, con.getResponseCode());
        // The reply body is itself a base64 serialized object, turned back into the object the hub
        // sent.
        return HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(read(con.getInputStream()));
    }

    /**
     * Peer that connects to the hub over HTTP and starts in its constructor, so it is usable as
     * soon as it is made. Its type is the name given by the test.
     */
    static class TestPeer extends PeerSupport
    {
        final String type;
        TestPeer(String type) throws BaseEMFException { this.type = type; startPeer(new Connection(hubURL(), this)); }
        public String getType() { return type; }
        public void recreate() {}
    }

    static class CopyCommand extends SerializedFileCommand
    {
        /**
         * Written by the receiving peer's thread and read by the test thread, hence volatile. It
         * is never reset between tests.
         */
        static volatile String received;
        /**
         * Records the first file's text, or the error text if reading fails, then returns the
         * result of cleanupFiles.
         */
        public boolean execute(IPeer peer)
        {
            try {
                received = read(new FileInputStream(getFileList()[0]));
            } catch (IOException e) {
                received = e.toString();
            }
            return cleanupFiles();
        }
    }

    /**
     * Overwrites the configuration that home() copied in, so the home must come from home() for
     * the folder to exist. Both crawl roots point at the home's own crawl folder, which keeps the
     * crawl inside the test's files.
     */
    private static Process startAgent(File agentHome) throws IOException
    {
        File crawl = new File(agentHome, "crawl");
        crawl.mkdirs();
        Properties config = new Properties();
        config.setProperty("hubURL", hubURL());
        // Searches from 9000 up, within the range the agent accepts.
        config.setProperty("agentport", Integer.toString(freePort(9000)));
        config.setProperty("unixdrivestocrawl", crawl.getAbsolutePath());
        config.setProperty("windowsdrivestocrawl", crawl.getAbsolutePath());
        try (OutputStream out = new FileOutputStream(new File(agentHome, "envmetadata/config/configuration.properties"))) {
            config.store(out, null);
        }
        return java(agentHome, Agent.class, "start");
    }

    private static boolean stopAgent(File agentHome, Process agent) throws Exception
    {
        // The shutdown request is a separate agent process run in the same home, given 30 seconds
        // to finish.
        java(agentHome, Agent.class, "shutdown").waitFor(30, TimeUnit.SECONDS);
        boolean ended = agent.waitFor(30, TimeUnit.SECONDS);
        // Ends the agent in any case, and has no effect if it has already exited. The return value
        // says whether it ended by itself.
        agent.destroyForcibly();
        return ended;
    }

    private static String hubURL()
    {
        // Builds the URL the same way the viewer does, so all programs reach the same address.
        return GetEnvInfo.formatHubURL("localhost", Integer.toString(port));
    }

    /** A folder for one program with the shipped envmetadata (configuration and matchers). */
    private static File home(String name) throws IOException
    {
        File home = new File(root, name);
        // Found relative to the working directory, in the sibling module.
        File shipped = new File("../007_environmentmanagement/envmetadata");
        for (String f : new String[] { "config/configuration.properties", "data/matchers.xml" }) {
            File to = new File(home, "envmetadata/" + f);
            to.getParentFile().mkdirs();
            // Files.copy fails if the target exists, so each home name can be used only once per
            // run.
            Files.copy(new File(shipped, f).toPath(), to.toPath());
        }
        return home;
    }

    private static Process java(File dir, Class main, String... args) throws IOException
    {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), main.getName()));
        cmd.addAll(Arrays.asList(args));
        // Standard error is merged into standard output and appended to out.log in the program's
        // folder.
        return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(dir, "out.log"))).start();
    }

    /** A free port from the given one on (0: any); the agent accepts only 100 to 10000. */
    private static int freePort(int from) throws IOException
    {
        // With from = 0 the system picks a port and the first failure is thrown. Otherwise ports
        // are tried upward, so from 9000 with 9000 and 9001 taken it returns 9002, and it gives up
        // once past 10000.
        for (int p = from; ; p++) {
            try (ServerSocket s = new ServerSocket(p, 1, InetAddress.getLoopbackAddress())) {
                return s.getLocalPort();
            } catch (IOException e) {
                if (from == 0 || p >= 10000)
                    throw e;
            }
        }
    }

    private static String read(InputStream in) throws IOException
    {
        // Closes the given stream even when reading fails, and decodes it as UTF-8.
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
