/*
 * Tells BeanClassDescriptor to map the generated GBRFI class under the name "GBRFI" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRFIDescriptor.
 */
public class GBRFIDescriptor extends BeanClassDescriptor {

    public GBRFIDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI.class, "GBRFI", NS);
    }

}
