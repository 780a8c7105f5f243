/*
 * Tests the message tools: a batch executor and group executor posting over HTTP, a project
 * executor putting a message on a JMS queue, request message building, message export by EIP, the
 * hash key generator and a UTF-16 file round trip. HTTP tests start a JDK HttpServer on a loopback
 * port the system picks, through serve, which records the last body posted, and each stops it in
 * finally. Request files are built the way the tool builds them, from a Project through
 * SendMasterIBMessage.getData(null). The TemporaryFolder rule gives each test its own folder,
 * deleted afterwards.
 */
package com.drarirex.pt.sendmaster;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.drarirex.pt.sendmaster.common.Group;
import com.drarirex.pt.sendmaster.common.GroupProject;
import com.drarirex.pt.sendmaster.common.Preferences;
import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.common.SendMasterEIP;
import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.sun.net.httpserver.HttpServer;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.pshttp.PSHttpFactory;

public class SendMasterToolsTest {
  /**
   * A new folder per test, so fixed names like in, out and batch never clash between tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** A local HTTP server that keeps the last body it got and answers with a fixed reply. */
  public static String[] serve(HttpServer server) {
    // One-element array so the handler lambda can store the body and the caller can read it; only
    // the most recent body is kept.
    String[] last = new String[1];
    server.createContext("/", ex -> {
      last[0] = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
      byte[] out = "<?xml version=\"1.0\"?><reply>ok</reply>".getBytes();
      // The length is sent up front, so the reply goes out with a fixed length rather than
      // chunked.
      ex.sendResponseHeaders(200, out.length);
      ex.getResponseBody().write(out);
      // Closing the exchange ends the response; without it the client would keep waiting.
      ex.close();
    });
    server.start();
    return last;
  }

  /** A request file as the tool itself builds it from a project (8.48 MIME). */
  File request(File dir, String name) throws Exception {
    // The value 7 in element a is what the export test later hashes into a file name.
    File data = tmp.newFile();
    Files.writeString(data.toPath(), "<?xml version=\"1.0\"?><data><a>7</a></data>");
    Project p = new Project("p", 1, 1);
    p.setRequestingNode("NODE_A");
    p.setDestinationNode("NODE_B");
    p.setMessageName("ORDER.V1");
    p.setInputFilePath(data.getPath());
    File f = new File(dir, name);
    // The built message bytes are written unchanged, as the request file the batch and export
    // tools read.
    Files.write(f.toPath(), new SendMasterIBMessage(p).getData(null));
    return f;
  }

  @Test
  public void batchExecutorPostsEveryFileAndWritesResponsesAndResult() throws Exception {
    // Port 0 lets the system choose a free port, read back below with getAddress().getPort().
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String[] last = serve(server);
    try {
      File in = tmp.newFolder("in");
      request(in, "1.request");
      File out = new File(tmp.getRoot(), "out"), result = new File(tmp.getRoot(), "result.xml");
      // The project names NODE_B, but -dn NODE_C must replace the destination in the posted body,
      // as the first assertion checks.
      BatchProjectExecutor.main(new String[] {"-in", in.getPath(), "-out", out.getPath(), "-cd",
          "-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/PSIGW/HttpListeningConnector",
          "-result", result.getPath(), "-dn", "NODE_C"});
      assertTrue(last[0].contains("<DestinationNode><![CDATA[NODE_C]]>"));
      // The response for 1.request lands in the out folder as 1.response.
      assertTrue(Files.readString(new File(out, "1.response").toPath()).contains("<reply>ok</reply>"));
      String res = Files.readString(result.toPath());
      assertTrue(res, res.contains("<success>") && res.contains("success=\"true\""));
    } finally {
      server.stop(0);
    }
  }

  /** A project posting a data file to the local server, with a batch output folder in the preferences. */
  Project orderProject(SendMasterProperties props, HttpServer server) throws Exception {
    // The project is changed after addProject, so updateProject is needed to store those changes
    // in props.
    File data = tmp.newFile();
    Files.writeString(data.toPath(), "<data>g</data>");
    Project p = props.addProject("Order post", 1);
    p.setURL("http://127.0.0.1:" + server.getAddress().getPort() + "/PSIGW/HttpListeningConnector");
    p.setRequestingNode("NODE_A");
    p.setMessageName("ORDER.V1");
    p.setInputFilePath(data.getPath());
    props.updateProject(p);
    Preferences prefs = props.getPreferences();
    // Group runs save their responses under this folder, checked by the batch window test.
    prefs.setBatchOutputDirectory(tmp.newFolder("batch").getPath());
    props.updatePreferences(prefs);
    return p;
  }

  /**
   * Every setter runs before send(true); the listener gets the progress callbacks.
   */
  static void send(Group g, SendMasterProperties props, GroupExecutorListener listener) {
    GroupExecutor ex = new GroupExecutor();
    ex.setGroup(g);
    ex.setProperties(props);
    ex.setHttpFactory(new PSHttpFactory());
    ex.setListener(listener);
    ex.send(true);
  }

  @Test
  public void batchWindowGroupRunsItsProjectsOverHttp() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String[] last = serve(server);
    try {
      SendMasterProperties props = new SendMasterProperties();
      Project p = orderProject(props, server);
      Group g = props.addGroup("Orders");
      GroupProject gp = g.addProject(p.getId());
      // Amount 2 sends the project twice: two successful requests, and two files in the output
      // folder.
      gp.setAmount(2);
      g.updateProject(gp);
      CountDownLatch done = new CountDownLatch(1);
      // ok[0] counts requests answered with 200, ok[1] holds the final success flag as 1 or 0.
      int[] ok = new int[2];
      send(g, props, new GroupExecutorListener() {
        public void init(int n) {}
        public void connected() {}
        public void completeProject(int id, String m, boolean success) {}
        public void requestComplete(Request r, String m, boolean success) { if (success && r.getResponseCode() == 200) ok[0]++; }
        public void complete(String m, boolean success) { ok[1] = success ? 1 : 0; done.countDown(); }
      });
      // await returns false if complete is never called within 20 seconds, failing the test rather
      // than hanging it.
      assertTrue(done.await(20, TimeUnit.SECONDS));
      assertEquals(2, ok[0]);
      assertEquals(1, ok[1]);
      assertTrue(last[0].contains("<data>g</data>"));
      // Responses of this project go into a subfolder named 1_Order post under the batch folder.
      assertEquals(2, new File(props.getPreferences().getBatchOutputDirectory(), "1_Order post").list().length);
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void parallelGroupReportsEachFinishedProjectUnderItsOwnId() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    serve(server);
    try {
      SendMasterProperties props = new SendMasterProperties();
      Project p = orderProject(props, server);
      Group g = props.addGroup("Orders");
      // Run type 1 is the case this test names parallel.
      g.setRunType(1);
      // The same project is added twice, so the group holds two entries with distinct ids that
      // completeProject must report.
      int first = g.addProject(p.getId()).getId(), second = g.addProject(p.getId()).getId();
      CountDownLatch done = new CountDownLatch(1);
      // Synchronized because callbacks may come from other threads; set equality below ignores
      // order.
      Set<Integer> ids = Collections.synchronizedSet(new TreeSet<>());
      send(g, props, new GroupExecutorListener() {
        public void init(int n) {}
        public void connected() {}
        public void completeProject(int id, String m, boolean success) { ids.add(id); }
        public void requestComplete(Request r, String m, boolean success) {}
        public void complete(String m, boolean success) { done.countDown(); }
      });
      assertTrue(done.await(20, TimeUnit.SECONDS));
      assertEquals(Set.of(first, second), ids);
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
    p.setMessageName("ORDER.V1");
    p.setInputFilePath(data.getPath());
    // The password is stored encoded; the message must carry it decoded, and parsing undoes XML
    // escaping of & and <.
    p.setNodePassword(PSCipher.encodePassword("p&w<1"));
    org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(new SendMasterIBMessage(p).getData(null)));
    assertEquals("p&w<1", doc.getElementsByTagName("NodePassword").item(0).getTextContent());
    p.setType(1);
    // Query a=1=2&b= must yield value 1=2 (split at the first equals sign only) and b with an
    // empty value.
    p.setURL("http://user@127.0.0.1:8080/PSIGW/X?a=1=2&b=");
    String mime = new String(new SendMasterIBMessage(p).getData(null), "UTF-8");
    assertTrue(mime, mime.contains("<Value><![CDATA[1=2]]></Value>")
        && mime.contains("<Name><![CDATA[b]]></Name><Value><![CDATA[]]></Value>"));
    // A URL with no path but a query must still yield c with value 3.
    p.setURL("http://127.0.0.1:8080?c=3");
    mime = new String(new SendMasterIBMessage(p).getData(null), "UTF-8");
    assertTrue(mime, mime.contains("<Value><![CDATA[3]]></Value>"));
  }

  @Test
  public void jmsProjectPutsTheMessageOnTheQueueOfTheJndiContext() throws Exception {
    BrokerService broker = new BrokerService();
    broker.setBrokerName("sm");
    broker.setPersistent(false);
    broker.setUseJmx(false);
    broker.start();
    try {
      // A file-system JNDI context in the temp folder, holding the names QCF and IBQ that the
      // project refers to.
      String jndi = tmp.newFolder("jndi").toURI().toString();
      Hashtable env = new Hashtable();
      env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.fscontext.RefFSContextFactory");
      env.put(Context.PROVIDER_URL, jndi);
      InitialContext ctx = new InitialContext(env);
      ctx.bind("QCF", new ActiveMQConnectionFactory("vm://sm?create=false"));
      ctx.bind("IBQ", new ActiveMQQueue("IB.IN"));
      File data = tmp.newFile();
      Files.writeString(data.toPath(), "<data>j</data>");
      Project p = new Project("j", 3, 1);
      p.setMessageName("ORDER.V1");
      p.setRequestingNode("NODE_A");
      p.setInputFilePath(data.getPath());
      p.setJMSProvider(0);
      p.setJMSFileSystemURI(jndi);
      p.setJMSQueueConnectionFactory("QCF");
      p.setJMSQueue("IBQ");
      p.setJMSProjectType(true);
      p.setJMSUserName("u");
      p.setJMSUserPassword(PSCipher.encodePassword("p"));
      ProjectExecutor ex = new ProjectExecutor();
      ex.setProject(p);
      ex.setPost(true);
      ex.setHttpFactory(new PSHttpFactory());
      assertTrue(ex.getMessage(), ex.send(false));
      // A new executor with no project or HTTP factory set must report failure.
      assertFalse(new ProjectExecutor().send(false)); // no project or HTTP factory set
      Connection c = new ActiveMQConnectionFactory("vm://sm?create=false").createConnection();
      c.start();
      // receive waits up to 5 seconds; on timeout m is null and getText below fails the test.
      TextMessage m = (TextMessage) c.createSession(false, Session.AUTO_ACKNOWLEDGE)
          .createConsumer(new ActiveMQQueue("IB.IN")).receive(5000);
      c.close();
      assertEquals("<data>j</data>", m.getText());
      assertEquals("ORDER.V1", m.getStringProperty("ExternalOperationName"));
      assertEquals("FALSE", m.getStringProperty("ReplyTo"));
    } finally {
      broker.stop();
    }
  }

  @Test
  public void messageExportWritesRawFileAndTransactionDataByEIP() throws Exception {
    File in = tmp.newFolder("in");
    request(in, "1.request");
    File eip = tmp.newFile("eip.xml"), out = tmp.newFolder("out"), result = new File(tmp.getRoot(), "r.xml");
    SendMasterEIPProperties props = new SendMasterEIPProperties();
    // An EIP for ORDER.V1, version V999, node NODE_B, keyed on XPath a, whose value in the request
    // is 7.
    SendMasterEIP e = props.addEIP("ORDER.V1", "V999", "NODE_B");
    e.addXPath("a");
    props.updateEIP(e);
    props.save(eip.getPath());
    MessageExport.main(new String[] {"-in", in.getPath(), "-out", out.getPath(), "-result", result.getPath(),
        "-eip", eip.getPath()});
    // Exported requests land under requesting node, message name, version and destination.
    File dir = new File(out, "NODE_A/ORDER.V1/V999/NODE_B");
    HashKeyGenerator h = new HashKeyGenerator();
    h.add("7");
    // The raw file is named 1_ plus the hash key of the value 7, then .request.
    assertTrue(new File(dir, "1_" + h.generateKey() + ".request").isFile());
    assertTrue(Files.readString(new File(dir, "request/1.xml").toPath()).contains("<data><a>7</a></data>"));
    assertTrue(Files.readString(result.toPath()).contains("success=\"true\""));
    // a gateway reply, as the batch window saves it
    com.drarirex.pt.integrationgateway.framework.IBResponse reply = new com.drarirex.pt.integrationgateway.framework.IBResponse();
    reply.setToolsRel("8.48");
    reply.addContentSection(null, "<data><a>8</a></data>");
    File replies = tmp.newFolder("replies");
    Files.writeString(new File(replies, "1_order.response").toPath(), reply.getContent());
    // The second run reads the saved reply with -ow; its data goes to response/1.xml directly
    // under out.
    MessageExport.main(new String[] {"-in", replies.getPath(), "-out", out.getPath(), "-result", result.getPath(),
        "-eip", eip.getPath(), "-ow"});
    assertTrue(Files.readString(new File(out, "response/1.xml").toPath()).contains("<data><a>8</a></data>"));
  }

  @Test
  public void hashKeyGeneratorPrintsTheKeyOfAllValues() {
    HashKeyGenerator h = new HashKeyGenerator();
    h.add("A1");
    h.add("B2");
    // System.out is captured for main's output and restored in finally, even if main throws.
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf));
    try {
      HashKeyGenerator.main(new String[] {"-v", "A1", "B2"});
    } finally {
      System.setOut(old);
    }
    // main must print exactly the key of A1 and B2, with no newline added.
    assertEquals(h.generateKey(), buf.toString());
  }

  /** A response saved in UTF-16, as the batch window saves it, reads back as the same text. */
  @Test
  public void utf16FileReadsBackAsWritten() throws Exception {
    File f = new File(tmp.getRoot(), "response.xml");
    // readFile gets no encoding, so the UTF-16 text must be read back from the file as written.
    SendMasterFile.createFile(f.getPath(), "<reply>\u00e9</reply>", "UTF-16", true);
    assertEquals("<reply>\u00e9</reply>", SendMasterFile.readFile(f.getPath()).getData());
  }
}
