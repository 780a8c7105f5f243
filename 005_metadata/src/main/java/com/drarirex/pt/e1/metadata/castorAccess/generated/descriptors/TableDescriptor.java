/*
 * Describes the Table bean class to the BeanClassDescriptor base, under the name "Table" and the
 * inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TableDescriptor.
 */
public class TableDescriptor extends BeanClassDescriptor {

    public TableDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.Table.class, "Table", NS);
    }

}
