/*
 * Describes generated class DSComment as element DSComment in NS; fields come from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSCommentDescriptor.
 */
public class DSCommentDescriptor extends BeanClassDescriptor {

    public DSCommentDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment.class, "DSComment", NS);
    }

}
