/*
 * Tells BeanClassDescriptor to map the generated DsObjTo class under the name "DsObjTo" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DsObjToDescriptor.
 */
public class DsObjToDescriptor extends BeanClassDescriptor {

    public DsObjToDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjTo.class, "DsObjTo", NS);
    }

}
