package com.drarirex.pt.security.wss.processor;

import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;

import org.apache.ws.security.WSDocInfo;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.processor.SignatureProcessor;
import org.apache.ws.security.util.Base64;
import org.w3c.dom.Element;

/**
 * Verifies a Signature and records in PSProcessorInfo that the message was signed, its signature
 * value and the key-store alias of the signer's certificate.
 */
public class PSSignatureProcessor extends SignatureProcessor implements PSProcessor {

    public void handleToken(Element elem, Crypto crypto, Crypto decCrypto, CallbackHandler cb,
            WSDocInfo wsDocInfo, Vector returnResults, WSSConfig wsc, PSProcessorInfo psPrcsInfo)
            throws WSSecurityException {
        super.handleToken(elem, crypto, decCrypto, cb, wsDocInfo, returnResults, wsc);
        WSSecurityEngineResult result = (WSSecurityEngineResult) returnResults.get(0);
        psPrcsInfo.setIsSignedWSS(true);
        psPrcsInfo.setSigBytes(result.getSignatureValue());
        X509Certificate cert = result.getCertificate();
        if (cert != null && crypto != null) {
            psPrcsInfo.setCertAlias(crypto.getAliasForX509Cert(cert));
        }
        // A WSS 1.1 signature is made with the request's encrypted key; the response reuses that key.
        byte[] key = (byte[]) result.get(WSSecurityEngineResult.TAG_DECRYPTED_KEY);
        if (key != null) {
            psPrcsInfo.setSymmKeyWSS11(Base64.encode(key));
        }
    }
}
