/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Null;
import org.snmp4j.smi.Variable;

/** NULL, or with -128, -127, -126 the v2 exceptions noSuchObject, noSuchInstance, endOfMibView. */
public class SnmpNull extends SnmpVar {
    public SnmpNull() { type = 5; }

    public SnmpNull(byte errValue) { type = errValue; }

    public Object getVarObject() { return type == 5 ? "NULL" : new Null(type & 0xff).toString(); }

    Variable toVariable() { return new Null(type & 0xff); }
}
