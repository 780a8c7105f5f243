/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

public interface TrapForwardingTableInterface {
    int getNumRows();

    String getManagerHost(int row);

    int getManagerPort(int row);

    int getRowStatus(int row);
}
