/*
 * Tests drive the performance agent API end to end against a PerfMonitor that is created before
 * each test and stopped after it. Most tests get an agent through init, which returns only after
 * the agent has registered. They then send transactions, summaries, events or pooled agents, shut
 * the agent down, and only then read what the monitor collected through received, which flattens
 * posted SerialBuffer batches into their items. Other tests check a file URL target, the
 * serialization of both TransInst revisions, and the rejection of an unexpected reply class by
 * both Network revisions. The last test checks Buffer merging and dropping with no agent at all.
 */
package com.drarirex.pt.e1.ppm;

import static org.junit.Assert.*;

import com.drarirex.pt.e1.ppm.api.IPSPerf;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.e1.ppm.api.IPSPerfPool;
import com.drarirex.pt.e1.ppm.common.Buffer;
import com.drarirex.pt.e1.ppm.common.ConfigState;
import com.drarirex.pt.e1.ppm.common.E1PerfLogger;
import com.drarirex.pt.e1.ppm.common.EventData;
import com.drarirex.pt.e1.ppm.common.RegistrationInfo;
import com.drarirex.pt.e1.ppm.common.SerialBuffer;
import com.drarirex.pt.e1.ppm.common.Settings;
import com.drarirex.pt.e1.ppm.common.TransData;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import perfmonitor.PerfMonitor;
import ppmexample.PerfExample;

public class PerfAgentTest
{
  /**
   * A new monitor is created for each test, so the received list never holds posts from an earlier
   * test.
   */
  private PerfMonitor monitor;

  @Before
  public void start() throws Exception
  {
    monitor = new PerfMonitor(0);
  }

  @After
  public void stop()
  {
    // JUnit runs this even when the test fails, so the monitor is never left running into the next
    // test.
    monitor.stop();
  }

  /**
   * Passes the given URL with fixed identity, timeout and logger arguments. It returns whatever
   * IPSPerf.init returns, which is null for "NONE" and the empty URL, and otherwise waits for
   * registration so that later asserts on the filter mask or registration data do not race it.
   */
  private IPSPerf init(String url) throws Exception
  {
    IPSPerf perf = IPSPerf.init(url, "SYS", "DB", "9.2", IPSPerf.DOMAINTYPE_ENTERPRISEONE, "JAS", true, "42",
        "host:1", "JAS1", "/srv", 30, new E1PerfLogger(), null, "", "");
    // Needed because waitRegistered must not be handed an agent that init never created.
    if (perf != null)
      PerfExample.waitRegistered(perf.getAgent());
    return perf;
  }

  /** Everything the monitor received: registrations and the items of each posted buffer. */
  private List<Object> received(PerfMonitor m)
  {
    List<Object> all = new ArrayList<>();
    // Posts keep their arrival order, so the search loops below keep the last matching item for
    // each ID.
    for (Object o : m.getReceived())
      if (o instanceof SerialBuffer)
        all.addAll(((SerialBuffer) o).m_items);
      else
        all.add(o);
    return all;
  }

  @Test
  public void initRegistersWithMonitorAndNoneTurnsOff() throws Exception
  {
    // Neither call creates an agent or posts anything, which is why the first registration the
    // monitor holds belongs to the next call.
    assertNull(init("NONE"));
    assertNull(init(""));
    IPSPerf perf = init(monitor.getURL());
    assertEquals(4, perf.getFilterMask());
    RegistrationInfo reg = (RegistrationInfo) monitor.getReceived().get(0);
    assertEquals("SYS", reg.m_SystemID);
    assertEquals("42", reg.m_pid);
    perf.shutdown();
    // The initC form takes two extra arguments before the timeout. Its registration arrives after
    // the first agent's, so it is read from the end of the received list.
    IPSPerf viaProxyForm = IPSPerf.initC(monitor.getURL(), "SYSC", "DB", "9.2", 1, "JAS", true, "43", "host:1",
        "JAS1", "/srv", null, -1, 30, new E1PerfLogger(), null, "", "");
    PerfExample.waitRegistered(viaProxyForm.getAgent());
    assertEquals(4, viaProxyForm.getFilterMask());
    assertEquals("SYSC", ((RegistrationInfo) monitor.getReceived().get(monitor.getReceived().size() - 1)).m_SystemID);
    viaProxyForm.shutdown();
  }

  @Test
  public void transactionsSummariesAndEventsReachMonitor() throws Exception
  {
    IPSPerf perf = init(monitor.getURL());
    // OPER1 must be set before the instance stops so that the stopped transaction carries it, as
    // asserted below.
    perf.setCorrelator("", 4, "OPER1");
    IPSPerfTrans trans = perf.newTransaction(1, 100, 4);
    IPSPerfParams params = trans.newParams();
    // Metric slot 0 is set to 7 and comes back as m_oMetrics[0] equal to 7L.
    params.setNumeric(0, 7);
    IPSPerfTransInst inst = trans.start(params, null, "t");
    // The update's extra data "u" replaces the start's "t", and "u" is what the monitor ends up
    // with.
    inst.update(params, null, "u");
    inst.stop(1, null, null, null);
    perf.unsetCorrelator();
    // With the filter mask at 4, a transaction whose third argument is 5 comes back masked, while
    // the one created with 4 above reached the monitor.
    assertTrue(perf.newTransaction(1, 101, 5).isTransactionMasked());
    // Passing the stopped instance's correlator links the summary to it, which the monitor shows
    // as sum.m_nInstParent equal to t.m_nInstSelf.
    perf.newSummaryTransaction(1, 200, 4).send(inst.getCorrelator(), 2, null, null, "s");
    perf.newEvent(1, 300, 4).send(null, "e");
    perf.shutdown();

    TransData t = null, sum = null;
    EventData e = null;
    for (Object o : received(monitor))
      if (o instanceof TransData && ((TransData) o).m_nTransID == 100)
        t = (TransData) o;
      else if (o instanceof TransData && ((TransData) o).m_nTransID == 200)
        sum = (TransData) o;
      else if (o instanceof EventData && ((EventData) o).m_nEventID == 300)
        e = (EventData) o;
    assertTrue(t.m_action >= 2); // stop, or atomic when start and stop went out in one post
    assertEquals(1, t.m_nStatus);
    assertEquals("OPER1", t.m_sOPRID);
    assertEquals(7L, t.m_oMetrics[0]);
    assertEquals("u", t.m_sExtraData);
    assertEquals(t.m_nInstSelf, sum.m_nInstParent);
    assertEquals("e", e.m_sExtraData);

    // A second monitor shows that reinitialize points the same, already shut down, agent at a new
    // URL, and that the agent registers there first.
    PerfMonitor other = new PerfMonitor(0);
    try
    {
      perf.reinitialize(other.getURL());
      PerfExample.waitRegistered(perf.getAgent());
      assertTrue(other.getReceived().get(0) instanceof RegistrationInfo);
      perf.shutdown();
    }
    finally
    {
      // Stopped in finally so that a failed assert does not leave the second monitor running.
      other.stop();
    }
  }

  @Test
  public void fileUrlAgentWritesItsData() throws Exception
  {
    // The temp file's toURI gives a file: URL, so the agent writes its data to that file and posts
    // nothing to the monitor.
    File log = File.createTempFile("perf", ".log");
    try
    {
      IPSPerf perf = init(log.toURI().toString());
      perf.newEvent(1, 300, 4).send(null, "to the file");
      perf.shutdown();
      // Read only after shutdown, and decoded with the default charset, which is enough for this
      // ASCII text.
      assertTrue(new String(Files.readAllBytes(log.toPath())).contains("to the file"));
    }
    finally
    {
      log.delete();
    }
  }

  @Test
  public void transactionInstancesOfBothRevisionsSerialize() throws Exception
  {
    // Both revisions are covered: the newer instance comes from newTransaction, and the older one
    // from constructing its Trans directly with the same IDs.
    IPSPerf perf = init(monitor.getURL());
    com.drarirex.pt.e1.ppm.agent.TransInst e1 =
        (com.drarirex.pt.e1.ppm.agent.TransInst) perf.newTransaction(1, 100, 4).start(null, null, "e1");
    com.drarirex.pt.ppm.agent.TransInst old = (com.drarirex.pt.ppm.agent.TransInst)
        new com.drarirex.pt.ppm.agent.Trans(1, 100, perf.getAgent(), 4).start(null, null, "old");
    // Fresh instances built with the same arguments take the state through fromSerialObj. An equal
    // correlator shows that the state survived a full Java serialization round trip.
    com.drarirex.pt.e1.ppm.agent.TransInst e1Back = new com.drarirex.pt.e1.ppm.agent.TransInst(1, 100, 4, perf.getAgent());
    com.drarirex.pt.ppm.agent.TransInst oldBack = new com.drarirex.pt.ppm.agent.TransInst(1, 100, 4, perf.getAgent());
    e1Back.fromSerialObj(roundTrip(e1.toSerialObj()));
    oldBack.fromSerialObj(roundTrip(old.toSerialObj()));
    assertEquals(e1.getCorrelator(), e1Back.getCorrelator());
    assertEquals(old.getCorrelator(), oldBack.getCorrelator());
    perf.shutdown();
  }

  @Test
  public void configStateKeepsItsDeclaredStreamVersionAcrossBuilds()
  {
    // Fixes the serialVersionUID at 1, so streams written by other builds of ConfigState still
    // deserialize.
    assertEquals(1L, ObjectStreamClass.lookup(ConfigState.class).getSerialVersionUID());
  }

  /**
   * The output stream is closed before the bytes are read, so all buffered block data has been
   * written. The result is a new object, not the argument.
   */
  private static Object roundTrip(Object o) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(o);
    }
    return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
  }

  @Test
  public void poolHandsOutAgentsAndSettingsReadIniFiles() throws Exception
  {
    // These are the values Settings is expected to report in the test environment.
    assertEquals(2, Settings.getWebClientPerfPoolSize());
    assertEquals(4 * 1024 * 1024, Settings.getDefaultBufferBytes());
    assertEquals(1000, Settings.getChunkSize());
    assertEquals("PPMUSER", Settings.getMonitorUser());
    // Takes the same arguments as IPSPerf.init. Each agent handed out by getIPSPerf is given back
    // with releaseIPSPerf.
    IPSPerfPool pool = IPSPerfPool.init(monitor.getURL(), "SYS", "DB", "9.2", 1, "JAS", false, "7", "h:1", "J",
        "/srv", 30, new E1PerfLogger(), null, "", "");
    IPSPerf perf = pool.getIPSPerf();
    PerfExample.waitRegistered(perf.getAgent());
    assertEquals(4, perf.getFilterMask());
    pool.releaseIPSPerf(perf);
  }

  @Test
  public void olderRevisionPostsThroughPSHttp() throws Exception
  {
    // The older API revision takes a different argument list, but it posts to the same monitor,
    // where its transaction is found by operator ID.
    com.drarirex.pt.ppm.api.IPSPerf perf = com.drarirex.pt.ppm.api.IPSPerf.init(monitor.getURL(), "OLD", "DB",
        "8.5", 0, "APPSRV", true, "9", "h:2", "APP", "/srv", 30, new E1PerfLogger(), null, null, null, null);
    PerfExample.waitRegistered(perf.getAgent());
    perf.setCorrelator("", 4, "OPER2");
    perf.newTransaction(2, 100, 4).start(null, null, "old").stop(1, null, null, null);
    perf.unsetCorrelator();
    perf.shutdown();
    boolean found = false;
    for (Object o : received(monitor))
      found |= o instanceof TransData && "OPER2".equals(((TransData) o).m_sOPRID);
    assertTrue(found);
  }

  @Test
  public void bothNetworksReadOnlyTheMonitorsAnswerClasses() throws Exception
  {
    // Binding to port 0 on loopback lets the system choose a free port, which is read back into
    // the URL.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // The handler reads the whole request, then answers with a serialized Date, a class that
    // neither network accepts as a reply.
    server.createContext("/", ex -> {
      ex.getRequestBody().readAllBytes();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes))
      {
        out.writeObject(new Date(0));
      }
      // The content length is given up front as the exact size of the serialized reply.
      ex.sendResponseHeaders(200, bytes.size());
      try (OutputStream out = ex.getResponseBody())
      {
        bytes.writeTo(out);
      }
    });
    server.start();
    try
    {
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/monitor";
      // The older Network can sit in this array, so it is a subtype of the newer one. The newer
      // one is used through an empty anonymous subclass.
      com.drarirex.pt.e1.ppm.agent.Network[] networks = {
          new com.drarirex.pt.e1.ppm.agent.Network(url, 30, null, null, null, null, -1) {},
          new com.drarirex.pt.ppm.agent.Network(url, 30, null, null, null, null, null, -1) };
      for (com.drarirex.pt.e1.ppm.agent.Network n : networks)
      {
        try
        {
          // Each network must throw InvalidClassException when it reads the Date. If the call
          // returns normally, fail reports it.
          n.sendObject("ping");
          fail("answer of another class read");
        }
        catch (InvalidClassException expected)
        {
        }
      }
    }
    finally
    {
      server.stop(0);
    }
  }

  @Test
  public void bufferMergesByKeyAndDropsOnlyDroppableItemsWhenFull()
  {
    Buffer b = new Buffer(true);
    // Gives the buffer a transaction entry that a later add of the same object can merge with.
    TransData start = new TransData(1, 1, 0, 0, 1, 1, 0, null, null, null, null, null, "a", 0, 5, 0, 5);
    b.add(start);
    // Re-adding the same object with m_action 2 merges it into the queued entry instead of adding
    // a second item. The flipped list holds one transaction whose action is 3, the combined value
    // the earlier test also accepts.
    start.m_action = 2;
    b.add(start);
    // With max size 0 the buffer is full. The first event is still accepted (add returns 1), the
    // second event, whose constructor arguments differ, is refused (returns 0) and is counted by
    // getDropped.
    b.setMaxSize(0);
    assertEquals(1, b.add(new EventData(1, 1, 1, 2, null, null, 6)));
    assertEquals(0, b.add(new EventData(1, 2, 1, 5, null, null, 7)));
    // flip returns the merged transaction and the accepted event, in that order, and leaves the
    // buffer empty.
    List items = b.flip();
    assertEquals(2, items.size());
    assertEquals(3, ((TransData) items.get(0)).m_action);
    assertEquals(1, b.getDropped());
    assertEquals(0, b.count());
  }
}
