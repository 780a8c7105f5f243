/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.util.EventObject;
import java.util.Vector;

/** The varbinds of one request that fall to one listener; it writes the answers into them. */
public class VarBindRequestEvent extends EventObject {
    private final AgentResource resource;
    private final VarBindRequestListenerHolder holder;
    private final Vector varBinds = new Vector();
    private final Vector leafNodes = new Vector();
    private final Vector globalIndexes = new Vector();
    private Vector failedList;

    VarBindRequestEvent(AgentResource resource, VarBindRequestListenerHolder holder, Vector list) {
        super(resource.agent);
        this.resource = resource;
        this.holder = holder;
        for (Object o : list) {
            VarBindAndGlobalIndex v = (VarBindAndGlobalIndex) o;
            varBinds.addElement(v.varbind);
            leafNodes.addElement(holder.getRequestCell());
            globalIndexes.addElement(Integer.valueOf(v.globalIndex));
        }
    }

    public Vector getVarBindList() { return varBinds; }
    public Vector getLeafNodes() { return leafNodes; }
    public Vector getGlobalIndexList() { return globalIndexes; }
    public int[] getHolderKey() { return holder.getIntOID(); }
    public Vector getOriginalOIDList() { return resource.originalOIDList; }
    public byte[] getData() { return resource.pdu.getData(); }
    public String getCommunity() { return resource.pdu.getCommunity(); }
    public int getVersion() { return resource.pdu.getVersion(); }
    /** The agent that received the request, as address:port. */
    public String getAgentAddress() { return resource.agent.getLocalAddress() + ":" + resource.agent.getPort(); }
    public Vector getFailedList() { return failedList; }
    /** Failures, indexed by position in getVarBindList; null or empty if all succeeded. */
    public void setFailedList(Vector failedList) { this.failedList = failedList; }
}
