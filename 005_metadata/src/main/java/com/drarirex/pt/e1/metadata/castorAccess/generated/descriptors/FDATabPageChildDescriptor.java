/*
 * Tells BeanClassDescriptor to map the generated FDATabPageChild class under the name
 * "FDATabPageChild" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDATabPageChildDescriptor.
 */
public class FDATabPageChildDescriptor extends BeanClassDescriptor {

    public FDATabPageChildDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild.class, "FDATabPageChild", NS);
    }

}
