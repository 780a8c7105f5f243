/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.*;
import com.adventnet.utils.agent.utils;
import java.util.Vector;

/**
 * The trap forwarding table: rows of manager host, port and row status (1 active), kept in a file.
 * Served over SNMP as forwardingTableOidRep.column.row (columns 1 host, 2 port, 3 status).
 */
public class SimpleTrapForwardingTable implements TrapForwardingTableInterface, VarBindRequestListener {
    public int[] forwardingTableOidRep = utils.stringToIntArray(".1.3.6.1.4.1.99999.1.1");
    private Vector rows = new Vector();
    private FileToVector file;

    public void addUpdateListener(FileToVector file) {
        this.file = file;
        rows = file.read();
    }

    public int[] getSubidList() { return null; }

    public synchronized int getNumRows() { return rows.size(); }

    private String field(int row, int col) {
        String[] r = (String[]) rows.elementAt(row);
        return col < r.length ? r[col] : null;
    }

    public synchronized String getManagerHost(int row) { return field(row, 0); }

    public synchronized int getManagerPort(int row) {
        try { return Integer.parseInt(field(row, 1)); } catch (RuntimeException e) { return -1; }
    }

    public synchronized int getRowStatus(int row) {
        try { return Integer.parseInt(field(row, 2)); } catch (RuntimeException e) { return 1; }
    }

    private SnmpVar value(int col, int row) {
        return col == 1 ? new SnmpString(getManagerHost(row)) : new SnmpInt(col == 2 ? getManagerPort(row) : getRowStatus(row));
    }

    /** {column, row index} of an instance OID of this table, or null. */
    private int[] cell(int[] oid) {
        int n = forwardingTableOidRep.length;
        if (oid.length != n + 2 || !AgentUtil.isInSubTree(forwardingTableOidRep, oid)) return null;
        return oid[n] >= 1 && oid[n] <= 3 && oid[n + 1] >= 1 && oid[n + 1] <= rows.size() ? new int[] {oid[n], oid[n + 1] - 1} : null;
    }

    private SnmpOID instance(int col, int row) {
        int[] o = java.util.Arrays.copyOf(forwardingTableOidRep, forwardingTableOidRep.length + 2);
        o[o.length - 2] = col;
        o[o.length - 1] = row + 1;
        return new SnmpOID(o);
    }

    public synchronized void getRequest(VarBindRequestEvent e) throws AgentSnmpException {
        for (Object o : e.getVarBindList()) {
            SnmpVarBind vb = (SnmpVarBind) o;
            int[] c = cell(vb.getObjectID().toIntArray());
            if (c == null) throw new AgentSnmpException("No such instance", (byte) 0, (byte) -127);
            vb.setVariable(value(c[0], c[1]));
        }
    }

    public synchronized void getNextRequest(VarBindRequestEvent e) throws AgentSnmpException {
        for (Object o : e.getVarBindList()) {
            SnmpVarBind vb = (SnmpVarBind) o;
            int[] from = vb.getObjectID().toIntArray();
            SnmpOID next = null;
            for (int col = 1; col <= 3 && next == null; col++)
                for (int row = 0; row < rows.size() && next == null; row++)
                    if (AgentUtil.compareTo(instance(col, row).toIntArray(), from) > 0) next = instance(col, row);
            if (next == null) throw new AgentSnmpException("End of MIB view", (byte) 0, (byte) -126);
            int[] c = cell(next.toIntArray());
            vb.setObjectID(next);
            vb.setVariable(value(c[0], c[1]));
        }
    }

    public synchronized void setRequest(VarBindRequestEvent e) throws AgentSnmpException {
        for (Object o : e.getVarBindList()) {
            SnmpVarBind vb = (SnmpVarBind) o;
            int[] c = cell(vb.getObjectID().toIntArray());
            if (c == null) throw new AgentSnmpException("Not writable", (byte) 17);
            String[] r = (String[]) rows.elementAt(c[1]);
            if (r.length < 3) rows.setElementAt(r = java.util.Arrays.copyOf(r, 3), c[1]);
            // Column 3 just stores the written number; unlike RFC 2579 RowStatus, createAndGo (4)
            // and destroy (6) neither add nor remove a row here, and cell() admits only rows
            // already in the file.
            r[c[0] - 1] = vb.getVariable().toString();
        }
        try {
            if (file != null) file.write(rows);
        } catch (java.io.IOException ex) {
            AgentUtil.throwGenErr();
        }
    }
}
