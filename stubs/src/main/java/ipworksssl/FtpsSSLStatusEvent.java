// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsSSLStatusEvent extends java.util.EventObject
{
    public String message;
    public FtpsSSLStatusEvent(Object source) { super(source); }
}
