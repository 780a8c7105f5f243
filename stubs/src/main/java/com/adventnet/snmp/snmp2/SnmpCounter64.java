/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Variable;

public class SnmpCounter64 extends SnmpVar {
    private final long value;

    /** Only the first (low) word is kept. */
    public SnmpCounter64(long[] value) { this.value = value[0]; type = 70; }

    public Object getVarObject() { return Long.valueOf(value); }

    Variable toVariable() { return new Counter64(value); }
}
