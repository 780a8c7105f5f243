/*
 * Tells BeanClassDescriptor to map the generated DsObjFrom class under the name "DsObjFrom" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DsObjFromDescriptor.
 */
public class DsObjFromDescriptor extends BeanClassDescriptor {

    public DsObjFromDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjFrom.class, "DsObjFrom", NS);
    }

}
