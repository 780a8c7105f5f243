/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/** The registered holders in OID order; finds the holder for a GET/SET or a GETNEXT. */
public class VarBindRequestListenerManager {
    private final TreeMap<int[], VarBindRequestListenerHolder> holders = new TreeMap<>(AgentUtil::compareTo);

    public VarBindRequestListenerManager(RegistrationListener handler) {}

    public synchronized void addVarBindRequestListenerHolder(VarBindRequestListenerHolder h) throws RegistrationException {
        if (holders.containsKey(h.getIntOID())) throw new RegistrationException("Listener exists for " + h.getOID());
        holders.put(h.getIntOID(), h);
    }

    public synchronized void deleteVarBindRequestListenerHolder(String oid) {
        int[] o = utils.stringToIntArray(oid);
        if (o != null) holders.remove(o);
    }

    synchronized VarBindRequestListenerHolder next(VarBindRequestListenerHolder h) {
        Map.Entry<int[], VarBindRequestListenerHolder> e = holders.higherEntry(h.getIntOID());
        return e == null ? null : e.getValue();
    }

    /** The deepest holder whose subtree holds the OID. */
    private synchronized VarBindRequestListenerHolder find(int[] oid) {
        for (int i = oid.length; i > 0; i--) {
            VarBindRequestListenerHolder h = holders.get(Arrays.copyOf(oid, i));
            if (h != null) return h;
        }
        return null;
    }

    public VarBindRequestListenerHolder getGetReqVarBindRequestListenerHolder(SnmpVarBind var, AgentResource r) {
        VarBindRequestListenerHolder h = find(var.getObjectID().toIntArray());
        r.requestCell = h == null ? null : h.getRequestCell();
        return h;
    }

    /** The holder whose subtree holds the OID, else the first one registered after it. */
    public synchronized VarBindRequestListenerHolder getNextReqVarBindRequestListenerHolder(int[] oid, SnmpVarBind var, AgentResource r) {
        VarBindRequestListenerHolder h = find(oid);
        if (h == null) {
            Map.Entry<int[], VarBindRequestListenerHolder> e = holders.higherEntry(oid);
            h = e == null ? null : e.getValue();
        }
        r.requestCell = h == null ? null : h.getRequestCell();
        return h;
    }

    /** Varbinds past the end of a holder go on to the following holders; past the last one, end of MIB. */
    public void processGetNextFailed(SnmpPDU pdu, VarBindRequestListenerHolder holder, Vector failed, Vector varbindList,
            AgentResource r, AgentNode nextCell) {
        for (Object o : failed) {
            VarBindAndFailure f = (VarBindAndFailure) o;
            VarBindAndGlobalIndex v = null;
            for (Object x : varbindList) if (((VarBindAndGlobalIndex) x).globalIndex == f.index) v = (VarBindAndGlobalIndex) x;
            if (v == null) continue;
            if (f.getErrvalue() > -126 || f.getErrvalue() < -128) {
                setError(f.getErrstat(), f.index, r);
                continue;
            }
            VarBindRequestListenerHolder n = next(holder);
            if (n == null) {
                if (f.index < r.originalOIDList.size()) v.varbind.setObjectID(new SnmpOID((String) r.originalOIDList.elementAt(f.index)));
                processEndOfMib(pdu, f, r);
                continue;
            }
            v.varbind.setObjectID(new SnmpOID(n.getIntOID()));
            v.varbind.setVariable(new SnmpNull());
            Vector one = new Vector();
            one.addElement(new VarBindAndGlobalIndex(v.varbind, n.getRequestCell(), v.globalIndex));
            Vector again = n.processGetNextVarBinds(pdu, one, r);
            if (!again.isEmpty()) processGetNextFailed(pdu, n, again, one, r, null);
        }
    }

    /** Keeps the error of the first failed varbind. */
    private static void setError(int errstat, int index, AgentResource r) {
        if (r.errIndex == 0 || index < r.errIndex) {
            r.errIndex = index + 1;
            r.errstat = errstat;
        }
    }

    /** v1: noSuchName at the varbind; v2c: the varbind gets endOfMibView. */
    public void processEndOfMib(SnmpPDU pdu, VarBindAndFailure f, AgentResource r) {
        r.getbulkErrValue = -126;
        if (r.pdu.getVersion() == 0) {
            setError(2, f.index, r);
            return;
        }
        SnmpVarBind vb = pdu.getVariableBinding(f.index);
        if (vb != null) vb.setVariable(new SnmpNull((byte) -126));
    }
}
