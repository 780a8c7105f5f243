/*
 * Tells BeanClassDescriptor to map the generated RDAChildDBRef class under the name
 * "RDAChildDBRef" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAChildDBRefDescriptor.
 */
public class RDAChildDBRefDescriptor extends BeanClassDescriptor {

    public RDAChildDBRefDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef.class, "RDAChildDBRef", NS);
    }

}
