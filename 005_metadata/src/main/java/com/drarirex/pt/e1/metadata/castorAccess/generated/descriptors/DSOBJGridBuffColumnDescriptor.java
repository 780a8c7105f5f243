/*
 * Describes generated class DSOBJGridBuffColumn as element DSOBJGridBuffColumn in NS, with fields
 * derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJGridBuffColumnDescriptor.
 */
public class DSOBJGridBuffColumnDescriptor extends BeanClassDescriptor {

    public DSOBJGridBuffColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridBuffColumn.class, "DSOBJGridBuffColumn", NS);
    }

}
