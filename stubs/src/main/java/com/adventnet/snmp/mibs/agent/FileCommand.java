/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs.agent;

/** A node served from a data file. */
public class FileCommand {
    private final String fileName;

    public FileCommand(String fileName) { this.fileName = fileName; }

    public String getFileName() { return fileName; }
}
