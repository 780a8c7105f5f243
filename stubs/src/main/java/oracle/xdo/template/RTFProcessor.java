/*
 * Stand-in for the report-template processor that turns an RTF template into an XSL stylesheet
 * (a vendor product that can't be had). The template's plain text is kept, and every <?NAME?>
 * field in it becomes the value of the first NAME element of the data.
 */
package oracle.xdo.template;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only plain <?NAME?> fields are filled in; other processing instructions, such as for-each or if,
 * fail to match FIELD and stay as text, whereas the real RTFProcessor turns them into loops and
 * conditions.
 */
public class RTFProcessor {
    private static final Pattern FIELD = Pattern.compile("<\\?([A-Za-z_][A-Za-z0-9_.\\-]*)\\?>");
    private final String templatePath;
    private OutputStream output;

    public RTFProcessor(String templatePath) { this.templatePath = templatePath; }

    public void setOutput(OutputStream output) { this.output = output; }

    public void process() throws IOException {
        String rtf = new String(Files.readAllBytes(Paths.get(templatePath)), StandardCharsets.ISO_8859_1);
        // plain text of the RTF: line breaks for \par, control words and groups braces dropped
        String text = rtf.replace("\\par", "\n").replaceAll("\\\\[a-z]+-?\\d* ?", "").replaceAll("[{}]", "")
                .replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        // The stylesheet written here emits plain text only, whereas the real RTFProcessor writes
        // an XSL-FO stylesheet that keeps the template's layout.
        StringBuilder xsl = new StringBuilder("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:output method=\"text\"/><xsl:template match=\"/\">");
        Matcher m = FIELD.matcher(text);
        int at = 0;
        while (m.find()) {
            xsl.append("<xsl:text>").append(escape(text.substring(at, m.start()))).append("</xsl:text>")
               .append("<xsl:value-of select=\"(//*[local-name()='").append(m.group(1)).append("'])[1]\"/>");
            at = m.end();
        }
        xsl.append("<xsl:text>").append(escape(text.substring(at).trim())).append("</xsl:text></xsl:template></xsl:stylesheet>");
        output.write(xsl.toString().getBytes(StandardCharsets.UTF_8));
        output.flush();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
