/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.btree.TreeCell;

/** The registration node of one listener holder; the next cell is the next registered OID. */
public class AgentNode extends TreeCell {
    final VarBindRequestListenerHolder holder;

    AgentNode(VarBindRequestListenerHolder holder) {
        super(holder.getIntOID().length == 0 ? 0 : holder.getIntOID()[holder.getIntOID().length - 1]);
        this.holder = holder;
    }

    public TreeCell getNextCell() {
        VarBindRequestListenerHolder h = holder.manager.next(holder);
        return h == null ? null : h.getRequestCell();
    }

    public String toString() { return holder.getOID(); }
}
