// Stand-in for the vendor AS2 receiver component (the vendor component can't be had). Its runtime
// licence check stays in force: every licence is refused, so each operation that reads, processes
// or answers a message throws the refusal to the caller.
package ipworksedi;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class As2receiver
{
    private String runtimeLicense;

    public void setRuntimeLicense(String key) { runtimeLicense = key; }

    static IPWorksEDIException refused()
    {
        return new IPWorksEDIException(101, "The runtime license is not valid: this component is not licensed");
    }

    public void setLogDirectory(String dir) throws IPWorksEDIException { }
    /**
     * The log directory and both certificates are dropped here, while the library's receiver keeps
     * them for logging, signature checks and decryption.
     */
    public void readRequest(HttpServletRequest req) throws IPWorksEDIException { throw refused(); }
    public HeaderList getRequestHeaders() { return new HeaderList(); }
    public String getRequestHeadersString() { return ""; }
    public String getAS2From() { return null; }
    public String getAS2To() { return null; }
    public String getMDNTo() { return null; }
    public void setSignerCert(Certificate c) throws IPWorksEDIException { }
    public void setCertificate(Certificate c) throws IPWorksEDIException { }
    public void processRequest() throws IPWorksEDIException { throw refused(); }
    public EDIData getEDIData() { return null; }
    public MDNReceipt getMDNReceipt() { return null; }
    public void sendAsyncMDN(String url, byte[] content, String headers) throws IPWorksEDIException { throw refused(); }
    public void sendResponse(HttpServletResponse resp) throws IPWorksEDIException { throw refused(); }
}
