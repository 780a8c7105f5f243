/*
 * Tells BeanClassDescriptor to map the generated FDAHyperButtonControl class under the name
 * "FDAHyperButtonControl" and the NS constant, adding no behaviour of its own.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAHyperButtonControlDescriptor.
 */
public class FDAHyperButtonControlDescriptor extends BeanClassDescriptor {

    public FDAHyperButtonControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl.class, "FDAHyperButtonControl", NS);
    }

}
