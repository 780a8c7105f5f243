/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

public class RowCreationException extends Exception {
    public RowCreationException(String message) { super(message); }
}
