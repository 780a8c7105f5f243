/*
 * Tells BeanClassDescriptor to map the generated GBRParam class under the name "GBRParam" and the
 * NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRParamDescriptor.
 */
public class GBRParamDescriptor extends BeanClassDescriptor {

    public GBRParamDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam.class, "GBRParam", NS);
    }

}
