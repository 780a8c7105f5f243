/*
 * Binds the ArgumentCollectionItem class to the name "ArgumentCollectionItem" and NS through the
 * BeanClassDescriptor constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ArgumentCollectionItemDescriptor.
 */
public class ArgumentCollectionItemDescriptor extends BeanClassDescriptor {

    public ArgumentCollectionItemDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollectionItem.class, "ArgumentCollectionItem", NS);
    }

}
