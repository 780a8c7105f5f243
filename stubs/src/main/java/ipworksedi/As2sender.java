// Stand-in for the vendor AS2 sender component (the vendor component can't be had). Its runtime
// licence check stays in force: every licence is refused, so reading or verifying a receipt throws
// the refusal to the caller.
package ipworksedi;

import javax.servlet.http.HttpServletRequest;

public class As2sender
{
    private String runtimeLicense;

    public void setRuntimeLicense(String key) throws IPWorksEDIException { runtimeLicense = key; }
    public void readAsyncReceipt(HttpServletRequest req) throws IPWorksEDIException { throw As2receiver.refused(); }
    public void verifyReceipt() throws IPWorksEDIException { throw As2receiver.refused(); }
    public MDNReceipt getMDNReceipt() { return null; }
    public String getMDNDeliveryOption() { return null; }
    public String getAS2From() { return null; }
    public String getAS2To() { return null; }
    public String getMessageId() { return null; }
    /**
     * The recipient certificate, MDN options and MIC are dropped here; the library's sender keeps
     * them for encryption and receipt checks.
     */
    public void setRecipientCert(Certificate c) throws IPWorksEDIException { }
    public void setMDNOptions(String options) throws IPWorksEDIException { }
    public void setOriginalContentMIC(String mic) throws IPWorksEDIException { }
}
