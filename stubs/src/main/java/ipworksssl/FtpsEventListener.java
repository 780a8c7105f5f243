// Stand-in for the vendor FTPS component's listener (the vendor component can't be had).
package ipworksssl;

public interface FtpsEventListener extends java.util.EventListener
{
    void SSLStatus(FtpsSSLStatusEvent e);
    void connectionStatus(FtpsConnectionStatusEvent e);
    void SSLServerAuthentication(FtpsSSLServerAuthenticationEvent e);
    void PITrail(FtpsPITrailEvent e);
    void dirList(FtpsDirListEvent e);
    void endTransfer(FtpsEndTransferEvent e);
    void error(FtpsErrorEvent e);
    void startTransfer(FtpsStartTransferEvent e);
    void transfer(FtpsTransferEvent e);
}
