/*
 * Describes the VersionObj bean class to the BeanClassDescriptor base, under the name "VersionObj"
 * and the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class VersionObjDescriptor.
 */
public class VersionObjDescriptor extends BeanClassDescriptor {

    public VersionObjDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj.class, "VersionObj", NS);
    }

}
