/*
 * Describes generated class DSOBJInteger as element DSOBJInteger in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJIntegerDescriptor.
 */
public class DSOBJIntegerDescriptor extends BeanClassDescriptor {

    public DSOBJIntegerDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger.class, "DSOBJInteger", NS);
    }

}
