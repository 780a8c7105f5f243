/*
 * Describes generated class DSOBJFormat as element DSOBJFormat in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJFormatDescriptor.
 */
public class DSOBJFormatDescriptor extends BeanClassDescriptor {

    public DSOBJFormatDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat.class, "DSOBJFormat", NS);
    }

}
