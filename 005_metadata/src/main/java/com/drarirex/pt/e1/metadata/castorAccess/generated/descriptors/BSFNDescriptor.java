/*
 * Binds the BSFN class to the name "BSFN" and NS through BeanClassDescriptor's constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class BSFNDescriptor.
 */
public class BSFNDescriptor extends BeanClassDescriptor {

    public BSFNDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN.class, "BSFN", NS);
    }

}
