/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

/** A value in the string form the native (Windows) master agent exchanges. */
public class NativeSnmpVar {
    public String value;
    public byte type;
    public String oid;
    public int errstat;

    public NativeSnmpVar(String value, byte type, String oid) { this.value = value; this.type = type; this.oid = oid; }

    public NativeSnmpVar(String value, byte type, String oid, int errstat) { this(value, type, oid); this.errstat = errstat; }
}
