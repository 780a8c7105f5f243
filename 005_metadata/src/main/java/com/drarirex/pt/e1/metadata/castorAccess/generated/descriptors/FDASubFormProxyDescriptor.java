/*
 * Tells BeanClassDescriptor to map the generated FDASubFormProxy class under the name
 * "FDASubFormProxy" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDASubFormProxyDescriptor.
 */
public class FDASubFormProxyDescriptor extends BeanClassDescriptor {

    public FDASubFormProxyDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy.class, "FDASubFormProxy", NS);
    }

}
