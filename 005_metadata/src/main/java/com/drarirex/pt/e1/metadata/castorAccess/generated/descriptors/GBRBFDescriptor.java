/*
 * Tells BeanClassDescriptor to map the generated GBRBF class under the name "GBRBF" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRBFDescriptor.
 */
public class GBRBFDescriptor extends BeanClassDescriptor {

    public GBRBFDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF.class, "GBRBF", NS);
    }

}
