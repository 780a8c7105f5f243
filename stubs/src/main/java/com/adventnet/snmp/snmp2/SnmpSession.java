/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.*;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A UDP endpoint: sends PDUs and hands received requests to its clients (after their authenticate)
 * or, for responses, to the syncSend waiting for that request id.
 */
public class SnmpSession implements Runnable {
    private static int nextReqid = (int) (System.nanoTime() & 0xffff);
    private final SnmpAPI api;
    private final Vector clients = new Vector();
    private final Hashtable pending = new Hashtable();
    private DatagramSocket socket;
    private String[] localAddresses;
    private int localPort;
    private String community = "public";
    private int version;
    private String peername = "localhost";
    private int remotePort = 161;
    private int timeout = 5000;

    public SnmpSession(SnmpAPI api) { this.api = api; }

    public void addSnmpClient(SnmpClient c) { if (!clients.contains(c)) clients.addElement(c); }
    public void removeSnmpClient(SnmpClient c) { clients.removeElement(c); }
    public String[] getLocalAddresses() { return localAddresses == null ? new String[] {""} : localAddresses; }
    public void setLocalAddresses(String[] a) { localAddresses = a; }
    /**
     * The flag is ignored in this stub, so callbacks always run on the session's own receive
     * thread; in the real toolkit, true hands callbacks to a separate callback thread.
     */
    public void setCallbackthread(boolean flag) {}
    public void setCommunity(String community) { this.community = community; }
    public void setLocalPort(int port) { localPort = port; }
    public int getLocalPort() { return socket != null ? socket.getLocalPort() : localPort; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public void setPeername(String peername) { this.peername = peername; }
    public void setRemotePort(int port) { remotePort = port; }
    public void setTimeout(int timeout) { this.timeout = timeout; }

    public boolean isAlive() { return socket != null && !socket.isClosed(); }

    public synchronized void open() throws SnmpException {
        try {
            String a = localAddresses == null ? null : localAddresses[0];
            socket = new DatagramSocket(new InetSocketAddress(a == null || a.isEmpty() ? null : InetAddress.getByName(a), localPort));
        } catch (IOException e) {
            throw new SnmpException("Cannot open session on port " + localPort + ": " + e.getMessage());
        }
        api.getSessionList().addElement(this);
        Thread t = new Thread(this, "SnmpSession-" + socket.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    public synchronized void close() {
        if (socket != null) socket.close();
        api.getSessionList().removeElement(this);
    }

    /** Sends the PDU with this session's version; a request without id gets a fresh one. */
    public void send(SnmpPDU pdu) throws SnmpException {
        if (!isAlive()) throw new SnmpException("Session is not open");
        byte c = pdu.getCommand();
        if (pdu.getReqid() == 0 && c != (byte) 0xA2 && c != (byte) 0xA4)
            synchronized (SnmpSession.class) { pdu.setReqid(++nextReqid); }
        try {
            byte[] b = pdu.encode(version, pdu.getCommunity() != null ? pdu.getCommunity() : community);
            InetAddress to = pdu.getAddress() != null ? pdu.getAddress() : InetAddress.getByName(peername);
            socket.send(new DatagramPacket(b, b.length, to, pdu.getRemotePort() > 0 ? pdu.getRemotePort() : remotePort));
        } catch (IOException e) {
            throw new SnmpException("Unable to encode or send the PDU: " + e.getMessage());
        }
    }

    /** Sends a request and waits up to the timeout for its response; null on timeout. */
    public SnmpPDU syncSend(SnmpPDU pdu) throws SnmpException {
        synchronized (SnmpSession.class) { pdu.setReqid(++nextReqid); }
        SnmpPDU[] slot = new SnmpPDU[1];
        Integer id = Integer.valueOf(pdu.getReqid());
        pending.put(id, slot);
        try {
            synchronized (slot) {
                send(pdu);
                if (slot[0] == null) slot.wait(timeout);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            pending.remove(id);
        }
        return slot[0];
    }

    public void run() {
        byte[] buf = new byte[65535];
        while (isAlive()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            SnmpPDU pdu;
            try {
                socket.receive(p);
                byte[] b = new byte[p.getLength()];
                System.arraycopy(buf, 0, b, 0, b.length);
                pdu = SnmpPDU.decode(b);
            } catch (IOException e) {
                continue;
            }
            pdu.setAddress(p.getAddress());
            pdu.setRemotePort(p.getPort());
            SnmpPDU[] slot = pdu.getCommand() == (byte) 0xA2 ? (SnmpPDU[]) pending.get(Integer.valueOf(pdu.getReqid())) : null;
            if (slot != null) {
                synchronized (slot) { slot[0] = pdu; slot.notifyAll(); }
                continue;
            }
            for (Object o : new Vector(clients)) {
                SnmpClient c = (SnmpClient) o;
                if (c.authenticate(pdu, community)) c.callback(this, pdu, pdu.getReqid());
            }
        }
    }
}
