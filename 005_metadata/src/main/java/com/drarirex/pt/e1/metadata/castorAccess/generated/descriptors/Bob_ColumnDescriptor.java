/*
 * Describes generated class Bob_Column as element Bob_Column in NS, all fields taken from its
 * getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class Bob_ColumnDescriptor.
 */
public class Bob_ColumnDescriptor extends BeanClassDescriptor {

    public Bob_ColumnDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column.class, "Bob_Column", NS);
    }

}
