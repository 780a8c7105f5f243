/*
 * Tells BeanClassDescriptor to map the generated RDAText class under the name "RDAText" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDATextDescriptor.
 */
public class RDATextDescriptor extends BeanClassDescriptor {

    public RDATextDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText.class, "RDAText", NS);
    }

}
