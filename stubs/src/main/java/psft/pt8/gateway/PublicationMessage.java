// Stand-in for the portal servlet framework's inbound publication (host program, not rebuilt):
// the publication XML as posted, with the value of a tag read from it.
package psft.pt8.gateway;

public class PublicationMessage
{
    private final String xml;

    public PublicationMessage(String xml) { this.xml = xml; }

    public String getPublicationMessage() { return xml; }

    /** Text of the first element with this name, or null. */
    public String getTagValue(String tag)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("<" + java.util.regex.Pattern.quote(tag) + "(\\s[^>]*)?>([^<]*)</", java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(xml);
        return m.find() ? m.group(2) : null;
    }
}
