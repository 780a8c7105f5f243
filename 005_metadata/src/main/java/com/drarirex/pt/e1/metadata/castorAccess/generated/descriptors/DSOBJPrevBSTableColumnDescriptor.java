/*
 * Describes generated class DSOBJPrevBSTableColumn as element DSOBJPrevBSTableColumn in NS, with
 * fields derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJPrevBSTableColumnDescriptor.
 */
public class DSOBJPrevBSTableColumnDescriptor extends BeanClassDescriptor {

    public DSOBJPrevBSTableColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn.class, "DSOBJPrevBSTableColumn", NS);
    }

}
