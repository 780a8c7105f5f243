/*
 * Tells BeanClassDescriptor to map the generated GBRCOMEvent class under the name "GBRCOMEvent"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class GBRCOMEventDescriptor.
 */
public class GBRCOMEventDescriptor extends BeanClassDescriptor {

    public GBRCOMEventDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent.class, "GBRCOMEvent", NS);
    }

}
