/*
 * Supplies PSHttp with a keystore path and password as named init parameters, held in a Properties
 * object filled once by the constructor and only read afterwards.
 */
package com.drarirex.pt.sendmaster.http;

import java.util.Enumeration;
import java.util.Properties;

import psft.pt8.pshttp.PSKeyStoreConfig;

public class SendMasterKeyStoreConfig implements PSKeyStoreConfig
{
    private final String KEYSTORE_PATH_PARM = "secureFileKeystorePath";
    private final String KEYSTORE_PWD_PARM = "secureFileKeystorePasswd";
    
    private Properties properties = new Properties();
    
    /**
     * Both arguments must be non-null, because Properties rejects null values.
     */
    public SendMasterKeyStoreConfig(String keyStorePath, String keyStorePassword)
    {
        properties.setProperty(KEYSTORE_PATH_PARM, keyStorePath);
        properties.setProperty(KEYSTORE_PWD_PARM, keyStorePassword);
    }
    
    @Override
    public String getInitParameter(String name)
    {
        // Returns null for any name other than the two keystore parameters.
        return properties.getProperty(name);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Enumeration getInitParameterNames()
    {
        // Enumerates exactly the two parameter names stored by the constructor.
        return properties.keys();
    }

}
