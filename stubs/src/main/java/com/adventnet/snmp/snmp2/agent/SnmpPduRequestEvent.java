/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import java.util.EventObject;

public class SnmpPduRequestEvent extends EventObject {
    private final SnmpPDU pdu;

    public SnmpPduRequestEvent(Object source, SnmpPDU pdu) { super(source); this.pdu = pdu; }

    public SnmpPDU getSnmpPDU() { return pdu; }
}
