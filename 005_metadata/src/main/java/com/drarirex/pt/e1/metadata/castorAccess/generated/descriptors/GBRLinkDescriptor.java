/*
 * Tells BeanClassDescriptor to map the generated GBRLink class under the name "GBRLink" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRLinkDescriptor.
 */
public class GBRLinkDescriptor extends BeanClassDescriptor {

    public GBRLinkDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink.class, "GBRLink", NS);
    }

}
