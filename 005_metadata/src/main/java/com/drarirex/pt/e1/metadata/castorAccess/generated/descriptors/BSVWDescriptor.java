/*
 * Binds the BSVW class to the name "BSVW" and NS through BeanClassDescriptor's constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class BSVWDescriptor.
 */
public class BSVWDescriptor extends BeanClassDescriptor {

    public BSVWDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW.class, "BSVW", NS);
    }

}
