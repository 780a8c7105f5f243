/*
 * Describes the TCHeader bean class to the BeanClassDescriptor base, under the name "TCHeader" and
 * the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TCHeaderDescriptor.
 */
public class TCHeaderDescriptor extends BeanClassDescriptor {

    public TCHeaderDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader.class, "TCHeader", NS);
    }

}
