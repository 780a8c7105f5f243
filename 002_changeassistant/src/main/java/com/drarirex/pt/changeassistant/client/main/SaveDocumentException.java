package com.drarirex.pt.changeassistant.client.main;

/**
 * Signals that a save has failed.
 */
public class SaveDocumentException extends Exception
{
    /**
     * Constructor.
     */
    public SaveDocumentException(String message, Exception original)
    {
        // The original exception is kept as the cause.
        super(message, original);
    }
}
