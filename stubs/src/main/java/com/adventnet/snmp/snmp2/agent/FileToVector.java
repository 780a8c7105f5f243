/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import java.io.*;
import java.util.StringTokenizer;
import java.util.Vector;

/** Keeps a table in a text file, one row a line, fields separated by blanks; # starts a comment. */
public class FileToVector {
    private final String name;
    private final String fileName;
    private Object requestHandler;

    public FileToVector(String name, String fileName) { this.name = name; this.fileName = fileName; }

    public void setForwardingTableRequestHandler(Object handler) { requestHandler = handler; }

    /** The rows of the file, each a String[]; empty if there is no file. */
    Vector read() {
        Vector rows = new Vector();
        try (BufferedReader r = new BufferedReader(new FileReader(fileName))) {
            for (String line; (line = r.readLine()) != null; ) {
                StringTokenizer st = new StringTokenizer(line);
                if (!st.hasMoreTokens() || line.trim().startsWith("#")) continue;
                String[] row = new String[st.countTokens()];
                for (int i = 0; i < row.length; i++) row[i] = st.nextToken();
                rows.addElement(row);
            }
        } catch (IOException e) {
            // no file yet: an empty table
        }
        return rows;
    }

    void write(Vector rows) throws IOException {
        try (PrintWriter w = new PrintWriter(new FileWriter(fileName))) {
            w.println("# " + name);
            for (Object o : rows) w.println(String.join("\t", (String[]) o));
        }
    }
}
