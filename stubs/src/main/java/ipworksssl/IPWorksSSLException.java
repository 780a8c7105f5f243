// Stand-in for the vendor FTPS component's exception (the vendor component can't be had).
package ipworksssl;

public class IPWorksSSLException extends Exception
{
    private final int code;

    public IPWorksSSLException(int code, String message)
    {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
