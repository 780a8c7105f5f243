package com.drarirex.pt.security.wss.action;

import org.apache.ws.security.message.WSSecSignature;

/**
 * The SAML issuer's signature of the WSS 1.1 SAML action: an X.509 signature over the parts it is
 * given (the HMAC Signature element, by its id), built by wss4j's signature builder.
 */
public class PSWSSecSignEncSAML11 extends WSSecSignature {
}
