// Stand-in for the business-service foundation (host that loads and publishes the services):
// soft-coding records (endpoint, user and the like of an outside service), kept in the settings as
// softcoding.KEY=<record><endpoint>...</endpoint>...</record>.
package oracle.e1.bssvfoundation.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.InvalidSoftCodingRecordException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SoftCodingRecordAccess {
    /** The record of the key, or null when there is none. */
    public static Element getSoftCodingRecord(IContext context, String key) throws InvalidSoftCodingRecordException {
        Context host = context instanceof Context ? (Context) context : Context.getDefault();
        String xml = host.getSetting("softcoding." + key);
        if (xml == null) return null;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new InvalidSoftCodingRecordException("Soft coding record " + key + ": " + e.getMessage());
        }
    }

    /** The text of the record's field, or null when the record has no such field. */
    public static String getSoftcodingRecordFieldvalue(IContext context, String field, Element record) {
        NodeList nodes = record.getElementsByTagName(field);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
