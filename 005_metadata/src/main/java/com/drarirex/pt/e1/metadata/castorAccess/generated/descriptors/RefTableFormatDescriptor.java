/*
 * Tells BeanClassDescriptor to map the generated RefTableFormat class under the name
 * "RefTableFormat" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RefTableFormatDescriptor.
 */
public class RefTableFormatDescriptor extends BeanClassDescriptor {

    public RefTableFormatDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat.class, "RefTableFormat", NS);
    }

}
