/*
 * Describes the SpecManifest bean class to the BeanClassDescriptor base, under the name
 * "SpecManifest" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class SpecManifestDescriptor.
 */
public class SpecManifestDescriptor extends BeanClassDescriptor {

    public SpecManifestDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest.class, "SpecManifest", NS);
    }

}
