/*
 * Tells BeanClassDescriptor to map the generated FDASubForm class under the name "FDASubForm" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDASubFormDescriptor.
 */
public class FDASubFormDescriptor extends BeanClassDescriptor {

    public FDASubFormDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm.class, "FDASubForm", NS);
    }

}
