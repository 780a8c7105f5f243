/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;

/** SNMPv3 engine set-up; v3 messages are not handled by this stand-in. */
public class SnmpV3 {
    public SnmpV3(int port, String address, SnmpAPI api) {}

    public byte[] genEngineID(String address, int port) { return (address + ":" + port).getBytes(); }

    public void updateUSMTable(byte[] engineID, int boots) {}
}
