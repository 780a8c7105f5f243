/*
 * Tells BeanClassDescriptor to map the generated RDASort class under the name "RDASort" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDASortDescriptor.
 */
public class RDASortDescriptor extends BeanClassDescriptor {

    public RDASortDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort.class, "RDASort", NS);
    }

}
