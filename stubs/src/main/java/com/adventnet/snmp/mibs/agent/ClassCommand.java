/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs.agent;

/** A node served by a class. */
public class ClassCommand {
    private final String className;

    public ClassCommand(String className) { this.className = className; }

    public String getClassName() { return className; }
}
