/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.utils.agent;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

/** Debug printing by level and OID string conversions. */
public class utils {
    public static int debugLevel = 0;
    private static boolean debug;

    public static void setDebug(boolean flag) { debug = flag; }
    public static void setDebugLevel(int level) { debugLevel = level; }

    private static void out(int level, Object msg) {
        if (debug && debugLevel >= level) System.err.println(msg);
    }

    public static void print(String msg) { System.out.print(msg); }
    public static void println(String msg) { System.out.println(msg); }

    public static void methodTrace(String msg) { out(3, msg); }
    public static void messageTrace(String msg) { out(3, msg); }
    public static void debugPrintLow(Object msg) { out(3, msg); }
    public static void debugPrintMedium(Object msg) { out(2, msg); }
    public static void debugPrintHigh(Object msg) { out(1, msg); }

    /** ".1.3.6" or "1.3.6" to {1,3,6}; null if a part is not a number. */
    public static int[] stringToIntArray(String oid) {
        StringTokenizer st = new StringTokenizer(oid.trim(), ".");
        int[] r = new int[st.countTokens()];
        try {
            for (int i = 0; i < r.length; i++) r[i] = (int) Long.parseLong(st.nextToken().trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return r;
    }

    /** {1,3,6} to ".1.3.6". */
    public static String intArrayToString(int[] oid) {
        StringBuilder sb = new StringBuilder();
        for (int i : oid) sb.append('.').append(i & 0xffffffffL);
        return sb.toString();
    }

    /** Throws if the file exists and lacks the asked permissions ("r" or "rw"). */
    public static void checkFilePerms(String name, String mode) throws IOException {
        File f = new File(name);
        if (f.exists() && (!f.canRead() || (mode.indexOf('w') >= 0 && !f.canWrite())))
            throw new IOException("No " + mode + " permission on " + name);
    }
}
