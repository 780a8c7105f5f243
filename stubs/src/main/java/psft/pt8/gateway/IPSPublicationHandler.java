// Stand-in for the portal servlet framework's publication-handler type (host program, not rebuilt).
package psft.pt8.gateway;

public interface IPSPublicationHandler
{
    String invokeHandler(PublicationMessage message, String certDistinguishedName) throws PublicationHandlerException;
    boolean isHandlerAlive(String xmlRequest);
}
