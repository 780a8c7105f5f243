/*
 * Builds PSHttp connections from shared settings. These are an optional HTTP proxy, with host
 * patterns that bypass it, and, for https URLs, an SSL socket factory made from a PSKeyStore and
 * an optionally chosen client key. The socket factory is built on the first https create and
 * cached; setKeyStore, setKeyStoreImpl and setCertificateKey drop the cache so the next https
 * create rebuilds it. A static debug stream, shared by all factories, makes PSHttp.send print each
 * method and URL.
 */
package psft.pt8.pshttp;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Makes PSHttp connections that share a proxy, a key store and the certificate key chosen from it.
 */
public class PSHttpFactory
{
    /**
     * Package-visible so PSHttp can read it; null means no debug output.
     */
    static PrintStream debug;

    private PSKeyStore keyStore;
    private String certAlias;
    private String certPassword;
    private String proxyHost;
    private int proxyPort = -1;
    private String[] nonProxyHosts = new String[0];
    private SSLSocketFactory sslFactory;

    public static void setDebugStream(PrintStream out)
    {
        debug = out;
    }

    /** Takes "class name:parameter"; the class extends PSKeyStore and gets the parameter. */
    public void setKeyStoreImpl(String impl) throws Exception
    {
        // "my.Store:conf" loads class my.Store and calls its init with "conf"; without a colon no
        // init(String) is called. The class needs a no-argument constructor and, when a parameter
        // is given, a public init(String), or the reflective call throws to the caller.
        int colon = impl.indexOf(':');
        String cls = colon < 0 ? impl : impl.substring(0, colon);
        PSKeyStore ks = (PSKeyStore) Class.forName(cls).getDeclaredConstructor().newInstance();
        if (colon >= 0) {
            ks.getClass().getMethod("init", String.class).invoke(ks, impl.substring(colon + 1));
        }
        setKeyStore(ks);
    }

    public void setKeyStore(PSKeyStore ks)
    {
        keyStore = ks;
        sslFactory = null;
    }

    /** Chooses the key that identifies this side, by its alias in the key store. */
    public void setCertificateKey(String name, String alias, String password)
    {
        certAlias = alias;
        certPassword = password;
        sslFactory = null;
    }

    public void setProxy(String host, int port)
    {
        proxyHost = host;
        proxyPort = port;
    }

    /** Hosts reached without the proxy, separated by '|'; '*' matches any text. */
    public void setNonProxyHosts(String hosts)
    {
        // "localhost|10.*" gives the two patterns "localhost" and "10.*".
        nonProxyHosts = hosts.split("\\|");
    }

    public PSHttp create(String url) throws IOException, MalformedURLException
    {
        URL u = new URL(url);
        Proxy proxy = Proxy.NO_PROXY;
        // The proxy is chosen per URL host at create time, so setProxy affects only later
        // connections.
        if (proxyHost != null && !bypassProxy(u.getHost())) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
        }
        return new PSHttp(u, proxy, "https".equalsIgnoreCase(u.getProtocol()) ? sslSocketFactory() : null);
    }

    private boolean bypassProxy(String host)
    {
        for (String p : nonProxyHosts) {
            p = p.trim();
            if (p.length() > 0 && host.matches(p.replace(".", "\\.").replace("*", ".*"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized SSLSocketFactory sslSocketFactory() throws IOException
    {
        // Without a key store this returns null, and PSHttp then keeps the platform's default
        // factory.
        if (sslFactory == null && keyStore != null && keyStore.getKeyStore() != null) {
            try {
                KeyStore ks = keyStore.getKeyStore();
                KeyStore keys = ks;
                // Only the chosen entry is copied into an empty in-memory store, so the key
                // manager can present only that key; one password reads the entry, re-protects it
                // and unlocks the key manager.
                if (certAlias != null && ks.isKeyEntry(certAlias)) {
                    char[] pwd = certPassword == null ? keyStore.getPassword() : certPassword.toCharArray();
                    keys = KeyStore.getInstance(KeyStore.getDefaultType());
                    keys.load(null, null);
                    keys.setEntry(certAlias, ks.getEntry(certAlias, new KeyStore.PasswordProtection(pwd)),
                            new KeyStore.PasswordProtection(pwd));
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    kmf.init(keys, pwd);
                    sslFactory = context(kmf, ks);
                } else {
                    // With no alias, or an alias that is not a key entry, no client key is offered
                    // and the store serves only for trust.
                    sslFactory = context(null, ks);
                }
            } catch (Exception e) {
                // Any failure becomes an IOException and leaves sslFactory null, so the next https
                // create tries again.
                throw new IOException("PSHttpFactory: key store unusable: " + e.getMessage(), e);
            }
        }
        return sslFactory;
    }

    private static SSLSocketFactory context(KeyManagerFactory kmf, KeyStore trust) throws Exception
    {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trust comes from the whole store, so its certificates decide which servers are accepted.
        tmf.init(trust);
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Null key managers leave the client key to the platform defaults, and a null random
        // source selects the default one.
        ctx.init(kmf == null ? null : kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx.getSocketFactory();
    }
}
