/*
 * Tells BeanClassDescriptor to map the generated FDATabPage class under the name "FDATabPage" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDATabPageDescriptor.
 */
public class FDATabPageDescriptor extends BeanClassDescriptor {

    public FDATabPageDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage.class, "FDATabPage", NS);
    }

}
