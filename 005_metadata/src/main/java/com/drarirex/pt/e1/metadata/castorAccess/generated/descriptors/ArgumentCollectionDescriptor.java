/*
 * Binds the ArgumentCollection class to the name "ArgumentCollection" and NS through the
 * BeanClassDescriptor constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ArgumentCollectionDescriptor.
 */
public class ArgumentCollectionDescriptor extends BeanClassDescriptor {

    public ArgumentCollectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection.class, "ArgumentCollection", NS);
    }

}
