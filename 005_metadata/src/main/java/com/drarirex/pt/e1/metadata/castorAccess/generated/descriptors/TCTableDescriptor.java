/*
 * Describes the TCTable bean class to the BeanClassDescriptor base, under the name "TCTable" and
 * the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TCTableDescriptor.
 */
public class TCTableDescriptor extends BeanClassDescriptor {

    public TCTableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable.class, "TCTable", NS);
    }

}
