/*
 * Describes generated class DSOBJHyperItem as element DSOBJHyperItem in NS, fields derived from
 * its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJHyperItemDescriptor.
 */
public class DSOBJHyperItemDescriptor extends BeanClassDescriptor {

    public DSOBJHyperItemDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem.class, "DSOBJHyperItem", NS);
    }

}
