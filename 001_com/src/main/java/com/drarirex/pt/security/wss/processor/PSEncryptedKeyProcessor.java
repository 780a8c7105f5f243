package com.drarirex.pt.security.wss.processor;

import java.util.Vector;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;

import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.processor.EncryptedKeyProcessor;
import org.w3c.dom.Element;

/**
 * Decrypts an EncryptedKey with the private key whose password the receiver handler supplies in
 * PSProcessorInfo (when no CallbackHandler is given) and records that the message was encrypted.
 */
public class PSEncryptedKeyProcessor extends EncryptedKeyProcessor implements PSProcessor {

    public void handleToken(Element elem, Crypto crypto, Crypto decCrypto, CallbackHandler cb,
            WSDocInfo wsDocInfo, Vector returnResults, WSSConfig wsc, final PSProcessorInfo psPrcsInfo)
            throws WSSecurityException {
        if (cb == null && psPrcsInfo.getDecryptCB() != null) {
            cb = new CallbackHandler() {
                public void handle(Callback[] callbacks) {
                    for (Callback c : callbacks) {
                        ((WSPasswordCallback) c).setPassword(psPrcsInfo.getDecryptCB().getPassword());
                    }
                }
            };
        }
        super.handleToken(elem, crypto, decCrypto, cb, wsDocInfo, returnResults, wsc);
        psPrcsInfo.setIsEncryptedWSS(true);
    }
}
