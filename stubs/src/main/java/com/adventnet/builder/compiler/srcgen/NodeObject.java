/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.builder.compiler.srcgen;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;

/** Source fragments for one MIB object: its Java type, javadoc and SnmpVar conversion. */
public class NodeObject {
    /** Java type of the object's value: Integer, Long, String or byte[] (DateAndTime). */
    public static String getDataTypeString(MibNode node) {
        String s = node.getSyntax() == null ? "" : node.getSyntax().getName();
        if (s.equals("DateAndTime")) return "byte[]";
        if (s.equals("INTEGER") || s.equals("Integer32") || s.equals("RowStatus") || s.equals("TruthValue")) return "Integer";
        if (s.equals("Counter32") || s.equals("Counter64") || s.equals("Gauge32") || s.equals("Unsigned32")
            || s.equals("TimeTicks") || s.equals("Counter") || s.equals("Gauge")) return "Long";
        return "String";
    }

    public static String prependJavaDoc(String label, byte command) {
        return "  /**\n   * " + (command == (byte) 0xa3 ? "Sets" : "Gets") + " the value of " + label + ".\n   */\n";
    }

    /** Checks the SnmpVar of a SET and converts it into the local labelStr (labelArr for DateAndTime). */
    public static String getValidation(MibNode node, LeafSyntax syntax) {
        String type = getDataTypeString(node), label = node.getLabel();
        if (type.equals("byte[]"))
            return "\tif(!(var instanceof SnmpString)) AgentUtil.throwBadValue(\"" + label + "\");\n"
                + "\tbyte[] " + label + "Arr = ((String)var.getVarObject()).getBytes();\n";
        if (type.equals("String")) return "\tString " + label + "Str = var.toString();\n";
        return "\tif(!(var.getVarObject() instanceof " + type + ")) AgentUtil.throwBadValue(\"" + label + "\");\n"
            + "\t" + type + " " + label + "Str = (" + type + ")var.getVarObject();\n";
    }

    /** A GET returns the field as it is; nothing to check. */
    public static String getValidationForGet(MibNode node, LeafSyntax syntax) { return ""; }

    /** Marks where user code may begin, end, or be kept when sources are generated again. */
    public static String getStartCommentString(String name) { return "//<Begin_" + name + ">\n"; }

    public static String getEndCommentString(String name) { return "//<End_" + name + ">\n"; }

    public static String getCommentString(String name) { return ""; }
}
