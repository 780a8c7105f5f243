/*
 * Builds a C-struct event rule spec in one step from a source spec and keeps it, so fetchResult
 * can hand it back later. buildGBRSpec must be called first, because fetchResult returns null
 * until then. The record builders come from a factory that writes into byte buffers. Because the
 * records already exist once the spec is laid out, adding a record to a collection does nothing.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builds an event rule spec of the C-struct form. The spec is laid out whole from the source
 * given to buildGBRSpec; its records are then filled through the record builders, which wrap the
 * records already there.
 */
public class GBRSpecBuilderBbImpl implements GBRSpecBuilder
{
    private final ByteBufferAccess mByteBufferAccess;

    private IGBR mResult;

    public GBRSpecBuilderBbImpl(ByteBufferAccess aByteBufferAccess)
    {
        mByteBufferAccess = aByteBufferAccess;
    }

    public IGBR buildGBRSpec(IGBR aSource)
    {
        // Each call lays out a new spec and replaces any spec kept from an earlier call.
        mResult = newSpec(aSource);
        return mResult;
    }

    /** Lays out the spec; the workflow builder lays out its single-record form instead. */
    protected IGBR newSpec(IGBR aSource)
    {
        return new GBRSpecBbImpl(mByteBufferAccess, aSource);
    }

    /** A spec of this form is sized from its source, so none can be made without one. */
    public IGBR createGBRSpec()
    {
        throw new UnsupportedOperationException("Building a GBR spec without a source is not supported in the cstruct implementation.");
    }

    public GBRRecordBuilderDirectorFactory getGBRRecordBuilderDirectorFactory()
    {
        return GBRRecordBuilderDirectorFactory.createToByteBufferFactory();
    }

    /**
     * Empty on purpose, because the record builders only fill records that newSpec has already
     * laid out.
     */
    public void addGBRRecordToCollection(IGBRRecord aRecord)
    {
    }

    public IMetaDataObject fetchResult()
    {
        return mResult;
    }
}
