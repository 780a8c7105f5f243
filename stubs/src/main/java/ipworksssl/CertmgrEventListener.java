// Stand-in for the vendor certificate manager's listener (the vendor component can't be had).
package ipworksssl;

public interface CertmgrEventListener extends java.util.EventListener
{
    void certList(CertmgrCertListEvent e);
    void certChain(CertmgrCertChainEvent e);
    void error(CertmgrErrorEvent e);
    void storeList(CertmgrStoreListEvent e);
    void keyList(CertmgrKeyListEvent e);
}
