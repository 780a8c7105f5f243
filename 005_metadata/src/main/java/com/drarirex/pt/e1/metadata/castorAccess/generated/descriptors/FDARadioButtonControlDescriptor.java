/*
 * Tells BeanClassDescriptor to map the generated FDARadioButtonControl class under the name
 * "FDARadioButtonControl" and the NS constant, adding no behaviour of its own.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDARadioButtonControlDescriptor.
 */
public class FDARadioButtonControlDescriptor extends BeanClassDescriptor {

    public FDARadioButtonControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl.class, "FDARadioButtonControl", NS);
    }

}
