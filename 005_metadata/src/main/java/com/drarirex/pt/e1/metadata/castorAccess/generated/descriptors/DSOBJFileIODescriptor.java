/*
 * Describes generated class DSOBJFileIO as element DSOBJFileIO in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJFileIODescriptor.
 */
public class DSOBJFileIODescriptor extends BeanClassDescriptor {

    public DSOBJFileIODescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO.class, "DSOBJFileIO", NS);
    }

}
