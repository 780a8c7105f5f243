/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Variable;

public class SnmpIpAddress extends SnmpVar {
    private final String value;

    public SnmpIpAddress(String value) { this.value = value; type = 64; }

    public Object getVarObject() { return value; }

    Variable toVariable() { return new IpAddress(value); }
}
