/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Vector;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.*;

/** An SNMP v1/v2c message: header fields, PDU fields and varbinds; BER coding is done by SNMP4J. */
public class SnmpPDU {
    private int version = -1;
    private byte command;
    private String community;
    private int reqid;
    private int errstat;
    private int errindex;
    private Vector varbinds = new Vector();
    private InetAddress address;
    private int remotePort;
    private byte[] data;
    private Object msg;
    private SnmpOID enterprise;
    private InetAddress agentAddress;
    private int trapType;
    private int specificType;
    private long upTime;

    public int getVersion() { return version < 0 ? 0 : version; }
    public void setVersion(int version) { this.version = version; }
    public byte getCommand() { return command; }
    public void setCommand(byte command) { this.command = command; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public int getReqid() { return reqid; }
    public void setReqid(int reqid) { this.reqid = reqid; }
    public int getErrstat() { return errstat; }
    public void setErrstat(int errstat) { this.errstat = errstat; }
    public int getErrindex() { return errindex; }
    public void setErrindex(int errindex) { this.errindex = errindex; }
    public InetAddress getAddress() { return address; }
    public void setAddress(InetAddress address) { this.address = address; }
    public int getRemotePort() { return remotePort; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    /** The BER octets last received or sent as this PDU. */
    public byte[] getData() { return data == null ? new byte[0] : data; }
    public void setData(byte[] data) { this.data = data; }
    public Object getMsg() { return msg; }
    public void setEnterprise(SnmpOID enterprise) { this.enterprise = enterprise; }
    public void setAgentAddress(InetAddress agentAddress) { this.agentAddress = agentAddress; }
    public void setTrapType(int trapType) { this.trapType = trapType; }
    public void setSpecificType(int specificType) { this.specificType = specificType; }
    public void setUpTime(long upTime) { this.upTime = upTime; }

    public Vector getVariableBindings() { return varbinds; }
    public void addVariableBinding(SnmpVarBind vb) { varbinds.addElement(vb); }
    public SnmpVarBind getVariableBinding(int i) { return i < varbinds.size() ? (SnmpVarBind) varbinds.elementAt(i) : null; }
    public void removeVariableBinding(int i) { varbinds.removeElementAt(i); }

    public void printVarBinds() {
        if (SnmpAPI.debug)
            for (int i = 0; i < varbinds.size(); i++) System.out.println(varbinds.elementAt(i));
    }

    /** Encodes the whole message with the given version and community. */
    byte[] encode(int ver, String comm) throws IOException {
        PDU p;
        if (command == (byte) 0xA4) {
            PDUv1 t = new PDUv1();
            t.setEnterprise(new OID(enterprise == null ? new int[0] : enterprise.toIntArray()));
            t.setAgentAddress(new IpAddress(agentAddress == null ? InetAddress.getLoopbackAddress() : agentAddress));
            t.setGenericTrap(trapType);
            t.setSpecificTrap(specificType);
            t.setTimestamp(upTime);
            p = t;
        } else {
            p = ver == 0 ? new PDUv1() : new PDU();
            p.setRequestID(new Integer32(reqid));
            p.setErrorStatus(errstat);
            p.setErrorIndex(errindex);
        }
        p.setType(command);
        for (int i = 0; i < varbinds.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind) varbinds.elementAt(i);
            p.add(new VariableBinding(new OID(vb.getObjectID().toIntArray()), vb.getVariable().toVariable()));
        }
        Integer32 v = new Integer32(ver);
        OctetString c = new OctetString(comm == null ? "" : comm);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BER.encodeHeader(out, BER.SEQUENCE, v.getBERLength() + c.getBERLength() + p.getBERLength());
        v.encodeBER(out);
        c.encodeBER(out);
        p.encodeBER(out);
        data = out.toByteArray();
        return data;
    }

    /** Decodes a received v1/v2c message. */
    static SnmpPDU decode(byte[] buf) throws IOException {
        BERInputStream in = new BERInputStream(ByteBuffer.wrap(buf));
        BER.decodeHeader(in, new BER.MutableByte());
        Integer32 v = new Integer32();
        v.decodeBER(in);
        // Only v1 and v2c are decoded in this stub, so a v3 message raises IOException and the
        // session's receive loop drops it; the real toolkit decodes v3 messages.
        if (v.getValue() > 1) throw new IOException("Unsupported SNMP version " + v.getValue());
        OctetString c = new OctetString();
        c.decodeBER(in);
        PDU p = v.getValue() == 0 ? new PDUv1() : new PDU();
        p.decodeBER(in);
        SnmpPDU pdu = new SnmpPDU();
        pdu.version = v.getValue();
        pdu.community = c.toString();
        pdu.command = (byte) p.getType();
        if (p instanceof PDUv1 && p.getType() == PDU.V1TRAP) {
            PDUv1 t = (PDUv1) p;
            pdu.enterprise = new SnmpOID(t.getEnterprise().getValue());
            pdu.agentAddress = t.getAgentAddress().getInetAddress();
            pdu.trapType = t.getGenericTrap();
            pdu.specificType = t.getSpecificTrap();
            pdu.upTime = t.getTimestamp();
        } else {
            pdu.reqid = p.getRequestID().getValue();
            pdu.errstat = p.getErrorStatus();
            pdu.errindex = p.getErrorIndex();
        }
        for (VariableBinding vb : p.getVariableBindings())
            pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(vb.getOid().getValue()), SnmpVar.fromVariable(vb.getVariable())));
        pdu.data = buf;
        pdu.msg = buf;
        return pdu;
    }
}
