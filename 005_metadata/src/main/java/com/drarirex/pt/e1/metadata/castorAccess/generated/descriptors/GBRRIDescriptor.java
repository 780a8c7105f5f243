/*
 * Tells BeanClassDescriptor to map the generated GBRRI class under the name "GBRRI" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRRIDescriptor.
 */
public class GBRRIDescriptor extends BeanClassDescriptor {

    public GBRRIDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI.class, "GBRRI", NS);
    }

}
