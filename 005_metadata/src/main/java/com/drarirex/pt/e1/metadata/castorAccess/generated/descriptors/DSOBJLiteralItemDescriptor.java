/*
 * Describes generated class DSOBJLiteralItem as element DSOBJLiteralItem in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJLiteralItemDescriptor.
 */
public class DSOBJLiteralItemDescriptor extends BeanClassDescriptor {

    public DSOBJLiteralItemDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem.class, "DSOBJLiteralItem", NS);
    }

}
