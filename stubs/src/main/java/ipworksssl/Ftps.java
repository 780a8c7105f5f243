// Stand-in for the vendor FTPS client component (the vendor component can't be had). Its runtime
// licence check stays in force: every licence is refused, so setRuntimeLicense and every operation
// that would talk to a server throw the refusal to the caller. Settings are only kept.
package ipworksssl;

import java.util.ArrayList;
import java.util.List;

public class Ftps
{
    private final List<FtpsEventListener> listeners = new ArrayList<>();
    private final java.util.Map<String, Object> settings = new java.util.HashMap<>();

    private static IPWorksSSLException refused()
    {
        return new IPWorksSSLException(101, "The runtime license is not valid: this component is not licensed");
    }

    /**
     * Listeners are kept but never fired, since no operation here reaches a server.
     */
    public void addFtpsEventListener(FtpsEventListener l) throws java.util.TooManyListenersException { listeners.add(l); }
    public void setRuntimeLicense(String key) throws IPWorksSSLException { throw refused(); }
    public void setPassive(boolean b) throws IPWorksSSLException { settings.put("passive", b); }
    public void setTimeout(int t) throws IPWorksSSLException { settings.put("timeout", t); }
    public void setTransferMode(int m) throws IPWorksSSLException { settings.put("transferMode", m); }
    public void setRemoteHost(String h) throws IPWorksSSLException { settings.put("remoteHost", h); }
    public void setRemotePort(int p) throws IPWorksSSLException { settings.put("remotePort", p); }
    public void setUser(String u) throws IPWorksSSLException { settings.put("user", u); }
    public void setPassword(String p) throws IPWorksSSLException { settings.put("password", p); }
    public void setSSLStartMode(int m) throws IPWorksSSLException { settings.put("sslStartMode", m); }
    public void setSSLCert(Certificate c) throws IPWorksSSLException { settings.put("sslCert", c); }
    public void setRemoteFile(String f) throws IPWorksSSLException { settings.put("remoteFile", f); }
    public void setLocalFile(String f) throws IPWorksSSLException { settings.put("localFile", f); }
    public void setRemotePath(String p) throws IPWorksSSLException { throw refused(); }
    public void logon() throws IPWorksSSLException { throw refused(); }
    public void logoff() throws IPWorksSSLException { }
    /**
     * A fixed false here; the library reports whether a control connection is open.
     */
    public boolean isConnected() { return false; }
    public void download() throws IPWorksSSLException { throw refused(); }
    public void upload() throws IPWorksSSLException { throw refused(); }
    public void makeDirectory(String d) throws IPWorksSSLException { throw refused(); }
    public void deleteFile(String f) throws IPWorksSSLException { throw refused(); }
    public void renameFile(String f) throws IPWorksSSLException { throw refused(); }
    public void listDirectoryLong() throws IPWorksSSLException { throw refused(); }
}
