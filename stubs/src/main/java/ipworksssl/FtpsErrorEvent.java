// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsErrorEvent extends java.util.EventObject
{
    public int errorCode;
    public String description;
    public FtpsErrorEvent(Object source) { super(source); }
}
