/*
 * Tells BeanClassDescriptor to map the generated SmartTemplateDetail class under the name
 * "SmartTemplateDetail" and the NS constant, adding no behaviour of its own.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class SmartTemplateDetailDescriptor.
 */
public class SmartTemplateDetailDescriptor extends BeanClassDescriptor {

    public SmartTemplateDetailDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail.class, "SmartTemplateDetail", NS);
    }

}
