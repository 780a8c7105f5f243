/*
 * Loads key store settings from a properties file and passes them to the inherited init as a
 * PSKeyStoreConfig, so each init parameter is looked up in that file.
 */
package psft.pt8.pshttp;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The key store named in "psft.pt8.pshttp.SecureFileKeyStoreImpl:&lt;properties file&gt;": its
 * settings are read from that properties file.
 */
public class SecureFileKeyStoreImpl extends PSKeyStore
{
    public void init(String propertiesFile) throws Exception
    {
        final Properties props = new Properties();
        // The stream is closed before init runs, and a missing or unreadable file throws before
        // init is reached.
        try (InputStream in = new FileInputStream(propertiesFile)) {
            props.load(in);
        }
        init(new PSKeyStoreConfig() {
            public String getInitParameter(String name) { return props.getProperty(name); }
            public Enumeration getInitParameterNames() { return props.keys(); }
        });
    }
}
