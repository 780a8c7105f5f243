/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

public class SnmpUnsignedInt extends SnmpVar {
    private final long value;

    public SnmpUnsignedInt(long value) { this.value = value; type = 66; }

    public Object getVarObject() { return Long.valueOf(value); }

    Variable toVariable() { return new UnsignedInteger32(value); }
}
