/*
 * Tells BeanClassDescriptor to map the generated GBRSLBF class under the name "GBRSLBF" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRSLBFDescriptor.
 */
public class GBRSLBFDescriptor extends BeanClassDescriptor {

    public GBRSLBFDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF.class, "GBRSLBF", NS);
    }

}
