/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;
import java.util.Vector;

/** A trap request; unset fields fall back to the trap service settings. */
public class TrapRequestEvent extends EventObject {
    private long timeTicks;

    public TrapRequestEvent(Object source) { super(source); }

    public boolean getSubAgent() { return false; }
    public int getSourceForTrapInfo() { return 0; }
    public Vector getVarBinds() { return null; }
    public String getEnterpriseOID() { return null; }
    public int getTrapIndex() { return 0; }
    public long getTimeTicks() { return timeTicks; }
    public void setTimeTicks(long timeTicks) { this.timeTicks = timeTicks; }
}
