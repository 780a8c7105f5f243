/*
 * Maps the generated RDAMapChoice class with NS, but passes null where every sibling passes a
 * name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAMapChoiceDescriptor.
 */
public class RDAMapChoiceDescriptor extends BeanClassDescriptor {

    public RDAMapChoiceDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice.class, null, NS);
    }

}
