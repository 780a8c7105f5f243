/*
 * Tells BeanClassDescriptor to map the generated GBRCOMMENT class under the name "GBRCOMMENT" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRCOMMENTDescriptor.
 */
public class GBRCOMMENTDescriptor extends BeanClassDescriptor {

    public GBRCOMMENTDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT.class, "GBRCOMMENT", NS);
    }

}
