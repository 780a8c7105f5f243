/*
 * Describes generated class DSOBJTabPage as element DSOBJTabPage in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTabPageDescriptor.
 */
public class DSOBJTabPageDescriptor extends BeanClassDescriptor {

    public DSOBJTabPageDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage.class, "DSOBJTabPage", NS);
    }

}
