/*
 * Tells BeanClassDescriptor to map the generated SmartTemplateHeader class under the name
 * "SmartTemplateHeader" and the NS constant, adding no behaviour of its own.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class SmartTemplateHeaderDescriptor.
 */
public class SmartTemplateHeaderDescriptor extends BeanClassDescriptor {

    public SmartTemplateHeaderDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader.class, "SmartTemplateHeader", NS);
    }

}
