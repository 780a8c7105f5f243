/*
 * Describes generated class DSOBJText as element DSOBJText in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTextDescriptor.
 */
public class DSOBJTextDescriptor extends BeanClassDescriptor {

    public DSOBJTextDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText.class, "DSOBJText", NS);
    }

}
