/*
 * Describes generated class ColumnSequence as element ColumnSequence in NS, with every field
 * derived from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ColumnSequenceDescriptor.
 */
public class ColumnSequenceDescriptor extends BeanClassDescriptor {

    public ColumnSequenceDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ColumnSequence.class, "ColumnSequence", NS);
    }

}
