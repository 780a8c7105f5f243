/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

/** Asks the request handler to add ("add", null), replace ("modify") or drop ("remove") the source as listener for an OID. */
public class RegistrationEvent extends EventObject {
    private final String oid;
    private final int[] subidList;
    private String status;

    public RegistrationEvent(Object source, String oid, int[] subidList) { super(source); this.oid = oid; this.subidList = subidList; }

    public VarBindRequestListener getListener() { return (VarBindRequestListener) getSource(); }
    public String getOid() { return oid; }
    public int[] getSubidList() { return subidList; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
