/*
 * Describes generated class DSOBJNID as element DSOBJNID in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJNIDDescriptor.
 */
public class DSOBJNIDDescriptor extends BeanClassDescriptor {

    public DSOBJNIDDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID.class, "DSOBJNID", NS);
    }

}
