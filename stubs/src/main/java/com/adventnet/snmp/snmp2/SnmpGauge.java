/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Variable;

public class SnmpGauge extends SnmpVar {
    private final long value;

    public SnmpGauge(long value) { this.value = value; type = 66; }

    public Object getVarObject() { return Long.valueOf(value); }

    Variable toVariable() { return new Gauge32(value); }
}
