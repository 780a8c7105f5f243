/*
 * Describes generated class DSOBJLiteral as element DSOBJLiteral in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJLiteralDescriptor.
 */
public class DSOBJLiteralDescriptor extends BeanClassDescriptor {

    public DSOBJLiteralDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral.class, "DSOBJLiteral", NS);
    }

}
