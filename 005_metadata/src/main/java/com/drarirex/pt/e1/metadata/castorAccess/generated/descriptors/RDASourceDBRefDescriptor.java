/*
 * Tells BeanClassDescriptor to map the generated RDASourceDBRef class under the name
 * "RDASourceDBRef" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDASourceDBRefDescriptor.
 */
public class RDASourceDBRefDescriptor extends BeanClassDescriptor {

    public RDASourceDBRefDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASourceDBRef.class, "RDASourceDBRef", NS);
    }

}
