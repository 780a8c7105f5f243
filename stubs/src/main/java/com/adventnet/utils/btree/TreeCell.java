/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.utils.btree;

/** A node of the registration tree, known by its last sub-identifier. */
public class TreeCell {
    protected int subId;

    public TreeCell(int subId) { this.subId = subId; }

    public int getSubId() { return subId; }
}
