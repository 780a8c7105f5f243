/*
 * Tells BeanClassDescriptor to map the generated DSTemplateDetails class under the name
 * "DSTemplateDetails" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSTemplateDetailsDescriptor.
 */
public class DSTemplateDetailsDescriptor extends BeanClassDescriptor {

    public DSTemplateDetailsDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails.class, "DSTemplateDetails", NS);
    }

}
