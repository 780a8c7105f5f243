/*
 * Describes generated class DSOBJSystemValue as element DSOBJSystemValue in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJSystemValueDescriptor.
 */
public class DSOBJSystemValueDescriptor extends BeanClassDescriptor {

    public DSOBJSystemValueDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue.class, "DSOBJSystemValue", NS);
    }

}
