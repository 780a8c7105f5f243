/*
 * Tests the 8.4.x SendMaster command-line tools and their message building against real files and
 * a local HTTP server. Each test starts from a project written into a request file by
 * SendMasterIBMessage, the same bytes the tools read back. The batch and group tests post to an
 * HttpServer on a free loopback port, set up by SendMasterToolsTest.serve, and stop it in a
 * finally block. The export test reads the output folder tree that MessageExport builds from the
 * request's node, message and version names. The UTF-16 test checks that SendMasterFile can read
 * back text that it wrote in that encoding.
 */
package com.drarirex.pt.sendmaster847;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.drarirex.pt.sendmaster.SendMasterToolsTest;
import com.drarirex.pt.sendmaster847.common.Group;
import com.drarirex.pt.sendmaster847.common.Preferences;
import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.common.SendMasterEIP;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.sun.net.httpserver.HttpServer;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.pshttp.PSHttpFactory;

public class SendMaster847ToolsTest {
  /**
   * A fresh folder for each test method, which JUnit deletes afterwards, so files such as
   * 1.request never leak between tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** An 8.4.x request file as the tool itself builds it from a project. */
  File request(File dir) throws Exception {
    // The message body the project points at; its <a>7</a> element is the value the export test
    // hashes through the EIP XPath "a".
    File data = tmp.newFile();
    Files.writeString(data.toPath(), "<?xml version=\"1.0\"?><data><a>7</a></data>");
    Project p = new Project("p", 1, 1);
    p.setRequestingNode("NODE_A");
    p.setDestinationNode("NODE_B");
    p.setMessageName("ORDER");
    p.setMessageVersion("V1");
    p.setInputFilePath(data.getPath());
    // The batch executor pairs each input with an output of the same stem, so 1.request here is
    // answered by 1.response in the out folder.
    File f = new File(dir, "1.request");
    // getData(null) gives the serialized request bytes, which are written unchanged so the tools
    // parse exactly what the tool builds.
    Files.write(f.toPath(), new SendMasterIBMessage(p).getData(null));
    return f;
  }

  @Test
  public void batchExecutorPostsEveryFileAndWritesResponsesAndResult() throws Exception {
    // Port 0 lets the system pick a free port, and the URLs below read it back through
    // getAddress().getPort().
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // The test reads last[0] as the body of the most recent request the server received.
    String[] last = SendMasterToolsTest.serve(server);
    try {
      File in = tmp.newFolder("in"), out = tmp.newFolder("out"), result = new File(tmp.getRoot(), "result.xml");
      request(in);
      // main is driven with its command-line switches, so the test covers argument parsing as well
      // as posting.
      BatchProjectExecutor.main(new String[] {"-in", in.getPath(), "-out", out.getPath(), "-result",
          result.getPath(), "-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/PSIGW/HttpListeningConnector"});
      // The message name from the project must reach the wire inside a CDATA section.
      assertTrue(last[0].contains("<MessageName><![CDATA[ORDER]]>"));
      assertTrue(Files.readString(new File(out, "1.response").toPath()).contains("<reply>ok</reply>"));
      assertTrue(Files.readString(result.toPath()).contains("success=\"true\""));
    } finally {
      // stop(0) closes at once; it sits in finally so the port is released even when an assertion
      // fails.
      server.stop(0);
    }
  }

  @Test
  public void parallelGroupReportsEachFinishedProjectUnderItsOwnId() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    SendMasterToolsTest.serve(server);
    try {
      File data = tmp.newFile();
      Files.writeString(data.toPath(), "<data>g</data>");
      SendMasterProperties props = new SendMasterProperties();
      Project p = props.addProject("Order post", 1);
      p.setURL("http://127.0.0.1:" + server.getAddress().getPort() + "/PSIGW/HttpListeningConnector");
      p.setRequestingNode("NODE_A");
      p.setMessageName("ORDER");
      p.setInputFilePath(data.getPath());
      // The setters change only the returned copy until updateProject stores it back in props; the
      // group executor reads the project from props.
      props.updateProject(p);
      Preferences prefs = props.getPreferences();
      prefs.setBatchOutputDirectory(tmp.newFolder("batch").getPath());
      // Preferences follow the same rule: the object is edited and then written back with
      // updatePreferences.
      props.updatePreferences(prefs);
      Group g = props.addGroup("Orders");
      g.setRunType(1);
      // The same project is added twice, and each entry gets its own id; Set.of below throws if
      // first equals second, so the test also proves the two ids differ.
      int first = g.addProject(p.getId()).getId(), second = g.addProject(p.getId()).getId();
      // complete is the last callback, and it releases the test thread waiting on the latch.
      CountDownLatch done = new CountDownLatch(1);
      // The listener may be called from worker threads, so the set is synchronized; TreeSet order
      // does not matter to the equality check.
      Set<Integer> ids = Collections.synchronizedSet(new TreeSet<>());
      GroupExecutor ex = new GroupExecutor();
      ex.setGroup(g);
      ex.setProperties(props);
      ex.setHttpFactory(new PSHttpFactory());
      ex.setListener(new GroupExecutorListener() {
        public void init(int n) {}
        public void connected() {}
        public void completeProject(int id, String m, boolean success) { ids.add(id); }
        public void requestComplete(Request r, String m, boolean success) {}
        public void complete(String m, boolean success) { done.countDown(); }
      });
      // send only starts the run here; the results arrive through the listener, so the test waits
      // on the latch instead of the return value.
      ex.send(true);
      // Twenty seconds bounds the wait, so a hung executor fails the test instead of blocking it.
      assertTrue(done.await(20, TimeUnit.SECONDS));
      assertEquals(Set.of(first, second), ids);
      assertFalse(new GroupExecutor().send(false)); // no properties, factory or group set
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void requestMessagesKeepPasswordsAndQueryValuesAsGiven() throws Exception {
    File data = tmp.newFile();
    Files.writeString(data.toPath(), "<data/>");
    Project p = new Project("x", 2, 1);
    p.setRequestingNode("NODE_A");
    p.setMessageName("ORDER");
    p.setInputFilePath(data.getPath());
    // The stored password is encoded, but the message must carry the plain text, with & and <
    // escaped well enough for a standard XML parser to read it back.
    p.setNodePassword(PSCipher.encodePassword("p&w<1"));
    org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(new SendMasterIBMessage(p).getData(null)));
    assertEquals("p&w<1", doc.getElementsByTagName("Password").item(0).getTextContent());
    // With type 1 and a URL set, the query string appears in the message as Name and Value CDATA
    // pairs, as the assertions show.
    p.setType(1);
    // "a=1=2" splits only at the first '=', so the value is "1=2"; "b=" yields name b with an
    // empty value; the user@ part does not disturb the parsing.
    p.setURL("http://user@127.0.0.1:8080/PSIGW/X?a=1=2&b=");
    String mime = new String(new SendMasterIBMessage(p).getData(null), "UTF-8");
    assertTrue(mime, mime.contains("<Value><![CDATA[1=2]]></Value>")
        && mime.contains("<Name><![CDATA[b]]></Name><Value><![CDATA[]]></Value>"));
    // A URL without a path still has its query read: c=3 gives the value 3.
    p.setURL("http://127.0.0.1:8080?c=3");
    mime = new String(new SendMasterIBMessage(p).getData(null), "UTF-8");
    assertTrue(mime, mime.contains("<Value><![CDATA[3]]></Value>"));
  }

  @Test
  public void messageExportWritesRawFileAndTransactionDataByEIP() throws Exception {
    File in = tmp.newFolder("in"), out = tmp.newFolder("out"), eip = tmp.newFile("eip.xml");
    request(in);
    SendMasterEIPProperties props = new SendMasterEIPProperties();
    // An EIP keyed by message ORDER, version V1 and node NODE_B, matching the request file built
    // above; XPath "a" selects the value 7.
    SendMasterEIP e = props.addEIP("ORDER", "V1", "NODE_B");
    e.addXPath("a");
    props.updateEIP(e);
    // MessageExport reads EIPs only from a file, so they are saved first and passed with -eip.
    props.save(eip.getPath());
    MessageExport.main(new String[] {"-in", in.getPath(), "-out", out.getPath(), "-result",
        new File(tmp.getRoot(), "r.xml").getPath(), "-eip", eip.getPath()});
    // The output is nested as requesting node / message / version / destination node, taken from
    // the request.
    File dir = new File(out, "NODE_A/ORDER/V1/NODE_B");
    HashKeyGenerator h = new HashKeyGenerator();
    h.add("7");
    // The exported name is the request stem, "_", then the key hashed from the values the EIP
    // XPaths select, here just "7".
    assertTrue(new File(dir, "1_" + h.generateKey() + ".request").isFile());
    // The raw data also goes under a request subfolder as <stem>.xml, unchanged.
    assertTrue(Files.readString(new File(dir, "request/1.xml").toPath()).contains("<data><a>7</a></data>"));
  }

  /** A response saved in UTF-16, as the batch window saves it, reads back as the same text. */
  @Test
  public void utf16FileReadsBackAsWritten() throws Exception {
    File f = new File(tmp.getRoot(), "response.xml");
    // é is not ASCII, so writing it as UTF-16 and reading it back without naming the encoding
    // shows that readFile detects the encoding.
    SendMasterFile.createFile(f.getPath(), "<reply>\u00e9</reply>", "UTF-16", true);
    assertEquals("<reply>\u00e9</reply>", SendMasterFile.readFile(f.getPath()).getData());
  }
}
