// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsTransferEvent extends java.util.EventObject
{
    public long bytesTransferred;
    public FtpsTransferEvent(Object source) { super(source); }
}
