/*
 * Tells BeanClassDescriptor to map the generated RDAEROverride class under the name
 * "RDAEROverride" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAEROverrideDescriptor.
 */
public class RDAEROverrideDescriptor extends BeanClassDescriptor {

    public RDAEROverrideDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride.class, "RDAEROverride", NS);
    }

}
