package com.drarirex.pt.security.wss;

/**
 * The WS-Security settings of the remote node a message goes to or comes from: token type,
 * signing and encryption choices and the crypto property files. Handed to the WS-Security
 * handlers under the message property "com.drarirex.pt.security.wss.RemoteNode".
 */
public interface RemoteNode
{
    void setTokenType(String sTokenType);

    void getWSSInfo();

    String getTokenType();

    boolean isEncrypted();

    boolean isSigned();

    boolean isWSS11RequestEnabled();

    boolean isAuthenticated();

    void setAuthenticated(boolean auth);

    String getCertAlias();

    String getEncryptionPropFile();

    String getSignaturePropFile();

    String getSignatureKeyIdentifier();

    String getEncryptionKeyIdentifier();

    String getEncryptionParts();

    String getEncryptionKeyTransportAlgorithm();

    String getUsernameSignaturePart();

    String getSAMLEncryptionParts();

    String getSAMLSignatureKeyIdentifier();

    String getSAMLPropFile();
}
