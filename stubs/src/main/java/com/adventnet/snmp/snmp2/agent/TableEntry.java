/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

/** A row of a table: its instance OID, the index part that follows the column's OID. */
public interface TableEntry {
    int[] getInstanceOID();

    void setInstanceOID(int[] instanceOID);

    /** The instance OID encoded from the row's index values. */
    int[] computeInstanceOID();
}
