/*
 * Streams the invoice bytes through a SAX handler and keeps only the first
 * EmbeddedDocumentBinaryObject, so any later ones are ignored. No failure escapes: any exception
 * becomes one message in the returned list, and the start and finish calls wrap both paths.
 */
package oracle.e1.bssv.JFZPS300;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanXMLProcessor;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a Scanman invoice XML and looks for an embedded image: the Base64 text of the first
 * EmbeddedDocumentBinaryObject element goes to xmlBinaryAttachment and embeddedImage is set.
 */
public abstract class ScanmanInvoiceXMLParserProcessor extends BusinessService {

    public static E1MessageList parseScanmanInvoiceXML(IContext context, IConnection connection, InternalScanmanXMLProcessor internalVO) {
        startInternalMethod(context, "parseScanmanInvoiceXML", internalVO);
        E1MessageList messages = new E1MessageList();
        final StringBuffer binary = new StringBuffer();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // With namespaces on, the handler compares local names, so the element matches under
            // any prefix.
            factory.setNamespaceAware(true);
            // A document that carries a DOCTYPE then fails to parse and is reported as a message.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.newSAXParser().parse(new ByteArrayInputStream(internalVO.getByteInputValue()), new DefaultHandler() {
                private int state; // 0 before, 1 inside, 2 after the first embedded object

                public void startElement(String uri, String local, String qName, Attributes atts) {
                    if (state == 0 && "EmbeddedDocumentBinaryObject".equals(local)) state = 1;
                }

                public void endElement(String uri, String local, String qName) {
                    if (state == 1 && "EmbeddedDocumentBinaryObject".equals(local)) state = 2;
                }

                public void characters(char[] ch, int start, int length) {
                    // SAX may split one text node over several calls, so the chunks are appended;
                    // text inside any child element of the object is appended too.
                    if (state == 1) binary.append(ch, start, length);
                }
            });
            // Absent or whitespace-only text leaves both fields as they were; embeddedImage is
            // never set to false here.
            String text = binary.toString().trim();
            if (text.length() > 0) {
                internalVO.setXmlBinaryAttachment(new StringBuffer(text));
                internalVO.setEmbeddedImage(true);
            }
        } catch (Exception e) {
            // Catches parser set-up failures, parse errors and a null byte array alike; the fields
            // stay unset because the lines above were skipped, and finishInternalMethod still
            // runs.
            messages.addMessage(new E1Message(context, "008FIS", e.getMessage()));
        }
        finishInternalMethod(context, "parseScanmanInvoiceXML");
        return messages;
    }
}
