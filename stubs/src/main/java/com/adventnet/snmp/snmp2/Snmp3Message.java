/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

/** An SNMPv3 message; v3 is not decoded by this stand-in, so nothing is authenticated. */
public class Snmp3Message {
    /**
     * Fixed true in this stub; the real message reports its own authentication outcome.
     */
    public boolean IfAuthenticationFailed() { return true; }
}
