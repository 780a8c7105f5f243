/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs;

/** A module named in the IMPORTS clause. */
public class Imports {
    private final String moduleName;

    Imports(String moduleName) { this.moduleName = moduleName; }

    public String getModuleName() { return moduleName; }
}
