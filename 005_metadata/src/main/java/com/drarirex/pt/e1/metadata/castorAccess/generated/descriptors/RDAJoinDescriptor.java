/*
 * Tells BeanClassDescriptor to map the generated RDAJoin class under the name "RDAJoin" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAJoinDescriptor.
 */
public class RDAJoinDescriptor extends BeanClassDescriptor {

    public RDAJoinDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin.class, "RDAJoin", NS);
    }

}
