/*
 * Describes generated class DSOBJCollection as element DSOBJCollection in NS, fields derived from
 * its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJCollectionDescriptor.
 */
public class DSOBJCollectionDescriptor extends BeanClassDescriptor {

    public DSOBJCollectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection.class, "DSOBJCollection", NS);
    }

}
