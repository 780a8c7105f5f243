/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {
    private static final String[] ERRORS = {"noError", "tooBig", "noSuchName", "badValue", "readOnly",
        "genErr", "noAccess", "wrongType", "wrongLength", "wrongEncoding", "wrongValue", "noCreation",
        "inconsistentValue", "resourceUnavailable", "commitFailed", "undoFailed", "authorizationError",
        "notWritable", "inconsistentName"};

    public SnmpException(String message) { super(message); }

    public static String exceptionString(byte errstat) {
        return errstat >= 0 && errstat < ERRORS.length ? ERRORS[errstat] : "error " + errstat;
    }
}
