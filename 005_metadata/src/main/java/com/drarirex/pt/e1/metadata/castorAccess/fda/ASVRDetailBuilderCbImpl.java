/*
 * Creates an empty ASVRDetailCbImpl on request and keeps it, so that fetchResult can hand back
 * that same object later; buildASVRDetail must run first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.fda.ASVRDetailBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;

/**
 * An <code>ASVRDetail</code> builder of Castor type
 * 
 * @see ASVRDetailBuilder
 * @see ICastorSpecTypeFactory#createMetadataBuilder()
 */
public class ASVRDetailBuilderCbImpl implements ASVRDetailBuilder {

    /**
     * Null until the first build, and each later build replaces it, so fetchResult sees only the
     * most recent detail.
     */
    private ASVRDetailCbImpl asvrDetailObj;

    /** {@inheritDoc} */
    @Override
    public IASVRDetail buildASVRDetail() {
        asvrDetailObj = new ASVRDetailCbImpl();
        return asvrDetailObj;
    }

    /** {@inheritDoc} */
    @Override
    public IMetaDataObject fetchResult() {
        return asvrDetailObj;
    }

}
