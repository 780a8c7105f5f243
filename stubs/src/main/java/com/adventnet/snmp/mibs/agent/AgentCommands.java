/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs.agent;

import java.util.Hashtable;

/** The commands of a node, by kind ("FILE-COMMAND", "CLASS-COMMAND"). */
public class AgentCommands {
    private final Hashtable commandTable = new Hashtable();

    public Hashtable getCommandTable() { return commandTable; }
}
