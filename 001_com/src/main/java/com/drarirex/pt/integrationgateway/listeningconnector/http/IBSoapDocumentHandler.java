/*
 * A SAX handler that reads a SOAP envelope in one pass and keeps what a listening connector needs
 * from it. Everything inside the Body element is written back out as escaped XML into an in-memory
 * UTF-8 buffer. The xmlns declarations on Envelope and Body are collected so the caller can
 * rebuild them around that text. Header values are picked up as their elements close:
 * WS-Addressing fields, WS-RM sequence data, and the node, password and ExternalOperationName
 * elements. All results live in fields and are read through the getters once parsing ends, and
 * nothing resets them, so each instance serves one document.
 */
package com.drarirex.pt.integrationgateway.listeningconnector.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class  IBSoapDocumentHandler extends DefaultHandler
{
    /**
     * endElement compares these with the full qualified name, not the local name, so a prefixed
     * element such as x:node does not match.
     */
    private final String SOAP_NODE = "node";
    private final String EXTERNAL_MESSAGE_ID = "ExternalOperationName";
    private final String SOAP_PASSWORD = "password";
    private static final String WSA_REPLY_TO_ADDRESS = "Address";
    private static final String WSA_MESSAGE_ID = "MessageID";
    private static final String WSA_RELATES_TO = "RelatesTo";
    private static final String WSA_TO = "To";
    private static final String WSA_ACTION = "Action";
    private static final String WSA_FAULT_TO = "FaultTo";

    /**
     * An element counts as WS-Addressing only when its namespace URI equals one of these six
     * strings exactly, with or without the trailing slash.
     */
    private static final String WSA_NAMESPACE_2003 = "http://schemas.xmlsoap.org/ws/2003/03/addressing";
    private static final String WSA_NAMESPACE_2003_SLASH = "http://schemas.xmlsoap.org/ws/2003/03/addressing/";
    private static final String WSA_NAMESPACE_2004 = "http://schemas.xmlsoap.org/ws/2004/08/addressing";
    private static final String WSA_NAMESPACE_2004_SLASH = "http://schemas.xmlsoap.org/ws/2004/08/addressing/";
    private static final String WSA_NAMESPACE_2005 = "http://www.w3.org/2005/08/addressing";
    private static final String WSA_NAMESPACE_2005_SLASH = "http://www.w3.org/2005/08/addressing/";

    /**
     * isSoapNamespace matches on prefix, so any URI under either root, such as the SOAP 1.1
     * envelope URI, counts as SOAP.
     */
    private static final String SOAP11_NAMESPACE_ROOT = "http://schemas.xmlsoap.org/soap/";
    private static final String SOAP12_NAMESPACE_ROOT = "http://www.w3.org/2003/05/soap";
    /**
     * Matched with contains, so any WS-RM version URI under this root qualifies.
     */
    public static final String WSRM_NAMESPACE_ROOT = "http://docs.oasis-open.org/ws-rx/wsrm";

    private static final String SOAP_HEADER = "Header";
    /**
     * Namespace URI of the Envelope element, or null if no Envelope has been seen.
     */
    private String uri = null;
    /**
     * Stays empty when the Envelope tag has no prefix; only the first prefixed Envelope sets it.
     */
    private String SOAPNamespacePrefix = "";
    /**
     * Stays true until some element or attribute inside the Body uses a SOAP namespace;
     * getNamespaceDeclarations then keeps the SOAP declarations.
     */
    private boolean discardSoapNamespaces = true;
    /**
     * Parallel lists: index i of namespaceQNames and namespaceURIs together describe one xmlns
     * attribute.
     */
    private Vector namespaceQNames = null;
    private Vector namespaceURIs = null;
    private String node = null;
    private String password = null;
    private String externalMessageID = null;
    /**
     * Holds only the text from the latest characters call since the last start tag, or null if
     * none came. SAX may split text into several chunks, and only the last one survives.
     */
    private String elementContent = null;

    private boolean isSoapBodyStarted = false;
    /**
     * Counts elements opened inside the Body and not yet closed, so the Body end tag is recognised
     * only when this is back at 0.
     */
    private int bodyDepth = 0;
    /**
     * Once a non-empty RelatesTo has been stored, a later MessageID no longer overwrites
     * WSAMessageID.
     */
    private boolean isMessageIDSetByRelatesTo = false;
    private String bodyQName = null;
    private String soapyBody = new String();
    /**
     * Every write path flushes after writing, so bos always holds all the bytes produced so far.
     */
    protected OutputStreamWriter out;
    private ByteArrayOutputStream bos = new ByteArrayOutputStream();


    private String WSAReplyToAddress = null;
    private String WSAMessageID = null;
    private String WSATo = null;
    private String WSAAction = null;
    private String WSAFaultTo = null;



    /**
     * Unlike the WS-Addressing fields, these start as empty strings, so callers test length rather
     * than null.
     */
    private String WSRMAction = "";
    private String WSRMAcksTo = "";
    private String WSRMDuration = "";
    private String WSRMIdentifier = "";
    private String WSRMLastMsgNumber = "";
    private String WSRMMessageNumber = "";
    private String WSRMNamespacePrefix = "";
    private String WSRMNamespace = "";

    /**
     * Set from elementContent when Header closes, so it holds the last text chunk seen before that
     * end tag, not the serialized header.
     */
    private String SOAPHeader = null;

    public IBSoapDocumentHandler() throws UnsupportedEncodingException {
        // The encoding must match the one getSoapBody uses to decode bos.
        out = new OutputStreamWriter(bos, "utf-8");
        discardSoapNamespaces = true;
        namespaceQNames = new Vector<>();
        namespaceURIs = new Vector<>();
    }

    /**
     * Returns false for null; otherwise true only when the URI starts with either SOAP root.
     */
    private boolean isSoapNamespace(String theURI)
    {
        if(null == theURI)
        {
            return false;
        }
        else if (!(theURI.startsWith(SOAP11_NAMESPACE_ROOT) || theURI.startsWith(SOAP12_NAMESPACE_ROOT)))
        {
            return false;
        }
        return true;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        try {
            // Cleared at each start tag, so an element whose text comes before a child's start tag
            // loses it.
            elementContent = null;
            if (localName.equals("Envelope")) {
                this.uri = uri;
                // "soapenv:Envelope" splits into two parts and gives "soapenv"; an unprefixed
                // "Envelope" gives one part and leaves the prefix empty.
                if (SOAPNamespacePrefix.length() == 0) {
                    String[] tempArray = qName.split(":");
                    if (tempArray.length == 2) {
                        SOAPNamespacePrefix = tempArray[0];
                    }
                }
            }

            // The Body tag's own xmlns attributes are collected too, because isSoapBodyStarted is
            // only set further down.
            if ((localName.equals("Envelope") || localName.equals("Body"))  && attributes != null && !isSoapBodyStarted) {
                int len = attributes.getLength();
                for (int i = 0; i < len; i++) {
                    if (attributes.getQName(i)!=null && attributes.getQName(i).startsWith("xmlns"))
                    {
                        namespaceQNames.addElement(attributes.getQName(i));
                        namespaceURIs.addElement(attributes.getValue(i));

                    }
                }
            }
            // Elements inside the Body are copied with their qualified name and all attributes,
            // including xmlns ones, so prefixes in the copy still resolve.
            if (isSoapBodyStarted) {
                bodyDepth++;
                out.write('<');
                out.write(qName);

                if (attributes != null) {
                    int len = attributes.getLength();
                    for (int i = 0; i < len; i++) {
                        out.write(' ');
                        out.write(attributes.getQName(i));
                        out.write("=\"");
                        out.write(escapeAttributeValue(attributes.getValue(i)));
                        out.write('"');
                        // Only SOAP namespaces actually used inside the body switch this off;
                        // unused ones are still dropped later.
                        if(isSoapNamespace(attributes.getURI(i)))
                            discardSoapNamespaces = false;
                    }
                }
                out.write('>');
                out.flush();
                if(isSoapNamespace(uri))
                    discardSoapNamespaces = false;
            }

            // The flag is set after the copy step, so the Body start tag itself is never written
            // to the buffer.
            if(localName.equals("Body"))
            {
                bodyQName = qName;
                isSoapBodyStarted = true;
            }
        } catch (IOException ie)
        {
            throw new SAXException("startElement() : Error writing to Stream" , ie);
        }
    }

    /**
     * Null returns null. For example, a"b<c becomes a&quot;b&lt;c.
     */
    private static String escapeAttributeValue(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;");
                    break;
                case '>': sb.append("&gt;");
                    break;
                case '&': sb.append("&amp;");
                    break;
                case '\'': sb.append("&apos;");
                    break;
                case '"': sb.append("&quot;");
                    break;
                default: sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Called with ch[j] == '&'. Returns true when an entity reference follows, so that reference
     * is copied unchanged rather than escaped a second time. length is the exclusive end index,
     * not a count. For "&lt;" at j = 4, index 7 must be below length.
     */
    boolean checkForEscapedCharacters(int j, char[] ch, int length)
    {
        //case 1
        //&#[0-9]+; or &#x[0-9a-fA-F]+;
        if ((j+1)< length && ch[j+1]== '#')
        {
            return true;
        }
        //case 2
        if ((j+3)< length && (ch[j+1]== 'l') && (ch[j+2]== 't') && (ch[j+3]== ';'))
        {
            return true;
        }
        //case 3
        if ( (j+3)< length && (ch[j+1]== 'g') && (ch[j+2]== 't') && (ch[j+3]== ';'))
        {
            return true;
        }

        //case 4
        if ((j+4)< length &&(ch[j+1]== 'a') && (ch[j+2]== 'm' ) && (ch[j+3]== 'p') && (ch[j+4]== ';'))
        {
            return true;
        }

        //case 5
        if ((j+5)< length &&(ch[j+1]== 'a') && (ch[j+2]== 'p') && (ch[j+3]== 'o') && (ch[j+4]== 's') && ch[j+5]== ';')
        {
            return true;
        }

        //case 6
        if ((j+5)< length && (ch[j+1]== 'q') && (ch[j+2]== 'u') && (ch[j+3]== 'o') && (ch[j+4]== 't') && (ch[j+5]== ';'))
        {
            return true;
        }

        return false;
    }

    @Override
    public void characters(char ch[], int start,  int length)
            throws SAXException {

        // Copied whether or not the body is being captured, because endElement reads it for header
        // values.
        elementContent = new String(ch, start, length);

        try {

            if(isSoapBodyStarted)
            {
                for(int j = start; j < start + length; j++)
                {
                    // For the chunk a&lt;b the & is kept as is and the following "lt;" is copied
                    // normally, giving a&lt;b. For a&b the & becomes &amp;. Only this chunk is
                    // searched, so a reference split across two chunks is escaped.
                    if(ch[j] == '&') 
                    {
                        // j is an absolute index, so the bound is the end of this chunk
                        if (checkForEscapedCharacters(j, ch, start + length))
                        {
                            out.write(ch[j]);
                            continue;
                        }

                    }
                    // Text is escaped with the same five entities as attribute values.
                    switch(ch[j])
                    {
                        case '<': out.write("&lt;");
                            break;
                        case '>': out.write("&gt;");
                            break;
                        case '&': out.write("&amp;");
                            break;
                        case '\'': out.write("&apos;");
                            break;
                        case '"': out.write("&quot;");
                            break;
                        default: out.write(ch[j]);
                            break;
                    }
                }

                out.flush();
            }
        }
        catch(IOException ie)
        {
            throw new SAXException("characters() : Error writing to Stream" , ie);
        }

    }

    @Override
    public void ignorableWhitespace(char ch[], int start, int length)
            throws SAXException {
        try
        {
            if(isSoapBodyStarted)
            {
                // Whitespace needs no escaping and is copied verbatim.
                out.write(new String(ch, start, length));
                out.flush();
            }

        }
        catch(IOException ie)
        {
            throw new SAXException("ignorableWhitespace() : Error while writing to stream" , ie);
        }
    }

    /**
     * Called from endElement with the local name of each element in a WS-RM namespace, compared
     * case-insensitively. Value elements take elementContent, the last text chunk before that end
     * tag, and action elements set WSRMAction.
     */
    public void processWSRMElement(String name)
    {
        if(name.equalsIgnoreCase("CreateSequence"))
        {
            WSRMAction = "CreateSequence";
        }
        else if(name.equalsIgnoreCase("CreateSequenceResponse"))
        {
            WSRMAction = "CreateSequenceResponse";
        }
        else if(name.equalsIgnoreCase("AcksTo"))
        {
            WSRMAcksTo = elementContent;
        }
        else if(name.equalsIgnoreCase("Expires"))
        {
            WSRMDuration = elementContent;
        }
        else if(name.equalsIgnoreCase("CloseSequence"))
        {
            WSRMAction = "CloseSequence";
        }
        else if(name.equalsIgnoreCase("Identifier"))
        {
            WSRMIdentifier = elementContent;
        }
        else if(name.equalsIgnoreCase("LastMsgNumber"))
        {
            WSRMLastMsgNumber = elementContent;
        }
        else if(name.equalsIgnoreCase("TerminateSequence"))
        {
            // Sequence and TerminateSequence can appear in one message. Whichever closes second
            // turns the action into the combined "Sequence/TerminateSequence": a Sequence ending
            // first gives "Sequence", and a later TerminateSequence then gives the combined value.
            if(WSRMAction.equalsIgnoreCase("Sequence"))
            {
                WSRMAction = "Sequence/TerminateSequence";
            }
            else
            {
                WSRMAction = "TerminateSequence";
            }
        }
        else if(name.equalsIgnoreCase("Sequence"))
        {
            if(WSRMAction.equalsIgnoreCase("TerminateSequence"))
            {
                WSRMAction = "Sequence/TerminateSequence";
            }
            else
            {
                WSRMAction = "Sequence";
            }
        }
        else if(name.equalsIgnoreCase("MessageNumber"))
        {
            WSRMMessageNumber = elementContent;
        }
        else if(name.equalsIgnoreCase("AckRequested"))
        {
            // AckRequested is recorded only when no other action has been set; an action seen
            // later still overwrites it.
            if(WSRMAction.length() < 1)
            {
                WSRMAction = "AckRequested";
            }
        }

    }

    @Override
    public void endElement(String uri, String local, String raw)
            throws SAXException {
        try
        {
            // Compared by local name in any namespace, before the raw-name checks.
            if (local.equals(SOAP_HEADER)) {
                SOAPHeader = elementContent;
            }
            // bodyDepth is 0 only at the Body's own end tag, because each copied child has
            // decremented it. Clearing the flag here keeps the Body end tag out of the buffer.
            if (local.equals("Body") && bodyDepth == 0)
            {
                isSoapBodyStarted = false;
            }
            // The name-based checks and the copied end tag below all need the raw name.
            if(raw == null)
            {
                return;
            }

            if(raw.equals(SOAP_NODE))
            {
                node = elementContent;
            }

            if(raw.equals(SOAP_PASSWORD))
            {
                password = elementContent;
            }

            if(raw.equals(EXTERNAL_MESSAGE_ID))
            {
                externalMessageID = elementContent;
            }

            // The WS-Addressing values are taken only outside the body, so same-named elements in
            // the payload do not overwrite them.
            if(uri.equals(WSA_NAMESPACE_2003) || uri.equals(WSA_NAMESPACE_2003_SLASH) ||
            uri.equals(WSA_NAMESPACE_2004) || uri.equals(WSA_NAMESPACE_2004_SLASH) ||
            uri.equals(WSA_NAMESPACE_2005) || uri.equals(WSA_NAMESPACE_2005_SLASH))
            {
                if (local.equals(WSA_REPLY_TO_ADDRESS) && !isSoapBodyStarted)
                {
                    WSAReplyToAddress = elementContent;
                }
                if (local.equals(WSA_MESSAGE_ID) && !isSoapBodyStarted && !isMessageIDSetByRelatesTo)
                {
                    WSAMessageID = elementContent;
                }
				
                // A non-empty RelatesTo replaces WSAMessageID whatever its order relative to
                // MessageID. If MessageID m1 closes and then RelatesTo r1, the result is r1; in
                // the reverse order the flag blocks m1, and the result is still r1.
                if (local.equals(WSA_RELATES_TO) && !isSoapBodyStarted && elementContent != null && elementContent.length() > 0)
                {
					WSAMessageID = elementContent;
                    isMessageIDSetByRelatesTo = true;
                }
                if (local.equals(WSA_TO) && !isSoapBodyStarted)
                {
                    WSATo = elementContent;
                }
                if (local.equals(WSA_ACTION) && !isSoapBodyStarted)
                {
                    WSAAction = elementContent;
                }
                if (local.equals(WSA_FAULT_TO) && !isSoapBodyStarted)
                {
                    WSAFaultTo = elementContent;
                }
            }


            // The first WS-RM URI and prefix seen are kept, so later elements from another WS-RM
            // version do not change them.
            if(uri.contains(WSRM_NAMESPACE_ROOT))
            {
                if(WSRMNamespace.length() == 0)
                {
                    WSRMNamespace = uri;
                }

                if(WSRMNamespacePrefix.length() == 0)
                {
                    // Uses the raw name, so "wsrm:Sequence" gives the prefix "wsrm".
                    String[] tempArray = raw.split(":");
                    if(tempArray.length == 2)
                    {
                        WSRMNamespacePrefix = tempArray[0];
                    }
                }
                processWSRMElement(local);
            }

            // Decremented before writing, so each copied start tag gets a matching end tag.
            if(isSoapBodyStarted)
            {
                bodyDepth--;

                out.write("</");
                out.write(raw);
                out.write('>');
                out.flush();
            }


        }
        catch(IOException ie)
        {
            throw new SAXException("endElement() : Error while writing to stream" , ie);
        }
    }

    /**
     * Produces text such as ' xmlns:a="urn:x" xmlns:b="urn:y"', with a leading space, ready to
     * place inside a start tag. Call it after parsing, since discardSoapNamespaces may still
     * change during the body.
     */
    public String getNamespaceDeclarations()
    {
        String namespaceDeclarations = "";
        for (int i = 0; i < namespaceQNames.size(); i++)
        {
            // SOAP namespace declarations are left out unless the body itself used a SOAP
            // namespace.
            if(namespaceURIs.get(i) != null && isSoapNamespace((String)namespaceURIs.get(i)) && discardSoapNamespaces)
            {
                continue;
            }
            // Repeats are found by looking for the attribute name in the text built so far, so the
            // first declaration of a qName wins.
            if(!namespaceDeclarations.contains(" " + (String)namespaceQNames.get(i) + "=\""))
            {
                namespaceDeclarations += " ";
                namespaceDeclarations+= namespaceQNames.get(i);
                namespaceDeclarations+="=\"";
                namespaceDeclarations+=escapeAttributeValue((String)namespaceURIs.get(i));
                namespaceDeclarations+="\"";
            }
        }
        return namespaceDeclarations;
    }

    public String  getEnvelopeUri()
    {
        return uri;
    }

    public String getSOAPNamespacePrefix()
    {
        return SOAPNamespacePrefix;
    }

    public String getNodeName()
    {
        return node;
    }

    public String getPassword()
    {
        return password;
    }

    /**
     * Decodes the buffer with the same UTF-8 encoding the writer used. The result is the Body's
     * content without the Body tags.
     */
    public String getSoapBody() throws UnsupportedEncodingException
    {
        return bos.toString("utf-8");
    }

    public String getExternalMessageID() {return externalMessageID;}

    public String getWSAReplyToAddress() {return WSAReplyToAddress;}

    public String getWSAMessageID() {return WSAMessageID;}

    public String getWSATo() {return WSATo;}

    public String getWSAAction() {return WSAAction;}

    public String getWSAFaultTo() {return WSAFaultTo;}

    public String getWSRMAction() {return WSRMAction;}

    public String getWSRMAcksTo() {return WSRMAcksTo;}

    public String getWSRMDuration() {return WSRMDuration;}

    public String getWSRMIdentifier() {return WSRMIdentifier;}

    public String getWSRMLastMsgNumber() {return WSRMLastMsgNumber;}

    public String getWSRMMessageNumber() {return WSRMMessageNumber;}

    public String getWSRMNamespace() {return WSRMNamespace;}

    public String getWSRMNamespacePrefix() {return WSRMNamespacePrefix;}

    public String getSOAPHeader() {return SOAPHeader;}

 }
