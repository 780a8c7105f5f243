// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsSSLServerAuthenticationEvent extends java.util.EventObject
{
    public String certIssuer;
    public String certSubject;
    public FtpsSSLServerAuthenticationEvent(Object source) { super(source); }
}
