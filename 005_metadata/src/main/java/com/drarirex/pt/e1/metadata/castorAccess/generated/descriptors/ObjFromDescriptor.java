/*
 * Tells BeanClassDescriptor to map the generated ObjFrom class under the name "ObjFrom" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ObjFromDescriptor.
 */
public class ObjFromDescriptor extends BeanClassDescriptor {

    public ObjFromDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ObjFrom.class, "ObjFrom", NS);
    }

}
