/*
 * Stand-in for the report-template processor that merges XML data with an XSL template into a
 * PDF (a vendor product that can't be had): the stylesheet's text output is laid out as lines of
 * Helvetica on A4 pages with PDFBox.
 */
package oracle.xdo.template;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class FOProcessor {
    private InputStream data, template;
    private OutputStream output;

    public void setData(InputStream data) { this.data = data; }

    public void setTemplate(InputStream template) { this.template = template; }

    public void setOutput(OutputStream output) { this.output = output; }

    /**
     * Unlike the real processor, which lays out the XSL-FO the template produces, this stub prints
     * the transform's serialized output as plain text lines, 50 to an A4 page, with every
     * character outside printable ASCII shown as "?".
     */
    public void generate() throws Exception {
        StringWriter text = new StringWriter();
        TransformerFactory.newInstance().newTransformer(new StreamSource(template))
                .transform(new StreamSource(data), new StreamResult(text));
        try (PDDocument doc = new PDDocument()) {
            String[] lines = text.toString().split("\r?\n");
            int perPage = 50;
            for (int p = 0; p == 0 || p * perPage < lines.length; p++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 10);
                    cs.setLeading(14);
                    cs.newLineAtOffset(50, 790);
                    for (int i = p * perPage; i < Math.min(lines.length, (p + 1) * perPage); i++) {
                        cs.showText(lines[i].replaceAll("[^\\x20-\\x7E]", "?"));
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(output);
        }
    }
}
