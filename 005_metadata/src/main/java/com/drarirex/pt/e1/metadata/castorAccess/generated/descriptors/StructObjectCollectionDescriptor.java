/*
 * Describes the StructObjectCollection bean class to the BeanClassDescriptor base, under the name
 * "StructObjectCollection" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class StructObjectCollectionDescriptor.
 */
public class StructObjectCollectionDescriptor extends BeanClassDescriptor {

    public StructObjectCollectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection.class, "StructObjectCollection", NS);
    }

}
