/*
 * Describes generated class DSOBJOperationHeader as element DSOBJOperationHeader in NS, with
 * fields derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJOperationHeaderDescriptor.
 */
public class DSOBJOperationHeaderDescriptor extends BeanClassDescriptor {

    public DSOBJOperationHeaderDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader.class, "DSOBJOperationHeader", NS);
    }

}
