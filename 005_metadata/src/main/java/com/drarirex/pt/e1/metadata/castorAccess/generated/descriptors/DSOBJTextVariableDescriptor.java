/*
 * Describes generated class DSOBJTextVariable as element DSOBJTextVariable in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTextVariableDescriptor.
 */
public class DSOBJTextVariableDescriptor extends BeanClassDescriptor {

    public DSOBJTextVariableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable.class, "DSOBJTextVariable", NS);
    }

}
