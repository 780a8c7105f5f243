/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class RecorderRegistrationEvent extends EventObject {
    public RecorderRegistrationEvent(ProxyPduListener source) { super(source); }

    public ProxyPduListener getProxyPduListener() { return (ProxyPduListener) getSource(); }
}
