/*
 * Tells BeanClassDescriptor to map the generated RDARow class under the name "RDARow" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDARowDescriptor.
 */
public class RDARowDescriptor extends BeanClassDescriptor {

    public RDARowDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow.class, "RDARow", NS);
    }

}
