/*
 * Describes generated class DSOBJTableColumn as element DSOBJTableColumn in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTableColumnDescriptor.
 */
public class DSOBJTableColumnDescriptor extends BeanClassDescriptor {

    public DSOBJTableColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn.class, "DSOBJTableColumn", NS);
    }

}
