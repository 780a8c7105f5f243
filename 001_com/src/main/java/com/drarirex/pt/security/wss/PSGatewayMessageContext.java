package com.drarirex.pt.security.wss;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * What the gateway hands the WS-Security handlers and gets back from them: the SOAP message, the
 * user it carries, named properties, and what the receiver found in the security header.
 */
public class PSGatewayMessageContext
{
    private String soapMessage;
    private String username;
    private String password;
    private final Map<String, Object> properties = new HashMap<>();
    private Vector wsHandlerResult;
    private String samlCertAlias = "";
    private String issuerName = "";
    private String nameQualifier = "";
    private String samlName = "";
    private byte[] sigBytes;
    private byte[] signedData;
    private String tokenType = "";
    private String requestAliasName = "";
    private boolean tokenEncrypted;
    private boolean tokenSigned;
    private String keyWSS11 = "";

    public String getSOAPMessageString() { return soapMessage; }
    public void setSOAPMessageString(String s) { soapMessage = s; }
    public String getUsername() { return username; }
    public void setUsername(String s) { username = s; }
    public String getPassword() { return password; }
    public void setPassword(String s) { password = s; }
    public Object getProperty(String name) { return properties.get(name); }
    public void setProperty(String name, Object value) { properties.put(name, value); }
    public Vector getWSHandlerResult() { return wsHandlerResult; }
    public void setWSHandlerResult(Vector v) { wsHandlerResult = v; }
    public String getSAMLCertAlias() { return samlCertAlias; }
    public void setSAMLCertAlias(String s) { samlCertAlias = s; }
    public String getIssuerName() { return issuerName; }
    public void setIssuerName(String s) { issuerName = s; }
    public String getNameQualifier() { return nameQualifier; }
    public void setNameQualifier(String s) { nameQualifier = s; }
    public String getSamlName() { return samlName; }
    public void setSamlName(String s) { samlName = s; }
    public byte[] getSigBytes() { return sigBytes; }
    public void setSigBytes(byte[] b) { sigBytes = b; }
    public byte[] getSignedData() { return signedData; }
    public void setSignedData(byte[] b) { signedData = b; }
    public String getTokenType() { return tokenType; }
    public void setTokenType(String s) { tokenType = s; }
    public String getRequestAliasName() { return requestAliasName; }
    public void setRequestAliasName(String s) { requestAliasName = s; }
    public boolean getTokenEncrypted() { return tokenEncrypted; }
    public void setTokenEncrypted(boolean b) { tokenEncrypted = b; }
    public boolean getTokenSigned() { return tokenSigned; }
    public void setTokenSigned(boolean b) { tokenSigned = b; }
    public String getKeyWSS11() { return keyWSS11; }
    public void setKeyWSS11(String s) { keyWSS11 = s; }
}
