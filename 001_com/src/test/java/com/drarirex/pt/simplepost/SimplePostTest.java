/*
 * Checks SimplePost end to end against a one-shot HTTP server on a loopback socket. A background
 * thread records the raw request bytes while the main thread runs the tool's main with a small XML
 * input file. The recorded request and the written output file are then checked. The request is
 * kept in the req field, so the second test can rerun the first under a different time zone and
 * inspect the same request.
 */
package com.drarirex.pt.simplepost;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimplePostTest {
  /**
   * Used by the server thread to find the blank line that ends the headers, so it must match the
   * separator the tool writes.
   */
  static final String NL = System.lineSeparator(); // the tool ends its header lines so
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * Shared between the two tests: it is filled at the end of the exchange test, and
   * timestampCarriesTheZoneOffset reads it afterwards.
   */
  private String req; // the request that the server read

  @Test
  public void postsAnEncodedGatewayRequestAndWritesTheReply() throws Exception {
    // Port 0 lets the system pick a free port, which is passed to the tool in the URL, and a
    // backlog of 1 is enough for the single connection.
    ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    // A failure here is swallowed, so it only shows up as failed assertions on req or on the
    // output file.
    Thread t = new Thread(() -> { // one HTTP/1.0 exchange: read until the body is complete, reply, close
      try (Socket s = server.accept()) {
        InputStream in = s.getInputStream();
        int c;
        while ((c = in.read()) != -1) {
          got.write(c);
          String text = got.toString("UTF-8");
          // The whole buffer is decoded again after each byte, so a header or length split across
          // reads is still found.
          int head = text.indexOf(NL + NL), len = text.indexOf("Content-Length: ");
          // Bytes received after the blank line are compared with Content-Length; 16 is the length
          // of "Content-Length: ", so the substring is just the number. Byte counts and character
          // offsets agree while the headers are ASCII.
          if (head > 0 && len > 0 && got.size() - head - 2 * NL.length()
              >= Integer.parseInt(text.substring(len + 16, text.indexOf(NL, len))))
            break;
        }
        // The reply uses CRLF itself, whatever the platform, and closing the socket ends the
        // HTTP/1.0 body.
        s.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Type: text/xml\r\n\r\n<reply>ok</reply>".getBytes());
      } catch (Exception e) {
      }
    });
    t.start();
    File in = tmp.newFile("in.xml"), out = new File(tmp.getRoot(), "out.xml");
    Files.writeString(in.toPath(), "<?xml version=\"1.0\"?><data><a>1</a></data>");
    SimplePost.main(new String[] {"-reqnode", "NODE_A", "-opername", "ORDER.V1", "-en", "-to", "10", "-url",
        "http://127.0.0.1:" + server.getLocalPort() + "/PSIGW/HttpListeningConnector",
        "-infile", in.getPath(), "-outfile", out.getPath()});
    // Joining first makes the server thread's writes to got visible here and ensures the exchange
    // is over before the request is read.
    t.join();
    server.close();
    req = got.toString("UTF-8");
    assertTrue(req, req.startsWith("POST /PSIGW/HttpListeningConnector HTTP/1.0"));
    assertTrue(req.contains("<RequestingNode>NODE_A</RequestingNode>"));
    // With -en the test expects this encoding element in the request body.
    assertTrue(req.contains("<encoding>base64(deflate)</encoding>"));
    assertEquals("<reply>ok</reply>", Files.readString(out.toPath()));
  }

  @Test
  public void timestampCarriesTheZoneOffset() throws Exception {
    TimeZone zone = TimeZone.getDefault();
    // The default zone is JVM-wide, so the finally restores it even when the inner test fails,
    // keeping other tests unaffected.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
    try {
      postsAnEncodedGatewayRequestAndWritesTheReply();
    } finally {
      TimeZone.setDefault(zone);
    }
    // Run under GMT-05:00, the timestamp must end with the offset -0500.
    assertTrue(req, req.contains("-0500</OrigTimeStamp>"));
  }
}
