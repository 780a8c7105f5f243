/*
 * Tells BeanClassDescriptor to map the generated FDADSTemplateExtension class under the name
 * "FDADSTemplateExtension" and the NS constant, with nothing else overridden.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDADSTemplateExtensionDescriptor.
 */
public class FDADSTemplateExtensionDescriptor extends BeanClassDescriptor {

    public FDADSTemplateExtensionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension.class, "FDADSTemplateExtension", NS);
    }

}
