/*
 * Describes generated class DSOBJBSTableColumn as element DSOBJBSTableColumn in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJBSTableColumnDescriptor.
 */
public class DSOBJBSTableColumnDescriptor extends BeanClassDescriptor {

    public DSOBJBSTableColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn.class, "DSOBJBSTableColumn", NS);
    }

}
