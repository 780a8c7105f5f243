/*
 * Tells BeanClassDescriptor to map the generated FDAGridControl class under the name
 * "FDAGridControl" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAGridControlDescriptor.
 */
public class FDAGridControlDescriptor extends BeanClassDescriptor {

    public FDAGridControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl.class, "FDAGridControl", NS);
    }

}
