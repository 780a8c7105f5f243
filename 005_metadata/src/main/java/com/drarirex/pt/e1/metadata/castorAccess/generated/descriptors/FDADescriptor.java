/*
 * Tells BeanClassDescriptor to map the generated FDA class under the name "FDA" and NS.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDADescriptor.
 */
public class FDADescriptor extends BeanClassDescriptor {

    public FDADescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDA.class, "FDA", NS);
    }

}
