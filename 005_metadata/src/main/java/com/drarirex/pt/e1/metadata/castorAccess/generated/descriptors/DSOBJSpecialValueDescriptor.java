/*
 * Describes generated class DSOBJSpecialValue as element DSOBJSpecialValue in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJSpecialValueDescriptor.
 */
public class DSOBJSpecialValueDescriptor extends BeanClassDescriptor {

    public DSOBJSpecialValueDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue.class, "DSOBJSpecialValue", NS);
    }

}
