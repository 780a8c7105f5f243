// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class CertmgrErrorEvent extends java.util.EventObject
{
    public int errorCode;
    public String description;
    public CertmgrErrorEvent(Object source) { super(source); }
}
