package com.drarirex.pt.integrationgateway.common;

import com.drarirex.pt.common.DomErrorReporter;
import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.integrationgateway.framework.IBMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses with JAXP, namespace aware, with external entities, external DTD loading and XInclude
 * turned off where the parser supports them.
 */
public class IBXmlDocument extends XmlDocument
{
    /**
     * System identifier substituted into the DOCTYPE when ig.dtdLookup is false.
     */
    static final String DTD_FILE_REF = "http://www.w3.org/XML/1998/06/xmlspec-v21.dtd";


    //parse into xml document from InputSource
    public boolean parse (InputSource in) throws XmlException
    {
        // error is reset on each call and set just before XmlException is thrown, so it always
        // reflects the latest parse.
        error = "";


        try {

            DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();


            df.setNamespaceAware(true);

            // Keep external entities and the external DTD from being resolved
            try {
                df.setFeature("http://xml.org/sax/features/external-general-entities", false);
            } catch (ParserConfigurationException unsupported) {
                // parser does not support the feature; continue with its defaults
            }
            try {
                df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException unsupported) {
                // parser does not support the feature; continue with its defaults
            }
            try {
                df.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException unsupported) {
                // parser does not support the feature; continue with its defaults
            }
            df.setXIncludeAware(false);

            DocumentBuilder db = df.newDocumentBuilder();

            ErrorHandler errReporter = new DomErrorReporter();
            db.setErrorHandler(errReporter);

            xmlDoc = db.parse(in);
            return true;

        } catch (ParserConfigurationException pce) {

                error = "[Parsing error] : " + pce.getMessage();
                throw new XmlException(error);
        } catch (SAXParseException spe) {
                error =  "[Parsing error] msg: " + spe.getMessage();
                throw new XmlException(error);

        } catch (SAXException spe) {

                error =  "[Parsing error] msg: " + spe.getMessage();
                throw new XmlException(error);
        } catch (IOException ioe) {
                error = "[Parsing error] : " + ioe.getMessage();
                throw new XmlException(error);
        }



    }
    // Normal doc can be parsed with out a problem
    // Problem when doc has an invalid DTDs.
    // To fix this, lookup up dtdLookup property:
    // If Property exists and false: modify xmlStr to use non existent dtd URL.
    // If Property does not exists or true: treat it as true and use orginal specified dtd.
    public boolean ParseXmlFromString(String xmlStr) throws XmlException
    {
        try
        {
            String xmlStr1 = "";
            String xmlStr2 = xmlStr;

            // A missing property counts as true. Only the exact value "false" rewrites the
            // DOCTYPE.
            String validateDtd = IntegrationGatewayProperties.getIGProp("ig.dtdLookup");
            if (validateDtd == null)
            	validateDtd = "true";
            if (validateDtd.equals("false"))
            {
                xmlStr1 = xmlStr;

                // look for "<!DOCTYPE"
                int indexDocType = xmlStr1.indexOf("<!DOCTYPE");
                if (indexDocType > -1)
                {
                    // Look for the end of the tag (">") after "<!DOCTYPE"
                    int indexEndTag = xmlStr1.indexOf(">", indexDocType);

                    // Check if "SYSTEM" exists within the "<!DOCTYPE...>"
                    int indexSystem = xmlStr1.substring(indexDocType, indexEndTag).indexOf("SYSTEM");
                    if (indexSystem > -1)
                    {
                        // get the next """
                        int indexLeftDblQuote = xmlStr1.indexOf("\"", indexDocType);
                        if (indexLeftDblQuote > -1 && indexLeftDblQuote < indexEndTag)
                        {
                            // Get the next """ after the first one
                            int indexClosingQuote = xmlStr1.indexOf("\"",
                                    indexLeftDblQuote + 1);
                            if (indexClosingQuote > 0 && indexClosingQuote < indexEndTag)
                            {
                                xmlStr2 = xmlStr1.substring(0, indexLeftDblQuote + 1)
                                        + DTD_FILE_REF
                                        + xmlStr1
                                        .substring(indexClosingQuote, xmlStr
                                                .length());
                            } // end if - Found closing """
                        } // end if - Found the first """
                    } // end if - "SYSTEM" found
                } // end if - Found <!DOCTYPE
            } // end if - validateDtd=false

            // Getting the string to bytes may cause unecessary memory hit (xmlStr.getBytes())
            ByteArrayInputStream inStr;
            try {
                // The bytes use IBMessage.ENCODING. An unsupported encoding is reported as
                // XmlException.
                inStr = new ByteArrayInputStream( xmlStr2.getBytes( IBMessage.ENCODING) );
            }
            catch (Exception e)
            {
                throw new XmlException("XmlDocument:ParseXmlFromString" + ", " +
                    "UnSupportedEncodingException");
            }

            InputSource in = new InputSource(inStr);

            boolean b = parse(in);

            inStr.close();

            // Whitespace cleanup runs only when a document was produced.
            if ( xmlDoc != null )
            {
                cleanNodeOfExcessWhitespace ( xmlDoc.getDocumentElement() );
            }

            return b;
        }
        catch (IOException ioe)
        {
            error = ioe.getMessage();
            throw new XmlException (error);
        }

    }
}
