/*
 * Describes generated class DSOBJFormControl as element DSOBJFormControl in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJFormControlDescriptor.
 */
public class DSOBJFormControlDescriptor extends BeanClassDescriptor {

    public DSOBJFormControlDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl.class, "DSOBJFormControl", NS);
    }

}
