/*
 * Describes generated class DSOBJDDefault as element DSOBJDDefault in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJDDefaultDescriptor.
 */
public class DSOBJDDefaultDescriptor extends BeanClassDescriptor {

    public DSOBJDDefaultDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault.class, "DSOBJDDefault", NS);
    }

}
