// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsStartTransferEvent extends java.util.EventObject
{
    public FtpsStartTransferEvent(Object source) { super(source); }
}
