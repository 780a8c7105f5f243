/*
 * Tells BeanClassDescriptor to map the generated RDADest class under the name "RDADest" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDADestDescriptor.
 */
public class RDADestDescriptor extends BeanClassDescriptor {

    public RDADestDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest.class, "RDADest", NS);
    }

}
