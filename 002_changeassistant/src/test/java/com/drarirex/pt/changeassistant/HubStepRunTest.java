/*
 * Runs one job step through the environment-management hub and checks the compare step's registry
 * settings. The first test builds a template holding an ExecuteProcess step whose command touches
 * a marker file, then starts an in-process peer on a local connection, which also gives it the
 * embedded hub. The step's command is sent from the peer to itself, and the test waits on the
 * step's named semaphore before checking the marker file. The second test collects the colour
 * values that PSRegAccessCA derives from a CompareAndReport step.
 */
package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.commands.RegistrySettings;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.ExecuteProcess;
import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.LocalConnectionFactory;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;

import javax.management.StandardMBean;

import org.junit.Test;

/**
 * A job's command step goes the way Job sends it: the hub is checked, the step's command travels
 * through the embedded hub to this machine's peer, runs there and signals the step's completion.
 */
public class HubStepRunTest
{
    /**
     * The smallest peer the test needs: a fixed type name and a recreate that does nothing.
     */
    static class LocalPeer extends PeerSupport
    {
        LocalPeer() throws BaseEMFException {}
        public String getType() { return "LocalPeer"; }
        public void recreate() {}
    }

    @Test
    public void commandStepRunsOnThisMachineThroughHub() throws Exception
    {
        // Logging is turned off so the hub and peer do not fill the test output.
        Logger.setLevel(Level.OFF);
        File dir = Files.createTempDirectory("castep").toFile();
        // The metadata, PS_HOME and output paths end in "/" because names are appended to them
        // directly.
        EnvmetadataPath.setEnvmetadataPath(dir + "/");
        Settings.get().setPSHOME(dir + "/");
        Settings.get().setOutputDirectory(dir + "/output/");
        new File(dir, "\\bin\\client\\winx86\\").mkdirs();
        File ran = new File(dir, "ran");

        Template template = new Template("T");
        Step step = new ExecuteProcess("S", "S");
        // With script "ran" the test expects the directory and script to join into touch
        // <dir>/ran, and the ran.exists() check confirms that the process ran.
        step.setParameters("#DIRECTORY=/usr/bin/touch " + dir + "/");
        step.setScriptProcedure("ran");
        template.createChapter("C").createTask("K").addStep(step);

        LocalPeer peer = new LocalPeer();
        // startPeer must come before getConnection: the hub used below is the server behind the
        // peer's local connection.
        peer.startPeer(LocalConnectionFactory.createConnection(peer));
        Server hub = (Server) peer.getConnection().getServer();
        try {
            // onExecute only builds the command; nothing runs until the command is sent as a
            // message.
            ICommand command = step.onExecute(new DatabaseConfiguration(), peer, "JOB", new Status());
            // Registers a Host MBean on the hub's MBean server, backed by ran::exists, so the hub
            // has a host to answer the query below.
            hub.getMBeanServer().registerMBean(new StandardMBean(ran::exists, BooleanSupplier.class),
                new javax.management.ObjectName("com.drarirex:type=Host,peerid=1,hostname=h"));
            assertNotNull("the hub answers for its hosts", hub.getObject(new ObjectName("com.drarirex:*,type=Host")));
            ObjectName self = peer.getConnection().getPeerName();
            // The message goes from the peer to itself, so the command runs on this machine.
            peer.send(Message.makeMessageFromCommand(self, self, command));
            // The step signals on the semaphore named by Job's step namespace plus the step id, so
            // the test looks up the same name.
            Semaphore done = Semaphore.getSemaphore(Job.STEP_SEMAPHORE_NAMESPACE + step.getID());
            // wait needs the semaphore's monitor, and the loop checks isSignalled again after each
            // wake; 100 waits of 100 ms bound it to about ten seconds.
            synchronized (done) {
                for (int i = 0; i < 100 && !done.isSignalled(); i++)
                    done.wait(100);
            }
            assertTrue("step completion signalled", done.isSignalled());
            assertTrue("command ran on this machine", ran.exists());
        } finally {
            // The peer is destroyed before the hub is shut down.
            peer.destroy();
            hub.shutdownServerPeer();
        }
    }

    /** A compare step's report colours go to the registry values of the same names. */
    @Test
    public void compareStepKeepsEachReportColour()
    {
        CompareAndReport step = new CompareAndReport("Compare", "Compare");
        step.setReportAdditionsColor("00FF00");
        step.setReportDeletionsColor("FF0000");
        step.setReportDifferencesColor("0000FF");
        StringBuilder colours = new StringBuilder();
        // Among the settings produced for the compare, only the variables ending in "Color" are
        // kept, in the order they are returned.
        for (Object o : PSRegAccessCA.setPSIDESettingsForCompare(step, new DatabaseConfiguration(), "JOB"))
            if (((RegistrySettings) o).getvariable().endsWith("Color"))
                colours.append(((RegistrySettings) o).getvariable()).append('=').append(((RegistrySettings) o).getstringValue()).append(' ');
        // Additions map to UpgAddColor, deletions to UpgDelColor and differences to UpgDiffColor,
        // each with the value as set.
        assertEquals("UpgAddColor=00FF00 UpgDelColor=FF0000 UpgDiffColor=0000FF ", colours.toString());
    }
}
