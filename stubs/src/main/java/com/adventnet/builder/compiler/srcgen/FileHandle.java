/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.builder.compiler.srcgen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** An earlier generated source; incremental generation adds to it only what it lacks. */
public class FileHandle {
    private final StringBuffer source;

    public FileHandle(String fileName) throws IOException { source = new StringBuffer(new String(Files.readAllBytes(Paths.get(fileName)))); }

    private StringBuffer beforeLastBrace(String code) {
        int i = source.lastIndexOf("}");
        source.insert(i < 0 ? source.length() : i, code);
        return source;
    }

    public StringBuffer checkForPackage(String packageName) {
        if (packageName != null && source.indexOf("package " + packageName + ";") < 0) source.insert(0, "package " + packageName + ";\n\n");
        return source;
    }

    public StringBuffer checkWhetherNodeDefined(String declaration, String name) {
        if (source.indexOf(" " + name + " ") < 0 && source.indexOf(" " + name + ";") < 0) {
            int i = source.indexOf("{");
            source.insert(i + 1, "\n" + declaration + "\n");
        }
        return source;
    }

    public StringBuffer checkBufferForChange(String functionName, String variable, String code, boolean sync) {
        return source.indexOf(" " + functionName + "(") < 0 ? beforeLastBrace(code) : source;
    }

    public StringBuffer checkCountForChange(String name, StringBuffer code, int count) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + " = \\d+").matcher(source);
        if (m.find()) source.replace(m.start(), m.end(), name + " = " + count);
        else beforeLastBrace(code.toString());
        return source;
    }
}
