/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.utils.agent;

import com.adventnet.snmp.snmp2.agent.SnmpPduRequestEvent;
import com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands request events to the PDU listener on a pool of worker threads. */
public class ThreadScheduler {
    private final String name;
    private int maxThreads = 1;
    private SnmpPduRequestListener listener;
    private ExecutorService pool;

    public ThreadScheduler(String name) { this.name = name; }

    public void setMaxThreads(int n) { maxThreads = n; }
    public void setPduListener(SnmpPduRequestListener l) { listener = l; }
    public boolean isAlive() { return pool != null && !pool.isShutdown(); }

    public synchronized void start() {
        if (!isAlive()) pool = Executors.newFixedThreadPool(maxThreads, r -> { Thread t = new Thread(r, name); t.setDaemon(true); return t; });
    }

    public synchronized void stop() { if (pool != null) pool.shutdown(); }

    public synchronized void clearThreads() { if (pool != null) pool.shutdownNow(); }

    public void scheduleEvent(SnmpPduRequestEvent e) {
        SnmpPduRequestListener l = listener;
        pool.execute(() -> l.processSnmpPduRequest(e));
    }
}
