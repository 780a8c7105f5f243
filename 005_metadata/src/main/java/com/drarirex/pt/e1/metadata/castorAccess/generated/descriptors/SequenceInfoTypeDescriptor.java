/*
 * Tells BeanClassDescriptor to map the generated SequenceInfoType class under the name
 * "SequenceInfoType" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class SequenceInfoTypeDescriptor.
 */
public class SequenceInfoTypeDescriptor extends BeanClassDescriptor {

    public SequenceInfoTypeDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType.class, "SequenceInfoType", NS);
    }

}
