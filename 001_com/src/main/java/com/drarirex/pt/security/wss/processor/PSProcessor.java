/*
 * Defines the contract for token processors that, besides WSS4J's Processor duties, record what
 * they learn from a token in a shared PSProcessorInfo.
 */
package com.drarirex.pt.security.wss.processor;

import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;

import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.processor.Processor;
import org.w3c.dom.Element;

public interface PSProcessor extends Processor {

    /**
     * Like Processor's handleToken, but with psPrcsInfo added; implementations fill it with the
     * user, password and token-type flags for later steps.
     */
    public void handleToken(
        Element token,
        Crypto crypto,
        Crypto decCrypt,
        CallbackHandler cb,
        WSDocInfo wsDocInfo,
        Vector returnResults,
        WSSConfig wsc,
		PSProcessorInfo psPrcsInfo)
        throws WSSecurityException;

    /**
     * @return the id of the token handled by this processor
     */
    public String getId();

}
