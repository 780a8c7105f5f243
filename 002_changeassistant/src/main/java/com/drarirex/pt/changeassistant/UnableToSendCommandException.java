package com.drarirex.pt.changeassistant;

/**
 * Thrown when an error occurs that prevents commands from being sent to a peer. 
 */
public class UnableToSendCommandException extends Exception
{
    /**
     * Constructs a <code>UnableToSendCommandException</code> wrapping 
     * another exception that occurred.
     */
    public UnableToSendCommandException( Throwable t )
    {
        // The message becomes the cause's toString(), and the cause stays available through
        // getCause().
        super( t );
    }
}
