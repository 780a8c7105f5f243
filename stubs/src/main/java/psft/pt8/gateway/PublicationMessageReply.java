// Stand-in for the portal servlet framework's publication reply (host program, not rebuilt).
package psft.pt8.gateway;

/**
 * Keeps a handler name, return code and publication fields; writeReply pastes each into XML, an
 * unset field reading null.
 */
public class PublicationMessageReply
{
    private final String handler;
    private int returnCode;
    private String publishingNode;
    private String channel;
    private String publicationId;
    private String publishTimeStamp;

    public PublicationMessageReply(String handler, int returnCode)
    {
        this.handler = handler;
        this.returnCode = returnCode;
    }

    public void setReturnCode(int code) { returnCode = code; }
    public void setPublishingNode(String s) { publishingNode = s; }
    public void setChannel(String s) { channel = s; }
    public void setPublicationId(String s) { publicationId = s; }
    public void setPublishTimeStamp(String s) { publishTimeStamp = s; }

    public String writeReply()
    {
        return "<?xml version=\"1.0\"?><PublicationReply handler=\"" + handler + "\"><returncode>" + returnCode
                + "</returncode><publishingnode>" + publishingNode + "</publishingnode><channel>" + channel
                + "</channel><publicationid>" + publicationId + "</publicationid><publishtimestamp>"
                + publishTimeStamp + "</publishtimestamp></PublicationReply>";
    }
}
