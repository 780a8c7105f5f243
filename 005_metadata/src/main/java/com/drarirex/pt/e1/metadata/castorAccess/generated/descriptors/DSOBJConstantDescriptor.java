/*
 * Describes generated class DSOBJConstant as element DSOBJConstant in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJConstantDescriptor.
 */
public class DSOBJConstantDescriptor extends BeanClassDescriptor {

    public DSOBJConstantDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant.class, "DSOBJConstant", NS);
    }

}
