// Stand-in for the portal servlet framework's publication error (host program, not rebuilt).
package psft.pt8.gateway;

public class PublicationHandlerException extends Exception
{
    public PublicationHandlerException(String message) { super(message); }
}
