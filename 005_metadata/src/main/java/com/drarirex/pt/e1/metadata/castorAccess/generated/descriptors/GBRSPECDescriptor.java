/*
 * Tells BeanClassDescriptor to map the generated GBRSPEC class under the name "GBRSPEC" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRSPECDescriptor.
 */
public class GBRSPECDescriptor extends BeanClassDescriptor {

    public GBRSPECDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC.class, "GBRSPEC", NS);
    }

}
