/*
 * Describes generated class Bob_JoinCollection as element Bob_JoinCollection in NS, fields derived
 * from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class Bob_JoinCollectionDescriptor.
 */
public class Bob_JoinCollectionDescriptor extends BeanClassDescriptor {

    public Bob_JoinCollectionDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection.class, "Bob_JoinCollection", NS);
    }

}
