/*
 * Describes generated class DSOBJLiteralList as element DSOBJLiteralList in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJLiteralListDescriptor.
 */
public class DSOBJLiteralListDescriptor extends BeanClassDescriptor {

    public DSOBJLiteralListDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralList.class, "DSOBJLiteralList", NS);
    }

}
