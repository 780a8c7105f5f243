/*
 * Gives the start offset and byte length of a value within its buffer.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

/**
 * Where a value sits in its ByteBuffer and how many bytes it takes.
 */
public interface ByteBufferInfo
{
    int getByteBufferStartPos();

    int getDataSize();
}
