/*
 * Describes generated class DSOBJType as element DSOBJType in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTypeDescriptor.
 */
public class DSOBJTypeDescriptor extends BeanClassDescriptor {

    public DSOBJTypeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType.class, "DSOBJType", NS);
    }

}
