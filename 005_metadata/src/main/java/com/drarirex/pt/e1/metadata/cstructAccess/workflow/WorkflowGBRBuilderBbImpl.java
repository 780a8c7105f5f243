/*
 * Builder that creates workflow GBR records, replacing only the base builder's creation hook.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.workflow;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrspec.GBRSpecBuilderBbImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builds a workflow spec: a single GBR record laid out as WorkflowGBRBbImpl.
 */
public class WorkflowGBRBuilderBbImpl extends GBRSpecBuilderBbImpl
{
    /**
     * Kept because newSpec passes it to every WorkflowGBRBbImpl it creates.
     */
    private final ByteBufferAccess mAccess;

    public WorkflowGBRBuilderBbImpl(ByteBufferAccess aByteBufferAccess)
    {
        super(aByteBufferAccess);
        mAccess = aByteBufferAccess;
    }

    protected IGBR newSpec(IGBR aSource)
    {
        // Each call creates a new record from the given source.
        return new WorkflowGBRBbImpl(mAccess, aSource);
    }
}
