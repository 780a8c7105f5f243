/*
 * Describes generated class DSItem as element DSItem in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSItemDescriptor.
 */
public class DSItemDescriptor extends BeanClassDescriptor {

    public DSItemDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem.class, "DSItem", NS);
    }

}
