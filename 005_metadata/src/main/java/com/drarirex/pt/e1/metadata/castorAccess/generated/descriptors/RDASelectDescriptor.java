/*
 * Tells BeanClassDescriptor to map the generated RDASelect class under the name "RDASelect" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDASelectDescriptor.
 */
public class RDASelectDescriptor extends BeanClassDescriptor {

    public RDASelectDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect.class, "RDASelect", NS);
    }

}
