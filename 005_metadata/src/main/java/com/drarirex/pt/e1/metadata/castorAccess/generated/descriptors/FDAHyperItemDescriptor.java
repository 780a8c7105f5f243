/*
 * Tells BeanClassDescriptor to map the generated FDAHyperItem class under the name "FDAHyperItem"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAHyperItemDescriptor.
 */
public class FDAHyperItemDescriptor extends BeanClassDescriptor {

    public FDAHyperItemDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem.class, "FDAHyperItem", NS);
    }

}
