/*
 * Describes generated class DSOBJTextSub as element DSOBJTextSub in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJTextSubDescriptor.
 */
public class DSOBJTextSubDescriptor extends BeanClassDescriptor {

    public DSOBJTextSubDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub.class, "DSOBJTextSub", NS);
    }

}
