/*
 * Describes generated class DSOBJBSTableColumnType as element DSOBJBSTableColumnType in NS, with
 * fields derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJBSTableColumnTypeDescriptor.
 */
public class DSOBJBSTableColumnTypeDescriptor extends BeanClassDescriptor {

    public DSOBJBSTableColumnTypeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType.class, "DSOBJBSTableColumnType", NS);
    }

}
