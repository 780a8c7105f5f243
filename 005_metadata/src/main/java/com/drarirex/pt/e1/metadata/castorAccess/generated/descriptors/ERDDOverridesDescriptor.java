/*
 * Tells BeanClassDescriptor to map the generated ERDDOverrides class under the name
 * "ERDDOverrides" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ERDDOverridesDescriptor.
 */
public class ERDDOverridesDescriptor extends BeanClassDescriptor {

    public ERDDOverridesDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides.class, "ERDDOverrides", NS);
    }

}
