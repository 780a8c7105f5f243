/*
 * Drives the upload manager against a local HTTP server that answers each post with a status
 * element, and checks that a failing status makes uploadProcess return false. A second test runs
 * the wizard's revalidation on the event thread with an empty list. For that it uses a peer with
 * its own embedded hub, placed in the wizard's static field. The TemporaryFolder rule gives each
 * test its own files.
 */
package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.mgr.PSUploadMgr;
import com.drarirex.pt.changeassistant.wizard.PSEnvironmentInfo;
import com.drarirex.pt.changeassistant.wizard.PSRevalidate;
import com.drarirex.pt.changeassistant.wizard.PSWizardApply;
import com.drarirex.pt.environmentmanagement.hub.LocalConnectionFactory;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.sun.net.httpserver.HttpServer;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Upload job: each environment file is posted to the update server, which answers with a status. */
public class UploadJobTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void postsEachEnvironmentFile() throws Exception
    {
        StringBuilder received = new StringBuilder();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the MessageName header and the body. It always answers with HTTP 200; only the
        // CODE in the body changes, to 500 when the body contains BAD.
        server.createContext("/ib", x -> {
            String body = new String(x.getRequestBody().readAllBytes());
            received.append(x.getRequestHeaders().getFirst("MessageName")).append(':').append(body);
            byte[] status = (body.contains("BAD") ? "<STATUS CODE=\"500\" MESSAGE=\"rejected\"/>"
                : "<STATUS CODE=\"200\" MESSAGE=\"ok\"/>").getBytes();
            x.sendResponseHeaders(200, status.length);
            x.getResponseBody().write(status);
            x.close();
        });
        server.start();
        try {
            File env = tmp.newFile("HRDMO_1.xml");
            Files.write(env.toPath(), "<ENVIRONMENT NAME=\"HRDMO\"/>".getBytes());
            PSUploadMgr mgr = new PSUploadMgr(new PSHttpSession());
            mgr.setServerURL("http://127.0.0.1:" + server.getAddress().getPort() + "/ib");
            mgr.setRequestProperty("MessageName", "UPLOAD");
            mgr.setList(new File[] {env});
            // true for the one file, whose answer code is 200.
            assertTrue(mgr.uploadProcess());
            assertEquals("UPLOAD:<ENVIRONMENT NAME=\"HRDMO\"/>", received.toString());

            // The same file is rewritten so the server answers with code 500; the upload then
            // gives false even though the HTTP status is 200.
            Files.write(env.toPath(), "<ENVIRONMENT NAME=\"BAD\"/>".getBytes());
            assertFalse(mgr.uploadProcess());
        } finally {
            server.stop(0);
        }
    }

    /** The upload wizard revalidates its environments behind a progress dialog before it posts. */
    @Test
    public void revalidationWithNothingToRevalidateReturns() throws Exception
    {
        assumeFalse("needs a screen", GraphicsEnvironment.isHeadless());
        // The peer's metadata goes into this test's temporary folder.
        EnvmetadataPath.setEnvmetadataPath(tmp.getRoot() + "/");
        ApplyJobTest.LocalPeer peer = new ApplyJobTest.LocalPeer();
        peer.startPeer(LocalConnectionFactory.createConnection(peer));
        Field wizardPeer = PSWizardApply.class.getDeclaredField("s_peer"); // as a wizard started alone keeps it
        wizardPeer.setAccessible(true);
        // Set before the dialog runs, and cleared in finally so later tests do not see this peer.
        wizardPeer.set(null, peer);
        CountDownLatch returned = new CountDownLatch(1);
        try {
            // on the event thread, as the wizard's Next runs it
            SwingUtilities.invokeLater(() -> {
                // With an empty array there is nothing to revalidate, so the progress dialog must
                // close and the call must return.
                PSRevalidate.revalidateEnvironments(new PSEnvironmentInfo[0]);
                returned.countDown();
            });
            // The 30-second limit turns a dialog that never closes into a failure instead of a
            // hang.
            assertTrue("the progress dialog closed", returned.await(30, TimeUnit.SECONDS));
        } finally {
            wizardPeer.set(null, null);
            // The hub is taken from the connection before the peer is destroyed, and is shut down
            // after it.
            Server hub = (Server) peer.getConnection().getServer();
            peer.destroy();
            hub.shutdownServerPeer();
        }
    }
}
