/*
 * Runs the performance agent end to end against a monitor started in this process. The current API
 * registers, sends one transaction, then a summary linked to that transaction through its
 * correlator, then an event, and shuts down. The older API and then a pooled agent do a smaller
 * round against the same monitor. Each agent is waited on until it registers, and it is shut down
 * before the next agent starts. At the end the program prints everything the monitor received, and
 * the finally block stops the monitor even if a step throws.
 */
package ppmexample;

import com.drarirex.pt.e1.ppm.api.IPSPerf;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.e1.ppm.api.IPSPerfPool;
import com.drarirex.pt.e1.ppm.common.E1PerfLogger;
import com.drarirex.pt.e1.ppm.common.SerialBuffer;
import com.drarirex.pt.e1.ppm.common.Settings;
import com.drarirex.pt.ppm.api.IPSPerfTrans;
import com.drarirex.pt.ppm.api.IPSPerfTransInst;

import perfmonitor.PerfMonitor;

/**
 * Example host for the performance agent: starts a monitor stand-in, runs both agent revisions
 * and an agent pool against it, and prints what the monitor received.
 */
public class PerfExample
{
  public static void main(String[] args) throws Exception
  {
    PerfMonitor monitor = new PerfMonitor(0);
    try
    {
      System.out.println("jas.ini pool size: " + Settings.getWebClientPerfPoolSize());
      IPSPerf perf = IPSPerf.init(monitor.getURL(), "SYS1", "DB1", "9.2", IPSPerf.DOMAINTYPE_ENTERPRISEONE,
          "JAS", true, "1234", "localhost:8080", "JAS1", "/srv", 30, new E1PerfLogger(), null, "", "");
      // Nothing is sent until filter level 4 stops being masked, because level-4 data sent before
      // registration may not reach the monitor.
      waitRegistered(perf.getAgent());
      IPSPerfTrans trans = perf.newTransaction(1, 100, 4);
      IPSPerfParams params = trans.newParams();
      params.setNumeric(0, 42);
      IPSPerfTransInst inst = trans.start(params, trans.newContexts(), "example transaction");
      inst.stop(1, params, null, null);
      // Passing the stopped instance's correlator makes that transaction the summary's parent: the
      // test checks that the summary's m_nInstParent equals the transaction's m_nInstSelf.
      perf.newSummaryTransaction(1, 200, 4).send(inst.getCorrelator(), 1, null, null, "summary");
      perf.newEvent(1, 300, 4).send(null, "example event");
      perf.shutdown();

      // The older API takes one more trailing argument, and it passes 0 and nulls where the
      // current API passes a domain-type constant and empty strings.
      com.drarirex.pt.ppm.api.IPSPerf old = com.drarirex.pt.ppm.api.IPSPerf.init(monitor.getURL(), "SYS2", "DB2",
          "8.5", 0, "APPSRV", true, "5678", "localhost:9000", "APP1", "/srv", 30, new E1PerfLogger(), null, null,
          null, null);
      waitRegistered(old.getAgent());
      IPSPerfTrans oldTrans = old.newTransaction(2, 100, 4);
      oldTrans.start(null, null, "older revision").stop(1, null, null, null);
      old.shutdown();

      IPSPerfPool pool = IPSPerfPool.init(monitor.getURL(), "SYS3", "DB3", "9.2", IPSPerf.DOMAINTYPE_ENTERPRISEONE,
          "JAS", false, "999", "localhost:8081", "JAS2", "/srv", 30, new E1PerfLogger(), null, "", "");
      IPSPerf pooled = pool.getIPSPerf();
      waitRegistered(pooled.getAgent());
      pooled.newEvent(1, 301, 4).send(null, "pooled agent event");
      pooled.shutdown();

      // The received list mixes registration objects, printed as they are, with posted
      // SerialBuffers, whose m_items are printed one record at a time.
      for (Object o : monitor.getReceived())
      {
        if (o instanceof SerialBuffer)
          for (Object item : ((SerialBuffer) o).m_items)
            System.out.println("monitor received:\n" + item);
        else
          System.out.println("monitor registered:\n" + o);
      }
    }
    finally
    {
      monitor.stop();
    }
  }

  /** Waits until the agent has registered with the monitor and takes data at filter level 4. */
  public static void waitRegistered(com.drarirex.pt.e1.ppm.agent.Agent agent) throws InterruptedException
  {
    // Polls at most 100 times at 50 ms, so about 5 seconds, and then returns quietly even if level
    // 4 is still masked, so callers cannot tell a timeout from a registration.
    for (int i = 0; i < 100 && agent.isMasked(4); i++)
      Thread.sleep(50);
  }
}
