/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Variable;

public class SnmpCounter extends SnmpVar {
    private final long value;

    public SnmpCounter(long value) { this.value = value; type = 65; }

    public Object getVarObject() { return Long.valueOf(value); }

    Variable toVariable() { return new Counter32(value); }
}
