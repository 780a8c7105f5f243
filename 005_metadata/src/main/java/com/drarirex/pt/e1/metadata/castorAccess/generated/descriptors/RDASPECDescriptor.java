/*
 * Tells BeanClassDescriptor to map the generated RDASPEC class under the name "RDASPEC" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDASPECDescriptor.
 */
public class RDASPECDescriptor extends BeanClassDescriptor {

    public RDASPECDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC.class, "RDASPEC", NS);
    }

}
