/*
 * Describes the TableIndex bean class to the BeanClassDescriptor base, under the name "TableIndex"
 * and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TableIndexDescriptor.
 */
public class TableIndexDescriptor extends BeanClassDescriptor {

    public TableIndexDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex.class, "TableIndex", NS);
    }

}
