/*
 * Tells BeanClassDescriptor to map the generated GBROPTIONS class under the name "GBROPTIONS" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBROPTIONSDescriptor.
 */
public class GBROPTIONSDescriptor extends BeanClassDescriptor {

    public GBROPTIONSDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS.class, "GBROPTIONS", NS);
    }

}
