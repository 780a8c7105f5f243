// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class CertmgrKeyListEvent extends java.util.EventObject
{
    public CertmgrKeyListEvent(Object source) { super(source); }
}
