/*
 * Describes the UpdatePackage bean class to the BeanClassDescriptor base, under the name
 * "UpdatePackage" and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class UpdatePackageDescriptor.
 */
public class UpdatePackageDescriptor extends BeanClassDescriptor {

    public UpdatePackageDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage.class, "UpdatePackage", NS);
    }

}
