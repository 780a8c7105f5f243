/*
 * Tells BeanClassDescriptor to map the generated RefBufferColumnDescription class under the name
 * "RefBufferColumnDescription" and the NS constant, adding no fields or methods of its own.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RefBufferColumnDescriptionDescriptor.
 */
public class RefBufferColumnDescriptionDescriptor extends BeanClassDescriptor {

    public RefBufferColumnDescriptionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription.class, "RefBufferColumnDescription", NS);
    }

}
