/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/** PDU copies, OID comparison and the exceptions that the request listeners throw. */
public class AgentUtil {
    /** Error status marking a request that timed out; no response is sent for it. */
    public static final byte SNMP_REQUEST_TIMEOUT = 100;

    public AgentUtil(SnmpAPI api, PropertyRegistrationListener agent) {}

    public static SnmpPDU copyPDUWoVarBinds(SnmpPDU pdu) {
        SnmpPDU p = new SnmpPDU();
        p.setVersion(pdu.getVersion());
        p.setCommand(pdu.getCommand());
        p.setCommunity(pdu.getCommunity());
        p.setReqid(pdu.getReqid());
        p.setErrstat(pdu.getErrstat());
        p.setErrindex(pdu.getErrindex());
        p.setAddress(pdu.getAddress());
        p.setRemotePort(pdu.getRemotePort());
        p.setData(pdu.getData());
        return p;
    }

    /** A copy with copies of the varbinds. */
    public static SnmpPDU copyPDUWdVarbind(SnmpPDU pdu) {
        SnmpPDU p = copyPDUWoVarBinds(pdu);
        for (int i = 0; i < pdu.getVariableBindings().size(); i++) {
            SnmpVarBind vb = pdu.getVariableBinding(i);
            p.addVariableBinding(new SnmpVarBind(vb.getObjectID(), vb.getVariable()));
        }
        return p;
    }

    public static SnmpPDU copyPDU(SnmpPDU pdu) { return copyPDUWdVarbind(pdu); }

    /** -1, 0 or 1 as a is before, equal to or after b in lexicographic OID order. */
    public static int compareTo(int[] a, int[] b) {
        for (int i = 0; i < a.length && i < b.length; i++)
            if (a[i] != b[i]) return Integer.compareUnsigned(a[i], b[i]) < 0 ? -1 : 1;
        return Integer.signum(a.length - b.length);
    }

    /** True if oid is root or lies below it. */
    public static boolean isInSubTree(int[] root, int[] oid) {
        if (oid.length < root.length) return false;
        for (int i = 0; i < root.length; i++) if (root[i] != oid[i]) return false;
        return true;
    }

    public static String printOctets(byte[] data, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(String.format("%02x", data[i])).append((i % 16 == 15) ? "\n" : " ");
        return sb.toString();
    }

    public static String stringFirstCharToUpper(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static void throwGenErr() throws AgentSnmpException { throw new AgentSnmpException("General Error", (byte) 5); }

    public static void throwGenErr(int version) throws AgentSnmpException { throwGenErr(); }

    public static void throwBadValue(String message) throws AgentSnmpException { throw new AgentSnmpException(message, (byte) 3); }

    public static void throwEndOfMibView(int version) throws AgentSnmpException {
        throw new AgentSnmpException("End of MIB view", (byte) 0, (byte) -126);
    }

    /** A masked variable is treated as absent. */
    public static void throwMaskErr() throws AgentSnmpException {
        throw new AgentSnmpException("No such object", (byte) 0, (byte) -128);
    }
}
