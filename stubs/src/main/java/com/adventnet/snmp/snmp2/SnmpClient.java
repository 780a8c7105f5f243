/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

/** Receives the PDUs that reach a session; a PDU goes on to callback only if authenticate passes. */
public interface SnmpClient {
    boolean authenticate(SnmpPDU pdu, String community);

    boolean callback(SnmpSession session, SnmpPDU pdu, int requestId);

    void debugPrint(String message);
}
