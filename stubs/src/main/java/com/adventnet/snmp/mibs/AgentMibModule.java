/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.mibs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A MIB module loaded from a file. Reads the SMI subset a small module needs: IMPORTS, OBJECT
 * IDENTIFIER, MODULE-IDENTITY, OBJECT-IDENTITY and OBJECT-TYPE (SYNTAX, MAX-ACCESS/ACCESS); other
 * assignments are skipped.
 */
public class AgentMibModule {
    public Vector objImports = new Vector();
    private final String fileName;
    private final Vector nodes = new Vector();

    public AgentMibModule(String fileName) throws IOException {
        this.fileName = fileName;
        parse(tokens(new String(Files.readAllBytes(Paths.get(fileName)))));
        Hashtable byLabel = new Hashtable();
        for (Object o : nodes) byLabel.put(((MibNode) o).label, o);
        for (Object o : nodes) {
            MibNode n = (MibNode) o, p = (MibNode) byLabel.get(n.parent);
            // A node whose parent is imported from another module is never linked in this stub,
            // whereas the real library resolves parents across loaded modules.
            if (p == null) continue;
            int i = 0;
            while (i < p.children.size() && ((MibNode) p.children.elementAt(i)).subId < n.subId) i++;
            p.children.insertElementAt(n, i);
        }
    }

    public String getFileName() { return fileName; }

    public Vector getNodeList() { return nodes; }

    /** The tokens of the text with comments dropped and each quoted string as one token ("). */
    private static List<String> tokens(String text) {
        List<String> t = new ArrayList<>();
        Matcher m = Pattern.compile("\"[^\"]*\"|--[^\n]*|[{}(),;]|[^\\s{}(),;\"]+").matcher(text);
        while (m.find())
            if (!m.group().startsWith("--")) t.add(m.group().startsWith("\"") ? "\"" : m.group());
        return t;
    }

    private void parse(List<String> t) {
        for (int i = 0; i < t.size(); i++) {
            String s = t.get(i);
            if (s.equals("SEQUENCE") && i + 1 < t.size() && t.get(i + 1).equals("{")) {
                while (!t.get(i).equals("}")) i++;
            } else if (s.equals("IMPORTS")) {
                for (i++; i < t.size() && !t.get(i).equals(";"); i++)
                    if (t.get(i).equals("FROM")) objImports.addElement(new Imports(t.get(++i)));
            } else if (i + 1 < t.size() && Character.isLowerCase(s.charAt(0))
                    && (t.get(i + 1).equals("OBJECT") || t.get(i + 1).equals("OBJECT-TYPE")
                        || t.get(i + 1).equals("MODULE-IDENTITY") || t.get(i + 1).equals("OBJECT-IDENTITY"))) {
                AgentMibNode n = new AgentMibNode(s);
                for (i++; !t.get(i).equals("::="); i++) {
                    if (t.get(i).equals("SYNTAX")) {
                        String name = t.get(++i);
                        n.syntax = new LeafSyntax(name.equals("OCTET") || name.equals("OBJECT") || name.equals("SEQUENCE") ? name + " " + t.get(++i) : name);
                    } else if (t.get(i).equals("MAX-ACCESS") || t.get(i).equals("ACCESS")) {
                        String a = t.get(++i);
                        // Every access other than not-accessible and read-only, such as
                        // read-create, becomes READ_WRITE in this stub; the real node keeps these
                        // apart.
                        n.access = a.equals("not-accessible") ? MibNode.NOT_ACCESSIBLE : a.equals("read-only") ? MibNode.READ_ONLY : MibNode.READ_WRITE;
                    }
                }
                n.parent = t.get(i + 2);
                n.subId = Integer.parseInt(t.get(i + 3));
                i += 4;
                nodes.addElement(n);
            }
        }
    }
}
