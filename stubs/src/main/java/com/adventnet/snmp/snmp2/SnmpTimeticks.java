/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

public class SnmpTimeticks extends SnmpVar {
    private final long value;

    public SnmpTimeticks(long value) { this.value = value; type = 67; }

    public Object getVarObject() { return Long.valueOf(value); }

    Variable toVariable() { return new TimeTicks(value); }
}
