/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

/** The snmp group counters of one local address and port. */
public class SnmpGroup {
    public int snmpInTotalReqVars;
    public int snmpInTotalSetVars;

    public void incrSnmpInTotalReqVars() { snmpInTotalReqVars++; }

    public void incrSnmpInTotalSetVars() { snmpInTotalSetVars++; }
}
