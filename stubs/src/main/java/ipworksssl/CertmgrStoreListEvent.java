// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class CertmgrStoreListEvent extends java.util.EventObject
{
    public CertmgrStoreListEvent(Object source) { super(source); }
}
