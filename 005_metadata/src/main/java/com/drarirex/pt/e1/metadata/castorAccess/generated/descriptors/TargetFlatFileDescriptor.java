/*
 * Describes the TargetFlatFile bean class to the BeanClassDescriptor base, under the name
 * "TargetFlatFile" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class TargetFlatFileDescriptor.
 */
public class TargetFlatFileDescriptor extends BeanClassDescriptor {

    public TargetFlatFileDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.TargetFlatFile.class, "TargetFlatFile", NS);
    }

}
