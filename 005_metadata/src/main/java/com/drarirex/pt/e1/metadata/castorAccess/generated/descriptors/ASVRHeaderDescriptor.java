/*
 * Binds the ASVRHeader class to the name "ASVRHeader" and NS through BeanClassDescriptor's
 * constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ASVRHeaderDescriptor.
 */
public class ASVRHeaderDescriptor extends BeanClassDescriptor {

    public ASVRHeaderDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader.class, "ASVRHeader", NS);
    }

}
