/*
 * Holds a keystore path and password as named init parameters for the PSHttp keystore interface,
 * looked up by name.
 */
package com.drarirex.pt.sendmaster847.http;

import java.util.Enumeration;
import java.util.Properties;

import psft.pt8.pshttp.PSKeyStoreConfig;

public class SendMasterKeyStoreConfig implements PSKeyStoreConfig {

    /**
     * Keys for the two constructor arguments; getInitParameter matches only these exact strings.
     */
    private final String KEYSTORE_PATH_PARM = "secureFileKeystorePath";
    private final String KEYSTORE_PWD_PARM = "secureFileKeystorePasswd";
    private Properties properties;

    /**
     * Properties rejects nulls, so a null path or password throws NullPointerException.
     */
    public SendMasterKeyStoreConfig(String keyStorePath, String keyStorePassword) {
        properties = new Properties();
        properties.setProperty(KEYSTORE_PATH_PARM, keyStorePath);
        properties.setProperty(KEYSTORE_PWD_PARM, keyStorePassword);
    }

    public String getInitParameter(String name) {
        return properties.getProperty(name);
    }

    public Enumeration getInitParameterNames() {
        return properties.keys();
    }


}
