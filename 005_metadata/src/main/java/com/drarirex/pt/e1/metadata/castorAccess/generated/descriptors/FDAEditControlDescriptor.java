/*
 * Tells BeanClassDescriptor to map the generated FDAEditControl class under the name
 * "FDAEditControl" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAEditControlDescriptor.
 */
public class FDAEditControlDescriptor extends BeanClassDescriptor {

    public FDAEditControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl.class, "FDAEditControl", NS);
    }

}
