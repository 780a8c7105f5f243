/*
 * Tells BeanClassDescriptor to map the generated FDAComObject class under the name "FDAComObject"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAComObjectDescriptor.
 */
public class FDAComObjectDescriptor extends BeanClassDescriptor {

    public FDAComObjectDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject.class, "FDAComObject", NS);
    }

}
