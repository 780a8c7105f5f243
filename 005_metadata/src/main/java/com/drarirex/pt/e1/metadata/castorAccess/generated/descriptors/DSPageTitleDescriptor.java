/*
 * Tells BeanClassDescriptor to map the generated DSPageTitle class under the name "DSPageTitle"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSPageTitleDescriptor.
 */
public class DSPageTitleDescriptor extends BeanClassDescriptor {

    public DSPageTitleDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle.class, "DSPageTitle", NS);
    }

}
