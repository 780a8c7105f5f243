/*
 * Binds the ASVRDetail class to the name "ASVRDetail" and NS through BeanClassDescriptor's
 * constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ASVRDetailDescriptor.
 */
public class ASVRDetailDescriptor extends BeanClassDescriptor {

    public ASVRDetailDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail.class, "ASVRDetail", NS);
    }

}
