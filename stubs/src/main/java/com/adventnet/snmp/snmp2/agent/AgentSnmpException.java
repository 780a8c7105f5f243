/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

/** A failed variable: errstat is the SNMP error status, errvalue a v2 exception (-128, -127, -126) or 0. */
public class AgentSnmpException extends Exception {
    public byte errstat;
    public byte errvalue;

    public AgentSnmpException() { super("SNMP error"); }
    public AgentSnmpException(String message) { super(message); }
    public AgentSnmpException(String message, byte errstat) { super(message); this.errstat = errstat; }
    public AgentSnmpException(String message, byte errstat, byte errvalue) { this(message, errstat); this.errvalue = errvalue; }

    public byte getErrstat() { return errstat; }
    public void setErrstat(byte errstat) { this.errstat = errstat; }

    public String toTagString() { return getMessage() + " errstat=" + errstat + " errvalue=" + errvalue; }
}
