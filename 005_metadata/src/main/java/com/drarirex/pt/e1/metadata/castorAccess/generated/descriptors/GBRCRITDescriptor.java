/*
 * Tells BeanClassDescriptor to map the generated GBRCRIT class under the name "GBRCRIT" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRCRITDescriptor.
 */
public class GBRCRITDescriptor extends BeanClassDescriptor {

    public GBRCRITDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT.class, "GBRCRIT", NS);
    }

}
