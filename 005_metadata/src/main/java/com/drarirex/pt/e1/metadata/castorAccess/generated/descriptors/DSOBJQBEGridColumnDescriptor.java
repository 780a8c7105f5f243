/*
 * Describes generated class DSOBJQBEGridColumn as element DSOBJQBEGridColumn in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJQBEGridColumnDescriptor.
 */
public class DSOBJQBEGridColumnDescriptor extends BeanClassDescriptor {

    public DSOBJQBEGridColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJQBEGridColumn.class, "DSOBJQBEGridColumn", NS);
    }

}
