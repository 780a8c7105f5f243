/*
 * Tells BeanClassDescriptor to map the generated RDASectionOverride class under the name
 * "RDASectionOverride" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDASectionOverrideDescriptor.
 */
public class RDASectionOverrideDescriptor extends BeanClassDescriptor {

    public RDASectionOverrideDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride.class, "RDASectionOverride", NS);
    }

}
