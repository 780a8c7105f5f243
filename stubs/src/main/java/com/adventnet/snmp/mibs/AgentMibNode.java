/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.AgentCommands;

/** A MIB node with the agent commands (FILE-COMMAND, CLASS-COMMAND) that serve it. */
public class AgentMibNode extends MibNode {
    private final AgentCommands commands = new AgentCommands();

    AgentMibNode(String label) { super(label); }

    public AgentCommands getCommands() { return commands; }
}
