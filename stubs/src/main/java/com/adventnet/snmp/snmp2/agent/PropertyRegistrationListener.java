/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpGroup;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVacm;

/** The agent bean as the request dispatch sees it: it sends responses and holds the agent settings. */
public interface PropertyRegistrationListener {
    void send(SnmpPDU pdu) throws SnmpException;

    SnmpGroup getSnmpGroup();

    SnmpVacm getSnmpVacm();

    String getLocalAddress();

    int getPort();
}
