/*
 * Describes generated class DSOBJTabularCell as element DSOBJTabularCell in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTabularCellDescriptor.
 */
public class DSOBJTabularCellDescriptor extends BeanClassDescriptor {

    public DSOBJTabularCellDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell.class, "DSOBJTabularCell", NS);
    }

}
