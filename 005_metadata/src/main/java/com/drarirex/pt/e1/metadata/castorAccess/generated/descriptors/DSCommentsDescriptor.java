/*
 * Describes generated class DSComments as element DSComments in NS, fields derived from its
 * getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSCommentsDescriptor.
 */
public class DSCommentsDescriptor extends BeanClassDescriptor {

    public DSCommentsDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments.class, "DSComments", NS);
    }

}
