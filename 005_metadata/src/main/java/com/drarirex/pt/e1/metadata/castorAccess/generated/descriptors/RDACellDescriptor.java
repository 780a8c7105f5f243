/*
 * Tells BeanClassDescriptor to map the generated RDACell class under the name "RDACell" and the NS
 * constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDACellDescriptor.
 */
public class RDACellDescriptor extends BeanClassDescriptor {

    public RDACellDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell.class, "RDACell", NS);
    }

}
