// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsEndTransferEvent extends java.util.EventObject
{
    public FtpsEndTransferEvent(Object source) { super(source); }
}
