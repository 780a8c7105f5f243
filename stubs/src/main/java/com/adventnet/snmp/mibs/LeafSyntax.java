/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs;

/** The SYNTAX of a MIB object, by its type name (e.g. Integer32, DisplayString, DateAndTime). */
public class LeafSyntax {
    private final String name;

    public LeafSyntax(String name) { this.name = name; }

    public String getName() { return name; }
}
