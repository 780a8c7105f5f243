/*
 * Tells BeanClassDescriptor to map the generated GBRVAR class under the name "GBRVAR" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRVARDescriptor.
 */
public class GBRVARDescriptor extends BeanClassDescriptor {

    public GBRVARDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR.class, "GBRVAR", NS);
    }

}
