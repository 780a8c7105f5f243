// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsConnectionStatusEvent extends java.util.EventObject
{
    public int statusCode;
    public String description;
    public FtpsConnectionStatusEvent(Object source) { super(source); }
}
