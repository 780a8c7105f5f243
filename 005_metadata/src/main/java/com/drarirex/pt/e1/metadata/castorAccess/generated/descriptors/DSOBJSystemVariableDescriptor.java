/*
 * Describes generated class DSOBJSystemVariable as element DSOBJSystemVariable in NS, with fields
 * derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJSystemVariableDescriptor.
 */
public class DSOBJSystemVariableDescriptor extends BeanClassDescriptor {

    public DSOBJSystemVariableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable.class, "DSOBJSystemVariable", NS);
    }

}
