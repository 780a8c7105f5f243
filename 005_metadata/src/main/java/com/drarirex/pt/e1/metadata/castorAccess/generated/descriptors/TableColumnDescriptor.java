/*
 * Describes the TableColumn bean class to the BeanClassDescriptor base, under the name
 * "TableColumn" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TableColumnDescriptor.
 */
public class TableColumnDescriptor extends BeanClassDescriptor {

    public TableColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn.class, "TableColumn", NS);
    }

}
