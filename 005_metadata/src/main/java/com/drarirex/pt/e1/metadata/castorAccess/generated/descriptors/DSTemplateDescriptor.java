/*
 * Tells BeanClassDescriptor to map the generated DSTemplate class under the name "DSTemplate" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSTemplateDescriptor.
 */
public class DSTemplateDescriptor extends BeanClassDescriptor {

    public DSTemplateDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplate.class, "DSTemplate", NS);
    }

}
