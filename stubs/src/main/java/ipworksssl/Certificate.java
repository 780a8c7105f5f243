// Stand-in for the vendor FTPS component's certificate handle (the vendor component can't be had).
package ipworksssl;

public class Certificate
{
    private String subject;

    public void setSubject(String subject) throws IPWorksSSLException { this.subject = subject; }
    public String getSubject() { return subject; }
}
