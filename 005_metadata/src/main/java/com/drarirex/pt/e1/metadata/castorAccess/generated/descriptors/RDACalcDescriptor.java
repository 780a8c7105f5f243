/*
 * Tells BeanClassDescriptor to map the generated RDACalc class under the name "RDACalc" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDACalcDescriptor.
 */
public class RDACalcDescriptor extends BeanClassDescriptor {

    public RDACalcDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc.class, "RDACalc", NS);
    }

}
