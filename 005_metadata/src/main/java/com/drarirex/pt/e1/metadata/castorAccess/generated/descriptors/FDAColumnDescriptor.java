/*
 * Tells BeanClassDescriptor to map the generated FDAColumn class under the name "FDAColumn" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAColumnDescriptor.
 */
public class FDAColumnDescriptor extends BeanClassDescriptor {

    public FDAColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn.class, "FDAColumn", NS);
    }

}
