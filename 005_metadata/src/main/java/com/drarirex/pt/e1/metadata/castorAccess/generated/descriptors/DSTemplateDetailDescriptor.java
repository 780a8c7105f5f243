/*
 * Tells BeanClassDescriptor to map the generated DSTemplateDetail class under the name
 * "DSTemplateDetail" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSTemplateDetailDescriptor.
 */
public class DSTemplateDetailDescriptor extends BeanClassDescriptor {

    public DSTemplateDetailDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail.class, "DSTemplateDetail", NS);
    }

}
