/*
 * Describes the ZSubject bean class to the BeanClassDescriptor base, under the name "ZSubject" and
 * the inherited NS value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ZSubjectDescriptor.
 */
public class ZSubjectDescriptor extends BeanClassDescriptor {

    public ZSubjectDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject.class, "ZSubject", NS);
    }

}
