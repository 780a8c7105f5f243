/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.builder.compiler.srcgen;

import com.adventnet.snmp.mibs.MibNode;

/** Source fragments shared by the generated classes of a group. */
public class NodeObjectGroup {
    private static String lastDefault = "";

    public static String getHeader() { return "/* Generated from the MIB; fill in the processing where marked. */"; }

    public static String getImports(String packageName) {
        return (packageName == null ? "" : "package " + packageName + ";\n\n")
            + "import com.adventnet.snmp.snmp2.*;\nimport com.adventnet.snmp.snmp2.agent.*;";
    }

    public static String getMainRef(boolean table) { return "  protected Object agentRef = null;\n"; }

    /** "Type label" and, if initialised, " = default"; remembers the default for the table file. */
    public static String getDefaultInitialiser(MibNode node, boolean initialise) {
        String type = NodeObject.getDataTypeString(node);
        lastDefault = type.equals("Integer") ? "0" : type.equals("Long") ? "0" : type.equals("byte[]") ? "0" : "-";
        String value = type.equals("Integer") ? "Integer.valueOf(0)" : type.equals("Long") ? "Long.valueOf(0)"
            : type.equals("byte[]") ? "new byte[8]" : "\"\"";
        return type + " " + node.getLabel() + (initialise ? " = " + value : "");
    }

    /** The default of the last initialised column, as a field of the table's default row. */
    public static String getDefFileToVBuffString() { return lastDefault + " "; }

    public static String getDestinationDir() { return "."; }
}
