/*
 * Tells BeanClassDescriptor to map the generated FDAApplication class under the name
 * "FDAApplication" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAApplicationDescriptor.
 */
public class FDAApplicationDescriptor extends BeanClassDescriptor {

    public FDAApplicationDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication.class, "FDAApplication", NS);
    }

}
