/*
 * Tells BeanClassDescriptor to map the generated ERPARAM class under the name "ERPARAM" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ERPARAMDescriptor.
 */
public class ERPARAMDescriptor extends BeanClassDescriptor {

    public ERPARAMDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM.class, "ERPARAM", NS);
    }

}
