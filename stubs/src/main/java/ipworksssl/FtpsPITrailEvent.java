// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsPITrailEvent extends java.util.EventObject
{
    public int direction;
    public String message;
    public FtpsPITrailEvent(Object source) { super(source); }
}
