/*
 * Tells BeanClassDescriptor to map the generated FDAText class under the name "FDAText" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDATextDescriptor.
 */
public class FDATextDescriptor extends BeanClassDescriptor {

    public FDATextDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText.class, "FDAText", NS);
    }

}
