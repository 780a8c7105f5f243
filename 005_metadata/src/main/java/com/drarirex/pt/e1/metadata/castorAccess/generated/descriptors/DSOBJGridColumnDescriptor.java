/*
 * Describes generated class DSOBJGridColumn as element DSOBJGridColumn in NS, fields derived from
 * its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJGridColumnDescriptor.
 */
public class DSOBJGridColumnDescriptor extends BeanClassDescriptor {

    public DSOBJGridColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumn.class, "DSOBJGridColumn", NS);
    }

}
