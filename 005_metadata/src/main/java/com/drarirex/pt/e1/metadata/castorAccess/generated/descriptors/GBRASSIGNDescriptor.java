/*
 * Tells BeanClassDescriptor to map the generated GBRASSIGN class under the name "GBRASSIGN" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRASSIGNDescriptor.
 */
public class GBRASSIGNDescriptor extends BeanClassDescriptor {

    public GBRASSIGNDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN.class, "GBRASSIGN", NS);
    }

}
