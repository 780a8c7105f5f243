/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import org.snmp4j.smi.*;

/** An SNMP value; the BER form is handed to SNMP4J's SMI types. */
public abstract class SnmpVar implements Serializable {
    protected byte type;

    public byte getType() { return type; }

    public abstract Object getVarObject();

    public Object toValue() { return getVarObject(); }

    public String toString() { return String.valueOf(getVarObject()); }

    public boolean equals(Object o) {
        return o instanceof SnmpVar && ((SnmpVar) o).type == type && toString().equals(o.toString());
    }

    public int hashCode() { return toString().hashCode(); }

    abstract Variable toVariable();

    /** Builds a value of the given ASN.1 type from its string form. */
    public static SnmpVar createVariable(String value, byte type) throws SnmpException {
        // Builds only the nine types in this switch; any other type byte, such as Opaque or a bit
        // string, ends in the Unknown type SnmpException below.
        try {
            switch (type) {
                case 2: return new SnmpInt(Integer.parseInt(value.trim()));
                case 4: return new SnmpString(value);
                case 5: return new SnmpNull();
                case 6: return new SnmpOID(value);
                case 64: return new SnmpIpAddress(value);
                case 65: return new SnmpCounter(Long.parseLong(value.trim()));
                case 66: return new SnmpGauge(Long.parseLong(value.trim()));
                case 67: return new SnmpTimeticks(Long.parseLong(value.trim()));
                // Parsed as a signed long, so a Counter64 string above 9223372036854775807 throws
                // SnmpException here, though an SMIv2 Counter64 reaches 2^64-1.
                case 70: return new SnmpCounter64(new long[] {Long.parseLong(value.trim())});
            }
        } catch (RuntimeException e) {
            throw new SnmpException("Invalid value " + value + " for type " + type);
        }
        throw new SnmpException("Unknown type " + type);
    }

    static SnmpVar fromVariable(Variable v) {
        switch (v.getSyntax()) {
            case SMIConstants.SYNTAX_INTEGER: return new SnmpInt(v.toInt());
            case SMIConstants.SYNTAX_OCTET_STRING: return new SnmpString(((OctetString) v).getValue());
            case SMIConstants.SYNTAX_OBJECT_IDENTIFIER: return new SnmpOID(((OID) v).getValue());
            case SMIConstants.SYNTAX_IPADDRESS: return new SnmpIpAddress(((IpAddress) v).getInetAddress().getHostAddress());
            case SMIConstants.SYNTAX_COUNTER32: return new SnmpCounter(v.toLong());
            case SMIConstants.SYNTAX_GAUGE32: return new SnmpGauge(v.toLong());
            case SMIConstants.SYNTAX_TIMETICKS: return new SnmpTimeticks(v.toLong());
            case SMIConstants.SYNTAX_COUNTER64: return new SnmpCounter64(new long[] {v.toLong()});
            default: return new SnmpNull((byte) v.getSyntax());
        }
    }
}
