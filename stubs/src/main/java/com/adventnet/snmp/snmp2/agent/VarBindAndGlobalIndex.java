/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.btree.TreeCell;

/** A varbind handed to a holder, with its position in the request PDU. */
public class VarBindAndGlobalIndex {
    public SnmpVarBind varbind;
    public int globalIndex;
    public TreeCell node;

    public VarBindAndGlobalIndex(SnmpVarBind varbind, TreeCell node, int globalIndex) {
        this.varbind = varbind;
        this.node = node;
        this.globalIndex = globalIndex;
    }
}
