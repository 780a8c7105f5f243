/*
 * XmlDocument.parse installs it on its DocumentBuilder, so an error during the parse reaches that
 * method's catch and becomes an XmlException.
 */
package com.drarirex.pt.common;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Parser error handler: warnings are ignored, errors and fatal errors stop the parse. */
public class DomErrorReporter implements ErrorHandler
{
    public void warning(SAXParseException e)
    {
    }

    public void error(SAXParseException e) throws SAXException
    {
        throw e;
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
        throw e;
    }
}
