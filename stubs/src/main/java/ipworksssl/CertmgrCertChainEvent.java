// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class CertmgrCertChainEvent extends java.util.EventObject
{
    public String certIssuer;
    public String certSubject;
    public String trustInfo;
    public int trustStatus;
    public CertmgrCertChainEvent(Object source) { super(source); }
}
