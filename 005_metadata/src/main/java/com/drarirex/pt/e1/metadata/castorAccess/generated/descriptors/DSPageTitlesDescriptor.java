/*
 * Tells BeanClassDescriptor to map the generated DSPageTitles class under the name "DSPageTitles"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSPageTitlesDescriptor.
 */
public class DSPageTitlesDescriptor extends BeanClassDescriptor {

    public DSPageTitlesDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitles.class, "DSPageTitles", NS);
    }

}
