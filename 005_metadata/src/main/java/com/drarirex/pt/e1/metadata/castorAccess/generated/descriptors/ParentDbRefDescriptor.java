/*
 * Tells BeanClassDescriptor to map the generated ParentDbRef class under the name "ParentDbRef"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ParentDbRefDescriptor.
 */
public class ParentDbRefDescriptor extends BeanClassDescriptor {

    public ParentDbRefDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef.class, "ParentDbRef", NS);
    }

}
