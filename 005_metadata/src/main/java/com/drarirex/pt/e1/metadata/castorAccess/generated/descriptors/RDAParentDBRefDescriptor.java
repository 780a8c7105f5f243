/*
 * Tells BeanClassDescriptor to map the generated RDAParentDBRef class under the name
 * "RDAParentDBRef" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAParentDBRefDescriptor.
 */
public class RDAParentDBRefDescriptor extends BeanClassDescriptor {

    public RDAParentDBRefDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef.class, "RDAParentDBRef", NS);
    }

}
