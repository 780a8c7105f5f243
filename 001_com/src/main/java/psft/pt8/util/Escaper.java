/*
 * Replaces the five XML special characters with entity references, one character at a time, and
 * only the apostrophe's form depends on the mode.
 */
package psft.pt8.util;

/** Escapes text for markup: mode 1 escapes for XML. */
public class Escaper
{
    private final int mode;

    public Escaper(int mode)
    {
        this.mode = mode;
    }

    public String escape(String s)
    {
        // Null comes back as null rather than as an empty string.
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            // Mode 1 gives &apos; and any other mode gives &#39;, so it's becomes it&apos;s in
            // mode 1 and it&#39;s otherwise.
            case '\'': sb.append(mode == 1 ? "&apos;" : "&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
