/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;
import java.util.Vector;

/** A listener registered for an OID subtree; hands it the varbinds of a request that fall in it. */
public class VarBindRequestListenerHolder {
    final VarBindRequestListener listener;
    final VarBindRequestListenerManager manager;
    private final int[] oid;
    private final AgentNode node;
    private boolean proxy;
    private int[] subidList;

    public VarBindRequestListenerHolder(VarBindRequestListener listener, VarBindRequestListenerManager manager, String oid)
            throws RegistrationException {
        this.oid = oid == null ? null : utils.stringToIntArray(oid);
        if (listener == null || this.oid == null || this.oid.length == 0) throw new RegistrationException("Invalid registration for " + oid);
        this.listener = listener;
        this.manager = manager;
        node = new AgentNode(this);
    }

    public void setProxy(boolean proxy) { this.proxy = proxy; }
    public void setSubidList(int[] subidList) { this.subidList = subidList; }
    public int[] getIntOID() { return oid; }
    public String getOID() { return utils.intArrayToString(oid); }
    public AgentNode getRequestCell() { return node; }

    public void addVarBind(SnmpVarBind var, int globalIndex, Vector list, AgentNode cell) {
        list.addElement(new VarBindAndGlobalIndex(var, cell, globalIndex));
    }

    /** Calls the listener; returns the failures with their index in the request PDU. */
    private Vector process(int command, Vector list, AgentResource r) {
        VarBindRequestEvent e = new VarBindRequestEvent(r, this, list);
        Vector failed = new Vector();
        try {
            if (command == -96) listener.getRequest(e);
            else if (command == -95) listener.getNextRequest(e);
            else listener.setRequest(e);
            if (e.getFailedList() != null)
                for (Object o : e.getFailedList()) {
                    VarBindAndFailure f = (VarBindAndFailure) o;
                    int i = f.index >= 0 && f.index < list.size() ? f.index : 0;
                    failed.addElement(new VarBindAndFailure(f.ex, ((VarBindAndGlobalIndex) list.elementAt(i)).globalIndex));
                }
        } catch (AgentSnmpException ex) {
            failed.addElement(new VarBindAndFailure(ex, ((VarBindAndGlobalIndex) list.elementAt(0)).globalIndex));
        }
        return failed;
    }

    public Vector processGetVarBinds(SnmpPDU pdu, Vector list, AgentResource r) { return process(-96, list, r); }

    public Vector processSetVarBinds(SnmpPDU pdu, Vector list, AgentResource r) { return process(-93, list, r); }

    /** As process, and a varbind whose next OID left this subtree counts as end of MIB view here. */
    public Vector processGetNextVarBinds(SnmpPDU pdu, Vector list, AgentResource r) {
        Vector failed = process(-95, list, r);
        for (Object o : list) {
            VarBindAndGlobalIndex v = (VarBindAndGlobalIndex) o;
            boolean known = false;
            for (Object f : failed) known |= ((VarBindAndFailure) f).index == v.globalIndex;
            if (!known && !AgentUtil.isInSubTree(oid, v.varbind.getObjectID().toIntArray()))
                failed.addElement(new VarBindAndFailure(new AgentSnmpException("End of MIB view", (byte) 0, (byte) -126), v.globalIndex));
            r.getbulkVarbind = v.varbind;
        }
        return failed;
    }

    public SnmpVarBind processGetBulkRequest(SnmpPDU pdu, SnmpVarBind var, AgentResource r) throws AgentSnmpException {
        Vector one = new Vector();
        one.addElement(new VarBindAndGlobalIndex(var, node, 0));
        Vector failed = processGetNextVarBinds(pdu, one, r);
        if (failed.isEmpty()) return var;
        throw ((VarBindAndFailure) failed.elementAt(0)).ex;
    }
}
