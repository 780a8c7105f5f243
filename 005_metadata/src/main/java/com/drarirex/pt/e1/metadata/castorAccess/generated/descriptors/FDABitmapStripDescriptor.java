/*
 * Tells BeanClassDescriptor to map the generated FDABitmapStrip class under the name
 * "FDABitmapStrip" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDABitmapStripDescriptor.
 */
public class FDABitmapStripDescriptor extends BeanClassDescriptor {

    public FDABitmapStripDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip.class, "FDABitmapStrip", NS);
    }

}
