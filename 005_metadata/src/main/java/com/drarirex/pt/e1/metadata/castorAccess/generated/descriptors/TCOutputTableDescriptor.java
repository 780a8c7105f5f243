/*
 * Describes the TCOutputTable bean class to the BeanClassDescriptor base, under the name
 * "TCOutputTable" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TCOutputTableDescriptor.
 */
public class TCOutputTableDescriptor extends BeanClassDescriptor {

    public TCOutputTableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable.class, "TCOutputTable", NS);
    }

}
