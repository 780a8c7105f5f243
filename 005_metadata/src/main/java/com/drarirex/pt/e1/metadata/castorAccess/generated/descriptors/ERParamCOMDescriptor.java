/*
 * Tells BeanClassDescriptor to map the generated ERParamCOM class under the name "ERParamCOM" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ERParamCOMDescriptor.
 */
public class ERParamCOMDescriptor extends BeanClassDescriptor {

    public ERParamCOMDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM.class, "ERParamCOM", NS);
    }

}
