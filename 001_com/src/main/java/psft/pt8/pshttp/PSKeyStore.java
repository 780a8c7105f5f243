/*
 * Loads a KeyStore and its password from the settings of a PSKeyStoreConfig. PSHttpFactory uses
 * getKeyStore for trust and, together with getPassword, to read a client key. Both getters return
 * null until init has run and found the settings.
 */
package psft.pt8.pshttp;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

/**
 * A key store for PSHttp's SSL connections. The default opens the file named by the
 * secureFileKeystorePath setting with the password in secureFileKeystorePasswd (encoded by
 * PSCipher, or plain); without a path it holds no keys.
 */
public class PSKeyStore
{
    public static final String PATH = "secureFileKeystorePath";
    public static final String PASSWORD = "secureFileKeystorePasswd";

    protected KeyStore keyStore;
    protected char[] password;

    public void init(PSKeyStoreConfig config) throws Exception
    {
        String path = config.getInitParameter(PATH);
        String pwd = config.getInitParameter(PASSWORD);
        if (pwd != null) {
            // A value that PSCipher cannot decode is kept as given, so the setting may hold either
            // the encoded or the plain password.
            try {
                pwd = PSCipher.decodePassword(pwd);
            } catch (Exception plain) {
                // the password was given in clear
            }
            password = pwd.toCharArray();
        }
        // The password is kept even when no path is set, in which case no store is loaded.
        if (path == null || path.trim().length() == 0) {
            return;
        }
        // The suffix check is case-insensitive, so "keys.P12" is opened as PKCS12; any other name
        // uses the platform's default type.
        keyStore = KeyStore.getInstance(path.toLowerCase().endsWith(".p12") ? "PKCS12" : KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(path.trim())) {
            keyStore.load(in, password);
        }
    }

    public KeyStore getKeyStore()
    {
        return keyStore;
    }

    public char[] getPassword()
    {
        return password;
    }
}
