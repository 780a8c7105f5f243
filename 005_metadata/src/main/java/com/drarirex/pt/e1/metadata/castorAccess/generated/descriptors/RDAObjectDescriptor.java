/*
 * Tells BeanClassDescriptor to map the generated RDAObject class under the name "RDAObject" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAObjectDescriptor.
 */
public class RDAObjectDescriptor extends BeanClassDescriptor {

    public RDAObjectDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject.class, "RDAObject", NS);
    }

}
