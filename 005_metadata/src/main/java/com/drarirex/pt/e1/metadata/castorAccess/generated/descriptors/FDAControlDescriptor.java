/*
 * Tells BeanClassDescriptor to map the generated FDAControl class under the name "FDAControl" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAControlDescriptor.
 */
public class FDAControlDescriptor extends BeanClassDescriptor {

    public FDAControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl.class, "FDAControl", NS);
    }

}
