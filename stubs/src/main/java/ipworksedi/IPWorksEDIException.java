// Stand-in for the vendor AS2 component's exception (the vendor component can't be had).
package ipworksedi;

public class IPWorksEDIException extends Exception
{
    private final int code;

    public IPWorksEDIException(int code, String message)
    {
        super(message);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
