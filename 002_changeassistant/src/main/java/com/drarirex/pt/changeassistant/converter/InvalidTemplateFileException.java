/*
 * Checked exception that carries a reason and a cause for a failed template conversion.
 */
package com.drarirex.pt.changeassistant.converter;

public class InvalidTemplateFileException extends Exception
{
    public InvalidTemplateFileException (String reason, Throwable t)
    {
        super (reason, t);
    }
}
