/*
 * Describes the TCInputTable bean class to the BeanClassDescriptor base, under the name
 * "TCInputTable" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TCInputTableDescriptor.
 */
public class TCInputTableDescriptor extends BeanClassDescriptor {

    public TCInputTableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable.class, "TCInputTable", NS);
    }

}
