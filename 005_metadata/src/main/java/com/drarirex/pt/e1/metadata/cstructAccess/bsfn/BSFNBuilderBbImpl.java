package com.drarirex.pt.e1.metadata.cstructAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNBuilder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Performs construction of an BSFN based on the configured Mutator methods
 * prior to construction.
 * <p>
 * {@link BSFNBbImpl} objects will be returned from any calls to
 * {@link #buildBSFN()}.
 */
public class BSFNBuilderBbImpl implements BSFNBuilder
{
    /**
     * Used to pass into the BSFNBbImpl object to get a fresh ByteBuffer, so it
     * may hold its data in the ByteBuffer.
     */
    private ByteBufferAccess mByteBufferAccess;
    
    /**
     * The MD obj created by the last call to {@link #buildBSFN()}.
     */
    private BSFNBbImpl mBsfn;
    
    /**
     * Creates a <code>BSFNBuilderBbImpl</code>.
     * 
     * @param byteBufferAccess The ByteBufferAccess to provide ByteBuffers
     * to all objects involved.
     */
    public BSFNBuilderBbImpl(ByteBufferAccess byteBufferAccess)
    {
        // Only the access is kept; no buffer is requested until buildBSFN is called.
        mByteBufferAccess = byteBufferAccess;
    }
    
    /**
     * @see BSFNBuilder#buildBSFN()
     */
    public IBSFN buildBSFN()
    {
        //pass in access to the buffer to write to.
        mBsfn = new BSFNBbImpl(mByteBufferAccess);
        // Each call takes a fresh buffer and replaces the previous result, so earlier objects are
        // no longer tracked here.
        return mBsfn;
    }
    
    /**
     * Returns the object created by the last call to {@link #buildBSFN()}.
     */
    public IMetaDataObject fetchResult()
    {
        // Null until buildBSFN has been called at least once.
        return mBsfn;
    }

}
