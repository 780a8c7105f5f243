/*
 * Creates an empty ASVRHeaderCbImpl and keeps it, so fetchResult returns that same header
 * afterwards; before buildASVRHeader is called, fetchResult returns null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.ASVRHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;

/**
 * An <code>ASVRHeader</code> builder of Castor type
 * 
 * @see ASVRHeaderBuilder
 * @see ICastorSpecTypeFactory#createMetadataBuilder()
 */
public class ASVRHeaderBuilderCbImpl implements ASVRHeaderBuilder {

    private ASVRHeaderCbImpl asvrHeaderObj;

    /** {@inheritDoc} */
    public IASVRHeader buildASVRHeader() {
        // Each call discards the previously held header and starts a fresh one.
        asvrHeaderObj = new ASVRHeaderCbImpl();
        return asvrHeaderObj;
    }

    /** {@inheritDoc} */
    public IMetaDataObject fetchResult() {
        return asvrHeaderObj;
    }

}
