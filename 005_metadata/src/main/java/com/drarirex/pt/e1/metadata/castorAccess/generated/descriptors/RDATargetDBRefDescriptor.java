/*
 * Tells BeanClassDescriptor to map the generated RDATargetDBRef class under the name
 * "RDATargetDBRef" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDATargetDBRefDescriptor.
 */
public class RDATargetDBRefDescriptor extends BeanClassDescriptor {

    public RDATargetDBRefDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDATargetDBRef.class, "RDATargetDBRef", NS);
    }

}
