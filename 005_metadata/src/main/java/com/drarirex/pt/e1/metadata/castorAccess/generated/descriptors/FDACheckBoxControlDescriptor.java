/*
 * Tells BeanClassDescriptor to map the generated FDACheckBoxControl class under the name
 * "FDACheckBoxControl" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDACheckBoxControlDescriptor.
 */
public class FDACheckBoxControlDescriptor extends BeanClassDescriptor {

    public FDACheckBoxControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl.class, "FDACheckBoxControl", NS);
    }

}
