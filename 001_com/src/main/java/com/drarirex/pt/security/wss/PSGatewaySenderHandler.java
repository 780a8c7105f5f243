package com.drarirex.pt.security.wss;

import java.util.HashMap;
import java.util.Map;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.server.AxisServer;

/**
 * Secures an outbound SOAP message as the remote node's WSSConfigInfo asks: runs PSDoAllSender
 * over the message with the node's crypto files, key identifiers and parts as handler options.
 */
public class PSGatewaySenderHandler
{
    public String invoke(PSGatewayMessageContext ctx, boolean isRequest) throws Exception
    {
        RemoteNode node = (RemoteNode) ctx.getProperty(PSDoAllHandler.REMOTE_NODE);
        MessageContext mc = new MessageContext(new AxisServer());
        mc.setCurrentMessage(new Message(ctx.getSOAPMessageString()));
        mc.setUsername(ctx.getUsername());
        mc.setPassword(ctx.getPassword());
        mc.setProperty(PSDoAllHandler.REMOTE_NODE, node);
        Map<String, Object> opts = new HashMap<>();
        opts.put("isResponse", String.valueOf(!isRequest));
        opts.put("passwordType", "PasswordText");
        if (node != null) {
            opts.put("signaturePropFile", node.getSignaturePropFile());
            opts.put("encryptionPropFile", node.getEncryptionPropFile());
            opts.put("encryptionUser", node.getCertAlias());
            opts.put("signatureKeyIdentifier", node.getSignatureKeyIdentifier());
            opts.put("encryptionKeyIdentifier", node.getEncryptionKeyIdentifier());
            boolean saml = node.getTokenType() != null && node.getTokenType().toUpperCase().startsWith("ST");
            if (node.isEncrypted()) {
                opts.put("encryptionParts", saml ? node.getSAMLEncryptionParts() : node.getEncryptionParts());
            }
            opts.put("encryptionKeyTransportAlgorithm", node.getEncryptionKeyTransportAlgorithm());
            if (!saml) {
                opts.put("signatureParts", node.getUsernameSignaturePart());
            }
            opts.put("samlPropFile", node.getSAMLPropFile());
            // A WSS 1.1 response signs and encrypts with the request's symmetric key, not a certificate.
            if (!isRequest && node instanceof WSSConfigInfo && ((WSSConfigInfo) node).isWSS11ResponseEnabled()) {
                opts.put("signatureAlgorithm", ((WSSConfigInfo) node).getSignatureAlgorithmHMACSHA1());
                opts.put("encryptSymmetricEncryptionKey", "false");
            }
        }
        Object localAlias = ctx.getProperty("LocalCertAlias");
        if (localAlias != null) {
            opts.put("signatureUser", localAlias);
            opts.put("samlIssuerSignUser", localAlias);
        }
        if (ctx.getUsername() != null) {
            opts.put("samlSubjectName", ctx.getUsername());
        }
        PSDoAllSender sender = new PSDoAllSender();
        sender.setOptions(opts);
        sender.invoke(mc);
        String result = mc.getCurrentMessage().getSOAPPartAsString();
        ctx.setSOAPMessageString(result);
        return result;
    }
}
