/*
 * Tells BeanClassDescriptor to map the generated ObjTo class under the name "ObjTo" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ObjToDescriptor.
 */
public class ObjToDescriptor extends BeanClassDescriptor {

    public ObjToDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ObjTo.class, "ObjTo", NS);
    }

}
