/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/** A failed varbind: the exception and the index of the varbind (in the list it was reported on). */
public class VarBindAndFailure {
    final AgentSnmpException ex;
    final int index;

    public VarBindAndFailure(AgentSnmpException ex, int index) { this.ex = ex; this.index = index; }

    /** The error status; a v2 exception counts as noSuchName (2), no status as genErr (5). */
    public int getErrstat() { return ex.errstat != 0 ? ex.errstat : ex.errvalue != 0 ? 2 : 5; }

    public int getErrindex() { return index; }

    public byte getErrvalue() { return ex.errvalue; }

    public void fillVarBindIndex(SnmpVarBind vb, int unused) { vb.setVariable(new SnmpNull(ex.errvalue)); }
}
