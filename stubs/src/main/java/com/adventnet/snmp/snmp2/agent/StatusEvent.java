/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class StatusEvent extends EventObject {
    private final String status;

    public StatusEvent(Object source, String status) { super(source); this.status = status; }

    public String toString() { return status; }
}
