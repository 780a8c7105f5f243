package com.drarirex.pt.security.wss;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import com.drarirex.pt.security.wss.processor.PSProcessorInfo;
import com.drarirex.pt.security.wss.util.PSSecurityUtil;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.server.AxisServer;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.apache.ws.security.handler.WSHandlerResult;
import org.opensaml.SAMLAssertion;
import org.opensaml.SAMLNameIdentifier;
import org.opensaml.SAMLSubjectStatement;

/**
 * Checks and removes the WS-Security header of an inbound SOAP message: the actions to check are
 * the tokens the header holds; PSDoAllReceiverPortal verifies them, and the user of the
 * UsernameToken or the subject of the SAML assertion, and the message without its header, go back
 * in the context.
 */
public class PSGatewayReceiverHandler
{
    private static final String WSSE_NS =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    public PSGatewayMessageContext invoke(PSGatewayMessageContext ctx) throws Exception
    {
        MessageContext mc = new MessageContext(new AxisServer());
        Message msg = new Message(ctx.getSOAPMessageString());
        msg.setMessageType(Message.REQUEST);
        mc.setCurrentMessage(msg);
        SOAPHeaderElement sec = msg.getSOAPEnvelope().getHeaderByName(WSSE_NS, "Security");
        if (sec == null) {
            return ctx;
        }
        String action = PSSecurityUtil.soapHeaderElement(sec, null);
        if (action == null) {
            throw new Exception("PSGatewayReceiverHandler: unsupported security header");
        }
        Map<String, Object> opts = new HashMap<>();
        opts.put("action", action);
        opts.put("signaturePropFile", "wss.properties");
        opts.put("decryptionPropFile", "wss.properties");
        PSDoAllReceiverPortal receiver = new PSDoAllReceiverPortal();
        receiver.setOptions(opts);
        receiver.invoke(mc);
        Vector results = (Vector) mc.getProperty("RECV_RESULTS");
        ctx.setWSHandlerResult(results);
        PSProcessorInfo info = (PSProcessorInfo) mc.getProperty(PSProcessorInfo.class.getName());
        ctx.setKeyWSS11(info.getSymmKeyWSS11());
        ctx.setTokenSigned(info.getIsSignedWSS());
        ctx.setTokenEncrypted(info.getIsEncryptedWSS());
        for (Object r : ((WSHandlerResult) results.get(0)).getResults()) {
            SAMLAssertion assertion = (SAMLAssertion) ((WSSecurityEngineResult) r).get(WSSecurityEngineResult.TAG_SAML_ASSERTION);
            if (assertion != null) {
                for (Iterator it = assertion.getStatements(); it.hasNext(); ) {
                    Object st = it.next();
                    if (st instanceof SAMLSubjectStatement) {
                        SAMLNameIdentifier id = ((SAMLSubjectStatement) st).getSubject().getNameIdentifier();
                        ctx.setUsername(id.getName());
                        ctx.setSamlName(id.getName());
                        ctx.setNameQualifier(id.getNameQualifier());
                    }
                }
                ctx.setIssuerName(assertion.getIssuer());
            }
            Object p = ((WSSecurityEngineResult) r).getPrincipal();
            if (p instanceof WSUsernameTokenPrincipal) {
                ctx.setUsername(((WSUsernameTokenPrincipal) p).getName());
                ctx.setPassword(((WSUsernameTokenPrincipal) p).getPassword());
            }
        }
        ctx.setSOAPMessageString(PSSecurityUtil.removeWSSHeader(
                mc.getCurrentMessage().getSOAPEnvelope().getAsDocument()));
        return ctx;
    }
}
