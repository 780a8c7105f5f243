/*
 * Tells BeanClassDescriptor to map the generated FDABIControl class under the name "FDABIControl"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDABIControlDescriptor.
 */
public class FDABIControlDescriptor extends BeanClassDescriptor {

    public FDABIControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl.class, "FDABIControl", NS);
    }

}
