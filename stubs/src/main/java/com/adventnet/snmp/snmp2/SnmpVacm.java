/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

/** View-based access control for v3 requests; no views are configured, so access is refused. */
public class SnmpVacm {
    private boolean used;

    public SnmpVacm(SnmpAPI api) {}

    public void setVacmUsed(boolean used) { this.used = used; }

    /**
     * Both arguments are ignored here; the real check consults the configured views.
     */
    public int isAccessAllowed(SnmpPDU pdu, SnmpOID oid) { return used ? -1 : 0; }
}
