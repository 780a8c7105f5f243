/*
 * Checked, carrying only a message and no cause.
 */
package com.drarirex.pt.common;

/** A failure to parse, build or write an XML document. */
public class XmlException extends Exception
{
    public XmlException(String message)
    {
        super(message);
    }
}
