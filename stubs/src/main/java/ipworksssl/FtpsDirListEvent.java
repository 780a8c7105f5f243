// Stand-in for an event of the vendor FTPS component (the vendor component can't be had).
package ipworksssl;

public class FtpsDirListEvent extends java.util.EventObject
{
    public String fileName;
    public String fileTime;
    public long fileSize;
    public boolean isDir;
    public FtpsDirListEvent(Object source) { super(source); }
}
