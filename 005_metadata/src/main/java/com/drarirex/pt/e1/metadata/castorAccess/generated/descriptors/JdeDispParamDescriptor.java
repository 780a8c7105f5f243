/*
 * Tells BeanClassDescriptor to map the generated JdeDispParam class under the name "JdeDispParam"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class JdeDispParamDescriptor.
 */
public class JdeDispParamDescriptor extends BeanClassDescriptor {

    public JdeDispParamDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam.class, "JdeDispParam", NS);
    }

}
