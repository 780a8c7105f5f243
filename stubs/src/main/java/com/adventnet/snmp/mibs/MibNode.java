/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs;

import java.util.Vector;

/** A node of a loaded MIB: label, syntax, access and children in sub-identifier order. */
public class MibNode {
    /** Access values: not-accessible is 0 and read-only 43690; the writable ones are other values. */
    static final int NOT_ACCESSIBLE = 0, READ_ONLY = 43690, READ_WRITE = 48059;
    final String label;
    String parent;
    int subId;
    LeafSyntax syntax;
    int access;
    final Vector children = new Vector();

    MibNode(String label) { this.label = label; }

    public String getLabel() { return label; }
    public LeafSyntax getSyntax() { return syntax; }
    public int getAccess() { return access; }
    public Vector getChildList() { return children; }
    public String toString() { return label; }
}
