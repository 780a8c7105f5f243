/*
 * Tells BeanClassDescriptor to map the generated GBREvent class under the name "GBREvent" and the
 * NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBREventDescriptor.
 */
public class GBREventDescriptor extends BeanClassDescriptor {

    public GBREventDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent.class, "GBREvent", NS);
    }

}
