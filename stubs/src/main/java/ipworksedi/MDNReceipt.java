// Stand-in for the vendor AS2 component's message disposition notification (can't be had).
package ipworksedi;

public class MDNReceipt
{
    private byte[] content;
    private String headers;
    private String mdn;
    private String message;

    public byte[] getContent() { return content; }
    public String getHeaders() { return headers; }
    public String getMDN() { return mdn; }
    public String getMessage() { return message; }
}
