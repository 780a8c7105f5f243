/*
 * Describes generated class DSOBJOutputColumn as element DSOBJOutputColumn in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJOutputColumnDescriptor.
 */
public class DSOBJOutputColumnDescriptor extends BeanClassDescriptor {

    public DSOBJOutputColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn.class, "DSOBJOutputColumn", NS);
    }

}
