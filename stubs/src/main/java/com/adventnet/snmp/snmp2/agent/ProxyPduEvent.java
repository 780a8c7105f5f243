/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import java.util.EventObject;

public class ProxyPduEvent extends EventObject {
    private final SnmpPDU pdu;
    private final String error;

    public ProxyPduEvent(Object source, SnmpPDU pdu, String error) { super(source); this.pdu = pdu; this.error = error; }

    public SnmpPDU getPdu() { return pdu; }
    public String getError() { return error; }
}
