/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

/** Answers the variables of the OID subtree it is registered for. */
public interface VarBindRequestListener {
    void getRequest(VarBindRequestEvent event) throws AgentSnmpException;

    void getNextRequest(VarBindRequestEvent event) throws AgentSnmpException;

    void setRequest(VarBindRequestEvent event) throws AgentSnmpException;
}
