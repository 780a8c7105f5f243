// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class CertmgrCertListEvent extends java.util.EventObject
{
    public String certIssuer;
    public String certSubject;
    public boolean hasPrivateKey;
    public CertmgrCertListEvent(Object source) { super(source); }
}
