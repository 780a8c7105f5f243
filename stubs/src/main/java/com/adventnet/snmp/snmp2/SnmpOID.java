/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import com.adventnet.utils.agent.utils;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/** An object identifier; its string form has a leading dot, e.g. .1.3.6.1. */
public class SnmpOID extends SnmpVar {
    private final int[] oid;

    public SnmpOID(String oid) { this(utils.stringToIntArray(oid)); }

    public SnmpOID(int[] oid) { this.oid = oid; type = 6; }

    public Object toValue() { return oid.clone(); }

    public int[] toIntArray() { return oid.clone(); }

    public Object getVarObject() { return toString(); }

    public String toString() { return utils.intArrayToString(oid); }

    Variable toVariable() { return new OID(oid); }
}
