/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVacm;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.util.Hashtable;
import java.util.Vector;

/** The state of one request while the handler processes it. */
public class AgentResource {
    public PropertyRegistrationListener agent;
    public SnmpPDU pdu;
    public SnmpPDU newPdu;
    public SnmpPDU copiedPdu;
    public SnmpVacm vacm;
    public boolean rollback;
    public boolean setFailed;
    public int errstat;
    public int errIndex;
    public int getbulkErrValue;
    public SnmpVarBind getbulkVarbind;
    public VarBindRequestListenerHolder prevHolder;
    public AgentNode prevNode;
    public AgentNode requestCell;
    public Vector originalOIDList = new Vector();
    public Hashtable multiVarBindListenerHolders = new Hashtable();
    public Vector varBindListenerHolders = new Vector();

    public AgentResource(PropertyRegistrationListener agent, SnmpPDU pdu) {
        this.agent = agent;
        this.pdu = pdu;
        vacm = agent.getSnmpVacm();
    }
}
