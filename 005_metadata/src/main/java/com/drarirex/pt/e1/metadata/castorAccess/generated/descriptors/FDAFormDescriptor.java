/*
 * Tells BeanClassDescriptor to map the generated FDAForm class under the name "FDAForm" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAFormDescriptor.
 */
public class FDAFormDescriptor extends BeanClassDescriptor {

    public FDAFormDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm.class, "FDAForm", NS);
    }

}
