/*
 * Describes generated class DSOBJGridColumnType as element DSOBJGridColumnType in NS, with fields
 * derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJGridColumnTypeDescriptor.
 */
public class DSOBJGridColumnTypeDescriptor extends BeanClassDescriptor {

    public DSOBJGridColumnTypeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType.class, "DSOBJGridColumnType", NS);
    }

}
