package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDATextBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builder class for RDAText
 */
public class RDATextBuilderBbImpl implements RDATextBuilder
{
    /**
     * RDAText obtained by the builder.
     */
    private RDATextBbImpl RDATextObj;

    /**
     * Byte buffer access for RDATextBbImpl to be built.
     */
    private ByteBufferAccess bufferAccess;

    public RDATextBuilderBbImpl(final ByteBufferAccess dataAccess)
    {
        bufferAccess = dataAccess;
    }

    /**
     * {@inheritDoc}
     */
    public IRDAText buildRDAText(final IRDAText prop)
    {

        // Each call builds from a new buffer taken from bufferAccess and replaces the previous
        // result. fetchResult returns only the last one, or null before any build.
        RDATextObj = new RDATextBbImpl(bufferAccess, prop);
        return RDATextObj;
    }

    /**
     * {@inheritDoc}
     */
    public IMetaDataObject fetchResult()
    {
        return RDATextObj;
    }
}
