/*
 * Each test drives one piece of the environment-management code on its own, using temporary
 * directories, in-memory streams or a loopback socket instead of real hosts. The pieces are
 * exception messages, XML encoding of hub data, registry reads, output-queue batching, persistent
 * collections and mail sending. Tests that store files set the metadata root first, since the
 * queue and the collection place their storage under it. The mail test runs a small SMTP-style
 * listener on its own thread and compares the lines it recorded.
 */
package com.drarirex.pt.environmentmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.drarirex.pt.environmentmanagement.commands.LargeCopyFileCommand;
import com.drarirex.pt.environmentmanagement.commands.TestCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.hub.StateInformationSupport;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.OutputMessageQueue;
import com.drarirex.pt.environmentmanagement.peer.PersistentCollection;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.PSRegAccess;
import com.drarirex.pt.environmentmanagement.utils.SendEmail;
import com.drarirex.pt.environmentmanagement.utils.xml.EMFXMLEncoder;

import java.beans.XMLDecoder;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.IntConsumer;

import org.junit.Test;

public class MessagesAndPersistenceTest
{
    @Test
    public void windowsPathKeepsItsBackslashesInMessage()
    {
        ProcessExecutionException e = new ProcessExecutionException("C:\\ps\\bin\\psae", 432, 923, null);
        // The message names the program by its last path segment and repeats the full path with
        // its backslashes unchanged.
        assertEquals("An input/output error occurred running psae C:\\ps\\bin\\psae.", e.getExceptionSpecificState());
    }

    @Test
    public void hubPersistenceWritesAliasesThroughTheirGetters() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes with the program's encoder but reads back with the standard XMLDecoder, so the
        // output must be readable by the plain decoder.
        EMFXMLEncoder encoder = new EMFXMLEncoder(new BufferedOutputStream(bytes));
        encoder.writeObject(new Attribute("HostName", "alpha"));
        encoder.writeObject(new MBeanAttributeInfo("HostName", "java.lang.String", "host", true, false, false));
        encoder.close();
        XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(bytes.toByteArray()));
        Attribute back = (Attribute) decoder.readObject();
        assertEquals("HostName", back.getName());
        assertEquals("alpha", back.getValue());
        // getIsWritable must come back FALSE, matching the false given as the fourth constructor
        // argument.
        assertEquals(Boolean.FALSE, ((MBeanAttributeInfo) decoder.readObject()).getIsWritable());
    }

    @Test
    public void hubStateKeepsTheMomentOfItsDates() throws Exception
    {
        // Uses a fixed zone that is not UTC, and the test then checks that the millisecond
        // instant, not the wall-clock fields, survives the round trip.
        Calendar touched = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        touched.setTimeInMillis(1234567890123L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EMFXMLEncoder encoder = new EMFXMLEncoder(new BufferedOutputStream(bytes));
        List<Exception> errors = new ArrayList<>();
        // Collects encoder errors instead of letting them pass unseen; the final assertion expects
        // the list to stay empty.
        encoder.setExceptionListener(errors::add);
        encoder.writeObject(new StateInformationSupport("com.drarirex.emf.peer:id=3", 1, touched, 10000));
        encoder.close();
        StateInformationSupport back = (StateInformationSupport) new XMLDecoder(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(1234567890123L, back.getLastTouchTime().getTimeInMillis());
        assertEquals("[]", errors.toString());
    }

    @Test
    public void registryReadsOdbcServerOrFailsWithoutHelper() throws Exception
    {
        File dir = Files.createTempDirectory("psreg").toFile();
        // The psjreg.store property points the registry store at a properties file inside the
        // temporary directory.
        System.setProperty("psjreg.store", new File(dir, "registry.properties").getPath());
        // This directory is created before PSRegAccess is given it; the later constructor call on
        // a path never created must throw ProcessExecutionException.
        File dll = new File(dir, "bin/client/winx86");
        dll.mkdirs();
        new PSRegAccess(dll.getPath()).WriteStringSetting("HKEY_LOCAL_MACHINE", "SOFTWARE\\ODBC\\ODBC.INI\\HR", "Server", "dbhost");
        // Reads back the Server value written just above for the HR data source.
        assertEquals("dbhost", PSRegAccess.getDBServerNameFromRegistry(dir.getPath(), "HR", null));
        try {
            new PSRegAccess(new File(dir, "missing").getPath());
            fail("no helper there");
        } catch (ProcessExecutionException expected) {
        }
    }

    @Test
    public void outputQueueBatchEndsBeforeASerializedFile() throws Exception
    {
        EnvmetadataPath.setEnvmetadataPath(Files.createTempDirectory("emqueue") + "/");
        OutputMessageQueue queue = new OutputMessageQueue("batch");
        ObjectName source = new ObjectName("domain:name=source");
        ObjectName target = new ObjectName("domain:name=target");
        queue.add(Message.makeMessageFromCommand(source, target, new TestCommand("A")));
        queue.add(Message.makeMessageFromCommand(source, target, new TestCommand("B")));
        // After two small commands, a LargeCopyFileCommand follows; getMessages must return only
        // the first two, so a batch stops at that message.
        queue.add(Message.makeMessageFromCommand(source, target, new LargeCopyFileCommand()));
        assertEquals(2, queue.getMessages().length);
    }

    @Test
    public void persistentCollectionReloadsAroundAnItemItCouldNotKeep() throws Exception
    {
        String home = Files.createTempDirectory("emstore") + "/";
        EnvmetadataPath.setEnvmetadataPath(home);
        PersistentCollection stored = new PersistentCollection("items");
        stored.add("a");
        // add returns false for a plain Object, which is not Serializable, and the collection
        // still accepts the items that follow.
        assertFalse(stored.add(new Object()));
        stored.add("b");
        stored.add("c");
        File dir = new File(home, "envmetadata/PersistentStorage/items");
        // The index is read as a serialized List of Files in insertion order; with the rejected
        // item left out it holds a, b, c, so entry 1 is b's file.
        try (ObjectInputStream index = new ObjectInputStream(new FileInputStream(new File(dir, "index")))) {
            ((File) ((List) index.readObject()).get(1)).delete();
        }
        List<Object> reloaded = new ArrayList<>();
        // A new collection of the same name rebuilds itself from disk and skips the deleted file,
        // giving a then c.
        new PersistentCollection("items").iterator().forEachRemaining(reloaded::add);
        assertEquals(Arrays.asList("a", "c"), reloaded);
    }

    @Test
    public void mailWaitsForEachServerReply() throws Exception
    {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        // The first body starts with CRLF and the second does not, yet both senders must produce
        // the same lines after the subject.
        assertMailBody(port -> new SendEmail(host, port, "\r\nall tests passed", "results", "to@example.org", "from@example.org").send());
        assertMailBody(port -> new com.drarirex.pt.changeassistant.SendEmail(host, port, "all tests passed", "results", "to@example.org", "from@example.org").send());
    }

    /** Sends through a listener that turns away a client talking before its reply, and checks what follows the subject. */
    private static void assertMailBody(IntConsumer send) throws Exception
    {
        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port; a backlog of one is enough for the
        // single client.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Runs the server side on its own thread; any exception ends it silently, and the
            // missing lines then make the check below fail.
            Thread server = new Thread(() -> {
                try (Socket client = listener.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
                    PrintStream out = new PrintStream(client.getOutputStream(), true, "US-ASCII");
                    // like many servers, this one turns away a client that talks before the greeting
                    Thread.sleep(300);
                    // After the 300 ms wait, ready is true only for a client that wrote before the
                    // greeting; that client gets 554 and the socket closes on return.
                    if (in.ready()) {
                        out.print("554 no greeting yet\r\n");
                        return;
                    }
                    out.print("220 ready\r\n");
                    // inData marks the lines between DATA and the lone dot, which get no reply;
                    // outside it every command except DATA and QUIT gets 250, and QUIT ends the
                    // loop.
                    boolean inData = false;
                    for (String line; (line = in.readLine()) != null; ) {
                        received.add(line);
                        if (inData && line.equals(".")) { inData = false; out.print("250 queued\r\n"); }
                        else if (line.equals("DATA")) { inData = true; out.print("354 go on\r\n"); }
                        else if (!inData && line.equals("QUIT")) break;
                        else if (!inData) out.print("250 ok\r\n");
                    }
                } catch (Exception e) {
                }
            });
            server.start();
            send.accept(listener.getLocalPort());
            // Waits at most five seconds for the exchange to finish before the recorded lines are
            // checked.
            server.join(5000);
        }
        // If no subject line was recorded, indexOf gives -1 and the comparison then covers the
        // whole list, which fails.
        int subject = received.indexOf("Subject: results");
        // Expected order: the blank line that ends the headers, the body, a blank line, the
        // end-of-data dot, then QUIT; a sender that skipped QUIT would leave only four lines.
        assertEquals(Arrays.asList("", "all tests passed", "", ".", "QUIT"), received.subList(subject + 1, received.size()));
    }
}
