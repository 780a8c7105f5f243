/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public class SnmpString extends SnmpVar {
    private final byte[] value;

    public SnmpString(String value) { this(value.getBytes()); }

    public SnmpString(byte[] value) { this.value = value; type = 4; }

    public Object getVarObject() { return new String(value); }

    /** The octets in hex, separated by colons. */
    public String toByteString() { return new OctetString(value).toHexString(); }

    Variable toVariable() { return new OctetString(value); }
}
