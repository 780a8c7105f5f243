/*
 * Tells BeanClassDescriptor to map the generated FDABitmapControl class under the name
 * "FDABitmapControl" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDABitmapControlDescriptor.
 */
public class FDABitmapControlDescriptor extends BeanClassDescriptor {

    public FDABitmapControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl.class, "FDABitmapControl", NS);
    }

}
