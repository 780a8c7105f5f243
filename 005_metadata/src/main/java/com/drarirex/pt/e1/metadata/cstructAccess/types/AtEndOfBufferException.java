/*
 * Unchecked exception thrown by SpecFieldNullTermString when no string terminator is found before
 * the buffer's limit.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

/**
 * A value to be read runs past the end of its ByteBuffer.
 */
public class AtEndOfBufferException extends RuntimeException
{
    public AtEndOfBufferException(String aMessage)
    {
        super(aMessage);
    }
}
