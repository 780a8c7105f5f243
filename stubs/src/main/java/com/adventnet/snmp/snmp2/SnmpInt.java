/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Variable;

public class SnmpInt extends SnmpVar {
    private final int value;

    public SnmpInt(int value) { this.value = value; type = 2; }

    public Object getVarObject() { return Integer.valueOf(value); }

    Variable toVariable() { return new Integer32(value); }
}
