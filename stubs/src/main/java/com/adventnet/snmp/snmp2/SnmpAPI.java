/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import java.io.*;
import java.util.Hashtable;
import java.util.Vector;

/** Holds the open sessions, the snmp group counters and the v3 engine values. */
public class SnmpAPI {
    public static final int SNMPV3 = 3;
    public static final byte GET_REQ_MSG = (byte) 0xA0;
    public static final byte GETNEXT_REQ_MSG = (byte) 0xA1;
    public static final byte SET_REQ_MSG = (byte) 0xA3;
    static boolean debug;

    private boolean alive;
    private final Vector sessions = new Vector();
    private final Hashtable groups = new Hashtable();
    private String bootsFile;
    private int engineBoots;
    private int engineTime;
    private byte[] engineID;

    /**
     * Only the alive flag is set in this stub, whereas the real SnmpAPI is a thread that start()
     * launches.
     */
    public void start() { alive = true; }

    public void stop() {
        alive = false;
        for (Object s : new Vector(sessions)) ((SnmpSession) s).close();
    }

    public boolean isAlive() { return alive; }

    public void setDebug(boolean flag) { debug = flag; }

    public Vector getSessionList() { return sessions; }

    public synchronized SnmpGroup getSnmpGroup(String address, int port) {
        String key = address + ":" + port;
        if (groups.get(key) == null) groups.put(key, new SnmpGroup());
        return (SnmpGroup) groups.get(key);
    }

    public void setEngineBootsSerializeFileName(String name) { bootsFile = name; }

    public void serializeEngineBoots() throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(bootsFile))) { out.writeInt(engineBoots); }
    }

    public void deSerializeEngineBoots() throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(bootsFile))) { engineBoots = in.readInt(); }
    }

    public int getSnmpEngineBoots() { return engineBoots; }
    public void setSnmpEngineBoots(int boots) { engineBoots = boots; }
    public void setSnmpEngineTime(int time) { engineTime = time; }
    public void setSnmpEngineID(byte[] id) { engineID = id; }
}
