/*
 * Describes the TCProperty bean class to the BeanClassDescriptor base, under the name "TCProperty"
 * and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TCPropertyDescriptor.
 */
public class TCPropertyDescriptor extends BeanClassDescriptor {

    public TCPropertyDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty.class, "TCProperty", NS);
    }

}
