/*
 * Tells BeanClassDescriptor to map the generated PackageManifest class under the name
 * "PackageManifest" and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class PackageManifestDescriptor.
 */
public class PackageManifestDescriptor extends BeanClassDescriptor {

    public PackageManifestDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest.class, "PackageManifest", NS);
    }

}
