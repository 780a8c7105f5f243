package com.drarirex.pt.sendmaster847;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.drarirex.pt.sendmaster.SendMasterToolsTest;
import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.common.SendMasterEIP;
import com.sun.net.httpserver.HttpServer;

public class SendMaster847ToolsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** An 8.4.x request file as the tool itself builds it from a project. */
  File request(File dir) throws Exception {
    File data = tmp.newFile();
    Files.writeString(data.toPath(), "<?xml version=\"1.0\"?><data><a>7</a></data>");
    Project p = new Project("p", 1, 1);
    p.setRequestingNode("NODE_A");
    p.setDestinationNode("NODE_B");
    p.setMessageName("ORDER");
    p.setMessageVersion("V1");
    p.setInputFilePath(data.getPath());
    File f = new File(dir, "1.request");
    Files.write(f.toPath(), new SendMasterIBMessage(p).getData(null));
    return f;
  }

  @Test
  public void batchExecutorPostsEveryFileAndWritesResponsesAndResult() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String[] last = SendMasterToolsTest.serve(server);
    try {
      File in = tmp.newFolder("in"), out = tmp.newFolder("out"), result = new File(tmp.getRoot(), "result.xml");
      request(in);
      BatchProjectExecutor.main(new String[] {"-in", in.getPath(), "-out", out.getPath(), "-result",
          result.getPath(), "-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/PSIGW/HttpListeningConnector"});
      assertTrue(last[0].contains("<MessageName><![CDATA[ORDER]]>"));
      assertTrue(Files.readString(new File(out, "1.response").toPath()).contains("<reply>ok</reply>"));
      assertTrue(Files.readString(result.toPath()).contains("success=\"true\""));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void messageExportWritesRawFileAndTransactionDataByEIP() throws Exception {
    File in = tmp.newFolder("in"), out = tmp.newFolder("out"), eip = tmp.newFile("eip.xml");
    request(in);
    SendMasterEIPProperties props = new SendMasterEIPProperties();
    SendMasterEIP e = props.addEIP("ORDER", "V1", "NODE_B");
    e.addXPath("a");
    props.updateEIP(e);
    props.save(eip.getPath());
    MessageExport.main(new String[] {"-in", in.getPath(), "-out", out.getPath(), "-result",
        new File(tmp.getRoot(), "r.xml").getPath(), "-eip", eip.getPath()});
    File dir = new File(out, "NODE_A/ORDER/V1/NODE_B");
    HashKeyGenerator h = new HashKeyGenerator();
    h.add("7");
    assertTrue(new File(dir, "1_" + h.generateKey() + ".request").isFile());
    assertTrue(Files.readString(new File(dir, "request/1.xml").toPath()).contains("<data><a>7</a></data>"));
  }
}
