/*
 * Tells BeanClassDescriptor to map the generated DSOBJVariable class under the name
 * "DSOBJVariable" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJVariableDescriptor.
 */
public class DSOBJVariableDescriptor extends BeanClassDescriptor {

    public DSOBJVariableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable.class, "DSOBJVariable", NS);
    }

}
