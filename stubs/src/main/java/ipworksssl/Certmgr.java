// Stand-in for the vendor certificate manager (the vendor component can't be had): keeps the store
// settings it is given.
package ipworksssl;

import java.util.ArrayList;
import java.util.List;

public class Certmgr
{
    private final List<CertmgrEventListener> listeners = new ArrayList<>();
    private int certStoreType;
    private String certStore;
    private String certStorePassword;

    /**
     * Listeners are kept but never fired here; the library fires them while listing.
     */
    public void addCertmgrEventListener(CertmgrEventListener l) throws java.util.TooManyListenersException { listeners.add(l); }
    public void setCertStoreType(int type) throws IPWorksSSLException { certStoreType = type; }
    public void setCertStore(String store) throws IPWorksSSLException { certStore = store; }
    public void setCertStorePassword(String password) throws IPWorksSSLException { certStorePassword = password; }
}
